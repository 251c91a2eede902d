/*
 * Builds and draws the card-clock settings screen. When the client is in a world and the request
 * channel is available, the constructor asks the server for the current settings, and each
 * settings packet that arrives later calls yenile, which rebuilds the widgets. The build method
 * reads the last payload from BribeNixClient.sonAyar and lays out a fixed top row plus the widgets
 * of the selected tab. Toggles and action buttons send one field at once through gonder. Step
 * sliders collect their values in bekleyen, and a tick counter flushes them after a short quiet
 * spell or when the screen closes. yankiBekleyen counts sends whose echo has not arrived, so an
 * edit in progress is not overwritten by a rebuild. The tab strip is not made of widgets: it is
 * hit-tested and drawn by hand with the same column geometry as the layout.
 */
package net.bribenix.client;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.IntFunction;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.bribenix.Ayarlar;
import net.bribenix.Dil;
import net.bribenix.ag.AyarIstePayload;
import net.bribenix.ag.AyarPayload;
import net.bribenix.karar.Kayit;
import net.bribenix.karar.Rol;
import net.minecraft.class_11909;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_339;
import net.minecraft.class_407;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_7919;

/**
 * Karar Saati ayar ekranı: sunucu ayarları sekmeler hâlinde, ayrıca görünüm ve dil düğmeleri.
 */
public class AyarlarEkrani extends class_437 {

    /**
     * Step values the interval slider can take, in seconds, shown through sureYazi; for example 90
     * reads as "1 dk 30 sn".
     */
    private static final int[] ARALIKLAR = {15, 30, 45, 60, 90, 120, 180, 240, 300};
    private static final int[] AVCI_BEKLEME = {0, 10, 15, 20, 30, 45, 60, 90};
    private static final int[] KOSUCU_CANI = {1, 2, 3, 4, 5};
    /**
     * Selection times in seconds; 0 is labelled "Sınırsız" by the slider's label function and sits
     * last, at the far end of the slider.
     */
    private static final int[] SECIM_SURELERI = {10, 15, 20, 30, 45, 60, 0};
    private static final int[] KART_SAYILARI = {2, 3};
    /** Yapımcının YouTube kanalı; köşe düğmesi açar. */
    public static final String YOUTUBE = "https://www.youtube.com/@ornekkanal";
    /** Karar Saati Discord sunucusu. */
    public static final String DISCORD = "https://discord.gg/ornekdavet";
    /**
     * Width of every standard widget; the two columns at solX and sagX together span 2 * 150 + 10
     * = 310 px, centred on the screen.
     */
    private static final int GEN = 150;
    private static final int YUK = 20;
    // Sekme içi satırlar arasındaki boşluk
    private static final int SATIR = 24;
    private static final int GONDERME_GECIKMESI = 6; // tick (~0.3 sn): son sürgü değişikliğinden sonra gönderilir

    /** Ayar sekmelerinin adları. */
    private static final String[] SEKMELER = {"Genel", "Kartlar", "Görevler", "Manhunt", "İşlemler"};
    /**
     * Indexed in parallel with SEKMELER by the current tab, as are SEKME_IKON and SEKME_RENK, so
     * all four arrays must keep the same length.
     */
    private static final String[] SEKME_ACIKLAMA = {
            "Kart aralığı, seçim süresi ve kart sayısı",
            "Hangi kartlar gelebilir, yetenekler ve katalog",
            "Görevler, ödülleri ve cezası",
            "Oyuncu rolleri ve isim altında can",
            "Kart çekme ve sıfırlama"};
    /**
     * Fixed top of the tab strip, between the top button row (34 to 54) and the tab heading at
     * baslikY = 86.
     */
    private static final int SEKME_Y = 60;
    /**
     * Static, so the chosen tab survives closing and reopening the screen; starts at 0, the
     * general tab.
     */
    private static int sekme = 0;

    /**
     * Screen to return to when this one closes.
     */
    private final class_437 onceki;
    /**
     * Decided once in the constructor and not rechecked on rebuilds; true only when a player
     * exists and the request packet can be sent.
     */
    private final boolean bagli;

    // İki sütunlu düzenin sütun başları
    private int solX, sagX;
    private int baslikY; // sekme başlığının satırı; içerik bunun altından başlar
    /**
     * Set only while building tab 3 and read by the render code only when that tab is selected.
     */
    private int manhuntY; // Manhunt rolleri başlığının satırı

    /** Sürgülerden biriken, henüz gönderilmemiş değişiklikler. */
    private final Map<String, Integer> bekleyen = new LinkedHashMap<>();
    /**
     * Value of tickSayaci at the latest slider change; method_25393 flushes once six ticks have
     * passed since it.
     */
    private int sonDegisimTick;
    private int tickSayaci;
    /** Göndermelerin sunucudan yankısı gelmeden ekran yeniden kurulmasın diye sayaç. */
    private int yankiBekleyen;

