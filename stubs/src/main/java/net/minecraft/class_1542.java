package net.minecraft;

/** Stand-in for the game's item entity: a stack lying in the world. */
public class class_1542 extends class_1297 {
    private final class_1799 esya;

    public class_1542(class_1937 dunya, double x, double y, double z, class_1799 esya) {
        super(class_7923.field_41177.method_63535(class_2960.method_60656("item")), dunya);
        method_5814(x, y, z);
        this.esya = esya;
        this.boy = 0.25;
    }

    public class_1799 method_6983() {
        return esya;
    }

    @Override
    public String toString() {
        return esya.toString();
    }
}
