/*
 * Runs a timed task for each player on a one-second clock driven by the server tick, and keeps a
 * per-player record in a map keyed by UUID. Picking a card schedules a task. Each second, tick
 * either freezes, cancels or advances the task: guncelle polls progress, while the olum and hasar
 * event hooks push it. A finished task grants a card choice, and a missed deadline may take a
 * passive card away, either one the client picks or one chosen at random. After every change,
 * gonder pushes a status payload to the client.
 */
package net.bribenix;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.StringJoiner;
import java.util.UUID;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.bribenix.ag.CezaPayload;
import net.bribenix.ag.GorevPayload;
import net.bribenix.karar.GorevMetni;
import net.bribenix.karar.GorevTanimlari;
import net.bribenix.karar.Karar;
import net.bribenix.karar.KararAraclari;
import net.bribenix.karar.Kararlar;
import net.bribenix.karar.Kayit;
import net.bribenix.karar.Manhunt;
import net.bribenix.karar.Rol;
import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_238;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_3448;
import net.minecraft.class_6025;
import net.minecraft.class_7923;
import net.minecraft.server.MinecraftServer;

/**
 * Oyunculara süreli görevler verir: süresinde tamamlanınca pasif kart seçimi ÖDÜLÜ verilir.
 * Süre dolarsa (ceza ayarı açıksa) CEZA: oyuncu, mevcut pasif kartlarından birini kaybeder.
 */
public final class Gorevler {

    /**
     * Also used as the floor for a task's rolled duration in yeniGorev.
     */
    private static final int GECIKME = 60;  // kart seçildikten sonra yeni görev için bekleme (sn)
    /** ceza kartı seçimi için istemciye verilen süre (sn); sunucu bunun 3 sn fazlasını bekler */
    private static final int CEZA_SURE = 20;

    private Gorevler() {
    }

    /**
     * Mutable per-player task state. bitis, sonraki and cezaBitis are absolute values on the
     * shared saniye clock, not remaining durations.
     */
    private static final class GorevKaydi {
        GorevTanimlari.Tanim aktif;
        int ilerleme;
        /**
         * Deadline second of the active task; the pause branch of tick pushes it forward one
         * second per frozen second.
         */
        int bitis;
        /**
         * Rolled length of the current task in seconds, sent to the client next to the remaining
         * time.
         */
        int toplam;
        /**
         * Last sampled horizontal position for MESAFE tasks; only valid while konumVar is true.
         */
        double sonX;
        double sonZ;
        boolean konumVar;
        /**
         * Statistic value when the task started, so TICARET and BUYU progress counts only actions
         * made after that point.
         */
        int baslangicStat;
        boolean geceGordu;
        /**
         * Tamed entities already owned when an EVCIL task started; these never count toward it.
         */
        Set<UUID> eskiHayvanlar = new HashSet<>();
        int sonraki = -1;       // yeni göreve başlama zamanı (sn); -1 = yok
        int tamamlanan;         // biten görev sayısı (gorev_10 başarımı için)
        /** istemcideki görev göstergesi için son olay kodu ve sırası */
        int olay;
        /**
         * Incremented on every event, so the client can tell two events with the same code apart.
         */
        int olaySira;

        String sonId = "";      // arka arkaya aynı gelmesin
        /** oyuncunun kaybetmek için aralarından seçeceği kartlar */
        List<String> cezaKartlari = new ArrayList<>();
        /** bu saniyeye kadar seçilmezse sunucu rastgele uygular; -1 = yok */
        int cezaBitis = -1;
    }

    /**
     * Records are created lazily by kayit and removed only by sifirla, so a player keeps the same
     * record across reconnects.
     */
    private static final Map<UUID, GorevKaydi> KAYITLAR = new HashMap<>();
    /**
     * Shared clock in whole seconds, advanced once every 20 ticks by tick.
     */
    private static int saniye;

    private static GorevKaydi kayit(class_3222 oyuncu) {
        return KAYITLAR.computeIfAbsent(oyuncu.method_5667(), id -> new GorevKaydi());
    }

