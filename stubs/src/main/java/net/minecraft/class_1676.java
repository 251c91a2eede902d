package net.minecraft;

/** Stand-in for the game's projectile: flies straight by its velocity and hits the first living entity in its path (one whose feet are within a block of it, or up to two blocks below). */
public abstract class class_1676 extends class_1297 implements class_8046 {
    private class_1297 sahip;
    protected boolean yerde_saplandi;

    protected class_1676(class_1299<?> tur, class_1937 dunya) {
        super(tur, dunya);
        this.boy = 0.25;
    }

    public void method_7432(class_1297 sahip) {
        this.sahip = sahip;
    }

    @Override
    public class_1297 method_24921() {
        return sahip;
    }

    @Override
    public void tick() {
        super.tick();
        if (yerde_saplandi) return;
        class_243 hiz = method_18798();
        double adim = Math.max(1, Math.ceil(hiz.method_1033() / 0.5));
        for (int i = 0; i < adim && !method_31481(); i++) {
            method_33574(method_19538().method_1019(hiz.method_1021(1 / adim)));
            if (!dunya.method_22347(method_24515())) {
                carpti(null);
                return;
            }
            for (class_1297 e : dunya.method_8333(this, new class_238(x - 1, y - 2, z - 1, x + 1, y + 1, z + 1),
                    v -> v instanceof class_1309 && v != sahip && v.method_5805())) {
                carpti((class_1309) e);
                return;
            }
        }
        if (field_6012 > 100) carpti(null);
    }

    /** What the projectile does when it meets a living entity (or a block or the end of its flight, with null). */
    protected void carpti(class_1309 hedef) {
        method_31472();
    }

    protected void vur(class_1309 hedef, String tur, float miktar) {
        class_3218 sd = (class_3218) dunya;
        hedef.method_64397(sd, sd.method_48963().kaynak(tur, this, sahip), miktar);
    }
}
