package net.minecraft;

/** Stand-in for the game's block entity. */
public class class_2586 {
}