    public static void sifirla() {
        // Clears only the records; saniye keeps counting, which is fine because fresh records hold
        // no deadlines.
        KAYITLAR.clear();
    }

    /** Oyuncu bir kart seçti: görevi yoksa yeni görev gecikmeyle başlasın. */
    public static void kartSecildi(class_3222 oyuncu) {
        GorevKaydi k = kayit(oyuncu);
        // Only schedules when the player is idle and nothing is already pending, so repeated card
        // picks do not push the start further back.
        if (k.aktif == null && k.sonraki < 0) {
            k.sonraki = saniye + GECIKME;
        }
    }

    public static void tick(MinecraftServer sunucu, int tick) {
        // Everything below runs once per 20 ticks, and each pass advances saniye by one.
        if (tick % 20 != 0) {
            return;
        }
        saniye++;
        for (class_3222 oyuncu : sunucu.method_3760().method_14571()) {
            GorevKaydi k = kayit(oyuncu);
            // Checked before the pause branch, so a pending penalty choice still expires while the
            // game is paused.
            if (k.cezaBitis >= 0 && saniye >= k.cezaBitis) {
                cezaKaderSecsin(oyuncu, k);
            }
            // Oyun duraklatılmışken görev süreleri ilerlemez.
            if (Ayarlar.duraklat && Ayarlar.gorevler && Ayarlar.acik && !RolSecimi.acik()
                    && !ManhuntSonuc.bittiMi()) {
                // Moving both deadlines forward each paused second freezes the remaining time. For
                // example, a task with bitis 500 at saniye 400 still shows 100 seconds left after
                // any pause.
                if (k.aktif != null) {
                    k.bitis++;
                }
                if (k.sonraki >= 0) {
                    k.sonraki++;
                }
                gonder(oyuncu, k, false);
                continue;
            }
            // Reached only when not paused, so a pause takes precedence over a stopped round.
            if (KararTakip.turDurdu() && Ayarlar.gorevler && Ayarlar.acik) {
                // Tur durdu: aktif ve bekleyen görev iptal.
                k.aktif = null;
                k.sonraki = -1;
                gonder(oyuncu, k, false);
                continue;
            }
            if (!Ayarlar.gorevler || !Ayarlar.acik) {
                k.aktif = null;
                k.sonraki = -1;
                // gizle true makes gonder send the KAPALI payload, which hides the client display.
                gonder(oyuncu, k, true);
                continue;
            }
            // A player who fails either check gets only a display refresh and no progress update,
            // but the deadline is not frozen.
            if (!oyuncu.method_5805() || oyuncu.method_7325()) {
                gonder(oyuncu, k, false);
                continue;
            }
            if (k.aktif == null) {
                if (k.sonraki >= 0 && saniye >= k.sonraki) {
                    yeniGorev(sunucu, oyuncu, k);
                }
            } else if (Ayarlar.kapaliGorevler.contains(k.aktif.id())) {
                k.aktif = null;  // görev ayarlardan kapatıldı: iptal
                k.sonraki = -1;
            } else {
                guncelle(sunucu, oyuncu, k);
                // Completion is tested before the deadline, so a task that reaches its count in
                // its last second still succeeds.
                if (k.ilerleme >= k.aktif.sayi()) {
                    tamamla(oyuncu, k);
                } else if (saniye >= k.bitis) {
                    basarisiz(oyuncu, k);
                }
            }
            gonder(oyuncu, k, false);
        }
    }

    private static void yeniGorev(MinecraftServer sunucu, class_3222 oyuncu, GorevKaydi k) {
        yeniGorev(sunucu, oyuncu, k, null);
    }

