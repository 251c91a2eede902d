package net.minecraft;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the game's player stats: a count per stat type and id. */
public class class_3442 {
    private final Map<String, Integer> sayilar = new HashMap<>();

    public int method_15024(class_3448 tur, class_2960 id) {
        return sayilar.getOrDefault(class_7923.field_41193.method_10221(tur) + "/" + id, 0);
    }

    /** The game counts the stat up as the player does the thing. */
    public void artir(class_3448 tur, class_2960 id, int n) {
        sayilar.merge(class_7923.field_41193.method_10221(tur) + "/" + id, n, Integer::sum);
    }
}
