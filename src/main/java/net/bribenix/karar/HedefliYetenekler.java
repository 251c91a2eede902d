/*
 * Implements aimed and area abilities. Each takes the caster (sahip) and a level and returns
 * whether it fired. Most single-target abilities go through hedef, which calls nisan. nisan first
 * tries the client-picked id held in the shared static istemciHedefId and otherwise falls back to
 * Nisan.hedefBul. Both paths, and the area helper cevre, filter candidates through izinli, so one
 * class_1657 targeting rule covers all of them. The shared helpers firlat, yildirimDusur and
 * hedefeMesaj apply motion, spawn bolts and notify targets. istemciHedefId is only read in this
 * file and is never written here.
 */
package net.bribenix.karar;

import java.util.ArrayList;
import java.util.List;

import net.bribenix.Ayarlar;
import net.bribenix.Dil;
import net.minecraft.class_1293;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1538;
import net.minecraft.class_1657;
import net.minecraft.class_1674;
import net.minecraft.class_1677;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_238;
import net.minecraft.class_2394;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_2743;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3730;
import net.minecraft.class_3857;
import net.minecraft.class_5819;
import net.minecraft.class_7923;

/**
 * Yön/hedef gerektiren yetenekler.
 */
public final class HedefliYetenekler {

    /**
     * Holds only static members, so it is never instantiated.
     */
    private HedefliYetenekler() {
    }

    /**
     * Bu oyuncu bu canlıya değebilir mi? Hayvanlar/yaratıklar serbest; oyuncular
     * ise oyuncu-hedef seçeneği açıksa ya da sahibin rakibiyse.
     */
    static boolean izinli(class_3222 sahip, class_1309 hedef) {
        // Any target that is not a class_1657 is accepted at once, so the remaining checks only
        // decide the class_1657 case.
        if (!(hedef instanceof class_1657)) {
            return true;
        }
        // The global Ayarlar.oyuncuHedef switch opens every class_1657 target, skipping the role
        // check below.
        if (Ayarlar.oyuncuHedef) {
            return true;
        }
        // Otherwise the target must be a class_3222, the caster's role must not be YOK, and the
        // caster's rakip() must equal the target's role. A target whose role matches the caster's
        // own role is refused.
        Rol rol = Manhunt.rol(sahip);
        return hedef instanceof class_3222 digerOyuncu
                && rol != Rol.YOK && rol.rakip() == Manhunt.rol(digerOyuncu);
    }

    /**
     * İstemcinin nişangâhla seçtiği varlığın kimliği; seçim yoksa -1.
     */
    public static int istemciHedefId = -1;

    /** İstemcinin seçtiği hedef doğrulanırsa onu, aksi halde {@link Nisan#hedefBul} sonucunu kullanır. */
    static class_1309 nisan(class_3222 sahip, double menzil) {
        // The client pick is used only if the id is non-negative and resolves through method_8469
        // in the caster's world to a class_1309 other than the caster. It must also pass
        // method_5805 and !method_7325, izinli and method_6057. Its range gets 4 blocks of slack,
        // compared squared: for menzil 40 the limit is 44 * 44 = 1936.
        if (istemciHedefId >= 0
                && sahip.method_73183().method_8469(istemciHedefId) instanceof class_1309 secilen
                && secilen != sahip && secilen.method_5805() && !secilen.method_7325()
                && Manhunt.mesafeKare(sahip, secilen) <= (menzil + 4.0) * (menzil + 4.0)
                && izinli(sahip, secilen) && sahip.method_6057(secilen)) {
            return secilen;
        }
        // The fallback search gets izinli as its filter, so both paths apply the same targeting
        // rule.
        return Nisan.hedefBul(sahip, menzil, varlik -> izinli(sahip, varlik));
    }

