package net.minecraft;

/** Stand-in for the game's tameable: an entity with an owner. */
public interface class_6025 {
    class_1309 method_35057();
}
