/*
 * Runs a timed card-draft game on the server, driven once per server tick by sunucuTick. A
 * countdown, either per player or one shared by everyone, leads to a random card offer, which the
 * client's pick resolves through secimYapildi; without a pick, or without the client mod, a random
 * pick resolves it through kaderSecsin or the offer path itself. Per-player transient state
 * (countdowns, pending offers, ability cooldowns, tracked curses) lives in an in-memory map keyed
 * by UUID and is wiped whenever a different server instance is seen. Ability use, reward offers
 * queued behind open offers, curse re-application, admin setting changes and the HUD packets all
 * read and write that same map. Every packet goes only to players whose client can receive its
 * channel.
 */
package net.bribenix;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.StringJoiner;
import java.util.UUID;
import java.util.function.Function;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.bribenix.ag.AyarPayload;
import net.bribenix.ag.DurumPayload;
import net.bribenix.ag.OzetAcPayload;
import net.bribenix.ag.SecildiPayload;
import net.bribenix.ag.TakipPayload;
import net.bribenix.ag.TeklifPayload;
import net.bribenix.ag.YetenekPayload;
import net.bribenix.karar.BlokYetenekleri;
import net.bribenix.karar.EfektAdlari;
import net.bribenix.karar.Evrimler;
import net.bribenix.karar.HedefliYetenekler;
import net.bribenix.karar.Karar;
import net.bribenix.karar.KararAraclari;
import net.bribenix.karar.Kararlar;
import net.bribenix.karar.Kayit;
import net.bribenix.karar.Manhunt;
import net.bribenix.karar.Nadirlik;
import net.bribenix.karar.OzelPasifler;
import net.bribenix.karar.Rol;
import net.bribenix.karar.SilahKartlari;
import net.bribenix.karar.Yetenek;
import net.minecraft.class_1293;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2170;
import net.minecraft.class_2248;
import net.minecraft.class_2960;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_3414;
import net.minecraft.class_5250;
import net.minecraft.class_6880;
import net.minecraft.server.MinecraftServer;

public final class KararTakip {
    /**
     * Private constructor: every member is static, so the class is never instantiated.
     */
    private KararTakip() {
    }

    // Geri dönen lanet efektinin süresi için üst sınır (tick)
    private static final int MAKS_LANET_TICK = 60 * 20 * 4;

    // Oyuncu başına geçici durum (hafızada tutulur)
    private static final Map<UUID, Durum> DURUMLAR = new HashMap<>();
    // Sunucu değişince durumlar sıfırlanır
    private static MinecraftServer sunucu;

    /**
     * Every end time in here (hazirOlma, aktifBitis, AktifLanet.bitis) is an absolute value of
     * yas, so time left is always computed as end minus yas.
     */
    private static final class Durum {
        /**
         * Interval seconds times 20 gives ticks; this value is used only when the shared counter
         * is off.
         */
        int kalanTick = Ayarlar.aralik() * 20;
        /**
         * Forces an offer on the next tick where no offer is pending and the round is not stopped,
         * whatever the countdown says.
         */
        boolean hemen;
        boolean modKontrol; // mod kurulu mu diye denetlenecek mi
        /**
         * Snapshot of yas at join; the mod check fires once yas has advanced 60 past it.
         */
        int girisYas; // kontrolün başladığı yaş

        /**
         * Decremented only while an offer is pending and secimSaniye is above zero.
         */
        int secimKalanTick; // otomatik seçime kalan süre
        List<String> teklifler = new ArrayList<>(); // boş değilse teklif bekliyor
        /**
         * Increments once per server tick while the player is in the online list; it is the clock
         * for cooldowns, active times and curses.
         */
        int yas; // oyuncu başına tick sayacı
        boolean temizlendi; // girişteki temizlik yapıldı mı

        // Yetenek bekleme ve aktiflik sayaçları (bitiş yaşı ve toplam süre)
        final Map<String, Integer> hazirOlma = new HashMap<>();
        /**
         * Stores the full cooldown length next to the end time, so the HUD packet can send both
         * remaining and total.
         */
        final Map<String, Integer> beklemeToplam = new HashMap<>(); // HUD bar için tam bekleme
        /**
         * Absolute yas at which an ability's active phase ends; the matching aktifToplam holds its
         * full length.
         */
        final Map<String, Integer> aktifBitis = new HashMap<>();
        final Map<String, Integer> aktifToplam = new HashMap<>();
        /**
         * Curses given by cards; lanetKontrol re-applies them if they disappear early.
         */
        final List<AktifLanet> lanetler = new ArrayList<>();

        /**
         * True while the pending offer came from pasifTeklif; secimiUygula uses it to restore the
         * saved countdown instead of restarting it.
         */
        boolean odulTeklif; // ödül olarak gelen pasif teklifi mi
        int oncekiKalan; // ödül teklifinden sonra sayaç buradan devam eder
        /**
         * Reward offers waiting for the current offer to close; sunucuTick pops one per tick when
         * nothing is pending and the round is not stopped.
         */
        int odulBekleyen; // teklif sürerken kuyruğa giren ödül teklifleri

        /**
         * Pending means a non-empty offer list; every path that resolves or cancels an offer
         * assigns a new empty list.
         */
        boolean bekliyor() {
            return !teklifler.isEmpty();
        }
    }

    /**
     * One tracked curse per effect id and level: bitis is the absolute yas at which it should end,
     * and sonSure is the last duration applied, which lanetKontrol doubles.
     */
    private static final class AktifLanet {
        final String efektId;
        final int seviye;
        int bitis;
        int sonSure;

        AktifLanet(String efektId, int seviye, int bitis, int sonSure) {
            this.efektId = efektId;
            this.seviye = seviye;
            this.bitis = bitis;
            this.sonSure = sonSure;
        }
    }

    // Ortak kart sayacı: açıkken herkes için tek geri sayım
    private static int ortakKalanTick = Ayarlar.aralik() * 20;
    /**
     * Global tick count handed to the health display and task tickers and used for the
     * once-per-second scoreboard step; it is never reset.
     */
    private static int tickSayaci;

    public static MinecraftServer sunucu() {
        return sunucu;
    }

    /**
     * Creates a fresh Durum on first access, so callers never see null here; secimYapildi and
     * oyuncuCikti use DURUMLAR.get directly and must handle null.
     */
    private static Durum durum(class_3222 oyuncu) {
        return DURUMLAR.computeIfAbsent(oyuncu.method_5667(), id -> new Durum());
    }

    /**
     * Resets the offer state on join. An interrupted reward offer goes back into the queue instead
     * of being lost, tracked curses are dropped, and the mod check and the first-tick cleanup are
     * rearmed.
     */
    public static void oyuncuGirdi(class_3222 oyuncu) {
        Durum durum = durum(oyuncu);
        // Yarım kalan ödül teklifi kaybolmasın: kuyruğa geri alınır
        if (durum.odulTeklif) {
            durum.odulBekleyen++;
        }
        durum.odulTeklif = false;
        durum.teklifler = new ArrayList<>();
        durum.kalanTick = Ayarlar.aralik() * 20;
        durum.temizlendi = false; // girişte temizlik yeniden yapılsın
        durum.lanetler.clear();
        // Biraz sonra mod kurulu mu diye denetlenir
        durum.modKontrol = true;
        // The mod check in sunucuTick compares yas against this snapshot, giving a 60-tick delay
        // after each join.
        durum.girisYas = durum.yas;
        RolSecimi.girdi(oyuncu);
    }

    /**
     * Cancels any pending offer but keeps the rest of the state, so cooldowns and the reward queue
     * are still there on rejoin.
     */
    public static void oyuncuCikti(class_3222 oyuncu) {
        Durum durum = DURUMLAR.get(oyuncu.method_5667());
        if (durum != null) {
            durum.teklifler = new ArrayList<>(); // bekleyen teklif iptal edilir
        }
        Dil.unut(oyuncu);
    }