    /**
     * Hedef seçen yeteneklerin ortak kapısı; hedef {@link Nisan} üzerinden bulunur.
     * Hedef yoksa oyuncuya bildirir ve null döner.
     */
    static class_1309 hedef(class_3222 sahip, double menzil) {
        // Callers treat a null result as "ability not used". Before returning null, the caster
        // gets the range, truncated to int, in a gray message plus a bass note.
        class_1309 h = nisan(sahip, menzil);
        if (h == null) {
            sahip.method_7353(
                    class_2561.method_43470(Dil.of(sahip).f("Hedef yok! Nişangâhı {0} blok içindeki bir canlıya çevir.",
                            (int) menzil)).method_27692(Kayit.Bicim.GRI), true);
            KararAraclari.sesCal(sahip, "block.note_block.bass", 0.5f, 0.7f);
        }
        return h;
    }

    /** Varlığın görünen adı. */
    private static String ad(class_1297 varlik) {
        return varlik.method_5477().getString();
    }

    /**
     * Hedef bir oyuncuysa, yeteneği kimin kullandığını ona bildirir.
     */
    static void hedefeMesaj(class_1309 hedef, class_3222 sahip, String olay) {
        // The event text is translated with the target's own Dil, so the wording follows the
        // receiver's language, not the caster's.
        if (hedef instanceof class_3222 oh) {
            oh.method_7353(class_2561.method_43470(
                    Manhunt.ad(sahip) + " " + Dil.of(oh).c(olay)).method_27692(Kayit.Bicim.KIRMIZI), true);
        }
    }

    /**
     * Varlığa verilen hızı uygular.
     */
    static void firlat(class_1297 varlik, class_243 ivme) {
        varlik.method_18799(ivme);
        // The flag is set for every entity. Only class_3222 entities also get the extra velocity
        // packet below.
        varlik.field_6037 = true;
        // Oyunculara hız paketi ayrıca gönderilir.
        if (varlik instanceof class_3222 oh) {
            oh.field_13987.method_14364(new class_2743(oh));
        }
    }

    /** Verilen konuma şimşek düşürür. */
    static void yildirimDusur(class_3222 sahip, double x, double y, double z) {
        // Delegates with gorselOncu false, so the bolt is spawned without the method_29498 flag.
        yildirimDusur(sahip, x, y, z, false);
    }

    /**
     * Verilen konuma şimşek düşürür; {@code gorselOncu} açıksa şimşek yalnız görseldir.
     */
    static void yildirimDusur(class_3222 sahip, double x, double y, double z, boolean gorselOncu) {
        class_1937 dunya = sahip.method_73183();
        // The bolt is created from the registry by the id "lightning_bolt". If creation does not
        // yield a class_1538 (including null), nothing is spawned and no error is raised.
        if (class_7923.field_41177.method_63535(class_2960.method_60656("lightning_bolt"))
                .method_5883(dunya, class_3730.field_16459) instanceof class_1538 bolt) {
            bolt.method_24203(x, y, z);
            bolt.method_6961(sahip);
            if (gorselOncu) {
                bolt.method_29498(true);
            }
            // Spawning comes last, so position, owner and the optional flag are all set before the
            // bolt enters the world.
            dunya.method_8649(bolt);
        }
    }

    /** Atış yönü: hedef varsa ona doğru, yoksa oyuncunun bakışı. */
    private static class_243 yon(class_3222 sahip, class_1309 hedef) {
        // With no target, shots follow the caster's look vector instead of failing.
        if (hedef == null) {
            return sahip.method_5720();
        }
        // Unit vector from the caster's method_33571 position to Nisan.merkez of the target.
        return Nisan.merkez(hedef).method_1020(sahip.method_33571()).method_1029();
    }

