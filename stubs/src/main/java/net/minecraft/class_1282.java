package net.minecraft;

/** Stand-in for the game's damage source: its type, the entity that hit and the one behind it. */
public class class_1282 {
    private final class_6880<class_8110> tur;
    private final class_1297 dogrudan;
    private final class_1297 saldiran;

    public class_1282(class_6880<class_8110> tur, class_1297 dogrudan, class_1297 saldiran) {
        this.tur = tur;
        this.dogrudan = dogrudan;
        this.saldiran = saldiran;
    }

    public class_6880<class_8110> method_48793() {
        return tur;
    }

    public class_1297 method_5526() {
        return dogrudan;
    }

    public class_1297 method_5529() {
        return saldiran;
    }

    @Override
    public String toString() {
        return tur.kimlik().method_12832();
    }
}
