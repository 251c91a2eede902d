package net.minecraft;

/** Stand-in for the game's item. */
public class class_1792 {
    public boolean method_45382(class_7699 ozellikler) {
        return true;
    }
}
