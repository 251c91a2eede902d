package net.minecraft;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import org.lwjgl.glfw.GLFW;

/**
 * Stand-in for the game's input utilities: GLFW key codes to and from their translation keys
 * ("key.keyboard.z") and the names a player sees ("Z", "Tab"). Mouse buttons are "key.mouse.left" etc.
 */
public final class class_3675 {
    private class_3675() {}

    public static final int BILINMIYOR = GLFW.GLFW_KEY_UNKNOWN;
    private static final Map<Integer, String> ADLAR = new HashMap<>();
    private static final Map<String, Integer> KODLAR = new HashMap<>();
    private static final Map<Integer, String> GORUNEN = new HashMap<>();

    private static void ekle(int kod, String ad, String gorunen) {
        ADLAR.put(kod, ad);
        KODLAR.put(ad, kod);
        GORUNEN.put(kod, gorunen);
    }

    static {
        for (char c = 'a'; c <= 'z'; c++) ekle(GLFW.GLFW_KEY_A + (c - 'a'), String.valueOf(c), String.valueOf(Character.toUpperCase(c)));
        for (int i = 0; i <= 9; i++) {
            ekle(GLFW.GLFW_KEY_0 + i, String.valueOf(i), String.valueOf(i));
            ekle(GLFW.GLFW_KEY_KP_0 + i, "keypad." + i, "Keypad " + i);
        }
        for (int i = 1; i <= 12; i++) ekle(GLFW.GLFW_KEY_F1 + i - 1, "f" + i, "F" + i);
        ekle(GLFW.GLFW_KEY_SPACE, "space", "Space");
        ekle(GLFW.GLFW_KEY_ESCAPE, "escape", "Escape");
        ekle(GLFW.GLFW_KEY_TAB, "tab", "Tab");
        ekle(GLFW.GLFW_KEY_ENTER, "enter", "Enter");
        ekle(GLFW.GLFW_KEY_BACKSPACE, "backspace", "Backspace");
        ekle(GLFW.GLFW_KEY_DELETE, "delete", "Delete");
        ekle(GLFW.GLFW_KEY_LEFT_SHIFT, "left.shift", "Left Shift");
        ekle(GLFW.GLFW_KEY_LEFT_CONTROL, "left.control", "Left Control");
        ekle(GLFW.GLFW_KEY_LEFT_ALT, "left.alt", "Left Alt");
        ekle(GLFW.GLFW_KEY_LEFT, "left", "Left Arrow");
        ekle(GLFW.GLFW_KEY_RIGHT, "right", "Right Arrow");
        ekle(GLFW.GLFW_KEY_UP, "up", "Up Arrow");
        ekle(GLFW.GLFW_KEY_DOWN, "down", "Down Arrow");
        ekle(GLFW.GLFW_KEY_SLASH, "slash", "/");
        ekle(GLFW.GLFW_KEY_GRAVE_ACCENT, "grave.accent", "`");
    }

    /** "key.keyboard.z" for a key code; "key.keyboard.unknown" when it has no name here. */
    public static String ceviriAnahtari(int kod) {
        String ad = ADLAR.get(kod);
        return "key.keyboard." + (ad == null ? "unknown" : ad);
    }

    /** The name a player sees for a key code: "Z", "Tab", "Left Shift". */
    public static String gorunenAd(int kod) {
        return GORUNEN.getOrDefault(kod, "Not bound");
    }

    /**
     * The key code for a name as a host types it: "z", "Z", "esc", "escape", "tab", "f1", "kp_1",
     * "key.keyboard.space"; GLFW_KEY_UNKNOWN (-1) when none matches.
     */
    public static int kod(String ad) {
        String s = ad.trim().toLowerCase(Locale.ROOT);
        if (s.startsWith("key.keyboard.")) s = s.substring("key.keyboard.".length());
        s = switch (s) {
            case "esc" -> "escape";
            case "return" -> "enter";
            case "shift" -> "left.shift";
            case "ctrl", "control" -> "left.control";
            case "alt" -> "left.alt";
            default -> s.startsWith("kp_") || s.startsWith("kp") && s.length() == 3
                    ? "keypad." + s.substring(s.length() - 1) : s.replace('_', '.');
        };
        return KODLAR.getOrDefault(s, BILINMIYOR);
    }
}