    public AyarlarEkrani(class_437 onceki) {
        super(class_2561.method_43470(Dil.t("Karar Saati Ayarları")));
        this.onceki = onceki;
        // A player object alone is not enough; the server must also accept the request channel,
        // otherwise the screen shows the offline hint.
        this.bagli = class_310.method_1551().field_1724 != null && ClientPlayNetworking.canSend(AyarIstePayload.ID);
        if (bagli) {
            // The reply to this request is not counted in yankiBekleyen, so its arrival can
            // trigger a rebuild right away.
            ClientPlayNetworking.send(new AyarIstePayload(0)); // güncel ayarları iste
        }
    }

    /** Ayar paketi gelince çağrılır; bekleyen gönderim yoksa ekranı yeni değerlerle yeniden kurar. */
    public void yenile() {
        // Each settings packet consumes one outstanding echo, and the floor at zero keeps
        // uncounted packets from driving the count negative.
        if (yankiBekleyen > 0) yankiBekleyen--;
        // Rebuild only when no echo is pending and no slider value is unsent. For example, two
        // quick toggle clicks raise the count to 2; the first packet lowers it to 1 without
        // rebuilding, and the second reaches 0 and rebuilds.
        if (yankiBekleyen <= 0 && bekleyen.isEmpty()) method_41843();
    }

    // Üst satırda üç düğme yan yana sığsın diye düğme genişliği.
    private int ucGen() { return (GEN * 2 + 10 - 8) / 3; }

