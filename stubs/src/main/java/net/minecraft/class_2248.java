package net.minecraft;

/** Stand-in for the game's block. */
public class class_2248 {
    private final class_2680 durum = new class_2680(this, 0);

    public class_2680 method_9564() {
        return durum;
    }

    /** Drops the stack as an item entity at the block. */
    public static void method_9577(class_1937 dunya, class_2338 konum, class_1799 esya) {
        dunya.method_8649(new class_1542(dunya, konum.method_10263() + 0.5, konum.method_10264() + 0.5, konum.method_10260() + 0.5, esya));
    }
}