    /**
     * Per-tick order: reset on a new server, tick the subsystems, advance the shared counter, then
     * run each online player's card effects, offers and packets.
     */
    public static void sunucuTick(MinecraftServer sunucu) {
        // A different server object means every stored UUID state belongs to an old world, so all
        // module state is cleared before anything reads it.
        if (KararTakip.sunucu != sunucu) {
            // Yeni sunucu örneği (yeniden başlatma ya da dünya değişimi): eski durumlar silinir
            DURUMLAR.clear();
            Gorevler.sifirla();
            ManhuntSonuc.sifirla();
            CanGostergesi.sifirla();
            RolSecimi.sifirla();
            AvciBekleme.sifirla();
            BlokYetenekleri.hepsiniGeriAl();
            KararTakip.sunucu = sunucu;
            ortakKalanTick = Ayarlar.aralik() * 20;
        }
        SilahKartlari.sunucuTick(sunucu);
        tickSayaci++;
        CanGostergesi.tick(sunucu, tickSayaci);
        Gorevler.tick(sunucu, tickSayaci);
        RolSecimi.tick();
        AvciBekleme.tick();
        BlokYetenekleri.tick();
        // Driven by the global counter, so these run every 20 ticks no matter how many players are
        // online.
        if (tickSayaci % 20 == 0) {
            ManhuntSonuc.saniyelik();
            ManhuntSonuc.tabloGonder();
        }
        // Read once so that the shared counter and every player see the same stopped/running
        // answer within this tick.
        boolean turDurdu = turDurdu();
        // Ortak sayaç dolunca bu tick'te herkese teklif gelir
        boolean ortakTur = false;
        // Example: an interval of 300 s gives 6000 ticks; on the 6000th running tick ortakTur
        // becomes true and the counter restarts at 6000.
        if (Ayarlar.ortakSayac && Ayarlar.acik && !turDurdu) {
            ortakKalanTick--;
            if (ortakKalanTick <= 0) {
                ortakTur = true;
                ortakKalanTick = Ayarlar.aralik() * 20;
            }
        }

        // Oyuncu listesinin kopyası üzerinde dolaşılır
        for (class_3222 oyuncu : new ArrayList<>(sunucu.method_3760().method_14571())) {
            Durum durum = durum(oyuncu);
            durum.yas++;

            // Girişten 60 tick sonra mod kurulu mu diye denetle (yoksa uyarı bas).
            if (durum.modKontrol && durum.yas - durum.girisYas >= 60) {
                durum.modKontrol = false;
                if (!ServerPlayNetworking.canSend(oyuncu, TeklifPayload.ID)) {
                    oyuncu.method_7353(class_2561.method_43470(Dil.of(oyuncu).f(
                            "[Karar Saati] Bu sunucu Karar Saati {0} kullanıyor. Kart ekranı, yetenekler ve sayaç için aynı sürüm modu kurmalısın; kurmazsan kartları kader senin yerine seçer.",
                            BribeNix.SURUM)).method_27692(Kayit.Bicim.SARI), false);
                }
            }

            // With the mod off, card ticks and offers are skipped, but modifiers are still
            // stripped each second (an empty keep-set removes all of them) and HUD packets keep
            // flowing.
            if (!Ayarlar.acik) {
                // Mod kapalı: kart değiştiricileri temizlenir, yalnız HUD paketleri gider
                if (durum.yas % 20 == 0) {
                    KararAraclari.eskiDegistiricileriTemizle(oyuncu, Set.of());
                    KararAraclari.canDuzelt(oyuncu);
                    durumGonder(oyuncu, durum);
                }
                if (durum.yas % 10 == 0) {
                    takipGonder(oyuncu);
                    yetenekGonder(oyuncu, durum);
                }
                continue;
            }

            // Ortak sayaç doldu ama bu oyuncu şu an kart seçmiyorsa hemen teklif al
            if (ortakTur && !durum.bekliyor()) {
                durum.hemen = true;
            }

            // Runs once per join, because oyuncuGirdi resets temizlendi: it grants the root
            // advancement, migrates stored data and clears the leftover unlimited effects.
            if (!durum.temizlendi) {
                Basarimlar.ver(oyuncu, "root");
                if (ModVeri.tasi(oyuncu, Kararlar.TASINAN)) {
                    // veri taşındıysa eski değiştiriciler temizlenir
                    KararAraclari.eskiDegistiricileriTemizle(oyuncu, Set.of());
                }
                KararAraclari.sinirsizEfektleriTemizle(oyuncu);
                durum.temizlendi = true;
            }

            // Kartlar yalnız canlı ve izleyici olmayan oyuncuda işler
            if (oyuncu.method_5805() && !oyuncu.method_7325()) {
                boolean saniyelik = durum.yas % 20 == 0;
                // Saniyede bir kartlar yeniden uygulanır, kullanılan özellik kimlikleri toplanır
                Set<class_2960> kullanilanlar = new HashSet<>();
                for (Map.Entry<String, Integer> entry : ModVeri.sayim(oyuncu).entrySet()) {
                    Karar karar = Kararlar.bul(entry.getKey());
                    if (karar == null) {
                        continue;
                    }
                    if (saniyelik) {
                        karar.uygula(oyuncu, entry.getValue());
                        kullanilanlar.addAll(karar.ozellikKimlikleri());
                    }
                    // Called every tick with the owned count and yas, while uygula runs only once
                    // per second.
                    karar.tick(oyuncu, entry.getValue(), durum.yas);
                }
                if (saniyelik) {
                    Basarimlar.saniyelik(oyuncu);
                    // kartlara ait olmayan eski değiştiriciler kaldırılır
                    KararAraclari.eskiDegistiricileriTemizle(oyuncu, kullanilanlar);
                    KararAraclari.canDuzelt(oyuncu);
                    ModVeri.artir(oyuncu, ModVeri.SURE, 1); // oynama süresi (sn)
                }
                // Erken silinen lanet efektlerini geri yükle
                if (durum.yas % 10 == 0) {
                    lanetKontrol(oyuncu, durum);
                }

                // Kuyruktaki ödül teklifleri sırayla gösterilir
                if (!durum.bekliyor() && !turDurdu && durum.odulBekleyen > 0) {
                    durum.odulBekleyen--;
                    pasifTeklif(oyuncu, durum);
                }

                // In shared mode the personal counter stands still and only hemen (set from
                // ortakTur or the "now" button) starts an offer.
                if (!durum.bekliyor() && !turDurdu) {
                    if (!Ayarlar.ortakSayac) {
                        durum.kalanTick--;
                    }
                    // Example: with the shared mode off and kalanTick at 1, this tick brings it to
                    // 0 and an offer is sent; teklifGonder or secimiUygula then sets the next
                    // countdown.
                    if (durum.hemen || (!Ayarlar.ortakSayac && durum.kalanTick <= 0)) {
                        durum.hemen = false;
                        teklifGonder(oyuncu, durum);
                    }
                } else if (durum.bekliyor() && Ayarlar.secimSaniye > 0) {
                    durum.secimKalanTick--;
                    if (durum.secimKalanTick <= 0) {
                        kaderSecsin(oyuncu, durum);
                    }
                }
            }

            // Durum paketi saniyede bir gider.
            if (durum.yas % 20 == 0) {
                durumGonder(oyuncu, durum);
            }
            // Takip ve yetenek paketleri yarım saniyede bir gider.
            if (durum.yas % 10 == 0) {
                takipGonder(oyuncu);
                yetenekGonder(oyuncu, durum);
            }
        }
    }

    /**
     * Builds an exclusion set (full ability slots, admin-disabled cards, explosives when off),
     * applies the no-repeat memory, draws the cards, may swap in a fusion card, then stores,
     * records and sends the offer.
     */
    private static void teklifGonder(class_3222 oyuncu, Durum durum) {
        Rol rol = Manhunt.rol(oyuncu);
        int secilenSayisi = ModVeri.secilenler(oyuncu).size();

        int teklifSayisi = Ayarlar.kartSayisi;
        // Yetenek yuvaları doluyken yeni yetenekli kart gelmez
        Set<String> yetenekEngel = yetenekYasaklari(oyuncu);
        // Yöneticinin kapattığı kartlar da teklif edilmez
        yetenekEngel.addAll(Ayarlar.kapaliKartlar);
        // Patlayıcılar kapalıyken hiç teklif edilmesin
        if (!Ayarlar.patlayici) {
            for (Karar karar : Kararlar.hepsi()) {
                if (karar.patlayici) {
                    yetenekEngel.add(karar.id);
                }
            }
        }
        // “Tekrar yok” açıksa görülen kartlar elenir; uygun kart teklif sayısından
        // azsa görülenler hafızası sıfırlanır.
        Set<String> gorulenEngel = new HashSet<>();
        // Example: with three cards per offer and only two eligible cards unseen, the seen memory
        // is cleared (and an advancement granted), so this draw uses the whole eligible pool.
        if (Ayarlar.tekrarYok) {
            gorulenEngel.addAll(ModVeri.gorulenler(oyuncu));
            int uygun = 0;
            for (Karar karar : Kararlar.uygunlar(rol, secilenSayisi)) {
                if (!gorulenEngel.contains(karar.id) && !yetenekEngel.contains(karar.id)) {
                    uygun++;
                }
            }
            if (uygun < teklifSayisi) {
                Basarimlar.ver(oyuncu, "hepsini_gor");
                ModVeri.gorulenSifirla(oyuncu);
                gorulenEngel.clear();
            }
        }

        // Uses the player's random source; the draw gets both exclusion sets separately.
        List<Karar> teklif = Kararlar.rastgele(oyuncu.method_59922(), teklifSayisi, rol, secilenSayisi,
                gorulenEngel, yetenekEngel);

        // Nothing could be drawn: the full interval restarts and no offer is stored.
        if (teklif.isEmpty()) {
            durum.kalanTick = Ayarlar.aralik() * 20;
            return;
        }

        List<String> idler = new ArrayList<>();
        for (Karar karar : teklif) {
            idler.add(karar.id);
        }

        // Küçük şansla, evrimleşebilen sahip olunan bir kart teklife katılır.
        fuzyonAdayi(oyuncu, idler, rol, secilenSayisi, yetenekEngel);

        durum.teklifler = idler;
        durum.secimKalanTick = Ayarlar.secimSaniye * 20;
        // Recorded after fusion, so a swapped-in card also counts as seen.
        if (Ayarlar.tekrarYok) {
            ModVeri.gorulenEkle(oyuncu, idler);
        }

        // Modlu istemciye (kart ekranı için) paket.
        if (ServerPlayNetworking.canSend(oyuncu, TeklifPayload.ID)) {
            ServerPlayNetworking.send(oyuncu, new TeklifPayload(String.join(",", idler),
                    Ayarlar.secimSaniye));
        } else {
            // Modsuz istemcide ekran açılamaz: kart rastgele seçilir.
            oyuncu.method_7353(class_2561.method_43470(
                    Dil.of(oyuncu).c("Karar Saati modu sende yüklü değil, kader senin yerine seçti!"))
                    .method_27692(Kayit.Bicim.GRI), false);
            // For a client without the mod, the pick happens at once and automatically, which also
            // restarts the countdown in secimiUygula.
            KararTakip.secimiUygula(oyuncu, durum,
                    idler.get(oyuncu.method_59922().method_43048(idler.size())), true);
        }
        durumGonder(oyuncu, durum);
    }

