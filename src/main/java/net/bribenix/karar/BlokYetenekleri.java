/*
 * Places temporary blocks for a set of abilities and puts the old blocks back when their time runs
 * out. koy records each placement in the shared GECICI list with the replaced state and an expiry
 * read from SilahKartlari.simdi. tick must run repeatedly to restore expired entries, and
 * hepsiniGeriAl restores every entry and clears fall protection. kirilmaIzni and hasarIzni are
 * permission checks. Breaking a temporary block restores its old state and is refused. A player
 * launched by slimeFirlatici has the first fall damage inside the window cancelled. The ability
 * methods place blocks relative to the user's or target's feet, several through callbacks handed
 * to SilahKartlari.planla.
 */
package net.bribenix.karar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.bribenix.Dil;
import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2394;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_7923;

/**
 * Dünyaya geçici bloklar koyan yetenekler. Geçici bloklar süreleri dolunca eski hâllerine
 * geri alınır; slime fırlatıcısı ayrıca kısa süreli düşme hasarı koruması verir.
 */
public final class BlokYetenekleri {
    /**
     * Private constructor; the class only exposes static members.
     */
    private BlokYetenekleri() {
    }

    /** Tek bir geçici blok: konumu, eski durumu, konulan blok ve bitiş zamanı. */
    private static final class Gecici {
        final class_1937 dunya;
        final class_2338 konum;
        final class_2680 eski;
        final String blok;
        /**
         * Mutable so koy can push an existing entry's expiry later instead of adding a second
         * entry for the same spot.
         */
        int bitis;

        Gecici(class_1937 dunya, class_2338 konum, class_2680 eski, String blok, int bitis) {
            this.dunya = dunya;
            this.konum = konum;
            this.eski = eski;
            this.blok = blok;
            this.bitis = bitis;
        }

        /**
         * The world is compared by identity and the position coordinate by coordinate, so a
         * different position object with the same x, y and z still matches.
         */
        boolean ayni(class_1937 dunya, class_2338 konum) {
            return dunya == this.dunya && konum.method_10263() == this.konum.method_10263()
                    && konum.method_10264() == this.konum.method_10264()
                    && konum.method_10260() == this.konum.method_10260();
        }
    }

    /**
     * koy checks bul before adding, so the list holds at most one entry per world and position;
     * entries leave it through tick, kirilmaIzni or hepsiniGeriAl.
     */
    private static final List<Gecici> GECICI = new ArrayList<>();

    /** Slime sıçraması sonrası düşüş hasarı korumasına uygun oyuncular. */
    private static final Map<UUID, Integer> DUSME_KORUMASI = new HashMap<>();
    /** Yalnızca bu boş/bitki bloklarının yerine geçici blok konabilir. */
    private static final Set<String> BOS = Set.of(
            "air", "cave_air", "short_grass", "tall_grass", "fern", "large_fern", "snow",
            "dead_bush", "dandelion", "poppy");

    /**
     * Every expiry in this class is stored and compared in units of this shared counter.
     */
    private static int simdi() {
        return SilahKartlari.simdi;
    }

    /**
     * Returns the registry path without the namespace, which is the form BOS and Gecici.blok are
     * compared in.
     */
    private static String id(class_2680 blokDurumu) {
        return class_7923.field_41175.method_10221(blokDurumu.method_26204()).method_12832();
    }

    /**
     * Linear scan over GECICI; returns the first matching entry or null.
     */
    private static Gecici bul(class_1937 dunya, class_2338 konum) {
        for (Gecici gecici : GECICI) {
            if (gecici.ayni(dunya, konum)) {
                return gecici;
            }
        }
        return null;
    }

