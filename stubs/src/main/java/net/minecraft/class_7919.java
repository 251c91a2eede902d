package net.minecraft;

import java.util.List;

/** Stand-in for the game's tooltip: a text shown next to the mouse over a widget, wrapped at 170 pixels. */
public class class_7919 {
    private final class_2561 metin;

    private class_7919(class_2561 metin) {
        this.metin = metin;
    }

    /** of(Text). */
    public static class_7919 method_47407(class_2561 metin) {
        return new class_7919(metin);
    }

    /** The wrapped lines. */
    public List<class_5481> satirlari(class_327 yazi) {
        return yazi.method_1728(metin, 170);
    }
}
