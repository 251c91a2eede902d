package net.minecraft;

/** Stand-in for the game's potion item. */
public class class_1812 extends class_1792 {
}