    /**
     * Runs on first display and again on every rebuild through method_41843, so it re-derives
     * every widget from sonAyar and resets per-build state.
     */
    @Override
    protected void method_25426() {
        // Cleared first so that the early returns below leave the tab strip undrawn and
        // unclickable.
        sekmelerVar = false;
        // Null until the first settings packet arrives.
        AyarPayload a = BribeNixClient.sonAyar;
        this.solX = this.field_22789 / 2 - GEN - 5;
        this.sagX = this.field_22789 / 2 + 5;

        int ustSatir = 34;              // mod | süre | dil
        // 34 + 20 + 32 = 86; tab content then starts 14 px lower, at 100.
        this.baslikY = ustSatir + YUK + 32; // sekme başlığının satırı
        // Settings widgets are built only when connected and a payload is present.
        boolean dugmeler = bagli && a != null;

        // Köşe düğmeleri — bağlantıda da bağlantısızda da gösterilir.
        class_4185 youtube = class_4185.method_46430(class_2561.method_43470("YouTube")
                        .method_54663(0xFF5555),
                        b -> class_407.method_49623(this, YOUTUBE))
                .method_46434(6, 6, 54, YUK).method_46431();
        youtube.method_47400(class_7919.method_47407(class_2561
                .method_43470(Dil.t("Yapımcının YouTube kanalı: OrnekKanal"))));
        method_37063(youtube);
        class_4185 discord = class_4185.method_46430(class_2561.method_43470("Discord")
                        .method_54663(0x7289DA),
                        b -> class_407.method_49623(this, DISCORD))
                .method_46434(this.field_22789 - 54 - 6, 6, 54, YUK).method_46431();
        discord.method_47400(class_7919.method_47407(class_2561
                .method_43470(Dil.t("Karar Saati Discord sunucusu"))));
        method_37063(discord);

        // Görünüm ayarları sadece bu istemciyi etkiler.
        class_4185 gorunum = class_4185.method_46430(class_2561.method_43470(Dil.t("Görünüm (sadece sen)")), b -> class_310.method_1551().method_1507(new GorunumEkrani(this)))
                .method_46434(this.field_22789 / 2 - GEN - 5, this.field_22790 - 27, GEN, YUK).method_46431();
        gorunum.method_47400(class_7919.method_47407(class_2561.method_43470(
                Dil.t("Sayacın ve yetenek çubuğunun yeri, boyutu ve stili. Sadece senin ekranını etkiler."))));
        method_37063(gorunum);

        // Goes through the overridden close method, so unsent slider values are flushed before
        // leaving.
        method_37063(class_4185.method_46430(class_2561.method_43470(Dil.t("Bitti")), b -> method_25419())
                .method_46434(this.field_22789 / 2 + 5, this.field_22790 - 27, GEN, YUK).method_46431());

        // Dil düğmesi — bağlantılıyken üst satırın üçüncü düğmesi, değilse ortada.
        class_4185 dilBtn = class_4185.method_46430(class_2561.method_43470(Dil.t("Dil") + ": " + Dil.istemci.ad), b -> {
            // Switches the client language, then rebuilds so every label passed through Dil.t is
            // produced again in the new language.
            BribeNixClient.dilDegistir(Dil.istemci.sonraki());
            method_41843();
        }).method_46434(dugmeler ? solX + 2 * (ucGen() + 4) : this.field_22789 / 2 - GEN / 2, ustSatir, dugmeler ? ucGen() : GEN, YUK).method_46431();
        dilBtn.method_47400(class_7919.method_47407(class_2561.method_43470("Türkçe / English")));
        method_37063(dilBtn);

        // Without settings, only the corner, appearance, done and language buttons remain.
        // Offline, a catalog button is added for a local preview. When connected but still waiting
        // for the payload, nothing more appears until yenile rebuilds.
        if (!dugmeler) {
            if (!bagli) {
                method_37063(katalogDugmesi(this.field_22789 / 2 - GEN / 2, this.field_22790 / 2 + 24)); // bağlantısız: yerel önizleme
            }
            return;
        }

        boolean yetkili = a.yetkili();
        int bayraklar = a.bayraklar();
        // Yetkisiz oyuncuda bu düğmeler pasif olur; açıklamaları yine okunur.
        List<class_339> kontroller = new ArrayList<>();   // yetkiye bağlı kontroller
        // Added after kontroller and never deactivated, so players without permission can still
        // open them.
        List<class_339> serbestler = new ArrayList<>();   // herkesin kullanabildiği düğmeler

        // --- Sekmelerden bağımsız üst satır: mod ve süre ---
        boolean acik = (bayraklar & Ayarlar.B_KAPALI) == 0;
        // B_KAPALI set means the mode is off, so the label shows the inverse of the flag. The
        // click sends "acik" with the opposite state. The button takes the first of three slots,
        // each ucGen() = (310 - 8) / 3 = 100 px wide with 4 px gaps.
        class_4185 modBtn = class_4185.method_46430(class_2561.method_43470(Dil.t("Mod") + ": ")
                        .method_10852(class_2561.method_43470(Dil.t(acik ? "AÇIK" : "KAPALI"))
                                .method_27692(acik ? Kayit.Bicim.YESIL : Kayit.Bicim.KIRMIZI)),
                        b2 -> gonder("acik", acik ? "0" : "1"))
                .method_46434(solX, ustSatir, ucGen(), YUK).method_46431();
        modBtn.method_47400(class_7919.method_47407(class_2561.method_43470(
                Dil.t("Karar Saati'ni herkes için açar ya da kapatır. Kapalıyken sayaç durur, kart gelmez, kartların etkileri ve yetenekler duraklar. Kartlar silinmez; açınca kaldığı yerden devam eder."))));
        kontroller.add(modBtn);
        // The pause flag works the other way round from B_KAPALI: set means paused, and the click
        // sends "duraklat" with the opposite value.
        boolean duraklatik = (bayraklar & Ayarlar.B_DUR) != 0;
        class_4185 sureBtn = class_4185.method_46430(class_2561.method_43470(Dil.t("Süre") + ": ")
                        .method_10852(class_2561.method_43470(duraklatik ? "⏸ " + Dil.t("DURDU") : "▶ " + Dil.t("AKIYOR"))
                                .method_27692(duraklatik ? Kayit.Bicim.SARI : Kayit.Bicim.YESIL)),
                        b2 -> gonder("duraklat", duraklatik ? "0" : "1"))
                .method_46434(solX + ucGen() + 4, ustSatir, ucGen(), YUK).method_46431();
        sureBtn.method_47400(class_7919.method_47407(class_2561.method_43470(
                Dil.t("Modu kapatmadan süreyi durdurur: kart sayacı ve görev süreleri bekler. Kartların etkileri ve yetenekler çalışmaya devam eder. Mola vermek için."))));
        kontroller.add(sureBtn);

        // Marked only now, after the top row exists, so tabs are drawn and hit-tested only in this
        // full layout.
        sekmelerVar = true;
        int y = baslikY + 14; // sekme içerik başı; satırlar SATIR aralıklı
        // Anything other than 0 to 3 lands in default, which holds the action tab (index 4).
        switch (sekme) {
            case 0 -> { // GENEL: zamanlama ve kart çekimi
                // Each slider starts at the server's current value and writes to bekleyen under
                // the given field key rather than sending.
                kontroller.add(kaydirici(solX, y, "Kart aralığı", "aralik", ARALIKLAR, a.aralik(), AyarlarEkrani::sureYazi,
                        "İki kart çekilişi arasındaki süre."));
                kontroller.add(kaydirici(sagX, y, "Seçim süresi", "secim", SECIM_SURELERI, a.secimSure(),
                        s -> s == 0 ? Dil.t("Sınırsız") : Dil.t("{0} sn", s),
                        "Kartlar gelince seçmek için süre. Dolarsa kader seçer."));
                y += SATIR;
                kontroller.add(kaydirici(solX, y, "Kart sayısı", "kart", KART_SAYILARI, a.kartSayisi(), String::valueOf,
                        "Seçim ekranında kaç kart çıksın."));
                kontroller.add(acKapa(sagX, y, "Tekrar yok", "tekrar", bayraklar, Ayarlar.B_TEKRAR, "Açıkken bütün kartlar çıkana kadar aynı kart tekrar gelmez."));
                y += SATIR;
                kontroller.add(acKapa(solX, y, "Ortak sayaç", "ortak", bayraklar, Ayarlar.B_ORTAK, "Açıkken herkese kartlar aynı anda gelir (sunucular için önerilir). Kapalıyken herkesin kendi sayacı olur."));
            }
            case 1 -> { // KARTLAR: ne gelir, ne yapar
                kontroller.add(acKapa(solX, y, "Patlayıcı kartlar", "patlayici", bayraklar, Ayarlar.B_PATLAYICI, "Kapalıyken TNT ve patlayan ateş topu veren kartlar hiç çıkmaz (yapıları korumak için)."));
                kontroller.add(acKapa(sagX, y, "Yetenekler oyunculara", "oyuncuhedef", bayraklar, Ayarlar.B_OYUNCU_HEDEF, "Kapalıyken hedefli yetenekler (yıldırım, alev topu, yer değiştirme...) sadece canavarlara nişan alır. Manhunt'ta rakipler her zaman hedef olabilir."));
                y += SATIR;
                kontroller.add(acKapa(solX, y, "Katalogdan kart alma", "katalog", bayraklar, Ayarlar.B_KATALOG, "Açıkken herkes Kart Kataloğu'ndan kendine istediği kartı alabilir. Kapalıyken sadece OP'ler alabilir."));
                // The catalog stays usable for everyone; granting cards from it is decided by the
                // server-side B_KATALOG flag.
                serbestler.add(katalogDugmesi(sagX, y));
                y += SATIR;
                kontroller.add(acKapa(solX, y, "Sınırsız yetenek", "sinirsiz", bayraklar, Ayarlar.B_SINIRSIZ, "Açıkken yeteneklerin bekleme süresi olmaz: kartları denemek için. Bekleyen yetenekler de hemen hazır olur. Oyun için kapatmayı unutma!"));
            }
            case 2 -> { // GÖREVLER
                kontroller.add(acKapa(solX, y, "Görevler", "gorev", bayraklar, Ayarlar.B_GOREV, "Açıkken kart seçtikten 1 dakika sonra rolüne uygun basit bir görev gelir (topla, öldür, ticaret, köy bul...). Süresi içinde tamamlayan pasif kartlardan seçim kazanır."));
                kontroller.add(acKapa(sagX, y, "Görev cezası", "ceza", bayraklar, Ayarlar.B_CEZA, "Açıkken görevi süresinde bitiremeyen oyuncu, pasif kartlarından birini (kendisi seçerek) kaybeder."));
                y += SATIR;
                class_4185 gorevListesi = class_4185.method_46430(class_2561.method_43470(Dil.t("Görev listesi")), b2 -> class_310.method_1551().method_1507(new GorevEkrani(this, 1)))
                        .method_46434(solX, y, GEN, YUK).method_46431();
                gorevListesi.method_47400(class_7919.method_47407(class_2561.method_43470(
                        Dil.t("Hangi görevlerin gelebileceğini seç (sadece OP)."))));
                // Added to serbestler, so it stays active for players without permission.
                serbestler.add(gorevListesi);
            }
            case 3 -> { // MANHUNT
                kontroller.add(acKapa(solX, y, "İsim altında can", "can", bayraklar, Ayarlar.B_CAN, "Açıkken her oyuncunun kaç kalbi kaldığı, karakterin üstündeki isminin altında görünür (modu olmayanlar da görür)."));
                kontroller.add(kaydirici(sagX, y, "Avcı bekletmesi", "avcibekle", AVCI_BEKLEME, a.avciBekleme(),
                        s -> s == 0 ? Dil.t("Yok") : Dil.t("{0} sn", s),
                        "Tur başlayınca avcılar bu süre boyunca yerinde donuk ve kör bekler; koşucular kaçar. Donukken vuramaz, vurulamaz, yetenek kullanamaz."));
                y += SATIR;
                kontroller.add(kaydirici(solX, y, "Koşucu canı", "kosucucan", KOSUCU_CANI, a.kosucuCan(),
                        s -> s == 1 ? Dil.t("1 (ilk ölümde elenir)") : Dil.t("{0} can", s),
                        "Koşucu bu kadar kez ölünce elenir. Son koşucu da elenince avcılar kazanır."));
                // Roller başlığı, ardından oyuncu listesi
                y += 32;
                // Records the heading row for the render code; the player buttons start 12 px
                // below it.
                manhuntY = y;
                y += 12;
                // Stop 34 px above the bottom so player buttons never overlap the bottom row at
                // height - 27.
                int altSinir = this.field_22790 - 34; // alt düğmelerin üstüne kadar
                if (!a.oyuncular().isEmpty()) {
                    int i = 0;
                    // oyuncular() is a comma-separated list of "name:ROLE" entries. lastIndexOf
                    // lets a name contain ':' and still split off the role after the last one.
                    for (String s : a.oyuncular().split(",")) {
                        int ki = s.lastIndexOf(':');
                        // Skips entries with no colon or an empty name; i is not advanced, so
                        // skipped entries leave no gap.
                        if (ki <= 0) continue;
                        // Two buttons per row: an even i goes left and an odd i goes right, on row
                        // i / 2. For example, i = 3 lands in the right column, 24 px below the
                        // first row.
                        int satirY = y + (i / 2) * (SATIR);
                        // Rows are only increasing, so the first one that does not fit ends the
                        // list.
                        if (satirY + YUK > altSinir) break; // sığmayanı gösterme: "Bitti" düğmesine binmesin
                        String ad = s.substring(0, ki);
                        Rol rol = Rol.bul(s.substring(ki + 1));
                        String etiket = rol == Rol.YOK ? "—" : Dil.t(rol.ad);
                        // The click sends "rol" as "name=NEXT", where NEXT is the name of
                        // rol.sonraki(); the label only changes once the echoed settings rebuild
                        // the screen.
                        kontroller.add(buton((i % 2 == 0) ? solX : sagX, satirY, ad + ": " + etiket,
                                "Tıkla: rolsüz → koşucu → avcı", () -> gonder("rol", ad + "=" + rol.sonraki().name())));
                        i++;
                    }
                }
            }
            default -> { // İŞLEMLER: anlık tetikler
                // Closes the screen right after the request, so the card selection it triggers is
                // not hidden behind it.
                kontroller.add(buton(solX, y, "Şimdi kart çek", "Kart seçim ekranını hemen açar (deneme için).", () -> { gonder("simdi", ""); method_25419(); }));
                kontroller.add(buton(sagX, y, "Yeni tur başlat", "Herkesin kartları, yetenekleri, istatistikleri ve görevleri sıfırlanır; ardından herkes ekrandan rolünü (avcı / koşucu) seçer.", () -> gonder("baslat", "")));
                y += SATIR;
                kontroller.add(buton(solX, y, "Kartlarımı sıfırla", "Kendi kartlarını, yeteneklerini ve istatistiklerini siler.", () -> gonder("sifirla", "")));
            }
        }
        // The active flag follows the permission, so the same layout serves everyone while only
        // authorised players can use these widgets.
        for (class_339 k : kontroller) { k.field_22763 = yetkili; method_37063(k); }
        for (class_339 w : serbestler) method_37063(w);
    }

