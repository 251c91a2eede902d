/*
 * Shows each online player's health under their name every fifth tick, using a dummy-criterion
 * scoreboard objective named bribenix_can that is bound to a fixed display slot. Turning canGoster
 * off removes the objective, and turning it on creates it again. Each player's score gets a
 * coloured half-heart text, plus a second orange value after " +" when kalkan is above zero. SON
 * remembers the last text per player so unchanged scores are skipped. sifirla empties that memory.
 */
package net.bribenix;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_2561;
import net.minecraft.class_266;
import net.minecraft.class_269;
import net.minecraft.class_274;
import net.minecraft.class_3222;
import net.minecraft.class_5250;
import net.minecraft.class_8646;
import net.minecraft.class_9014;
import net.minecraft.class_9015;
import net.minecraft.class_9021;
import net.minecraft.server.MinecraftServer;

/**
 * Her oyuncunun canını isminin altında kalp olarak gösterir
 * (dummy kriterli bir skor tablosu hedefiyle).
 */
public final class CanGostergesi {
    private CanGostergesi() {}

    private static final String AD = "bribenix_can";
    // Oyuncu başına son yazılan metin; değişmeyen skor yeniden yazılmaz.
    private static final Map<UUID, String> SON = new HashMap<>();

    public static void sifirla() {
        SON.clear();
    }

    public static void tick(MinecraftServer sunucu, int tick) {
        // Only ticks that are multiples of 5 do any work.
        if (tick % 5 != 0) return; // her 5 tikte bir
        class_269 tablo = sunucu.method_3845();
        class_266 hedef = tablo.method_1170(AD);
        class_8646 slot = class_8646.field_45158;
        // Disabling removes the objective and clears SON, so re-enabling writes every player
        // again.
        if (!Ayarlar.canGoster) {
            if (hedef != null) {
                tablo.method_1194(hedef);
                SON.clear();
            }
            return;
        }
        if (hedef == null) {
            // If the dummy criterion cannot be found, nothing is shown on this call.
            class_274 kriter = class_274.method_1224("dummy").orElse(null);
            if (kriter == null) return;
            hedef = tablo.method_1168(AD, kriter,
                    class_2561.method_43470("❤").method_54663(0xFF5555),
                    class_274.class_275.field_1472, false, null);
            // A new objective holds no scores, so the cache must be emptied or players whose text
            // has not changed would never get a score.
            SON.clear();
        }
        // Puts the objective back if another objective has taken the display slot.
        if (tablo.method_1189(slot) != hedef) {
            tablo.method_1158(slot, hedef); // gösterim yeri başka hedefe geçtiyse geri al
        }
        for (class_3222 oyuncu : sunucu.method_3760().method_14571()) {
            // Negative health is shown as 0.
            float can = Math.max(0f, oyuncu.method_6032());
            float kalkan = oyuncu.method_6067();
            String metin = kalp(can) + (kalkan > 0 ? " +" + kalp(kalkan) : "");
            if (metin.equals(SON.get(oyuncu.method_5667()))) continue;
            SON.put(oyuncu.method_5667(), metin);
            // At 6 or less the text is red, at 12 or less yellow, otherwise white; for example,
            // health 10 is yellow.
            int renk = can <= 6 ? 0xFF5555 : can <= 12 ? 0xFFD34D : 0xFFFFFF;
            class_5250 deger = class_2561.method_43470(kalp(can)).method_54663(renk);
            if (kalkan > 0) {
                deger.method_10852(class_2561.method_43470(" +" + kalp(kalkan)).method_54663(0xFFAA00));
            }
            class_9014 puan = tablo.method_1180(
                    class_9015.method_55422(oyuncu.method_5477().getString()), hedef);
            // The numeric score is the rounded health, while the formatted text component sets
            // what is displayed.
            puan.method_55410(Math.round(can));
            puan.method_55412(new class_9021(deger));
        }
    }

    /**
     * Rounds to whole points and halves them into hearts: 7.4 gives 7, then 3.5, shown as "3.5";
     * 20 gives 10, shown as "10" without a decimal.
     */
    private static String kalp(float deger) {
        float yarim = Math.round(deger) / 2f;
        return yarim == (int) yarim ? String.valueOf((int) yarim) : String.valueOf(yarim);
    }
}
