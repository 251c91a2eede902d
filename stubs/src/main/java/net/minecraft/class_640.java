package net.minecraft;

/** Stand-in for the game's player list entry: a player's name and skin. */
public class class_640 {
    private final String ad;

    public class_640(String ad) {
        this.ad = ad;
    }

    /** The player's name. */
    public String ad() {
        return ad;
    }

    /** getSkinTextures. */
    public class_8685 method_52810() {
        return new class_8685(ad);
    }
}