    /**
     * A non-null zorla bypasses the pool draw and the empty-pool exit, and even the last task id
     * may be forced again.
     */
    private static void yeniGorev(MinecraftServer sunucu, class_3222 oyuncu, GorevKaydi k, GorevTanimlari.Tanim zorla) {
        Rol rol = Manhunt.rol(oyuncu);
        boolean rakipVar = !Manhunt.rakipler(oyuncu).isEmpty();
        List<GorevTanimlari.Tanim> ozel = new ArrayList<>();   // oyuncunun rolüne özel
        List<GorevTanimlari.Tanim> genel = new ArrayList<>();
        for (GorevTanimlari.Tanim t : GorevTanimlari.HEPSI) {
            // Skipping sonId avoids giving the same task twice in a row; if it was the only
            // eligible one, the pools end up empty.
            if (t.id().equals(k.sonId) || Ayarlar.kapaliGorevler.contains(t.id())) {
                continue;
            }
            if (t.rakipli() && !rakipVar) {
                continue;  // rakip gerektiren görev, rakip yokken gelmesin
            }
            if (t.tip().equals("GECE") && !aksamUstu(sunucu)) {
                continue;  // gece görevi yalnız akşamüstü başlar
            }
            if (t.rol() == Rol.YOK) {
                genel.add(t);
            } else if (t.rol() == rol) {
                ozel.add(t);
            }
        }
        // %55 olasılıkla rolüne özel havuz, değilse genel havuz (biri boşsa diğeri)
        List<GorevTanimlari.Tanim> aday = (!ozel.isEmpty()
                && (genel.isEmpty() || oyuncu.method_59922().method_43057() < 0.55f))
                ? ozel : genel;
        // With nothing eligible, scheduling stops entirely, and only a later kartSecildi call can
        // start a task again.
        if (aday.isEmpty() && zorla == null) {
            k.sonraki = -1;
            return;
        }
        GorevTanimlari.Tanim secilen = zorla != null ? zorla
                : aday.get(oyuncu.method_59922().method_43048(aday.size()));
        k.aktif = secilen;
        k.sonId = secilen.id();
        k.ilerleme = 0;
        // tanımdaki süre ±%15 oynar, 10 sn'ye yuvarlanır, en az 60 sn
        int sure = Math.max(GECIKME, Math.round(secilen.sureSn()
                * (0.85f + oyuncu.method_59922().method_43057() * 0.30f)) / 10 * 10);
        k.toplam = sure;
        k.bitis = saniye + sure;
        k.sonraki = -1;
        k.konumVar = false;
        k.geceGordu = false;
        // Snapshot the counter used by the new task type; other types start from 0.
        k.baslangicStat = switch (secilen.tip()) {
            case "TICARET" -> istatistik(oyuncu, "traded_with_villager");
            case "BUYU" -> istatistik(oyuncu, "enchant_item");
            default -> 0;
        };
        // Only EVCIL needs the ownership snapshot; other types get an empty set so no earlier
        // snapshot carries over.
        k.eskiHayvanlar = secilen.tip().equals("EVCIL") ? hayvanlar(oyuncu) : new HashSet<>();
        olay(k, 1);
        Dil dil = Dil.of(oyuncu);
        // The duration shown is whole minutes with a minimum of 1; 250 seconds displays as 4.
        oyuncu.method_7353(class_2561.method_43470("\uD83D\uDCDC " + dil.c("Yeni görev: "))
                .method_27692(Kayit.Bicim.ALTIN)
                .method_10852(GorevMetni.metin(dil, secilen.tip(), secilen.hedef(), secilen.sayi())
                        .method_27692(Kayit.Bicim.SARI))
                .method_10852(class_2561.method_43470(" (" + dil.f("{0} dk", Math.max(1, sure / 60)) + ")")
                        .method_27692(Kayit.Bicim.GRI)), false);
        KararAraclari.sesCal(oyuncu, "item.book.page_turn", 1f, 1f);
    }