    /**
     * %15 şansla, üç adede ulaşmamış ve evrimi olan sahip olunan bir kartı
     * teklifteki rastgele bir kartın yerine koyar.
     */
    private static void fuzyonAdayi(class_3222 oyuncu, List<String> idler,
            Rol rol, int secilenSayisi, Set<String> yetenekEngel) {
        // Only draws below 0.15 go on; the rest leave the offer unchanged.
        if (oyuncu.method_59922().method_43057() >= 0.15f) {
            return;
        }
        // Candidates are owned cards that have an evolution, have fewer than three copies, are not
        // excluded, are not already offered, and are eligible for the role and selected count.
        List<Karar> uygunlar = Kararlar.uygunlar(rol, secilenSayisi);
        List<String> adaylar = new ArrayList<>();
        for (Map.Entry<String, Integer> entry : ModVeri.sayim(oyuncu).entrySet()) {
            Karar karar = Kararlar.bul(entry.getKey());
            if (karar != null && karar.evrimVar() && entry.getValue() < 3
                    && !yetenekEngel.contains(karar.id) && !idler.contains(karar.id)
                    && uygunlar.contains(karar)) {
                adaylar.add(karar.id);
            }
        }
        if (adaylar.isEmpty()) {
            return;
        }
        String aday = adaylar.get(oyuncu.method_59922().method_43048(adaylar.size()));
        // Overwrites one random position. Example: offer [a, b, c], candidate d, index 1 gives [a,
        // d, c]; d was not already offered, so no duplicate appears.
        idler.set(oyuncu.method_59922().method_43048(idler.size()), aday);
    }

    /** Rastgele bir yetenek kartına 60 sn bekleme cezası verir; yetenek kartı yoksa false. */
    public static boolean yetenekCezasi(class_3222 oyuncu) {
        // The penalty can only hit cards inside the ability slot list; false tells the caller that
        // no penalty applied.
        List<String> kartlar = yetenekKartlari(oyuncu);
        if (kartlar.isEmpty()) {
            return false;
        }
        String ceza = kartlar.get(oyuncu.method_59922().method_43048(kartlar.size()));

        Durum durum = durum(oyuncu);
        // 60 * 20 = 1200 ticks.
        int sure = 60 * 20;
        // Yalnız uzatır, kısaltmaz
        int bitis = durum.yas + sure;
        // Example: yas 1000 gives end 2200; a stored ready time of 3000 is kept and the total
        // stays untouched, while a stored 1500 becomes 2200 with a total of 1200.
        if (durum.hazirOlma.getOrDefault(ceza, 0) < bitis) {
            durum.hazirOlma.put(ceza, bitis);
            durum.beklemeToplam.put(ceza, sure);
        }
        Karar karar = Kararlar.bul(ceza);
        Dil dil = Dil.of(oyuncu);
        String ad = karar != null && karar.yetenek != null ? dil.c(karar.yetenek.ad) : ceza;
        oyuncu.method_7353(class_2561.method_43470("✖ " + dil.f(
                "Pasif kartın olmadığı için cezan: {0} 60 sn kullanılamaz.", ad))
                .method_27692(Kayit.Bicim.KIRMIZI), false);
        yetenekGonder(oyuncu, durum);
        return true;
    }

    /** Bir kartın bir adedini siler; son adetse kartın etkileri kaldırılır, değilse yeniden uygulanır. */
    public static void kartSil(class_3222 oyuncu, String id) {
        // Looked up before removal so the card's effects can still be cleared; if birSil removes
        // nothing, the method stops with no side effects.
        Karar karar = Kararlar.bul(id);
        if (!ModVeri.birSil(oyuncu, id)) {
            return;
        }
        int kalan = ModVeri.adet(oyuncu, id);
        if (karar != null) {
            // On the last copy the card's armor or spear item is taken away first, then the card
            // clears its own effects; otherwise it is re-applied at the lower count.
            if (kalan <= 0) {
                if (id.equals(OzelPasifler.ZIRH_EVRIMI)) {
                    OzelPasifler.zirhKaldir(oyuncu);
                }
                if (id.equals(SilahKartlari.NETHERIT_MIZRAK)) {
                    SilahKartlari.mizrakKaldir(oyuncu);
                }
                karar.temizle(oyuncu);
            } else {
                karar.uygula(oyuncu, kalan);
            }
        }
        KararAraclari.canDuzelt(oyuncu);
        Durum durum = durum(oyuncu);
        durumGonder(oyuncu, durum);
        yetenekGonder(oyuncu, durum);
    }

    /**
     * Oyuncuya ödül olarak pasif teklifi verir: açık bir teklif varsa kuyruğa
     * alınır, yoksa hemen gösterilir.
     */
    public static void odulVer(class_3222 oyuncu) {
        // At most one reward offer is shown at a time; extras wait in odulBekleyen until the
        // current offer is resolved.
        Durum durum = durum(oyuncu);
        if (durum.bekliyor()) {
            durum.odulBekleyen++;
        } else {
            pasifTeklif(oyuncu, durum);
        }
    }

    /**
     * Ödül teklifi: yalnız yeteneksiz sıradan/nadir kartlar teklif edilir.
     * Seçimden sonra kart sayacı kaldığı yerden sürer.
     */
    private static void pasifTeklif(class_3222 oyuncu, Durum durum) {
        // Reward offers pass an empty seen-set and are never added to the seen memory, so the
        // no-repeat setting does not affect them.
        Set<String> kapali = new HashSet<>();
        // Yetenekli, sıradan/nadir olmayan, kapalı ve (ayara göre) patlayıcı kartlar hariç
        for (Karar karar : Kararlar.hepsi()) {
            boolean siradan = karar.nadirlik == Nadirlik.SIRADAN || karar.nadirlik == Nadirlik.NADIR;
            // && binds tighter than ||, so explosives are excluded only when the explosive setting
            // is off.
            if (karar.yetenek != null || !siradan || !Ayarlar.patlayici && karar.patlayici
                    || Ayarlar.kapaliKartlar.contains(karar.id)) {
                kapali.add(karar.id);
            }
        }
        List<Karar> teklif = Kararlar.rastgele(oyuncu.method_59922(), Ayarlar.kartSayisi,
                Manhunt.rol(oyuncu), ModVeri.secilenler(oyuncu).size(), new HashSet<>(), kapali);
        // Nothing drawable: returns without touching the countdown or the offer state.
        if (teklif.isEmpty()) {
            return;
        }
        List<String> idler = new ArrayList<>();
        for (Karar karar : teklif) {
            idler.add(karar.id);
        }
        // The running countdown is saved so that secimiUygula can continue it after the reward
        // pick.
        durum.oncekiKalan = durum.kalanTick;
        durum.odulTeklif = true;
        durum.teklifler = idler;
        durum.secimKalanTick = Ayarlar.secimSaniye * 20;
        if (ServerPlayNetworking.canSend(oyuncu, TeklifPayload.ID)) {
            ServerPlayNetworking.send(oyuncu, new TeklifPayload(String.join(",", idler), Ayarlar.secimSaniye));
        } else {
            secimiUygula(oyuncu, durum, idler.get(oyuncu.method_59922().method_43048(idler.size())), true);
        }
        durumGonder(oyuncu, durum);
    }

