/*
 * Keeps server settings as public static fields that the rest of the mod reads and writes
 * directly, and mirrors them to bribenix.properties in the loader's config directory. yukle reads
 * the file, clamps numeric values into fixed ranges and creates the file from the current values
 * when it is missing. kaydet writes every stored field back. Both methods swallow every exception,
 * so an unreadable or unwritable file leaves the game running. If a load fails partway, fields
 * assigned before the failure keep their new values and the rest keep their old ones. bayraklar
 * packs the boolean switches into one int.
 */
package net.bribenix;

import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Properties;
import java.util.Set;

import net.fabricmc.loader.api.FabricLoader;

/**
 * Oyun içinden de değiştirilebilen sunucu ayarları; bellekte ve
 * bribenix.properties dosyasında tutulur.
 */
public final class Ayarlar {
    public static boolean acik = true;                 // ana anahtar
    /**
     * Plain accessor for aralikSaniye with no clamping.
     */
    public static int aralik() { return aralikSaniye; }
    /**
     * Clamped to 10–3600 seconds on load.
     */
    public static int aralikSaniye = 60;               // kart turları arası
    /**
     * Clamped to 0–120 seconds on load.
     */
    public static int secimSaniye = 20;                // seçim süresi
    /**
     * Clamped to 2–3 on load.
     */
    public static int kartSayisi = 3;                  // 2-3 seçenek
    public static boolean tekrarYok = true;            // zaten seçilen gelmez
    public static boolean ortakSayac = true;
    public static boolean patlayici = true;            // patlayıcı kartlar
    public static boolean oyuncuHedef = true;          // yetenekler oyunculara da
    // Katalog herkese açık mı
    public static boolean katalogHerkese = false;

    // İsim altında can göstergesi
    public static boolean canGoster = true;

    // Görevler açık mı
    public static boolean gorevler = true;

    // Görev cezası açık mı
    public static boolean gorevCeza = true;

    public static boolean duraklat = false;            // süreyi dondur
    // Yetenekler sınırsız mı
    public static boolean sinirsizYetenek = false;

    // Avcıların başta donuk bekleyeceği saniye (0 = kapalı)
    public static int avciBekleme = 30;

    // Koşucu can sayısı (1-5)
    public static int kosucuCan = 1;

    // Kapalı kart ve görev adları
    public static final Set<String> kapaliKartlar = new LinkedHashSet<>();
    /**
     * Insertion-ordered sets, so kaydet writes names in the order they were added. Names are
     * trimmed and blank entries are skipped on load.
     */
    public static final Set<String> kapaliGorevler = new LinkedHashSet<>();

    /**
     * Stored as the lowercase enum name from Dil.bul, so an unknown code in the file becomes "tr".
     */
    public static String varsayilanDil = "tr";         // dili olmayan oyuncular için

    // bayraklar() için bit değerleri
    public static final int B_TEKRAR = 1, B_ORTAK = 2, B_PATLAYICI = 4,
            B_OYUNCU_HEDEF = 8, B_KAPALI = 16, B_KATALOG = 32, B_CAN = 64,
            B_GOREV = 128, B_CEZA = 256, B_DUR = 512, B_SINIRSIZ = 1024;

    /**
     * ORs one bit per true switch, except B_KAPALI, which is set when acik is false. With the
     * defaults, the bits 1+2+4+8+64+128+256 give 463. avciBekleme, kosucuCan and the name sets are
     * not included.
     */
    public static int bayraklar() {
        return (tekrarYok ? B_TEKRAR : 0) | (ortakSayac ? B_ORTAK : 0)
                | (patlayici ? B_PATLAYICI : 0) | (oyuncuHedef ? B_OYUNCU_HEDEF : 0)
                | (acik ? 0 : B_KAPALI) | (katalogHerkese ? B_KATALOG : 0)
                | (canGoster ? B_CAN : 0) | (gorevler ? B_GOREV : 0)
                | (gorevCeza ? B_CEZA : 0) | (duraklat ? B_DUR : 0)
                | (sinirsizYetenek ? B_SINIRSIZ : 0);
    }

    private Ayarlar() {}

    private static Path dosya() {
        return FabricLoader.getInstance().getConfigDir().resolve("bribenix.properties");
    }

