package net.minecraft;

/** Stand-in for the game's status effect instance: type, duration in ticks (-1 endless) and amplifier. */
public class class_1293 {
    private final class_6880<class_1291> tur;
    int sure;
    private final int guc;
    private final boolean gorunur;

    public class_1293(class_6880<class_1291> tur, int sure) {
        this(tur, sure, 0);
    }

    public class_1293(class_6880<class_1291> tur, int sure, int guc) {
        this(tur, sure, guc, false, true, true);
    }

    /**
     * The ambient and icon flags are dropped here, and a copy is always non-ambient. The game's
     * effect keeps both flags and copies them.
     */
    public class_1293(class_6880<class_1291> tur, int sure, int guc, boolean ortam, boolean parcacik, boolean simge) {
        this.tur = tur;
        this.sure = sure;
        this.guc = guc;
        this.gorunur = parcacik;
    }

    public class_1293(class_1293 o) {
        this(o.tur, o.sure, o.guc, false, o.gorunur, true);
    }

    public class_6880<class_1291> method_5579() {
        return tur;
    }

    public int method_5584() {
        return sure;
    }

    public int method_5578() {
        return guc;
    }

    public boolean method_48559() {
        return sure == -1;
    }

    @Override
    public String toString() {
        return tur.kimlik().method_12832() + (guc > 0 ? " " + (guc + 1) : "") + " (" + (sure < 0 ? "∞" : sure / 20 + "s") + ")";
    }
}
