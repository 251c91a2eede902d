package net.minecraft;

/** Stand-in for the game's typed-character input: one code point and the modifier bits. */
public record class_11905(int comp_4793, int comp_4794) {
}
