package net.minecraft;

/** Stand-in for the game's ordered text: the plain string of a text, ready to draw. */
@FunctionalInterface
public interface class_5481 {
    String metin();
}