    /**
     * Hedef bloğu geçici olarak {@code blok} ile değiştirir; {@code sure} tick sonra
     * orijinali geri yüklenir. Blok zaten geçiciyse yalnızca süresi uzatılır.
     * Hedefteki blok boş sayılmıyorsa {@code false} döndürür.
     */
    static boolean koy(class_1937 dunya, class_2338 konum, String blok, int sure) {
        // If the spot is already temporary, the expiry only moves later, never earlier: with bitis
        // 150, now 100 and sure 30, it stays 150. It reports true even though no new block is
        // placed.
        Gecici mevcut = bul(dunya, konum);
        if (mevcut != null) {
            mevcut.bitis = Math.max(mevcut.bitis, simdi() + sure);
            return true;
        }
        // The previous state is read before overwriting so geriAl or kirilmaIzni can put it back.
        class_2680 eski = dunya.method_8320(konum);
        if (!BOS.contains(id(eski))) {
            return false; // gerçek yapılar silinmez
        }
        // Places the default state of the block looked up by the given id.
        dunya.method_8501(konum, class_7923.field_41175.method_63535(class_2960.method_60656(blok)).method_9564());
        GECICI.add(new Gecici(dunya, konum, eski, blok, simdi() + sure));
        return true;
    }

    private static void geriAl(Gecici g) {
        // Yalnızca orada hâlâ bizim koyduğumuz blok duruyorsa eski hâline döndür.
        if (id(g.dunya.method_8320(g.konum)).equals(g.blok)) {
            // Restores the exact state saved when the block was placed.
            g.dunya.method_8501(g.konum, g.eski);
        }
    }

    /** Süresi dolan geçici blokları geri yükler. */
    public static void tick() {
        // Skips reading the counter and creating an iterator when nothing is pending.
        if (GECICI.isEmpty()) {
            return;
        }
        // Read once so every entry in this pass is compared against the same moment.
        int simdi = simdi();
        // An explicit iterator lets expired entries be removed during the loop without a
        // ConcurrentModificationException.
        Iterator<Gecici> it = GECICI.iterator();
        while (it.hasNext()) {
            Gecici g = it.next();
            // With >=, an entry placed with sure 0 is restored on the very next pass.
            if (simdi >= g.bitis) {
                geriAl(g);
                it.remove();
            }
        }
    }

    /** Tüm geçici blokları geri alır ve düşme korumalarını temizler. */
    public static void hepsiniGeriAl() {
        // Each restore is guarded so one failing world or position does not stop the rest; the
        // list is cleared afterwards in any case.
        for (Gecici g : GECICI) {
            try {
                geriAl(g);
            } catch (Exception ignored) {
            }
        }
        GECICI.clear();
        DUSME_KORUMASI.clear();
    }

    /**
     * Geçici bloklar kırılamaz: kırılmak istenen blok geçiciyse eski blok geri konur,
     * kayıt silinir ve {@code false} döner.
     */
    public static boolean kirilmaIzni(class_1937 dunya, class_1657 oyuncu, class_2338 konum, class_2680 durum,
            class_2586 blokVarlik) {
        // Only the world and position decide the result; the player, state and block entity
        // arguments are not consulted.
        Gecici g = bul(dunya, konum);
        if (g == null) {
            return true; // geçici blok değil
        }
        // Unlike geriAl, this restores without checking which block currently stands there, then
        // drops the entry so tick will not restore it again.
        dunya.method_8501(konum, g.eski);
        GECICI.remove(g);
        return false;
    }

    /**
     * Düşme koruması: korunan oyuncunun süre içindeki ilk düşme hasarını engeller.
     * {@code true} hasara izin verir, {@code false} engeller.
     */
    public static boolean hasarIzni(class_1309 varlik, class_1282 kaynak, float hasar) {
        // Non-player entities and an empty protection map always let damage through.
        if (DUSME_KORUMASI.isEmpty() || !(varlik instanceof class_3222 oyuncu)) {
            return true;
        }
        Integer bitis = DUSME_KORUMASI.get(oyuncu.method_5667());
        if (bitis == null) {
            return true;
        }
        // The check is strict, so damage on the exact tick equal to bitis is still covered; later
        // damage clears the stale entry and passes.
        if (simdi() > bitis) {
            DUSME_KORUMASI.remove(oyuncu.method_5667());
            return true;
        }
        // Only fall damage uses up the protection, and only once; other damage passes and leaves
        // the entry in place.
        if (SilahKartlari.tur(kaynak, "fall")) {
            DUSME_KORUMASI.remove(oyuncu.method_5667());
            return false;
        }
        return true;
    }

