/*
 * Builds codecs from a write function and a read function. The tuple builders write each field
 * through its getter in argument order and read the fields back in the same order before calling
 * the constructor. Codecs and getters therefore have to be paired by position.
 */
package net.minecraft;

import java.util.function.BiConsumer;
import java.util.function.BiFunction;
import java.util.function.Function;

/** Stand-in for the game's packet codec: encodes a value into a buffer and decodes it back. */
public interface class_9139<B, V> {
    V method_56421(B buf);

    void method_56422(B buf, V value);

    static <B, V> class_9139<B, V> method_56438(BiConsumer<B, V> yaz, Function<B, V> oku) {
        return new class_9139<>() {
            @Override
            public V method_56421(B buf) {
                return oku.apply(buf);
            }

            @Override
            public void method_56422(B buf, V value) {
                yaz.accept(buf, value);
            }
        };
    }

    /** One field of a record: its codec and its getter. */
    private static <B, C, T> void alan(B b, C nesne, class_9139<? super B, T> codec, Function<C, T> al) {
        codec.method_56422(b, al.apply(nesne));
    }

    static <B, C, T1> class_9139<B, C> method_56434(class_9139<? super B, T1> c1, Function<C, T1> g1, Function<T1, C> yap) {
        return method_56438((b, v) -> alan(b, v, c1, g1), b -> yap.apply(c1.method_56421(b)));
    }

    static <B, C, T1, T2> class_9139<B, C> method_56435(class_9139<? super B, T1> c1, Function<C, T1> g1,
            class_9139<? super B, T2> c2, Function<C, T2> g2, BiFunction<T1, T2, C> yap) {
        return method_56438((b, v) -> { alan(b, v, c1, g1); alan(b, v, c2, g2); },
                b -> yap.apply(c1.method_56421(b), c2.method_56421(b)));
    }

    interface Yapici3<T1, T2, T3, C> {
        C apply(T1 a, T2 b, T3 c);
    }

    static <B, C, T1, T2, T3> class_9139<B, C> method_56436(class_9139<? super B, T1> c1, Function<C, T1> g1,
            class_9139<? super B, T2> c2, Function<C, T2> g2, class_9139<? super B, T3> c3, Function<C, T3> g3,
            Yapici3<T1, T2, T3, C> yap) {
        return method_56438((b, v) -> { alan(b, v, c1, g1); alan(b, v, c2, g2); alan(b, v, c3, g3); },
                b -> yap.apply(c1.method_56421(b), c2.method_56421(b), c3.method_56421(b)));
    }

    interface Yapici7<T1, T2, T3, T4, T5, T6, T7, C> {
        C apply(T1 a, T2 b, T3 c, T4 d, T5 e, T6 f, T7 g);
    }

    static <B, C, T1, T2, T3, T4, T5, T6, T7> class_9139<B, C> method_64265(class_9139<? super B, T1> c1, Function<C, T1> g1,
            class_9139<? super B, T2> c2, Function<C, T2> g2, class_9139<? super B, T3> c3, Function<C, T3> g3,
            class_9139<? super B, T4> c4, Function<C, T4> g4, class_9139<? super B, T5> c5, Function<C, T5> g5,
            class_9139<? super B, T6> c6, Function<C, T6> g6, class_9139<? super B, T7> c7, Function<C, T7> g7,
            Yapici7<T1, T2, T3, T4, T5, T6, T7, C> yap) {
        return method_56438((b, v) -> {
            alan(b, v, c1, g1); alan(b, v, c2, g2); alan(b, v, c3, g3); alan(b, v, c4, g4);
            alan(b, v, c5, g5); alan(b, v, c6, g6); alan(b, v, c7, g7);
        }, b -> yap.apply(c1.method_56421(b), c2.method_56421(b), c3.method_56421(b), c4.method_56421(b),
                c5.method_56421(b), c6.method_56421(b), c7.method_56421(b)));
    }

    interface Yapici8<T1, T2, T3, T4, T5, T6, T7, T8, C> {
        C apply(T1 a, T2 b, T3 c, T4 d, T5 e, T6 f, T7 g, T8 h);
    }

    static <B, C, T1, T2, T3, T4, T5, T6, T7, T8> class_9139<B, C> method_65036(class_9139<? super B, T1> c1, Function<C, T1> g1,
            class_9139<? super B, T2> c2, Function<C, T2> g2, class_9139<? super B, T3> c3, Function<C, T3> g3,
            class_9139<? super B, T4> c4, Function<C, T4> g4, class_9139<? super B, T5> c5, Function<C, T5> g5,
            class_9139<? super B, T6> c6, Function<C, T6> g6, class_9139<? super B, T7> c7, Function<C, T7> g7,
            class_9139<? super B, T8> c8, Function<C, T8> g8, Yapici8<T1, T2, T3, T4, T5, T6, T7, T8, C> yap) {
        return method_56438((b, v) -> {
            alan(b, v, c1, g1); alan(b, v, c2, g2); alan(b, v, c3, g3); alan(b, v, c4, g4);
            alan(b, v, c5, g5); alan(b, v, c6, g6); alan(b, v, c7, g7); alan(b, v, c8, g8);
        }, b -> yap.apply(c1.method_56421(b), c2.method_56421(b), c3.method_56421(b), c4.method_56421(b),
                c5.method_56421(b), c6.method_56421(b), c7.method_56421(b), c8.method_56421(b)));
    }
}
