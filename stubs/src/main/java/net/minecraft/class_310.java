package net.minecraft;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import javax.imageio.ImageIO;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.fabricmc.fabric.api.client.screen.v1.ScreenEvents;
import org.lwjgl.glfw.GLFW;

/**
 * Stand-in for the game client: one instance holding the local player (the server's player object
 * stands in for the client's), the open screen, options, text renderer, sound and language managers
 * and the connection. The GUI is a fixed 640x360 window at scale 2, so a frame is a 1280x720 image.
 * The host drives it through the static methods: {@link #tick()}, {@link #kare()}, {@link #kaydet},
 * {@link #tusBas}, {@link #tusTut}, {@link #tikla}, {@link #surukle}, {@link #kaydir}, {@link #yaz},
 * {@link #esc()} and {@link #ekranAc}.
 */
public class class_310 {
    public static final int GENISLIK = 640;
    public static final int YUKSEKLIK = 360;
    public static final int OLCEK = 2;
    private static final int DUNYA_RENGI = 0xFF4A6E8C;
    private static final int BOS_RENK = 0xFF1E1E24;
    private static final class_310 ORNEK = new class_310();

    /** player: the local player (the server's player object here), null when not connected. */
    public class_1657 field_1724;
    /** currentScreen. */
    public class_437 field_1755;
    /** targetedEntity: the entity under the crosshair, which the host may set. */
    public class_1297 field_1692;
    /** options. */
    public final class_315 field_1690 = new class_315();
    /** textRenderer. */
    public final class_327 field_1772 = new class_327();
    private final class_1144 sesler = new class_1144();
    private final class_1076 diller = new class_1076();
    private final class_340 hataEkrani = new class_340();
    private class_634 baglanti;
    private double fareX = -1;
    private double fareY = -1;
    private boolean olumGoruldu;
    private BufferedImage sonKare;
    private java.util.List<String> sonYazilar = java.util.List.of();

    private class_310() {
    }

    /** getInstance. */
    public static class_310 method_1551() {
        return ORNEK;
    }

    /** getSoundManager. */
    public class_1144 method_1483() {
        return sesler;
    }

    /** getLanguageManager. */
    public class_1076 method_1526() {
        return diller;
    }

    /** getDebugHud. */
    public class_340 method_53526() {
        return hataEkrani;
    }

    /** getNetworkHandler: null when not connected. */
    public class_634 method_1562() {
        return baglanti;
    }

    /** Set by ClientPlayNetworking when the client connects (null when it disconnects). */
    public void baglantiAyarla(class_634 baglanti) {
        this.baglanti = baglanti;
    }

    /**
     * setScreen: the old screen is told it is removed, the new one is initialized at the GUI size,
     * and every key binding is let go (queued presses dropped). No screen while the player is dead
     * means the death screen.
     */
    public void method_1507(class_437 ekran) {
        if (ekran == null && field_1724 != null && !field_1724.method_5805()) ekran = new class_418(null, false);
        class_437 eski = field_1755;
        if (eski != null && ekran != eski) eski.method_25432();
        field_1755 = ekran;
        if (ekran != null) {
            for (class_304 b : field_1690.field_1839) b.sifirla();
            ekran.method_25423(this, GENISLIK, YUKSEKLIK);
        }
    }

    /**
     * Host: one client tick. Shows the death screen when the player has just died (and closes it once
     * the player is alive again), ticks the open screen, then runs Fabric's END_CLIENT_TICK.
     */
    public static void tick() {
        class_310 mc = ORNEK;
        ClientTickEvents.START_CLIENT_TICK.invoker().onStartTick(mc);
        if (mc.field_1724 != null) {
            if (!mc.field_1724.method_5805()) {
                if (!mc.olumGoruldu && !(mc.field_1755 instanceof class_418)) mc.method_1507(new class_418(null, false));
                mc.olumGoruldu = true;
            } else {
                mc.olumGoruldu = false;
                if (mc.field_1755 instanceof class_418) mc.method_1507(null);
            }
        }
        if (mc.field_1724 != null) {
            mc.field_1692 = nisangah(mc.field_1724);
            // The hotbar keys select the held slot, as the game's input handling does.
            for (int i = 0; i < 9; i++) {
                class_304 b = mc.field_1690.bagBul("key.hotbar." + (i + 1));
                while (b.method_1436()) mc.field_1724.method_31548().secili = i;
            }
        }
        if (mc.field_1755 != null) mc.field_1755.method_25393();
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(mc);
    }

