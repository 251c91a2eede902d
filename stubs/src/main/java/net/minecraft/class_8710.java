package net.minecraft;

/** Stand-in for the game's custom payload. */
public interface class_8710 {
    class_9154<? extends class_8710> method_56479();

    /** Stand-in for the payload id. */
    record class_9154<T extends class_8710>(class_2960 comp_2242) {
    }
}
