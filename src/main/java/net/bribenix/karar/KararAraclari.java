/*
 * Static helpers that Karar behaviours and hooks call: giving random or named items and potion
 * effects, luck rolls drawn from fixed effect and treasure pools, targeted abilities that teleport
 * or plant TNT near the entity under the crosshair, keeping maximum health above a floor, and
 * sweeping leftover attribute modifiers and effects. Most helpers take the player's own random
 * source and Dil.of(p) language, and give feedback through sesCal, which does nothing when a sound
 * id doesn't resolve. Targeted abilities return false after showing the hedefYok hint when nothing
 * is aimed at, and true otherwise. The only non-final static is the can_tabani id, which canDuzelt
 * creates on first use.
 */
package net.bribenix.karar;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import net.bribenix.Dil;
import net.bribenix.BribeNix;
import net.bribenix.KararTakip;
import net.minecraft.class_1293;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1322;
import net.minecraft.class_1324;
import net.minecraft.class_1541;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1812;
import net.minecraft.class_1826;
import net.minecraft.class_1844;
import net.minecraft.class_1937;
import net.minecraft.class_238;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_5819;
import net.minecraft.class_6880;
import net.minecraft.class_7699;
import net.minecraft.class_7923;

/**
 * Kararların kullandığı ortak yardımcılar: eşya, iksir, efekt, hedefli yetenek,
 * değiştirici temizliği ve ses işlemleri.
 */
public final class KararAraclari {

    /**
     * Only static members; the class is never instantiated.
     */
    private KararAraclari() {}

    /** Rastgele verilemeyen eşya kimlikleri. */
    private static final Set<String> YASAK_ESYALAR = Set.of(
            "air", "command_block", "chain_command_block", "repeating_command_block",
            "command_block_minecart", "structure_block", "structure_void",
            "jigsaw", "barrier", "light", "debug_stick", "knowledge_book",
            "enchanted_book", "tipped_arrow", "test_block", "test_instance_block");

    /**
     * Decides which registry items rastgeleEsyaVer may hand out: it excludes blocked paths, any
     * path containing "potion", spawn eggs, two item class types, and items failing method_45382
     * against the set read from the player's level.
     */
    private static boolean verilebilir(class_1792 esya, class_7699 acikOzellikler) {
        // Only the path is compared, so a blocked name matches in any namespace; for example
        // "barrier" is excluded whatever namespace it has.
        String yol = class_7923.field_41178.method_10221(esya).method_12832();
        return !YASAK_ESYALAR.contains(yol)
                && !yol.contains("potion")            // iksirler ayrı metotla veriliyor
                && !yol.endsWith("spawn_egg")
                && !(esya instanceof class_1826)
                && !(esya instanceof class_1812)
                && esya.method_45382(acikOzellikler);
    }

    /**
     * Probability in 0..1 that rastgeleEsyaVer drinks a potion instead of giving an item; 0.2F
     * means about one call in five.
     */
    private static final float IKSIR_SANSI = 0.2F;

    /**
     * Rastgele bir eşya verir; {@value #IKSIR_SANSI} olasılıkla bunun yerine
     * rastgele bir iksir içirir. Verilebilecek eşya yoksa sessiz geçer.
     */
    public static void rastgeleEsyaVer(class_3222 p) {
        // method_43057 is compared with 0.2, so a roll of 0.13 goes to rastgeleIksirIcir and
        // returns before any item is chosen.
        class_5819 rnd = p.method_59922();
        if (rnd.method_43057() < IKSIR_SANSI) {
            rastgeleIksirIcir(p);
            return;
        }
        class_7699 acikOzellikler = p.method_73183().method_45162();
        // The candidate list is rebuilt on every call by streaming the whole item registry through
        // verilebilir.
        List<class_1792> adaylar = class_7923.field_41178
                .method_10220().filter(i -> verilebilir(i, acikOzellikler)).toList();
        if (adaylar.isEmpty()) return;
        // method_43048(n) picks an index from 0 to n-1. The empty check above keeps n from being
        // zero, and the stack is built with its default count.
        class_1799 stack = new class_1799(adaylar.get(rnd.method_43048(adaylar.size())));
        // The display name is read from the stack before the stack is passed to the inventory call
        // below.
        p.method_7353(class_2561.method_43470(Dil.of(p).c("Eşya geldi: "))
                .method_27692(Kayit.Bicim.TURKUAZ)
                .method_10852(stack.method_7964()), true);
        p.method_31548().method_7398(stack);
        sesCal(p, true);
    }