    /** The crosshair target as the game picks it: the first living entity (0.6 wide) on the look ray within entity reach, unless a block comes first. */
    static class_1297 nisangah(class_1657 o) {
        double menzil = o.method_45325(class_7923.field_41190.method_10223(class_2960.method_60656("entity_interaction_range")).orElseThrow());
        class_243 goz = o.method_33571(), yon = o.method_5720();
        for (double d = 0; d <= menzil; d += 0.1) {
            class_243 p = goz.method_1019(yon.method_1021(d));
            if (!o.method_73183().method_22347(class_2338.method_49637(p.field_1352, p.field_1351, p.field_1350))) return null;
            for (class_1297 e : o.method_73183().method_8333(o, new class_238(p.field_1352 - 0.3, p.field_1351 - 4, p.field_1350 - 0.3,
                    p.field_1352 + 0.3, p.field_1351, p.field_1350 + 0.3), v -> v instanceof class_1309 && v.method_5805()))
                if (p.field_1351 <= e.method_23323(1)) return e;
        }
        return null;
    }

    /**
     * Host: renders a frame and returns it: the world backdrop, the HUD elements in registry order
     * (when a player is connected and the HUD is not hidden), then the open screen after Fabric's
     * beforeRender, with the mouse where {@link #fareyiTasi} or the last click left it.
     */
    public static BufferedImage kare() {
        class_310 mc = ORNEK;
        BufferedImage resim = new BufferedImage(GENISLIK * OLCEK, YUKSEKLIK * OLCEK, BufferedImage.TYPE_INT_ARGB);
        class_332 ctx = new class_332(resim, GENISLIK, YUKSEKLIK, OLCEK);
        ctx.method_25294(0, 0, GENISLIK, YUKSEKLIK, mc.field_1724 != null ? DUNYA_RENGI : BOS_RENK);
        if (mc.field_1724 != null && !mc.field_1690.field_1842) HudElementRegistry.hepsiniCiz(ctx, class_9779.SABIT);
        class_437 ekran = mc.field_1755;
        if (ekran != null) {
            int mx = (int) Math.floor(mc.fareX), my = (int) Math.floor(mc.fareY);
            ScreenEvents.beforeRender(ekran).invoker().beforeRender(ekran, ctx, mx, my, 1f);
            ekran.method_47413(ctx, mx, my, 1f);
        }
        ctx.bitir();
        mc.sonKare = resim;
        mc.sonYazilar = ctx.yazilar;
        return resim;
    }

    /** Host: the texts drawn in the last rendered frame. */
    public static java.util.List<String> yazilar() {
        return ORNEK.sonYazilar;
    }

    /** Host: the last rendered frame (renders one if there is none yet). */
    public static BufferedImage sonKare() {
        return ORNEK.sonKare != null ? ORNEK.sonKare : kare();
    }

