/*
 * Client ticks only; Fabric API's class also has world tick events.
 */
package net.fabricmc.fabric.api.client.event.lifecycle.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_310;

/** Stand-in for Fabric API's client tick events, fired by the client's tick. */
public final class ClientTickEvents {
    private ClientTickEvents() {}

    public static final Event<StartTick> START_CLIENT_TICK = new Event<>(l -> c -> l.forEach(d -> d.onStartTick(c)));
    public static final Event<EndTick> END_CLIENT_TICK = new Event<>(l -> c -> l.forEach(d -> d.onEndTick(c)));

    @FunctionalInterface
    public interface StartTick {
        void onStartTick(class_310 client);
    }

    @FunctionalInterface
    public interface EndTick {
        void onEndTick(class_310 client);
    }
}
