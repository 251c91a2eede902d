package net.minecraft;

/** Stand-in for the game's potion contents. */
public final class class_1844 {
    private class_1844() {}

    /** A stack of the item named after its potion. */
    public static class_1799 method_57400(class_1792 esya, class_6880<class_1842> iksir) {
        class_1799 s = new class_1799(esya);
        s.ad = class_2561.method_43471("item.minecraft.potion.effect." + iksir.kimlik().method_12832());
        return s;
    }
}
