package net.minecraft;

/** Stand-in for the game's thrown item (a snowball): shows an item and breaks where it lands. */
public class class_3857 extends class_1676 {
    private class_1799 esya = class_1799.field_8037;
    private boolean yercekimsiz;

    public class_3857(class_1299<?> tur, class_1937 dunya) {
        super(tur, dunya);
    }

    public void method_16940(class_1799 esya) {
        this.esya = esya;
    }

    public void method_5875(boolean yercekimsiz) {
        this.yercekimsiz = yercekimsiz;
    }
}
