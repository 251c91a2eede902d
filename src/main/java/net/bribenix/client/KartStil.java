/*
 * Custom-draws buttons and step sliders from a screen's child list. ciz skips hidden widgets and
 * anything that is not an AdimKaydirici or class_4185. It sends the rest to dugme or kaydirici.
 * Both of these use govde for the body, hover stripes, top strip and outline, and yazi for the
 * centred label. Buttons marked through secili are kept in a weak set, so marking them does not
 * keep them alive.
 */
package net.bribenix.client;

import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

import net.minecraft.class_2561;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_339;
import net.minecraft.class_364;
import net.minecraft.class_4185;

/**
 * Düğme ve kaydırıcıları özel görünümle çizer.
 */
final class KartStil {
    private static final int ALTIN = 0xFFD9A93F, PARLAK = 0xFFFFD34D;

    private KartStil() {
    }

    /**
     * Backed by a WeakHashMap, so an entry goes away only when its widget is garbage-collected.
     * Nothing in this class removes entries.
     */
    private static final Set<class_339> SECILI =
            Collections.newSetFromMap(new WeakHashMap<>());

    static void secili(class_339 dugme) {
        SECILI.add(dugme);
    }

    static void ciz(class_332 g, class_327 yazi, List<? extends class_364> cocuklar) {
        boolean acik = false;
        long simdi = System.currentTimeMillis();
        for (class_364 nesne : cocuklar) {
            if (!(nesne instanceof class_339 dugme) || !dugme.field_22764
                    || !(nesne instanceof AdimKaydirici || nesne instanceof class_4185)) continue;
            // method_71048 runs once, before the first widget that qualifies, and not at all if
            // none qualifies.
            if (!acik) { g.method_71048(); acik = true; }
            if (nesne instanceof AdimKaydirici kaydirici) kaydirici(g, yazi, kaydirici, simdi);
            else dugme(g, yazi, dugme, simdi);
        }
    }

    private static void govde(class_332 g, int x, int y, int w, int h, boolean fareUzerinde,
            boolean etkin, boolean secili, long simdi) {
        // Base colour priority is selected first, then inactive, then hovered, then normal.
        int temel = secili ? 0xFF262218 : (!etkin ? 0xFF0E0E10 : (fareUzerinde ? 0xFF242426 : 0xFF161618));
        g.method_25294(x, y, x + w, y + h, temel);
        if (fareUzerinde && etkin) {
            g.method_44379(x + 1, y + 1, x + w - 1, y + h - 1);
            // kayma steps 0 to 9, advancing every 60 ms, so the stripe pattern shifts one pixel
            // per step and repeats every 600 ms. sutun starts at -h because each row adds satir to
            // x, and stripes starting left of the box must still slant into it.
            int kayma = (int) ((simdi / 60L) % 10);
            for (int sutun = -h; sutun < w; sutun += 10) {
                for (int satir = 0; satir < h; satir += 2) {
                    g.method_25294(x + sutun + kayma + satir, y + satir,
                            x + sutun + kayma + satir + 1, y + satir + 2, 0x16FFD34D);
                }
            }
            g.method_44380();
        }
        // Üst şerit
        g.method_25294(x + 1, y + 1, x + w - 1, y + 2,
                secili ? PARLAK : (!etkin ? 0xFF2A2A30 : fareUzerinde ? PARLAK : 0xFF7A6430));
        int kontur;
        if (secili) {
            // Alpha pulses between 176 and 255 as the sine runs from -1 to 1, with a period of
            // about 2π·220 ≈ 1382 ms.
            int alfa = (int) (176.0 + 79.0 * (Math.sin(simdi / 220.0) + 1.0) / 2.0);
            kontur = (alfa << 24) | 0x00FFD34D;
            SecimEkrani.cerceve(g, x - 1, y - 1, w + 2, h + 2, 0x50FFD34D);
        } else {
            kontur = !etkin ? 0xFF2A2A30 : fareUzerinde ? PARLAK : 0xFF4A4A52;
        }
        SecimEkrani.cerceve(g, x, y, w, h, kontur);
    }

    private static void yazi(class_332 g, class_327 yazi, class_2561 metin,
            int x, int y, int w, int h, int renk) {
        int genislik = yazi.method_27525(metin), alan = w - 8;
        int metinY = y + (h - 8) / 2;
        if (genislik <= alan) {
            g.method_27534(yazi, metin, x + w / 2, metinY, renk);
            return;
        }
        // Labels wider than w-8 are scaled down, but never below 0.60. For example, alan 92 and
        // genislik 115 give oran 0.8. The (1-oran)*4 offset keeps the shrunk 8-pixel line
        // vertically centred.
        float oran = Math.max(0.60f, (float) alan / genislik);
        g.method_51448().pushMatrix();
        g.method_51448().translate(x + w / 2.0f, metinY + (1.0f - oran) * 4.0f);
        g.method_51448().scale(oran, oran);
        g.method_27534(yazi, metin, 0, 0, renk);
        g.method_51448().popMatrix();
    }

    private static void dugme(class_332 g, class_327 yazi, class_339 dugme, long simdi) {
        int x = dugme.method_46426(), y = dugme.method_46427();
        int w = dugme.method_25368(), h = dugme.method_25364();
        boolean fareUzerinde = dugme.method_49606();
        // When field_22763 is true the button is never drawn as selected. When it is false and the
        // button is in SECILI, govde still receives it as active, so it keeps hover stripes and
        // gets the bright label colour.
        boolean secili = dugme.field_22763 ? false : SECILI.contains(dugme);
        govde(g, x, y, w, h, fareUzerinde, dugme.field_22763 || secili, secili, simdi);
        int renk = secili ? PARLAK : (!dugme.field_22763 ? 0xFF5A5A62
                : (fareUzerinde ? 0xFFFFFFFF : 0xFFE0E0E0));
        yazi(g, yazi, dugme.method_25369(), x, y + 1, w, h, renk);
    }

    private static void kaydirici(class_332 g, class_327 yazi, AdimKaydirici kaydirici,
            long simdi) {
        int x = kaydirici.method_46426(), y = kaydirici.method_46427();
        int w = kaydirici.method_25368(), h = kaydirici.method_25364();
        boolean fareUzerinde = kaydirici.method_49606();
        govde(g, x, y, w, h, fareUzerinde, kaydirici.field_22763, false, simdi);
        // The value is clamped to 0..1, and the track runs from x+3 to x+w-3. For example, w 106
        // and deger 0.5 give kayGen 100 and kayDolu 50. The 6-pixel handle is centred on the end
        // of the fill.
        double oran = Math.max(0.0, Math.min(1.0, kaydirici.deger()));
        int kaySol = x + 3, kayGen = w - 6, kayDolu = (int) Math.round(kayGen * oran);
        g.method_25294(kaySol, y + h - 5, kaySol + kayGen, y + h - 3, 0xFF2A2A30);
        g.method_25294(kaySol, y + h - 5, kaySol + kayDolu, y + h - 3, ALTIN);
        int tutSol = kaySol + kayDolu - 3;
        g.method_25294(tutSol, y + 3, tutSol + 6, y + h - 2,
                fareUzerinde ? PARLAK : ALTIN);
        g.method_25294(tutSol + 1, y + 4, tutSol + 5, y + h - 3, 0xFF3A2E10);
        // Passing h-2 as the height lifts the label so it sits above the track near the bottom
        // edge.
        yazi(g, yazi, kaydirici.method_25369(), x, y, w, h - 2, fareUzerinde ? 0xFFFFFFFF : 0xFFE0E0E0);
    }
}
