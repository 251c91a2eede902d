package net.minecraft;

/** Stand-in for the game's entity attribute: its default value and range. */
public class class_1320 {
    final double varsayilan;
    final double enAz;
    final double enCok;

    class_1320(double varsayilan, double enAz, double enCok) {
        this.varsayilan = varsayilan;
        this.enAz = enAz;
        this.enCok = enCok;
    }
}
