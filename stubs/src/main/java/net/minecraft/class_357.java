package net.minecraft;

/**
 * Stand-in for the game's slider: a value from 0 to 1 set by clicking or dragging along it; each
 * change calls {@code applyValue}, then {@code updateMessage}.
 */
public abstract class class_357 extends class_339 {
    /** value. */
    protected double field_22753;

    public class_357(int x, int y, int genislik, int yukseklik, class_2561 mesaj, double deger) {
        super(x, y, genislik, yukseklik, mesaj);
        this.field_22753 = deger;
    }

    /** updateMessage. */
    protected abstract void method_25346();

    /** applyValue. */
    protected abstract void method_25344();

    private void fareyeGore(double mx) {
        double eski = field_22753;
        field_22753 = Math.max(0.0, Math.min(1.0, (mx - (method_46426() + 4)) / (method_25368() - 8)));
        if (eski != field_22753) method_25344();
        method_25346();
    }

    /**
     * No release sound and no arrow-key stepping here, unlike the game's slider.
     */
    @Override
    public void method_25348(class_11909 tiklama, boolean cift) {
        fareyeGore(tiklama.comp_4798());
    }

    @Override
    protected void method_25349(class_11909 tiklama, double dx, double dy) {
        fareyeGore(tiklama.comp_4798());
    }

    @Override
    protected void method_48579(class_332 ctx, int mx, int my, float delta) {
        int x = method_46426(), y = method_46427(), w = method_25368(), h = method_25364();
        ctx.method_25294(x, y, x + w, y + h, 0xFF000000);
        ctx.method_25294(x + 1, y + 1, x + w - 1, y + h - 1, 0xFF3C3C3C);
        int tx = x + (int) (field_22753 * (w - 8));
        ctx.method_25294(tx, y, tx + 8, y + h, field_22762 && field_22763 ? 0xFFFFFFFF : 0xFFA0A0A0);
        mesajiOrtala(ctx);
    }
}
