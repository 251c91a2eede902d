/*
 * Text with appended children, walked with color and bold passed down to children that set none.
 */
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the game's mutable text. */
public class class_5250 implements class_2561, class_327.Parcali {
    /** Translations the client's language file gives; a key missing there reads as the game's English name. */
    public static final java.util.Map<String, String> CEVIRILER = new java.util.HashMap<>();

    private final String icerik;
    private final boolean ceviri;
    private final List<class_2561> ekler = new ArrayList<>();
    private Integer renk;
    public boolean kalin;

    class_5250(String icerik, boolean ceviri) {
        this.icerik = icerik;
        this.ceviri = ceviri;
    }

    public class_5250 method_27692(class_124 bicim) {
        if (bicim == null) return this;
        // Only bold and colors take effect here; the game also applies italic, underline and its
        // other formats.
        if (bicim == class_124.field_1067) kalin = true;
        else if (bicim.renk != null) renk = bicim.renk;
        return this;
    }

    public class_5250 method_54663(int renk) {
        this.renk = renk & 0xFFFFFF;
        return this;
    }

    public class_5250 method_10852(class_2561 ek) {
        ekler.add(ek);
        return this;
    }

    @Override
    public Integer renk() {
        return renk;
    }

    @Override
    public String getString() {
        StringBuilder b = new StringBuilder(ceviri ? cevir(icerik) : icerik);
        for (class_2561 e : ekler) b.append(e.getString());
        return b.toString();
    }

    @Override
    public void parcalariGez(class_327.ParcaZiyaretcisi z) {
        gez(z, null, false);
    }

    private void gez(class_327.ParcaZiyaretcisi z, Integer ustRenk, boolean ustKalin) {
        Integer r = renk != null ? renk : ustRenk;
        boolean k = kalin || ustKalin;
        z.parca(ceviri ? cevir(icerik) : icerik, r, k);
        for (class_2561 e : ekler) {
            if (e instanceof class_5250 m) m.gez(z, r, k);
            else z.parca(e.getString(), e.renk() != null ? e.renk() : r, k);
        }
    }

    private static String cevir(String anahtar) {
        String s = CEVIRILER.get(anahtar);
        if (s != null) return s;
        // The game takes a missing key from its English file; here the last segment is
        // title-cased, so "item.minecraft.golden_apple" gives "Golden Apple".
        String yol = anahtar.substring(anahtar.lastIndexOf('.') + 1);
        StringBuilder b = new StringBuilder();
        for (String k : yol.split("_")) {
            if (k.isEmpty()) continue;
            if (b.length() > 0) b.append(' ');
            b.append(Character.toUpperCase(k.charAt(0))).append(k.substring(1));
        }
        return b.toString();
    }

    @Override
    public String toString() {
        return getString();
    }
}
