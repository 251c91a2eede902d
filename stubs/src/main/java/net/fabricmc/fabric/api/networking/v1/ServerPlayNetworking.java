package net.fabricmc.fabric.api.networking.v1;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.BiPredicate;
import net.minecraft.class_3222;
import net.minecraft.class_8710;

/**
 * Stand-in for Fabric API's server networking. A payload sent to a player goes through its codec
 * to the local client, when that player plays there and the client has a receiver for it.
 */
public final class ServerPlayNetworking {
    private ServerPlayNetworking() {}

    private static final Map<class_8710.class_9154<?>, PlayPayloadHandler<?>> ALICILAR = new HashMap<>();
    /** Set by the local client: whether it takes this payload type from this player's connection. */
    public static BiPredicate<class_3222, class_8710.class_9154<?>> istemciAlir = (o, id) -> false;
    /** Set by the local client: hands it a decoded payload. */
    public static BiConsumer<class_3222, class_8710> istemciyeVer = (o, p) -> {};

    public static <T extends class_8710> boolean registerGlobalReceiver(class_8710.class_9154<T> id, PlayPayloadHandler<T> alici) {
        return ALICILAR.putIfAbsent(id, alici) == null;
    }

    public static boolean canSend(class_3222 oyuncu, class_8710.class_9154<?> id) {
        return istemciAlir.test(oyuncu, id);
    }

    public static void send(class_3222 oyuncu, class_8710 payload) {
        if (!canSend(oyuncu, payload.method_56479())) return;
        istemciyeVer.accept(oyuncu, PayloadTypeRegistry.playS2C().kodla(payload));
    }

    /** A payload from the local client, decoded through its codec, runs the server's receiver. */
    @SuppressWarnings("unchecked")
    public static <T extends class_8710> void al(class_3222 oyuncu, T payload) {
        T cozulen = PayloadTypeRegistry.playC2S().kodla(payload);
        PlayPayloadHandler<T> alici = (PlayPayloadHandler<T>) ALICILAR.get(cozulen.method_56479());
        if (alici != null) alici.receive(cozulen, () -> oyuncu);
    }

    public static boolean alicisiVar(class_8710.class_9154<?> id) {
        return ALICILAR.containsKey(id);
    }

    public interface PlayPayloadHandler<T extends class_8710> {
        void receive(T payload, Context context);
    }

    public interface Context {
        class_3222 player();
    }
}
