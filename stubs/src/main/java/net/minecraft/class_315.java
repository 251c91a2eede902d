/*
 * Unlike the game's options, which also hold video, sound and other settings loaded from
 * options.txt, this stub keeps only default key bindings and the HUD-hidden flag.
 */
package net.minecraft;

import org.lwjgl.glfw.GLFW;

/**
 * Stand-in for the game's options: every key binding (the vanilla ones with their default keys,
 * then those that mods register), the player-list key and whether the HUD is hidden (F1).
 */
public class class_315 {
    private static final class_304.class_11900 HAREKET = class_304.class_11900.HAREKET;
    private static final class_304.class_11900 ENVANTER = class_304.class_11900.ENVANTER;
    private static final class_304.class_11900 COK = class_304.class_11900.COK_OYUNCULU;
    private static final class_304.class_11900 CESITLI = class_304.class_11900.CESITLI;

    /** hudHidden. */
    public boolean field_1842;
    /** playerListKey (Tab). */
    public final class_304 field_1907 = new class_304("key.playerlist", GLFW.GLFW_KEY_TAB, COK);
    /** allKeys: vanilla bindings first, then the mods' ones in registration order. */
    public class_304[] field_1839 = {
            new class_304("key.forward", GLFW.GLFW_KEY_W, HAREKET),
            new class_304("key.left", GLFW.GLFW_KEY_A, HAREKET),
            new class_304("key.back", GLFW.GLFW_KEY_S, HAREKET),
            new class_304("key.right", GLFW.GLFW_KEY_D, HAREKET),
            new class_304("key.jump", GLFW.GLFW_KEY_SPACE, HAREKET),
            new class_304("key.sneak", GLFW.GLFW_KEY_LEFT_SHIFT, HAREKET),
            new class_304("key.sprint", GLFW.GLFW_KEY_LEFT_CONTROL, HAREKET),
            class_304.fareyle("key.attack", "left"),
            class_304.fareyle("key.use", "right"),
            class_304.fareyle("key.pickItem", "middle"),
            new class_304("key.drop", GLFW.GLFW_KEY_Q, ENVANTER),
            new class_304("key.inventory", GLFW.GLFW_KEY_E, ENVANTER),
            new class_304("key.swapOffhand", GLFW.GLFW_KEY_F, ENVANTER),
            new class_304("key.hotbar.1", GLFW.GLFW_KEY_1, ENVANTER),
            new class_304("key.hotbar.2", GLFW.GLFW_KEY_2, ENVANTER),
            new class_304("key.hotbar.3", GLFW.GLFW_KEY_3, ENVANTER),
            new class_304("key.hotbar.4", GLFW.GLFW_KEY_4, ENVANTER),
            new class_304("key.hotbar.5", GLFW.GLFW_KEY_5, ENVANTER),
            new class_304("key.hotbar.6", GLFW.GLFW_KEY_6, ENVANTER),
            new class_304("key.hotbar.7", GLFW.GLFW_KEY_7, ENVANTER),
            new class_304("key.hotbar.8", GLFW.GLFW_KEY_8, ENVANTER),
            new class_304("key.hotbar.9", GLFW.GLFW_KEY_9, ENVANTER),
            new class_304("key.saveToolbarActivator", GLFW.GLFW_KEY_C, ENVANTER),
            new class_304("key.loadToolbarActivator", GLFW.GLFW_KEY_X, ENVANTER),
            new class_304("key.chat", GLFW.GLFW_KEY_T, COK),
            new class_304("key.command", GLFW.GLFW_KEY_SLASH, COK),
            field_1907,
            new class_304("key.socialInteractions", GLFW.GLFW_KEY_P, COK),
            new class_304("key.advancements", GLFW.GLFW_KEY_L, CESITLI),
            new class_304("key.screenshot", GLFW.GLFW_KEY_F2, CESITLI),
            new class_304("key.togglePerspective", GLFW.GLFW_KEY_F5, CESITLI),
            new class_304("key.smoothCamera", GLFW.GLFW_KEY_UNKNOWN, CESITLI),
            new class_304("key.fullscreen", GLFW.GLFW_KEY_F11, CESITLI),
    };

    /** The binding with this translation key, or null. */
    public class_304 bagBul(String ceviri) {
        // A helper the game's options class lacks: a linear search where the first binding with a
        // matching translation key wins.
        for (class_304 b : field_1839) if (b.method_1431().equals(ceviri)) return b;
        return null;
    }
}
