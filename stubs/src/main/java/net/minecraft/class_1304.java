package net.minecraft;

/** Stand-in for the game's equipment slot. */
public enum class_1304 {
    field_6173("mainhand"), field_6171("offhand"), field_6166("feet"), field_6172("legs"), field_6174("chest"),
    field_6169("head"), field_48824("body"), field_55946("saddle");

    /**
     * Each slot keeps only its name; the game's slots also hold a type and index.
     */
    private final String ad;

    class_1304(String ad) {
        this.ad = ad;
    }

    public static class_1304 method_5924(String ad) {
        for (class_1304 s : values()) if (s.ad.equals(ad)) return s;
        throw new IllegalArgumentException("Invalid slot '" + ad + "'");
    }
}
