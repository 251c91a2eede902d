/*
 * Turns a task's type, target and count into a display text component. For each type it picks one
 * of three forms: a fixed phrase passed through `dil`, a phrase formatted with the count, or a
 * game translation key for an item, block or entity name. `esyaAdi` resolves item codes: the
 * `"#log"` code gets a fixed phrase, codes in `BLOKLAR` get the block key prefix and every other
 * code gets the item key prefix. `metin` appends that name after the count for `TOPLA` tasks.
 */
package net.bribenix.karar;

import java.util.Set;

import net.bribenix.Dil;
import net.minecraft.class_2561;
import net.minecraft.class_5250;

public final class GorevMetni {
    private GorevMetni() {}

    /**
     * Codes listed here get block keys instead of item keys, so `"obsidian"` becomes
     * `"block.minecraft.obsidian"` while `"coal"` becomes `"item.minecraft.coal"`.
     */
    private static final Set<String> BLOKLAR = Set.of(
            "cobblestone", "obsidian", "oak_log", "sand", "dirt");

    public static class_5250 esyaAdi(Dil dil, String kod) {
        // `"#log"` cannot form a translation key, so it is handled first; `kod` must not be null
        // because `equals` is called on it.
        if (kod.equals("#log")) {
            return class_2561.method_43470(dil.c("Kütük (herhangi)"));
        }
        return class_2561.method_43471((BLOKLAR.contains(kod) ? "block.minecraft." : "item.minecraft.") + kod);
    }

    public static class_5250 metin(Dil dil, String tip, String hedef, int sayi) {
        return switch (tip) {
            // For the `"bugday"` task, 32 fills the prefix and the name from
            // `"item.minecraft.wheat"` is appended after it.
            case "TOPLA" -> class_2561.method_43470(dil.f("Getir: {0} x ", sayi)).method_10852(esyaAdi(dil, hedef));
            case "OLDUR" -> class_2561.method_43470(dil.f("Öldür: {0} x ", sayi))
                    .method_10852(class_2561.method_43471("entity.minecraft." + hedef));
            case "MESAFE" -> class_2561.method_43470(dil.f("{0} blok yol kat et", sayi));
            // Only `"the_end"` selects the End phrase; every other target, including
            // `"the_nether"`, gets the Nether phrase.
            case "BOYUT" -> class_2561.method_43470(dil.c(hedef.equals("the_end") ? "End'e gir" : "Nether'e gir"));
            case "HASARSIZ" -> class_2561.method_43470(dil.f("{0} saniye boyunca avcılardan hasar alma", sayi));
            case "RAKIBE_VUR" -> class_2561.method_43470(dil.f("Koşuculara {0} kez vur", sayi));
            case "RAKIP_OLDUR" -> class_2561.method_43470(dil.c("Bir koşucuyu öldür"));
            case "YAKLAS" -> class_2561.method_43470(dil.f("Bir koşucunun {0} blok yakınına gel", sayi));
            case "TICARET" -> class_2561.method_43470(dil.c("Bir köylüyle ticaret yap"));
            case "BUYU" -> class_2561.method_43470(dil.c("Bir eşyayı büyüle"));
            case "KOY" -> class_2561.method_43470(dil.c("Bir köy bul"));
            case "GECE" -> class_2561.method_43470(dil.c("Bir geceyi hiç ölmeden atlat"));
            case "EVCIL" -> class_2561.method_43470(dil.c("Bir hayvanı evcilleştir (kurt, kedi, at, papağan...)"));
            // An unknown type renders as `"?"` instead of throwing an exception.
            default -> class_2561.method_43470("?");
        };
    }
}