    /** Seçim süresi bitti; teklif edilenlerden biri rastgele seçilir. */
    private static void kaderSecsin(class_3222 oyuncu, Durum durum) {
        // Guards against a timer firing with no offer stored.
        if (durum.teklifler.isEmpty()) {
            return;
        }
        String id = durum.teklifler.get(oyuncu.method_59922().method_43048(durum.teklifler.size()));
        oyuncu.method_7353(class_2561.method_43470(Dil.of(oyuncu)
                .c("Süre doldu! Kader senin yerine seçti..."))
                .method_27692(Kayit.Bicim.KIRMIZI), false);
        // Counts fate-picked cards in the player's statistics before the card is applied.
        ModVeri.artir(oyuncu, ModVeri.KADER, 1); // kaderin seçtikleri
        KararAraclari.sesCal(oyuncu, "block.bell.use", 1.0f, 0.6f);
        secimiUygula(oyuncu, durum, id, true);
    }

    /**
     * Entry point for the client's pick. It is ignored when no state exists, nothing is pending,
     * or the id was not among the offered ones, so a client cannot claim an arbitrary card.
     */
    public static void secimYapildi(class_3222 oyuncu, String id) {
        Durum durum = DURUMLAR.get(oyuncu.method_5667());
        if (durum == null || !durum.bekliyor()) {
            return;
        }
        if (!durum.teklifler.contains(id)) {
            return; // teklif edilmemiş kimliklere izin verme
        }
        secimiUygula(oyuncu, durum, id, false);
    }

    private static void secimiUygula(class_3222 oyuncu, Durum durum, String id, boolean otomatik) {
        // Cleared first, so a repeated pick packet finds nothing pending and is dropped by
        // secimYapildi.
        durum.teklifler = new ArrayList<>();
        // Ödül teklifinden sonra geri sayım kaldığı yerden sürer (en az 1 sn);
        // sıradan seçimde tam aralık
        if (durum.odulTeklif) {
            durum.odulTeklif = false;
            durum.kalanTick = Math.max(20, durum.oncekiKalan);
        } else {
            durum.kalanTick = Ayarlar.aralik() * 20;
        }
        kartiUygula(oyuncu, durum, id, otomatik, false);
    }

    /** Seçimi bildirir, kartı uygular ve ekranları günceller; katalogdan almada da kullanılır. */
    private static void kartiUygula(class_3222 oyuncu, Durum durum, String id, boolean otomatik, boolean katalog) {
        // Shared by offer picks and catalog purchases; an unknown id does nothing.
        Karar karar = Kararlar.bul(id);
        if (karar == null) {
            return;
        }
        // The count is read after adding, so uygula and the message see the new total; for
        // example, the first copy gives 1.
        ModVeri.ekle(oyuncu, id);
        int adet = ModVeri.adet(oyuncu, id);
        karar.uygula(oyuncu, adet);
        KararAraclari.canDuzelt(oyuncu);
        karar.secildi(oyuncu);
        // Each curse listed on the card is applied for lanetSaniye seconds, converted to ticks,
        // and then tracked.
        for (Karar.Lanet lanet : karar.lanetler) {
            lanetEkle(oyuncu, lanet.efektId(), lanet.seviye(), karar.lanetSaniye() * 20);
        }

        Dil dil = Dil.of(oyuncu);
        class_5250 mesaj = class_2561.method_43470(dil.c(katalog ? "» Katalogdan alındı: " : "» Karar verildi: "))
                .method_27692(Kayit.Bicim.GRI)
                .method_10852(class_2561.method_43470("[" + dil.c(karar.nadirlik.ad) + "] ")
                        .method_54663(karar.nadirlik.renk))
                .method_10852(class_2561.method_43470(dil.c(karar.baslik(adet))).method_27692(Kayit.Bicim.ALTIN)
                        .method_27692(Kayit.Bicim.KALIN))
                .method_10852(class_2561.method_43470(adet > 1 ? " (x" + adet + ")" : "")
                        .method_27692(Kayit.Bicim.SARI));
        if (karar.yetenek != null) {
            // The slot is the card's position in yetenekKartlari. A card beyond the slot cap gets
            // -1 and no ability line, and the chat shows slot + 1, so index 0 reads as ability 1.
            int slot = yetenekKartlari(oyuncu).indexOf(id);
            if (slot >= 0) {
                mesaj = class_2561.method_43470("").method_10852(mesaj)
                        .method_10852(class_2561.method_43470("  ⚡ " + dil.c(karar.yetenek.ad)
                                + (adet > 1 ? " " + dil.c("Sv.") + Math.min(adet, Yetenek.MAKS_SEVIYE) : "")
                                + " → " + dil.f("yetenek {0}", slot + 1)).method_27692(Kayit.Bicim.TURKUAZ));
            }
        }
        oyuncu.method_7353(mesaj, false);
        KararAraclari.sesCal(oyuncu, "entity.player.levelup", 0.7f, 1.4f);
        // Üçüncü adette evrim açılır ve herkese duyurulur
        if (karar.evrimVar() && adet == 3) {
            evrimDuyur(oyuncu, karar);
        }
        // Only catalog purchases skip the task progress; the advancement check below still runs
        // for them, with the catalog flag.
        if (!katalog) {
            Gorevler.kartSecildi(oyuncu); // katalogdan alınanlar görevde sayılmaz
        }
        Basarimlar.kartSecildi(oyuncu, karar, adet, otomatik, katalog);

        // Modlu istemciye seçilen kartı bildir.
        if (ServerPlayNetworking.canSend(oyuncu, SecildiPayload.ID)) {
            ServerPlayNetworking.send(oyuncu, new SecildiPayload(id, otomatik, adet));
        }
        durumGonder(oyuncu, durum);
        yetenekGonder(oyuncu, durum);
    }

    /** Evrimleşmeyi herkese duyurur; oyuncuya evrimin açıklamasını gösterir. */
    private static void evrimDuyur(class_3222 oyuncu, Karar karar) {
        // Each recipient's message is built in that recipient's language.
        for (class_3222 diger : Manhunt.hepsi()) {
            Dil d = Dil.of(diger);
            diger.method_7353(class_2561.method_43470("✦ " + d.f(
                    "{0} kartını evrimleştirdi: ", Manhunt.ad(oyuncu))).method_27692(Kayit.Bicim.MOR)
                    .method_10852(class_2561.method_43470(d.c(karar.baslik)).method_27692(Kayit.Bicim.GRI))
                    .method_10852(class_2561.method_43470(" → ").method_27692(Kayit.Bicim.GRI))
                    .method_10852(class_2561.method_43470(d.c(karar.evrimBaslik)).method_54663(karar.evrimRenk)
                            .method_27692(Kayit.Bicim.KALIN)), false);
        }
        oyuncu.method_7353(class_2561.method_43470("  ✦ " + Dil.of(oyuncu).c(karar.evrimAciklama))
                .method_27692(Kayit.Bicim.MOR), false);
        KararAraclari.sesCal(oyuncu, "block.end_portal.spawn", 0.6f, 1.6f);
        KararAraclari.sesCal(oyuncu, "ui.toast.challenge_complete", 0.8f, 1.2f);
    }

    /**
     * Lanet efektini uygular ve takibe alır; aynı efekt ve seviye zaten varsa
     * bitiş ve son süre uzatılır.
     */
    public static void lanetEkle(class_3222 oyuncu, String efektId, int seviye, int tick) {
        // The effect is applied on every call, but tracking merges entries with the same id and
        // level. Example: yas 400, stored end 500, tick 200 gives end max(500, 600) = 600. A
        // different level gets its own entry.
        Durum durum = durum(oyuncu);
        oyuncu.method_6092(new class_1293(Kayit.efekt(efektId), tick, seviye, false, true, true));
        for (AktifLanet lanet : durum.lanetler) {
            if (lanet.efektId.equals(efektId) && lanet.seviye == seviye) {
                lanet.bitis = Math.max(lanet.bitis, durum.yas + tick);
                lanet.sonSure = Math.max(lanet.sonSure, tick);
                return;
            }
        }
        durum.lanetler.add(new AktifLanet(efektId, seviye, durum.yas + tick, tick));
    }

