/*
 * Draws one task card: a header tinted with the role color, a band of task icons drifting down
 * inside the card, a framed showcase icon that bobs gently, wrapped task text, an optional
 * duration line and an optional closed overlay. ikon turns a task type and target into a single
 * icon id, which both the drifting band and the showcase use, while rolRenk and rolKoyu give the
 * light and dark role colors used for the frames and the header. All motion comes only from the
 * zaman argument and the card's indeks, so ciz keeps no state between calls and cards with
 * different indexes move out of step.
 */
package net.bribenix.client;

import java.util.List;

import net.bribenix.Dil;
import net.bribenix.karar.GorevMetni;
import net.bribenix.karar.Kayit;
import net.bribenix.karar.Rol;
import net.minecraft.class_2561;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_5481;

/**
 * Gorev karti: baslik rol rengini tasir, kartin icinde gorev ikonlari akar,
 * ortada bir sergi kutusunda gorev ikonu, altinda gorev metni, varsa en altta
 * gorev suresi yer alir.
 */
public final class GorevKarti {
    /**
     * Outer frame color of an unselected card, and the accent color for any role other than KOSUCU
     * or AVCI.
     */
    private static final int ALTIN = 0xFFD9A93F;

    private GorevKarti() {
    }

    /** Bir gorevi temsil eden ikon kimligi. */
    public static String ikon(String tip, String hedef) {
        // Unknown types fall back to "paper". TOPLA uses the target itself as the icon id except
        // for the "#log" tag, and OLDUR appends "_spawn_egg" to the target. hedef must not be null
        // for TOPLA or BOYUT, because equals is called on it there.
        return switch (tip) {
            case "TOPLA" -> hedef.equals("#log") ? "oak_log" : hedef;
            case "OLDUR" -> hedef + "_spawn_egg";
            case "MESAFE" -> "leather_boots";
            case "BOYUT" -> hedef.equals("the_end") ? "end_stone" : "netherrack";
            case "HASARSIZ" -> "shield";
            case "RAKIBE_VUR" -> "iron_sword";
            case "RAKIP_OLDUR" -> "player_head";
            case "YAKLAS" -> "compass";
            case "TICARET" -> "emerald";
            case "BUYU" -> "enchanted_book";
            case "KOY" -> "bell";
            case "GECE" -> "red_bed";
            case "EVCIL" -> "bone";
            default -> "paper";
        };
    }

    static int rolRenk(Rol rol) {
        // Opaque ARGB colors; Rol.YOK and every role other than KOSUCU and AVCI get gold.
        return rol == Rol.KOSUCU ? 0xFF6BE36B : rol == Rol.AVCI ? 0xFFFF5555 : ALTIN;
    }

    private static int rolKoyu(Rol rol) {
        return rol == Rol.KOSUCU ? 0xFF1F6B2A : rol == Rol.AVCI ? 0xFF7A1F1F : 0xFF5A4513;
    }

    static String rolAd(Rol rol) {
        // A card with no role is labelled with the translated "HERKES"; any other role shows its
        // own ad, translated through Dil.t.
        return rol == Rol.YOK ? Dil.t("HERKES") : Dil.t(rol.ad);
    }