    /**
     * Opens KatalogEkrani with this screen as its parent; used both in the offline layout and on
     * the cards tab.
     */
    private class_4185 katalogDugmesi(int x, int y) {
        class_4185 b = class_4185.method_46430(class_2561.method_43470(Dil.t("Kart Kataloğu")),
                b2 -> class_310.method_1551().method_1507(new KatalogEkrani(this)))
                .method_46434(x, y, GEN, YUK).method_46431();
        b.method_47400(class_7919.method_47407(class_2561.method_43470(
                Dil.t("Bütün kartlar ve ne işe yaradıkları. İzin varsa buradan kendine kart seçebilirsin."))));
        return b;
    }

    /** Adımlı sürgü; değişiklik hemen gönderilmez, bekleyenlere yazılır. */
    private AdimKaydirici kaydirici(int x, int y, String ad, String alan, int[] degerler, int mevcut, IntFunction<String> yazi, String aciklama) {
        // Keyed by field, so repeated moves keep only the latest value per field. LinkedHashMap
        // sends fields in the order they were first changed, and each change restarts the
        // quiet-period countdown.
        return new AdimKaydirici(x, y, GEN, ad, degerler, mevcut, yazi, aciklama, deger -> {
            bekleyen.put(alan, deger);
            sonDegisimTick = tickSayaci;
        });
    }