    // ------------------------------------------------------------------ helpers

    /** Oyuncunun baskın yatay yönü (-1/0/1 x ve z). */
    private static int[] anaYon(class_3222 oyuncu) {
        // The larger horizontal component of the look vector wins, and ties go to x. For example,
        // look x 0.3 and z -0.8 gives {0, -1}.
        class_243 b = oyuncu.method_5720();
        if (Math.abs(b.field_1352) >= Math.abs(b.field_1350)) {
            return new int[]{ b.field_1352 >= 0 ? 1 : -1, 0 };
        }
        return new int[]{ 0, b.field_1350 >= 0 ? 1 : -1 };
    }

    private static class_2338 ayak(class_1297 varlik) {
        // Adding 0.05 before flooring keeps a foot height just under a whole number, such as
        // 63.99, in the block the feet occupy (64).
        return class_2338.method_49637(varlik.method_23317(), varlik.method_23318() + 0.05, varlik.method_23321());
    }

    /**
     * Particles are only spawned in a class_3218 world; in any other world the call does nothing.
     */
    private static void parcacik(class_1937 dunya, String efekt, double x, double y, double z, int sayi, double hiz) {
        if (!(dunya instanceof class_3218 sunucu)) {
            return;
        }
        // The id is looked up in the particle registry and used only if the entry is a class_2394.
        // The spread is hiz on x and z and 0.6 × hiz vertically, at speed 0.05.
        if (class_7923.field_41180.method_63535(class_2960.method_60656(efekt)) instanceof class_2394 tur) {
            sunucu.method_65096(tur, x, y, z, sayi, hiz, hiz * 0.6, hiz, 0.05);
        }
    }

    // ------------------------------------------------------------------ yetenekler

    /** Toprak Duvarı — oyuncunun önüne 5 blok geniş, 3 blok yüksek geçici toprak duvarı örer. */
    public static boolean toprakDuvari(class_3222 oyuncu, int seviye) {
        class_1937 dunya = oyuncu.method_73183();
        int[] yon = anaYon(oyuncu);
        class_2338 ayak = ayak(oyuncu);
        // The wall's centre is two blocks ahead of the feet along the dominant direction.
        int ex = ayak.method_10263() + yon[0] * 2;
        int ez = ayak.method_10260() + yon[1] * 2;
        int sayac = 0;
        for (int dx = -2; dx <= 2; dx++) {
            for (int dy = 0; dy < 3; dy++) {
                // A per-iteration copy, because the lambda below needs an effectively final value.
                int cy = dy;
                // duvar bakış yönüne dik uzanır
                int wx = ex + (yon[1] != 0 ? dx : 0);
                // The offset dx runs along the axis the player is not facing. Facing +x from feet
                // (10, 64, 5) gives a centre of (12, 5), so the wall spans x 12, z 3 to 7, y 64 to
                // 66.
                int wz = ez + (yon[0] != 0 ? dx : 0);
                class_2338 konum = new class_2338(wx, ayak.method_10264() + cy, wz);
                // Rows get planla values 1, 3 and 5 from bottom to top, and durations 200, 198 and
                // 196. Each koy still skips spots that are not in BOS.
                SilahKartlari.planla(1 + dy * 2, () -> koy(dunya, konum, "dirt", 200 - cy * 2));
                sayac++;
            }
        }
        if (sayac == 0) {
            return false;
        }
        // Sounds and particles play at once, whether or not any block was actually placed.
        KararAraclari.sesCal(oyuncu, "block.rooted_dirt.place", 1f, 0.7f);
        KararAraclari.sesCal(oyuncu, "block.gravel.break", 1f, 0.8f);
        parcacik(dunya, "cloud", ex + 0.5, ayak.method_10264() + 1, ez + 0.5, 12, 1.5);
        return true;
    }

