package net.minecraft;

/** Stand-in for the game's text: literal or translated content, a style and appended parts. */
public interface class_2561 {
    static class_5250 method_43470(String metin) {
        return new class_5250(metin, false);
    }

    static class_5250 method_43471(String anahtar) {
        return new class_5250(anahtar, true);
    }

    String getString();

    /** The text's colour, or null for the default. */
    Integer renk();

    /** A copy: the same text and colour, to restyle without changing this one. */
    default class_5250 method_27661() {
        class_5250 k = method_43470("").method_10852(this);
        return renk() == null ? k : k.method_54663(renk());
    }
}
