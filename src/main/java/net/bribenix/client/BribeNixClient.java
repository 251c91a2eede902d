/*
 * Wires up the client side of the game mode: it registers the ability and menu keys, stores every
 * server payload in static fields, and opens or closes the choice, penalty, role, summary and
 * settings screens. The screens and the HUD read those shared fields. The end-of-tick handler
 * drains key presses into packets and keeps reopening a pending offer or penalty until the player
 * answers it. Disconnect clears the per-match state. A pause-menu button and shifted boss-bar,
 * status-effect and player-list HUD elements make the mode's state visible.
 */
package net.bribenix.client;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.hud.VanillaHudElements;
import net.fabricmc.fabric.api.client.screen.v1.ScreenEvents;
import net.fabricmc.fabric.api.client.screen.v1.Screens;
import net.bribenix.Dil;
import net.bribenix.BribeNix;
import net.bribenix.ag.AyarDegistirPayload;
import net.bribenix.ag.AyarPayload;
import net.bribenix.ag.CezaPayload;
import net.bribenix.ag.DilPayload;
import net.bribenix.ag.DurumPayload;
import net.bribenix.ag.GorevPayload;
import net.bribenix.ag.ManhuntSonucPayload;
import net.bribenix.ag.OzetAcPayload;
import net.bribenix.ag.RolSecimPayload;
import net.bribenix.ag.SecildiPayload;
import net.bribenix.ag.SecimPayload;
import net.bribenix.ag.TakipPayload;
import net.bribenix.ag.TeklifPayload;
import net.bribenix.ag.TurTablosuPayload;
import net.bribenix.ag.YetenekKullanPayload;
import net.bribenix.ag.YetenekPayload;
import net.bribenix.karar.Kararlar;
import net.bribenix.karar.Kayit;
import net.minecraft.class_1109;
import net.minecraft.class_2561;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_339;
import net.minecraft.class_3414;
import net.minecraft.class_418;
import net.minecraft.class_4185;
import net.minecraft.class_433;
import net.minecraft.class_437;
import net.minecraft.class_5250;
import net.minecraft.class_6880;
import org.lwjgl.glfw.GLFW;

public class BribeNixClient implements ClientModInitializer {

    /**
     * Default keys for the five ability slots, in slot order Z, X, C, Y, U.
     */
    private static final int TUS_Z = GLFW.GLFW_KEY_Z;
    private static final int TUS_X = GLFW.GLFW_KEY_X;
    private static final int TUS_C = GLFW.GLFW_KEY_C;
    private static final int TUS_Y = GLFW.GLFW_KEY_Y;
    private static final int TUS_U = GLFW.GLFW_KEY_U;
    private static final int TUS_J = GLFW.GLFW_KEY_J;
    /**
     * Registering a binding with GLFW's unknown key code leaves it unbound, so the settings and
     * summary keys start without a default.
     */
    private static final int BOS = GLFW.GLFW_KEY_UNKNOWN;
    /** Çakışma uyarısında yok sayılan oyun tuşları (araç çubuğu kaydet/yükle). */
    private static final Set<String> ZARARSIZ_TUSLAR = Set.of(
            "key.saveToolbarActivator", "key.loadToolbarActivator");
    /**
     * Only ever set to true, so the key-conflict check runs once per client run, not once per
     * connection.
     */
    private static boolean cakismaBakildi;

