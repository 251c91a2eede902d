package net.fabricmc.fabric.api.attachment.v1;

import com.mojang.serialization.Codec;
import java.util.function.Consumer;
import java.util.function.Supplier;
import net.minecraft.class_2960;

/** Stand-in for Fabric API's attachment registry. */
public final class AttachmentRegistry {
    private AttachmentRegistry() {}

    public static <A> AttachmentType<A> create(class_2960 id, Consumer<Builder<A>> kurucu) {
        Builder<A> b = new Builder<>(new AttachmentType<>());
        kurucu.accept(b);
        return b.tur;
    }

    public static final class Builder<A> {
        final AttachmentType<A> tur;

        Builder(AttachmentType<A> tur) {
            this.tur = tur;
        }

        public Builder<A> persistent(Codec<A> codec) {
            tur.codec = codec;
            return this;
        }

        public Builder<A> copyOnDeath() {
            tur.olumdeKopyala = true;
            return this;
        }

        /** The mod reads its attachments with getAttached alone, so no initial value is kept. */
        public Builder<A> initializer(Supplier<A> baslangic) {
            // The supplier is ignored here; in Fabric API it makes the value that
            // getAttachedOrCreate attaches when none is set.
            return this;
        }
    }
}
