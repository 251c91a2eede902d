package net.minecraft;

import java.util.function.BiFunction;

/** Stand-in for the game's entity type: creates its entity in a world. */
public class class_1299<T extends class_1297> {
    private final BiFunction<class_1299<T>, class_1937, T> yap;

    class_1299(BiFunction<class_1299<T>, class_1937, T> yap) {
        this.yap = yap;
    }

    public T method_5883(class_1937 dunya, class_3730 neden) {
        return yap.apply(this, dunya);
    }
}
