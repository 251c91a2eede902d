package net.minecraft;

/** Stand-in for the game's horse: tamed by its owner, with a saddle. */
public class class_1496 extends class_1308 implements class_6025 {
    private class_1309 sahip;
    private boolean evcil;

    public class_1496(class_1299<?> tur, class_1937 dunya) {
        super(tur, dunya);
    }

    public void method_6766(boolean evcil) {
        this.evcil = evcil;
    }

    public void method_66323(class_1309 sahip) {
        this.sahip = sahip;
    }

    @Override
    public class_1309 method_35057() {
        return sahip;
    }
}