    /** Süresi dolmadan silinen lanet efektlerini son sürenin iki katıyla
     *  (üst sınıra kadar) geri yükler; süresi dolanları takipten çıkarır. */
    private static void lanetKontrol(class_3222 oyuncu, Durum durum) {
        // Runs every 10 ticks. Expired entries are dropped, nearly finished ones skipped, and
        // missing ones re-applied at a doubled duration.
        List<String> ozetler = new ArrayList<>();
        Iterator<AktifLanet> iter = durum.lanetler.iterator();
        while (iter.hasNext()) {
            AktifLanet lanet = iter.next();
            // Remaining ticks by the tracker's clock; the effect on the player may already be
            // gone.
            int kalan = lanet.bitis - durum.yas;
            if (kalan <= 0) {
                iter.remove();
                continue;
            }
            // Within 30 ticks of the end a removed effect is not restored, so an expiry that is a
            // little early is not mistaken for a removal.
            if (kalan <= 30) { // zaten bitmek üzere
                continue;
            }
            class_1293 mevcut = oyuncu.method_6112(Kayit.efekt(lanet.efektId));
            // Skip when the player still has the effect with a value at or above the tracked
            // level.
            if (mevcut != null && mevcut.method_5578() >= lanet.seviye) {
                continue;
            }
            // Example: 1200 ticks becomes 2400, then 4800, then stays at min(9600, 4800) = 4800.
            int yeniSure = Math.min(lanet.sonSure * 2, MAKS_LANET_TICK);
            oyuncu.method_6092(new class_1293(Kayit.efekt(lanet.efektId),
                    yeniSure, lanet.seviye, false, true, true));
            lanet.sonSure = yeniSure;
            // The tracker restarts from the new duration, so a later removal doubles again from
            // here.
            lanet.bitis = durum.yas + yeniSure;
            ozetler.add(EfektAdlari.ad(lanet.efektId, lanet.seviye, Dil.of(oyuncu))
                    + " (" + Dil.of(oyuncu).f("{0} sn", yeniSure / 20) + ")");
        }
        // One combined chat line and sound per check, however many curses came back.
        if (!ozetler.isEmpty()) {
            oyuncu.method_7353(class_2561.method_43470(Dil.of(oyuncu)
                    .c("Lanet silinmez! 2 kat süreyle geri döndü: "))
                    .method_27692(Kayit.Bicim.KIRMIZI)
                    .method_10852(class_2561.method_43470(String.join(", ", ozetler))
                            .method_27692(Kayit.Bicim.SARI)), false);
            KararAraclari.sesCal(oyuncu, "entity.elder_guardian.curse", 0.8f, 1.0f);
            Basarimlar.ver(oyuncu, "lanet");
        }
    }

    /** Bir oyuncunun sahip olduğu yetenek kartları: kayıt sırasıyla, en fazla beş. */
    public static List<String> yetenekKartlari(class_3222 oyuncu) {
        // Order follows iteration over ModVeri.sayim, capped at Kararlar.MAKS_YETENEK. Ability
        // slots are indices into this list, so losing an earlier card moves later cards down a
        // slot.
        List<String> liste = new ArrayList<>();
        for (String id : ModVeri.sayim(oyuncu).keySet()) {
            Karar karar = Kararlar.bul(id);
            if (karar != null && karar.yetenek != null) {
                liste.add(id);
                if (liste.size() == Kararlar.MAKS_YETENEK) {
                    break;
                }
            }
        }
        return liste;
    }

    /** Yetenek yuvaları doluysa sahip olunmayan yetenekli kartları yasaklar. */
    private static Set<String> yetenekYasaklari(class_3222 oyuncu) {
        // Counts every owned ability card with no cap; at or above the maximum, every unowned
        // ability card is banned while owned ones can still be offered.
        Set<String> sahip = new HashSet<>();
        for (String id : ModVeri.sayim(oyuncu).keySet()) {
            Karar karar = Kararlar.bul(id);
            if (karar != null && karar.yetenek != null) {
                sahip.add(id);
            }
        }
        Set<String> yasak = new HashSet<>();
        if (sahip.size() >= Kararlar.MAKS_YETENEK) {
            for (Karar karar : Kararlar.hepsi()) {
                if (karar.yetenek != null && !sahip.contains(karar.id)) {
                    yasak.add(karar.id);
                }
            }
        }
        return yasak;
    }

    /**
     * Yeteneği istemcinin bildirdiği hedefle kullanır.
     *
     * @param hedefId istemcinin seçtiği hedef varlığın kimliği
     */
    public static void yetenekKullan(class_3222 oyuncu, int slot, int hedefId) {
        // A static field carries the client's chosen target into the ability code for this call
        // only; finally resets it to -1 even if the ability throws.
        HedefliYetenekler.istemciHedefId = hedefId;
        try {
            yetenekKullan(oyuncu, slot);
        } finally {
            HedefliYetenekler.istemciHedefId = -1;
        }
    }

    public static void yetenekKullan(class_3222 oyuncu, int slot) {
        // No abilities while the mod is off, while dead, or while a spectator.
        if (!Ayarlar.acik || !oyuncu.method_5805() || oyuncu.method_7325()) {
            return;
        }
        if (AvciBekleme.donuk(oyuncu)) {
            oyuncu.method_7353(class_2561.method_43470(Dil.of(oyuncu).c("Beklerken yetenek kullanamazsın!"))
                    .method_27692(Kayit.Bicim.GRI), true);
            return;
        }
        List<String> kartlar = yetenekKartlari(oyuncu);
        // The slot comes from the client, so it is checked against the current list; an
        // out-of-range value is ignored quietly.
        if (slot < 0 || slot >= kartlar.size()) {
            return;
        }
        String id = kartlar.get(slot);
        Karar karar = Kararlar.bul(id);
        if (karar == null || karar.yetenek == null) {
            return;
        }
        Yetenek yetenek = karar.yetenek;

        Durum durum = durum(oyuncu);
        Integer hazir = durum.hazirOlma.get(id);
        // Sınırsız yetenek açıkken bekleme denetlenmez
        if (hazir != null && hazir > durum.yas && !Ayarlar.sinirsizYetenek) {
            int sn = (hazir - durum.yas + 19) / 20;
            oyuncu.method_7353(class_2561.method_43470(Dil.of(oyuncu).f("{0} hazır değil: {1} sn",
                    Dil.of(oyuncu).c(yetenek.ad), sn))
                    .method_27692(Kayit.Bicim.GRI), true);
            KararAraclari.sesCal(oyuncu, "block.note_block.bass", 0.5f, 0.7f);
            return;
        }

        // The level is the copy count capped at MAKS_SEVIYE; for example, seven copies with a cap
        // of five use level 5.
        int seviye = Math.min(ModVeri.adet(oyuncu, id), Yetenek.MAKS_SEVIYE);
        if (!yetenek.kullan(oyuncu, seviye)) {
            // kullanılamadıysa bekleme başlamaz
            KararAraclari.sesCal(oyuncu, "block.note_block.bass", 0.5f, 0.7f);
            return;
        }
        // Sınırsız yetenekte yarım saniyelik kısa bekleme kalır
        int bekleme = Ayarlar.sinirsizYetenek ? 10 : yetenek.beklemeTick(seviye);
        durum.hazirOlma.put(id, durum.yas + bekleme);
        durum.beklemeToplam.put(id, bekleme);
        int sure = yetenek.sureTick(seviye);
        // Only positive durations are stored; otherwise the old active end stays and the HUD gets
        // max(0, end − yas), which is 0 once passed.
        if (sure > 0) {
            durum.aktifBitis.put(id, durum.yas + sure);
            durum.aktifToplam.put(id, sure);
        }
        oyuncu.method_7353(class_2561.method_43470("⚡ " + Dil.of(oyuncu).c(yetenek.ad) + "!")
                .method_27692(Kayit.Bicim.TURKUAZ).method_27692(Kayit.Bicim.KALIN), true);
        KararAraclari.sesCal(oyuncu, "block.beacon.power_select", 0.8f, 1.4f);
        yetenekGonder(oyuncu, durum);
    }

    /** Modlu istemciye yetenek bekleme/aktiflik durumunu gönderir. */
    private static void yetenekGonder(class_3222 oyuncu, Durum durum) {
        // Example entry: "x:40:200:0:1:2" means 40 of 200 cooldown ticks left, no active time
        // (total defaulting to 1), level 2. Totals default to 1 when never set.
        if (!ServerPlayNetworking.canSend(oyuncu, YetenekPayload.ID)) {
            return;
        }
        // Her kart: id:kalanBekleme:toplamBekleme:kalanAktif:toplamAktif:seviye
        StringJoiner paket = new StringJoiner(",");
        for (String id : yetenekKartlari(oyuncu)) {
            paket.add(id + ":"
                    + Math.max(0, durum.hazirOlma.getOrDefault(id, 0) - durum.yas) + ":"
                    + durum.beklemeToplam.getOrDefault(id, 1) + ":"
                    + Math.max(0, durum.aktifBitis.getOrDefault(id, 0) - durum.yas) + ":"
                    + durum.aktifToplam.getOrDefault(id, 1) + ":"
                    + Math.min(ModVeri.adet(oyuncu, id), Yetenek.MAKS_SEVIYE));
        }
        ServerPlayNetworking.send(oyuncu, new YetenekPayload(paket.toString()));
    }