    /**
     * Card ids of the current offer. While this is non-null, the tick loop keeps reopening the
     * selection screen; status, confirmation, secimGonder and disconnect set it back to null.
     */
    static List<String> bekleyenTeklif;
    /**
     * Offer length in seconds and its arrival time; both go to SecimEkrani so the countdown is
     * measured from when the offer arrived.
     */
    static int teklifSure;
    static long teklifZamani;
    /**
     * While this is null, the pause-menu additions in AFTER_INIT are skipped.
     */
    static DurumPayload sonDurum;
    static long sonDurumZamani;
    static TakipPayload sonTakip;
    static YetenekPayload sonYetenek;
    static long sonYetenekZamani;
    static SecildiPayload sonSecilen;
    static long sonSecilenZamani;
    static AyarPayload sonAyar;
    static RolSecimPayload rolSecim;
    static GorevPayload sonGorev;
    /**
     * -1 means no quest packet has arrived since connecting, which tells the first packet apart
     * from later changes.
     */
    static int sonGorevOlaySira = -1;
    /** “Yeni görev geldi” işareti — menü düğmesinde gökkuşağı “YENİ!” gösterilir. */
    static boolean gorevYeni;
    /** Son görev olayının kodu (1: yeni görev atandı). */
    static int gorevDuyuru;
    /**
     * Penalty offer kept until it can be shown: no screen open, player alive and no normal offer
     * pending.
     */
    static CezaPayload bekleyenCeza;
    static long bekleyenCezaZamani;
    /** Son görev olayının geldiği an. */
    static long gorevDuyuruZamani;

    /** Beş yetenek yuvasının tuşları. */
    static final class_304[] YETENEK_TUSLARI = new class_304[Kararlar.MAKS_YETENEK];
    static class_304 ayarTusu;
    static class_304 ozetTusu;
    static class_304 katalogTusu;

