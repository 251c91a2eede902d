package net.minecraft;

/**
 * Stand-in for the game's clickable widget: a rectangle with a message, active and visible flags, a
 * tooltip, focus, and the hover state that rendering works out. A left click inside an active,
 * visible widget runs {@code onClick}; drags and releases go to {@code onDrag} and {@code onRelease}.
 */
public abstract class class_339 implements class_364 {
    private int x;
    private int y;
    /** width. */
    protected int field_22758;
    /** height. */
    protected int field_22759;
    private class_2561 mesaj;
    /** active. */
    public boolean field_22763 = true;
    /** visible. */
    public boolean field_22764 = true;
    /** hovered (set while rendering). */
    protected boolean field_22762;
    private boolean odakli;
    private class_7919 ipucu;

    public class_339(int x, int y, int genislik, int yukseklik, class_2561 mesaj) {
        this.x = x;
        this.y = y;
        this.field_22758 = genislik;
        this.field_22759 = yukseklik;
        this.mesaj = mesaj;
    }

    public int method_46426() { return x; }

    public int method_46427() { return y; }

    public int method_25368() { return field_22758; }

    public int method_25364() { return field_22759; }

    public void method_46421(int x) { this.x = x; }

    public void method_46419(int y) { this.y = y; }

    public void method_25358(int genislik) { this.field_22758 = genislik; }

    /** setMessage. */
    public void method_25355(class_2561 mesaj) { this.mesaj = mesaj; }

    /** getMessage. */
    public class_2561 method_25369() { return mesaj; }

    /** isHovered. */
    public boolean method_49606() { return field_22762; }

    /** setTooltip. */
    public void method_47400(class_7919 ipucu) { this.ipucu = ipucu; }

    @Override
    public void method_25365(boolean odakli) { this.odakli = odakli; }

    @Override
    public boolean method_25370() { return odakli; }

    private boolean icinde(double mx, double my) {
        return mx >= x && my >= y && mx < x + field_22758 && my < y + field_22759;
    }

    @Override
    public boolean method_25405(double mx, double my) {
        return field_22763 && field_22764 && icinde(mx, my);
    }

    /** render: works out the hover state, draws the widget and, when hovered, asks for its tooltip. */
    public void method_25394(class_332 ctx, int mx, int my, float delta) {
        if (!field_22764) return;
        field_22762 = ctx.makasIcinde(mx, my) && icinde(mx, my);
        method_48579(ctx, mx, my, delta);
        if (field_22762 && ipucu != null) ctx.ipucuCiz(class_310.method_1551().field_1772, ipucu.satirlari(class_310.method_1551().field_1772), mx, my);
    }

    /** renderWidget. */
    protected abstract void method_48579(class_332 ctx, int mx, int my, float delta);

    /** Draws the message centered in the widget, in white (gray when inactive). */
    protected void mesajiOrtala(class_332 ctx) {
        class_327 yazi = class_310.method_1551().field_1772;
        ctx.method_44379(x + 2, y, x + field_22758 - 2, y + field_22759);
        ctx.method_27534(yazi, mesaj, x + field_22758 / 2, y + (field_22759 - 8) / 2, field_22763 ? 0xFFFFFFFF : 0xFFA0A0A0);
        ctx.method_44380();
    }

    @Override
    public boolean method_25402(class_11909 tiklama, boolean cift) {
        if (!field_22763 || !field_22764 || tiklama.method_74245() != 0 || !icinde(tiklama.comp_4798(), tiklama.comp_4799())) return false;
        method_25348(tiklama, cift);
        return true;
    }

    @Override
    public boolean method_25403(class_11909 tiklama, double dx, double dy) {
        if (tiklama.method_74245() != 0) return false;
        method_25349(tiklama, dx, dy);
        return true;
    }

    @Override
    public boolean method_25406(class_11909 tiklama) {
        if (tiklama.method_74245() != 0) return false;
        method_25357(tiklama);
        return true;
    }

    /** onClick. */
    public void method_25348(class_11909 tiklama, boolean cift) {
    }

    /** onDrag. */
    protected void method_25349(class_11909 tiklama, double dx, double dy) {
    }

    /** onRelease. */
    public void method_25357(class_11909 tiklama) {
    }
}
