/*
 * Applies the effects of class-specific passives to players. Each passive is a string key whose
 * count in ModVeri says whether a player owns it, and var also requires the global Ayarlar.acik
 * switch. Tick methods receive a running tick counter and use modulo checks to act only every 2,
 * 5, 10, 20, 40 or 80 ticks. The hooks for damage, death and block breaking run SilahKartlari's
 * matching handler before the passives here. Armor evolution and Second Chance keep their state in
 * ModVeri statistic slots 3, 4 and 5, read alongside slot 2.
 */
package net.bribenix.karar;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.bribenix.Ayarlar;
import net.bribenix.Dil;
import net.bribenix.ModVeri;
import net.minecraft.class_1282;
import net.minecraft.class_1293;
import net.minecraft.class_1297;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1542;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2302;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3902;
import net.minecraft.class_7923;
import net.minecraft.class_9331;

/**
 * Sınıfa özel pasiflerin etkileri; hangi oyuncunun hangi pasife sahip
 * olduğu ModVeri'de tutulur.
 */
public final class OzelPasifler {
    private OzelPasifler() {}

    /**
     * Keys passed to ModVeri.adet; a count above zero means the player owns that passive.
     */
    public static final String ZIRH_EVRIMI = "zirh_evrimi";
    public static final String DIKEN_DERISI = "diken_derisi";
    public static final String ATES_YUMRUGU = "ates_yumrugu";
    public static final String KAN_EMICI = "kan_emici";
    public static final String IKINCI_SANS = "ikinci_sans";
    public static final String AVCI_ICGUDUSU = "avci_icgudusu";
    public static final String EJDER_DERISI = "ejder_derisi";
    public static final String DAMAR_MADENCI = "damar_madenci";
    public static final String ODUNCU_RUHU = "oduncu_ruhu";
    public static final String CIFTE_HASAT = "cifte_hasat";
    public static final String HAZINE_BURNU = "hazine_burnu";

    /**
     * True only when the mod is switched on and the player holds at least one copy of passive k.
     */
    private static boolean var(class_3222 p, String k) {
        return Ayarlar.acik && ModVeri.adet(p, k) > 0;
    }

    // Ambient, parçacıksız ama ikonu görünen efekt.
    private static class_1293 efekt(String path, int sure, int guc) {
        // Callers refresh these every 20 or 40 ticks with durations of 40 to 300 ticks, so the
        // effect stays active for as long as the passive keeps applying it.
        return new class_1293(Kayit.efekt(path), sure, guc, true, false, true);
    }

    // ── Zırh Evrimi ─────────────────────────────────────────────────────────
    private static final String[] MALZEME = {"leather", "copper", "chainmail", "iron",
            "golden", "diamond", "netherite"};
    /**
     * Display names parallel to MALZEME by index; the evolution level stored in stat 3 indexes
     * both arrays, from 0 to 6.
     */
    public static final String[] MALZEME_ADI =
            {"Deri", "Bakır", "Zincir", "Demir", "Altın", "Elmas", "Netherit"};
    /**
     * SLOT and PARCA are parallel: index i pairs an equipment slot name with the item suffix worn
     * there, so slot 0 at level 3 gets iron_helmet.
     */
    private static final String[] SLOT = {"head", "chest", "legs", "feet"};
    private static final String[] PARCA = {"helmet", "chestplate", "leggings", "boots"};
    /**
     * Seconds of progress needed per level; stat 4 counts them, with one increment per 20 ticks.
     */
    public static final int KADEME_SANIYE = 600; // 10 dk

    /**
     * Resolves the unbreakable component from the registry on every call; its presence on a stack
     * is what marks an evolution piece.
     */
    private static class_9331<class_3902> kirilmaz() {
        return (class_9331<class_3902>) class_7923.field_49658
                .method_63535(class_2960.method_60656("unbreakable"));
    }

    /** Evrim parçası mı? (bizim üretimimizse malzeme_parça + unbreakable). */
    private static boolean evrimParcasi(class_1799 st) {
        // Items without the unbreakable component are never evolution pieces, so ordinary armor of
        // the same material counts as foreign.
        if (st == null || st.method_7960() || !st.method_57826(kirilmaz())) return false;
        // Accepts only ids formed exactly as material_part from the two tables, e.g.
        // diamond_chestplate, after the component check above has passed.
        String id = class_7923.field_41178.method_10221(st.method_7909()).method_12832();
        for (String m : MALZEME)
            if (id.startsWith(m + "_"))
                for (String pr : PARCA) if (id.equals(m + "_" + pr)) return true;
        return false;
    }

