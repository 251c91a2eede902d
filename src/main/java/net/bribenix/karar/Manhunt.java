/*
 * Gathers the server's player list through KararTakip.sunucu() and narrows it step by step.
 * oyuncular keeps only players passing method_5805 and not method_7325. roldekiler then filters
 * those by the role that Rol.bul derives from ModVeri, and rakipler takes that list for the
 * opposing role. Every list comes back as a fresh ArrayList, so callers may modify it freely. The
 * distance, nearest-player and teleport helpers act only on players whose method_73183 is the same
 * object.
 */
package net.bribenix.karar;

import java.util.ArrayList;
import java.util.List;

import net.bribenix.KararTakip;
import net.bribenix.ModVeri;
import net.minecraft.class_1297;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

/**
 * Manhunt rolleri ve sunucudaki oyunculara erişim için yardımcılar.
 */
public final class Manhunt {

    private Manhunt() {
    }

    public static Rol rol(class_3222 oyuncu) {
        return Rol.bul(ModVeri.rol(oyuncu));
    }

    public static String ad(class_3222 oyuncu) {
        return oyuncu.method_5477().getString();
    }

    public static List<class_3222> hepsi() {
        MinecraftServer sunucu = KararTakip.sunucu();
        // With no server every call returns an empty list. Otherwise the list is copied so that
        // changes by callers, such as the remove in rakipler, never reach the server's own list.
        return sunucu == null ? new ArrayList<>() : new ArrayList<>(sunucu.method_3760().method_14571());
    }

    /** Yaşayan ve izleyici olmayan oyuncular. */
    public static List<class_3222> oyuncular() {
        List<class_3222> liste = new ArrayList<>();
        for (class_3222 oyuncu : hepsi())
            if (oyuncu.method_5805() && !oyuncu.method_7325())
                liste.add(oyuncu);
        return liste;
    }

    /**
     * The name match ignores case and the first match in list order wins. A null or unmatched ad
     * returns null.
     */
    public static class_3222 bul(String ad) {
        for (class_3222 oyuncu : hepsi())
            if (ad(oyuncu).equalsIgnoreCase(ad))
                return oyuncu;
        return null;
    }

    public static List<class_3222> roldekiler(Rol rol) {
        List<class_3222> liste = new ArrayList<>();
        // Since this builds on oyuncular, players who fail the alive or spectator filter are left
        // out even when they hold the role.
        for (class_3222 oyuncu : oyuncular())
            if (rol(oyuncu) == rol)
                liste.add(oyuncu);
        return liste;
    }

    /** Rakip roldeki oyuncular, oyuncunun kendisi hariç. Rakip rol YOK ise boş liste döner. */
    public static List<class_3222> rakipler(class_3222 oyuncu) {
        Rol rakip = rol(oyuncu).rakip();
        if (rakip == Rol.YOK)
            return new ArrayList<>();
        List<class_3222> liste = roldekiler(rakip);
        // This removes oyuncu only if it is in the list, and it touches only the fresh copy built
        // by roldekiler.
        liste.remove(oyuncu);
        return liste;
    }

    public static double mesafeKare(class_1297 a, class_1297 b) {
        double dx = a.method_23317() - b.method_23317();
        double dy = a.method_23318() - b.method_23318();
        double dz = a.method_23321() - b.method_23321();
        // The result is the squared distance, with no square root, so callers must compare it
        // against squared thresholds. For example, dx=3, dy=0, dz=4 gives 25, which is 5 blocks.
        return dx * dx + dy * dy + dz * dz;
    }

    /** Aynı boyuttaki en yakın diğer oyuncu; yoksa null. */
    public static class_3222 enYakin(class_3222 oyuncu, List<class_3222> liste) {
        class_3222 enYakinOyuncu = null;
        // The MAX_VALUE starting value lets the first eligible player win. If none qualifies, the
        // result stays null.
        double enKisaMesafe = Double.MAX_VALUE;
        for (class_3222 diger : liste) {
            // Players are compared by reference, including their method_73183 value, so oyuncu
            // itself and players elsewhere are skipped before any coordinates are compared.
            if (diger == oyuncu || diger.method_73183() != oyuncu.method_73183())
                continue;
            double mesafeKare = mesafeKare(oyuncu, diger);
            // The comparison is strict, so on equal distances the earlier entry in liste is kept.
            if (mesafeKare < enKisaMesafe) {
                enKisaMesafe = mesafeKare;
                enYakinOyuncu = diger;
            }
        }
        return enYakinOyuncu;
    }

    /** İki oyuncunun yerlerini ışınlayarak değiştirir; aynı boyutta değillerse işlem yapmaz. */
    public static boolean yerDegistir(class_3222 oyuncu, class_3222 diger) {
        if (oyuncu.method_73183() != diger.method_73183())
            return false;
        // Both positions must be saved before the first method_5859 call, because that call
        // overwrites oyuncu's coordinates that diger is moved to next.
        double x = oyuncu.method_23317(), y = oyuncu.method_23318(), z = oyuncu.method_23321();
        oyuncu.method_5859(diger.method_23317(), diger.method_23318(), diger.method_23321());
        diger.method_5859(x, y, z);
        return true;
    }

    /** Oyuncuyu diğerinin yanına ışınlar; aynı boyutta değillerse işlem yapmaz. */
    public static boolean yaninaIsinla(class_3222 oyuncu, class_3222 diger) {
        if (oyuncu.method_73183() != diger.method_73183())
            return false;
        oyuncu.method_5859(diger.method_23317(), diger.method_23318(), diger.method_23321());
        return true;
    }
}
