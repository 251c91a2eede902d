/*
 * Turns status-effect ids and amplifier levels into display text. The id is mapped to a Turkish
 * base name, or left as it is if unknown, and passed through Dil.c. A Roman numeral suffix is
 * added for levels above the first.
 */
package net.bribenix.karar;

import java.util.Map;

import net.bribenix.Dil;

/** Durum-efekti kimlikleri için görünen adlar. */
public final class EfektAdlari {
    private EfektAdlari() {
    }

    private static final Map<String, String> ADLAR = Map.ofEntries(
            Map.entry("strength", "Güç"),
            Map.entry("resistance", "Direnç"),
            Map.entry("speed", "Hız"),
            Map.entry("haste", "Acele"),
            Map.entry("regeneration", "Yenilenme"),
            Map.entry("fire_resistance", "Ateşe Dayanıklılık"),
            Map.entry("night_vision", "Gece Görüşü"),
            Map.entry("invisibility", "Görünmezlik"),
            Map.entry("jump_boost", "Zıplama"),
            Map.entry("slow_falling", "Yavaş Düşüş"),
            Map.entry("water_breathing", "Su Altında Nefes"),
            Map.entry("dolphins_grace", "Yunus Lütfu"),
            Map.entry("absorption", "Emilim"),
            Map.entry("saturation", "Doygunluk"),
            Map.entry("slowness", "Yavaşlık"),
            Map.entry("weakness", "Zayıflık"),
            Map.entry("mining_fatigue", "Madenci Yorgunluğu"),
            Map.entry("hunger", "Açlık"),
            Map.entry("glowing", "Parlama"),
            Map.entry("darkness", "Karanlık"),
            Map.entry("unluck", "Kötü Şans"),
            Map.entry("nausea", "Mide Bulantısı"),
            Map.entry("blindness", "Körlük"),
            Map.entry("poison", "Zehir"),
            Map.entry("levitation", "Havaya Yükselme"));

    /**
     * Index 0 is empty because amplifier 0 is level I, which gets no suffix.
     */
    private static final String[] ROMA = {"", "II", "III", "IV", "V", "VI", "VII", "VIII", "IX", "X"};

    /** Efekt kimliği ve güçlendirme seviyesi (0 = seviye I) için görünür ad döndürür. */
    public static String ad(String anahtar, int seviye, Dil dil) {
        // Unknown ids fall back to the raw id, which is still passed through the translator.
        String temel = dil.c(ADLAR.getOrDefault(anahtar, anahtar));
        if (seviye <= 0) {
            return temel;
        }
        // Amplifier 1 gives "II". From 10 up the table runs out, so amplifier 10 becomes "11".
        // Zero and negative amplifiers return just the base name.
        String r = seviye < ROMA.length ? ROMA[seviye] : String.valueOf(seviye + 1);
        return temel + " " + r;
    }
}
