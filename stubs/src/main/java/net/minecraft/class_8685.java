package net.minecraft;

/** Stand-in for the game's skin textures: only whose skin it is; the skin itself is a placeholder. */
public record class_8685(String ad) {
}