    /** "Etiket: AÇIK/KAPALI" düğmesi; tıklayınca bayrağı tersine çevirir. */
    private class_4185 acKapa(int x, int y, String ad, String alan, int bayraklar, int maske, String aciklama) {
        // The state is read from the bitmask at build time. The button sends the opposite as "0"
        // or "1", and its label stays stale until a rebuild.
        boolean acik = (bayraklar & maske) != 0;
        return buton(x, y, simge(ad) + Dil.t(ad) + ": " + Dil.t(acik ? "AÇIK" : "KAPALI"), aciklama, () -> gonder(alan, acik ? "0" : "1"));
    }

    /** Düğme + fare açıklaması. */
    private class_4185 buton(int x, int y, String ad, String aciklama, Runnable yap) {
        // The icon is looked up with the untranslated Turkish label, so it still appears when
        // Dil.t renders the label in another language; labels not in SIMGELER get no prefix.
        class_4185 b = class_4185.method_46430(class_2561.method_43470(simge(ad) + Dil.t(ad)), b2 -> yap.run())
                .method_46434(x, y, GEN, YUK).method_46431();
        b.method_47400(class_7919.method_47407(class_2561.method_43470(Dil.t(aciklama))));
        return b;
    }

    /**
     * Every send, immediate or flushed from bekleyen, passes through here so yankiBekleyen counts
     * it.
     */
    private void gonder(String alan, String deger) {
        // Counted before sending so that yenile holds back rebuilds until as many settings packets
        // have come in.
        yankiBekleyen++;
        BribeNixClient.ayarGonder(alan, deger);
    }