    /** HUD için sayaç, kartlar ve istatistikleri modlu istemciye gönderir. */
    private static void durumGonder(class_3222 oyuncu, Durum durum) {
        // Sends card counts as "id:count" pairs, the remaining seconds, the interval, the pending
        // flag, the death, fate and play-time statistics, and the settings flags.
        if (!ServerPlayNetworking.canSend(oyuncu, DurumPayload.ID)) {
            return;
        }
        StringJoiner paket = new StringJoiner(",");
        ModVeri.sayim(oyuncu).forEach((id, adet) -> paket.add(id + ":" + adet));
        // Shows the shared counter in shared mode, otherwise the personal one, rounded up: 1 tick
        // shows 1 s, 0 ticks shows 0.
        int kalanSn = ((Ayarlar.ortakSayac ? ortakKalanTick : durum.kalanTick) + 19) / 20;
        ServerPlayNetworking.send(oyuncu, new DurumPayload(kalanSn, Ayarlar.aralik(),
                durum.bekliyor(),
                paket.toString(),
                ModVeri.istatistik(oyuncu, ModVeri.OLUM), ModVeri.istatistik(oyuncu, ModVeri.KADER), ModVeri.istatistik(oyuncu, ModVeri.SURE),
                Ayarlar.bayraklar()));
    }

    /**
     * Ölümden sonra yeniden doğuşta kartların doğuş etkileri çalışır ve süren
     * lanetler kalan süreleriyle yeniden uygulanır.
     */
    public static void yenidenDogdu(class_3222 yeni, boolean canli) {
        // Does nothing when the flag is true or the mod is off; otherwise it counts a death, runs
        // each owned card's respawn hook and re-applies the tracked curses.
        if (canli || !Ayarlar.acik) {
            return;
        }
        ModVeri.artir(yeni, ModVeri.OLUM, 1); // ölümler
        for (String id : ModVeri.sayim(yeni).keySet()) {
            Karar karar = Kararlar.bul(id);
            if (karar != null) {
                karar.dogdu(yeni);
            }
        }
        Durum durum = durum(yeni);
        for (AktifLanet lanet : durum.lanetler) {
            // The state survives the respawn because it is keyed by UUID, so the time left is
            // still end − yas; expired curses are not re-applied.
            int kalan = lanet.bitis - durum.yas;
            if (kalan > 0) {
                yeni.method_6092(new class_1293(Kayit.efekt(lanet.efektId),
                        kalan, lanet.seviye, false, true, true));
            }
        }
    }

    /** Avcı ve (altıncı hisle) koşucu için hedef takibini gönderir. */
    private static void takipGonder(class_3222 oyuncu) {
        if (!ServerPlayNetworking.canSend(oyuncu, TakipPayload.ID)) {
            return;
        }
        Rol rol = Manhunt.rol(oyuncu);
        // Hunters track runners, and runners holding the sixth-sense card track hunters; everyone
        // else has no target.
        Rol hedefRol = Rol.YOK;
        if (rol == Rol.AVCI) {
            hedefRol = Rol.KOSUCU;
        } else if (rol == Rol.KOSUCU && ModVeri.adet(oyuncu, Kararlar.ALTINCI_HIS) > 0) {
            hedefRol = Rol.AVCI;
        }

        class_3222 hedef = null;
        boolean ayniBoyutta = false;
        if (hedefRol != Rol.YOK) {
            List<class_3222> takim = Manhunt.roldekiler(hedefRol);
            takim.remove(oyuncu);
            hedef = Manhunt.enYakin(oyuncu, takim);
            // The flag is true only when enYakin found a target; the fallback to the first list
            // entry leaves it false.
            ayniBoyutta = hedef != null;
            // En yakın bulunamazsa rol listesindeki ilk oyuncu hedef alınır
            if (hedef == null && !takim.isEmpty()) {
                hedef = takim.get(0);
            }
        }

        // Koşucuya en yakın avcının mesafesi (blok) gönderilir; yoksa -1.
        int avciMesafesi = -1;
        // Distance is the rounded square root of the squared distance: a squared value of 2000
        // gives 44.72, sent as 45.
        if (rol == Rol.KOSUCU) {
            class_3222 enYakinAvci = Manhunt.enYakin(oyuncu, Manhunt.roldekiler(Rol.AVCI));
            if (enYakinAvci != null) {
                avciMesafesi = (int) Math.round(Math.sqrt(Manhunt.mesafeKare(oyuncu, enYakinAvci)));
            }
        }

        // Hunters get the coordinates from SilahKartlari.gorunenKonum, while runners get the
        // target's own two coordinates; with no target both are 0. Both are floored to ints.
        double[] pusula = hedef == null ? new double[] {0, 0}
                // Avcıya hedefin görünen konumu gönderilir
                : rol == Rol.AVCI ? SilahKartlari.gorunenKonum(hedef)
                        : new double[] {hedef.method_23317(), hedef.method_23321()};
        ServerPlayNetworking.send(oyuncu, new TakipPayload(rol.name(), hedef != null,
                hedef == null ? "" : Manhunt.ad(hedef), (int) Math.floor(pusula[0]), (int) Math.floor(pusula[1]),
                ayniBoyutta, avciMesafesi));
    }

    /** Midas kartı: kırılan blokta adet başına %10 (en fazla %50) şansla altın külçe düşer. */
    public static void blokKirildi(class_1937 dunya, class_1657 varlik, class_2338 konum) {
        // Only server players count, and the method_68878 check on the breaker also returns early.
        if (!Ayarlar.acik || !(varlik instanceof class_3222 oyuncu) || varlik.method_68878()) {
            return;
        }
        int adet = ModVeri.adet(oyuncu, Kararlar.MIDAS);
        if (adet == 0) {
            return;
        }
        // Example: 3 copies give 0.30; 7 copies would give 0.70 but are capped at 0.50.
        float sans = Math.min(0.10f * adet, 0.50f); // en fazla %50
        if (dunya.method_8409().method_43057() < sans) {
            class_2248.method_9577(dunya, konum, new class_1799(Kayit.esya("gold_ingot")));
            class_6880<class_3414> sesOlayi = Kayit.ses("entity.experience_orb.pickup");
            // The sound plays only if the registry lookup returned an entry; the drop itself does
            // not depend on it.
            if (sesOlayi != null) {
                dunya.method_60511(null, konum.method_10263() + 0.5, konum.method_10264() + 0.5,
                        konum.method_10260() + 0.5, sesOlayi, Kayit.kategori("blocks"), 0.6f, 1.6f);
            }
        }
    }

    /** Ayarları değiştirebilen: OP’ler veya dünyayı açan (entegre sunucu sahibi). */
    public static boolean yetkili(class_3222 oyuncu) {
        // The first check is the server's permission test on the player's command source; the
        // fallback lets the host of a non-dedicated server change settings.
        if (class_2170.method_71774(class_2170.field_31839).test(oyuncu.method_64396())) {
            return true;
        }
        return sunucu != null && !sunucu.method_3816()
                && sunucu.method_19466(oyuncu.method_72498());
    }

    /** Ayarları ve oyuncu rollerini seçili oyuncuya gönderir. */
    public static void ayarGonder(class_3222 hedef, boolean ekranAc) {
        // The roster is "name:ROLE" pairs. The last field packs the hunter wait, the runner health
        // and the closed-card ids, for example "30;3;a,b".
        if (!ServerPlayNetworking.canSend(hedef, AyarPayload.ID)) {
            return;
        }
        StringJoiner paket = new StringJoiner(",");
        for (class_3222 oyuncu : Manhunt.hepsi()) {
            paket.add(Manhunt.ad(oyuncu) + ":" + Manhunt.rol(oyuncu).name());
        }
        ServerPlayNetworking.send(hedef, new AyarPayload(Ayarlar.aralikSaniye,
                Ayarlar.secimSaniye, Ayarlar.kartSayisi, Ayarlar.bayraklar(), yetkili(hedef),
                paket.toString(), ekranAc,
                Ayarlar.avciBekleme + ";" + Ayarlar.kosucuCan + ";" + String.join(",", Ayarlar.kapaliKartlar)));
    }

