/*
 * Ability data carried as one free-form string; CODEC encodes only veri, leaving any structure
 * inside it to the code that builds and reads it, and method_56479 returns the shared ID.
 */
package net.bribenix.ag;

import net.bribenix.BribeNix;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

/** Metin olarak taşınan yetenek verisi. */
public record YetenekPayload(String veri) implements class_8710 {
    public static final class_8710.class_9154<YetenekPayload> ID = new class_8710.class_9154<>(BribeNix.paketId("yetenek"));
    public static final class_9139<class_9129, YetenekPayload> CODEC = class_9139.method_56434(
            class_9135.field_48554, YetenekPayload::veri,
            YetenekPayload::new);

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}
