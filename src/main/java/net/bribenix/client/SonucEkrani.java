package net.bribenix.client;

import java.util.ArrayList;
import java.util.List;

import net.bribenix.Dil;
import net.bribenix.ag.ManhuntSonucPayload;
import net.bribenix.karar.Karar;
import net.bribenix.karar.Kararlar;
import net.bribenix.karar.Kayit;
import net.bribenix.karar.Rol;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_437;

/**
 * Round results screen: the winning team is announced with confetti, a podium of player
 * cards is shown around the MVP when there is room, and a table lists every player's results.
 */
public class SonucEkrani extends class_437 {
    private final Rol kazanan;
    private final int sure;
    private record Satir(String ad, Rol rol, int kart, int kader, float hasar, int oldurme, int olum, String favori) {}
    private final List<Satir> satirlar = new ArrayList<>();
    private final long acilis = System.currentTimeMillis();
    private String mvp = "";
    private int tabloGen, tabloX, tabloY;
    private static final int KART_Y = 64, KART_GEN = 74, KART_YUK = 96, MVP_GEN = 92, MVP_YUK = 118;
    private boolean podyumVar;

    public SonucEkrani(ManhuntSonucPayload p) {
        super(class_2561.method_43470(Dil.t("Manhunt Sonucu")));
        this.kazanan = Rol.bul(p.kazanan());
        this.sure = p.sureSaniye();
        if (!p.satirlar().isEmpty()) for (String s : p.satirlar().split("\u0002")) {
            String[] a = s.split("\u0001", -1);
            if (a.length >= 8) try {
                satirlar.add(new Satir(a[0], Rol.bul(a[1]), Integer.parseInt(a[2]), Integer.parseInt(a[3]),
                        Integer.parseInt(a[4]) / 10f, Integer.parseInt(a[5]), Integer.parseInt(a[6]), a[7]));
            } catch (NumberFormatException ignored) {}
        }
        float enIyi = 0;
        for (Satir x : satirlar) {
            float skor = x.hasar() + x.oldurme() * 10;
            if (skor > enIyi) { enIyi = skor; mvp = x.ad(); }
        }
    }

    @Override protected void method_25426() {
        tabloGen = Math.min(this.field_22789 - 20, 470);
        tabloX = (this.field_22789 - tabloGen) / 2;
        podyumVar = !satirlar.isEmpty() && this.field_22790 >= 250;
        tabloY = podyumVar ? 198 : 78;
        int altY = Math.min(this.field_22790 - 28, tabloY + 22 + satirlar.size() * 16 + 14);
        if (BribeNixClient.sonAyar != null && BribeNixClient.sonAyar.yetkili()) {
            this.method_37063(class_4185.method_46430(class_2561.method_43470(Dil.t("Yeni tur başlat")).method_54663(0xFFD34D), b -> {
                BribeNixClient.ayarGonder("baslat", "");
                this.method_25419();
            }).method_46434(this.field_22789 / 2 - 125, altY, 120, 20).method_46431());
            this.method_37063(class_4185.method_46430(class_2561.method_43470(Dil.t("Kapat")), b -> this.method_25419())
                    .method_46434(this.field_22789 / 2 + 5, altY, 120, 20).method_46431());
        } else {
            this.method_37063(class_4185.method_46430(class_2561.method_43470(Dil.t("Kapat")), b -> this.method_25419())
                    .method_46434(this.field_22789 / 2 - 60, altY, 120, 20).method_46431());
        }
    }

