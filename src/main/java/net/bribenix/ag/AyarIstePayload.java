/*
 * Request payload with a single int field; CODEC encodes that int alone and method_56479 returns
 * the static ID shared by all instances.
 */
package net.bribenix.ag;

import net.bribenix.BribeNix;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

/** Ayarların istenmesi; bos alanı yalnızca kodek için taşınır. */
public record AyarIstePayload(int bos) implements class_8710 {
    public static final class_8710.class_9154<AyarIstePayload> ID = new class_8710.class_9154<>(BribeNix.paketId("ayar_iste"));
    /**
     * A one-field codec: bos is written and read back unchanged, so a sender may pass any int, for
     * example 0.
     */
    public static final class_9139<class_9129, AyarIstePayload> CODEC = class_9139.method_56434(
            class_9135.field_48550, AyarIstePayload::bos,
            AyarIstePayload::new);

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}
