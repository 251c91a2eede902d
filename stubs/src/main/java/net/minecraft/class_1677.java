package net.minecraft;

/** Stand-in for the game's small fireball: hurts and sets on fire what it hits. */
public class class_1677 extends class_1676 {
    public class_1677(class_1937 dunya, class_1309 sahip, class_243 yon) {
        super(class_7923.field_41177.method_63535(class_2960.method_60656("small_fireball")), dunya);
        method_7432(sahip);
        method_18799(yon);
    }

    @Override
    protected void carpti(class_1309 hedef) {
        if (hedef != null) {
            hedef.method_5639(5);
            vur(hedef, "fireball", 5);
        }
        method_31472();
    }
}