    @Override public void method_25420(class_332 g, int mx, int my, float dt) {
        super.method_25420(g, mx, my, dt);
        long gecen = System.currentTimeMillis() - acilis;
        int renk = 0xFF000000 | kazanan.renk;

        konfeti(g, gecen);
        // Winner announcement: shrinks in from large, then pulses slightly
        float olcek = gecen < 400 ? 2.5f + 1.5f * (1f - gecen / 400f) : 2.5f + 0.08f * (float) Math.sin(gecen / 300.0);
        String baslik = kazanan == Rol.KOSUCU ? Dil.t("KOŞUCULAR KAZANDI!") : Dil.t("AVCILAR KAZANDI!");
        g.method_51448().pushMatrix();
        g.method_51448().translate(this.field_22789 / 2f, 28);
        g.method_51448().scale(olcek, olcek);
        g.method_27534(this.field_22793, class_2561.method_43470(baslik).method_27692(Kayit.Bicim.KALIN), 0, -4, renk);
        g.method_51448().popMatrix();
        g.method_27534(this.field_22793, class_2561.method_43470(Dil.t("Tur süresi: {0}", sureYazi(sure))),
                this.field_22789 / 2, 52, 0xFFBFBFBF);

        if (podyumVar) podyumCiz(g, gecen);

        int[] kx = sutunlar();
        int ty = tabloY;
        g.method_25294(tabloX, ty - 4, tabloX + tabloGen, ty + 12, 0xC0000000);
        SecimEkrani.cerceve(g, tabloX, ty - 4, tabloGen, 16, renk);
        String[] basliklar = {Dil.t("Oyuncu"), Dil.t("Kart"), Dil.t("Kader"), Dil.t("Hasar"), Dil.t("Öldürme"), Dil.t("Ölüm"), Dil.t("Favori kart")};
        for (int i = 0; i < basliklar.length; i++) g.method_27535(this.field_22793, class_2561.method_43470(basliklar[i]).method_27692(Kayit.Bicim.KALIN), kx[i], ty, 0xFFFFD34D);
        ty += 18;

        for (int i = 0; i < satirlar.size(); i++) {
            Satir s = satirlar.get(i);
            if (ty + 12 > this.field_22790 - 32) break;
            // Team members appear one by one, sliding in from the right
            long giris = 300 + i * 120L;
            if (gecen < giris) break;
            int kayma = Math.round((1f - Math.min(1f, (gecen - giris) / 250f)) * 30f);
            boolean kaz = s.rol() == kazanan;
            g.method_25294(tabloX, ty - 3, tabloX + tabloGen, ty + 12, kaz ? (0x40000000 | kazanan.renk) : 0x90000000);
            int sRenk = 0xFF000000 | s.rol().renk;
            String ad = (kaz ? "♛ " : "") + s.ad() + (s.ad().equals(mvp) ? " ★" : "");
            g.method_27535(this.field_22793, class_2561.method_43470(ad), kx[0] + kayma, ty, sRenk);
            g.method_27535(this.field_22793, class_2561.method_43470(String.valueOf(s.kart())), kx[1] + kayma, ty, 0xFFFFFFFF);
            g.method_27535(this.field_22793, class_2561.method_43470(String.valueOf(s.kader())), kx[2] + kayma, ty, 0xFFB0B0B0);
            g.method_27535(this.field_22793, class_2561.method_43470(String.format("%.1f", s.hasar())), kx[3] + kayma, ty, 0xFFFF8A8A);
            g.method_27535(this.field_22793, class_2561.method_43470(String.valueOf(s.oldurme())), kx[4] + kayma, ty, 0xFFFFD34D);
            g.method_27535(this.field_22793, class_2561.method_43470(String.valueOf(s.olum())), kx[5] + kayma, ty, 0xFFB0B0B0);
            Karar k = Kararlar.bul(s.favori());
            if (k != null) {
                String isim = this.field_22793.method_27523(Dil.t(k.baslik), tabloX + tabloGen - kx[6] - 4);
                g.method_27535(this.field_22793, class_2561.method_43470(isim), kx[6] + kayma, ty, 0xFF000000 | k.nadirlik.renk);
            } else {
                g.method_27535(this.field_22793, class_2561.method_43470("-"), kx[6] + kayma, ty, 0xFF777777);
            }
            ty += 16;
        }
        // MVP summary line, only when there's no podium
        if (!podyumVar && !mvp.isEmpty() && gecen > 300 + satirlar.size() * 120L)
            g.method_27534(this.field_22793, class_2561.method_43470("★ " + Dil.t("MVP: {0}", mvp)).method_27692(Kayit.Bicim.KALIN),
                    this.field_22789 / 2, ty + 2, 0xFFFFD34D);
    }

