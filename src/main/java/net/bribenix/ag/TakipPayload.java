/*
 * Tracking data for a role: whether a target exists, its name and integer X/Z coordinates, the
 * ayniBoyut flag and the tehlike int. CODEC sends the seven fields in declaration order.
 */
package net.bribenix.ag;

import net.bribenix.BribeNix;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

/** Takip bilgisi: hedefin adı ve X/Z konumu. hedefVar=false ise hedef yok. */
public record TakipPayload(String rol, boolean hedefVar, String hedefAd, int hedefX, int hedefZ,
                           boolean ayniBoyut, int tehlike) implements class_8710 {
    public static final class_8710.class_9154<TakipPayload> ID = new class_8710.class_9154<>(BribeNix.paketId("takip"));
    /**
     * hedefAd and the coordinates are encoded whether or not hedefVar is true, so a sender still
     * has to fill them, e.g. with an empty name and zeros.
     */
    public static final class_9139<class_9129, TakipPayload> CODEC = class_9139.method_64265(
            class_9135.field_48554, TakipPayload::rol,
            class_9135.field_48547, TakipPayload::hedefVar,
            class_9135.field_48554, TakipPayload::hedefAd,
            class_9135.field_48550, TakipPayload::hedefX,
            class_9135.field_48550, TakipPayload::hedefZ,
            class_9135.field_48547, TakipPayload::ayniBoyut,
            class_9135.field_48550, TakipPayload::tehlike,
            TakipPayload::new);

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}