    /** Hedefe bir yıldırım çakar. */
    public static boolean yildirim(class_3222 sahip, int seviye) {
        class_1309 hedef = hedef(sahip, 40);
        if (hedef == null) {
            return false;
        }
        yildirimDusur(sahip, hedef.method_23317(), hedef.method_23318(), hedef.method_23321());
        // At evolved levels Evrimler.zincirYildirim runs after the main bolt has been spawned.
        if (Yetenek.evrimli(seviye)) {
            Evrimler.zincirYildirim(sahip, hedef);
        }
        sahip.method_7353(class_2561.method_43470("⚡ " + Dil.of(sahip).c("Yıldırım: ") + ad(hedef))
                .method_27692(Kayit.Bicim.SARI), true);
        hedefeMesaj(hedef, sahip, "sana yıldırım çaktı!");
        return true;
    }

    /** Hedefe ve çevresine toplam üç yıldırım çakar. */
    public static boolean firtina(class_3222 sahip, int seviye) {
        class_1309 hedef = hedef(sahip, 40);
        if (hedef == null) {
            return false;
        }
        class_5819 rnd = sahip.method_59922();
        yildirimDusur(sahip, hedef.method_23317(), hedef.method_23318(), hedef.method_23321());
        // After the centered bolt, two more land at the target's height with x and z offsets of (r
        // - 0.5) * 6, within three blocks either way. For example, r = 0.9 shifts a bolt by 2.4
        // blocks.
        for (int i = 0; i < 2; i++) {
            yildirimDusur(sahip,
                    hedef.method_23317() + (rnd.method_43058() - 0.5) * 6.0,
                    hedef.method_23318(),
                    hedef.method_23321() + (rnd.method_43058() - 0.5) * 6.0);
        }
        sahip.method_7353(class_2561.method_43470("⚡ " + Dil.of(sahip).c("Fırtına: ") + ad(hedef))
                .method_27692(Kayit.Bicim.SARI), true);
        hedefeMesaj(hedef, sahip, "üstüne fırtına koparttı!");
        return true;
    }

    /** Hedefe doğru yelpaze şeklinde küçük alev topları fırlatır. */
    public static boolean alevTopu(class_3222 sahip, int seviye) {
        class_1937 dunya = sahip.method_73183();
        // Uses nisan rather than hedef, so having no target is not a failure. The volley goes
        // along the look vector and the method still returns true.
        class_1309 hedef = nisan(sahip, 40);
        class_243 v = yon(sahip, hedef);
        class_243 goz = sahip.method_33571();
        class_5819 rnd = sahip.method_59922();
        boolean evrimli = Yetenek.evrimli(seviye);
        // İlk mermi tam hedefe, kalanlar biraz saçılarak gider.
        for (int i = 0; i < (evrimli ? 6 : 3); i++) { // evrimde daha çok mermi, daha geniş yelpaze
            // Ball 0 flies exactly along v. Each other ball adds random jitter of up to ±0.06 on
            // each axis, widened to ±0.09 on x when evolved, and is renormalized so every ball
            // keeps unit direction before scaling.
            class_243 dal = i == 0 ? v : v
                    .method_1031(
                            (rnd.method_43058() - 0.5) * (evrimli ? 0.18 : 0.12),
                            (rnd.method_43058() - 0.5) * 0.12,
                            (rnd.method_43058() - 0.5) * 0.12)
                    .method_1029();
            class_1677 top = new class_1677(dunya, sahip, dal);
            // Each ball starts 1.2 blocks along its own direction from the eye point and gets a
            // speed of 1.4.
            top.method_33574(goz.method_1019(dal.method_1021(1.2)));
            top.method_18799(dal.method_1021(1.4));
            dunya.method_8649(top);
        }
        KararAraclari.sesCal(sahip, "entity.blaze.shoot", 1.0f, 1.0f);
        if (hedef != null) {
            hedefeMesaj(hedef, sahip, "sana alev topu fırlattı!");
            if (evrimli) {
                // The evolved bonus sets method_5639(5.0f) directly on the aimed target, whether
                // or not any ball reaches it.
                hedef.method_5639(5.0f);
            }
        }
        return true;
    }

