package net.minecraft;

/** Stand-in for the game's status effect type. */
public class class_1291 {
}
