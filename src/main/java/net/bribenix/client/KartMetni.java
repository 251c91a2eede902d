/*
 * Builds the texts shown for a card (Karar): a type label, a list of coloured description lines
 * and a tooltip string, each passed through Dil.t for translation. satirlar calls evrimSatiri
 * first so any evolution line comes first, and ipucu joins the title, rarity, tur and every
 * satirlar line with newlines. The int constants are ARGB colours attached to each Satir.
 */
package net.bribenix.client;

import java.util.ArrayList;
import java.util.List;

import net.bribenix.Dil;
import net.bribenix.karar.EfektAdlari;
import net.bribenix.karar.Karar;
import net.bribenix.karar.Rol;

/**
 * Kartın türü, açıklama satırları ve ipucu metni.
 */
public final class KartMetni {
    public static final int YETENEK_RENK = 0xFF5FD3FF;
    public static final int YETENEK_SOLUK = 0xFF9FD8EA;
    public static final int ARTI_RENK = 0xFF7CFC9A;
    public static final int EKSI_RENK = 0xFFFF7A7A;
    public static final int BILGI_RENK = 0xFFBFBFBF;
    public static final int EVRIM_RENK = 0xFFE08CFF;

    /** Renkli tek metin satırı. */
    public record Satir(String yazi, int renk) {}

    private KartMetni() {
    }

    public static String tur(Karar karar) {
        String tur = Dil.t(karar.yetenek != null ? "Yetenek kartı" : "Pasif kart");
        if (karar.rol != Rol.YOK) {
            tur += " • " + Dil.t(karar.rol.ad);
        }
        return tur;
    }

    /**
     * Returns null when the card has no evolution. Otherwise adet is checked against a fixed
     * threshold of 3: 3 or more gives the evolved line, and e.g. adet 1 gives a "1/3" progress
     * line. A negative adet shows as 0.
     */
    public static String evrimSatiri(Karar karar, int adet) {
        if (!karar.evrimVar()) return null;
        String baslik = Dil.t(karar.evrimBaslik), aciklama = Dil.t(karar.evrimAciklama);
        return adet >= 3
                ? "✦ " + Dil.t("EVRİMLEŞTİ: ") + baslik + " - " + aciklama
                : "✦ " + Dil.t("Evrim {0}/{1} → ", Math.max(0, adet), 3)
                + baslik + ": " + aciklama;
    }

    /**
     * Lines are added in this order: evolution, ability header with its indented lines, plus
     * lines, timed curses, minus lines. The fallback line is checked against only the four
     * non-evolution sources, so a card with just an evolution line still gets it.
     */
    public static List<Satir> satirlar(Karar karar, int adet) {
        List<Satir> liste = new ArrayList<>();
        String evrim = evrimSatiri(karar, adet);
        if (evrim != null) {
            liste.add(new Satir(evrim, EVRIM_RENK));
        }
        if (karar.yetenek != null) {
            liste.add(new Satir("⚡ " + Dil.t("YETENEK: ") + Dil.t(karar.yetenek.ad), YETENEK_RENK));
            for (String satir : karar.yetenek.aciklama(Dil.istemci)) {
                liste.add(new Satir("  " + satir, YETENEK_SOLUK));
            }
        }
        for (String pozitif : karar.artilar) {
            liste.add(new Satir("+ " + Dil.t(pozitif), ARTI_RENK));
        }
        for (Karar.Lanet efekt : karar.lanetler) {
            // Every curse line shows the card-wide lanetSaniye duration, followed by the effect
            // name at that curse's level.
            liste.add(new Satir("- " + Dil.t("{0} sn",
                    karar.lanetSaniye()) + " "
                    + EfektAdlari.ad(efekt.efektId(), efekt.seviye(), Dil.istemci), EKSI_RENK));
        }
        for (String negatif : karar.eksiler) {
            liste.add(new Satir("- " + Dil.t(negatif), EKSI_RENK));
        }
        if (karar.lanetler.isEmpty() && karar.eksiler.isEmpty()
                && karar.yetenek == null && karar.artilar.isEmpty()) {
            liste.add(new Satir(Dil.t("Açıklama yok."), BILGI_RENK));
        }
        return liste;
    }

    public static String ipucu(Karar karar, int adet) {
        StringBuilder ipucu = new StringBuilder();
        ipucu.append(Dil.t(karar.baslik(adet)));
        // The count suffix appears only for more than one copy, e.g. adet 2 appends " x2".
        if (adet > 1) {
            ipucu.append(" x").append(adet);
        }
        ipucu.append("\n").append(Dil.t(karar.nadirlik.ad))
                .append(" • ").append(tur(karar));
        for (Satir satir : satirlar(karar, adet)) {
            ipucu.append("\n").append(satir.yazi());
        }
        return ipucu.toString();
    }
}