    private static void guncelle(MinecraftServer sunucu, class_3222 oyuncu, GorevKaydi k) {
        GorevTanimlari.Tanim t = k.aktif;
        switch (t.tip()) {
            // Recounted from the inventory every second, so dropping items lowers progress again;
            // it is capped at sayi.
            case "TOPLA" -> k.ilerleme = Math.min(t.sayi(), say(oyuncu, t.hedef()));
            case "MESAFE" -> {
                if (k.konumVar) {
                    double dx = oyuncu.method_23317() - k.sonX;
                    double dz = oyuncu.method_23321() - k.sonZ;
                    // Only horizontal distance counts, so vertical movement adds nothing.
                    double mesafe = Math.sqrt(dx * dx + dz * dz);
                    if (mesafe < 40) {   // spawn/ölüm sıçramaları sayılmasın
                        // Each one-second step is rounded on its own. Steps of 4.3 and 4.4 add 4
                        // and 4, for a total of 8.
                        k.ilerleme = Math.min(t.sayi(), k.ilerleme + (int) Math.round(mesafe));
                    }
                }
                // The position is resampled even after a jump of 40 or more, so movement counts
                // again from the new place.
                k.sonX = oyuncu.method_23317();
                k.sonZ = oyuncu.method_23321();
                k.konumVar = true;
            }
            case "BOYUT" -> {
                if (oyuncu.method_73183().method_27983().method_29177().method_12832().equals(t.hedef())) {
                    k.ilerleme = t.sayi();
                }
            }
            // One point per second survived; hasar resets it to 0 when a rival deals damage.
            case "HASARSIZ" -> k.ilerleme = Math.min(t.sayi(), k.ilerleme + 1);
            case "YAKLAS" -> {
                for (class_3222 r : Manhunt.rakipler(oyuncu)) {
                    if (r.method_73183() == oyuncu.method_73183()
                            && Manhunt.mesafeKare(oyuncu, r) <= (double) t.sayi() * t.sayi()) {
                        k.ilerleme = t.sayi();
                    }
                }
            }
            // The difference from the start snapshot is capped at sayi but has no lower bound.
            case "TICARET" -> k.ilerleme = Math.min(t.sayi(),
                    istatistik(oyuncu, "traded_with_villager") - k.baslangicStat);
            case "BUYU" -> k.ilerleme = Math.min(t.sayi(),
                    istatistik(oyuncu, "enchant_item") - k.baslangicStat);
            case "KOY" -> {
                // Needs at least two matching entities inside a cube of half-side 32 around the
                // player, whatever the task's sayi is.
                if (cevredeki(oyuncu, 32, "villager") >= 2) {
                    k.ilerleme = t.sayi();
                }
            }
            case "EVCIL" -> {
                // görev başında zaten evcil olanlar sayılmaz; yeni evcilleştirilen bir hayvan yeter
                for (UUID id : hayvanlar(oyuncu)) {
                    if (!k.eskiHayvanlar.contains(id)) {
                        k.ilerleme = t.sayi();
                    }
                }
            }
            case "GECE" -> {
                // önce gece görülmeli, sonra gündüze sağ çıkılmalı
                if (sunucu.method_30002().method_23886()) {
                    k.geceGordu = true;
                } else if (k.geceGordu) {
                    k.ilerleme = t.sayi();
                }
            }
            // OLDUR, RAKIP_OLDUR and RAKIBE_VUR progress only through the olum and hasar hooks, so
            // polling leaves them unchanged.
            default -> {
            }
        }
    }

    private static void tamamla(class_3222 oyuncu, GorevKaydi k) {
        GorevTanimlari.Tanim t = k.aktif;
        if (t.tip().equals("TOPLA")) {
            // Gathered items are consumed on completion; guncelle has already confirmed at least
            // sayi are held.
            sil(oyuncu, t.hedef(), t.sayi());
        }
        Basarimlar.ver(oyuncu, "gorev");
        // Remaining time of 30 seconds or less counts; at bitis 530 and saniye 500 the bonus is
        // still granted.
        if (k.bitis - saniye <= 30) {
            // son 30 saniyede tamamlandı
            Basarimlar.ver(oyuncu, "kil_payi");
        }
        k.aktif = null;
        k.tamamlanan++;
        // Granted on every completion from the tenth onward, not only once.
        if (k.tamamlanan >= 10) {
            Basarimlar.ver(oyuncu, "gorev_10");
        }
        // Left unscheduled so that the next task starts GECIKME seconds after the reward card is
        // picked, through kartSecildi.
        k.sonraki = -1;  // yeni görev, ödül kartı seçilince planlanır
        olay(k, 2);
        oyuncu.method_7353(class_2561.method_43470("✔ "
                + Dil.of(oyuncu).c("Görev tamamlandı! Ödül: pasif kart seçimi"))
                .method_27692(Kayit.Bicim.YESIL), false);
        KararAraclari.sesCal(oyuncu, "ui.toast.challenge_complete", 0.8f, 1.2f);
        gonder(oyuncu, k, false);  // tamamlandı olayı ödül teklifinden önce istemciye gitsin
        KararTakip.odulVer(oyuncu);
    }

