/*
 * Holds this machine's HUD appearance choices as mutable static fields, with one enum per
 * multiple-choice option whose ad is its display label. yukle reads a properties file from the
 * loader's config directory: enum keys are matched by constant name, numbers are clamped, and bad
 * or missing values keep the current field value. Position keys are the exception and fall back to
 * -1. kaydet writes every field back under the same keys, and sonraki steps an enum option forward
 * cyclically. Both file methods swallow every exception.
 */
package net.bribenix.client;

import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;

import net.fabricmc.loader.api.FabricLoader;
import net.bribenix.Dil;

/**
 * Kisiye ozel arayuz gorunumu: sayac/liste/yetenek cubuklarinin stili, konumu ve
 * boyutu. Yalnizca bu bilgisayarin ayar klasorune yazilir.
 */
public final class GorunumAyarlari {

    /**
     * The file stores name(), not ad. Renaming a constant makes old files fall back to the current
     * value, while changing ad only changes the label.
     */
    public enum SayacStil {
        BOSS_BARI("Boss barı"), PANEL("Panel"), KUCUK("Küçük"), SAAT("Analog saat"), DIJITAL("Dijital"), CIZGI("İnce çizgi");
        public final String ad;

        SayacStil(String ad) {
            this.ad = ad;
        }
    }

    public enum SayacKonum {
        UST_ORTA("Üst orta"), SOL_UST("Sol üst"), SAG_UST("Sağ üst");
        public final String ad;

        SayacKonum(String ad) {
            this.ad = ad;
        }
    }

    /**
     * renk is RGB without alpha. DEGISEN carries 0 in place of a color, and its label marks it as
     * depending on time.
     */
    public enum BarRengi {
        DEGISEN("Süreye göre", 0),
        MOR("Mor", 0x9C3CFF), PEMBE("Pembe", 0xEC00B8), MAVI("Mavi", 0x00B7EC),
        KIRMIZI("Kırmızı", 0xEC3500), YESIL("Yeşil", 0x1DEC00), SARI("Sarı", 0xE9EC00),
        BEYAZ("Beyaz", 0xECECEC);
        public final String ad;
        public final int renk;

        BarRengi(String ad, int renk) {
            this.ad = ad;
            this.renk = renk;
        }
    }

    // --- Secenekler (yerel dosyadan okunur) ---
    public static SayacStil sayacStil = SayacStil.BOSS_BARI;
    public static SayacKonum sayacKonum = SayacKonum.UST_ORTA;
    /** Olcek yuzde: 100 = normal boyut. */
    public static int sayacBoyut = 100, sayacKayma = 0;   // kayma: kenardan uzaklik
    public static BarRengi barRengi = BarRengi.DEGISEN;

    // --- Kart listesi ---
    public static ListeKonum listeKonum = ListeKonum.KAPALI;
    /**
     * Percent size, clamped to 50–200 when loaded.
     */
    public static int listeBoyut = 100;

    // --- Yetenek cubugu ---
    public static YetenekKonum yetenekKonum = YetenekKonum.SOL;
    public static int yetenekBoyut = 100;
    public static Etiket etiket = Etiket.TAM;
    /** Bos yuvalari da goster (false: yalnizca sahip olunanlar). */
    public static boolean bosYuvalar = true;
    public static YetenekStil yetenekStil = YetenekStil.KARE;
    /** Kart listesinin bicimi. */
    public static ListeStil listeStil = ListeStil.KLASIK;
    /** Kalp sesi yuzde; 0=kapali. */
    public static int kalpSes = 100;
    /** Kart sesi seviyesi yuzde. */
    public static int kartSes = 100;
    /** Ekran nabiz efekti. */
    public static boolean ekranNabiz = true;
    /** Kart arka plani. */
    public static boolean kartArkaplan = true;
    /** Sayacin elle secilen konumu; -1 otomatik konum demektir. */
    public static int sayacX = -1;
    /**
     * yukle keeps each position pair together: either both coordinates are 0 or more, or both are
     * -1.
     */
    public static int sayacY = -1;
    /** Kart listesinin elle secilen konumu; -1 otomatik. */
    public static int listeX = -1;
    public static int listeY = -1;
    /** Yetenek cubugunun elle secilen konumu; -1 otomatik. */
    public static int yetenekX = -1;
    public static int yetenekY = -1;
    /** Kayitli istemci dili; null ise ayarlanmamis. */
    public static String dil = null;

