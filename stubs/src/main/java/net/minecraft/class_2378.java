package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.function.Function;
import java.util.stream.Stream;

/** Stand-in for the game's registry: ids to values, with the default an unknown id answers. */
public class class_2378<T> {
    private final Map<class_2960, class_6880.class_6883<T>> girisler = new LinkedHashMap<>();
    private final Map<Object, class_2960> kimlikler = new java.util.IdentityHashMap<>();
    private final class_2960 varsayilan;

    class_2378(String varsayilan) {
        this.varsayilan = varsayilan == null ? null : class_2960.method_60656(varsayilan);
    }

    T kaydet(String yol, Function<class_2960, T> yap) {
        class_2960 id = class_2960.method_60656(yol);
        T deger = yap.apply(id);
        // Registering never fails here; the game's registry throws on a duplicate key instead of
        // replacing the entry.
        girisler.put(id, new class_6880.class_6883<>(id, deger));
        kimlikler.put(deger, id);
        return deger;
    }

    void hepsi(String yollar, Function<class_2960, T> yap) {
        for (String y : yollar.trim().split("\\s+")) kaydet(y, yap);
    }

    public Optional<class_6880<T>> method_10223(class_2960 id) {
        return Optional.ofNullable(girisler.get(id));
    }

    public T method_63535(class_2960 id) {
        class_6880.class_6883<T> g = girisler.get(id);
        if (g == null && varsayilan != null) g = girisler.get(varsayilan);
        return g == null ? null : g.comp_349();
    }

    public class_2960 method_10221(T deger) {
        class_2960 id = kimlikler.get(deger);
        return id != null || varsayilan == null ? id : varsayilan;
    }

    public Stream<class_6880.class_6883<T>> method_42017() {
        return girisler.values().stream();
    }

    public Stream<T> method_10220() {
        return girisler.values().stream().map(class_6880.class_6883::comp_349);
    }
}
