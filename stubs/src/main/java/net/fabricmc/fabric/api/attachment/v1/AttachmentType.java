package net.fabricmc.fabric.api.attachment.v1;

import com.mojang.serialization.Codec;
import java.util.function.Supplier;
import net.minecraft.class_2960;

/** Stand-in for Fabric API's attachment type: its id, codec, initializer and copy-on-death flag. */
public final class AttachmentType<A> {
    final class_2960 kimlik;
    Codec<A> codec;
    Supplier<A> baslangic;
    boolean olumdeKopyala;

    AttachmentType(class_2960 kimlik) {
        this.kimlik = kimlik;
    }

    public class_2960 identifier() {
        return kimlik;
    }

    public Codec<A> persistenceCodec() {
        return codec;
    }

    public Supplier<A> initializer() {
        return baslangic;
    }

    public boolean copyOnDeath() {
        return olumdeKopyala;
    }
}