    /** Hedefe doğru patlayan bir ateş topu fırlatır. */
    public static boolean patlayanAtesTopu(class_3222 sahip, int seviye) {
        class_1937 dunya = sahip.method_73183();
        class_1309 hedef = nisan(sahip, 50);
        class_243 v = yon(sahip, hedef);
        // Returns true even with no target. The ball then travels along the look vector.
        class_1674 top = new class_1674(dunya, sahip, v, 1); // patlama gücü 1
        // Spawned 1.5 blocks ahead of the eye point with a speed of 1.2.
        top.method_33574(sahip.method_33571().method_1019(v.method_1021(1.5)));
        top.method_18799(v.method_1021(1.2));
        dunya.method_8649(top);
        KararAraclari.sesCal(sahip, "entity.ghast.shoot", 1.0f, 1.0f);
        if (hedef != null) {
            hedefeMesaj(hedef, sahip, "sana ateş topu fırlattı!");
        }
        return true;
    }

    /** Ruh takası: sahip ile hedef yer değiştirir. */
    public static boolean ruhTakasi(class_3222 sahip, int seviye) {
        class_1309 hedef = hedef(sahip, 30);
        if (hedef == null) {
            return false;
        }
        // The caster's coordinates are saved first, because the next line overwrites them before
        // the target is moved.
        double sx = sahip.method_23317(), sy = sahip.method_23318(), sz = sahip.method_23321();
        sahip.method_5859(hedef.method_23317(), hedef.method_23318(), hedef.method_23321());
        hedef.method_5859(sx, sy, sz);
        sahip.method_38785();
        hedef.method_38785();
        KararAraclari.sesCal(sahip, "entity.illusioner.mirror_move", 1.0f, 1.0f);
        sahip.method_7353(class_2561.method_43470(Dil.of(sahip).c("Ruh takası: ") + ad(hedef))
                .method_27692(Kayit.Bicim.MOR), true);
        hedefeMesaj(hedef, sahip, "seninle yer değiştirdi!");
        return true;
    }

    /** Kanca: hedefi sahibe doğru çeker. */
    public static boolean kanca(class_3222 sahip, int seviye) {
        class_1309 hedef = hedef(sahip, 25);
        if (hedef == null) {
            return false;
        }
        // A full 3D vector from the target to the caster, so height differences are pulled too.
        class_243 v = new class_243(sahip.method_23317() - hedef.method_23317(),
                sahip.method_23318() - hedef.method_23318(), sahip.method_23321() - hedef.method_23321());
        // Pull strength is 0.6 + 0.12 per block of distance, capped at 2.6. At 10 blocks g = 1.8,
        // and the cap is reached at about 16.7 blocks. The 0.45 lift is added after scaling.
        double g = Math.min(2.6, 0.6 + v.method_1033() * 0.12);
        firlat(hedef, v.method_1029().method_1021(g).method_1031(0, 0.45, 0));
        KararAraclari.sesCal(sahip, "entity.fishing_bobber.retrieve", 1.0f, 0.8f);
        hedefeMesaj(hedef, sahip, "seni kancayla çekti!");
        if (Yetenek.evrimli(seviye)) {
            Evrimler.sersemlet(hedef, 40);
        }
        return true;
    }

    /** Rüzgâr darbesi: hedefi sahipten uzağa ve yukarı savurur. */
    public static boolean ruzgarDarbesi(class_3222 sahip, int seviye) {
        class_1309 hedef = hedef(sahip, 20);
        if (hedef == null) {
            return false;
        }
        // Only the horizontal offset is used, so the upward part of the push comes solely from the
        // added 0.9.
        class_243 v = new class_243(hedef.method_23317() - sahip.method_23317(), 0,
                hedef.method_23321() - sahip.method_23321());
        // If the target stands on the caster's x/z, the look vector is used instead, and it may
        // carry a vertical component.
        if (v.method_1033() < 0.01) {
            v = sahip.method_5720();
        }
        firlat(hedef, v.method_1029().method_1021(1.8).method_1031(0, 0.9, 0));
        if (Yetenek.evrimli(seviye)) {
            Evrimler.kasirga(sahip, hedef);
        }
        KararAraclari.sesCal(sahip, "entity.wind_charge.wind_burst", 1.0f, 1.0f);
        hedefeMesaj(hedef, sahip, "seni rüzgârla savurdu!");
        return true;
    }

