package net.minecraft;

/** Stand-in for the game's lightning bolt: on its first tick it hurts and burns what stands within 3 blocks, unless cosmetic. */
public class class_1538 extends class_1297 {
    private boolean gorsel;
    private class_3222 cagiran;

    public class_1538(class_1299<?> tur, class_1937 dunya) {
        super(tur, dunya);
    }

    public void method_6961(class_3222 cagiran) {
        this.cagiran = cagiran;
    }

    public void method_29498(boolean gorsel) {
        this.gorsel = gorsel;
    }

    @Override
    public void tick() {
        super.tick();
        if (field_6012 == 1 && !gorsel) {
            class_3218 sd = (class_3218) dunya;
            for (class_1297 e : dunya.method_8333(this, new class_238(x - 3, y - 3, z - 3, x + 3, y + 6, z + 3), v -> v instanceof class_1309)) {
                e.method_5639(8);
                ((class_1309) e).method_64397(sd, sd.method_48963().kaynak("lightning_bolt", null, null), 5);
            }
        }
        if (field_6012 >= 2) method_31472();
    }
}
