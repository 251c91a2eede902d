package net.minecraft;

/** Stand-in for the game's player face drawer: a placeholder square in a color taken from the player's name. */
public final class class_7532 {
    private class_7532() {}

    /** draw(context, skin, x, y, size). */
    public static void method_52722(class_332 ctx, class_8685 deri, int x, int y, int boyut) {
        int h = deri.ad().hashCode();
        int renk = 0xFF000000 | (0x40 + (h & 0x7F)) << 16 | (0x40 + (h >> 8 & 0x7F)) << 8 | 0x40 + (h >> 16 & 0x7F);
        ctx.method_25294(x, y, x + boyut, y + boyut, 0xFF202020);
        ctx.method_25294(x + 1, y + 1, x + boyut - 1, y + boyut - 1, renk);
    }
}