    /** Buz oku: hedefi yavaşlatır ve dondurur. */
    public static boolean buzOku(class_3222 sahip, int seviye) {
        class_1309 hedef = hedef(sahip, 30);
        if (hedef == null) {
            return false;
        }
        // Both effects last 20 * 5 = 100. Slowness uses amplifier 3 and mining fatigue amplifier
        // 1.
        int sure = 20 * 5;
        hedef.method_6092(new class_1293(Kayit.efekt("slowness"), sure, 3, false, true, true));
        hedef.method_6092(new class_1293(Kayit.efekt("mining_fatigue"), sure, 1, false, true, true));
        // Adds 80 to the target's current method_32315 value rather than setting a fixed amount,
        // so repeated hits stack.
        hedef.method_32317(hedef.method_32315() + 80);
        if (Yetenek.evrimli(seviye)) {
            Evrimler.buzKralicesi(sahip, hedef);
        }
        KararAraclari.sesCal(sahip, "entity.player.hurt_freeze", 1.0f, 1.0f);
        sahip.method_7353(class_2561.method_43470("❄ " + Dil.of(sahip).c("Dondu: ") + ad(hedef))
                .method_27692(Kayit.Bicim.TURKUAZ), true);
        hedefeMesaj(hedef, sahip, "seni dondurdu!");
        return true;
    }

    /**
     * Hedefe bir buz topu fırlatır; top hedefe varacağı kare kaldırılır ve etki
     * o anda, hedef hâlâ yaşıyor ve aynı boyuttaysa uygulanır.
     */
    public static boolean buzTopu(class_3222 sahip, int seviye) {
        class_1309 hedef = hedef(sahip, 30);
        if (hedef == null) {
            return false;
        }
        class_1937 dunya = sahip.method_73183();
        class_243 goz = sahip.method_33571();
        // Hedefin boyunun %60 hizasına nişan al.
        class_243 nisan = new class_243(hedef.method_23317(), hedef.method_23323(0.6), hedef.method_23321())
                .method_1020(goz);
        double d = nisan.method_1033();
        // Guards the division: when the aim vector is shorter than 0.01, the look vector is used
        // instead of nisan / d.
        class_243 vec = d < 0.01 ? sahip.method_5720() : nisan.method_1021(1.0 / d);
        // Topun (kare başına 1.4 blok) hedefe varacağı kareye kadar olan gecikme.
        int gecikme = Math.max(2, (int) Math.ceil(Math.max(0.0, d - 1.2) / 1.4));

        class_3857 top;
        // If the snowball entity cannot be created, top stays null, but the delayed hit below is
        // still scheduled and applied.
        if (class_7923.field_41177.method_63535(class_2960.method_60656("snowball"))
                .method_5883(dunya, class_3730.field_16459) instanceof class_3857 b) {
            top = b;
            top.method_16940(new class_1799(
                    Kayit.esya("packed_ice")));
            top.method_7432(sahip);
            top.method_5875(true); // yerçekimsiz, düz uçar
            top.method_33574(goz.method_1019(vec.method_1021(1.2)));
            // The speed of 1.4 is the per-tick figure that the delay formula above divides by.
            top.method_18799(vec.method_1021(1.4));
            dunya.method_8649(top);
        } else {
            top = null;
        }

        KararAraclari.sesCal(sahip, "entity.snowball.throw", 1.0f, 0.5f);
        KararAraclari.sesCal(sahip, "block.glass.place", 0.8f, 1.6f);
        hedefeMesaj(hedef, sahip, "sana buz topu fırlattı!");

        // The evolved flag is computed now and captured by the scheduled task.
        boolean evrimli = Yetenek.evrimli(seviye);
        SilahKartlari.planla(gecikme, () -> {
            // Removes the ball if it has not already been removed, so the projectile itself does
            // not decide the hit.
            if (top != null && !top.method_31481()) {
                top.method_31472();
            }
            // The hit depends only on the target still passing method_5805 and being in the same
            // world object as the caster, not on where the ball actually flew.
            if (hedef.method_5805() && hedef.method_73183() == sahip.method_73183()) {
                // The cast assumes the target's world is a class_3218 once the same-world check
                // has passed.
                class_3218 sl = (class_3218) hedef.method_73183();
                hedef.method_64397(sl, sl.method_48963().method_48815(sahip, sahip), 6.0f);
                hedef.method_6092(new class_1293(Kayit.efekt("slowness"), 80, 3, false, true, true));
                hedef.method_6092(new class_1293(Kayit.efekt("mining_fatigue"), 80, 1, false, true, true));
                hedef.method_32317(hedef.method_32315() + 80);
                buzParcacik(sl, hedef.method_23317(), hedef.method_23323(0.5), hedef.method_23321());
                if (evrimli) {
                    Evrimler.buzKralicesi(sahip, hedef);
                }
                KararAraclari.sesCal(sahip, "block.glass.break", 1.0f, 0.7f);
                if (hedef instanceof class_3222 oh) {
                    KararAraclari.sesCal(oh, "block.glass.break", 1.0f, 0.7f);
                    KararAraclari.sesCal(oh, "entity.player.hurt_freeze", 1.0f, 1.0f);
                }
                sahip.method_7353(class_2561.method_43470("❄ " + Dil.of(sahip).c("Buz topu isabet etti: ") + ad(hedef))
                        .method_27692(Kayit.Bicim.TURKUAZ), true);
            }
        });
        return true;
    }

