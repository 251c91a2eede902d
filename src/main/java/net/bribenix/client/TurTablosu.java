package net.bribenix.client;

import java.util.ArrayList;
import java.util.List;

import net.bribenix.Dil;
import net.bribenix.ag.TurTablosuPayload;
import net.bribenix.karar.Kayit;
import net.bribenix.karar.Rol;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_634;
import net.minecraft.class_640;
import net.minecraft.class_7532;

/**
 * Tur tablosu: kim kim, hangi rolde, canı ne kadar, kaç ölüm, kaç eleme.
 */
final class TurTablosu {

    private TurTablosu() {
    }

    /** Gelen son veri ve ne zaman geldiği. */
    static TurTablosuPayload son;
    static long sonZaman;

    static void al(TurTablosuPayload veri) {
        son = veri;
        sonZaman = System.currentTimeMillis();
    }

    static void sifirla() {
        son = null;
    }

    private record Satir(String ad, Rol rol, int can, boolean elendi, int kart, int oldurme, int eleme, int olum) {
    }

    private static final int ALTIN = 0xFFFFD34D;
    private static final int SATIR = 18;

    /** @return tablo çizildiyse true. */
    static boolean ciz(class_332 g) {
        class_310 mc = class_310.method_1551();
        if (!mc.field_1690.field_1907.method_1434() || son == null
                || System.currentTimeMillis() - sonZaman > 3500) {
            acikti = false;
            return false;
        }
        long simdi = System.currentTimeMillis();
        if (!acikti) {
            acikti = true;
            acilis = simdi;
        }
        long gecen = simdi - acilis;

        List<Satir> avci = new ArrayList<>(), kosucu = new ArrayList<>(), diger = new ArrayList<>();
        for (Satir s : satirlar(son)) {
            if (s.rol() == Rol.AVCI) {
                avci.add(s);
            } else if (s.rol() == Rol.KOSUCU) {
                kosucu.add(s);
            } else {
                diger.add(s);
            }
        }
        avci.sort((a, b) -> a.eleme() != b.eleme()
                ? b.eleme() - a.eleme()
                : b.oldurme() - a.oldurme());
        kosucu.sort((a, b) -> a.elendi() != b.elendi()
                ? (a.elendi() ? 1 : -1)
                : b.can() - a.can());

        boolean cift = !avci.isEmpty() || !kosucu.isEmpty();
        class_327 font = mc.field_1772;
        int ekran = g.method_51421();
        int kolonGen = cift ? Math.min(160, (ekran - 28) / 2) : Math.min(230, ekran - 20);
        int toplamGen = cift ? kolonGen * 2 + 8 : kolonGen;
        int x0 = (ekran - toplamGen) / 2;

        int ustY = 8 - Math.round((1f - Math.min(1f, gecen / 140f)) * 8f)
                + KararHud.bossKaydirma();
        int y = baslik(g, font, x0, ustY, toplamGen, son, simdi);

        int altY;
        if (cift) {
            int maxSatir = Math.max(avci.size(), kosucu.size());
            int hayatta = 0;
            for (Satir s : kosucu) {
                if (!s.elendi()) {
                    hayatta++;
                }
            }
            int y1 = sutun(g, font, x0, y, kolonGen, Rol.AVCI, Dil.t("AVCILAR"),
                    String.valueOf(avci.size()), avci, maxSatir, gecen, simdi);
            int y2 = sutun(g, font, x0 + kolonGen + 8, y, kolonGen, Rol.KOSUCU, Dil.t("KOŞUCULAR"),
                    Dil.t("{0}/{1} hayatta", hayatta, kosucu.size()), kosucu, maxSatir, gecen, simdi);
            altY = Math.max(y1, y2);
            if (!diger.isEmpty()) {
                StringBuilder rolsuzAdlar = new StringBuilder();
                for (Satir s : diger) {
                    rolsuzAdlar.append(rolsuzAdlar.length() > 0 ? ", " : "").append(s.ad());
                }
                String rolsuz = font.method_27523(Dil.t("Rolsüz: {0}", rolsuzAdlar.toString()), toplamGen - 12);
                g.method_25294(x0, altY + 3, x0 + toplamGen, altY + 16, 0xB0101010);
                g.method_27534(font, class_2561.method_43470(rolsuz),
                        x0 + toplamGen / 2, altY + 6, 0xFF9A9A9A);
                altY += 16;
            }
        } else {
            altY = sutun(g, font, x0, y, kolonGen, Rol.YOK, Dil.t("OYUNCULAR"),
                    String.valueOf(diger.size()), diger, diger.size(), gecen, simdi);
        }

        String sema = cift
                ? "\u2764 " + Dil.t("can") + "   \u2694 " + Dil.t("öldürme") + "   \u2620 " + Dil.t("eleme")
                + "   \u25A6 " + Dil.t("kart")
                : "\u2694 " + Dil.t("öldürme") + "   \u2716 " + Dil.t("ölüm")
                + "   \u25A6 " + Dil.t("kart");
        g.method_27534(font, class_2561.method_43470(sema), x0 + toplamGen / 2, altY + 5, 0xFF6F6F6F);
        return true;
    }

