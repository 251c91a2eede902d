package net.minecraft;

import java.util.List;

/** Stand-in for the game's potion: the effects it gives. */
public class class_1842 {
    private final List<class_1293> efektler;

    class_1842(List<class_1293> efektler) {
        this.efektler = efektler;
    }

    public List<class_1293> method_8049() {
        return efektler;
    }
}