    /**
     * Clears the task first, then either only reports the failure or sets up the penalty of losing
     * one passive card.
     */
    private static void basarisiz(class_3222 oyuncu, GorevKaydi k) {
        k.aktif = null;
        k.sonraki = -1;
        olay(k, 3);
        Dil dil = Dil.of(oyuncu);
        KararAraclari.sesCal(oyuncu, "entity.villager.no", 1f, 0.9f);
        if (!Ayarlar.gorevCeza) {
            oyuncu.method_7353(class_2561.method_43470("✖ "
                    + dil.c("Görev başarısız: süre doldu.")).method_27692(Kayit.Bicim.KIRMIZI), false);
            return;
        }
        // Ceza adayları: yeteneği olmayan (pasif) kartlar
        Map<String, Integer> pasifler = new LinkedHashMap<>();
        for (Map.Entry<String, Integer> e : ModVeri.sayim(oyuncu).entrySet()) {
            Karar karar = Kararlar.bul(e.getKey());
            // Cards with a non-null yetenek are left out; only cards without one can be lost here.
            if (karar != null && karar.yetenek == null) {
                pasifler.put(e.getKey(), e.getValue());
            }
        }
        if (pasifler.isEmpty()) {
            // With no passive cards, KararTakip.yetenekCezasi is tried instead, and the no-penalty
            // message appears only when it returns false.
            if (!KararTakip.yetenekCezasi(oyuncu)) {
                oyuncu.method_7353(class_2561.method_43470("✖ "
                        + dil.c("Görev başarısız! Kartın olmadığı için ceza yok.")).method_27692(Kayit.Bicim.KIRMIZI), false);
            }
            return;
        }
        oyuncu.method_7353(class_2561.method_43470("✖ "
                + dil.c("Görev başarısız! Cezan: pasif kartlarından birini kaybedeceksin.")).method_27692(Kayit.Bicim.KIRMIZI), false);
        // seçenekler karıştırılıp kartSayisi kadarı sunulur
        List<String> tum = new ArrayList<>(pasifler.keySet());
        // The shuffle is seeded from the player's random source, then at most kartSayisi cards are
        // offered; with 5 passives and kartSayisi 3, three are offered.
        Collections.shuffle(tum, new Random(oyuncu.method_59922().method_43055()));
        k.cezaKartlari = new ArrayList<>(
                tum.subList(0, Math.min(Ayarlar.kartSayisi, tum.size())));
        if (!ServerPlayNetworking.canSend(oyuncu, CezaPayload.ID)) {
            cezaKaderSecsin(oyuncu, k);  // istemcide mod yoksa ekran açılmaz: ceza sessizce düşmesin
            return;
        }
        // The payload lists each option as id:count, comma separated, with counts taken from
        // pasifler.
        StringJoiner veri = new StringJoiner(",");
        for (String id : k.cezaKartlari) {
            veri.add(id + ":" + pasifler.get(id));
        }
        // Before this deadline the client's choice is accepted through cezaSecildi; after it, tick
        // applies a random pick.
        k.cezaBitis = saniye + CEZA_SURE + 3;  // 3 sn tolerans: istemciden gelen seçim kabul edilsin
        ServerPlayNetworking.send(oyuncu,
                new CezaPayload(veri.toString(), CEZA_SURE));
    }

