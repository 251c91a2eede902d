package net.minecraft;

import java.util.Optional;

/** Stand-in for the game's scoreboard criterion. */
public class class_274 {
    private static final class_274 DUMMY = new class_274("dummy");
    private final String ad;

    private class_274(String ad) {
        this.ad = ad;
    }

    public static Optional<class_274> method_1224(String ad) {
        return DUMMY.ad.equals(ad) ? Optional.of(DUMMY) : Optional.empty();
    }

    /** Stand-in for the render type. */
    public enum class_275 { field_1472, field_1471 }
}