    /** Winner team's members fanning out from the MVP in the center, with subtle motion effects. */
    private void podyumCiz(class_332 g, long gecen) {
        Satir mvpS = null;
        List<Satir> yan = new ArrayList<>();
        for (Satir s : satirlar) {
            if (s.ad().equals(mvp) && mvpS == null) mvpS = s;
            else if (s.rol() == kazanan && yan.size() < 4) yan.add(s);
        }
        // MVP in the middle, others alternating on either side from closest to farthest
        List<Satir> sol = new ArrayList<>(), sag = new ArrayList<>();
        for (int t = 0; t < yan.size(); t++) (t % 2 == 0 ? sol : sag).add(yan.get(t));

        int aralik = 8;
        int toplam = (sol.size() + sag.size()) * (KART_GEN + aralik) + (mvpS != null ? MVP_GEN : -aralik);
        int x = this.field_22789 / 2 - toplam / 2;
        int sira = 0;
        for (int t = sol.size() - 1; t >= 0; t--) {
            oyuncuKarti(g, sol.get(t), x, KART_Y + 22, KART_GEN, KART_YUK, false, gecen, 250 + sira * 130L, sira);
            x += KART_GEN + aralik; sira++;
        }
        if (mvpS != null) {
            oyuncuKarti(g, mvpS, x, KART_Y, MVP_GEN, MVP_YUK, true, gecen, 250 + (yan.size() + 1) * 130L, sira);
            x += MVP_GEN + aralik; sira++;
        }
        for (Satir s : sag) {
            oyuncuKarti(g, s, x, KART_Y + 22, KART_GEN, KART_YUK, false, gecen, 250 + sira * 130L, sira);
            x += KART_GEN + aralik; sira++;
        }
    }

    /** A single (or MVP) player card: zooming at the entry moment, subtle pulse thereafter, scanlines, and border pulsing for the MVP. */
    private void oyuncuKarti(class_332 g, Satir s, int x, int y, int w, int h, boolean mvpMi, long gecen, long bas, int sira) {
        if (gecen < bas) return;
        float u = Math.min(1f, (gecen - bas) / 300f);
        float olcek = mvpMi ? (u < 1f ? 0.4f + 0.75f * u : 1f + 0.02f * (float) Math.sin(gecen / 260.0))
                : 0.6f + 0.4f * u;
        // Short overshoot after the MVP card's entry that settles back to normal size
        if (mvpMi && u >= 1f && gecen - bas < 450) {
            olcek = 1.15f - 0.15f * ((gecen - bas - 300) / 150f);
        }
        int renk = 0xFF000000 | s.rol().renk;
        int cerceve = mvpMi ? SecimEkrani.karistir(0xFFFFB23F, 0xFFFFF2B0, (Math.sin(gecen / 180.0) + 1) / 2) : renk;

        g.method_51448().pushMatrix();
        g.method_51448().translate(x + w / 2f, y + h / 2f);
        g.method_51448().scale(olcek, olcek);
        g.method_51448().translate(-(x + w / 2f), -(y + h / 2f));
        if (mvpMi) {
            SecimEkrani.cerceve(g, x - 2, y - 2, w + 4, h + 4, 0x90FFD34D);
            SecimEkrani.cerceve(g, x - 4, y - 4, w + 8, h + 8, 0x40FFD34D);
        }
        g.method_25294(x, y, x + w, y + h, 0xE8141414);
        g.method_44379(x + 1, y + 1, x + w - 1, y + h - 1);
        // Animated diagonal scanlines
        int kay = (int) ((gecen / 70) % 14);
        for (int dx = -h; dx < w; dx += 14)
            for (int dy = 0; dy < h; dy += 2)
                g.method_25294(x + dx + kay + dy, y + dy, x + dx + kay + dy + 1, y + dy + 2, 0x14000000 | (renk & 0xFFFFFF));
        // MVP shine (passing light)
        if (mvpMi) {
            int pozX = x - h + Math.round((gecen + 300L) % 2600L / 2600f * (w + h * 2));
            for (int dy = 0; dy < h; dy += 2)
                g.method_25294(pozX + dy, y + dy, pozX + dy + 7, y + dy + 2, 0x34FFFFFF);
        }
        g.method_44380();
        SecimEkrani.cerceve(g, x, y, w, h, cerceve);

        g.method_25294(x + 1, y + 1, x + w - 1, y + 12, 0x60000000 | (renk & 0xFFFFFF));
        g.method_27534(this.field_22793, class_2561.method_43470(Dil.t(s.rol().ad)).method_27692(Kayit.Bicim.KALIN), x + w / 2, y + 3, renk);

        // Player head
        int by = y + 16;
        float hOlcek = mvpMi ? 2f : 1.5f;
        g.method_51448().pushMatrix();
        g.method_51448().translate(x + w / 2f, by + 8 * hOlcek);
        g.method_51448().scale(hOlcek, hOlcek);
        g.method_51427(KararHud.ikon("player_head"), -8, -8);
        g.method_51448().popMatrix();
        by += Math.round(16 * hOlcek) + 3;
        String ad = this.field_22793.method_27523(s.ad(), w - 6);
        g.method_27534(this.field_22793, class_2561.method_43470(ad).method_27692(Kayit.Bicim.KALIN), x + w / 2, by, 0xFFFFFFFF);
        by += 12;
        g.method_27534(this.field_22793, class_2561.method_43470("⚔ " + s.oldurme() + "  ❤ " + String.format("%.0f", s.hasar())),
                x + w / 2, by, 0xFFFFD34D);
        by += 10;
        Karar k = Kararlar.bul(s.favori());
        if (k != null && by + 9 < y + h - (mvpMi ? 14 : 2)) {
            String isim = this.field_22793.method_27523(Dil.t(k.baslik), w - 6);
            g.method_27534(this.field_22793, class_2561.method_43470(isim), x + w / 2, by, 0xFF000000 | k.nadirlik.renk);
        }
        if (mvpMi) {
            // MVP badge along the card's bottom edge
            g.method_25294(x + 1, y + h - 13, x + w - 1, y + h - 1, 0xC05A4513);
            g.method_27534(this.field_22793, class_2561.method_43470("♛ MVP").method_27692(Kayit.Bicim.KALIN),
                    x + w / 2, y + h - 11, 0xFFFFD34D);
        }
        g.method_51448().popMatrix();
    }

