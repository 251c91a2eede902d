package net.fabricmc.fabric.api.client.screen.v1;

import java.util.List;
import net.minecraft.class_339;
import net.minecraft.class_437;

/** Stand-in for Fabric API's screen helpers. */
public final class Screens {
    private Screens() {}

    /** The screen's widgets, live: a widget added here becomes a child of the screen. */
    public static List<class_339> getButtons(class_437 ekran) {
        return ekran.fabricDugmeListesi();
    }
}