    /**
     * Ayar değiştirir. Katalogdan kart alma, rol ve ceza seçimi dışındaki
     * ayarlar yetki ister; değişiklik kaydedilip herkese gönderilir.
     */
    public static void ayarDegistir(class_3222 oyuncu, String ayar, String deger) {
        // Catalog purchase, role choice and penalty choice return before the permission check;
        // every other key needs yetkili.
        if ("kartver".equals(ayar)) {
            katalogdanAl(oyuncu, deger);
            return;
        }
        if ("rolsec".equals(ayar)) {
            RolSecimi.sec(oyuncu, deger); // kendi rolünü seçer; yetki gerekmez
            return;
        }
        if ("cezasec".equals(ayar)) {
            Gorevler.cezaSecildi(oyuncu, deger);
            return;
        }
        // A refused change resends the current settings to this player only, and nothing is saved.
        if (!yetkili(oyuncu)) {
            oyuncu.method_7353(class_2561.method_43470(Dil.of(oyuncu)
                    .c("Ayarları sadece OP ya da dünyanın sahibi değiştirebilir."))
                    .method_27692(Kayit.Bicim.KIRMIZI), true);
            ayarGonder(oyuncu, false);
            return;
        }
        switch (ayar) {
            case "acik" -> {
                // Acts only on a real change. It cancels all offers (re-queuing interrupted
                // rewards) and restarts every countdown; turning the mod off also drops tracked
                // curses and removes armor and spear items.
                boolean yeni = "1".equals(deger);
                if (yeni != Ayarlar.acik) {
                    Ayarlar.acik = yeni;
                    ortakKalanTick = Ayarlar.aralik() * 20;
                    // Bekleyen teklifler iptal, geri sayımlar baştan
                    for (Durum d : DURUMLAR.values()) {
                        // Yarım kalan ödül teklifi kaybolmasın: kuyruğa geri alınır
                        if (d.odulTeklif) {
                            d.odulBekleyen++;
                        }
                        d.odulTeklif = false;
                        d.teklifler = new ArrayList<>();
                        d.hemen = false;
                        d.kalanTick = Ayarlar.aralik() * 20;
                        // Kapatınca lanetler de takipten çıkar
                        if (!yeni) {
                            d.lanetler.clear();
                        }
                    }
                    // Kapatınca zırh ve mızrak kartlarının eşyaları kaldırılır
                    if (!yeni) {
                        for (class_3222 p : Manhunt.hepsi()) {
                            OzelPasifler.zirhKaldir(p);
                            SilahKartlari.mizrakKaldir(p);
                        }
                    }
                    duyur(d -> class_2561.method_43470(d.c(yeni
                            ? "[Karar Saati] Mod açıldı! Sayaç yeniden başladı."
                            : "[Karar Saati] Mod kapatıldı. Kartların etkileri ve yetenekler duraklatıldı."))
                            .method_27692(yeni ? Kayit.Bicim.YESIL : Kayit.Bicim.KIRMIZI));
                }
            }
            // Clamped to 10..3600 seconds; a non-number keeps the current value. Example: "5"
            // becomes 10.
            case "aralik" -> aralikAyarla(Ayarlar.sinirla(sayi(deger, Ayarlar.aralikSaniye), 10, 3600));
            // Clamped to 0..120; 0 turns off the auto-pick timer.
            case "secim" -> secimSuresiAyarla(Ayarlar.sinirla(sayi(deger, Ayarlar.secimSaniye), 0, 120));
            // Only 2 or 3 cards per offer are allowed.
            case "kart" -> Ayarlar.kartSayisi = Ayarlar.sinirla(sayi(deger, Ayarlar.kartSayisi), 2, 3);
            case "tekrar" -> Ayarlar.tekrarYok = "1".equals(deger);
            case "ortak" -> {
                // Switching modes in either direction restarts both counters, so neither mode
                // resumes a leftover count.
                Ayarlar.ortakSayac = "1".equals(deger);
                // Ortak ve kişisel sayaçlar baştan başlar
                ortakKalanTick = Ayarlar.aralik() * 20;
                for (Durum d : DURUMLAR.values()) {
                    d.kalanTick = Ayarlar.aralik() * 20;
                }
            }
            case "patlayici" -> Ayarlar.patlayici = "1".equals(deger);
            case "oyuncuhedef" -> Ayarlar.oyuncuHedef = "1".equals(deger);
            case "katalog" -> Ayarlar.katalogHerkese = "1".equals(deger);
            case "can" -> Ayarlar.canGoster = "1".equals(deger);
            case "gorev" -> Ayarlar.gorevler = "1".equals(deger);
            case "ceza" -> Ayarlar.gorevCeza = "1".equals(deger);
            // Turning unlimited on wipes all running cooldowns; turning it off leaves the short
            // 10-tick cooldowns that were stored.
            case "sinirsiz" -> {
                boolean yeni = "1".equals(deger);
                if (yeni != Ayarlar.sinirsizYetenek) {
                    Ayarlar.sinirsizYetenek = yeni;
                    if (yeni) {
                        // Süren beklemeler silinir
                        for (Durum d : DURUMLAR.values()) {
                            d.hazirOlma.clear();
                            d.beklemeToplam.clear();
                        }
                    }
                    duyur(d -> class_2561.method_43470("[Karar Saati] " + (yeni
                            ? d.c("⚡ Sınırsız yetenek AÇIK: bekleme süresi yok, kartları istediğin kadar dene!")
                            : d.c("Sınırsız yetenek kapandı, bekleme süreleri geri geldi.")))
                            .method_27692(Kayit.Bicim.ALTIN));
                }
            }
            case "avcibekle" -> Ayarlar.avciBekleme = Ayarlar.sinirla(sayi(deger, Ayarlar.avciBekleme), 0, 120);
            case "kosucucan" -> Ayarlar.kosucuCan = Ayarlar.sinirla(sayi(deger, Ayarlar.kosucuCan), 1, 5);
            // Format "id=1" opens a card and any other value closes it. lastIndexOf lets the id
            // itself contain '=', esit > 0 requires a non-empty id, and only known cards can be
            // closed.
            case "kartac" -> {
                int esit = deger.lastIndexOf('=');
                if (esit > 0) {
                    String kimlik = deger.substring(0, esit);
                    if ("1".equals(deger.substring(esit + 1))) {
                        Ayarlar.kapaliKartlar.remove(kimlik);
                    } else if (Kararlar.bul(kimlik) != null) {
                        Ayarlar.kapaliKartlar.add(kimlik);
                    }
                }
            }
            // Tüm kapalı kartları aç.
            case "kartlarhepsi" -> Ayarlar.kapaliKartlar.clear();
            // Announced and given a sound only on a real change; turDurdu reads this flag, so
            // offer counters stop while it is set.
            case "duraklat" -> {
                boolean yeni = "1".equals(deger);
                if (yeni != Ayarlar.duraklat) {
                    Ayarlar.duraklat = yeni;
                    String kim = Manhunt.ad(oyuncu);
                    duyur(d -> class_2561.method_43470("[Karar Saati] " + (yeni
                            ? d.f("⏸ Süre durduruldu ({0}). Kart sayacı ve görevler bekliyor; kartlar ve yetenekler çalışmaya devam eder.", kim)
                            : d.f("▶ Süre devam ediyor ({0}).", kim)))
                            .method_27692(yeni ? Kayit.Bicim.SARI : Kayit.Bicim.YESIL));
                    for (class_3222 p : Manhunt.hepsi()) {
                        KararAraclari.sesCal(p, yeni ? "block.note_block.bass" : "block.note_block.pling",
                                0.8f, yeni ? 0.6f : 1.4f);
                    }
                }
            }
            // Tek görevi aç/kapat.
            case "gorevac" -> {
                // Same "id=value" format as kartac, but task ids are not checked for existence
                // before being closed.
                int esit = deger.lastIndexOf('=');
                if (esit > 0) {
                    String kimlik = deger.substring(0, esit);
                    if ("1".equals(deger.substring(esit + 1))) {
                        Ayarlar.kapaliGorevler.remove(kimlik);
                    } else {
                        Ayarlar.kapaliGorevler.add(kimlik);
                    }
                }
            }
            // Format "playerName=ROLE"; an unknown player does nothing, and the role comes from
            // Rol.bul.
            case "rol" -> {
                int esit = deger.lastIndexOf('=');
                if (esit > 0) {
                    class_3222 hedef = Manhunt.bul(deger.substring(0, esit));
                    Rol rol = Rol.bul(deger.substring(esit + 1));
                    if (hedef != null) {
                        rolAyarla(hedef, rol);
                        String ad = Manhunt.ad(hedef);
                        duyur(d -> class_2561.method_43470("[Manhunt] " + (rol == Rol.YOK
                                ? d.f("{0} artık rolsüz.", ad)
                                : d.f("{0} artık {1}!", ad, d.c(rol.ad))))
                                .method_54663(rol == Rol.YOK ? 0xAAAAAA : rol.renk));
                    }
                }
            }
            // Resets every player's cards and the round systems, then opens role selection, which
            // stops counters through turDurdu.
            case "baslat" -> {
                // Yeni tur: herkesin kartları temiz başlasın
                baslat();
                duyur(d -> class_2561.method_43470(d.c(
                        "[Karar Saati] Yeni tur! Herkesin kartları ve yetenekleri sıfırlandı. Ekrandan rolünü seç: avcı mı, koşucu mu?"))
                        .method_27692(Kayit.Bicim.ALTIN));
                RolSecimi.baslat();
            }
            // Resets only the player who sent the request.
            case "sifirla" -> {
                sifirla(oyuncu);
                oyuncu.method_7353(class_2561.method_43470(Dil.of(oyuncu).c("Kartların ve istatistiklerin silindi."))
                        .method_27692(Kayit.Bicim.YESIL), true);
            }
            case "simdi" -> hemenTeklif(oyuncu);
            // Unknown keys change nothing but still fall through to the save and the broadcast
            // below.
            default -> {
            }
        }
        // Ayarları kaydet.
        Ayarlar.kaydet();
        // Güncel ayarları herkese gönder.
        for (class_3222 hedef : Manhunt.hepsi()) {
            // Every accepted change, including unknown keys, is saved and pushed to all players so
            // open settings screens stay in sync.
            ayarGonder(hedef, false);
        }
    }

