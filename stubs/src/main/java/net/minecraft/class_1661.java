package net.minecraft;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Stand-in for the game's player inventory: 36 main slots, the first nine the hotbar with one selected (held in the main hand); what does not fit drops at the player's feet. */
public class class_1661 {
    private final class_1657 sahip;
    private final List<class_1799> ana = new ArrayList<>(Collections.nCopies(36, class_1799.field_8037));
    /** The selected hotbar slot (0-8). */
    public int secili;

    class_1661(class_1657 sahip) {
        this.sahip = sahip;
    }

    public List<class_1799> method_67533() {
        return ana;
    }

    public void method_7398(class_1799 esya) {
        if (esya.method_7960()) return;
        for (int i = 0; i < ana.size(); i++) {
            class_1799 s = ana.get(i);
            if (!s.method_7960() && s.method_7909() == esya.method_7909() && s.bilesenler.equals(esya.bilesenler)) {
                s.method_7939(s.method_7947() + esya.method_7947());
                return;
            }
        }
        int bos = ana.indexOf(class_1799.field_8037);
        if (bos >= 0) ana.set(bos, esya);
        else {
            class_1542 yer = new class_1542(sahip.method_73183(), sahip.method_23317(), sahip.method_23318(), sahip.method_23321(), esya);
            sahip.method_73183().method_8649(yer);
        }
    }
}
