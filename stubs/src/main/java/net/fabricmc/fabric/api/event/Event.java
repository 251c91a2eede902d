package net.fabricmc.fabric.api.event;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

/** Stand-in for Fabric API's event: listeners in order, called through one invoker. */
public final class Event<T> {
    private final List<T> dinleyiciler = new ArrayList<>();
    private final T cagirici;

    public Event(Function<List<T>, T> birlestir) {
        this.cagirici = birlestir.apply(dinleyiciler);
    }

    public void register(T dinleyici) {
        dinleyiciler.add(dinleyici);
    }

    public T invoker() {
        return cagirici;
    }
}