    /** Verilen konumda buz parçacıkları gösterir. */
    private static void buzParcacik(class_3218 s, double x, double y, double z) {
        // Parçacık türü bulunamazsa sessizce atlanır.
        for (String id : new String[]{"snowflake", "item_snowball", "cloud"}) {
            if (class_7923.field_41180.method_63535(
                            class_2960.method_60656(id)) instanceof class_2394 p) {
                // Each particle id that resolves to a class_2394 is emitted: 6 for cloud and 24
                // for the others, with the same spread and speed.
                s.method_65096(p, x, y, z, id.equals("cloud") ? 6 : 24, 0.5, 0.6, 0.5, 0.08);
            }
        }
    }

    /** Can çalma: hedefe hasar verir ve sahibi aynı miktarda iyileştirir. */
    public static boolean canCalma(class_3222 sahip, int seviye) {
        class_1309 hedef = hedef(sahip, 20);
        if (hedef == null) {
            return false;
        }
        class_3218 s = sahip.method_51469();
        boolean evrim = Yetenek.evrimli(seviye);
        // Damage and healing both use this single amount, 6 or 8 when evolved. The heal is not
        // reduced even if the damage is.
        float miktar = evrim ? 8f : 6f;
        hedef.method_64397(s, s.method_48963().method_48815(sahip, sahip), miktar);
        if (evrim) {
            // Tam canı aşan kısım emilim olarak eklenir (en fazla 8).
            float fazla = sahip.method_6032() + miktar - sahip.method_6063();
            sahip.method_6025(miktar);
            if (fazla > 0f) {
                sahip.method_6073(Math.min(8f, sahip.method_6067() + fazla));
            }
        } else {
            sahip.method_6025(miktar);
        }
        KararAraclari.sesCal(sahip, "entity.evoker.cast_spell", 1f, 0.8f);
        sahip.method_7353(class_2561.method_43470(Dil.of(sahip).c("Can çalındı: ") + ad(hedef))
                .method_27692(Kayit.Bicim.KIRMIZI), true);
        hedefeMesaj(hedef, sahip, "canını çaldı!");
        return true;
    }