    /** Oyuncu ceza ekranında kaybedeceği kartı seçti. Yalnız sunucunun sunduğu seçeneklerden biri olabilir. */
    public static void cezaSecildi(class_3222 oyuncu, String id) {
        // Uses get, not kayit, so an unknown player creates no record.
        GorevKaydi k = KAYITLAR.get(oyuncu.method_5667());
        // Only an offered id is accepted, and cezaUygula empties the list, so a duplicate or late
        // choice after the penalty was applied is ignored.
        if (k == null || !k.cezaKartlari.contains(id)) {
            return;
        }
        cezaUygula(oyuncu, k, id, false);
    }

    /** Süre doldu, oyuncu seçmedi: sunucu karar verir. */
    private static void cezaKaderSecsin(class_3222 oyuncu, GorevKaydi k) {
        // Nothing left to choose from: just clear the deadline so tick stops calling this.
        if (k.cezaKartlari.isEmpty()) {
            k.cezaBitis = -1;
            return;
        }
        cezaUygula(oyuncu, k, k.cezaKartlari.get(oyuncu.method_59922().method_43048(k.cezaKartlari.size())), true);
    }

    private static void cezaUygula(class_3222 oyuncu, GorevKaydi k, String id, boolean kader) {
        // State is cleared before the card is removed, so the timeout path and a client choice can
        // never both apply a penalty.
        k.cezaKartlari = new ArrayList<>();
        k.cezaBitis = -1;
        KararTakip.kartSil(oyuncu, id);
        Basarimlar.ver(oyuncu, "ceza");
        Karar karar = Kararlar.bul(id);
        Dil dil = Dil.of(oyuncu);
        // Falls back to the raw id when Kararlar has no entry for it.
        String ad = karar == null ? id : dil.c(karar.baslik);
        oyuncu.method_7353(class_2561.method_43470("✖ "
                + (kader ? dil.c("Süre doldu, kader seçti. ") : "") + dil.f("Kaybettiğin kart: {0}", ad))
                .method_27692(Kayit.Bicim.KIRMIZI), false);
        KararAraclari.sesCal(oyuncu, "entity.item.break", 1f, 0.8f);
    }

    /** Görev göstergesinin olay damgasını yeniler (istemci bundan görev başladı/bitti anlar). */
    private static void olay(GorevKaydi k, int kod) {
        // Codes used here: 1 when a task starts, 2 when it is completed, 3 when it fails.
        k.olay = kod;
        k.olaySira++;
    }

    /** Ölüm olayı: gece görevini sıfırlar, öldürme görevlerini ilerletir. */
    public static void olum(class_1309 olen, class_1282 kaynak) {
        if (!Ayarlar.gorevler || !Ayarlar.acik) {
            return;
        }
        // Gece görevinde ölen oyuncu bir sonraki geceyi atlatmalı
        if (olen instanceof class_3222 olenOyuncu) {
            // get rather than kayit: a death never creates a record.
            GorevKaydi olenKayit = KAYITLAR.get(olenOyuncu.method_5667());
            // The reset happens only after night has been seen, so dying before nightfall costs
            // nothing.
            if (olenKayit != null && olenKayit.aktif != null && olenKayit.aktif.tip().equals("GECE")
                    && olenKayit.geceGordu) {
                olenKayit.geceGordu = false;
                olenOyuncu.method_7353(class_2561.method_43470(Dil.of(olenOyuncu)
                        .c("Gece görevi: öldün, bir sonraki geceyi atlatmalısın!"))
                                .method_27692(Kayit.Bicim.KIRMIZI), false);
            }
        }
        // Only kills by a player count, and self-inflicted deaths are excluded.
        if (!(kaynak.method_5529() instanceof class_3222 oldurenOyuncu) || kaynak.method_5529() == olen) {
            return;
        }
        GorevKaydi k = KAYITLAR.get(oldurenOyuncu.method_5667());
        if (k == null || k.aktif == null) {
            return;
        }
        if (k.aktif.tip().equals("OLDUR")
                && class_7923.field_41177.method_10221(olen.method_5864()).method_12832().equals(k.aktif.hedef())) {
            // Not capped here; tick completes the task once ilerleme reaches sayi.
            k.ilerleme++;
        }
        if (k.aktif.tip().equals("RAKIP_OLDUR") && olen instanceof class_3222 rakip
                && Manhunt.rakipler(oldurenOyuncu).contains(rakip)) {
            k.ilerleme++;
        }
    }