    /**
     * Kayıttaki etkisi olan rastgele bir iksirin etkilerini oyuncuya uygular. İksir
     * eşyası verilmez; yalnız adı gösterilir.
     */
    public static void rastgeleIksirIcir(class_3222 p) {
        // Etkisi olmayan iksirler hariç
        var opsiyonlar = class_7923.field_41179.method_42017()
                .filter(h -> !h.comp_349().method_8049().isEmpty()).toList();
        if (opsiyonlar.isEmpty()) return;
        var secilen = opsiyonlar.get(p.method_59922().method_43048(opsiyonlar.size()));
        // A new instance is built from each listed effect before it is added to the player.
        for (class_1293 mei : secilen.comp_349().method_8049())
            p.method_6092(new class_1293(mei));
        // Yalnız adını göstermek için
        class_1799 gorsel = class_1844.method_57400(Kayit.esya("potion"), secilen);
        p.method_7353(class_2561.method_43470(Dil.of(p).c("Bir iksir geldi ve içtin: "))
                .method_27692(Kayit.Bicim.MOR)
                .method_10852(gorsel.method_7964()), true);
        sesCal(p, "entity.generic.drink", 1.0F, 1.0F);
    }

    /** Eşya verir; istenirse bildirim gösterir. */
    public static void esyaVer(class_3222 p, String item, int adet, boolean bildir) {
        // One stack serves both the notice and the inventory. The notice reads "+adet " and then
        // the item name, for example "+3 " followed by the name.
        class_1799 stack = new class_1799(Kayit.esya(item), adet);
        if (bildir) p.method_7353(class_2561.method_43470("+" + adet + " ")
                .method_27692(Kayit.Bicim.TURKUAZ).method_10852(stack.method_7964()), true);
        p.method_31548().method_7398(stack);
    }

    /**
     * Her {@code sn} saniyede bir eşya veren davranış; adet seçim sayısıyla
     * (en çok 2 kat) artar.
     */
    public static Karar.Davranis periyodikEsya(int sn, String item, int adet) {
        // This fires when tick is a multiple of sn*20, which is every sn seconds at 20 ticks per
        // second. The amount is adet times min(karar, 2): with adet 4 the first selection gives 4
        // and later selections give 8. sn must be positive, because sn 0 makes the modulus throw
        // ArithmeticException.
        return (p, karar, tick) -> { if (tick % (sn * 20) == 0) esyaVer(p, item, adet * Math.min(karar, 2), true); };
    }

    /** Elmas verir ve bildirir. */
    public static void elmasVer(class_3222 p, int adet) {
        p.method_31548().method_7398(new class_1799(Kayit.esya("diamond"), adet));
        p.method_7353(class_2561.method_43470(Dil.of(p).f("+{0} elmas... ama o ses ne?", adet))
                .method_27692(Kayit.Bicim.TURKUAZ), true);
        sesCal(p, true);
    }

    /** Hedefin 7 blok uzağında rastgele bir noktaya ateşlenmiş bir TNT doğurur. */
    public static void tntDogur(class_1309 hedef) {
        class_1937 lvl = hedef.method_73183();
        // method_43058 gives a double in [0,1), so the angle falls in [0, 2π).
        double aci = hedef.method_59922().method_43058() * Math.PI * 2;
        double r = 7.0;
        // The point lies on a horizontal circle of radius 7 around the target. Angle 0 puts it 7
        // blocks along +X at the same Z, and it is raised 0.5 above the target's Y.
        double x = hedef.method_23317() + Math.cos(aci) * r;
        double z = hedef.method_23321() + Math.sin(aci) * r;
        class_1541 tnt = new class_1541(lvl, x, hedef.method_23318() + 0.5, z, null);
        // 80 ticks at 20 per second make a 4-second fuse.
        tnt.method_6967(80); // 4 sn fitil
        lvl.method_8649(tnt);
        var ses = Kayit.ses("entity.tnt.primed");
        // The sound plays at the TNT's x and z but at the target's own height, and only when the
        // id resolves.
        if (ses != null)
            lvl.method_60511(null, x, hedef.method_23318(), z, ses, Kayit.kategori("blocks"), 1f, 1f);
    }