    /** Host: saves the last rendered frame (rendering one if there is none yet) as a PNG. */
    public static void kaydet(Path yol) {
        try {
            if (yol.toAbsolutePath().getParent() != null) Files.createDirectories(yol.toAbsolutePath().getParent());
            ImageIO.write(sonKare(), "png", yol.toFile());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Host: taps a key (GLFW key code). With a screen open the screen gets it; otherwise Escape opens
     * the pause menu (when playing), F1 hides or shows the HUD, and every binding on that key counts
     * a press.
     */
    public static void tusBas(int kod) {
        class_310 mc = ORNEK;
        if (kod == class_3675.BILINMIYOR) return;
        if (mc.field_1755 != null) {
            mc.field_1755.method_25404(new class_11908(kod));
            return;
        }
        if (kod == GLFW.GLFW_KEY_ESCAPE) {
            if (mc.field_1724 != null) mc.method_1507(new class_433(true));
            return;
        }
        if (kod == GLFW.GLFW_KEY_F1) mc.field_1690.field_1842 = !mc.field_1690.field_1842;
        for (class_304 b : mc.field_1690.field_1839) if (b.kod() == kod) b.bas();
    }

    /**
     * Host: taps a key binding by its translation key ("key.bribenix.yetenek_1": its bound key is
     * pressed; an unbound binding counts the press itself) or a key by name ("z", "esc", "tab",
     * "key.keyboard.space"). False when the name matches neither.
     */
    public static boolean tusBas(String ad) {
        class_304 b = ORNEK.field_1690.bagBul(ad);
        if (b != null) {
            if (b.kod() != class_3675.BILINMIYOR) tusBas(b.kod());
            else b.bas();
            return true;
        }
        int kod = class_3675.kod(ad);
        if (kod == class_3675.BILINMIYOR) return false;
        tusBas(kod);
        return true;
    }

    /**
     * Host: holds a key binding or key (named as for {@link #tusBas(String)}) down, or lets it go, e.g.
     * the player list key "tab". Holding starts only with no screen open; letting go always works.
     */
    public static boolean tusTut(String ad, boolean basili) {
        class_310 mc = ORNEK;
        class_304 b = mc.field_1690.bagBul(ad);
        int kod = b != null ? b.kod() : class_3675.kod(ad);
        if (b == null && kod == class_3675.BILINMIYOR) return false;
        if (basili && mc.field_1755 != null) return true;
        for (class_304 d : mc.field_1690.field_1839) {
            if (d == b || kod != class_3675.BILINMIYOR && d.kod() == kod) d.basiliTut(basili);
        }
        return true;
    }

    /** Host: presses Escape (closes a screen that allows it, or opens the pause menu). */
    public static void esc() {
        tusBas(GLFW.GLFW_KEY_ESCAPE);
    }

    /** Host: opens a screen (null closes it). */
    public static void ekranAc(class_437 ekran) {
        ORNEK.method_1507(ekran);
    }

    /** Host: moves the mouse to a GUI point (for hovering and tooltips). */
    public static void fareyiTasi(double x, double y) {
        ORNEK.fareX = x;
        ORNEK.fareY = y;
    }

    /** Host: a left click at a GUI point; true when the open screen took it. */
    public static boolean tikla(double x, double y) {
        return tikla(x, y, 0);
    }

    /**
     * Host: a click (button 0 left, 1 right, 2 middle) at a GUI point: the screen gets the press,
     * then whatever screen is open gets the release. True when the press was taken.
     */
    public static boolean tikla(double x, double y, int dugme) {
        class_310 mc = ORNEK;
        fareyiTasi(x, y);
        if (mc.field_1755 == null) return false;
        class_11909 t = new class_11909(x, y, dugme);
        boolean alindi = mc.field_1755.method_25402(t, false);
        if (mc.field_1755 != null) mc.field_1755.method_25406(t);
        return alindi;
    }

    /** Host: drags with the left button from one GUI point to another (press, eight moves, release). */
    public static void surukle(double x1, double y1, double x2, double y2) {
        class_310 mc = ORNEK;
        fareyiTasi(x1, y1);
        if (mc.field_1755 == null) return;
        mc.field_1755.method_25402(new class_11909(x1, y1, 0), false);
        double px = x1, py = y1;
        for (int i = 1; i <= 8 && mc.field_1755 != null; i++) {
            double x = x1 + (x2 - x1) * i / 8, y = y1 + (y2 - y1) * i / 8;
            mc.field_1755.method_25403(new class_11909(x, y, 0), x - px, y - py);
            px = x;
            py = y;
        }
        fareyiTasi(x2, y2);
        if (mc.field_1755 != null) mc.field_1755.method_25406(new class_11909(x2, y2, 0));
    }

    /** Host: turns the mouse wheel at a GUI point (positive scrolls up); true when the screen took it. */
    public static boolean kaydir(double x, double y, double miktar) {
        fareyiTasi(x, y);
        return ORNEK.field_1755 != null && ORNEK.field_1755.method_25401(x, y, 0, miktar);
    }

    /** Host: types text into the open screen (its focused element, e.g. a text field). */
    public static void yaz(String metin) {
        metin.codePoints().forEach(c -> {
            if (ORNEK.field_1755 != null) ORNEK.field_1755.method_25400(new class_11905(c, 0));
        });
    }
}
