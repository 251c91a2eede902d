package com.mojang.serialization;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

/** Stand-in for DataFixerUpper's codec, as far as the attachments use it: values to and from strings. */
public final class Codec<A> {
    /**
     * Values map to plain strings here; DataFixerUpper's codecs go through DynamicOps and report
     * failure as a DataResult, where INT here throws NumberFormatException.
     */
    public static final Codec<String> STRING = new Codec<>(s -> s, s -> s);
    public static final Codec<Integer> INT = new Codec<>(String::valueOf, Integer::valueOf);

    private final Function<A, String> yaz;
    private final Function<String, A> oku;

    private Codec(Function<A, String> yaz, Function<String, A> oku) {
        this.yaz = yaz;
        this.oku = oku;
    }

    public Codec<List<A>> listOf() {
        return new Codec<>(l -> {
            List<String> parca = new ArrayList<>();
            for (A a : l) parca.add(yaz.apply(a).replace("\\", "\\\\").replace(",", "\\,"));
            return String.join(",", parca);
        }, s -> {
            List<A> l = new ArrayList<>();
            if (s.isEmpty()) return l;
            StringBuilder b = new StringBuilder();
            for (int i = 0; i < s.length(); i++) {
                char c = s.charAt(i);
                if (c == '\\' && i + 1 < s.length()) b.append(s.charAt(++i));
                else if (c == ',') { l.add(oku.apply(b.toString())); b.setLength(0); }
                else b.append(c);
            }
            l.add(oku.apply(b.toString()));
            return l;
        });
    }

    public String encode(A deger) {
        return yaz.apply(deger);
    }

    public A decode(String metin) {
        return oku.apply(metin);
    }
}