    /** Hazine havuzu: {eşya kimliği, adet}. */
    private static final String[][] HAZINELER = {
            {"diamond", "3"},
            {"golden_apple", "2"},
            {"emerald", "8"},
            {"netherite_scrap", "1"},
            {"totem_of_undying", "1"},
            {"enchanted_golden_apple", "1"}};

    /** Azami canın altına düşemeyeceği değer. */
    public static final double CAN_TABANI = 10.0;

    /** Hazine: havuzdan rastgele bir yığın verir; bedeli 40 sn Açlık II. */
    public static void hazineVer(class_3222 p) {
        // Uniform pick across the six rows. Counts are stored as strings and parsed next, so
        // {"emerald","8"} gives 8 emeralds.
        String[] sec = HAZINELER[p.method_59922().method_43048(HAZINELER.length)];
        int adet = Integer.parseInt(sec[1]);
        class_1799 stack = new class_1799(Kayit.esya(sec[0]), adet);
        p.method_7353(class_2561.method_43470(Dil.of(p).c("Hazine: ") + adet + "x ")
                .method_27692(Kayit.Bicim.ALTIN)
                .method_10852(stack.method_7964())
                .method_10852(class_2561.method_43470(Dil.of(p).c("  (bedeli: 40 sn Açlık II)"))
                        .method_27692(Kayit.Bicim.KIRMIZI)), true);
        p.method_31548().method_7398(stack);
        // 800 ticks is 40 s, and amplifier 1 is level II, matching the text shown above.
        KararTakip.lanetEkle(p, "hunger", 1, 800); // 40 sn Açlık II
        sesCal(p, "entity.player.levelup", 0.8F, 0.8F);
    }

    /** İyi/kötü efekt havuzları (kumar ve simya paylaşır). */
    private static final List<String> IYI_EFEKTLER = List.of(
            "speed", "haste", "strength", "regeneration", "resistance",
            "fire_resistance", "absorption", "jump_boost");
    private static final List<String> KOTU_EFEKTLER = List.of(
            "slowness", "weakness", "mining_fatigue", "hunger", "darkness", "unluck");

    /**
     * Kumar: yarı olasılıkla iyi bir efekt (20 sn, II), yoksa kötü bir lanet (40 sn, I).
     */
    public static void kumarOyna(class_3222 p) {
        class_5819 rnd = p.method_59922();
        // A fair coin decides between the good and bad branch.
        boolean iyi = rnd.method_43056();
        String efekt;
        if (iyi) {
            efekt = IYI_EFEKTLER.get(rnd.method_43048(IYI_EFEKTLER.size()));
            // 400 ticks at amplifier 1 give 20 s of level II.
            p.method_6092(new class_1293(
                    Kayit.efekt(efekt), 400, 1)); // 20 sn, II
        } else {
            efekt = KOTU_EFEKTLER.get(rnd.method_43048(KOTU_EFEKTLER.size()));
            KararTakip.lanetEkle(p, efekt, 0, 800); // 40 sn, I
        }
        Dil dil = Dil.of(p);
        // The level passed to EfektAdlari.ad and the seconds shown (1 and 20 on a win, 0 and 40 on
        // a loss) mirror the values applied above.
        p.method_7353(class_2561.method_43470(dil.c(iyi ? "Kumar: KAZANDIN! " : "Kumar: kaybettin... "))
                .method_27692(iyi ? Kayit.Bicim.YESIL : Kayit.Bicim.KIRMIZI)
                .method_10852(class_2561.method_43470(
                        EfektAdlari.ad(efekt, iyi ? 1 : 0, dil) + " (" + dil.f("{0} sn", iyi ? 20 : 40) + ")")), true);
        sesCal(p, iyi);
    }