    private static boolean acikti;
    private static long acilis;

    private static int baslik(class_332 g, class_327 f, int x, int y, int gen, TurTablosuPayload v, long simdi) {
        int h = 20;
        g.method_25294(x, y, x + gen, y + h, 0xE8141414);
        g.method_44379(x + 1, y + 1, x + gen - 1, y + h - 1);
        int ofs = (int) ((simdi / 70) % 14);
        for (int sx = -h; sx < gen; sx += 14) {
            for (int sy = 0; sy < h; sy += 2) {
                g.method_25294(x + sx + ofs + sy, y + sy, x + sx + ofs + sy + 1, y + sy + 2, 0x10FFD34D);
            }
        }
        g.method_44380();
        SecimEkrani.cerceve(g, x, y, gen, h, 0xFFB8862B);
        g.method_27535(f, class_2561.method_43470("\u231B " + Dil.t("TUR TABLOSU")).method_27692(Kayit.Bicim.KALIN), x + 7, y + 6, ALTIN);
        String sure = "\u23F1 " + sureYazi(v.sureSaniye());
        int sureX = x + gen - 7 - f.method_27525(class_2561.method_43470(sure));
        g.method_27535(f, class_2561.method_43470(sure), sureX, y + 6, 0xFFE0E0E0);

        String rozet = null;
        int renk = 0;
        switch (v.durum()) {
            case 1 -> {
                rozet = Dil.t("Rol seçimi");
                renk = 0xFF5FD3FF;
            }
            case 2 -> {
                rozet = Dil.t("Avcılar bekliyor: {0} sn", v.bekleSaniye());
                renk = 0xFFFF5555;
            }
            case 3 -> {
                rozet = Dil.t("Tur bitti");
                renk = ALTIN;
            }
            case 4 -> {
                rozet = "\u23F8 " + Dil.t("DURDU");
                renk = 0xFFFFAA33;
            }
            default -> {
            }
        }
        if (rozet != null) {
            int rg = f.method_27525(class_2561.method_43470(rozet)) + 10;
            int rx = sureX - 8 - rg;
            // bekleme sırasında rozet yanıp söner
            int yanip = (v.durum() == 2 && simdi / 500 % 2 == 0) ? 0x60 : 0x38;
            g.method_25294(rx, y + 4, rx + rg, y + h - 4, (yanip << 24) | (renk & 0xFFFFFF));
            SecimEkrani.cerceve(g, rx, y + 4, rg, h - 8, renk);
            g.method_27535(f, class_2561.method_43470(rozet), rx + 5, y + 6, renk);
        }
        return y + h + 4;
    }

