/*
 * Reports a chosen decision: its id string, the kader flag and a count, written by CODEC in that
 * order and read back into the constructor, with method_56479 returning the shared ID.
 */
package net.bribenix.ag;

import net.bribenix.BribeNix;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

/** Seçilen karar, kader bilgisi ve adet. */
public record SecildiPayload(String kararId, boolean kader, int adet) implements class_8710 {
    public static final class_8710.class_9154<SecildiPayload> ID = new class_8710.class_9154<>(BribeNix.paketId("secildi"));
    /**
     * String, boolean, int: changing this order changes the bytes on the wire.
     */
    public static final class_9139<class_9129, SecildiPayload> CODEC = class_9139.method_56436(
            class_9135.field_48554, SecildiPayload::kararId,
            class_9135.field_48547, SecildiPayload::kader,
            class_9135.field_48550, SecildiPayload::adet,
            SecildiPayload::new);

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}