    /** Simya: bir iyi efekt (30 sn) ile bir kötü lanet (40 sn) birlikte. */
    public static void simya(class_3222 p) {
        class_5819 rnd = p.method_59922();
        // The two picks are independent, so any of 8 good effects can pair with any of 6 bad ones,
        // giving 48 combinations.
        String iyi = IYI_EFEKTLER.get(rnd.method_43048(IYI_EFEKTLER.size()));
        String kotu = KOTU_EFEKTLER.get(rnd.method_43048(KOTU_EFEKTLER.size()));
        // 600 ticks at amplifier 0 give 30 s of level I.
        p.method_6092(new class_1293(
                Kayit.efekt(iyi), 600, 0)); // 30 sn, I
        KararTakip.lanetEkle(p, kotu, 0, 800); // 40 sn, I
        p.method_7353(class_2561.method_43470(Dil.of(p).c("Simya: ")).method_27692(Kayit.Bicim.MOR)
                .method_10852(class_2561.method_43470(EfektAdlari.ad(iyi, 0, Dil.of(p))).method_27692(Kayit.Bicim.YESIL))
                .method_10852(class_2561.method_43470(" + "))
                .method_10852(class_2561.method_43470(EfektAdlari.ad(kotu, 0, Dil.of(p))).method_27692(Kayit.Bicim.KIRMIZI)), true);
        sesCal(p, "block.brewing_stand.brew", 0.8F, 1.0F);
    }

    /** Ziyafet: kısa bir doygunluk efekti verir. */
    public static boolean ziyafet(class_3222 p, int seviye) {
        // Saturation lasts 10 ticks at amplifier 1. The method returns true unconditionally, so
        // callers always treat it as used.
        p.method_6092(new class_1293(
                Kayit.efekt("saturation"), 10, 1));
        p.method_7353(class_2561.method_43470(Dil.of(p).c("Ziyafet! Karnın doydu."))
                .method_27692(Kayit.Bicim.ALTIN), true);
        sesCal(p, "entity.player.burp", 1.0F, 1.0F);
        return true;
    }

    /** Nişanda hedef yoksa uyarı gösterir. */
    private static void hedefYok(class_3222 p, int menzil) {
        // menzil appears only in the text; the caller does the actual range search.
        p.method_7353(class_2561.method_43470(Dil.of(p).f("Hedef yok! Nişangâhı {0} blok içindeki bir canlıya çevir.", menzil))
                .method_27692(Kayit.Bicim.GRI), true);
        sesCal(p, "block.note_block.bass", 0.5F, 0.7F);
    }

    private static String ad(class_1309 e) {
        // Players are named through Manhunt.ad, and other entities by their display name string.
        return e instanceof class_3222 sp ? Manhunt.ad(sp) : e.method_5477().getString();
    }

    /** Yer değiştir: nişangâhtaki canlıyla yer değiştirir; evrimde görünmezlik ve hız. */
    public static boolean yerDegistir(class_3222 p, int seviye) {
        // Returns the aimed-at living entity within 40 blocks, or null.
        class_1309 t = HedefliYetenekler.nisan(p, 40.0);
        if (t == null) { hedefYok(p, 40); return false; }
        // The player's position is saved first because the move on the next line overwrites it
        // before the target is sent there.
        double x = p.method_23317(), y = p.method_23318(), z = p.method_23321();
        p.method_5859(t.method_23317(), t.method_23318(), t.method_23321());
        t.method_5859(x, y, z);
        p.method_38785(); t.method_38785();
        p.method_7353(class_2561.method_43470(Dil.of(p).c("Yer değiştirdin!") + " " + ad(t))
                .method_27692(Kayit.Bicim.MOR), true);
        // Evolution comes from Yetenek.evrimli(seviye). It gives 100 ticks (5 s) of invisibility
        // and 100 ticks of speed at amplifier 1, which is level II.
        if (Yetenek.evrimli(seviye)) { // evrim: 5 sn görünmezlik ve hız
            p.method_6092(new class_1293(Kayit.efekt("invisibility"), 100, 0, false, false, true));
            p.method_6092(new class_1293(Kayit.efekt("speed"), 100, 1, false, false, true));
        }
        // A player target is told in their own language and hears the same teleport sound.
        if (t instanceof class_3222 sp) {
            sp.method_7353(class_2561.method_43470(Dil.of(sp).f("{0} seninle yer değiştirdi!", Manhunt.ad(p)))
                    .method_27692(Kayit.Bicim.KIRMIZI), true);
            sesCal(sp, "entity.enderman.teleport", 1.0F, 1.0F);
        }
        sesCal(p, "entity.enderman.teleport", 1.0F, 1.0F);
        return true;
    }

