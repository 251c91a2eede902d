/*
 * Only JOIN and DISCONNECT; Fabric API's class also has INIT.
 */
package net.fabricmc.fabric.api.client.networking.v1;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.networking.v1.PacketSender;
import net.minecraft.class_310;
import net.minecraft.class_634;

/** Stand-in for Fabric API's client connection events, fired by ClientPlayNetworking's connect and disconnect. */
public final class ClientPlayConnectionEvents {
    private ClientPlayConnectionEvents() {}

    public static final Event<Join> JOIN = new Event<>(l -> (h, s, c) -> l.forEach(d -> d.onPlayReady(h, s, c)));
    public static final Event<Disconnect> DISCONNECT = new Event<>(l -> (h, c) -> l.forEach(d -> d.onPlayDisconnect(h, c)));

    @FunctionalInterface
    public interface Join {
        void onPlayReady(class_634 handler, PacketSender sender, class_310 client);
    }

    @FunctionalInterface
    public interface Disconnect {
        void onPlayDisconnect(class_634 handler, class_310 client);
    }
}
