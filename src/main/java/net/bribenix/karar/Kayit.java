/*
 * Caches registry lookups by path string in concurrent maps, so each path is resolved at most once
 * per map entry. efekt and ozellik throw IllegalStateException on a miss, while ses returns null
 * and remembers the miss. esya does not cache and repeats its registry lookup on every call.
 * kategori scans the class_3419 constants by name, and Bicim holds text formats resolved once by
 * name.
 */
package net.bribenix.karar;

import java.util.Map;
import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.class_124;
import net.minecraft.class_1291;
import net.minecraft.class_1320;
import net.minecraft.class_1792;
import net.minecraft.class_2960;
import net.minecraft.class_3414;
import net.minecraft.class_3419;
import net.minecraft.class_6880;
import net.minecraft.class_7923;

/** Vanilla kayıt nesneleri için küçük yardımcılar. */
public final class Kayit {

    /**
     * If the lookup inside computeIfAbsent throws, ConcurrentHashMap stores no entry, so a path
     * that is missing now is looked up again on the next call.
     */
    private static final Map<String, class_6880<class_1291>> EFEKTLER = new ConcurrentHashMap<>();
    private static final Map<String, class_6880<class_1320>> OZELLIKLER = new ConcurrentHashMap<>();
    /** Bulunamayan ses için null değil Optional.empty önbelleğe alınır. */
    private static final Map<String, Optional<class_6880<class_3414>>> SESLER = new ConcurrentHashMap<>();

    private Kayit() {
    }

    public static class_6880<class_1291> efekt(String yol) {
        return EFEKTLER.computeIfAbsent(yol,
                k -> class_7923.field_41174.method_10223(class_2960.method_60656(k))
                        .orElseThrow(() -> new IllegalStateException("Efekt bulunamadı: " + k)));
    }

    public static class_6880<class_1320> ozellik(String yol) {
        return OZELLIKLER.computeIfAbsent(yol,
                k -> class_7923.field_41190.method_10223(class_2960.method_60656(k))
                        .orElseThrow(() -> new IllegalStateException("Özellik bulunamadı: " + k)));
    }

    /** Kayıttaki ses; bulunamazsa null verir. */
    public static class_6880<class_3414> ses(String yol) {
        // The value is wrapped in an Optional so that a miss still stores a non-null entry. A null
        // result from the mapping function would store nothing and repeat the lookup each time.
        // The cast in map only retypes the holder.
        return SESLER
                .computeIfAbsent(yol, k -> class_7923.field_41172.method_10223(class_2960.method_60656(k)).map(h -> (class_6880<class_3414>) h))
                .orElse(null);
    }

    public static class_1792 esya(String yol) {
        // There is no cache here, so every call performs the registry lookup again.
        return class_7923.field_41178.method_63535(class_2960.method_60656(yol));
    }

    /** Adı eşleşen ses kategorisi; yoksa ilk kategori. */
    public static class_3419 kategori(String ad) {
        // The match is exact and case-sensitive. A null ad matches nothing, because
        // String.equals(null) is false, and falls through to the first constant.
        for (class_3419 k : class_3419.values())
            if (k.method_14840().equals(ad))
                return k;
        return class_3419.values()[0];
    }

    /** Ortak metin biçimleri. */
    public static final class Bicim {
        /**
         * Each format is looked up by name once, when Bicim is first initialised, rather than on
         * each use.
         */
        public static final class_124 ALTIN = class_124.method_533("gold");
        public static final class_124 SARI = class_124.method_533("yellow");
        public static final class_124 GRI = class_124.method_533("gray");
        public static final class_124 YESIL = class_124.method_533("green");
        public static final class_124 KIRMIZI = class_124.method_533("red");
        public static final class_124 TURKUAZ = class_124.method_533("aqua");
        public static final class_124 MOR = class_124.method_533("light_purple");
        public static final class_124 KALIN = class_124.method_533("bold");

        private Bicim() {
        }
    }
}
