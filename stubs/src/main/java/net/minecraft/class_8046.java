package net.minecraft;

/** Stand-in for the game's ownable: an entity with an owner. */
public interface class_8046 {
    class_1297 method_24921();
}