    public static void yukle() {
        try {
            Path dosya = dosya();
            // On first start no file exists, so the current defaults are written out and nothing
            // is parsed.
            if (!Files.exists(dosya)) {
                kaydet();
                return;
            }
            Properties p = new Properties();
            try (Reader okuyucu = Files.newBufferedReader(dosya, StandardCharsets.UTF_8)) {
                p.load(okuyucu);
            }
            // Each missing key falls back to the field's current value, so a partial file keeps
            // defaults for the rest. parseBoolean gives false for any text other than "true" in
            // any case.
            acik = Boolean.parseBoolean(p.getProperty("acik", String.valueOf(acik)));
            // Parse, then clamp: aralik=5 becomes 10, and aralik=abc keeps the current 60.
            aralikSaniye = sinirla(sayi(p, "aralik", aralikSaniye), 10, 3600);
            secimSaniye = sinirla(sayi(p, "secim_suresi", secimSaniye), 0, 120);
            kartSayisi = sinirla(sayi(p, "kart_sayisi", kartSayisi), 2, 3);
            tekrarYok = Boolean.parseBoolean(p.getProperty("tekrar_yok", String.valueOf(tekrarYok)));
            ortakSayac = Boolean.parseBoolean(p.getProperty("ortak_sayac", String.valueOf(ortakSayac)));
            patlayici = Boolean.parseBoolean(p.getProperty("patlayici_kartlar", String.valueOf(patlayici)));
            oyuncuHedef = Boolean.parseBoolean(p.getProperty("yetenek_oyunculara", String.valueOf(oyuncuHedef)));
            katalogHerkese = Boolean.parseBoolean(p.getProperty("katalog_herkese", String.valueOf(katalogHerkese)));
            canGoster = Boolean.parseBoolean(p.getProperty("can_goster", String.valueOf(canGoster)));
            gorevler = Boolean.parseBoolean(p.getProperty("gorevler", String.valueOf(gorevler)));
            gorevCeza = Boolean.parseBoolean(p.getProperty("gorev_ceza", String.valueOf(gorevCeza)));
            duraklat = Boolean.parseBoolean(p.getProperty("sure_durdu", String.valueOf(duraklat)));
            sinirsizYetenek = Boolean.parseBoolean(p.getProperty("sinirsiz_yetenek", String.valueOf(sinirsizYetenek)));
            avciBekleme = sinirla(sayi(p, "avci_bekleme", avciBekleme), 0, 120);
            kosucuCan = sinirla(sayi(p, "kosucu_can", kosucuCan), 1, 5);
            // Cleared before refilling so names removed from the file are also dropped from
            // memory. An empty value splits into one blank element, which isBlank skips.
            kapaliKartlar.clear();
            for (String ad : p.getProperty("kapali_kartlar", "").split(",")) {
                if (!ad.isBlank()) kapaliKartlar.add(ad.trim());
            }
            kapaliGorevler.clear();
            for (String ad : p.getProperty("kapali_gorevler", "").split(",")) {
                if (!ad.isBlank()) kapaliGorevler.add(ad.trim());
            }
            // Normalises the language and also pushes it into Dil.sunucuVarsayilan, which players
            // without a stored language fall back to.
            varsayilanDil = Dil.bul(p.getProperty("varsayilan_dil", varsayilanDil))
                    .name().toLowerCase(Locale.ROOT);
            Dil.sunucuVarsayilan = Dil.bul(varsayilanDil);
            // Rewrites the file only when the language key is absent; other missing keys are not
            // written back here.
            if (!p.containsKey("varsayilan_dil")) kaydet(); // eksik anahtarı dosyaya da yaz
        } catch (Exception e) {
            // bozuk dosya öldürmesin; varsayılanlarla devam et
        }
    }

    public static void kaydet() {
        try {
            // Builds a fresh Properties from every stored field, so anything else in the old file
            // is not kept. The name sets are joined with commas to match the split in yukle.
            Properties p = new Properties();
            p.setProperty("acik", String.valueOf(acik));
            p.setProperty("aralik", String.valueOf(aralikSaniye));
            p.setProperty("secim_suresi", String.valueOf(secimSaniye));
            p.setProperty("kart_sayisi", String.valueOf(kartSayisi));
            p.setProperty("tekrar_yok", String.valueOf(tekrarYok));
            p.setProperty("ortak_sayac", String.valueOf(ortakSayac));
            p.setProperty("patlayici_kartlar", String.valueOf(patlayici));
            p.setProperty("yetenek_oyunculara", String.valueOf(oyuncuHedef));
            p.setProperty("varsayilan_dil", varsayilanDil);
            p.setProperty("katalog_herkese", String.valueOf(katalogHerkese));
            p.setProperty("can_goster", String.valueOf(canGoster));
            p.setProperty("gorevler", String.valueOf(gorevler));
            p.setProperty("gorev_ceza", String.valueOf(gorevCeza));
            p.setProperty("sure_durdu", String.valueOf(duraklat));
            p.setProperty("sinirsiz_yetenek", String.valueOf(sinirsizYetenek));
            p.setProperty("avci_bekleme", String.valueOf(avciBekleme));
            p.setProperty("kosucu_can", String.valueOf(kosucuCan));
            p.setProperty("kapali_kartlar", String.join(",", kapaliKartlar));
            p.setProperty("kapali_gorevler", String.join(",", kapaliGorevler));
            Path dosya = dosya();
            // Creates the config directory if needed before writing; any failure here or while
            // writing is silently ignored.
            Files.createDirectories(dosya.getParent());
            try (Writer yazici = Files.newBufferedWriter(dosya, StandardCharsets.UTF_8)) {
                p.store(yazici, "Karar Saati ayarlari (oyun icindeki menuden de degistirilebilir)");
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Trims the text before parsing; a missing key parses the default back, and non-numeric text
     * returns the default.
     */
    private static int sayi(Properties p, String anahtar, int varsayilan) {
        try {
            return Integer.parseInt(p.getProperty(anahtar, String.valueOf(varsayilan)).trim());
        } catch (NumberFormatException e) {
            return varsayilan;
        }
    }

    /**
     * Clamps into [alt, ust]: (150, 0, 120) gives 120 and (-3, 0, 120) gives 0; if alt exceeds ust
     * the result is alt.
     */
    public static int sinirla(int deger, int alt, int ust) {
        return Math.max(alt, Math.min(ust, deger));
    }
}