    /** Rakipler arası hasar: RAKIBE_VUR görevini ilerletir, HASARSIZ görevinin sayacını sıfırlar. */
    public static void hasar(class_1309 hedef, class_1282 kaynak, float miktar) {
        // Zero or negative damage is ignored, so it neither advances nor resets anything.
        if (!Ayarlar.gorevler || !Ayarlar.acik || miktar <= 0f) {
            return;
        }
        // Applies only between two different players whose roles are both set and differ; damage
        // from anything else never affects these tasks.
        if (kaynak.method_5529() instanceof class_3222 saldiran && hedef instanceof class_3222 hedefOyuncu
                && saldiran != hedefOyuncu && Manhunt.rol(saldiran) != Manhunt.rol(hedefOyuncu)
                && Manhunt.rol(saldiran) != Rol.YOK && Manhunt.rol(hedefOyuncu) != Rol.YOK) {
            GorevKaydi saldiranKayit = KAYITLAR.get(saldiran.method_5667());
            if (saldiranKayit != null && saldiranKayit.aktif != null && saldiranKayit.aktif.tip().equals("RAKIBE_VUR")) {
                saldiranKayit.ilerleme++;
            }
            GorevKaydi hedefKayit = KAYITLAR.get(hedefOyuncu.method_5667());
            if (hedefKayit != null && hedefKayit.aktif != null && hedefKayit.aktif.tip().equals("HASARSIZ")) {
                // The reset applies at any damage amount; tick then rebuilds the count one per
                // second.
                hedefKayit.ilerleme = 0;
                hedefOyuncu.method_7353(class_2561.method_43470(Dil.of(hedefOyuncu)
                        .c("Kaçış görevi: hasar aldın, sayaç baştan!")).method_27692(Kayit.Bicim.KIRMIZI), true);
            }
        }
    }

    private static boolean aksamUstu(MinecraftServer sunucu) {
        // The world time wraps to one 24000-tick day; 34500 gives 10500, which lies in the window.
        long gunZamani = sunucu.method_30002().method_8532() % 24000L;
        return gunZamani >= 10000 && gunZamani < 13000;  // günün 10000-13000 tick aralığı
    }

    /**
     * Resolves a stat under the custom type by path and returns 0 when either lookup yields null
     * or throws, so a missing stat counts as no progress.
     */
    private static int istatistik(class_3222 oyuncu, String yol) {
        try {
            class_3448 tur = class_7923.field_41193.method_63535(class_2960.method_60656("custom"));
            class_2960 kimlik = class_7923.field_41183.method_63535(class_2960.method_60656(yol));
            return tur == null || kimlik == null ? 0 : oyuncu.method_14248().method_15024(tur, kimlik);
        } catch (Exception e) {
            return 0;
        }
    }

    private static int cevredeki(class_3222 oyuncu, double r, String yol) {
        // An axis-aligned cube of side 2r centered on the player, not a sphere.
        class_238 kutu = new class_238(oyuncu.method_23317() - r, oyuncu.method_23318() - r, oyuncu.method_23321() - r,
                oyuncu.method_23317() + r, oyuncu.method_23318() + r, oyuncu.method_23321() + r);
        return oyuncu.method_73183().method_8333(oyuncu, kutu,
                v -> v.method_5805() && class_7923.field_41177.method_10221(v.method_5864())
                        .method_12832().equals(yol)).size();
    }

