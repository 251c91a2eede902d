/*
 * End-of-match result for a manhunt round: CODEC writes the winner string, the lines string and
 * the duration in seconds in that order and rebuilds the record from them, while method_56479
 * returns the shared ID.
 */
package net.bribenix.ag;

import net.bribenix.BribeNix;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

/** Manhunt maç sonu: kazanan, satırlar ve süre (saniye). */
public record ManhuntSonucPayload(String kazanan, String satirlar, int sureSaniye) implements class_8710 {
    public static final class_8710.class_9154<ManhuntSonucPayload> ID = new class_8710.class_9154<>(BribeNix.paketId("manhunt_sonuc"));
    /**
     * Three pairs: two strings followed by one int.
     */
    public static final class_9139<class_9129, ManhuntSonucPayload> CODEC = class_9139.method_56436(
            class_9135.field_48554, ManhuntSonucPayload::kazanan,
            class_9135.field_48554, ManhuntSonucPayload::satirlar,
            class_9135.field_48550, ManhuntSonucPayload::sureSaniye,
            ManhuntSonucPayload::new);

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}
