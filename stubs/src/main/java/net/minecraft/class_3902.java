package net.minecraft;

/** Stand-in for the game's unit value. */
public enum class_3902 { field_17274 }
