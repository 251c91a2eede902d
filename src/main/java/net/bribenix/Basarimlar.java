/*
 * Grants mod advancements by id through the server's advancement lookup, granting the criterion
 * "kosul" and always granting the root advancement before any other. kartSecildi runs after a card
 * pick and checks pick counts and statistics from ModVeri, the card's rarity, ability and
 * evolution fields, and the new level. saniyelik checks two further conditions. Conditions are
 * checked again on every call, so a grant is requested each time a condition holds.
 */
package net.bribenix;

import java.util.Map;

import net.bribenix.karar.Karar;
import net.bribenix.karar.Kararlar;
import net.bribenix.karar.Yetenek;
import net.minecraft.class_3222;
import net.minecraft.class_8779;
import net.minecraft.server.MinecraftServer;

/**
 * Karar Saati başarımlarını oyunculara verir.
 */
public final class Basarimlar {
    private Basarimlar() {}

    /** Başarımı verir; kök başarım da önce verilir. */
    public static void ver(class_3222 oyuncu, String ad) {
        // Every failure is swallowed: no server, an unknown id or an exception from the grant
        // simply skips the grant.
        try {
            MinecraftServer sunucu = KararTakip.sunucu();
            if (sunucu == null) return;
            class_8779 basarim = sunucu.method_3851()
                    .method_12896(BribeNix.id(ad));
            if (basarim == null) return;
            // The root is granted first whenever a leaf is requested, so a leaf never appears
            // without its parent.
            if (!ad.equals("root")) {
                // Kök başarım yapraktan önce verilir
                class_8779 kok = sunucu.method_3851()
                        .method_12896(BribeNix.id("root"));
                if (kok != null) {
                    oyuncu.method_14236().method_12878(kok, "kosul");
                }
            }
            oyuncu.method_14236().method_12878(basarim, "kosul");
        } catch (Exception ignored) { }
    }

    public static void kartSecildi(class_3222 oyuncu, Karar karar,
                                    int sonrakiSeviye, boolean kader, boolean katalog) {
        // Total number of stored picks for this player; thresholds 10, 25 and 50 stack, so 50
        // picks request all three.
        int kartSayisi = ModVeri.secilenler(oyuncu).size();
        ver(oyuncu, "ilk_kart");
        if (kartSayisi >= 10) ver(oyuncu, "kart_10");
        if (kartSayisi >= 25) ver(oyuncu, "kart_25");
        if (kartSayisi >= 50) ver(oyuncu, "kart_50");
        // Only the four listed rarities earn an advancement; every other rarity falls to the empty
        // default.
        switch (karar.nadirlik) {
            case NADIR -> ver(oyuncu, "nadir");
            case DESTANSI -> ver(oyuncu, "destansi");
            case EFSANEVI -> ver(oyuncu, "efsanevi");
            case MITIK -> ver(oyuncu, "mitik");
            default -> { }
        }
        if (kader) {
            ver(oyuncu, "kader");
            if (ModVeri.istatistik(oyuncu, ModVeri.KADER) >= 10) ver(oyuncu, "kader_10");
        }
        if (katalog) ver(oyuncu, "katalog");
        if (karar.yetenek != null) {
            ver(oyuncu, "yetenek");
            // Compares the level the card has just reached with the ability maximum.
            if (sonrakiSeviye >= Yetenek.MAKS_SEVIYE) ver(oyuncu, "seviye_5");
            if (KararTakip.yetenekKartlari(oyuncu).size() >= Kararlar.MAKS_YETENEK) ver(oyuncu, "yetenek_5");
        }
        if (karar.evrimli(sonrakiSeviye)) {
            ver(oyuncu, "evrim");
            // Counts stored cards whose saved count makes evrimli true; names that Kararlar.bul
            // cannot resolve are skipped. Three or more give evrim_3.
            int nicelik = 0;
            for (Map.Entry<String, Integer> e : ModVeri.sayim(oyuncu).entrySet()) {
                Karar k = Kararlar.bul(e.getKey());
                if (k != null && k.evrimli(e.getValue())) nicelik++;
            }
            if (nicelik >= 3) ver(oyuncu, "evrim_3");
        }
    }

    public static void saniyelik(class_3222 oyuncu) {
        // Both checks run on every call with no memory of earlier grants.
        if (oyuncu.method_6063() >= 40) ver(oyuncu, "dev_kalp");
        if (ModVeri.istatistik(oyuncu, ModVeri.OLUM) >= 10) ver(oyuncu, "olum_10");
    }
}