    /** Baykuş gözü: 32 blok içindeki oyuncu dışı canlılara 60 sn parlama verir. */
    public static boolean baykusGozu(class_3222 p, int seviye) {
        // The search box extends ±32 on each axis, so its corners lie farther than 32 blocks in a
        // straight line. Only living, non-player entities that pass method_5805 qualify, and p
        // itself is excluded.
        double menzil = 32;
        class_238 sinir = new class_238(
                p.method_23317() - menzil, p.method_23318() - menzil, p.method_23321() - menzil,
                p.method_23317() + menzil, p.method_23318() + menzil, p.method_23321() + menzil);
        for (class_1297 e : p.method_73183().method_8333(p, sinir,
                c -> c instanceof class_1309 && !(c instanceof class_1657) && c.method_5805()))
            ((class_1309) e).method_6092(new class_1293(
                    Kayit.efekt("glowing"), 1200, 0, false, false, false));
        return true;
    }

    /** Zincir: nişangâhtaki canlının yanına ışınlanır; evrimde hedefe yavaşlık ve parlama. */
    public static boolean zincir(class_3222 p, int seviye) {
        // The reach is 60 blocks, and the player is moved to the target's exact coordinates.
        class_1309 t = HedefliYetenekler.nisan(p, 60.0);
        if (t == null) { hedefYok(p, 60); return false; }
        p.method_5859(t.method_23317(), t.method_23318(), t.method_23321());
        p.method_38785();
        p.method_7353(class_2561.method_43470(Dil.of(p).f("Zincir! {0} yanında.", ad(t)))
                .method_27692(Kayit.Bicim.YESIL), true);
        if (Yetenek.evrimli(seviye)) {
            // The evolved version slows the target at amplifier 1 (level II) and makes it glow,
            // both for 60 ticks, which is 3 s.
            t.method_6092(new class_1293(Kayit.efekt("slowness"), 60, 1, false, true, true));
            t.method_6092(new class_1293(Kayit.efekt("glowing"), 60, 0, false, true, true));
        }
        if (t instanceof class_3222 sp) {
            sp.method_7353(class_2561.method_43470(Dil.of(sp).f("{0} zincirle yanına ışınlandı!", Manhunt.ad(p)))
                    .method_27692(Kayit.Bicim.KIRMIZI), true);
            sesCal(sp, "entity.enderman.teleport", 1.0F, 0.8F);
        }
        sesCal(p, "entity.enderman.teleport", 1.0F, 0.8F);
        return true;
    }

    /** Tuzak: nişangâhtaki canlının yakınına ateşlenmiş bir TNT kurar. */
    public static boolean tuzak(class_3222 p, int seviye) {
        // The list holds at most one entry, the crosshair target within 10 blocks, and the loop
        // plants one TNT for each entry.
        List<class_1309> hedefler = new ArrayList<>();
        class_1309 nisan = HedefliYetenekler.nisan(p, 10.0);
        if (nisan != null) hedefler.add(nisan);
        if (hedefler.isEmpty()) { hedefYok(p, 10); return false; }
        for (class_1309 e : hedefler) {
            // tntDogur places the TNT 7 blocks from the target, not on it.
            tntDogur(e);
            if (e instanceof class_3222 sp)
                sp.method_7353(class_2561.method_43470(Dil.of(sp).f("{0} tuzak kurdu! TNT, kaç!", Manhunt.ad(p)))
                        .method_27692(Kayit.Bicim.KIRMIZI), true);
        }
        p.method_7353(class_2561.method_43470(Dil.of(p).c("Tuzaklar kuruldu!"))
                .method_27692(Kayit.Bicim.YESIL), true);
        return true;
    }