    /** Bakış yönünde, bakılan noktaya ışınlanır. */
    public static boolean isinlan(class_3222 sahip, int seviye) {
        class_243 goz = sahip.method_33571();
        class_243 bakis = sahip.method_5720();
        boolean evrim = Yetenek.evrimli(seviye);
        // The evolved level doubles the ray length from 25 to 50.
        double menzil = evrim ? 50 : 25;
        class_243 hedefKonum = sahip.method_5745(menzil, 0.0f, false).method_17784();
        // A hit point under 2 blocks from the eye aborts with a message and returns false, so
        // nothing is spent.
        if (hedefKonum.method_1020(goz).method_1033() < 2.0) {
            sahip.method_7353(class_2561.method_43470(Dil.of(sahip).c("Çok yakın!"))
                    .method_27692(Kayit.Bicim.GRI), true);
            return false;
        }
        class_243 varis;
        // A unit look vector with y below -0.5 means looking more than 30 degrees downward.
        if (bakis.field_1351 < -0.5) {
            // Aşağı bakarken vurulan noktanın hemen üstüne.
            varis = hedefKonum.method_1031(0, 0.05, 0);
        } else {
            // Vurulan noktadan biraz geri çekil ve göz yüksekliği kadar in.
            varis = hedefKonum.method_1020(bakis.method_1021(0.8)).method_1023(0, 1.62, 0);
        }
        sahip.method_5859(varis.field_1352, varis.field_1351, varis.field_1350);
        sahip.method_38785();
        // Slow falling for 40 is always applied. Invisibility for 60 is added only at the evolved
        // level.
        sahip.method_6092(new class_1293(Kayit.efekt("slow_falling"), 40, 0, false, false, true));
        if (evrim) {
            sahip.method_6092(new class_1293(Kayit.efekt("invisibility"), 60, 0, false, false, true));
        }
        KararAraclari.sesCal(sahip, "entity.enderman.teleport", 1f, 1.2f);
        return true;
    }

    /** Bakış yönünün tersine sıçrar. */
    public static boolean geriSicra(class_3222 sahip, int seviye) {
        class_243 bakis = sahip.method_5720();
        // Only the horizontal part of the look is reversed, so the jump height comes solely from
        // the added 0.7.
        class_243 geri = new class_243(-bakis.field_1352, 0, -bakis.field_1350);
        if (geri.method_1033() < 0.01) {
            // Looking straight up or down leaves no horizontal direction, so a fixed +z direction
            // is used.
            geri = new class_243(0, 0, 1);
        }
        firlat(sahip, geri.method_1029().method_1021(1.6).method_1031(0, 0.7, 0));
        KararAraclari.sesCal(sahip, "entity.breeze.jump", 1f, 1.2f);
        return true;
    }

    /** Bakış yönünde öne atılır. */
    public static boolean ileriAtil(class_3222 sahip, int seviye) {
        class_243 bakis = sahip.method_5720();
        class_243 ileri = new class_243(bakis.field_1352, 0, bakis.field_1350);
        if (ileri.method_1033() < 0.01) {
            // Returns false without moving, so a near-vertical look does not consume the ability.
            return false; // dik bakıyorsan yatay yön yok
        }
        firlat(sahip, ileri.method_1029().method_1021(2.0).method_1031(0, 0.35, 0));
        KararAraclari.sesCal(sahip, "entity.breeze.wind_burst", 1f, 1.3f);
        return true;
    }

    /** Etraftaki canlılar — oyuncular için {@link #izinli} şartı aranır. */
    static List<class_1309> cevre(class_3222 sahip, double r) {
        // The entity query uses a cube of side 2r. Its corners reach beyond r, so the distance
        // check below trims the result to a sphere.
        class_238 kutu = new class_238(
                sahip.method_23317() - r, sahip.method_23318() - r, sahip.method_23321() - r,
                sahip.method_23317() + r, sahip.method_23318() + r, sahip.method_23321() + r);
        List<class_1309> liste = new ArrayList<>();
        for (class_1297 e : sahip.method_73183().method_8333(sahip, kutu,
                v -> v instanceof class_1309 && v.method_5805() && !v.method_7325())) {
            class_1309 le = (class_1309) e;
            // For example, with r = 8 an entity offset (8, 8, 8) is inside the box, but 192 > 64,
            // so it is dropped. izinli then applies the class_3222 role rule.
            if (Manhunt.mesafeKare(sahip, le) <= r * r && izinli(sahip, le)) {
                liste.add(le);
            }
        }
        return liste;
    }

