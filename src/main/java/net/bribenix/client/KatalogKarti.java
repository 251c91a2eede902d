/*
 * Draws one catalog card in a single static call, layering it from back to front. The layers are
 * an optional outer glow, the background and theme pattern, a diagonal shine for the top rarities,
 * the border, the rarity strip, the wrapped title, the icon or PASİF text, the bottom badges and
 * the KAPALI veil. The colour comes from the rarity and is animated by zaman for MITIK and
 * EFSANEVI, with indeks shifting the phase so neighbouring cards do not pulse in step.
 */
package net.bribenix.client;

import java.util.List;

import net.bribenix.Dil;
import net.bribenix.karar.Karar;
import net.bribenix.karar.Kayit;
import net.bribenix.karar.Nadirlik;
import net.bribenix.karar.Rol;
import net.minecraft.class_2561;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_5481;

/**
 * Katalogdaki karar kartını çizer: nadirliğe göre renkli çerçeve ve parıltı,
 * nadirlik şeridi, ortalı başlık, yetenek ikonu (ya da PASİF yazısı), rol
 * etiketi, evrim/sayı rozeti ve gerekirse KAPALI damgası.
 */
public final class KatalogKarti {

    private KatalogKarti() {}

    public static void ciz(class_332 grafik, class_327 yazi, Karar karar, int sayi,
            int x, int y, int genislik, int yukseklik, long zaman, boolean vurgu,
            boolean secili, boolean kapali, int indeks) {

        // MITIK cycles through gokkusagi with a per-card phase of indeks*30, while other rarities
        // take their fixed colour with the alpha forced to opaque.
        int renk = karar.nadirlik == Nadirlik.MITIK
                ? SecimEkrani.gokkusagi(zaman, indeks * 30)
                : 0xFF000000 | karar.nadirlik.renk;
        if (karar.nadirlik == Nadirlik.EFSANEVI) {
            // EFSANEVI blends two golds by (sin(zaman/180+indeks)+1)/2, which always stays in
            // 0..1; when the sine is 0 the factor is 0.5, giving the midpoint colour.
            renk = SecimEkrani.karistir(0xFFFFB23F, 0xFFFFF2B0,
                    (Math.sin(zaman / 180.0 + indeks) + 1.0) / 2.0);
        }

        // --- dış parıltı halkası (secili/vurgu/üst nadirlik) ---
        if (secili || vurgu || karar.nadirlik.ordinal() >= Nadirlik.EFSANEVI.ordinal()) {
            // The value 160, 112 or 64 becomes the top alpha byte, so a hovered but unselected
            // card gets 0x70 over the rarity's RGB.
            int saydamlik = secili ? 160 : vurgu ? 112 : 64;
            SecimEkrani.cerceve(grafik, x - 1, y - 1, genislik + 2, yukseklik + 2,
                    (saydamlik << 24) | (renk & 0xFFFFFF));
        }

        // --- zemin + üstünde tematik desen ---
        grafik.method_25294(x, y, x + genislik, y + yukseklik, vurgu ? 0xF0242424 : 0xE0141414);
        KartTemasi.ciz(grafik, karar, x, y, genislik, yukseklik, zaman, indeks * 7 + 3);

        // --- çapraz pırıltı süpürmesi (Efsanevi/Mistik) ---
        if (karar.nadirlik.ordinal() >= Nadirlik.EFSANEVI.ordinal()) {
            long periyot = 3200L;
            // The stripe travels from x-yukseklik to x+genislik+yukseklik, so it enters and leaves
            // the card fully; with genislik 80, yukseklik 100 and phase 1600 of 3200, it starts at
            // x-100+140 = x+40.
            int pariltiX = x - yukseklik + Math.round(((zaman + indeks * 410L) % periyot)
                    / (float) periyot * (genislik + yukseklik * 2));
            grafik.method_44379(x + 1, y + 1, x + genislik - 1, y + yukseklik - 1);
            // Each 2px row shifts right by k, which builds a 45-degree band 6px wide.
            for (int k = 0; k < yukseklik; k += 2) {
                grafik.method_25294(pariltiX + k, y + k, pariltiX + k + 6, y + k + 2, 0x30FFFFFF);
            }
            grafik.method_44380();
        }

        // This is drawn after the shine so the border stays on top, and white marks the selected
        // card.
        SecimEkrani.cerceve(grafik, x, y, genislik, yukseklik, secili ? 0xFFFFFFFF : renk);

        // --- üst nadirlik şeridi (yarı saydam) + ortalı nadirlik etiketi ---
        grafik.method_25294(x + 1, y + 1, x + genislik - 1, y + 11, (renk & 0xFFFFFF) | 0x50000000);
        // Each push/pop pair keeps its translate and scale from affecting later draws.
        grafik.method_51448().pushMatrix();
        grafik.method_51448().translate(x + genislik / 2f, y + 3);
        grafik.method_51448().scale(0.75F, 0.75F);
        grafik.method_27534(yazi, class_2561.method_43470(Dil.t(karar.nadirlik.ad)).method_27692(Kayit.Bicim.KALIN),
                0, 0, renk);
        grafik.method_51448().popMatrix();

        // --- ortalanmış başlık, en fazla 3 satır ---
        int yaziRengi = 0xFF000000 | karar.renk(sayi);
        List<class_5481> satirlar = yazi.method_1728(
                class_2561.method_43470(Dil.t(karar.baslik(sayi))).method_27692(Kayit.Bicim.KALIN), genislik - 6);
        int baslikY = y + 15;
        // The title wraps to genislik-6, and only the first three lines are drawn, 10px apart from
        // y+15, each centred by half its own width.
        for (int s = 0; s < Math.min(3, satirlar.size()); s++) {
            class_5481 satir = satirlar.get(s);
            grafik.method_35720(yazi, satir,
                    x + genislik / 2 - yazi.method_30880(satir) / 2, baslikY, yaziRengi);
            baslikY += 10;
        }

        int ortaX = x + genislik / 2;
        // The 26px icon panel ends 18px above the bottom edge, which leaves room for the row at
        // altY.
        int ikonY = y + yukseklik - 44;

        // --- yetenek ikonu: çerçeveli kare panel + 1.3x büyütülmüş ikon ---
        if (karar.yetenek != null) {
            // arkada yarı saydam koyu kare + çerçeve
            grafik.method_25294(ortaX - 13, ikonY, ortaX + 13, ikonY + 26, 0xA0000000);
            SecimEkrani.cerceve(grafik, ortaX - 13, ikonY, 26, 26, 0x905FD3FF);
            // vurguda hafif sarsınım (y ekseninde 1.5px)
            float sarsinim = vurgu ? (float) Math.sin(zaman / 150.0) * 1.5F : 0F;
            grafik.method_51448().pushMatrix();
            grafik.method_51448().translate(ortaX, ikonY + 13 + sarsinim);
            grafik.method_51448().scale(1.3F, 1.3F);
            // Drawing at -8,-8 after translating to the panel centre centres a 16px icon, and at
            // 1.3x it spans about 21px of the 26px panel.
            grafik.method_51427(KararHud.ikon(karar.yetenek.ikon), -8, -8);
            grafik.method_51448().popMatrix();
        } else {
            grafik.method_51448().pushMatrix();
            grafik.method_51448().translate(ortaX, ikonY + 10);
            grafik.method_51448().scale(0.75F, 0.75F);
            grafik.method_27534(yazi, class_2561.method_43470(Dil.t("PAS\u0130F")), 0, 0, 0xFF9A9AA6);
            grafik.method_51448().popMatrix();
        }

        int altY = y + yukseklik - 11;

        // --- rol etiketi (sol, alt blok) ---
        if (karar.rol != Rol.YOK) {
            grafik.method_51448().pushMatrix();
            grafik.method_51448().translate(x + 4, altY + 1);
            grafik.method_51448().scale(0.75F, 0.75F);
            grafik.method_27535(yazi, class_2561.method_43470(Dil.t(karar.rol.ad)).method_27692(Kayit.Bicim.KALIN),
                    0, 0, 0xFF000000 | karar.rol.renk);
            grafik.method_51448().popMatrix();
        }

        // --- evrim rozeti + ✔ miktarı (sağ, alt blok) ---
        String ekSimge = (karar.evrimVar() ? "\u2726" : "") + (sayi > 0 ? " \u2714" + (sayi > 1 ? "x" + sayi : "") : "");
        if (!ekSimge.isEmpty()) {
            String etiket = ekSimge.trim();
            // The badge is right-aligned 4px from the edge and is gold when sayi > 0, otherwise
            // the evolution colour.
            grafik.method_27535(yazi, class_2561.method_43470(etiket),
                    x + genislik - 4 - yazi.method_27525(class_2561.method_43470(etiket)), altY,
                    sayi > 0 ? 0xFFFFD34D : KartMetni.EVRIM_RENK);
        }

        // --- KAPALI damgası ---
        if (kapali) {
            // This is drawn last so the dark veil covers every earlier layer before the red stamp
            // is centred on it.
            grafik.method_25294(x + 1, y + 1, x + genislik - 1, y + yukseklik - 1, 0xB8000000);
            grafik.method_27534(yazi, class_2561.method_43470("\u2716 " + Dil.t("KAPALI"))
                    .method_27692(Kayit.Bicim.KALIN), ortaX, y + yukseklik / 2 - 4, 0xFFFF5555);
        }
    }
}
