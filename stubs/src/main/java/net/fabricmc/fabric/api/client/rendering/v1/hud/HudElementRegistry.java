package net.fabricmc.fabric.api.client.rendering.v1.hud;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;
import net.minecraft.class_2960;
import net.minecraft.class_329;
import net.minecraft.class_332;
import net.minecraft.class_9779;

/**
 * Stand-in for Fabric API's HUD element registry: the HUD's elements in drawing order, starting with
 * the vanilla ones; mods add, attach or replace elements by id.
 */
public final class HudElementRegistry {
    private HudElementRegistry() {}

    private static final class Oge {
        final class_2960 id;
        HudElement cizici;

        Oge(class_2960 id, HudElement cizici) {
            this.id = id;
            this.cizici = cizici;
        }
    }

    private static final List<Oge> OGELER = new ArrayList<>(List.of(
            new Oge(VanillaHudElements.CROSSHAIR, class_329::nisangah),
            new Oge(VanillaHudElements.HOTBAR, class_329::aracCubugu),
            new Oge(VanillaHudElements.STATUS_EFFECTS, class_329::efektler),
            new Oge(VanillaHudElements.BOSS_BAR, class_329::bossBarlari),
            new Oge(VanillaHudElements.CHAT, class_329::bos),
            new Oge(VanillaHudElements.PLAYER_LIST, class_329::oyuncuListesi)));

    private static int sira(class_2960 id) {
        for (int i = 0; i < OGELER.size(); i++) if (OGELER.get(i).id.equals(id)) return i;
        return -1;
    }

    private static void ekle(int yer, class_2960 id, HudElement cizici) {
        if (sira(id) >= 0) throw new IllegalArgumentException("HUD element with id " + id + " already exists");
        OGELER.add(yer, new Oge(id, cizici));
    }

    private static int bul(class_2960 id) {
        int i = sira(id);
        if (i < 0) throw new IllegalArgumentException("No HUD element with id " + id);
        return i;
    }

    public static void attachElementBefore(class_2960 sonraki, class_2960 id, HudElement cizici) {
        ekle(bul(sonraki), id, cizici);
    }

    /** The element with this id is replaced by what the function makes of it. */
    public static void replaceElement(class_2960 id, Function<HudElement, HudElement> degistir) {
        Oge o = OGELER.get(bul(id));
        o.cizici = degistir.apply(o.cizici);
    }

    /** Draws every element, in order, for one frame. */
    public static void hepsiniCiz(class_332 ctx, class_9779 sayac) {
        for (Oge o : List.copyOf(OGELER)) o.cizici.render(ctx, sayac);
    }
}
