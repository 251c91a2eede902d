package net.minecraft;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/** Stand-in for the game's attribute instance: a base value and modifiers, with the value computed from them. */
public class class_1324 {
    private final class_1320 ozellik;
    private double taban;
    private final Map<class_2960, class_1322> degistiriciler = new LinkedHashMap<>();

    public class_1324(class_1320 ozellik) {
        this.ozellik = ozellik;
        this.taban = ozellik.varsayilan;
    }

    public void method_6192(double deger) {
        taban = deger;
    }

    public double method_6194() {
        double d = taban;
        for (class_1322 m : degistiriciler.values()) if (m.comp_2450() == class_1322.class_1323.field_6328) d += m.comp_2449();
        double t = d;
        for (class_1322 m : degistiriciler.values()) if (m.comp_2450() == class_1322.class_1323.field_6330) t += d * m.comp_2449();
        for (class_1322 m : degistiriciler.values()) if (m.comp_2450() == class_1322.class_1323.field_6331) t *= 1 + m.comp_2449();
        return Math.max(ozellik.enAz, Math.min(ozellik.enCok, t));
    }

    public Set<class_1322> method_6195() {
        return new LinkedHashSet<>(degistiriciler.values());
    }

    public class_1322 method_6199(class_2960 id) {
        return degistiriciler.get(id);
    }

    public boolean method_6200(class_2960 id) {
        return degistiriciler.remove(id) != null;
    }

    /**
     * A modifier with an id already present replaces the old one here; the game throws instead.
     */
    public void method_61163(class_1322 m) {
        degistiriciler.put(m.comp_2447(), m);
    }
}