    /**
     * Collects entities of type class_6025 within a 64-block cube whose method_35057 returns this
     * player; an entity that throws is skipped alone.
     */
    private static Set<UUID> hayvanlar(class_3222 oyuncu) {
        double r = 64;
        class_238 kutu = new class_238(oyuncu.method_23317() - r, oyuncu.method_23318() - r, oyuncu.method_23321() - r,
                oyuncu.method_23317() + r, oyuncu.method_23318() + r, oyuncu.method_23321() + r);
        Set<UUID> ids = new HashSet<>();
        for (class_1297 varlik : oyuncu.method_73183().method_8333(oyuncu, kutu,
                v -> v instanceof class_6025)) {
            try {
                if (((class_6025) varlik).method_35057() == oyuncu) {
                    ids.add(varlik.method_5667());
                }
            } catch (Exception ignored) {
            }
        }
        return ids;
    }

    /**
     * An empty or null stack never matches; hedef "#log" matches any item path ending in "_log",
     * otherwise the path must equal hedef.
     */
    private static boolean uyar(class_1799 yigin, String hedef) {
        if (yigin == null || yigin.method_7960()) {
            return false;
        }
        String yol = class_7923.field_41178.method_10221(yigin.method_7909()).method_12832();
        return hedef.equals("#log") ? yol.endsWith("_log") : yol.equals(hedef);
    }

    private static int say(class_3222 oyuncu, String hedef) {
        int toplam = 0;
        // The stack from method_6079 is counted in addition to the method_67533 list, so say and
        // sil cover the same stacks.
        if (uyar(oyuncu.method_6079(), hedef)) {
            toplam += oyuncu.method_6079().method_7947();
        }
        for (class_1799 yigin : oyuncu.method_31548().method_67533()) {
            if (uyar(yigin, hedef)) {
                toplam += yigin.method_7947();
            }
        }
        return toplam;
    }

    /**
     * Removes up to sayi matching items, first from the list stacks in order, then from the
     * method_6079 stack. For sayi 10 with stacks of 6 and 8, it takes 6, then 4.
     */
    private static void sil(class_3222 oyuncu, String hedef, int sayi) {
        int kalan = sayi;
        for (class_1799 yigin : oyuncu.method_31548().method_67533()) {
            // Returns early once the amount is met, leaving the remaining stacks untouched.
            if (kalan <= 0) {
                return;
            }
            if (uyar(yigin, hedef)) {
                int dusen = Math.min(kalan, yigin.method_7947());
                yigin.method_7934(dusen);
                kalan -= dusen;
            }
        }
        class_1799 sol = oyuncu.method_6079();
        if (kalan > 0 && uyar(sol, hedef)) {
            sol.method_7934(Math.min(kalan, sol.method_7947()));
        }
    }

    /**
     * Sends one of three pipe-separated shapes: KAPALI|||list when hidden, ||ROLE|list when idle,
     * and type|target|role|list when a task is active.
     */
    private static void gonder(class_3222 oyuncu, GorevKaydi k, boolean gizle) {
        // Clients without the payload channel get no display updates and are otherwise unaffected.
        if (!ServerPlayNetworking.canSend(oyuncu, GorevPayload.ID)) {
            return;
        }
        String kapaliHep = String.join(",", Ayarlar.kapaliGorevler);
        GorevPayload payload;
        if (gizle) {
            payload = new GorevPayload("KAPALI|||" + kapaliHep, 0, 0, 0, 0, k.tamamlanan, k.olay, k.olaySira);
        } else if (k.aktif == null) {
            payload = new GorevPayload("||" + Manhunt.rol(oyuncu).name() + "|" + kapaliHep, 0, 0,
                    k.sonraki < 0 ? -1 : Math.max(0, k.sonraki - saniye), 0, k.tamamlanan, k.olay, k.olaySira);
        } else {
            GorevTanimlari.Tanim t = k.aktif;
            payload = new GorevPayload(t.tip() + "|" + t.hedef() + "|" + t.rol().name() + "|" + kapaliHep,
                    t.sayi(), k.ilerleme, Math.max(0, k.bitis - saniye), k.toplam, k.tamamlanan, k.olay, k.olaySira);
        }
        ServerPlayNetworking.send(oyuncu, payload);
    }
}
