/*
 * Static pixel-art drawing helpers. Each shape is built row by row from one-pixel-tall spans
 * passed to g.method_25294 as left, top, exclusive right, exclusive bottom and colour. dilim, ibre
 * and kadran share one angle convention: 0 points up and angles grow clockwise. This lets a sweep,
 * a needle and clock ticks line up on the same dial.
 */
package net.bribenix.client;

import net.minecraft.class_332;

/** Daire, halka, dilim (süre süpürmesi), ibre ve kadran çizimleri. */
final class Cizim {
    private Cizim() {}

    /** Dolu daire. */
    static void daire(class_332 g, int cx, int cy, int r, int renk) {
        for (int dy = -r; dy <= r; dy++) {
            // The +0.25 rounds edge rows outward. For r = 3, row dy = 3 gives sqrt(0.25) = 0.5,
            // which rounds to a 3-pixel cap. Row 0 spans 7 pixels.
            int dx = (int) Math.round(Math.sqrt(r * r - dy * dy + 0.25));
            g.method_25294(cx - dx, cy + dy, cx + dx + 1, cy + dy + 1, renk);
        }
    }

    /** İç saydam, dış {@code kalinlik} px halka. */
    static void halka(class_332 g, int cx, int cy, int r, int kalinlik, int renk) {
        int ic = r - kalinlik;
        for (int dy = -r; dy <= r; dy++) {
            int dis = (int) Math.round(Math.sqrt(r * r - dy * dy + 0.25));
            // Rows beyond the inner radius are drawn solid; other rows get two spans, one on each
            // side of the hole. For r = 5 and kalinlik = 2, rows with |dy| > 3 are solid.
            if (Math.abs(dy) > ic) {
                g.method_25294(cx - dis, cy + dy, cx + dis + 1, cy + dy + 1, renk);
            } else {
                int icDis = (int) Math.round(Math.sqrt(ic * ic - dy * dy + 0.25));
                g.method_25294(cx - dis, cy + dy, cx - icDis, cy + dy + 1, renk);
                g.method_25294(cx + icDis + 1, cy + dy, cx + dis + 1, cy + dy + 1, renk);
            }
        }
    }

    /**
     * Saat yönünde dolan dilim: üstten başlar, {@code oran} kadar döner.
     */
    static void dilim(class_332 g, int cx, int cy, int r, float oran, int renk) {
        if (oran <= 0) return;
        if (oran >= 1) { daire(g, cx, cy, r, renk); return; }
        double aciToplam = oran * Math.PI * 2;
        for (int dy = -r; dy <= r; dy++) {
            int dxSinir = (int) Math.round(Math.sqrt(r * r - dy * dy + 0.25));
            int bas = Integer.MIN_VALUE;
            // The loop runs one column past the edge, where icinde is forced false, so a run still
            // open at the row's end gets flushed.
            for (int dx = -dxSinir; dx <= dxSinir + 1; dx++) {
                // Each pixel is tested by its angle, so one row can produce two separate runs when
                // the sweep passes the bottom.
                boolean icinde = dx <= dxSinir && aci(dx, dy) <= aciToplam;
                if (icinde && bas == Integer.MIN_VALUE) bas = dx;
                if (!icinde && bas != Integer.MIN_VALUE) {
                    g.method_25294(cx + bas, cy + dy, cx + dx, cy + dy + 1, renk);
                    bas = Integer.MIN_VALUE;
                }
            }
        }
    }

    /** Piksel merkezinden, üstten (12 yönü) saat yönünde açı (radyan, 0..2π). */
    private static double aci(double dx, double dy) {
        // atan2(x, -y) makes up 0 and, with screen y growing downward, turns clockwise. The +0.5
        // measures from the pixel centre. For example, oran 0.25 fills from 12 to 3 o'clock.
        double a = Math.atan2(dx + 0.5, -(dy + 0.5));
        return a < 0 ? a + Math.PI * 2 : a;
    }

    /** İbre çizgisi; {@code oran} ∈ [0,1] dilimle aynı başlangıç yönünde döner. */
    static void ibre(class_332 g, int cx, int cy, int uzunluk, float oran, int kalinlik, int renk) {
        double a = oran * Math.PI * 2;
        // cos is negated because screen y grows downward, so oran 0.5 points straight down.
        double sin = Math.sin(a), cos = -Math.cos(a);
        for (int i = 0; i <= uzunluk; i++) {
            int x = (int) Math.round(cx + sin * i);
            int y = (int) Math.round(cy + cos * i);
            g.method_25294(x, y, x + kalinlik, y + kalinlik, renk);
        }
    }

    /** Saatin 12 çizgisi (çeyreklerde 3px, diğerlerinde 1px), renk. */
    static void kadran(class_332 g, int cx, int cy, int r, int renk) {
        for (int s = 0; s < 12; s++) {
            double a = s / 12.0 * Math.PI * 2;
            // Ticks at s = 0, 3, 6 and 9 (12, 3, 6 and 9 o'clock) are 3 pixels long; the rest are
            // single pixels. All are drawn inward from r - 1.
            int boy = s % 3 == 0 ? 3 : 1;
            for (int i = 0; i < boy; i++) {
                int x = (int) Math.round(cx + Math.sin(a) * (r - 1 - i));
                int y = (int) Math.round(cy - Math.cos(a) * (r - 1 - i));
                g.method_25294(x, y, x + 1, y + 1, renk);
            }
        }
    }

    /** RGB renginin alfasını verilen değerle değiştirir (saydamlık). */
    static int alfa(int rgb, int a) {
        // The alpha is clamped to 0..255 and placed in the top byte, replacing any alpha already
        // in rgb. For example, alfa(0x123456, 300) gives 0xFF123456.
        return (Math.max(0, Math.min(255, a)) << 24) | (rgb & 0xFFFFFF);
    }
}