    /** Biriken ayarları sunucuya gönderir. */
    private void bekleyenleriGonder() {
        for (var e : bekleyen.entrySet()) gonder(e.getKey(), String.valueOf(e.getValue()));
        // Cleared only after the loop, so each pending field is sent exactly once.
        bekleyen.clear();
    }

    /**
     * Advances the screen's own tick counter, which is the clock for the slider send delay.
     */
    @Override
    public void method_25393() {
        tickSayaci++;
        // For example, a change at tick 100 sets sonDegisimTick to 100 and is sent at tick 106,
        // unless another change restarts the count.
        if (!bekleyen.isEmpty() && tickSayaci - sonDegisimTick >= GONDERME_GECIKMESI) {
            bekleyenleriGonder();
        }
    }

    /**
     * Seconds below 60 read as "{0} sn". Otherwise the value is split into minutes and a
     * remainder: 120 gives "2 dk" and 90 gives "1 dk 30 sn".
     */
    static String sureYazi(int sn) {
        if (sn < 60) return Dil.t("{0} sn", sn);
        int dk = sn / 60, kalan = sn % 60;
        return kalan == 0 ? Dil.t("{0} dk", dk) : Dil.t("{0} dk {1} sn", dk, kalan);
    }

    /**
     * Every way out of the screen that reaches this method flushes pending slider values before
     * showing onceki.
     */
    @Override
    public void method_25419() {
        if (!bekleyen.isEmpty()) bekleyenleriGonder(); // kapanırken son değişikliği kaybetme
        class_310.method_1551().method_1507(onceki);
    }

    /**
     * Keys are the untranslated Turkish labels passed to buton and acKapa. Each value carries its
     * own trailing space so it can be prefixed directly.
     */
    private static final Map<String, String> SIMGELER = Map.ofEntries(
            Map.entry("Kart aralığı", "\u231B "), Map.entry("Seçim süresi", "\u23F1 "),
            Map.entry("Kart sayısı", "\u25A6 "), Map.entry("Tekrar yok", "\u27F3 "),
            Map.entry("Ortak sayaç", "\u21C4 "), Map.entry("Patlayıcı kartlar", "\u2739 "),
            Map.entry("Yetenekler oyunculara", "\u26A1 "), Map.entry("Katalogdan kart alma", "\u271A "),
            Map.entry("Sınırsız yetenek", "\u221E "), Map.entry("Kart Kataloğu", "\u25A4 "),
            Map.entry("Görevler", "\u270E "), Map.entry("Görev cezası", "\u2620 "),
            Map.entry("Görev listesi", "\u2630 "), Map.entry("İsim altında can", "\u2764 "),
            Map.entry("Avcı bekletmesi", "\u26D3 "), Map.entry("Koşucu canı", "\u2665 "),
            Map.entry("Şimdi kart çek", "\u2726 "), Map.entry("Yeni tur başlat", "\u2691 "),
            Map.entry("Kartlarımı sıfırla", "\u27F2 "));

    /** Düğme etiketinin önüne konan kısa sembol; tanımlı değilse boş. */
    static String simge(String ad) {
        return SIMGELER.getOrDefault(ad, "");
    }

