package net.minecraft;

/** Stand-in for the game's scoreboard objective. */
public record class_266(String ad, class_274 kriter, class_2561 gorunen, class_274.class_275 bicim) {
}
