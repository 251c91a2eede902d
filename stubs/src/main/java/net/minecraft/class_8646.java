package net.minecraft;

/** Stand-in for the game's scoreboard display slot: list, sidebar, below name. */
public enum class_8646 { field_45156, field_45157, field_45158 }
