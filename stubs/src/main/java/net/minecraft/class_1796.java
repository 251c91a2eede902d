package net.minecraft;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the game's item cooldown manager: ticks left per item. */
public class class_1796 {
    private final Map<class_1792, Integer> kalan = new HashMap<>();

    public boolean method_7904(class_1799 esya) {
        return kalan.getOrDefault(esya.method_7909(), 0) > 0;
    }

    public void method_62835(class_1799 esya, int tik) {
        kalan.put(esya.method_7909(), tik);
    }

    void tick() {
        kalan.replaceAll((k, v) -> v - 1);
        kalan.values().removeIf(v -> v <= 0);
    }
}