    /**
     * Icon name and accent colour per tab, indexed like SEKMELER; the colours are opaque ARGB.
     */
    private static final String[] SEKME_IKON = {"clock", "paper", "map", "iron_sword", "comparator"};
    private static final int[] SEKME_RENK = {0xFFFFD34D, 0xFF5FD3FF, 0xFF6BE36B, 0xFFFF5555, 0xFFC9A0DC};
    /**
     * True only after a full build with settings; gates both tab drawing and tab clicks.
     */
    private boolean sekmelerVar;

    /**
     * (310 - 4 * 4) / 5 = 58 px per tab, so five tabs with 4 px gaps span 306 px starting at solX.
     */
    private int sekmeGen() { return (GEN * 2 + 10 - (SEKMELER.length - 1) * 4) / SEKMELER.length; }

    private int sekmeAltinda(double mx, double my) {
        // The vertical band runs from SEKME_Y - 1 up to SEKME_Y + 20 and covers the selected tab,
        // which is drawn 2 px higher and taller.
        if (!sekmelerVar || my < SEKME_Y - 1 || my >= SEKME_Y + 21) return -1;
        for (int i = 0; i < SEKMELER.length; i++) {
            // Same x formula as sekmeleriCiz, so clicks line up with what is drawn.
            int kX = solX + i * (sekmeGen() + 4);
            if (mx >= kX && mx < kX + sekmeGen()) return i;
        }
        return -1;
    }

    @Override
    public boolean method_25402(class_11909 tiklama, boolean cift) {
        // Only button index 0 switches tabs. Clicking the tab that is already selected falls
        // through to the normal widget handling.
        if (tiklama.method_74245() == 0) {
            int sekmeNo = sekmeAltinda(tiklama.comp_4798(), tiklama.comp_4799());
            if (sekmeNo >= 0 && sekmeNo != sekme) {
                // Stored in the static field before the rebuild, so the new layout reads the new
                // tab.
                sekme = sekmeNo;
                BribeNixClient.sesCal(class_310.method_1551(), "ui.button.click", 1.1F);
                this.method_41843();
                return true;
            }
        }
        return super.method_25402(tiklama, cift);
    }

    private void sekmeleriCiz(class_332 g, int mx, int my) {
        long t = System.currentTimeMillis();
        // Hovered tab index for highlighting, or -1.
        int sekmeNo = sekmeAltinda(mx, my);
        for (int i = 0; i < SEKMELER.length; i++) {
            int gen = sekmeGen();
            int yuk = 20;
            int x = solX + i * (gen + 4);
            int y = SEKME_Y;
            boolean secili = i == sekme;
            boolean uzerinde = i == sekmeNo;
            int renk = SEKME_RENK[i];
            // Seçili sekme biraz büyür ve çerçevesi yavaşça nabız gibi yanar.
            if (secili) {
                y -= 2;
                yuk += 2;
                // Alpha swings between 96 and 176 as the sine runs from -1 to 1, with a period of
                // about 2π * 220 ≈ 1.4 s. It is shifted into the top byte over the gold RGB.
                SecimEkrani.cerceve(g, x - 1, y - 1, gen + 2, yuk + 2,
                        (96 + (int)(80 * (Math.sin(t / 220.0) + 1) / 2)) << 24 | 0xFFD34D);
            }
            // Near-opaque fill: warm for the selected tab, lighter grey when hovered, darkest
            // otherwise.
            g.method_25294(x, y, x + gen, y + yuk, secili ? 0xF0262218 : uzerinde ? 0xF0242424 : 0xE0141414);
            // Üst renk şeridi: sekmenin kimliği tek bakışta okunsun
            g.method_25294(x + 1, y + 1, x + gen - 1, y + 3, (secili ? 0xFF000000 : 0x80000000) | (renk & 0xFFFFFF));
            // Border colour: gold when selected, the tab's own colour when hovered, neutral grey
            // otherwise.
            SecimEkrani.cerceve(g, x, y, gen, yuk, secili ? 0xFFFFD34D : uzerinde ? renk : 0xFF4A4A52);
            g.method_51448().pushMatrix();
            // The icon centre sits 11 px into the tab and is vertically centred. Drawing the 16 px
            // icon at -8, -8 after scaling keeps it centred on that point.
            g.method_51448().translate(x + 11, y + yuk / 2f + 1);
            g.method_51448().scale(0.75f, 0.75f);
            g.method_51427(KararHud.ikon(SEKME_IKON[i]), -8, -8);
            g.method_51448().popMatrix();
            // Shortened to gen - 24 = 34 px so the label fits between the icon and the right edge.
            String ad = this.field_22793.method_27523(Dil.t(SEKMELER[i]), gen - 24);
            g.method_27535(this.field_22793, secili
                    ? class_2561.method_43470(ad).method_27692(Kayit.Bicim.KALIN)
                    : class_2561.method_43470(ad),
                    x + 21, y + yuk / 2 - 3, secili ? 0xFFFFD34D : uzerinde ? 0xFFFFFFFF : 0xFFB0B0B8);
        }
    }

