package net.minecraft;

/** Stand-in for the game's spawn reason. */
public enum class_3730 { field_16459, field_16469, field_16467 }
