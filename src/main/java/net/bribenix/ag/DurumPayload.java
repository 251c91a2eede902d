/*
 * Snapshot of game state sent as eight fields: times in seconds, a waiting flag, a string of
 * active entries and several ints. CODEC pairs each field with its codec in declaration order, so
 * sender and receiver must build it from the same layout.
 */
package net.bribenix.ag;

import net.bribenix.BribeNix;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

/** Anlık oyun durumu. */
public record DurumPayload(int kalanSaniye, int toplamSaniye, boolean bekliyor, String aktifler, int olum,
                           int kaderSecimi, int oynananSaniye, int bayraklar) implements class_8710 {
    public static final class_8710.class_9154<DurumPayload> ID = new class_8710.class_9154<>(BribeNix.paketId("durum"));
    /**
     * Eight codec and accessor pairs; the order listed here sets the order on the wire, and it
     * matches the record component order.
     */
    public static final class_9139<class_9129, DurumPayload> CODEC = class_9139.method_65036(
            class_9135.field_48550, DurumPayload::kalanSaniye,
            class_9135.field_48550, DurumPayload::toplamSaniye,
            class_9135.field_48547, DurumPayload::bekliyor,
            class_9135.field_48554, DurumPayload::aktifler,
            class_9135.field_48550, DurumPayload::olum,
            class_9135.field_48550, DurumPayload::kaderSecimi,
            class_9135.field_48550, DurumPayload::oynananSaniye,
            class_9135.field_48550, DurumPayload::bayraklar,
            DurumPayload::new);

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}
