/*
 * Carries an offer as a string of cards and a duration in seconds; CODEC writes kartlar then
 * sureSaniye and decodes them in that order, and method_56479 returns the static ID.
 */
package net.bribenix.ag;

import net.bribenix.BribeNix;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

/** Teklif edilen kartlar ve süre (saniye). */
public record TeklifPayload(String kartlar, int sureSaniye) implements class_8710 {
    public static final class_8710.class_9154<TeklifPayload> ID = new class_8710.class_9154<>(BribeNix.paketId("teklif"));
    public static final class_9139<class_9129, TeklifPayload> CODEC = class_9139.method_56435(
            class_9135.field_48554, TeklifPayload::kartlar,
            class_9135.field_48550, TeklifPayload::sureSaniye,
            TeklifPayload::new);

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}