    /** İtme dalgası: çevredekileri savurur. */
    public static boolean itmeDalgasi(class_3222 sahip, int seviye) {
        List<class_1309> liste = cevre(sahip, 8);
        // An empty area returns false, so nothing is pushed and no sound plays.
        if (liste.isEmpty()) {
            sahip.method_7353(class_2561.method_43470(
                    Dil.of(sahip).c("Yakında kimse yok!"))
                    .method_27692(Kayit.Bicim.GRI), true);
            return false;
        }
        for (class_1309 h : liste) {
            class_243 v = new class_243(h.method_23317() - sahip.method_23317(), 0,
                    h.method_23321() - sahip.method_23321());
            // Entities standing on the caster's x/z fall back to the look vector, as in
            // ruzgarDarbesi.
            if (v.method_1033() < 0.01) {
                v = sahip.method_5720();
            }
            // Each entity gets 1.5 horizontal plus 0.6 upward, weaker than the single-target push
            // of 1.8 plus 0.9.
            firlat(h, v.method_1029().method_1021(1.5).method_1031(0, 0.6, 0));
            hedefeMesaj(h, sahip, "seni rüzgârla savurdu!");
        }
        KararAraclari.sesCal(sahip, "entity.wind_charge.wind_burst", 1f, 0.8f);
        return true;
    }

    /** Çekim alanı: çevredekileri sahibe doğru çeker. */
    public static boolean cekimAlani(class_3222 sahip, int seviye) {
        List<class_1309> liste = cevre(sahip, 10);
        if (liste.isEmpty()) {
            sahip.method_7353(class_2561.method_43470(
                    Dil.of(sahip).c("Yakında kimse yok!"))
                    .method_27692(Kayit.Bicim.GRI), true);
            return false;
        }
        for (class_1309 h : liste) {
            class_243 v = new class_243(sahip.method_23317() - h.method_23317(),
                    sahip.method_23318() - h.method_23318(),
                    sahip.method_23321() - h.method_23321());
            // Strength is 0.5 + 0.12 per block, capped at 1.8. An entity 5 blocks away gets 1.1
            // before the 0.4 lift is added.
            double g = Math.min(1.8, 0.5 + v.method_1033() * 0.12);
            firlat(h, v.method_1029().method_1021(g).method_1031(0, 0.4, 0));
            hedefeMesaj(h, sahip, "seni kendine çekti!");
        }
        KararAraclari.sesCal(sahip, "block.respawn_anchor.deplete", 1f, 0.8f);
        return true;
    }

    /** Kan bağı: hedefe hasar verir. */
    public static boolean kanBagi(class_3222 sahip, int seviye) {
        class_1309 hedef = hedef(sahip, 25);
        if (hedef == null) {
            return false;
        }
        class_3218 s = sahip.method_51469();
        // A flat 4.0 damage with the caster as both source entities. Nothing else is changed on
        // the caster.
        hedef.method_64397(s, s.method_48963().method_48815(sahip, sahip), 4.0f);
        KararAraclari.sesCal(sahip, "entity.evoker.cast_spell", 1f, 1.2f);
        sahip.method_7353(class_2561.method_43470(Dil.of(sahip).c("Kan bağı: ") + ad(hedef))
                .method_27692(Kayit.Bicim.KIRMIZI), true);
        hedefeMesaj(hedef, sahip, "kan bağıyla seni yaraladı!");
        return true;
    }

}
