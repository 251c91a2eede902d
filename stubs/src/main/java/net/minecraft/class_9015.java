package net.minecraft;

/** Stand-in for the game's score holder. */
public interface class_9015 {
    String ad();

    static class_9015 method_55422(String ad) {
        return () -> ad;
    }
}
