package net.minecraft;

/** Stand-in for the game's attribute modifier. */
public record class_1322(class_2960 comp_2447, double comp_2449, class_1322.class_1323 comp_2450) {
    /** Stand-in for the modifier operation: add, multiply the base, multiply the total. */
    public enum class_1323 { field_6328, field_6330, field_6331 }
}
