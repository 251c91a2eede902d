package net.minecraft;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/** Stand-in for the game's advancement tracker: the criteria each advancement has granted. */
public class class_2985 {
    /** The player it tells; the game hands the tracker to the new player on respawn. */
    class_3222 oyuncu;
    private final Map<class_2960, Set<String>> verilen = new HashMap<>();

    class_2985(class_3222 oyuncu) {
        this.oyuncu = oyuncu;
    }

    /** Grants the criterion; when it completes the advancement the player is told, as the game's toast would. */
    public boolean method_12878(class_8779 basarim, String kriter) {
        if (!basarim.kriterler().contains(kriter)) return false;
        Set<String> s = verilen.computeIfAbsent(basarim.comp_1919(), k -> new HashSet<>());
        if (!s.add(kriter)) return false;
        if (s.containsAll(basarim.kriterler()) && basarim.baslik() != null)
            oyuncu.method_7353(class_2561.method_43470("Başarım kazanıldı: " + basarim.baslik()), false);
        return true;
    }

    public boolean tamam(class_2960 id) {
        return verilen.containsKey(id);
    }
}