    @Override
    public void method_25420(class_332 g, int mx, int my, float pt) {
        // The tab strip is drawn here, after the parent's drawing, and only when the full layout
        // was built.
        super.method_25420(g, mx, my, pt);

        if (sekmelerVar) sekmeleriCiz(g, mx, my);

        g.method_51448().pushMatrix();
        // At double scale, x = width / 4 lands at the screen centre and y = 6 becomes 12 px.
        g.method_51448().scale(2f, 2f);
        g.method_27534(this.field_22793, class_2561.method_43470(Dil.t("KARAR SAATİ")).method_27692(Kayit.Bicim.KALIN),
                this.field_22789 / 4, 6, 0xFFFFD34D);
        g.method_51448().popMatrix();

        AyarPayload a = BribeNixClient.sonAyar;
        // Offline, only the hint is drawn; none of the settings text applies.
        if (!bagli) {
            g.method_27534(this.field_22793, class_2561.method_43470(Dil.t("Ayarlar oyun içinde değiştirilir.")),
                    this.field_22789 / 2, this.field_22790 / 2 - 10, 0xFFE0E0E0);
            g.method_27534(this.field_22793, class_2561.method_43470(Dil.t("Bir dünyaya gir, sonra ESC → ⌛ Karar Saati → Karar Ayarları.")),
                    this.field_22789 / 2, this.field_22790 / 2 + 4, 0xFF9A9AA6);
            return;
        }
        // Connected but no payload yet: a loading line until yenile rebuilds.
        if (a == null) {
            g.method_27534(this.field_22793, class_2561.method_43470(Dil.t("Ayarlar yükleniyor...")),
                    this.field_22789 / 2, this.field_22790 / 2, 0xFFE0E0E0);
            return;
        }

        // While the mode is off, a red banner replaces the tab heading at the same row.
        if ((a.bayraklar() & Ayarlar.B_KAPALI) != 0) {
            g.method_27534(this.field_22793, class_2561.method_43470(Dil.t("Mod şu an KAPALI: kart gelmiyor, etkiler duraklatıldı."))
                            .method_27692(Kayit.Bicim.KALIN),
                    this.field_22789 / 2, baslikY, 0xFFFF6B6B);
        } else {
            // Sekmenin adı ve ne içerdiği
            g.method_27535(this.field_22793, class_2561.method_43470(Dil.t(SEKMELER[sekme]).toUpperCase(Locale.ROOT))
                            .method_27692(Kayit.Bicim.KALIN), solX, baslikY, 0xFFFFD34D);
            // The description starts 6 px after the measured width of the bold upper-case heading,
            // which is rebuilt the same way so the widths match.
            g.method_27535(this.field_22793, class_2561.method_43470("— " + Dil.t(SEKME_ACIKLAMA[sekme])),
                    solX + this.field_22793.method_27525(class_2561.method_43470(Dil.t(SEKMELER[sekme]).toUpperCase(Locale.ROOT))
                            .method_27692(Kayit.Bicim.KALIN)) + 6, baslikY, 0xFF9A9AA6);
        }

        // Draws the roles heading at the row recorded during the build. When the list string is
        // empty there are no buttons below it, so "Oyuncu yok." is shown instead.
        if (sekme == 3) {
            g.method_27535(this.field_22793, class_2561.method_43470(Dil.t("MANHUNT ROLLERİ")).method_27692(Kayit.Bicim.KALIN), solX, manhuntY, 0xFFFF7A7A);
            if (a.oyuncular().isEmpty()) {
                g.method_27535(this.field_22793, class_2561.method_43470(Dil.t("Oyuncu yok.")), solX, manhuntY + 14, 0xFF9A9AA6);
            }
        }

        // Explains why the settings widgets are inactive, just above the bottom buttons.
        if (!a.yetkili()) {
            g.method_27534(this.field_22793, class_2561.method_43470(Dil.t("Ayarları sadece OP ya da dünyanın sahibi değiştirebilir.")),
                    this.field_22789 / 2, this.field_22790 - 40, 0xFFFF6B6B);
        }
    }

    @Override
    public void method_25394(class_332 g, int mx, int my, float pt) {
        // KartStil.ciz runs after the parent's drawing and receives the screen's widget list from
        // method_25396.
        super.method_25394(g, mx, my, pt);
        KartStil.ciz(g, this.field_22793, this.method_25396());
    }
}
