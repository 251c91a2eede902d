package net.minecraft;

/** Stand-in for the game's damage type. */
public final class class_8110 {
}
