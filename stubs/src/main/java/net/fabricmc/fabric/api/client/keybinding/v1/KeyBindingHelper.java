package net.fabricmc.fabric.api.client.keybinding.v1;

import java.util.Arrays;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_315;

/** Stand-in for Fabric API's key binding helper: adds a mod's binding to the options' list of all bindings. */
public final class KeyBindingHelper {
    private KeyBindingHelper() {}

    public static class_304 registerKeyBinding(class_304 bag) {
        class_315 ayarlar = class_310.method_1551().field_1690;
        for (class_304 b : ayarlar.field_1839) {
            if (b == bag) throw new IllegalArgumentException("Attempted to register a key binding twice: " + bag.method_1431());
            if (b.method_1431().equals(bag.method_1431()))
                throw new IllegalArgumentException("Attempted to register two key bindings with equal ID: " + bag.method_1431() + "!");
        }
        // This stub appends straight to the live options' array. Fabric API instead collects the
        // bindings and adds them when the game options are built.
        class_304[] yeni = Arrays.copyOf(ayarlar.field_1839, ayarlar.field_1839.length + 1);
        yeni[yeni.length - 1] = bag;
        ayarlar.field_1839 = yeni;
        return bag;
    }
}
