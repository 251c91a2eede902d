/*
 * Request to use an ability: two ints, a slot and a target id, encoded by CODEC with yuva first
 * and hedefId second; every instance reports the same ID through method_56479.
 */
package net.bribenix.ag;

import net.bribenix.BribeNix;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

/** Yetenek kullanma isteği: yuva ve hedef kimliği. */
public record YetenekKullanPayload(int yuva, int hedefId) implements class_8710 {
    public static final class_8710.class_9154<YetenekKullanPayload> ID = new class_8710.class_9154<>(BribeNix.paketId("yetenek_kullan"));
    public static final class_9139<class_9129, YetenekKullanPayload> CODEC = class_9139.method_56435(
            class_9135.field_48550, YetenekKullanPayload::yuva,
            class_9135.field_48550, YetenekKullanPayload::hedefId,
            YetenekKullanPayload::new);

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}
