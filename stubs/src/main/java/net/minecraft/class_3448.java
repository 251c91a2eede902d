package net.minecraft;

/** Stand-in for the game's stat type. */
public class class_3448 {
}
