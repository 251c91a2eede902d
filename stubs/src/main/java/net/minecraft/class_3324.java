package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/** Stand-in for the game's player manager: the players online. */
public class class_3324 {
    /**
     * Filled only via the returned list, not as players join.
     */
    private final List<class_3222> oyuncular = new ArrayList<>();

    public List<class_3222> method_14571() {
        return oyuncular;
    }

    public class_3222 method_14602(UUID id) {
        for (class_3222 o : oyuncular) if (o.method_5667().equals(id)) return o;
        return null;
    }

    public class_3222 method_14566(String ad) {
        for (class_3222 o : oyuncular) if (o.ad().equalsIgnoreCase(ad)) return o;
        return null;
    }
}
