package net.minecraft;

/** Stand-in for the game's crop block: mature at age 7. */
public class class_2302 extends class_2248 {
    public boolean method_9825(class_2680 durum) {
        return durum.yas >= 7;
    }
}