    /** Buz Köprüsü — bakış yönünde 3 blok geniş, 15 blok uzun geçici buz şeridi döşer. */
    public static boolean buzKoprusu(class_3222 oyuncu, int seviye) {
        class_1937 dunya = oyuncu.method_73183();
        int[] yon = anaYon(oyuncu);
        class_2338 ayak = ayak(oyuncu);
        // The strip is laid one level below the feet block, so it replaces air or plants at floor
        // level, not solid ground.
        int tabanY = ayak.method_10264() - 1; // ayağın altındaki seviye
        for (int adim = 1; adim <= 15; adim++) {
            for (int yan = -1; yan <= 1; yan++) {
                // Step adim moves along the facing axis and yan widens the strip by one block on
                // each side across it, giving 15 × 3 = 45 positions.
                int wx = ayak.method_10263() + yon[0] * adim + (yon[1] != 0 ? yan : 0);
                int wz = ayak.method_10260() + yon[1] * adim + (yon[0] != 0 ? yan : 0);
                class_2338 konum = new class_2338(wx, tabanY, wz);
                // Copy of the loop counter for the lambda. Each step's planla value equals its
                // distance, and its duration is 160 minus that distance.
                int adimKopya = adim;
                SilahKartlari.planla(adimKopya, () -> {
                    // Snowflakes appear only where koy reported success and only on every third
                    // step.
                    if (koy(dunya, konum, "packed_ice", 160 - adimKopya) && adimKopya % 3 == 0) {
                        parcacik(dunya, "snowflake", konum.method_10263() + 0.5,
                                konum.method_10264() + 1.1, konum.method_10260() + 0.5, 3, 0.3);
                    }
                });
            }
        }
        KararAraclari.sesCal(oyuncu, "block.glass.place", 1f, 1.4f);
        KararAraclari.sesCal(oyuncu, "entity.player.hurt_freeze", 0.6f, 1.6f);
        return true;
    }

    /** Slime Fırlatıcı — ayağın altına kısa süreli slime koyar, oyuncuyu ileri fırlatır ve düşüşte korur. */
    public static boolean slimeFirlatici(class_3222 oyuncu, int seviye) {
        class_1937 dunya = oyuncu.method_73183();
        class_2338 ayak = ayak(oyuncu);
        // The slime block goes into the feet block itself, not below it, and lasts 20.
        SilahKartlari.planla(2, () -> koy(dunya, ayak, "slime_block", 20));
        class_243 bakis = oyuncu.method_5720();
        class_243 yatay = new class_243(bakis.field_1352, 0, bakis.field_1350);
        // Looking straight up or down leaves a near-zero horizontal vector that is not normalised,
        // so the launch is then almost purely vertical. Looking along +z gives a velocity of (0,
        // 1.55, 0.9).
        if (yatay.method_1033() > 0.01) {
            yatay = yatay.method_1029();
        }
        HedefliYetenekler.firlat(oyuncu, yatay.method_1021(0.9).method_1031(0.0, 1.55, 0.0));
        // Starts the window in which hasarIzni cancels the player's first fall damage.
        DUSME_KORUMASI.put(oyuncu.method_5667(), simdi() + 300);
        KararAraclari.sesCal(oyuncu, "block.slime_block.fall", 1f, 0.8f);
        KararAraclari.sesCal(oyuncu, "entity.slime.jump", 1f, 1f);
        parcacik(dunya, "item_slime", oyuncu.method_23317(), oyuncu.method_23318() + 0.2,
                oyuncu.method_23321(), 20, 0.5);
        return true;
    }

