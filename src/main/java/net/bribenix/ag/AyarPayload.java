/*
 * Match settings sent as eight fields in declaration order by CODEC; three accessors unpack the
 * semicolon-separated ekstra string. Each accessor re-splits ekstra through parca, which returns
 * "" for a missing part, so short or malformed input gives defaults or an empty set rather than an
 * exception.
 */
package net.bribenix.ag;

import java.util.HashSet;
import java.util.Set;

import net.bribenix.BribeNix;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

/**
 * Maç ayarları.
 * ekstra: "avciBekleme;kosucuCan;kapaliKartlar" biçiminde ek seçenekler.
 */
public record AyarPayload(int aralik, int secimSure, int kartSayisi, int bayraklar,
                          boolean yetkili, String oyuncular, boolean ac,
                          String ekstra) implements class_8710 {
    public static final class_8710.class_9154<AyarPayload> ID = new class_8710.class_9154<>(BribeNix.paketId("ayar"));
    public static final class_9139<class_9129, AyarPayload> CODEC = class_9139.method_65036(
            class_9135.field_48550, AyarPayload::aralik,
            class_9135.field_48550, AyarPayload::secimSure,
            class_9135.field_48550, AyarPayload::kartSayisi,
            class_9135.field_48550, AyarPayload::bayraklar,
            class_9135.field_48547, AyarPayload::yetkili,
            class_9135.field_48554, AyarPayload::oyuncular,
            class_9135.field_48547, AyarPayload::ac,
            class_9135.field_48554, AyarPayload::ekstra,
            AyarPayload::new);

    private String parca(int i) {
        // Limit -1 keeps trailing empty parts, so "45;;" splits into three parts.
        String[] p = ekstra.split(";", -1);
        return i < p.length ? p[i] : "";
    }
    /**
     * parseInt throws on an empty or non-numeric part and the catch returns 30: "" gives 30, while
     * "60;3" gives 60.
     */
    public int avciBekleme() { try { return Integer.parseInt(parca(0)); } catch (NumberFormatException e) { return 30; } }
    /**
     * Same pattern for the second part with default 1; "60" has no second part, so this returns 1.
     */
    public int kosucuCan() { try { return Integer.parseInt(parca(1)); } catch (NumberFormatException e) { return 1; } }
    /** ekstra alanının 3. parçası: virgülle ayrılmış kapalı kartlar. */
    public Set<String> kapaliKartlar() {
        Set<String> kume = new HashSet<>();
        // Empty items are skipped and repeats merge: "a,,b,a" yields {a, b}.
        for (String k : parca(2).split(",")) if (!k.isEmpty()) kume.add(k);
        return kume;
    }

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}
