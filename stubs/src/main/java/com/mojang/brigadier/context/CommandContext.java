package com.mojang.brigadier.context;

import java.util.Map;

/** Stand-in for brigadier's command context: the source and the parsed arguments. */
public final class CommandContext<S> {
    private final S kaynak;
    private final Map<String, Object> argumanlar;

    public CommandContext(S kaynak, Map<String, Object> argumanlar) {
        this.kaynak = kaynak;
        this.argumanlar = argumanlar;
    }

    public S getSource() {
        return kaynak;
    }

    public <V> V getArgument(String name, Class<V> tur) {
        Object deger = argumanlar.get(name);
        if (deger == null) throw new IllegalArgumentException("No such argument '" + name + "' exists on this command");
        // A wrong type throws ClassCastException here; brigadier throws IllegalArgumentException.
        return tur.cast(deger);
    }
}