    /** Örümcek Tuzağı — hedefin çevresini ve başının üstünü örümcek ağıyla sarar. */
    public static boolean orumcekTuzagi(class_3222 oyuncu, int seviye) {
        // Fails without side effects when HedefliYetenekler.hedef finds nothing within 15.
        class_1309 hedef = HedefliYetenekler.hedef(oyuncu, 15.0);
        if (hedef == null) {
            return false;
        }
        class_1937 dunya = hedef.method_73183();
        class_2338 taban = ayak(hedef);
        for (int dx = -1; dx <= 1; dx++) {
            for (int dz = -1; dz <= 1; dz++) {
                // Covers the 3×3 ring at the target's feet level, including the target's own
                // block. Spots outside BOS are skipped, so the method returns true even if no web
                // was placed.
                koy(dunya, new class_2338(taban.method_10263() + dx, taban.method_10264(),
                        taban.method_10260() + dz), "cobweb", 80);
            }
        }
        // Adds one web in the block above the feet block, at head height.
        koy(dunya, taban.method_10084(), "cobweb", 80);
        KararAraclari.sesCal(oyuncu, "entity.spider.ambient", 1f, 0.8f);
        HedefliYetenekler.hedefeMesaj(hedef, oyuncu, "seni örümcek ağına yakaladı!");
        if (hedef instanceof class_3222 hedefOyuncu) {
            KararAraclari.sesCal(hedefOyuncu, "entity.spider.ambient", 1f, 0.8f);
        }
        oyuncu.method_7353(class_2561.method_43470("\uD83D\uDD78 " + Dil.of(oyuncu).c("Ağa yakalandı: ")
                + hedef.method_5477().getString()).method_27692(Kayit.Bicim.GRI), true);
        return true;
    }

    /** Buz Hapsi — hedefi blok ortasına çeker ve çevresini buzla kapatır. */
    public static boolean buzHapsi(class_3222 oyuncu, int seviye) {
        class_1309 hedef = HedefliYetenekler.hedef(oyuncu, 15.0);
        if (hedef == null) {
            return false;
        }
        class_1937 dunya = hedef.method_73183();
        class_2338 taban = ayak(hedef);
        double cx = taban.method_10263() + 0.5;
        double cz = taban.method_10260() + 0.5;
        // Players and other entities are moved to the block centre through different calls, then
        // given a zero vector through firlat.
        if (hedef instanceof class_3222 hedefOyuncu) {
            hedefOyuncu.method_5859(cx, taban.method_10264(), cz);
        } else {
            hedef.method_24203(cx, taban.method_10264(), cz);
        }
        HedefliYetenekler.firlat(hedef, new class_243(0, 0, 0));

        int sure = 60;
        // iki blok yüksek halka duvar, ardından 3x3 tavan ve taban
        for (int dy = 0; dy <= 1; dy++) {
            for (int dx = -1; dx <= 1; dx++) {
                for (int dz = -1; dz <= 1; dz++) {
                    if (dx == 0 && dz == 0) {
                        continue;
                    }
                    koy(dunya, new class_2338(taban.method_10263() + dx, taban.method_10264() + dy,
                            taban.method_10260() + dz), "packed_ice", sure);
                }
            }
        }
        for (int dx = -1; dx <= 1; dx++) {
            for (int dz = -1; dz <= 1; dz++) {
                koy(dunya, new class_2338(taban.method_10263() + dx, taban.method_10264() + 2,
                        taban.method_10260() + dz), "packed_ice", sure);
                koy(dunya, new class_2338(taban.method_10263() + dx, taban.method_10264() - 1,
                        taban.method_10260() + dz), "packed_ice", sure);
            }
        }
        parcacik(dunya, "snowflake", cx, taban.method_10264() + 1, cz, 30, 1.0);
        KararAraclari.sesCal(oyuncu, "block.glass.place", 1f, 0.8f);
        HedefliYetenekler.hedefeMesaj(hedef, oyuncu, "seni buz hapsine kapattı!");
        if (hedef instanceof class_3222 oyuncuHedef) {
            KararAraclari.sesCal(oyuncuHedef, "block.glass.place", 1f, 0.8f);
            KararAraclari.sesCal(oyuncuHedef, "entity.player.hurt_freeze", 1f, 1f);
        }
        oyuncu.method_7353(class_2561.method_43470("\u2744 " + Dil.of(oyuncu).c("Buz hapsine alındı: ")
                + hedef.method_5477().getString()).method_27692(Kayit.Bicim.TURKUAZ), true);
        return true;
    }
}
