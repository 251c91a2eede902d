package net.fabricmc.fabric.api.attachment.v1;

import com.mojang.serialization.Codec;

/** Stand-in for Fabric API's attachment type: its codec and copy-on-death flag. */
public final class AttachmentType<A> {
    Codec<A> codec;
    boolean olumdeKopyala;

    public Codec<A> persistenceCodec() {
        return codec;
    }

    public boolean copyOnDeath() {
        return olumdeKopyala;
    }
}