    private static int sutun(class_332 g, class_327 f, int x, int y, int gen, Rol rol, String baslik,
            String sag, List<Satir> satirlar, int maxSatir, long gecen, long simdi) {
        int renk = rol == Rol.YOK ? ALTIN : (0xFF000000 | rol.renk);
        int baslikYuk = 14;
        int yukseklik = baslikYuk + Math.max(1, maxSatir) * SATIR + 4;

        g.method_25294(x, y, x + gen, y + yukseklik, 0xE8141414);
        for (int i = 0; i < 6; i++) {
            int a = 0x1A - i * 4;
            int top = y + yukseklik - (i + 1) * (yukseklik / 8);
            g.method_25294(x + 1, Math.max(y + baslikYuk, top), x + gen - 1, top + yukseklik / 8,
                    (a << 24) | (renk & 0xFFFFFF));
        }
        SecimEkrani.cerceve(g, x, y, gen, yukseklik, renk);
        g.method_25294(x + 1, y + 1, x + gen - 1, y + baslikYuk, (0x60 << 24) | (renk & 0xFFFFFF));
        g.method_27535(f, class_2561.method_43470(baslik).method_27692(Kayit.Bicim.KALIN), x + 6, y + 4, renk);
        g.method_27535(f, class_2561.method_43470(sag), x + gen - 6 - f.method_27525(class_2561.method_43470(sag)),
                y + 4, 0xFFD0D0D0);

        String ben = class_310.method_1551().field_1724 != null
                ? class_310.method_1551().field_1724.method_5477().getString() : "";
        int sy = y + baslikYuk + 2;
        if (satirlar.isEmpty()) {
            g.method_27534(f, class_2561.method_43470("—"), x + gen / 2, sy + 5, 0xFF555555);
        }
        for (int i = 0; i < satirlar.size(); i++) {
            long gecikme = i * 40L;
            if (gecen < gecikme) {
                break;
            }
            int kayma = Math.round((1f - Math.min(1f, (gecen - gecikme) / 160f)) * 10f);
            satir(g, f, satirlar.get(i), x + 2 + kayma, sy, gen - 4, renk, satirlar.get(i).ad().equals(ben), simdi);
            sy += SATIR;
        }
        return y + yukseklik;
    }

    private static void satir(class_332 g, class_327 f, Satir s, int x, int y, int gen, int renk, boolean ben, long simdi) {
        int h = SATIR - 2;
        g.method_25294(x, y, x + gen, y + h,
                s.elendi() ? 0x70000000 : ben ? 0x40FFD34D : 0x30FFFFFF);
        if (ben) {
            g.method_25294(x, y, x + 2, y + h, ALTIN);
        }
        yuz(g, s.ad(), x + 5, y + 3, s.elendi());

        // Sağdan sola: istatistikler.
        int sag = x + gen - 4;
        sag = kartSimgesi(g, f, sag, y + 4, s.kart());
        int solKenar;
        if (s.rol() == Rol.KOSUCU) {
            solKenar = s.elendi()
                    ? deger(g, f, sag, y + 4, "\u2620 " + Dil.t("ELENDİ"), 0xFFFF5555)
                    : canlar(g, f, sag, y + 4, s.can(), son.kosucuCan(), simdi);
        } else if (s.rol() == Rol.AVCI) {
            solKenar = deger(g, f, sag, y + 4, "\u2620 " + s.eleme(),
                    s.eleme() > 0 ? 0xFFFF5555 : 0xFF777777);
            solKenar = deger(g, f, solKenar, y + 4, "\u2694 " + s.oldurme(),
                    s.oldurme() > 0 ? ALTIN : 0xFF777777);
        } else {
            solKenar = deger(g, f, sag, y + 4, "\u2716 " + s.olum(), 0xFFB0B0B0);
            solKenar = deger(g, f, solKenar, y + 4, "\u2694 " + s.oldurme(),
                    s.oldurme() > 0 ? ALTIN : 0xFF777777);
        }

        int adX = x + 18;
        String kisa = f.method_27523(s.ad(), Math.max(10, solKenar - adX - 4));
        int adRenk = s.elendi() ? 0xFF6A6A6A : ben ? ALTIN : 0xFFFFFFFF;
        g.method_27535(f, class_2561.method_43470(kisa), adX, y + 4, adRenk);
        if (s.elendi()) {
            int adGen = f.method_27525(class_2561.method_43470(kisa));
            g.method_25294(adX - 1, y + 7, adX + adGen + 1, y + 8, 0xFFB03030);
        }
    }