    /**
     * Used as field types above; Java allows nested enums to be declared after their use.
     */
    public enum ListeStil { KLASIK("Klasik"), MINI_KART("Mini kartlar"), SADE("Sade"); public final String ad; ListeStil(String ad) { this.ad = ad; } }
    public enum YetenekStil { KARE("Kare"), DAIRE("Yuvarlak"), CUBUK("Çubuklu"), SADE("Sade"); public final String ad; YetenekStil(String ad) { this.ad = ad; } }
    public enum YetenekKonum { SOL("Sol (dikey)"), SAG("Sağ (dikey)"), ALT("Alt (yatay)"); public final String ad; YetenekKonum(String ad) { this.ad = ad; } }
    public enum ListeKonum { SOL_UST("Sol üst"), SAG_UST("Sağ üst"), SAYAC_ALTI("Sayacın altı"), KAPALI("Gizli"); public final String ad; ListeKonum(String ad) { this.ad = ad; } }

    public enum Etiket { TAM("Ad + durum"), KISA("Sadece durum"), YOK("Sadece simge"); public final String ad; Etiket(String ad) { this.ad = ad; } }

    private GorunumAyarlari() {
    }

    public static void varsayilan() {
        // Matches the field initializers except dil, which is left alone. It does not save; kaydet
        // must be called for the reset to persist.
        sayacStil = SayacStil.BOSS_BARI; sayacKonum = SayacKonum.UST_ORTA; sayacBoyut = 100; sayacKayma = 0; barRengi = BarRengi.DEGISEN;
        listeKonum = ListeKonum.KAPALI; listeBoyut = 100;
        yetenekKonum = YetenekKonum.SOL; yetenekBoyut = 100; etiket = Etiket.TAM; bosYuvalar = true;
        yetenekStil = YetenekStil.KARE; listeStil = ListeStil.KLASIK; kalpSes = 100; kartSes = 100;
        ekranNabiz = true; kartArkaplan = true;
        sayacX = sayacY = listeX = listeY = yetenekX = yetenekY = -1;
    }

    private static Path dosya() {
        // The file name is fixed, so each config directory has one appearance file.
        return FabricLoader.getInstance().getConfigDir().resolve("bribenix-gorunum.properties");
    }

    public static void yukle() {
        // An exception stops the method part-way: fields assigned before the failure keep their
        // new values and later ones stay as they were.
        try {
            Path yol = dosya();
            // With no file, every field keeps its current value, dil included.
            if (!Files.exists(yol)) return;
            Properties p = new Properties();
            try (Reader r = Files.newBufferedReader(yol, StandardCharsets.UTF_8)) {
                p.load(r);
            }
            // A name that matches no constant keeps the current value.
            sayacStil = sec(SayacStil.values(), p.getProperty("sayac_stil"), sayacStil);
            sayacKonum = sec(SayacKonum.values(), p.getProperty("sayac_konum"), sayacKonum);
            // Out-of-range numbers are clamped: "sayac_boyut=300" loads as 200. A non-numeric
            // value keeps the current value unclamped.
            sayacBoyut = sayi(p, "sayac_boyut", sayacBoyut, 50, 200);
            sayacKayma = sayi(p, "sayac_kayma", sayacKayma, 0, 200);
            barRengi = sec(BarRengi.values(), p.getProperty("bar_rengi"), barRengi);
            listeKonum = sec(ListeKonum.values(), p.getProperty("liste_konum"), listeKonum);
            listeBoyut = sayi(p, "liste_boyut", listeBoyut, 50, 200);
            yetenekKonum = sec(YetenekKonum.values(), p.getProperty("yetenek_konum"), yetenekKonum);
            yetenekBoyut = sayi(p, "yetenek_boyut", yetenekBoyut, 50, 200);
            etiket = sec(Etiket.values(), p.getProperty("yetenek_etiket"), etiket);
            // parseBoolean makes anything other than "true" (ignoring case) false, so an
            // unreadable value turns the option off instead of keeping it.
            bosYuvalar = Boolean.parseBoolean(p.getProperty("bos_yuvalar", String.valueOf(bosYuvalar)));
            yetenekStil = sec(YetenekStil.values(), p.getProperty("yetenek_stil"), yetenekStil);
            listeStil = sec(ListeStil.values(), p.getProperty("liste_stil"), listeStil);
            kalpSes = sayi(p, "kalp_ses", kalpSes, 0, 100);
            kartSes = sayi(p, "kart_ses", kartSes, 0, 100);
            ekranNabiz = Boolean.parseBoolean(p.getProperty("ekran_nabiz", String.valueOf(ekranNabiz)));
            kartArkaplan = Boolean.parseBoolean(p.getProperty("kart_arkaplan", String.valueOf(kartArkaplan)));
            // The default here is -1, not the current field, so a missing key resets the position
            // to automatic. Values below -1 clamp to -1.
            sayacX = sayi(p, "sayac_x", -1, -1, 1000);
            sayacY = sayi(p, "sayac_y", -1, -1, 1000);
            listeX = sayi(p, "liste_x", -1, -1, 1000);
            listeY = sayi(p, "liste_y", -1, -1, 1000);
            yetenekX = sayi(p, "yetenek_x", -1, -1, 1000);
            yetenekY = sayi(p, "yetenek_y", -1, -1, 1000);
            // If only one coordinate is set, both are dropped, so renderers never see half a
            // manual position.
            if (sayacX < 0 || sayacY < 0) sayacX = sayacY = -1;
            if (listeX < 0 || listeY < 0) listeX = listeY = -1;
            if (yetenekX < 0 || yetenekY < 0) yetenekX = yetenekY = -1;
            // Assigned even when the key is absent, which clears any dil set earlier.
            dil = p.getProperty("dil");
            // Kayitli dil varsa istemci dilini ona ayarla.
            if (dil != null) Dil.istemci = Dil.bul(dil);
        } catch (Exception ignored) {
            // bozuk ayar dosyasi oyunu engellemez
        }
    }

