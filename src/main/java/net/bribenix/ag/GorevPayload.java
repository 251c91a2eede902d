/*
 * Task status: bilgi packs four pipe-separated text parts, and the other seven ints travel beside
 * it through CODEC. tip, hedef, rol and kapali each re-split bilgi via parca, so a missing part
 * reads as "" or an empty set rather than failing.
 */
package net.bribenix.ag;

import java.util.HashSet;
import java.util.Set;

import net.bribenix.BribeNix;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

/** Görev bilgisi. bilgi: "tip|hedef|rol|kapali". */
public record GorevPayload(String bilgi, int sayi, int ilerleme, int kalanSn,
                           int toplamSn, int tamamlanan, int olay,
                           int olaySira) implements class_8710 {
    public static final class_8710.class_9154<GorevPayload> ID = new class_8710.class_9154<>(BribeNix.paketId("gorev"));
    public static final class_9139<class_9129, GorevPayload> CODEC = class_9139.method_65036(
            class_9135.field_48554, GorevPayload::bilgi,
            class_9135.field_48550, GorevPayload::sayi,
            class_9135.field_48550, GorevPayload::ilerleme,
            class_9135.field_48550, GorevPayload::kalanSn,
            class_9135.field_48550, GorevPayload::toplamSn,
            class_9135.field_48550, GorevPayload::tamamlanan,
            class_9135.field_48550, GorevPayload::olay,
            class_9135.field_48550, GorevPayload::olaySira,
            GorevPayload::new);

    private String parca(int i) {
        // The pipe is escaped because split takes a regex, where a bare | would match the empty
        // string; limit -1 keeps trailing empty parts.
        String[] p = bilgi.split("\\|", -1);
        return i < p.length ? p[i] : "";
    }
    public String tip() { return parca(0); }
    public String hedef() { return parca(1); }
    public String rol() { return parca(2); } // bilgi alanının 3. parçası
    /** bilgi alanının 4. parçası: virgülle ayrılmış kapalı öğeler. */
    public Set<String> kapali() {
        Set<String> kume = new HashSet<>();
        // Example: bilgi "a|b|c|x,,y" gives tip a, hedef b, rol c and kapali {x, y}; empty items
        // are dropped and repeats merge.
        for (String k : parca(3).split(",")) if (!k.isEmpty()) kume.add(k);
        return kume;
    }

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}
