/*
 * Applies area effects from evolved decisions and tracks timed per-player states. The area effects
 * all pick their victims through hedefCevresi. The timed states live in three UUID-to-expiry maps
 * that are filled by kanEmme, golge and kabuk. They are read by hasarSonrasi on direct player hits
 * and by kabukAcik, and temizle drops them. Expiries are values of SilahKartlari.simdi.
 */
package net.bribenix.karar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.bribenix.Dil;
import net.bribenix.ModVeri;
import net.minecraft.class_1282;
import net.minecraft.class_1293;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_3222;

/**
 * Evrimleşmiş kararların etkileri (yıldırım zinciri, buz kraliçesi, kasırga vb.) ve
 * süreli durumlar (kan emme, gölge vuruşu, kabuk). Süreli durumlar oyuncu başına
 * bitiş zamanı tutan haritalarda yaşar.
 */
public final class Evrimler {
    private Evrimler() {
    }

    private static int simdi() {
        return SilahKartlari.simdi;
    }

    /** Merkezin çevresindeki, saldırılabilir canlı hedefler; yakından uzağa sıralı. */
    static List<class_1309> hedefCevresi(class_3222 oyuncu, class_1309 merkez, double menzil) {
        // An axis-aligned cube of half-width menzil narrows the search, then the squared-distance
        // check trims it to a sphere, so entities in the cube corners are dropped.
        class_238 kutu = new class_238(merkez.method_23317() - menzil, merkez.method_23318() - menzil,
                merkez.method_23321() - menzil, merkez.method_23317() + menzil,
                merkez.method_23318() + menzil, merkez.method_23321() + menzil);
        List<class_1309> liste = new ArrayList<>();
        // The query excludes merkez itself. The predicate also drops the user, dead entities and
        // spectators, and izinli filters what remains.
        for (var v : merkez.method_73183().method_8333(merkez, kutu,
                e -> e instanceof class_1309 && e != oyuncu && e.method_5805() && !e.method_7325())) {
            class_1309 h = (class_1309) v;
            if (Manhunt.mesafeKare(merkez, h) <= menzil * menzil && HedefliYetenekler.izinli(oyuncu, h)) {
                liste.add(h);
            }
        }
        // Sorted nearest first, so callers that take a prefix get the closest targets.
        liste.sort((a, b) -> Double.compare(Manhunt.mesafeKare(merkez, a), Manhunt.mesafeKare(merkez, b)));
        return liste;
    }

    /** Yıldırım Zinciri: yakındaki en fazla 2 düşmana gecikmeli yıldırım düşürür. */
    static void zincirYildirim(class_3222 oyuncu, class_1309 merkez) {
        List<class_1309> hedefler = hedefCevresi(oyuncu, merkez, 8.0);
        // At most the two nearest targets within 8, with planla values 4 and 8.
        for (int i = 0; i < Math.min(2, hedefler.size()); i++) {
            final class_1309 h = hedefler.get(i);
            SilahKartlari.planla(4 + i * 4, () -> {
                // Aliveness is checked again when the callback runs, although the message below is
                // sent at once either way.
                if (h.method_5805()) {
                    HedefliYetenekler.yildirimDusur(oyuncu, h.method_23317(), h.method_23318(), h.method_23321());
                }
            });
            HedefliYetenekler.hedefeMesaj(h, oyuncu, "sana yıldırım çaktı!");
        }
    }

    /** Buz Kraliçesi: yakındaki tüm hedeflere yavaşlık + madenci yorgunluğu verir ve onları dondurur. */
    static void buzKralicesi(class_3222 oyuncu, class_1309 merkez) {
        for (class_1309 h : hedefCevresi(oyuncu, merkez, 5.0)) {
            // Slowness amplifier 3 (IV) and mining fatigue amplifier 1 (II) for 100, plus 80 more
            // freezing on top of the current value.
            h.method_6092(new class_1293(Kayit.efekt("slowness"), 100, 3, false, true, true));
            h.method_6092(new class_1293(Kayit.efekt("mining_fatigue"), 100, 1, false, true, true));
            h.method_32317(h.method_32315() + 80); // donma süresini artır
            HedefliYetenekler.hedefeMesaj(h, oyuncu, "seni dondurdu!");
        }
    }

    /** Sersemlet: güçlü yavaşlık + zayıflık + mide bulantısı. */
    static void sersemlet(class_1309 hedef, int sure) {
        hedef.method_6092(new class_1293(Kayit.efekt("slowness"), sure, 6, false, true, true));
        hedef.method_6092(new class_1293(Kayit.efekt("weakness"), sure, 1, false, true, true));
        // Nausea outlasts the other two effects by 40 and is shown without particles.
        hedef.method_6092(new class_1293(Kayit.efekt("nausea"), sure + 40, 0, false, false, true));
    }

