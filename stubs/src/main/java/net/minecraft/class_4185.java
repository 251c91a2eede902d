package net.minecraft;

/** Stand-in for the game's button: a click runs its press action. */
public class class_4185 extends class_339 {
    private final class_4241 basinca;

    protected class_4185(int x, int y, int genislik, int yukseklik, class_2561 mesaj, class_4241 basinca) {
        super(x, y, genislik, yukseklik, mesaj);
        this.basinca = basinca;
    }

    /** builder(Text, PressAction). */
    public static class_7840 method_46430(class_2561 mesaj, class_4241 basinca) {
        return new class_7840(mesaj, basinca);
    }

    /** onPress. */
    public void method_25306() {
        basinca.onPress(this);
    }

    @Override
    public void method_25348(class_11909 tiklama, boolean cift) {
        // Runs the press action without the click sound the game's button plays first.
        method_25306();
    }

    @Override
    public boolean method_25404(class_11908 tus) {
        if (!field_22763 || !field_22764 || !method_25370()) return false;
        int k = tus.method_74228();
        // 257, 32 and 335 are GLFW Enter, Space and keypad Enter, as in the game.
        if (k != 257 && k != 32 && k != 335) return false;
        method_25306();
        return true;
    }

    @Override
    protected void method_48579(class_332 ctx, int mx, int my, float delta) {
        // Draws flat rectangles instead of the game's button sprites.
        int x = method_46426(), y = method_46427(), w = method_25368(), h = method_25364();
        boolean acik = field_22763 && field_22762;
        ctx.method_25294(x, y, x + w, y + h, acik || method_25370() ? 0xFFFFFFFF : 0xFF000000);
        ctx.method_25294(x + 1, y + 1, x + w - 1, y + h - 1, !field_22763 ? 0xFF2E2E2E : acik ? 0xFF7A7AA8 : 0xFF6B6B6B);
        mesajiOrtala(ctx);
    }

    /** Stand-in for the press action. */
    @FunctionalInterface
    public interface class_4241 {
        void onPress(class_4185 dugme);
    }

    /** Stand-in for the button builder: 150 by 20 at (0, 0) unless told otherwise. */
    public static class class_7840 {
        private final class_2561 mesaj;
        private final class_4241 basinca;
        private int x;
        private int y;
        private int genislik = 150;
        private int yukseklik = 20;

        public class_7840(class_2561 mesaj, class_4241 basinca) {
            this.mesaj = mesaj;
            this.basinca = basinca;
        }

        /** dimensions(x, y, width, height). */
        public class_7840 method_46434(int x, int y, int genislik, int yukseklik) {
            this.x = x;
            this.y = y;
            this.genislik = genislik;
            this.yukseklik = yukseklik;
            return this;
        }

        /** build. */
        public class_4185 method_46431() {
            return new class_4185(x, y, genislik, yukseklik, mesaj, basinca);
        }
    }
}
