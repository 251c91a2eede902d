package net.minecraft;

import java.util.Set;

/** Stand-in for the game's advancement entry: its id, parent, criteria and display title. */
public record class_8779(class_2960 comp_1919, class_2960 ebeveyn, Set<String> kriterler, String baslik) {
}
