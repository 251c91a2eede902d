/*
 * Draws animated background decorations inside a card's rectangle. tema picks a theme by checking
 * substrings of the card id in a fixed order and returns the first match. ciz first draws rising
 * colour bands for the AVCI and KOSUCU roles, then 14 particles in the theme's style. Particle
 * placement comes from rastgele keyed by tohum and the particle index, so the layout is stable for
 * a given seed, while simdi drives the motion. Nothing is drawn when karar is null or
 * GorunumAyarlari.kartArkaplan is off, and no particles are drawn for Tema.YOK.
 */
package net.bribenix.client;

import net.bribenix.karar.Karar;
import net.bribenix.karar.Rol;
import net.minecraft.class_332;

/**
 * Kartın kimliğine göre arka plan parçacıklarını çizer.
 */
final class KartTemasi {
    private KartTemasi() {
    }

    enum Tema {
        ATES, BUZ, SU, RUZGAR, SIMSEK, KAN, GOLGE, DOGA, MADEN, SAVAS, BUYU, YOK
    }

    /**
     * A plain substring match, so a short piece such as "dev" or "kan" matches any id containing
     * it anywhere.
     */
    private static boolean icerir(String id, String... parcalar) {
        for (String parca : parcalar) {
            if (id.contains(parca)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Order decides overlaps. For example, an id containing both "altin" and "kilic" gets MADEN,
     * because that group is checked before SAVAS.
     */
    static Tema tema(Karar karar) {
        String id = karar.id;
        if (icerir(id, "ates", "alev", "lav", "ejder", "anka", "kizil",
                "ghast", "gunes", "cehennem", "nether")) {
            return Tema.ATES;
        }
        if (icerir(id, "buz", "kar_")) {
            return Tema.BUZ;
        }
        if (icerir(id, "balik", "denizci", "su_", "trident", "dalis")) {
            return Tema.SU;
        }
        if (icerir(id, "simsek", "firtina", "gok_gurultusu", "yildirim")) {
            return Tema.SIMSEK;
        }
        if (icerir(id, "ruzgar", "kasirga", "tuy", "havalandirici", "fisek",
                "gokyuzu", "akrobat", "tavsan")) {
            return Tema.RUZGAR;
        }
        if (icerir(id, "vampir", "kan_", "kan", "adrenalin")) {
            return Tema.KAN;
        }
        if (icerir(id, "hayalet", "golge", "gece", "sis", "olum", "kor_", "kiyamet", "zaman")) {
            return Tema.GOLGE;
        }
        if (icerir(id, "ciftci", "hasat", "odun", "orumcek", "karinca", "kaplumbaga",
                "kurt", "yasam", "metabolizma", "mide")) {
            return Tema.DOGA;
        }
        if (icerir(id, "madenci", "elmas", "maden", "midas", "hazine", "zirh", "altin")) {
            return Tema.MADEN;
        }
        if (icerir(id, "topuz", "mizrak", "kilic", "balta", "ok_", "_ok", "kalkan", "kombo",
                "silah", "suvari", "hamle", "kazik", "supurme", "yogunluk", "kemik",
                "nisanci", "titan", "dev", "kale", "sovalye", "yumruk")) {
            return Tema.SAVAS;
        }
        if (icerir(id, "kaos", "simyaci", "tanri", "isinlan", "ruh", "kristal", "totem",
                "inci", "kader", "yer_degis")) {
            return Tema.BUYU;
        }
        return Tema.YOK;
    }

    /**
     * Deterministic hash from an int key to a double in [0,1]. The key is widened to long,
     * multiplied, mixed with xor-shifts, and 20 bits are divided by 2^20-1. The same key always
     * gives the same value.
     */
    private static double rastgele(int anahtar) {
        long tohum = anahtar * 2654435761L ^ 0x5DEECE66DL;
        tohum = (tohum ^ (tohum >>> 13)) * 0x9E3779B97F4A7C15L;
        tohum ^= tohum >>> 29;
        return (tohum >>> 11 & 0xFFFFFL) / 1048575.0;
    }

    static void ciz(class_332 g, Karar karar, int x, int y, int w, int h, long simdi, int tohum) {
        if (karar == null || !GorunumAyarlari.kartArkaplan) {
            return;
        }
        // Rol için alttan yükselen renk bantları.
        if (karar.rol == Rol.AVCI || karar.rol == Rol.KOSUCU) {
            int taban = karar.rol == Rol.AVCI ? 0xC01818 : 0x18A060;
            for (int bant = 0; bant < 8; bant++) {
                int alfa = 34 - bant * 4;
                int zemin = y + h - (bant + 1) * (h / 10);
                g.method_25294(x + 1, zemin, x + w - 1, zemin + (h / 10), (alfa << 24) | taban);
            }
        }
        Tema tema = tema(karar);
        if (tema == Tema.YOK) {
            return;
        }
        int parcaSayisi = 14;
        double zaman = simdi / 1000.0;
        for (int i = 0; i < parcaSayisi; i++) {
            // Per-particle key spaced 131 per index and 977 per seed. The small offsets added
            // below (+3, +5, +7, +9, +13) give separate values for each property.
            int n = tohum * 977 + i * 131;
            // hiz lies in 0.25..0.60 and sets how many passes per second a particle makes.
            double yatay = rastgele(n), dikey = rastgele(n + 7), hiz = 0.25 + rastgele(n + 13) * 0.35;
            // px stays within x+3 .. x+w-5.
            int px = x + 3 + (int) (yatay * (w - 8));
            switch (tema) {
                case ATES -> {
                    // ilerleme wraps from 1 back to 0, so each ember rises from the bottom to the
                    // top and fades from alpha 110 to 0. Every third ember uses the yellow tint.
                    double ilerleme = (dikey + zaman * hiz) % 1.0;
                    int py = y + h - 4 - (int) (ilerleme * (h - 8));
                    int titreme = (int) (Math.sin(zaman * 3.0 + i) * 2.0);
                    int alfa = (int) (110 * (1.0 - ilerleme));
                    g.method_25294(px + titreme, py, px + titreme + 2, py + 2,
                            (alfa << 24) | (i % 3 == 0 ? 0xFFD34D : 0xFF7B29));
                }
                case BUZ -> {
                    // Snow adds its progress to y and so falls downward, at 0.6 times the base
                    // speed.
                    int py = y + 3 + (int) (((dikey + zaman * hiz * 0.6) % 1.0) * (h - 8));
                    int salla = (int) (Math.sin(zaman * 1.5 + i) * 3.0);
                    int renk = 0x5ADDF4FF;
                    g.method_25294(px + salla - 1, py, px + salla + 2, py + 1, renk);
                    g.method_25294(px + salla, py - 1, px + salla + 1, py + 2, renk);
                }
                case SU -> {
                    // Bubbles subtract their progress from the bottom edge and so rise.
                    int py = y + h - 4 - (int) (((dikey + zaman * hiz * 0.7) % 1.0) * (h - 8));
                    SecimEkrani.cerceve(g, px, py, 3, 3, 0x507FD8FF);
                }
                case RUZGAR -> {
                    double kayma = (dikey + zaman * hiz * 1.2) % 1.0;
                    int py = y + 4 + (int) (rastgele(n + 3) * (h - 8));
                    // bx moves from about x-18 to x+w+2. Streaks are clipped to x+2..x+w-2 and
                    // skipped once nothing remains inside.
                    int bx = x + 2 + (int) (kayma * (w + 20)) - 20;
                    int uzunluk = 8 + (int) (rastgele(n + 5) * 12);
                    int sol = Math.max(x + 2, bx), sag = Math.min(x + w - 2, bx + uzunluk);
                    if (sag > sol) g.method_25294(sol, py, sag, py + 1, 0x46E8F8FF);
                }
                case SIMSEK -> {
                    if (i == 0) {
                        // Only particle 0 draws the bolt, and only in the first 120 ms of each 900
                        // ms period. The horizontal start is keyed by periyod+tohum, so each flash
                        // lands in a new place. It has six segments alternating ±4 px, each h/7
                        // tall.
                        long periyod = simdi / 900L;
                        long faz = simdi % 900L;
                        if (faz < 120) {
                            int ziczac = x + 8 + (int) (rastgele((int) periyod + tohum) * (w - 16));
                            int yy = y + 6;
                            for (int s = 0; s < 6; s++) {
                                int v = ziczac + (s % 2 == 0 ? 4 : -4);
                                g.method_25294(Math.min(ziczac, v), yy, Math.max(ziczac, v) + 1, yy + 1, 0x90FFF59D);
                                g.method_25294(v, yy, v + 1, yy + h / 7, 0x90FFF59D);
                                ziczac = v;
                                yy += h / 7;
                            }
                        }
                    }
                    int py = y + 4 + (int) (rastgele(n + 3) * (h - 8));
                    // The twinkle alpha ranges over 0..80.
                    int alfa = (int) (40 + 40 * Math.sin(zaman * 4.0 + i));
                    g.method_25294(px, py, px + 1, py + 1, (Math.max(0, alfa) << 24) | 0xFFF176);
                }
                case KAN -> {
                    int py = y + 3 + (int) (((dikey + zaman * hiz * 0.8) % 1.0) * (h - 8));
                    g.method_25294(px, py, px + 1, py + 3, 0x5AB0101A);
                }
                case GOLGE -> {
                    int py = y + 4 + (int) (rastgele(n + 3) * (h - 10));
                    int kayma = (int) (Math.sin(zaman * 0.8 + i) * 6.0);
                    // Alpha ranges over 5..55, and the drifting bar is clamped to the card's inner
                    // edges.
                    int alfa = (int) (30 + 25 * Math.sin(zaman * 1.3 + i * 2));
                    g.method_25294(Math.max(x + 1, px + kayma - 4), py, Math.min(x + w - 1, px + kayma + 6), py + 3,
                            (Math.max(0, alfa) << 24) | 0x6A3FA0);
                }
                case DOGA -> {
                    int py = y + 3 + (int) (((dikey + zaman * hiz * 0.4) % 1.0) * (h - 8));
                    int salla = (int) (Math.sin(zaman * 2.0 + i) * 4.0);
                    g.method_25294(px + salla, py, px + salla + 2, py + 1, 0x5A6BE36B);
                    g.method_25294(px + salla + 1, py + 1, px + salla + 3, py + 2, 0x463FAE5A);
                }
                case MADEN -> {
                    int py = y + 4 + (int) (rastgele(n + 3) * (h - 8));
                    // Sparkles show only while the sine is above 0.6, with alpha rising from 0 at
                    // 0.6 to 180 at 1.0.
                    double yanma = Math.sin(zaman * 3.0 + dikey * 10.0);
                    if (yanma > 0.6) {
                        int alfa = (int) (180 * (yanma - 0.6) / 0.4);
                        int renk = (alfa << 24) | (i % 2 == 0 ? 0x7FFFE6 : 0xFFE680);
                        g.method_25294(px - 1, py, px + 2, py + 1, renk);
                        g.method_25294(px, py - 1, px + 1, py + 2, renk);
                    }
                }
                case SAVAS -> {
                    // Only the first six particles draw, each as a 10-pixel diagonal streak.
                    // Pixels past the right or bottom inner edge are skipped.
                    if (i < 6) {
                        int py = y + 10 + (int) (rastgele(n + 3) * (h - 30));
                        int alfa = (int) (25 + 20 * Math.sin(zaman * 2.0 + i));
                        for (int s = 0; s < 10; s++) {
                            int cx = px + s, cy = py + s;
                            if (cx < x + w - 2 && cy < y + h - 2) {
                                g.method_25294(cx, cy, cx + 1, cy + 1, (Math.max(0, alfa) << 24) | 0xE0E0E0);
                            }
                        }
                    }
                }
                case BUYU -> {
                    // Particles orbit the card centre on ellipses whose radii range from 19% to
                    // 38% of w and h, with each phase offset by dikey.
                    double dongu = zaman * hiz * 2.0 + dikey * Math.PI * 2.0;
                    int merkezX = x + w / 2, merkezY = y + h / 2;
                    int genislik = (int) (w * 0.38 * (0.5 + rastgele(n + 3) * 0.5));
                    int yukseklik = (int) (h * 0.38 * (0.5 + rastgele(n + 9) * 0.5));
                    int px2 = merkezX + (int) (Math.cos(dongu) * genislik);
                    int py = merkezY + (int) (Math.sin(dongu) * yukseklik);
                    g.method_25294(px2, py, px2 + 2, py + 2, 0x50000000 | (i % 2 == 0 ? 0xE08CFF : 0xFF7FD8));
                }
                default -> {
                }
            }
        }
    }
}
