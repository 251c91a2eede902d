package net.minecraft;

/** Stand-in for the game's spawn egg item. */
public class class_1826 extends class_1792 {
}