    /** Verilecek evrim parçası: istenen malzeme, istenen parça — kırılmaz. */
    private static class_1799 yeniParca(int seviye, int slotIdx) {
        // seviye must be 0 to 6 and slotIdx 0 to 3; zirhTick clamps seviye before calling.
        class_1799 st = new class_1799(Kayit.esya(MALZEME[seviye] + "_" + PARCA[slotIdx]));
        // The component's payload is the first value of class_3902, so only the component's
        // presence matters to evrimParcasi.
        st.method_57379(kirilmaz(), class_3902.field_17274);
        return st;
    }

    /** Pasif teklifte seçildi: ilk seçimde sıfırdan, tekrarında bir kademe yukarıdan başlar. */
    public static void zirhSecildi(class_3222 p) {
        // A count of 1 means this is the first selection, and the level resets to 0. Later
        // selections raise the stored level by one, capped at the last index; e.g. level 2 becomes
        // 3, and level 6 stays 6.
        if (ModVeri.adet(p, ZIRH_EVRIMI) <= 1) ModVeri.ayarla(p, ModVeri.ZIRH_KADEME, 0);
        else ModVeri.ayarla(p, ModVeri.ZIRH_KADEME,
                Math.min(MALZEME.length - 1, ModVeri.istatistik(p, ModVeri.ZIRH_KADEME) + 1));
        // Progress restarts at zero whichever branch ran.
        ModVeri.ayarla(p, ModVeri.ZIRH_SURE, 0);
        // Tick 1 is not a multiple of 20 or 5, so this call only swaps armor and clears stray
        // pieces, without adding progress, sending messages or scanning the ground.
        zirhTick(p, 1); // hemen uygula
    }

    /** Önce evrimi ilerletir, sonra zırhı eşitler. */
    public static void zirhTick(class_3222 p, int tick) {
        // When method_7325 returns true the player is skipped entirely and their slots are left
        // untouched.
        if (p.method_7325()) return;
        // Clamps the stored level to 0..6 so a bad stat value cannot index past the tables.
        int seviye = Math.max(0, Math.min(MALZEME.length - 1, ModVeri.istatistik(p, ModVeri.ZIRH_KADEME)));
        // 1) İlerleme (saniyede bir)
        if (tick % 20 == 0 && seviye < MALZEME.length - 1) {
            // At the last level the counter stops advancing. Otherwise 600 increments, one per
            // second boundary, reach the next level; e.g. at level 3 (iron) the 600th call moves
            // to golden and resets stat 4.
            ModVeri.artir(p, ModVeri.ZIRH_SURE, 1);
            if (ModVeri.istatistik(p, ModVeri.ZIRH_SURE) >= KADEME_SANIYE) {
                seviye++;
                ModVeri.ayarla(p, ModVeri.ZIRH_KADEME, seviye);
                ModVeri.ayarla(p, ModVeri.ZIRH_SURE, 0);
                Dil dil = Dil.of(p);
                // The message names the new level, because seviye was already incremented.
                p.method_7353(class_2561.method_43470(dil.f("Zırhın evrimleşti: {0}!", dil.c(MALZEME_ADI[seviye]))).method_27692(Kayit.Bicim.ALTIN), false);
                KararAraclari.sesCal(p, "item.armor.equip_netherite", 1.0f, 1.0f);
            }
        }
        // 2) Tüm zırh, tekil materyal+parça+kırılmaz olsun; fazlalar uçsun
        for (int i = 0; i < 4; i++) {
            // This step runs every tick, so any change to a slot is corrected on the next tick.
            class_1304 es = class_1304.method_5924(SLOT[i]);
            class_1799 mevcut = p.method_6118(es);
            String hedefYol = MALZEME[seviye] + "_" + PARCA[i];
            // A slot counts as correct only when it holds an evolution piece of the current level
            // for that slot; a piece from an earlier level fails the id check and is overwritten
            // without being returned.
            boolean dogru = evrimParcasi(mevcut)
                    && class_7923.field_41178.method_10221(mevcut.method_7909()).method_12832().equals(hedefYol);
            if (!dogru) {
                // Evrim zırhın yerini aldığından dışarıdan zırh giyilemez:
                // yabancı zırh envantere GERİ uçar (eşya yok olmaz) + bilgi.
                if (!mevcut.method_7960() && !evrimParcasi(mevcut)) {
                    // Foreign armor is handed to the inventory before the slot is overwritten. The
                    // warning goes out only on second boundaries so it is not repeated every tick.
                    p.method_31548().method_7398(mevcut);
                    if (tick % 20 == 0)
                        p.method_7353(class_2561.method_43470(Dil.of(p).c("Zırh Evrimi varken başka zırh giyemezsin!")).method_27692(Kayit.Bicim.KIRMIZI), true);
                }
                // Always a fresh stack, so each slot ends up with exactly one piece of the target
                // material.
                p.method_5673(es, yeniParca(seviye, i));
            }
        }
        // 3) İmleçteki, envanterdeki ve yerdekiler
        if (p.field_7512 != null && evrimParcasi(p.field_7512.method_34255()))
            p.field_7512.method_34254(class_1799.field_8037);
        // Evolution pieces on the cursor (above) or in the inventory list are erased, so copies
        // cannot be kept outside the armor slots.
        List<class_1799> env = p.method_31548().method_67533();
        for (int i = 0; i < env.size(); i++) if (evrimParcasi(env.get(i))) env.set(i, class_1799.field_8037);
        // Every 5 ticks, dropped item entities within 6 blocks on each axis that carry an
        // evolution piece are removed as well.
        if (tick % 5 == 0) {
            class_238 alan = new class_238(p.method_23317() - 6, p.method_23318() - 6, p.method_23321() - 6,
                    p.method_23317() + 6, p.method_23318() + 6, p.method_23321() + 6);
            for (class_1297 e : p.method_73183().method_8333(p, alan, x -> x instanceof class_1542))
                if (evrimParcasi(((class_1542) e).method_6983())) e.method_31472();
        }
    }

