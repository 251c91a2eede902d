package net.minecraft;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in for the game's scoreboard: objectives, display slots and each holder's score and shown text. */
public class class_269 {
    private final Map<String, class_266> hedefler = new LinkedHashMap<>();
    private final EnumMap<class_8646, class_266> yuvalar = new EnumMap<>(class_8646.class);
    private final Map<class_266, Map<String, Integer>> puanlar = new HashMap<>();
    private final Map<class_266, Map<String, class_2561>> yazilar = new HashMap<>();

    public class_266 method_1170(String ad) {
        return hedefler.get(ad);
    }

    /**
     * The auto-update flag and number format are ignored here; the game stores both on the
     * objective.
     */
    public class_266 method_1168(String ad, class_274 kriter, class_2561 gorunen, class_274.class_275 bicim, boolean oto, class_9021 sayi) {
        if (hedefler.containsKey(ad)) throw new IllegalArgumentException("An objective with the name '" + ad + "' already exists!");
        class_266 h = new class_266(ad, kriter, gorunen, bicim);
        hedefler.put(ad, h);
        return h;
    }

    public void method_1194(class_266 hedef) {
        hedefler.remove(hedef.ad());
        yuvalar.values().removeIf(h -> h == hedef);
        puanlar.remove(hedef);
        yazilar.remove(hedef);
    }

    public class_266 method_1189(class_8646 yuva) {
        return yuvalar.get(yuva);
    }

    public void method_1158(class_8646 yuva, class_266 hedef) {
        if (hedef == null) yuvalar.remove(yuva);
        else yuvalar.put(yuva, hedef);
    }

    public class_9014 method_1180(class_9015 sahip, class_266 hedef) {
        return new class_9014() {
            @Override
            public void method_55410(int puan) {
                puanlar.computeIfAbsent(hedef, k -> new HashMap<>()).put(sahip.ad(), puan);
            }

            @Override
            public void method_55412(class_9021 bicim) {
                yazilar.computeIfAbsent(hedef, k -> new HashMap<>()).put(sahip.ad(), bicim.comp_2124());
            }
        };
    }

    /** What the objective shows beside the holder's name: its fixed text, else its score. */
    public String goster(class_266 hedef, String sahip) {
        class_2561 y = yazilar.getOrDefault(hedef, Map.of()).get(sahip);
        if (y != null) return y.getString();
        Integer p = puanlar.getOrDefault(hedef, Map.of()).get(sahip);
        return p == null ? null : String.valueOf(p);
    }
}
