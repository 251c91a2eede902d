package net.minecraft;

/** Stand-in for the game's hand. */
public enum class_1268 { field_5808, field_5810 }
