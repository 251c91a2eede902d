package net.minecraft;

/** Stand-in for the game's feature set: every feature is on. */
public final class class_7699 {
    static final class_7699 HEPSI = new class_7699();
}