    /** Katalogdan istenen kartı doğrudan verir; mod durumu, yetki, rol,
     *  patlayıcı ayarı ve yetenek yuvaları denetlenir. */
    private static void katalogdanAl(class_3222 oyuncu, String id) {
        // Checks run in order: the mod is on, catalog access, the card exists, the role matches,
        // explosives are allowed, an ability slot is free; admins bypass the access, role and
        // explosive checks.
        Dil dil = Dil.of(oyuncu);
        boolean op = yetkili(oyuncu);
        if (!Ayarlar.acik) {
            oyuncu.method_7353(class_2561.method_43470(dil.c("Mod kapalıyken kart alınamaz."))
                    .method_27692(Kayit.Bicim.KIRMIZI), true);
            return;
        }
        if (!op && !Ayarlar.katalogHerkese) {
            oyuncu.method_7353(class_2561.method_43470(dil.c("Katalogdan kart almak bu sunucuda sadece OP'lere açık."))
                    .method_27692(Kayit.Bicim.KIRMIZI), true);
            return;
        }
        Karar karar = Kararlar.bul(id);
        if (karar == null) {
            return;
        }
        // Yetkisiz oyuncu başka role özel kartı alamaz.
        if (!op && karar.rol != Rol.YOK && karar.rol != Manhunt.rol(oyuncu)) {
            oyuncu.method_7353(class_2561.method_43470(dil.f("Bu kart sadece {0} rolüne özel.",
                    dil.c(karar.rol.ad))).method_27692(Kayit.Bicim.KIRMIZI), true);
            return;
        }
        // Patlayıcılar kapalıyken yetkisiz oyuncu patlayıcı kart alamaz.
        if (!op && !Ayarlar.patlayici && karar.patlayici) {
            oyuncu.method_7353(class_2561.method_43470(dil.c("Patlayıcı kartlar bu sunucuda kapalı."))
                    .method_27692(Kayit.Bicim.KIRMIZI), true);
            return;
        }
        if (karar.yetenek != null) {
            List<String> mevcut = yetenekKartlari(oyuncu);
            // Buying another copy of an owned ability card is allowed even with full slots, since
            // it takes no new slot.
            if (!mevcut.contains(id) && mevcut.size() >= Kararlar.MAKS_YETENEK) {
                oyuncu.method_7353(class_2561.method_43470(dil.f("Yetenek yuvaların dolu (en fazla {0}).", Kararlar.MAKS_YETENEK))
                        .method_27692(Kayit.Bicim.KIRMIZI), true);
                return;
            }
        }
        // The catalog flag keeps the countdown and the pending offer untouched and skips task
        // progress.
        kartiUygula(oyuncu, durum(oyuncu), id, false, true);
    }

    /**
     * Trims before parsing; any non-number returns the fallback, usually the current setting
     * value.
     */
    private static int sayi(String deger, int yedek) {
        try {
            return Integer.parseInt(deger.trim());
        } catch (NumberFormatException hata) {
            return yedek;
        }
    }

    /** Bekleyen teklif yoksa bir sonraki tick'te teklif getirir (“şimdi” düğmesi). */
    public static void hemenTeklif(class_3222 oyuncu) {
        // Ignored while an offer is pending, so the button cannot stack a second offer.
        Durum durum = durum(oyuncu);
        if (!durum.bekliyor()) {
            durum.hemen = true;
        }
    }

    /** Oyuncunun kartlarını, istatistiklerini ve sayaçlarını sıfırlar. */
    public static void sifirla(class_3222 oyuncu) {
        // Order matters: items are removed and each card clears its effects while the counts still
        // exist, and only then is the stored data wiped.
        OzelPasifler.zirhKaldir(oyuncu);
        SilahKartlari.mizrakKaldir(oyuncu);
        for (String id : ModVeri.sayim(oyuncu).keySet()) {
            Karar karar = Kararlar.bul(id);
            if (karar != null) {
                karar.temizle(oyuncu);
            }
        }
        ModVeri.sifirla(oyuncu);
        Evrimler.temizle(oyuncu);
        KararAraclari.eskiDegistiricileriTemizle(oyuncu, Set.of());
        KararAraclari.canDuzelt(oyuncu);
        // The in-memory state is reset to match: no offer, an empty reward queue, a full
        // countdown, no cooldowns, active times or curses.
        Durum durum = durum(oyuncu);
        durum.teklifler = new ArrayList<>();
        durum.odulTeklif = false;
        durum.odulBekleyen = 0;
        durum.kalanTick = Ayarlar.aralik() * 20;
        durum.hemen = false;
        durum.hazirOlma.clear();
        durum.beklemeToplam.clear();
        durum.aktifBitis.clear();
        durum.aktifToplam.clear();
        durum.lanetler.clear();
        durumGonder(oyuncu, durum);
        yetenekGonder(oyuncu, durum);
    }

    /** Kart aralığını ayarlar; süren geri sayımlar yeni aralığı aşmaz. */
    public static void aralikAyarla(int aralikSaniye) {
        // Counters only shrink. Example: 6000 ticks left and a new 60 s interval give 1200; a
        // longer interval leaves running counters unchanged.
        Ayarlar.aralikSaniye = aralikSaniye;
        int tick = Ayarlar.aralik() * 20;
        ortakKalanTick = Math.min(ortakKalanTick, tick);
        for (Durum durum : DURUMLAR.values()) {
            durum.kalanTick = Math.min(durum.kalanTick, tick);
        }
    }

    /** Seçim süresini ayarlar; bekleyen tekliflerin geri sayımı yeni süreye uyarlanır. */
    public static void secimSuresiAyarla(int secimSaniye) {
        // Only pending offers are adjusted. An expired or never-started timer (≤ 0, as when the
        // time was 0) restarts at full length, while others are capped: 2000 ticks left with a new
        // 30 s limit become 600.
        Ayarlar.secimSaniye = secimSaniye;
        for (Durum durum : DURUMLAR.values()) {
            if (durum.bekliyor() && secimSaniye > 0) {
                durum.secimKalanTick = durum.secimKalanTick <= 0 ? secimSaniye * 20
                        : Math.min(durum.secimKalanTick, secimSaniye * 20);
            }
        }
    }

    /** Bir oyuncunun rolünü değiştirir ve takip paketini hemen gönderir. */
    public static void rolAyarla(class_3222 oyuncu, Rol rol) {
        // The role is stored through ModVeri and the tracking packet is resent at once, so the
        // compass updates without waiting for the 10-tick cycle.
        ModVeri.rolAyarla(oyuncu, rol.name());
        takipGonder(oyuncu);
    }

    /** Herkese aynı mesajı gönderir. */
    public static void duyur(class_2561 mesaj) {
        // Sends the same component to every player, with no per-language build.
        for (class_3222 oyuncu : Manhunt.hepsi()) {
            oyuncu.method_7353(mesaj, false);
        }
    }

    /** Mesajı her alıcı için kendi dilinde üretip gönderir. */
    public static void duyur(Function<Dil, class_2561> uret) {
        // Builds a separate component for each recipient through that player's Dil.
        for (class_3222 oyuncu : Manhunt.hepsi()) {
            oyuncu.method_7353(uret.apply(Dil.of(oyuncu)), false);
        }
    }

    /** Tüm oyuncuları sıfırlar ve sayaçları başa alır. */
    public static void baslat() {
        // The shared counter and the round modules reset before each player is reset with sifirla,
        // their unlimited effects cleared and a horn played.
        AvciBekleme.sifirla();
        ortakKalanTick = Ayarlar.aralik() * 20;
        ManhuntSonuc.sifirla();
        Gorevler.sifirla();
        for (class_3222 oyuncu : Manhunt.hepsi()) {
            sifirla(oyuncu);
            KararAraclari.sinirsizEfektleriTemizle(oyuncu);
            KararAraclari.sesCal(oyuncu, "event.raid.horn", 1.0f, 1.0f);
        }
    }

    /** Rol seçimi açıkken, tur bitmişken veya süre duraklatılmışken sayaçlar ve
     *  yeni teklifler durur. */
    public static boolean turDurdu() {
        // Any one of the three stops countdowns, reward pops and new offers, but not the card
        // effects or abilities.
        return RolSecimi.acik() || ManhuntSonuc.bittiMi() || Ayarlar.duraklat;
    }

    /** Güncel durum paketini gönderip istemcide özet ekranını açar. */
    public static void ozetAc(class_3222 oyuncu) {
        // The fresh status packet is sent before the open request, so the summary screen opens on
        // current data; clients without the channel get neither.
        if (ServerPlayNetworking.canSend(oyuncu, OzetAcPayload.ID)) {
            durumGonder(oyuncu, durum(oyuncu));
            ServerPlayNetworking.send(oyuncu, new OzetAcPayload(0));
        }
    }
}