    /** Kasırga: yakındaki tüm hedefleri dışa ve yukarı fırlatır. */
    static void kasirga(class_3222 oyuncu, class_1309 merkez) {
        for (class_1309 h : hedefCevresi(oyuncu, merkez, 5.0)) {
            class_243 yon = new class_243(h.method_23317() - merkez.method_23317(), 0,
                    h.method_23321() - merkez.method_23321());
            // Falls back from the direction away from the centre to the direction away from the
            // user, then to the user's look vector. That keeps a target at the exact centre from
            // getting a zero vector that cannot be normalised.
            if (yon.method_1033() < 0.01) {
                yon = new class_243(h.method_23317() - oyuncu.method_23317(), 0,
                        h.method_23321() - oyuncu.method_23321());
            }
            if (yon.method_1033() < 0.01) {
                yon = oyuncu.method_5720();
            }
            // Unit direction times 1.4, plus 0.9 upward: a target due east of the centre gets
            // (1.4, 0.9, 0).
            HedefliYetenekler.firlat(h, yon.method_1029().method_1021(1.4).method_1031(0.0, 0.9, 0.0));
            HedefliYetenekler.hedefeMesaj(h, oyuncu, "seni rüzgârla savurdu!");
        }
    }

    static boolean kanEmme(class_3222 oyuncu, int seviye) {
        KAN_EMME.put(oyuncu.method_5667(), simdi() + 240);
        return true;
    }

    static boolean golge(class_3222 oyuncu, int seviye) {
        GOLGE.put(oyuncu.method_5667(), simdi() + 300);
        return true;
    }

    static boolean kabuk(class_3222 oyuncu, int seviye) {
        // Resistance amplifier 2 (III) and the KABUK window both use 160, so they run side by
        // side.
        oyuncu.method_6092(new class_1293(Kayit.efekt("resistance"), 160, 2, false, true, true));
        KABUK.put(oyuncu.method_5667(), simdi() + 160);
        return true;
    }

    /** Oyuncunun kabuğu hâlâ etkinse {@code true}. */
    public static boolean kabukAcik(class_3222 oyuncu) {
        // A player with no entry defaults to 0, so the check is false unless the counter is
        // negative.
        return simdi() < KABUK.getOrDefault(oyuncu.method_5667(), 0);
    }

    static boolean olumsuzTanri(class_3222 oyuncu, int seviye) {
        oyuncu.method_6092(new class_1293(Kayit.efekt("regeneration"), 500, 1, false, true, true));
        return true;
    }

    private static final Map<UUID, Integer> KAN_EMME = new HashMap<>();
    private static final Map<UUID, Integer> GOLGE = new HashMap<>();
    private static final Map<UUID, Integer> KABUK = new HashMap<>();

    /** Oyuncunun doğrudan vuruşlarından sonra kan emme ve gölge vuruşunu uygular. */
    static void hasarSonrasi(class_1309 hedef, class_1282 kaynak, float hasar) {
        class_1297 saldiran = kaynak.method_5529();
        // Only hits where the player is both the attacker and the direct source count, which rules
        // out self-damage and anything where the direct source is another entity.
        if (!(saldiran instanceof class_3222 oyuncu) || saldiran == hedef
                || kaynak.method_5526() != oyuncu) {
            return;
        }
        int suan = simdi();
        Integer kanEmmeBitis = KAN_EMME.get(oyuncu.method_5667());
        if (kanEmmeBitis != null) {
            // Heals 1 per qualifying hit while the window lasts; an expired entry is only removed
            // on the next hit after it.
            if (suan < kanEmmeBitis) {
                oyuncu.method_6025(1f); // yarım kalp iyileştirir
            } else {
                KAN_EMME.remove(oyuncu.method_5667());
            }
        }
        Integer golgeBitis = GOLGE.get(oyuncu.method_5667());
        if (golgeBitis != null) {
            // The shadow strike is single use. The entry is removed on the first qualifying hit,
            // and the bonus follows only if that hit lands in time while the player is invisible,
            // so a visible hit wastes it.
            GOLGE.remove(oyuncu.method_5667());
            if (suan < golgeBitis && oyuncu.method_5767()) {
                SilahKartlari.ekHasar(hedef, oyuncu, hasar); // vuruşa eş ek hasar
                oyuncu.method_7353(class_2561.method_43470(Dil.of(oyuncu).c("Gölgeden vuruş!"))
                        .method_27692(Kayit.Bicim.MOR), true);
                KararAraclari.sesCal(oyuncu, "entity.phantom.bite", 1f, 0.6f);
            }
        }
    }

    /** Oyuncunun sahip olduğu adetle temel kararın evrimleşip evrimleşmediği. */
    public static boolean evrimli(class_3222 oyuncu, String temelId) {
        // A null lookup for an unknown id gives false. Otherwise Karar.evrimli judges the count
        // that ModVeri holds for this player.
        Karar k = Kararlar.bul(temelId);
        return k != null && k.evrimli(ModVeri.adet(oyuncu, temelId));
    }

    /**
     * Clears all three timed states for the player at once.
     */
    public static void temizle(class_3222 oyuncu) {
        KAN_EMME.remove(oyuncu.method_5667());
        GOLGE.remove(oyuncu.method_5667());
        KABUK.remove(oyuncu.method_5667());
    }
}