    /**
     * secili makes the body brighter, doubles the icon speed roughly and switches the outer frame
     * to the role color. sureSn of zero or less hides the duration line. sayi only feeds the task
     * text.
     */
    public static void ciz(class_332 gfx, class_327 font, String tip, String hedef, int sayi,
                           Rol rol, int sureSn, int x, int y, int genislik, int yukseklik,
                           long zaman, boolean secili, boolean kapali, int indeks) {
        int rolRenk = rolRenk(rol);
        int rolKoyu = rolKoyu(rol);
        String ikonAdi = ikon(tip, hedef);

        // Govde
        gfx.method_25294(x, y, x + genislik, y + yukseklik, secili ? 0xF0242424 : 0xE0141414);

        // Gorev ikonlari kartin ici boyunca asagi akar.
        int baslikYukseklik = 13;
        // The inner area starts one pixel below the separator line drawn at y+13 and ends one
        // pixel above the bottom edge.
        int icUst = y + baslikYukseklik + 1;
        int icAlt = y + yukseklik - 1;
        // Limits drawing to the inner area until method_44380 below, so icons that scroll past
        // either edge are cut off.
        gfx.method_44379(x + 1, icUst, x + genislik - 1, icAlt);
        // About one icon for every 22 pixels of width, with at least 3. A 110-wide card gets 5,
        // and any card narrower than 88 gets 3.
        int ikonSayisi = Math.max(3, genislik / 22);
        float hiz = secili ? 34f : 18f;          // secili kartta ikonlar daha hizli akar
        // The vertical travel period. Each icon starts 14 pixels above the inner top and wraps 2
        // pixels below icAlt. With yukseklik 120 the inner height is 105, so aralik is 121.
        int aralik = (icAlt - icUst) + 16;
        for (int k = 0; k < ikonSayisi; k++) {
            // Icons sit in equal columns across genislik-8. For genislik 110 and k 0: 0.5*102/5 =
            // 10.2, cast to 10, so ikonX = x+4+10-6 = x+8.
            int ikonX = x + 4 + (int) ((k + 0.5f) * (genislik - 8) / ikonSayisi) - 6;
            // Her ikonun baslangic konumu farkli olsun (eszamanli degil).
            double yer = ((zaman / 1000.0) * hiz)
                    + ((indeks * 37 + k * 53) % 100) / 100f * aralik;
            // yer moves hiz pixels per second and adds a phase of ((indeks*37 + k*53) % 100)/100
            // of a period. For indeks 1 and k 2 that is 143 % 100 = 43, so the icon starts
            // 0.43*aralik further down. The modulo wraps the result into one period.
            float kayma = (float) (yer % aralik);
            // Hafif yanal salinim.
            float salinim = (float) Math.sin(zaman / 700.0 + k * 1.7 + indeks) * 2f;
            // Push and pop keep each icon's translate, tilt of up to ±0.25 and 0.75 scale from
            // leaking into later drawing.
            gfx.method_51448().pushMatrix();
            gfx.method_51448().translate(ikonX + salinim, (icUst - 14) + kayma);
            gfx.method_51448().rotate((float) Math.sin(zaman / 900.0 + k) * 0.25f);
            gfx.method_51448().scale(0.75f, 0.75f);
            gfx.method_51427(KararHud.ikon(ikonAdi), -8, -8);
            gfx.method_51448().popMatrix();
        }
        // A translucent dark layer drawn over the icons, still inside the clip, dims them under
        // the frames and text.
        gfx.method_25294(x + 1, icUst, x + genislik - 1, icAlt, 0xA0101010);
        gfx.method_44380();

        // Cerceveler: dis altin/secim, ic rol rengi, baslikta koyu rol rengi dolgusu ve ayirici cizgi.
        SecimEkrani.cerceve(gfx, x, y, genislik, yukseklik, secili ? rolRenk : ALTIN);
        // The inner frame is inset 3 pixels and carries the role color at alpha 0x60.
        SecimEkrani.cerceve(gfx, x + 3, y + 3, genislik - 6, yukseklik - 6, 0x60000000 | (rolRenk & 0x00FFFFFF));
        gfx.method_25294(x + 1, y + 1, x + genislik - 1, y + baslikYukseklik, 0xC0000000 | (rolKoyu & 0x00FFFFFF));
        gfx.method_25294(x + 1, y + baslikYukseklik, x + genislik - 1, y + baslikYukseklik + 1, rolRenk);
        gfx.method_27534(font, class_2561.method_43470(rolAd(rol)).method_27692(Kayit.Bicim.KALIN),
                x + genislik / 2, y + 3, rolRenk);

        // Sergi kutusu: koyu taban, cerceve ve hafifce ziplayan ikon.
        int ikonBoyut = Math.min(34, genislik - 20);
        int merkezX = x + genislik / 2;
        int ikonY = y + baslikYukseklik + 6;
        gfx.method_25294(merkezX - ikonBoyut / 2, ikonY, merkezX + ikonBoyut / 2, ikonY + ikonBoyut, 0xB0000000);
        SecimEkrani.cerceve(gfx, merkezX - ikonBoyut / 2, ikonY, ikonBoyut, ikonBoyut, 0x90000000 | (rolRenk & 0x00FFFFFF));
        float ziplama = (float) Math.sin(zaman / 500.0 + indeks) * 1.5f;
        // Scaling by ikonBoyut/18 lets a 16-pixel icon fill slightly less than the box: at 34 the
        // scale is about 1.89, giving roughly 30 pixels.
        float olcek = ikonBoyut / 18f;
        gfx.method_51448().pushMatrix();
        gfx.method_51448().translate(merkezX, ikonY + ikonBoyut / 2f + ziplama);
        gfx.method_51448().scale(olcek, olcek);
        gfx.method_51427(KararHud.ikon(ikonAdi), -8, -8);
        gfx.method_51448().popMatrix();

        // Gorev metni, sigdigi kadar satir.
        int satirY = ikonY + ikonBoyut + 5;
        List<class_5481> satirlar = font.method_1728(
                GorevMetni.metin(Dil.istemci, tip, hedef, sayi), genislik - 10);
        // Reserves 14 pixels at the bottom for the duration line, or 4 when there is none. Lines
        // that would cross this limit are dropped without an ellipsis.
        int sinir = y + yukseklik - (sureSn > 0 ? 14 : 4);
        for (class_5481 satir : satirlar) {
            if (satirY + 9 > sinir) break;
            gfx.method_35720(font, satir, merkezX - font.method_30880(satir) / 2, satirY, 0xFFFFFFFF);
            satirY += 10;
        }

        // Gorev suresi altta.
        if (sureSn > 0) {
            // Minutes are rounded and never shown as less than 1. For example, 90 s becomes 1.5,
            // which rounds to 2, and 20 s rounds to 0, which is shown as 1.
            gfx.method_27534(font, class_2561.method_43470("\u231b ~" + Dil.t("{0} dk",
                    Math.max(1, Math.round(sureSn / 60f)))), merkezX, y + yukseklik - 11, 0xFFBFBFBF);
        }

        // Kapali kart ortusu.
        if (kapali) {
            // Drawn last, so it covers everything inside the 1-pixel border, the header included.
            gfx.method_25294(x + 1, y + 1, x + genislik - 1, y + yukseklik - 1, 0xB0000000);
            gfx.method_51448().pushMatrix();
            // The label is scaled 1.5× and centered on the card's middle.
            gfx.method_51448().translate(merkezX, y + yukseklik / 2f - 6);
            gfx.method_51448().scale(1.5f, 1.5f);
            gfx.method_27534(font, class_2561.method_43470("\u2716 " + Dil.t("KAPALI")).method_27692(Kayit.Bicim.KALIN), 0, 0, 0xFFFF5555);
            gfx.method_51448().popMatrix();
        }
    }
}