    private static void yuz(class_332 g, String ad, int x, int y, boolean elendi) {
        class_634 ng = class_310.method_1551().method_1562();
        class_640 bilgi = ng != null ? ng.method_2874(ad) : null;
        if (bilgi != null) {
            class_7532.method_52722(g, bilgi.method_52810(), x, y, 10);
        } else {
            g.method_51448().pushMatrix();
            g.method_51448().translate(x, y);
            g.method_51448().scale(10f / 16f, 10f / 16f);
            g.method_51427(KararHud.ikon("player_head"), 0, 0);
            g.method_51448().popMatrix();
        }
        if (elendi) {
            g.method_25294(x, y, x + 10, y + 10, 0xA0000000);
        }
    }

    private static int deger(class_332 g, class_327 f, int sagKenar, int y, String yazi, int renk) {
        int gen = f.method_27525(class_2561.method_43470(yazi));
        g.method_27535(f, class_2561.method_43470(yazi), sagKenar - gen, y, renk);
        return sagKenar - gen - 7;
    }

    /** Çoksa rakam, azsa kalpler; son can kaldıysa kalpler yanıp söner. */
    private static int canlar(class_332 g, class_327 f, int sagKenar, int y, int can, int maks, long simdi) {
        if (maks > 5) {
            return deger(g, f, sagKenar, y, "\u2764 " + can + "/" + maks, 0xFFFF5555);
        }
        int x = sagKenar;
        boolean yanip = can == 1 && maks > 1;
        for (int i = maks - 1; i >= 0; i--) {
            int renk = i < can
                    ? (yanip && simdi / 400 % 2 == 0 ? 0xFFFF9A9A : 0xFFFF5555)
                    : 0xFF4A4A4A;
            x -= 8;
            g.method_27535(f, class_2561.method_43470("\u2764"), x, y, renk);
        }
        return x - 6;
    }

    /** Elindeki kart sayısı: mini kart simgesi + rakam. */
    private static int kartSimgesi(class_332 g, class_327 f, int sagKenar, int y, int kart) {
        String yazi = String.valueOf(kart);
        int gen = f.method_27525(class_2561.method_43470(yazi));
        g.method_27535(f, class_2561.method_43470(yazi), sagKenar - gen, y, 0xFFE0E0E0);
        int sx = sagKenar - gen - 8;
        // küçük kart: çerçeve + iç + orta işaret
        g.method_25294(sx, y - 1, sx + 6, y + 8, 0xFFB8862B);
        g.method_25294(sx + 1, y, sx + 5, y + 7, 0xFF2A2116);
        g.method_25294(sx + 2, y + 2, sx + 4, y + 5, ALTIN);
        return sx - 7;
    }

    private static List<Satir> satirlar(TurTablosuPayload v) {
        List<Satir> sonuc = new ArrayList<>();
        if (v.satirlar().isEmpty()) {
            return sonuc;
        }
        for (String p : v.satirlar().split("\u0002")) {
            String[] a = p.split("\u0001", -1);
            if (a.length < 8) {
                continue;
            }
            try {
                sonuc.add(new Satir(a[0], Rol.bul(a[1]), Integer.parseInt(a[2]), a[3].equals("1"),
                        Integer.parseInt(a[4]), Integer.parseInt(a[5]), Integer.parseInt(a[6]),
                        Integer.parseInt(a[7])));
            } catch (NumberFormatException ignored) {
            }
        }
        return sonuc;
    }

    private static String sureYazi(int saniye) {
        int saat = saniye / 3600, dk = (saniye % 3600) / 60, sn = saniye % 60;
        return saat > 0 ? String.format("%d:%02d:%02d", saat, dk, sn) : String.format("%d:%02d", dk, sn);
    }
}
