package net.minecraft;

/** Stand-in for the game's language manager: the selected language code (en_us unless the host sets another). */
public class class_1076 {
    private String kod = "en_us";

    public String method_4669() {
        return kod;
    }

    /** Host: selects a language code, e.g. "tr_tr". */
    public void dilSec(String kod) {
        this.kod = kod;
    }
}
