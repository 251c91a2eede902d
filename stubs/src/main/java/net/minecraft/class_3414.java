package net.minecraft;

/** Stand-in for the game's sound event. */
public record class_3414(class_2960 comp_3319) {
}
