/*
 * Translates between two languages with the Turkish text itself as the key: TR returns keys
 * unchanged, and EN looks them up in a tab-separated resource that is loaded once on first use.
 * The client side keeps one volatile current language for t(). The server side keeps a per-player
 * map by UUID that falls back to sunucuVarsayilan, which Ayarlar.yukle sets. f translates first,
 * then fills the numbered placeholders.
 */
package net.bribenix;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.class_3222;

/**
 * Basit çeviri: TR ve EN. en.tsv'de olmayan her metin Türkçe kalır.
 * Aktif dil oyuncu başına tutulur.
 */
public enum Dil {
    TR("Türkçe"),
    EN("English");

    public final String ad;

    Dil(String ad) {
        this.ad = ad;
    }

    /**
     * Matches the trimmed text against enum names in any case, so " en " gives EN; null or unknown
     * text gives TR.
     */
    public static Dil bul(String metin) {
        if (metin != null) {
            for (Dil dil : values()) {
                if (dil.name().equalsIgnoreCase(metin.trim())) return dil;
            }
        }
        return TR;
    }

    public Dil sonraki() {
        // Cycles through the constants and wraps around, so EN goes back to TR.
        return values()[(ordinal() + 1) % values().length];
    }

    /** Anahtarı bu dile çevirir; tabloda yoksa Türkçe olduğu gibi döner. */
    public String c(String anahtar) {
        // Null or empty keys pass through; a key missing from the table comes back unchanged,
        // which is the Turkish text.
        if (this == TR || anahtar == null || anahtar.isEmpty()) return anahtar;
        return sozluk().getOrDefault(anahtar, anahtar);
    }

    /** Çevir + {0},{1} yer tutucularını değerlerle doldur. */
    public String f(String anahtar, Object... degerler) {
        // Each {i} is replaced everywhere by the i-th value, and placeholders with no matching
        // value stay as literal text. In TR, f("Bekle! {0} sn sonra serbestsin", 5) gives "Bekle!
        // 5 sn sonra serbestsin".
        String sonuc = c(anahtar);
        for (int i = 0; i < degerler.length; i++) {
            sonuc = sonuc.replace("{" + i + "}", String.valueOf(degerler[i]));
        }
        return sonuc;
    }

    // ===== İSTEMCİ TARAFI =====

    public static volatile Dil istemci = TR;

    /** Sunucunun varsayılan dili — dili bilinmeyen oyuncular bunu alır. */
    public static volatile Dil sunucuVarsayilan = TR;

    /** İstemcinin aktif diline çevirir. */
    public static String t(String anahtar) {
        return istemci.c(anahtar);
    }

    public static String t(String anahtar, Object... degerler) {
        return istemci.f(anahtar, degerler);
    }

    // ===== SUNUCU TARAFI: OYUNCU BAŞINA DİL =====

    private static final Map<UUID, Dil> OYUNCULAR = new ConcurrentHashMap<>();

    /** Oyuncunun dili; bilinmiyorsa sunucunun varsayılanı. */
    public static Dil of(class_3222 oyuncu) {
        // A null player or one with no stored entry gets the server default.
        return oyuncu == null ? sunucuVarsayilan
                : OYUNCULAR.getOrDefault(oyuncu.method_5667(), sunucuVarsayilan);
    }

    public static void ayarla(class_3222 oyuncu, Dil dil) {
        OYUNCULAR.put(oyuncu.method_5667(), dil);
    }

    public static void unut(class_3222 oyuncu) {
        // After removal the player falls back to sunucuVarsayilan again.
        OYUNCULAR.remove(oyuncu.method_5667());
    }

    // ===== SÖZLÜK (en.tsv: tab ile ayrılmış; sadece İngilizce) =====

    private static volatile Map<String, String> ingilizce;

    private static Map<String, String> sozluk() {
        // The volatile field is read once into a local; the lock is taken only while the table is
        // unset, so the file is loaded at most once. An empty result is cached too and is not
        // retried.
        Map<String, String> yerel = ingilizce;
        if (yerel != null) return yerel;
        synchronized (Dil.class) {
            if (ingilizce == null) {
                ingilizce = yukle("/assets/bribenix/ceviri/en.tsv");
            }
            return ingilizce;
        }
    }

    private static Map<String, String> yukle(String yol) {
        Map<String, String> sozluk = new HashMap<>();
        try (InputStream akis = Dil.class.getResourceAsStream(yol)) {
            // A missing resource gives an empty table, so every English lookup falls back to the
            // Turkish key.
            if (akis == null) return sozluk;
            var okuyucu = new BufferedReader(
                    new InputStreamReader(akis, StandardCharsets.UTF_8));
            String satir;
            while ((satir = okuyucu.readLine()) != null) {
                if (satir.isEmpty() || satir.startsWith("#")) continue;
                int tab = satir.indexOf('\t');
                // Skips lines with no tab or a leading tab. Only the first tab splits the line, so
                // a value may contain tabs, and a later duplicate key overwrites an earlier one.
                if (tab <= 0) continue;
                sozluk.put(satir.substring(0, tab), satir.substring(tab + 1));
            }
        } catch (Exception ignored) { }
        // If reading fails midway, the entries read so far are returned.
        return sozluk;
    }
}
