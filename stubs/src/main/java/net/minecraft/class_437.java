package net.minecraft;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;
import net.fabricmc.fabric.api.client.screen.v1.ScreenEvents;
import net.fabricmc.fabric.api.event.Event;

/**
 * Stand-in for the game's screen. {@code init(client, width, height)} clears the children and
 * runs the screen's {@code init()} every time the screen is shown (and {@code clearAndInit} does the
 * same), then Fabric's AFTER_INIT fires; each init gets a fresh per-screen beforeRender event, as
 * Fabric re-creates them. Mouse and key input go to the children in order (a taken click focuses
 * the child and starts a drag); Escape closes the screen when it allows that. Rendering draws the
 * background, then the widgets, then the deferred tooltip.
 */
public abstract class class_437 implements class_364 {
    /** title. */
    protected final class_2561 field_22785;
    /** client. */
    protected class_310 field_22787;
    /** width. */
    public int field_22789;
    /** height. */
    public int field_22790;
    /** textRenderer. */
    protected class_327 field_22793;
    private final List<class_364> cocuklar = new ArrayList<>();
    private class_364 odak;
    private boolean surukleniyor;
    private Event<ScreenEvents.BeforeRender> onceCizim = ScreenEvents.yeniOnceCizim();

    protected class_437(class_2561 baslik) {
        this.field_22785 = baslik;
    }

    /** init(client, width, height): called by setScreen. */
    public final void method_25423(class_310 client, int genislik, int yukseklik) {
        this.field_22787 = client;
        this.field_22793 = client.field_1772;
        this.field_22789 = genislik;
        this.field_22790 = yukseklik;
        kur();
    }

    private void kur() {
        cocuklar.clear();
        method_25395(null);
        surukleniyor = false;
        onceCizim = ScreenEvents.yeniOnceCizim();
        method_25426();
        ScreenEvents.AFTER_INIT.invoker().afterInit(field_22787, this, field_22789, field_22790);
    }

    /** init(): the screen adds its widgets here. */
    protected void method_25426() {
    }

    /** clearAndInit. */
    protected void method_41843() {
        kur();
    }

    /** tick. */
    public void method_25393() {
    }

    /** removed: the screen stops being shown. */
    public void method_25432() {
    }

    /** close: back to no screen. */
    public void method_25419() {
        field_22787.method_1507(null);
    }

    /** shouldPause. */
    public boolean method_25421() {
        return true;
    }

    /** shouldCloseOnEsc. */
    public boolean method_25422() {
        return true;
    }

    /** children. */
    public List<? extends class_364> method_25396() {
        return cocuklar;
    }

    /** addDrawableChild. */
    protected <T extends class_364> T method_37063(T oge) {
        cocuklar.add(oge);
        return oge;
    }

    /** remove. */
    protected void method_37066(class_364 oge) {
        cocuklar.remove(oge);
        if (odak == oge) method_25395(null);
    }

    /** setInitialFocus(Element). */
    protected void method_48265(class_364 oge) {
        method_25395(oge);
    }

    /** setFocused. */
    public void method_25395(class_364 oge) {
        if (odak == oge) return;
        if (odak != null) odak.method_25365(false);
        odak = oge;
        if (oge != null) oge.method_25365(true);
    }

    /** renderWithTooltip: background, the screen, then the deferred tooltip. */
    public void method_47413(class_332 ctx, int mx, int my, float delta) {
        method_25420(ctx, mx, my, delta);
        method_25394(ctx, mx, my, delta);
        ctx.ertelenenleriCiz();
    }

    /** render: the widgets, in the order they were added. */
    public void method_25394(class_332 ctx, int mx, int my, float delta) {
        for (class_364 c : List.copyOf(cocuklar)) {
            if (c instanceof class_339 w) w.method_25394(ctx, mx, my, delta);
        }
    }

    /** renderBackground: a dark veil over the world, or a plain backdrop with no world. */
    public void method_25420(class_332 ctx, int mx, int my, float delta) {
        boolean dunyada = field_22787 != null && field_22787.field_1724 != null;
        ctx.method_25294(0, 0, field_22789, field_22790, dunyada ? 0xB0101010 : 0xFF1E1E24);
    }

    @Override
    public boolean method_25402(class_11909 tiklama, boolean cift) {
        for (class_364 c : List.copyOf(cocuklar)) {
            if (c.method_25402(tiklama, cift)) {
                if (cocuklar.contains(c)) method_25395(c);
                if (tiklama.method_74245() == 0) surukleniyor = true;
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean method_25406(class_11909 tiklama) {
        if (tiklama.method_74245() == 0 && surukleniyor) {
            surukleniyor = false;
            if (odak != null) return odak.method_25406(tiklama);
        }
        return false;
    }

    @Override
    public boolean method_25403(class_11909 tiklama, double dx, double dy) {
        return odak != null && surukleniyor && tiklama.method_74245() == 0 && odak.method_25403(tiklama, dx, dy);
    }

    @Override
    public boolean method_25401(double x, double y, double yatay, double dikey) {
        for (class_364 c : List.copyOf(cocuklar)) {
            if (c.method_25405(x, y)) return c.method_25401(x, y, yatay, dikey);
        }
        return false;
    }

    @Override
    public boolean method_25404(class_11908 tus) {
        if (tus.method_74228() == 256 && method_25422()) {
            method_25419();
            return true;
        }
        return odak != null && odak.method_25404(tus);
    }

    @Override
    public boolean method_25400(class_11905 karakter) {
        return odak != null && odak.method_25400(karakter);
    }

    /** For Fabric's Screens.getButtons: the widgets among the children, live; adding one adds a child. */
    public List<class_339> fabricDugmeListesi() {
        return new AbstractList<>() {
            private List<class_339> liste() {
                List<class_339> l = new ArrayList<>();
                for (class_364 c : cocuklar) if (c instanceof class_339 w) l.add(w);
                return l;
            }

            @Override
            public class_339 get(int i) {
                return liste().get(i);
            }

            @Override
            public int size() {
                return liste().size();
            }

            @Override
            public void add(int i, class_339 w) {
                cocuklar.add(w);
            }

            @Override
            public class_339 remove(int i) {
                class_339 w = liste().get(i);
                method_37066(w);
                return w;
            }
        };
    }

    /** For Fabric's ScreenEvents.beforeRender: this init's event. */
    public Event<ScreenEvents.BeforeRender> fabricOnceCizimOlayi() {
        return onceCizim;
    }
}
