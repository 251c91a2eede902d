package net.minecraft;

/** Stand-in for the game's fireball: hurts what it hits and explodes with its power. */
public class class_1674 extends class_1676 {
    private final int guc;

    public class_1674(class_1937 dunya, class_1309 sahip, class_243 yon, int guc) {
        super(class_7923.field_41177.method_63535(class_2960.method_60656("fireball")), dunya);
        method_7432(sahip);
        method_18799(yon);
        this.guc = guc;
    }

    @Override
    protected void carpti(class_1309 hedef) {
        if (hedef != null) vur(hedef, "fireball", 6);
        dunya.method_8437(this, x, y, z, guc, class_1937.class_7867.field_40890);
        method_31472();
    }
}
