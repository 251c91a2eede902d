package net.minecraft;

/** Stand-in for the game's arrow: hurts what it hits, else sticks where its flight ends. */
public class class_1665 extends class_1676 {
    public class_1666 field_7572 = class_1666.field_7593;

    public class_1665(class_1299<?> tur, class_1937 dunya) {
        super(tur, dunya);
    }

    public boolean method_65059() {
        return yerde_saplandi;
    }

    @Override
    protected void carpti(class_1309 hedef) {
        if (hedef == null) {
            yerde_saplandi = true;
            method_18799(class_243.field_1353);
            return;
        }
        vur(hedef, "arrow", 6);
        method_31472();
    }

    /** Stand-in for the pickup permission. */
    public enum class_1666 { field_7592, field_7593, field_7594 }
}
