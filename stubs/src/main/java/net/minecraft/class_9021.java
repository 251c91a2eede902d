package net.minecraft;

/** Stand-in for the game's fixed number format: a text shown in place of the number. */
public record class_9021(class_2561 comp_2124) {
}
