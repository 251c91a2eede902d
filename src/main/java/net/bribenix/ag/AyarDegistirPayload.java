/*
 * Carries one setting change as two strings, a key and its new value; CODEC writes and reads them
 * in that order, and method_56479 hands back the static ID shared by every instance.
 */
package net.bribenix.ag;

import net.bribenix.BribeNix;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

/** Bir ayarın anahtarı ve yeni değeri. */
public record AyarDegistirPayload(String anahtar, String deger) implements class_8710 {
    public static final class_8710.class_9154<AyarDegistirPayload> ID = new class_8710.class_9154<>(BribeNix.paketId("ayar_degistir"));
    /**
     * The key is written before the value, and decoding reads them in the same order into the
     * constructor, so both ends must use this pairing order.
     */
    public static final class_9139<class_9129, AyarDegistirPayload> CODEC = class_9139.method_56435(
            class_9135.field_48554, AyarDegistirPayload::anahtar,
            class_9135.field_48554, AyarDegistirPayload::deger,
            AyarDegistirPayload::new);

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}