    /** Evrim parçalarını zırh yuvalarından siler. */
    public static void zirhKaldir(class_3222 p) {
        // Only evolution pieces are cleared; foreign items in the slots stay.
        for (int i = 0; i < 4; i++) {
            class_1304 es = class_1304.method_5924(SLOT[i]);
            if (evrimParcasi(p.method_6118(es))) p.method_5673(es, class_1799.field_8037);
        }
    }

    // ── Savaş pasifleri ─────────────────────────────────────────────────────
    public static void hasarSonrasi(class_1309 hedef, class_1282 kaynak, float hasar) {
        // Returns at once when the mod is off, for non-positive damage, or while
        // SilahKartlari.ekHasarda is set, so extra damage dealt by weapon cards does not trigger
        // these passives again.
        if (!Ayarlar.acik || hasar <= 0 || SilahKartlari.ekHasarda) return;
        // Silah kartlarının hasar etkileri önce işlenir
        SilahKartlari.hasarSonrasi(hedef, kaynak, hasar);
        // Attacker passives apply only when method_5529 yields a player other than the target.
        class_1297 kim = kaynak.method_5529();
        if (kim instanceof class_3222 saldiran && kim != hedef) {
            // Ejder Derisi takes precedence: owning it gives 4.0 instead of 3.0, even when Ateş
            // Yumruğu is owned too.
            if (var(saldiran, ATES_YUMRUGU) || var(saldiran, EJDER_DERISI))
                hedef.method_5639(var(saldiran, EJDER_DERISI) ? 4.0f : 3.0f);
            // Heals a quarter of the damage with a floor of 0.5; e.g. 1 damage heals 0.5, and 8
            // damage heals 2.
            if (var(saldiran, KAN_EMICI))
                saldiran.method_6025(Math.max(0.5f, hasar * 0.25f));
        }
        // Retaliation hits a living attacker that is not the defender and is still alive, for a
        // flat 2.0, using a damage source from the defender's server level.
        if (hedef instanceof class_3222 savunan && var(savunan, DIKEN_DERISI)
                && kim instanceof class_1309 vuran && vuran != savunan && vuran.method_5805()) {
            class_3218 lv = savunan.method_51469();
            vuran.method_64397(lv, lv.method_48963().method_48831(), 2.0f);
        }
    }

    // ── İkinci Şans (ölümden döndürür, 10 dk bekleme) ─