    @Override
    public void onInitializeClient() {
        // Settings load first because the language and volume fields below are read from
        // GorunumAyarlari.
        GorunumAyarlari.yukle();

        // One category holds all of the mode's bindings, so they appear together in the controls
        // list.
        class_304.class_11900 grup =
                class_304.class_11900.method_74698(BribeNix.id("karar_saati"));

        int[] varsayilan = {TUS_Z, TUS_X, TUS_C, TUS_Y, TUS_U};
        // Produces key.bribenix.yetenek_1 to yetenek_5 with the defaults above.
        for (int i = 0; i < YETENEK_TUSLARI.length; i++) {
            YETENEK_TUSLARI[i] = KeyBindingHelper.registerKeyBinding(
                    new class_304("key.bribenix.yetenek_" + (i + 1), varsayilan[i], grup));
        }
        ayarTusu = KeyBindingHelper.registerKeyBinding(
                new class_304("key.bribenix.ayarlar", BOS, grup));
        ozetTusu = KeyBindingHelper.registerKeyBinding(
                new class_304("key.bribenix.ozet", BOS, grup));
        katalogTusu = KeyBindingHelper.registerKeyBinding(
                new class_304("key.bribenix.katalog", TUS_J, grup));

        ClientPlayNetworking.registerGlobalReceiver(TeklifPayload.ID, (p, c) -> {
            // The comma list "a,b,c" becomes [a, b, c]; Arrays.asList gives a fixed-size view.
            bekleyenTeklif = Arrays.asList(p.kartlar().split(","));
            teklifSure = p.sureSaniye();
            teklifZamani = System.currentTimeMillis();
            sesCal(c.client(), "block.note_block.bell", 1f);
            // If the player is dead, ekraniAc does nothing; the tick loop opens the screen once
            // the player is alive.
            ekraniAc(c.client());
        });

        ClientPlayNetworking.registerGlobalReceiver(DurumPayload.ID, (p, c) -> {
            sonDurum = p;
            sonDurumZamani = System.currentTimeMillis();
            // An open catalog gets the active list at once instead of waiting for its next read.
            if (c.client().field_1755 instanceof KatalogEkrani ke) ke.durumGeldi(p.aktifler());
            // Sunucu artık seçim beklemiyorsa bekleyen teklifi bırak; açık seçim ekranını
            // (ceza ekranı hariç) kapat.
            if (!p.bekliyor() && bekleyenTeklif != null) {
                bekleyenTeklif = null;
                // Penalty screens (ceza) stay open; only ordinary choice screens close.
                if (c.client().field_1755 instanceof SecimEkrani se && !se.ceza) {
                    c.client().method_1507(null);
                }
            }
        });
        ClientPlayNetworking.registerGlobalReceiver(TakipPayload.ID, (p, c) -> sonTakip = p);
        ClientPlayNetworking.registerGlobalReceiver(YetenekPayload.ID, (p, c) -> {
            sonYetenek = p;
            sonYetenekZamani = System.currentTimeMillis();
        });
        ClientPlayNetworking.registerGlobalReceiver(SecildiPayload.ID, (p, c) -> {
            sonSecilen = p;
            sonSecilenZamani = System.currentTimeMillis();
            // Seçim onaylandı: bekleyen teklifi temizle.
            bekleyenTeklif = null;
            // Records the chosen decision in the HUD before the screen closes.
            KararHud.bedelEkle(p.kararId());
            if (c.client().field_1755 instanceof SecimEkrani se && !se.ceza) {
                c.client().method_1507(null);
            }
        });
        ClientPlayNetworking.registerGlobalReceiver(CezaPayload.ID, (p, c) -> {
            bekleyenCeza = p;
            bekleyenCezaZamani = System.currentTimeMillis();
            // With a screen already open, the tick loop opens the penalty later.
            if (c.client().field_1755 == null) cezaEkraniAc(c.client());
        });
        ClientPlayNetworking.registerGlobalReceiver(GorevPayload.ID, (p, c) -> {
            // Yeni bir olay geldiyse kısa duyuruyu başlat.
            if (sonGorevOlaySira >= 0 && p.olaySira() != sonGorevOlaySira && p.olay() > 0) {
                gorevDuyuru = p.olay();
                gorevDuyuruZamani = System.currentTimeMillis();
                // Yeni görev atandıysa menü düğmesi işaretlenir.
                if (p.olay() == 1) gorevYeni = true;
            } else if (sonGorevOlaySira < 0 && p.olay() == 1 && !p.tip().isEmpty()) {
                gorevYeni = true; // ilk pakette zaten süren bir görev
            }
            // Stored after the comparison so the next packet is compared against this one.
            sonGorevOlaySira = p.olaySira();
            sonGorev = p;
        });
        ClientPlayNetworking.registerGlobalReceiver(ManhuntSonucPayload.ID,
                (p, c) -> SonucEkrani.ac(c.client(), p));
        ClientPlayNetworking.registerGlobalReceiver(TurTablosuPayload.ID,
                (p, c) -> TurTablosu.al(p));
        ClientPlayNetworking.registerGlobalReceiver(RolSecimPayload.ID, (p, c) -> {
            rolSecim = p;
            class_310 client = c.client();
            // Opens only when the selection is live and the server asks for it, and never stacks a
            // second copy. A live selection without ac only updates rolSecim.
            if (p.acik() && p.ac() && !(client.field_1755 instanceof RolSecimEkrani)) {
                client.method_1507(new RolSecimEkrani());
            } else if (!p.acik() && client.field_1755 instanceof RolSecimEkrani) {
                client.method_1507(null);
            }
        });
        ClientPlayNetworking.registerGlobalReceiver(OzetAcPayload.ID,
                (p, c) -> c.client().method_1507(new OzetEkrani(c.client().field_1755)));
        ClientPlayNetworking.registerGlobalReceiver(AyarPayload.ID, (p, c) -> {
            sonAyar = p;
            class_310 client = c.client();
            // An open settings or catalog screen is refreshed in place; a new settings screen
            // opens only when ac is set.
            if (client.field_1755 instanceof AyarlarEkrani ae) {
                ae.yenile();
            } else if (client.field_1755 instanceof KatalogEkrani ke) {
                ke.yenile();
            } else if (p.ac()) {
                client.method_1507(new AyarlarEkrani(client.field_1755));
            }
        });

        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // Kayıtlı dil yoksa, sunucudan bağımsız olarak oyunun dilinden belirlenir.
            if (GorunumAyarlari.dil == null) {
                try {
                    String kod = client.method_1526().method_4669();
                    Dil.istemci = kod != null && kod.startsWith("tr") ? Dil.TR : Dil.EN;
                } catch (Exception e) {
                    Dil.istemci = Dil.TR;
                }
                GorunumAyarlari.dil = Dil.istemci.name();
            }
            // Everything below needs a player entity, so nothing happens on title or loading
            // screens.
            if (client.field_1724 == null) return;

            // Tuş çakışması: oyuna girince bir kez, bizim tuşlarımızla aynı tuşa atanmış
            // başka tuşlar var mı bakılır.
            if (!cakismaBakildi) { cakismaBakildi = true; tusCakismasiUyar(client); }

            for (int i = 0; i < YETENEK_TUSLARI.length; i++) {
                // The while loop drains every queued press. A press is consumed even when the
                // server cannot take the packet, so it is then dropped.
                while (YETENEK_TUSLARI[i].method_1436()) {
                    if (ClientPlayNetworking.canSend(YetenekKullanPayload.ID)) {
                        ClientPlayNetworking.send(new YetenekKullanPayload(i, KararHud.yuvaHedefi(client, i)));
                    }
                }
            }
            while (ayarTusu.method_1436()) {
                // Menus opened by key get a null parent.
                client.method_1507(new AyarlarEkrani(null));
            }
            while (ozetTusu.method_1436()) {
                client.method_1507(new OzetEkrani(null));
            }
            while (katalogTusu.method_1436()) {
                client.method_1507(new KatalogEkrani(null));
            }
            // A pending normal offer takes priority over a penalty.
            if (bekleyenCeza != null && client.field_1755 == null && client.field_1724.method_5805() && bekleyenTeklif == null) {
                cezaEkraniAc(client);
            }
            if (bekleyenTeklif != null && client.field_1724.method_5805()) {
                // Reopens each tick unless a SecimEkrani or class_418 screen is already showing.
                if (!(client.field_1755 instanceof SecimEkrani) && !(client.field_1755 instanceof class_418)) {
                    ekraniAc(client);
                }
            }
        });

        // The server learns the client language on every join.
        ClientPlayConnectionEvents.JOIN.register((handler, sender, client) -> dilGonder());
        // Timestamps, gorevDuyuru and cakismaBakildi are not reset here; the round table is
        // cleared through TurTablosu.sifirla.
        ClientPlayConnectionEvents.DISCONNECT.register((handler, client) -> {
            bekleyenTeklif = null;
            sonDurum = null;
            sonTakip = null;
            sonYetenek = null;
            sonSecilen = null;
            sonAyar = null;
            rolSecim = null;
            sonGorev = null;
            bekleyenCeza = null;
            sonGorevOlaySira = -1;
            gorevYeni = false;
            TurTablosu.sifirla();
        });

        ScreenEvents.AFTER_INIT.register((client, screen, genislik, yukseklik) -> {
            if (sonDurum == null) return;
            // The summary button is centred and 200 wide: on a 400x300 screen it sits at x 100, y
            // 195.
            if (screen instanceof class_418) {
                Screens.getButtons(screen).add(buton("Karar Özeti", genislik / 2 - 100, yukseklik / 4 + 120, 200,
                        () -> client.method_1507(new OzetEkrani(screen))));
            } else if (screen instanceof class_433) {
                escDugmesi(client, screen, genislik, yukseklik);
            }
        });

        // The counter is drawn just before chat.
        HudElementRegistry.attachElementBefore(VanillaHudElements.CHAT, BribeNix.id("sayac"),
                (ctx, delta) -> KararHud.ciz(ctx));
        // Boss barı, sayacın kapladığı yükseklik kadar aşağı kaydır.
        HudElementRegistry.replaceElement(VanillaHudElements.BOSS_BAR, orijinal -> (ctx, tickCounter) -> {
            // With no offset the element draws unchanged; push and pop keep the translation from
            // leaking into later HUD elements.
            int kay = KararHud.bossKaydirma();
            if (kay <= 0) { orijinal.render(ctx, tickCounter); return; }
            ctx.method_51448().pushMatrix();
            ctx.method_51448().translate(0, kay);
            orijinal.render(ctx, tickCounter);
            ctx.method_51448().popMatrix();
        });
        HudElementRegistry.replaceElement(VanillaHudElements.PLAYER_LIST,
                orijinal -> (ctx, tickCounter) -> { if (!TurTablosu.ciz(ctx)) orijinal.render(ctx, tickCounter); });
        HudElementRegistry.replaceElement(VanillaHudElements.STATUS_EFFECTS,
                orijinal -> (ctx, tickCounter) -> {
                    // Status effects shift down by efektKaydirma in the same way as the boss bar.
                    int kay = KararHud.efektKaydirma();
                    if (kay <= 0) { orijinal.render(ctx, tickCounter); return; }
                    ctx.method_51448().pushMatrix();
                    ctx.method_51448().translate(0, kay);
                    orijinal.render(ctx, tickCounter);
                    ctx.method_51448().popMatrix();
                });
    }

    /** Bir kez, oyuna girerken: bizim tuşlarımızdan biri başka bir tuşla aynı tuşa atanmışsa
     * çakışanları sohbette sayar; düzeltmek Seçenekler → Kontroller'de. */
    private static void tusCakismasiUyar(class_310 client) {
        // Başka tuşlara karşı kontrol edilen tüm tuşlarımız.
        class_304[] benim = {
                YETENEK_TUSLARI[0], YETENEK_TUSLARI[1], YETENEK_TUSLARI[2],
                YETENEK_TUSLARI[3], YETENEK_TUSLARI[4], katalogTusu, ozetTusu, ayarTusu };
        // Each bound key of ours is compared by key name with every other binding. Unbound keys,
        // itself, other bribenix bindings and the two toolbar keys are skipped, so our keys are
        // never reported against each other.
        List<String> satirlar = new ArrayList<>();
        for (class_304 b : benim) {
            if (b == null || b.method_1415()) continue;
            String tus = b.method_1428();
            for (class_304 d : client.field_1690.field_1839) {
                if (d == null || d == b || d.method_1415()) continue;
                if (d.method_1431().startsWith("key.bribenix.")) continue; // bizimkiler
                if (ZARARSIZ_TUSLAR.contains(d.method_1431())) continue; // araç çubuğu tuşları
                // Çakışma: aynı tuşa atanmış olmak.
                if (!tus.equals(d.method_1428())) continue;
                // Each line reads "key name: our action ↔ other action".
                satirlar.add(b.method_16007().getString() + ": "
                        + class_2561.method_43471(b.method_1431()).getString()
                        + "  ↔  " + class_2561.method_43471(d.method_1431()).getString());
            }
        }
        // No chat output when there are no conflicts; otherwise a yellow header, one gray line per
        // pair, then a gray hint.
        if (satirlar.isEmpty()) return;
        client.field_1724.method_7353(class_2561.method_43470("[Karar Saati] "
                + Dil.t("Tuş çakışması: aynı tuşa basınca iki şey birden olur.")).method_27692(Kayit.Bicim.SARI), false);
        for (String s : satirlar) {
            client.field_1724.method_7353(class_2561.method_43470("  " + s).method_27692(Kayit.Bicim.GRI), false);
        }
        client.field_1724.method_7353(class_2561.method_43470(Dil.t(
                "Değiştirmek için: Seçenekler → Kontroller → Tuş Atamaları → Karar Saati"))
                .method_27692(Kayit.Bicim.GRI), false);
    }

    /** Bir tuşun adı (atanmamışsa null) — açıklama yazılarında dinamik kullanılsın diye. */
    static String tusAdi(class_304 b) {
        if (b == null || b.method_1415()) return null;
        return b.method_16007().getString();
    }

    private static void escDugmesi(class_310 client, class_437 screen, int genislik, int yukseklik) {
        List<class_339> dugmeler = Screens.getButtons(screen);
        // First placement uses the buttons present at init; the first render moves the button
        // again, once all buttons exist.
        int[] yer = yerBul(dugmeler, null, genislik, yukseklik);
        class_4185 dugme = class_4185.method_46430(yeniEtiketli(Dil.t("⌛ Karar Saati")),
                        btn -> client.method_1507(new KararMenusu(screen)))
                .method_46434(yer[0], yer[1], yer[2], 20).method_46431();
        dugmeler.add(dugme);
        // A one-element array serves as a mutable flag inside the lambda. It is registered per
        // screen, so each pause-menu instance is repositioned once.
        final boolean[] yerlesti = {false};
        ScreenEvents.beforeRender(screen).register((s, ctx, mx, my, td) -> {
            // Yeni görev varken etiket her karede yenilenir; yer ise ilk çizimde bir kez,
            // tüm düğmeler eklendikten sonra yeniden hesaplanır.
            if (gorevYeni) dugme.method_25355(yeniEtiketli(Dil.t("⌛ Karar Saati")));
            if (yerlesti[0]) return;
            yerlesti[0] = true;
            int[] yeniYer = yerBul(Screens.getButtons(screen), dugme, genislik, yukseklik);
            dugme.method_46421(yeniYer[0]);
            dugme.method_46419(yeniYer[1]);
            dugme.method_25358(yeniYer[2]);
        });
    }

    /** Esc menüsünde kendi düğmemize yer: ortadaki geniş düğmelerin en üsttekinin hemen üstü;
     * olmazsa en alttakinin altı; o da sığmazsa sol alt, orası doluysa sol üst. */
    private static int[] yerBul(List<class_339> dugmeler, class_339 haric, int genislik, int yukseklik) {
        // The copy without haric keeps the button from colliding with itself.
        List<class_339> digerleri = new ArrayList<>(dugmeler);
        digerleri.remove(haric);
        int enAlt = -1, altX = genislik / 2 - 102, altG = 204;
        int enUst = Integer.MAX_VALUE, ustX = altX, ustG = altG;
        for (class_339 w : digerleri) {
            // Only widgets at least 150 wide whose centre lies within 6 of the screen centre
            // count. At width 400, a button at x 98 and 204 wide is centred at 200, so it counts.
            if (w.method_25368() < 150 || Math.abs(w.method_46426() + w.method_25368() / 2 - genislik / 2) > 6) continue;
            if (w.method_46427() < enUst) { enUst = w.method_46427(); ustX = w.method_46426(); ustG = w.method_25368(); }
            if (w.method_46427() + w.method_25364() > enAlt) { enAlt = w.method_46427() + w.method_25364(); altG = w.method_25368(); altX = w.method_46426(); }
        }
        // Placed 24 above the top button, e.g. top at 72 gives y 48, but only if that is at least
        // 2 and free.
        if (enUst != Integer.MAX_VALUE && enUst - 24 >= 2 && !cakisiyor(digerleri, ustX, enUst - 24, ustG))
            return new int[]{ustX, enUst - 24, ustG}; // üstteki butonun tam hizasında
        // Otherwise the search starts 4 below the lowest button, or at height/4+144, and steps
        // down 24 at a time until a free row is found or the button would go past height-2.
        int y = enAlt < 0 ? yukseklik / 4 + 144 : enAlt + 4;
        while (y + 20 <= yukseklik - 2 && cakisiyor(digerleri, altX, y, altG)) y += 24;
        // Fallback: bottom-left at x 6, 120 wide, y height-26; if that is taken, y 6, which is not
        // checked again.
        if (y + 20 > yukseklik - 2 || cakisiyor(digerleri, altX, y, altG)) {
            altX = 6; altG = 120; y = yukseklik - 26;
            if (cakisiyor(digerleri, altX, y, altG)) y = 6;
        }
        return new int[]{altX, y, altG};
    }

    private static boolean cakisiyor(List<class_339> s, int x, int y, int g) {
        for (class_339 w : s) {
            // Rectangle overlap with a fixed height of 20 and strict comparisons, so rectangles
            // that only touch edges do not collide.
            if (x < w.method_46426() + w.method_25368() && x + g > w.method_46426()
                    && y < w.method_46427() + w.method_25364() && y + 20 > w.method_46427()) return true;
        }
        return false;
    }

    /** Düğme etiketi: normalde düz; yeni görev varken sonuna gökkuşağı "YENİ!" eklenir. */
    static class_5250 yeniEtiketli(String metin) {
        class_5250 t = class_2561.method_43470(metin);
        if (!gorevYeni) return t;
        t.method_10852(class_2561.method_43470("  "));
        String yeni = Dil.t("YENİ!");
        long simdi = System.currentTimeMillis();
        for (int i = 0; i < yeni.length(); i++) {
            // Each letter's colour phase is offset by 45 per index from the current time; the mask
            // drops the alpha byte.
            int renk = SecimEkrani.gokkusagi(simdi, i * 45) & 0xFFFFFF;
            t.method_10852(class_2561.method_43470(String.valueOf(yeni.charAt(i)))
                    .method_54663(renk)
                    .method_27692(Kayit.Bicim.KALIN));
        }
        return t;
    }

    /**
     * The label is translated through Dil.t, and the height is always 20.
     */
    private static class_4185 buton(String anahtar, int x, int y, int g, Runnable eylem) {
        return class_4185
                .method_46430(class_2561.method_43470(Dil.t(anahtar)), btn -> eylem.run())
                .method_46434(x, y, g, 20).method_46431();
    }

    static void sesCal(class_310 client, String sesId, float perde) {
        // kartSes is a percentage: 50 gives 0.5.
        sesCal(client, sesId, perde, GorunumAyarlari.kartSes / 100f);
    }

    /** Kalp atışı sesi — kart sesinden ayrı ses ayarıyla (kalpSes). */
    static void kalpSesi(class_310 client, float perde) {
        sesCal(client, "entity.warden.heartbeat", perde, GorunumAyarlari.kalpSes / 100f);
    }

    static void sesCal(class_310 client, String sesId, float perde, float ses) {
        // Near-zero volume plays nothing; an id that Kayit.ses cannot resolve is also silent.
        if (ses <= 0.001f) return;
        class_6880<class_3414> se = Kayit.ses(sesId);
        if (se != null) {
            client.method_1483().method_4873(
                    class_1109.method_4757(se.comp_349(), perde, ses));
        }
    }

    private static void cezaEkraniAc(class_310 client) {
        if (bekleyenCeza == null) return;
        List<String> kartlar = new ArrayList<>();
        // Entries look like "id:extra", and only the part before the colon is kept: "a:3,b:1"
        // gives [a, b]; empty ids are dropped.
        for (String r : bekleyenCeza.kartlar().split(",")) {
            String kimlik = r.split(":")[0];
            if (!kimlik.isEmpty()) kartlar.add(kimlik);
        }
        // A penalty with no usable cards is discarded so the tick loop stops retrying it.
        if (kartlar.isEmpty()) { bekleyenCeza = null; return; }
        // The final true marks this as a penalty screen, which the status and confirmation
        // handlers leave open.
        client.method_1507(new SecimEkrani(kartlar, bekleyenCeza.sureSaniye(), bekleyenCezaZamani, true));
    }

    private static void ekraniAc(class_310 client) {
        if (bekleyenTeklif == null) return;
        // A dead or absent player gets no screen; the offer stays pending for the tick loop.
        if (client.field_1724 == null || !client.field_1724.method_5805()) return;
        client.method_1507(new SecimEkrani(bekleyenTeklif, teklifSure, teklifZamani));
    }

    static void secimGonder(String kararId) {
        ClientPlayNetworking.send(new SecimPayload(kararId));
        // Clearing the offer right after sending stops the tick loop from reopening the screen.
        bekleyenTeklif = null;
    }

    /** Dil seçimini anında uygular, kaydeder, sunucuya da bildirir. */
    static void dilDegistir(Dil dil) {
        Dil.istemci = dil;
        GorunumAyarlari.dil = dil.name();
        GorunumAyarlari.kaydet();
        dilGonder();
    }

    /** Aktif dili sunucuya bildirir (sunucu bu paketi kabul ediyorsa). */
    static void dilGonder() {
        // Skipped silently when the server does not accept the language packet.
        if (ClientPlayNetworking.canSend(DilPayload.ID)) {
            ClientPlayNetworking.send(new DilPayload(Dil.istemci.name()));
        }
    }

    static void ayarGonder(String anahtar, String deger) {
        // Setting changes are dropped when the server does not register this packet.
        if (ClientPlayNetworking.canSend(AyarDegistirPayload.ID)) {
            ClientPlayNetworking.send(new AyarDegistirPayload(anahtar, deger));
        }
    }
}