    /** Column start positions for the table. */
    private int[] sutunlar() {
        double[] oran = {0.0, 0.30, 0.38, 0.47, 0.57, 0.68, 0.76};
        int[] sonuc = new int[oran.length];
        for (int i = 0; i < oran.length; i++) sonuc[i] = tabloX + 6 + (int) Math.round((tabloGen - 12) * oran[i]);
        return sonuc;
    }

    /** Falling confetti: short colored rectangles that sway down from the top while the animation lasts. */
    private void konfeti(class_332 g, long gecen) {
        if (gecen > 6000) return;
        int[] tonlar = {0xFF000000 | kazanan.renk, 0xFFFFD34D, 0xFFFFFFFF, 0xFF6BE36B, 0xFF5FD3FF};
        for (int i = 0; i < 60; i++) {
            long tohum = i * 7919L;
            int cx = (int) (tohum * 31 % 1000 / 1000.0 * this.field_22789);
            double cy = -10 + gecen / 1000.0 * (40 + tohum % 70) - tohum % 120;
            if (cy < -6 || cy > this.field_22790) continue;
            int kx = cx + (int) (Math.sin(gecen / 250.0 + i) * 6);
            g.method_25294(kx, (int) cy, kx + 3, (int) cy + 4, tonlar[i % tonlar.length]);
        }
    }

    private static String sureYazi(int s) {
        int sa = s / 3600, d = s % 3600 / 60, sn = s % 60;
        return sa > 0 ? String.format("%d:%02d:%02d", sa, d, sn) : String.format("%d:%02d", d, sn);
    }

    @Override public boolean method_25421() { return false; }

    /** Opens the screen unless a decision screen is open. */
    static void ac(class_310 client, ManhuntSonucPayload p) {
        if (client.field_1755 instanceof SecimEkrani) return;
        client.method_1507(new SonucEkrani(p));
    }

    @Override
    public void method_25394(class_332 g, int mx, int my, float dt) {
        super.method_25394(g, mx, my, dt);
        KartStil.ciz(g, this.field_22793, this.method_25396());
    }

}