    /**
     * Azami canı {@link #CAN_TABANI} altına düşmeyecek şekilde bir taban
     * değiştiricisiyle tamamlar; gerekmiyorsa değiştiriciyi kaldırır. Azami canı
     * aşan can kırpılır.
     */
    public static void canDuzelt(class_3222 p) {
        class_1324 attr = p.method_5996(Kayit.ozellik("max_health"));
        if (attr != null) {
            // The id is created on first use and reused by every later call.
            if (tabanId == null) tabanId = BribeNix.id("can_tabani");
            class_1322 eski = attr.method_6199(tabanId);
            // The existing floor bonus, or 0 when the floor modifier is absent.
            double taban = eski == null ? 0.0 : eski.comp_2449();
            // Subtracting the current floor from method_6194 gives the health without it, and
            // hedef tops that up to CAN_TABANI. For example, a value of 14 with a floor of 6
            // leaves 8, so hedef is 2. A base of 12 gives hedef 0.
            double hedef = Math.max(0.0, CAN_TABANI - (attr.method_6194() - taban));
            // The 0.01 tolerance skips rewriting when the floor barely differs.
            if (Math.abs(hedef - taban) > 0.01) {
                // hedef of 0 means the base already reaches 10, so the floor modifier is removed
                // rather than set to zero.
                if (hedef <= 0.0) attr.method_6200(tabanId);
                else attr.method_61163(new class_1322(
                        tabanId, hedef, class_1322.class_1323.field_6328));
            }
        }
        // Current health above the new maximum is clamped down. This runs even when the attribute
        // is missing.
        if (p.method_6032() > p.method_6063()) p.method_6033(p.method_6063()); // fazla canı kırp
    }

    private static class_2960 tabanId;

    /** Temizlikte taranan özellik kimlikleri. */
    private static final String[] OZELLIK_IDLERI = {
            "max_health", "movement_speed", "scale", "attack_damage", "armor",
            "fall_damage_multiplier", "attack_speed", "sneaking_speed", "knockback_resistance",
            "step_height", "block_interaction_range", "entity_interaction_range", "oxygen_bonus",
            "submerged_mining_speed"};

    /**
     * Taranan özelliklerde, verilen kümede OLMAYAN {@code bribenix} ad alanlı
     * değiştiricileri kaldırır. {@code can_tabani} korunur.
     */
    public static void eskiDegistiricileriTemizle(class_3222 p, Set<class_2960> korunanlar) {
        // Only the attributes in OZELLIK_IDLERI are scanned; modifiers on any other attribute
        // stay.
        for (String id : OZELLIK_IDLERI) {
            class_1324 a = p.method_5996(Kayit.ozellik(id));
            if (a == null) continue;
            // Ids are collected first and removed after the loop, so the modifier collection is
            // not changed while it is being iterated.
            List<class_2960> sil = new ArrayList<>();
            for (class_1322 mod : a.method_6195()) {
                class_2960 mid = mod.comp_2447();
                // For example, "bribenix:x_speed" is removed unless korunanlar holds it, while
                // "bribenix:can_tabani" always stays and other namespaces are never touched.
                if (mid.method_12836().equals("bribenix") && !korunanlar.contains(mid)
                        && !mid.method_12832().equals("can_tabani"))
                    sil.add(mid);
            }
            for (class_2960 mid : sil) a.method_6200(mid);
        }
    }

    /** Süresi sınırsız tüm efektleri kaldırır. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void sinirsizEfektleriTemizle(class_3222 p) {
        // This uses the same two-phase removal: entries passing method_48559 are collected by
        // their method_5579 key, then removed by key after the loop.
        List<class_6880> sil = new ArrayList<>();
        for (class_1293 mei : p.method_6026())
            if (mei.method_48559()) sil.add(mei.method_5579());
        for (class_6880 e : sil) p.method_6016(e);
    }

    /**
     * A positive result plays the pickup sound at volume 0.6 and pitch 1.2; a negative one plays
     * the villager "no" at 0.6 and 1.0.
     */
    private static void sesCal(class_3222 p, boolean olumlu) {
        if (olumlu)
            sesCal(p, "entity.experience_orb.pickup", 0.6F, 1.2F);
        else
            sesCal(p, "entity.villager.no", 0.6F, 1.0F);
    }

    /** Oyuncunun konumunda ses çalar; ses bulunamazsa sessiz geçer. */
    public static void sesCal(class_3222 p, String id,
                              float sesDuzeyi, float tiz) {
        var ses = Kayit.ses(id);
        // Kayit.ses yields null for an unknown id, and in that case nothing plays.
        if (ses == null) return;
        // The sound plays at the player's current position in the "players" category.
        p.method_73183().method_60511(null, p.method_23317(), p.method_23318(), p.method_23321(), ses,
                Kayit.kategori("players"), sesDuzeyi, tiz);
    }
}
