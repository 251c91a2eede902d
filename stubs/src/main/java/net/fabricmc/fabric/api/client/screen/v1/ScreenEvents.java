package net.fabricmc.fabric.api.client.screen.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_437;

/** Stand-in for Fabric API's screen events: AFTER_INIT, and each screen's beforeRender (new on every init). */
public final class ScreenEvents {
    private ScreenEvents() {}

    public static final Event<AfterInit> AFTER_INIT = new Event<>(l -> (c, s, w, h) -> l.forEach(d -> d.afterInit(c, s, w, h)));

    /** The screen's beforeRender event, valid until the screen is initialized again. */
    public static Event<BeforeRender> beforeRender(class_437 ekran) {
        return ekran.fabricOnceCizimOlayi();
    }

    /** A fresh beforeRender event, for a screen's init. */
    public static Event<BeforeRender> yeniOnceCizim() {
        return new Event<>(l -> (s, ctx, mx, my, d) -> l.forEach(x -> x.beforeRender(s, ctx, mx, my, d)));
    }

    @FunctionalInterface
    public interface AfterInit {
        void afterInit(class_310 client, class_437 screen, int scaledWidth, int scaledHeight);
    }

    @FunctionalInterface
    public interface BeforeRender {
        void beforeRender(class_437 screen, class_332 drawContext, int mouseX, int mouseY, float tickDelta);
    }
}
