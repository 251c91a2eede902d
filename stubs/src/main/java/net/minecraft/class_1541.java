package net.minecraft;

/** Stand-in for the game's primed TNT: explodes with power 4 when its fuse runs out. */
public class class_1541 extends class_1297 {
    private int fitil = 80;
    private final class_1309 atesleyen;

    public class_1541(class_1937 dunya, double x, double y, double z, class_1309 atesleyen) {
        super(class_7923.field_41177.method_63535(class_2960.method_60656("tnt")), dunya);
        method_5814(x, y, z);
        this.atesleyen = atesleyen;
    }

    public void method_6967(int fitil) {
        this.fitil = fitil;
    }

    @Override
    public void tick() {
        super.tick();
        if (--fitil <= 0) {
            method_31472();
            // Explodes at its own y, whereas the game's TNT explodes slightly above its base.
            dunya.method_8437(this, x, y, z, 4, class_1937.class_7867.field_40891);
        }
    }
}
