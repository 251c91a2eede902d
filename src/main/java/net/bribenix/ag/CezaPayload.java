/*
 * Carries a penalty as a string of cards and a duration in seconds; CODEC writes kartlar then
 * sureSaniye and reads them back into the constructor in that order, and method_56479 returns the
 * shared ID.
 */
package net.bribenix.ag;

import net.bribenix.BribeNix;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

/** Ceza kartları ve süresi (saniye). */
public record CezaPayload(String kartlar, int sureSaniye) implements class_8710 {
    public static final class_8710.class_9154<CezaPayload> ID = new class_8710.class_9154<>(BribeNix.paketId("ceza"));
    public static final class_9139<class_9129, CezaPayload> CODEC = class_9139.method_56435(
            class_9135.field_48554, CezaPayload::kartlar,
            class_9135.field_48550, CezaPayload::sureSaniye,
            CezaPayload::new);

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}
