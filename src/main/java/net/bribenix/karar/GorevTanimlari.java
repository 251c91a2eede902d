/*
 * Holds the fixed pool of task definitions as immutable records. Each record carries an id, type,
 * target, count, duration in seconds and the role it belongs to, with `Rol.YOK` marking tasks open
 * to every role. The type and target strings are the ones `GorevMetni.metin` switches on to build
 * display text. `bul` looks up a definition by id with a linear scan over the pool.
 */
package net.bribenix.karar;

import java.util.List;

/** Görev havuzu. id -> (tip, hedef, sayı, süre, rol). */
public final class GorevTanimlari {
    private GorevTanimlari() {}

    /**
     * `sayi` is the value that fills the `{0}` slot of the phrase for its type, for example 500
     * blocks for `"yol"` or 180 seconds for `"kacis"`. It is 1 for one-off tasks, and `hedef` is
     * empty when the type needs no target.
     */
    public record Tanim(String id, String tip, String hedef, int sayi, int sureSn, Rol rol) {
        /**
         * Exactly four types count as rakipli; a new type returns false here unless it is added to
         * this check.
         */
        public boolean rakipli() {
            return tip.equals("HASARSIZ") || tip.equals("RAKIBE_VUR") || tip.equals("RAKIP_OLDUR")
                    || tip.equals("YAKLAS");
        }
    }

    /**
     * `List.of` makes the pool unmodifiable and rejects null entries. Ids should stay unique
     * because `bul` returns only the first match. `sureSn` is independent of `sayi`: `"kacis"`
     * asks for 180 within a 300-second limit.
     */
    public static final List<Tanim> HEPSI = List.of(
            // --- herkes ---
            new Tanim("bugday",   "TOPLA",  "wheat",        32,  480, Rol.YOK),
            new Tanim("tas",      "TOPLA",  "cobblestone",  64,  180, Rol.YOK),
            new Tanim("komur",    "TOPLA",  "coal",         16,  300, Rol.YOK),
            new Tanim("demir",    "TOPLA",  "iron_ingot",   8,   420, Rol.YOK),
            new Tanim("kutuk",    "TOPLA",  "#log",         32,  240, Rol.YOK),
            new Tanim("zombi",    "OLDUR",  "zombie",       5,   360, Rol.YOK),
            new Tanim("iskelet",  "OLDUR",  "skeleton",     3,   360, Rol.YOK),
            new Tanim("orumcek",  "OLDUR",  "spider",       3,   360, Rol.YOK),
            new Tanim("creeper",  "OLDUR",  "creeper",      2,   420, Rol.YOK),
            new Tanim("yol",      "MESAFE", "",             500, 240, Rol.YOK),
            new Tanim("ticaret",  "TICARET","",             1,   600, Rol.YOK),
            new Tanim("buyu",     "BUYU",   "",             1,   600, Rol.YOK),
            new Tanim("koy",      "KOY",    "",             1,   720, Rol.YOK),
            new Tanim("gece",     "GECE",   "",             1,   840, Rol.YOK),
            new Tanim("evcil",    "EVCIL",  "",             1,   480, Rol.YOK),

            // --- koşucu ---
            new Tanim("inci",     "TOPLA",  "ender_pearl",  2,   600, Rol.KOSUCU),
            new Tanim("blaze",    "TOPLA",  "blaze_rod",    3,   720, Rol.KOSUCU),
            new Tanim("obsidyen", "TOPLA",  "obsidian",     10,  480, Rol.KOSUCU),
            new Tanim("nether",   "BOYUT",  "the_nether",   1,   600, Rol.KOSUCU),
            new Tanim("kacis",    "HASARSIZ","",            180, 300, Rol.KOSUCU),
            new Tanim("uzun_yol", "MESAFE", "",             800, 300, Rol.KOSUCU),

            // --- avcı ---
            new Tanim("vurus",    "RAKIBE_VUR","",          5,   300, Rol.AVCI),
            new Tanim("yaklas",   "YAKLAS", "",             15,  240, Rol.AVCI),
            new Tanim("av",       "RAKIP_OLDUR","",         1,   600, Rol.AVCI),
            new Tanim("ok",       "TOPLA",  "arrow",        16,  300, Rol.AVCI)
    );

    /**
     * Returns null for an unknown id, and also for a null id because `equals(null)` is false for
     * every entry, so callers must check the result.
     */
    public static Tanim bul(String id) {
        for (Tanim g : HEPSI) if (g.id().equals(id)) return g;
        return null;
    }
}
