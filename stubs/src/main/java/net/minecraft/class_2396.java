package net.minecraft;

/** Stand-in for the game's particle type; the simple ones are their own effect. */
public class class_2396 {
    /** Stand-in for the game's simple particle type. */
    public static class class_2400 extends class_2396 implements class_2394 {
    }
}