    /** {@code false} dönerse ölüm iptal edilir. */
    public static boolean olumIzni(class_1309 hedef, class_1282 kaynak) {
        // Non-players, or any death while the mod is off, always die normally.
        if (!(hedef instanceof class_3222 oyuncu) || !Ayarlar.acik) return true;
        if (var(oyuncu, IKINCI_SANS)) {
            // Stat 2 serves as the clock and stat 5 as the last use. A 0 in stat 5 means never
            // used, which is why the stored value is at least 1.
            int saniye = ModVeri.istatistik(oyuncu, ModVeri.SURE);
            int son = ModVeri.istatistik(oyuncu, ModVeri.IKINCI_SANS);
            // E.g. with the last use at 1000, a clock of 1599 lets the death proceed, while 1600
            // saves the player again.
            if (son == 0 || saniye - son >= 600) {
                ModVeri.ayarla(oyuncu, ModVeri.IKINCI_SANS, Math.max(1, saniye));
                // Health is set to 8.0, and returning false makes the caller cancel the death, so
                // the armor cleanup and weapon-card notice below are skipped.
                oyuncu.method_6033(8.0f);
                oyuncu.method_6092(new class_1293(Kayit.efekt("resistance"), 100, 1));
                oyuncu.method_6092(new class_1293(Kayit.efekt("regeneration"), 100, 1));
                oyuncu.method_7353(class_2561.method_43470(Dil.of(oyuncu).c("İkinci Şans! Ölümden döndün (10 dakika sonra tekrar).")).method_27692(Kayit.Bicim.ALTIN), false);
                KararAraclari.sesCal(oyuncu, "item.totem.use", 0.8f, 1.2f);
                return false;
            }
        }
        // Gerçek ölüm: evrim zırhı silinir
        if (ModVeri.adet(oyuncu, ZIRH_EVRIMI) > 0) zirhKaldir(oyuncu);
        SilahKartlari.olecek(oyuncu);
        return true;
    }

    /** Ölümden sonra çağrılır. */
    public static void olumSonrasi(class_1309 hedef, class_1282 kaynak) {
        if (!Ayarlar.acik) return;
        SilahKartlari.olumSonrasi(hedef, kaynak);
        // The killing player, bound to katil, is rewarded only when it is not the victim itself.
        if (kaynak.method_5529() instanceof class_3222 katil && katil != hedef
                && var(katil, AVCI_ICGUDUSU)) {
            katil.method_6025(4.0f);
            katil.method_6092(new class_1293(Kayit.efekt("speed"), 100, 0));
        }
    }

    // ── Adrenalin (az canla hız + güç, 30 sn bekleme) ───────────
    private static final Map<UUID, Integer> ADRENALIN = new HashMap<>();

    /**
     * Every 10 ticks at 6.0 health or less, this fires at most once per 600 ticks per player,
     * keyed by UUID in ADRENALIN. If tick is below the stored value the cooldown is ignored; e.g.
     * a stored 1000 blocks ticks 1000 to 1599, and it fires again at 1600.
     */
    public static void adrenalin(class_3222 p, int tick) {
        if (tick % 10 != 0 || p.method_6032() > 6.0f) return; // 3 kalp
        Integer son = ADRENALIN.get(p.method_5667());
        if (son != null && tick - son < 600 && tick >= son) return; // 30 sn bekleme
        ADRENALIN.put(p.method_5667(), tick);
        p.method_6092(new class_1293(Kayit.efekt("speed"), 100, 1));
        p.method_6092(new class_1293(Kayit.efekt("strength"), 100, 0));
        p.method_7353(class_2561.method_43470(Dil.of(p).c("Adrenalin!")).method_27692(Kayit.Bicim.KIRMIZI), true);
        KararAraclari.sesCal(p, "entity.warden.heartbeat", 1.0f, 1.4f);
    }

    // ── Metabolizma / Güneş / Gece / Denizci / Mıknatıs ───────────────────
    public static void metabolizma(class_3222 p, int tick) {
        // Healing checks every 80 ticks and needs missing health; the hunger refresh every 40
        // ticks has no condition, so both run side by side.
        if (tick % 80 == 0 && p.method_6032() < p.method_6063()) p.method_6025(1.0f); // rejen modu
        if (tick % 40 == 0)
            p.method_6092(efekt("hunger", 60, 0)); // açlık modu
    }

    private static boolean gokyuzuAltinda(class_3222 p) {
        class_1937 lv = p.method_73183();
        // Tests the position one block above the player's block position with method_8311.
        return lv.method_8311(p.method_24515().method_10084());
    }

    public static void gunesCocugu(class_3222 p, int tick) {
        // Every 40 ticks: if method_8530 is true and the sky test passes, regeneration and speed;
        // if it is false, weakness regardless of cover; if it is true but the player is covered,
        // nothing.
        if (tick % 40 != 0) return;
        class_1937 lv = p.method_73183();
        boolean gunduz = lv.method_8530();
        if (gunduz && gokyuzuAltinda(p)) {
            p.method_6092(efekt("regeneration", 60, 0));
            p.method_6092(efekt("speed", 60, 0));
        } else if (!gunduz) {
            p.method_6092(efekt("weakness", 60, 0));
        }
    }

