package net.minecraft;

/** Stand-in for the game's hunger manager. */
public class class_1702 {
    private int yemek = 20;

    public int method_7586() {
        return yemek;
    }

    public void method_7580(int yemek) {
        this.yemek = Math.max(0, Math.min(20, yemek));
    }
}
