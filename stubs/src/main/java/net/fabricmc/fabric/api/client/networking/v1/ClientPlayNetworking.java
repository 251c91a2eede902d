package net.fabricmc.fabric.api.client.networking.v1;

import java.util.HashMap;
import java.util.Map;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_634;
import net.minecraft.class_8710;

/**
 * Stand-in for Fabric API's client networking. The local client plays as one server player
 * ({@link #baglan}): payloads the server sends that player, decoded through their codec, reach the
 * receivers registered here; payloads sent here go through their codec to the server's receiver.
 */
public final class ClientPlayNetworking {
    private ClientPlayNetworking() {}

    private static final Map<class_8710.class_9154<?>, PlayPayloadHandler<?>> ALICILAR = new HashMap<>();
    private static class_3222 oyuncu;

    public static <T extends class_8710> boolean registerGlobalReceiver(class_8710.class_9154<T> id, PlayPayloadHandler<T> alici) {
        return ALICILAR.putIfAbsent(id, alici) == null;
    }

    /** Whether the connected server takes this payload type (it has a receiver for it). */
    public static boolean canSend(class_8710.class_9154<?> id) {
        return oyuncu != null && ServerPlayNetworking.alicisiVar(id);
    }

    public static void send(class_8710 payload) {
        if (oyuncu == null) throw new IllegalStateException("Cannot send packets when not in game!");
        ServerPlayNetworking.al(oyuncu, payload);
    }

    /**
     * Host: the local client connects, playing as this server player: it becomes the client's player,
     * the server's sends to it reach this client, and JOIN fires. Call it before the server's own join
     * event for the player, so that payloads the server sends on join arrive.
     */
    public static void baglan(class_3222 yeni) {
        if (oyuncu != null) ayril();
        oyuncu = yeni;
        class_310 mc = class_310.method_1551();
        mc.field_1724 = yeni;
        class_634 ag = new class_634(yeni);
        mc.baglantiAyarla(ag);
        ServerPlayNetworking.istemciAlir = (o, id) -> o == oyuncu && ALICILAR.containsKey(id);
        ServerPlayNetworking.istemciyeVer = ClientPlayNetworking::teslimEt;
        ClientPlayConnectionEvents.JOIN.invoker().onPlayReady(ag, ClientPlayNetworking::send, mc);
    }

    /** Host: the local client disconnects: DISCONNECT fires, then the player, connection and screen are gone. */
    public static void ayril() {
        if (oyuncu == null) return;
        class_310 mc = class_310.method_1551();
        ClientPlayConnectionEvents.DISCONNECT.invoker().onPlayDisconnect(mc.method_1562(), mc);
        oyuncu = null;
        ServerPlayNetworking.istemciAlir = (o, id) -> false;
        ServerPlayNetworking.istemciyeVer = (o, p) -> {};
        mc.field_1724 = null;
        mc.baglantiAyarla(null);
        mc.method_1507(null);
    }

    /** Host: the connected player is now this object (a respawn that replaced it). */
    public static void oyuncuyuYenile(class_3222 yeni) {
        if (oyuncu == null) return;
        oyuncu = yeni;
        class_310 mc = class_310.method_1551();
        mc.field_1724 = yeni;
        mc.method_1562().oyuncuAyarla(yeni);
    }

    /** The server player the local client plays as, or null. */
    public static class_3222 bagliOyuncu() {
        return oyuncu;
    }

    @SuppressWarnings("unchecked")
    private static void teslimEt(class_3222 hedef, class_8710 payload) {
        if (hedef != oyuncu) return;
        PlayPayloadHandler<class_8710> alici = (PlayPayloadHandler<class_8710>) ALICILAR.get(payload.method_56479());
        if (alici == null) return;
        class_310 mc = class_310.method_1551();
        alici.receive(payload, new Context() {
            @Override
            public class_310 client() {
                return mc;
            }
        });
    }

    @FunctionalInterface
    public interface PlayPayloadHandler<T extends class_8710> {
        void receive(T payload, Context context);
    }

    public interface Context {
        class_310 client();
    }
}