    public static void geceYaratigi(class_3222 p, int tick) {
        // Uses the same method_8530 test as gunesCocugu with the branches swapped. False gives
        // strength and a 300-tick night vision; true gives weakness and slowness only under open
        // sky.
        if (tick % 40 != 0) return;
        class_1937 lv = p.method_73183();
        boolean gunduz = lv.method_8530();
        if (!gunduz) {
            p.method_6092(efekt("strength", 60, 0));
            p.method_6092(efekt("night_vision", 300, 0));
        } else if (gokyuzuAltinda(p)) {
            p.method_6092(efekt("weakness", 60, 0));
            p.method_6092(efekt("slowness", 60, 0));
        }
    }

    public static void denizci(class_3222 p, int tick) {
        // Refreshed every 20 ticks for 40 ticks, so it lapses within 40 ticks after method_5799
        // stops returning true.
        if (tick % 20 == 0 && p.method_5799())
            p.method_6092(efekt("dolphins_grace", 40, 0));
    }

    public static void miknatis(class_3222 p, int tick) {
        // Runs every other tick over item entities in a box reaching 6 blocks out from the player
        // on each axis.
        if (tick % 2 != 0) return;
        class_238 alan = new class_238(p.method_23317() - 6, p.method_23318() - 6, p.method_23321() - 6,
                p.method_23317() + 6, p.method_23318() + 6, p.method_23321() + 6);
        for (class_1297 e : p.method_73183().method_8333(p, alan, x -> x instanceof class_1542)) {
            // Direction points at the player's position raised by 0.5; its normalized form scaled
            // to 0.35 is given to method_18799.
            class_243 yon = new class_243(p.method_23317() - e.method_23317(), p.method_23318() + 0.5 - e.method_23318(),
                    p.method_23321() - e.method_23321());
            // Items within 1 block keep their own motion, so they are not pushed back and forth
            // around the player's position.
            if (yon.method_1033() < 1.0) continue;
            e.method_18799(yon.method_1029().method_1021(0.35));
        }
    }

    // ── Ejder Derisi (ateşe dayanıklı, suda/yağmurda hasar alır) ─────────────
    public static void ejderDerisi(class_3222 p, int tick) {
        // Fire resistance is refreshed every 20 ticks for 60. Every 40 ticks, while method_5721
        // returns true, the player takes 1.0 from the level's damage source.
        if (tick % 20 == 0) p.method_6092(efekt("fire_resistance", 60, 0));
        if (tick % 40 == 0 && p.method_5721()) {
            class_3218 lv = p.method_51469();
            p.method_64397(lv, lv.method_48963().method_48831(), 1.0f);
        }
    }

    // ── Madenci / Oduncu / Çifte Hasat / Hazine Burnu ───────────────────────
    private static final String[][] HAZINE = { // {item, adet, şans(toplamı 100)}
            {"coal", "2", "35"}, {"raw_iron", "1", "25"}, {"raw_copper", "2", "15"},
            {"raw_gold", "1", "10"}, {"lapis_lazuli", "3", "6"}, {"redstone", "4", "6"},
            {"emerald", "1", "2"}, {"diamond", "1", "1"},
    };
    /**
     * Only these exact block ids can roll treasure.
     */
    private static final Set<String> TASLAR = Set.of("stone", "deepslate", "tuff",
            "andesite", "diorite", "granite");