    public static void kaydet() {
        try {
            Properties p = new Properties();
            p.setProperty("sayac_stil", sayacStil.name());
            p.setProperty("sayac_konum", sayacKonum.name());
            p.setProperty("sayac_boyut", String.valueOf(sayacBoyut));
            p.setProperty("sayac_kayma", String.valueOf(sayacKayma));
            p.setProperty("bar_rengi", barRengi.name());
            p.setProperty("liste_konum", listeKonum.name());
            p.setProperty("liste_boyut", String.valueOf(listeBoyut));
            p.setProperty("yetenek_konum", yetenekKonum.name());
            p.setProperty("yetenek_boyut", String.valueOf(yetenekBoyut));
            p.setProperty("yetenek_etiket", etiket.name());
            p.setProperty("bos_yuvalar", String.valueOf(bosYuvalar));
            p.setProperty("yetenek_stil", yetenekStil.name());
            p.setProperty("liste_stil", listeStil.name());
            p.setProperty("kalp_ses", String.valueOf(kalpSes));
            p.setProperty("kart_ses", String.valueOf(kartSes));
            p.setProperty("ekran_nabiz", String.valueOf(ekranNabiz));
            p.setProperty("kart_arkaplan", String.valueOf(kartArkaplan));
            p.setProperty("sayac_x", String.valueOf(sayacX));
            p.setProperty("sayac_y", String.valueOf(sayacY));
            p.setProperty("liste_x", String.valueOf(listeX));
            p.setProperty("liste_y", String.valueOf(listeY));
            p.setProperty("yetenek_x", String.valueOf(yetenekX));
            p.setProperty("yetenek_y", String.valueOf(yetenekY));
            // Omitting a null dil means the next yukle also reads dil as null.
            if (dil != null) p.setProperty("dil", dil);
            Path yol = dosya();
            // Creates the config directory if needed so the first save on a fresh install can open
            // the file.
            Files.createDirectories(yol.getParent());
            try (Writer w = Files.newBufferedWriter(yol, StandardCharsets.UTF_8)) {
                // Write failures are swallowed, so a failed save leaves the old file or none, with
                // no signal to the caller.
                p.store(w, "Karar Saati gorunum ayarlari (sadece bu bilgisayar)");
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Matches constant names ignoring case and surrounding spaces. A null text returns the default
     * without scanning.
     */
    private static <E extends Enum<E>> E sec(E[] sabitler, String metin, E varsayilanDeger) {
        if (metin == null) return varsayilanDeger;
        for (E s : sabitler) if (s.name().equalsIgnoreCase(metin.trim())) return s;
        return varsayilanDeger;
    }

    private static int sayi(Properties p, String anahtar, int varsayilan, int min, int max) {
        try {
            // A missing key parses the default's own text, which is then clamped too. A non-number
            // returns varsayilan unclamped.
            return Math.max(min, Math.min(max, Integer.parseInt(p.getProperty(anahtar, String.valueOf(varsayilan)).trim())));
        } catch (NumberFormatException e) {
            return varsayilan;
        }
    }

    /** Sonraki secenek (dongusel). */
    public static <E extends Enum<E>> E sonraki(E deger) {
        // The last constant wraps to the first; for example, BarRengi.BEYAZ goes to DEGISEN.
        E[] tum = deger.getDeclaringClass().getEnumConstants();
        return tum[(deger.ordinal() + 1) % tum.length];
    }
}
