package net.minecraft;

/** Stand-in for the game's language manager: the selected language code, en_us. */
public class class_1076 {
    public String method_4669() {
        return "en_us";
    }
}