    /** Blok kırıldıktan sonra çağrılır. */
    public static void blokKirildi(class_1937 dunya, class_3222 p,
                                   class_2338 pos, class_2680 durum) {
        // A null state ends the hook before any passive is checked.
        if (!Ayarlar.acik || durum == null) return;
        // The block id path without its namespace, e.g. iron_ore, drives every check below.
        String id = class_7923.field_41175.method_10221(durum.method_26204()).method_12832();

        // Breaks up to 12 further blocks with exactly the same id, so a vein mixing
        // deepslate_iron_ore and iron_ore stops at the boundary.
        if (var(p, DAMAR_MADENCI) && id.endsWith("_ore"))
            zincirleKir(dunya, p, pos, id, 12);

        // Log or stem chains break up to 48 further matching blocks.
        if (var(p, ODUNCU_RUHU) && (id.endsWith("_log") || id.endsWith("_stem")))
            zincirleKir(dunya, p, pos, id, 48);

        if (var(p, CIFTE_HASAT)) {
            String ekDrop = null; int ekAdet = 1;
            // Crop bonuses need method_9825 to return true and one of the four listed ids; melon
            // needs no such check.
            if (durum.method_26204() instanceof class_2302 cb && cb.method_9825(durum)) {
                switch (id) {
                    case "wheat" -> ekDrop = "wheat";
                    case "carrots" -> { ekDrop = "carrot"; ekAdet = 2; }
                    case "potatoes" -> { ekDrop = "potato"; ekAdet = 2; }
                    case "beetroots" -> ekDrop = "beetroot";
                    default -> { }
                }
            } else if (id.equals("melon")) { ekDrop = "melon_slice"; ekAdet = 3; }
            // The bonus goes straight to the inventory through method_7398.
            if (ekDrop != null)
                p.method_31548().method_7398(new class_1799(Kayit.esya(ekDrop), ekAdet));
        }

        // Hazine Burnu: taşı kırmakla ara sıra hazine
        if (var(p, HAZINE_BURNU) && TASLAR.contains(id)
                && p.method_59922().method_43057() < 0.03f) {
            // A 3% roll per stone block gates a weighted draw. The weights sum to 100, the die
            // falls in 0..99, and weights are subtracted in order until it goes negative; e.g. a
            // die of 40 gives 40−35=5, then 5−25=−20, so 1 raw_iron.
            int toplam = 0;
            for (String[] h : HAZINE) toplam += Integer.parseInt(h[2]);
            int zar = p.method_59922().method_43048(toplam);
            for (String[] h : HAZINE) {
                zar -= Integer.parseInt(h[2]);
                if (zar < 0) {
                    class_1799 loot = new class_1799(Kayit.esya(h[0]), Integer.parseInt(h[1]));
                    p.method_7353(class_2561.method_43470(Dil.of(p).c("Hazine Burnu: ")).method_27692(Kayit.Bicim.ALTIN)
                            .method_10852(loot.method_7964()), true);
                    p.method_31548().method_7398(loot);
                    KararAraclari.sesCal(p, "entity.experience_orb.pickup", 0.6f, 1.5f);
                    // Stops after the first hit; this is the last block of the method, so nothing
                    // else is skipped.
                    return;
                }
            }
        }
    }

    private static void zincirleKir(class_1937 dunya, class_3222 p,
                                    class_2338 baslangic, String hedefId, int kapasite) {
        // Breadth-first search through all 26 neighbors of each found block, edges and corners
        // included.
        ArrayDeque<class_2338> kuyruk = new ArrayDeque<>();
        Set<Long> ziyaret = new HashSet<>();
        kuyruk.add(baslangic);
        // The start is marked visited but not counted, so kapasite limits only the extra blocks.
        ziyaret.add(anahtar(baslangic));
        int sayi = 0;
        while (!kuyruk.isEmpty() && sayi < kapasite) {
            class_2338 c = kuyruk.poll();
            for (int dx = -1; dx <= 1; dx++)
                for (int dy = -1; dy <= 1; dy++)
                    for (int dz = -1; dz <= 1; dz++) {
                        if (dx == 0 && dy == 0 && dz == 0) continue;
                        class_2338 nb = new class_2338(c.method_10263() + dx, c.method_10264() + dy, c.method_10260() + dz);
                        // Set.add returns false for keys already seen, so each position's state is
                        // read at most once.
                        if (!ziyaret.add(anahtar(nb))) continue;
                        class_2680 d = dunya.method_8320(nb);
                        if (!class_7923.field_41175.method_10221(d.method_26204()).method_12832().equals(hedefId))
                            continue;
                        // Stops as soon as the limit is reached, even partway through a
                        // neighborhood.
                        if (sayi >= kapasite) return;
                        // Each match is broken through method_8651 with p passed along, then
                        // queued so the search keeps expanding from it.
                        dunya.method_8651(nb, true, p);
                        sayi++;
                        kuyruk.add(nb);
                    }
        }
    }

    private static long anahtar(class_2338 p) {
        // Packs the masked x and z into upper bit ranges and y into the low 12 bits, giving one
        // long per position for the visited set.
        return ((long) (p.method_10263() & 67108863)) << 38
                | ((long) (p.method_10260() & 67108863)) << 12
                | (p.method_10264() & 4095);
    }
}
