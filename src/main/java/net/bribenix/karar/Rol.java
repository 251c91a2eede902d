/*
 * Three player sides, each with a display label and an RGB color; YOK is the neutral default with
 * an empty label.
 */
package net.bribenix.karar;

public enum Rol {
    YOK("", 0xFFFFFF),
    KOSUCU("KOŞUCU", 0x6BE36B),
    AVCI("AVCI", 0xFF5555);

    public final String ad;
    public final int renk;

    Rol(String ad, int renk) {
        this.ad = ad;
        this.renk = renk;
    }

    /** Zıt taraf: Koşucu ↔ Avcı */
    public Rol rakip() {
        return switch (this) {
            case KOSUCU -> AVCI;
            case AVCI -> KOSUCU;
            case YOK -> YOK;
        };
    }

    /**
     * Cycles in declaration order: YOK, KOSUCU, AVCI, then back to YOK.
     */
    public Rol sonraki() {
        return values()[(ordinal() + 1) % values().length];
    }

    /**
     * Matches constant names, ignoring case, rather than labels; any unmatched input gives YOK.
     */
    public static Rol bul(String s) {
        for (Rol r : values()) if (r.name().equalsIgnoreCase(s)) return r;
        return YOK;
    }
}
