package net.minecraft;

/** Stand-in for the game's registry entry: a registered value with its id. */
public interface class_6880<T> {
    T comp_349();

    class_2960 kimlik();

    default boolean method_40226(class_2960 id) {
        return kimlik().equals(id);
    }

    /** Stand-in for the registry reference. */
    record class_6883<T>(class_2960 kimlik, T comp_349) implements class_6880<T> {
    }
}
