/*
 * Shows a timed pick screen of up to three cards that flip face-up one after another, then lets
 * the player choose one by button or by number key; in penalty mode it instead picks a card to
 * give up. The constructor records the open time, and every later animation is measured against
 * that timestamp using the wall clock. Rendering runs each frame: a shared shake transform wraps
 * everything, each card gets its own flip transform, and a face-up card may get a hover transform
 * on top, all popped in reverse order. Revealing a card unlocks its button. A normal choice is
 * sent to the server and closes the screen at once, while a penalty choice plays a roughly 1.3 s
 * shatter animation and closes from inside rendering once that time has passed.
 */
package net.bribenix.client;

import java.util.ArrayList;
import java.util.List;

import net.bribenix.Dil;
import net.bribenix.ag.DurumPayload;
import net.bribenix.karar.EfektAdlari;
import net.bribenix.karar.Karar;
import net.bribenix.karar.Kararlar;
import net.bribenix.karar.Kayit;
import net.bribenix.karar.Nadirlik;
import net.bribenix.karar.Rol;
import net.bribenix.karar.Yetenek;
import net.minecraft.class_11908;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_5481;
import org.lwjgl.glfw.GLFW;

public class SecimEkrani extends class_437 {

    /**
     * Packed ARGB colours for the description lines: green for bonuses, red for curses and
     * minuses, cyan for the ability heading and a paler cyan for its detail lines.
     */
    private static final int ARTI_RENK = 0xFF6BE36B;
    private static final int EKSI_RENK = 0xFFFF6B6B;
    private static final int YETENEK_RENK = 0xFF5FE3FF;
    private static final int YETENEK_SOLUK = 0xFFA8E9F5;
    /**
     * Index i of both arrays is the key for card i, so only the first three cards can be chosen
     * from the keyboard.
     */
    private static final int[] TUSLAR = {GLFW.GLFW_KEY_1, GLFW.GLFW_KEY_2, GLFW.GLFW_KEY_3};
    private static final int[] NUMPAD = {GLFW.GLFW_KEY_KP_1, GLFW.GLFW_KEY_KP_2, GLFW.GLFW_KEY_KP_3};

    private final List<String> idler;
    private final List<Karar> kartlar = new ArrayList<>();
    private final int sureSaniye;
    private final long baslangic;
    /**
     * Last countdown second that played a warning tick; -1 means none yet, so each of the final
     * seconds sounds only once.
     */
    private int sonCalanSaniye = -1;

    /**
     * Timing in milliseconds. Card i starts flipping ILK_GECIKME + i*ARALIK after opening and
     * takes DONME to flip; PARILTI is how long the reveal burst lasts.
     */
    private static final long ILK_GECIKME = 250;
    private static final long ARALIK = 300;
    private static final long DONME = 380;
    private static final long PARILTI = 700;
    /**
     * Not final because the space-bar shortcut moves it into the past to force every card face-up.
     */
    private long acilis;
    /**
     * Fixed at construction: true only outside penalty mode, when the client's last task
     * announcement was type 2 and came less than 5000 ms before this screen opened.
     */
    private final boolean odul;
    /** Ceza modu: kartlardan birini terk et. */
    final boolean ceza;
    /**
     * acildi[i] becomes true once card i is face-up and never goes back; acilmaAni[i] holds that
     * moment for the reveal burst.
     */
    private boolean[] acildi;
    private long[] acilmaAni;
    /** Kart başına hover yumuşatma değeri (0-1): imleç üstündeyken yükselir. */
    private float[] uzerinde;
    /** Hover animasyonu için önceki karenin zamanı. */
    private long sonKare;

    /** Mitik kart açılınca kısa süreli ekran sarsıntısı bitiş anı. */
    private long sarsintiBitis;

    /**
     * Buttons in card order, so index i in this list matches index i in idler.
     */
    private final List<class_4185> dugmeler = new ArrayList<>();

    /**
     * Index of the card being shattered in penalty mode, -1 while none. Once it is set, further
     * choices are ignored and hover is switched off.
     */
    private int kirilan = -1;
    private long kirilmaAni;
    private static final long KIRILMA_SALLANMA = 380;
    /**
     * Total break time of 1300 ms: 380 ms of shaking, then 920 ms of falling shards, after which
     * rendering closes the screen.
     */
    private static final long KIRILMA_SURE = KIRILMA_SALLANMA + 920;

    /** Kart boyutları ekran boyutuna göre. */
    private int kartGen, kartYuk, kartY;
    /**
     * Left edge of each card, filled in by the layout method; the render, hover and timer code
     * read it.
     */
    private int[] kartX;

    /**
     * Convenience constructor for the normal choice screen, with penalty mode off.
     */
    public SecimEkrani(List<String> idler, int sureSaniye, long baslangic) {
        this(idler, sureSaniye, baslangic, false);
    }

    public SecimEkrani(List<String> idler, int sureSaniye, long baslangic, boolean ceza) {
        super(class_2561.method_43470(Dil.t(ceza ? "Görev Cezası" : "Karar Zamanı")));
        this.ceza = ceza;
        this.idler = idler;
        // Looks up each id once. The drawing code falls back to a plain look wherever an entry is
        // null.
        for (String id : idler) kartlar.add(Kararlar.bul(id));
        this.sureSaniye = sureSaniye;
        this.baslangic = baslangic;
        this.acilis = System.currentTimeMillis();
        this.odul = !ceza && BribeNixClient.gorevDuyuru == 2
                && acilis - BribeNixClient.gorevDuyuruZamani < 5000;
        // The per-card state arrays are sized from the id list, so they stay in step with kartlar
        // and the buttons.
        this.acildi = new boolean[idler.size()];
        this.acilmaAni = new long[idler.size()];
    }

    @Override
    protected void method_25426() {
        // Lays out the cards from the current width and height. Example: width 480, height 300 and
        // three cards give kartGen = min(165, (480-24-20)/3) = 145, kartYuk = min(210, 204) = 204,
        // kartY = max(76, 72) = 76, total width 455, so the first card starts at x0 = 12.
        int adet = idler.size();
        int bosluk = 10;
        kartGen = Math.min(adet == 3 ? 165 : 200, (field_22789 - 24 - bosluk * (adet - 1)) / adet);
        kartYuk = Math.min(210, field_22790 - 96);
        kartY = Math.max(76, (field_22790 - kartYuk) / 2 + 24);

        int toplamGen = kartGen * adet + bosluk * (adet - 1);
        int x0 = (field_22789 - toplamGen) / 2;

        kartX = new int[adet];
        // Layout can run again on a resize, so the old buttons are dropped first to keep list
        // indices matched to cards.
        dugmeler.clear();
        for (int i = 0; i < adet; i++) {
            kartX[i] = x0 + i * (kartGen + bosluk);
            String id = idler.get(i);
            // Each button captures its own id, so a click always selects the card it sits on,
            // whatever order the cards are in.
            class_4185 b = class_4185.method_46430(
                            class_2561.method_43470(Dil.t(ceza ? "Bırak" : "Seç") + "  [" + (i + 1) + "]"),
                            btn -> sec(id))
                    .method_46434(kartX[i] + 8, kartY + kartYuk - 28, kartGen - 16, 20)
                    .method_46431();
            // The button copies the card's current revealed state, so a re-layout after flipping
            // does not lock cards that are already face-up.
            b.field_22763 = acildi[i];
            dugmeler.add(b);
            method_37063(b);
        }
    }

    private void sec(String id) {
        if (ceza) {
            // Stops a second click or key press from sending another penalty choice while the
            // first card is already breaking.
            if (kirilan >= 0) return; // kart zaten kırılıyor (çift tıklama / çift tuş)
            BribeNixClient.ayarGonder("cezasec", id);
            BribeNixClient.bekleyenCeza = null;
            // Seçilen kart kırılma animasyonuna girer; ekran animasyon bitince kapanır.
            kirilan = idler.indexOf(id);
            kirilmaAni = System.currentTimeMillis();
            // Disables every button so no other card can be dropped during the animation.
            for (class_4185 b : dugmeler) b.field_22763 = false; // artık seçilemez
            BribeNixClient.sesCal(class_310.method_1551(), "block.glass.hit", 0.6f);
            return;
        }
        // A normal choice is sent and closes at once, with no animation.
        BribeNixClient.secimGonder(id);
        method_25419();
    }

    /** Kalan saniye (sonsuz süre için negatif döner). */
    private float kalanSure() {
        // A duration of zero or less means no time limit; the -1 result tells the timer code to
        // draw nothing.
        if (sureSaniye <= 0) return -1f;
        float gecen = (System.currentTimeMillis() - baslangic) / 1000f;
        // Example: a 10 s limit with 3.5 s elapsed returns 6.5. The result is clamped at 0 so the
        // bar never runs backwards.
        return Math.max(0f, sureSaniye - gecen);
    }

    @Override
    public void method_25420(class_332 g, int fx, int fy, float delta) {
        super.method_25420(g, fx, fy, delta);

        // The title is drawn under a 2x scale, so its coordinates are halved: width/4 is the
        // screen centre, and (kartY-70)/2 puts it 70 px above the cards.
        g.method_51448().pushMatrix();
        g.method_51448().scale(2f, 2f);
        // In penalty mode the title alternates between two reds every 300 ms; otherwise it is a
        // steady gold.
        int renk = ceza
                ? (System.currentTimeMillis() / 300 % 2 == 0 ? 0xFFFF4040 : 0xFFFF8080)
                : 0xFFFFD34D;
        String baslik = ceza ? "✖ " + Dil.t("GÖREV BAŞARISIZ!")
                : odul ? Dil.t("GÖREV ÖDÜLÜ!") : Dil.t("KARAR ZAMANI!");
        g.method_27534(field_22793, class_2561.method_43470(baslik).method_27692(Kayit.Bicim.KALIN),
                field_22789 / 4, (kartY - 70) / 2, renk);
        g.method_51448().popMatrix();
        g.method_27534(field_22793,
                class_2561.method_43470(ceza
                        ? Dil.t("Cezan: bu pasif kartlarından birini kaybedeceksin. Hangisini bırakıyorsun?")
                        : odul ? Dil.t("Görevi tamamladın! Pasif kartlardan birini seç.")
                        : Dil.t("Birini seç. Lanetler süt ya da balla silinmez: 2 kat süreyle geri gelir!")),
                field_22789 / 2, kartY - 42, 0xFFBFBFBF);

        // Süre sayacı (süre sınırsız değilse)
        zamanlayiciCiz(g);
        // Mitik kartın sarsıntısı: tüm sahne kısa süre titrer.
        long simdi = System.currentTimeMillis();
        // Shake strength falls off linearly: (time left / 450) * 4, so a mythic reveal starts at 4
        // px and reaches 0 after 450 ms. The offset is random on both axes every frame.
        boolean sarsiyor = simdi < sarsintiBitis;
        if (sarsiyor) {
            float genlik = (sarsintiBitis - simdi) / 450f * 4f;
            g.method_51448().pushMatrix();
            g.method_51448().translate((float) (Math.random() * 2 - 1) * genlik,
                    (float) (Math.random() * 2 - 1) * genlik);
        }

        // Checked before any card is drawn, so the frame after the break ends closes the screen
        // instead of drawing another frame.
        if (kirilan >= 0 && simdi - kirilmaAni > KIRILMA_SURE) {
            method_25419(); // kırılma bitti: ekranı kapat
            return;
        }
        for (int i = 0; i < idler.size(); i++) {
            // The breaking card skips the flip and hover logic entirely and is drawn only by the
            // shatter routine.
            if (i == kirilan) {
                kirilmaCiz(g, kartlar.get(i), idler.get(i), kartX[i], simdi - kirilmaAni);
                continue;
            }
            // Crossing the halfway point of the flip counts as the reveal, so sounds, the button
            // unlock and the burst fire at the moment the front face appears.
            float k = donmeOrani(i, simdi);
            if (k >= 0.5f && !acildi[i]) kartAcildi(i, simdi);
            int kx = kartX[i] + kartGen / 2;
            // Ters çevirme: kart önce yatayda sıkışır (kenar gibi), sonra ön yüzle genişler.
            float yatay = (float) Math.abs(Math.cos(k * Math.PI));
            boolean donuyor = k > 0 && k < 1;
            if (donuyor) {
                // Dönmenin ortasında küçük bir büyüme.
                float pop = 1 + 0.06f * (float) Math.sin(k * Math.PI);
                int ky = kartY + kartYuk / 2;
                g.method_51448().pushMatrix();
                g.method_51448().translate(kx, ky);
                // The horizontal scale is floored at 0.02 so the card never collapses to zero
                // width.
                g.method_51448().scale(Math.max(0.02f, yatay) * pop, pop);
                g.method_51448().translate(-kx, -ky);
            }
            if (k < 0.5f) {
                arkaYuzCiz(g, kartlar.get(i), kartX[i], simdi);
            } else {
                // Hover / vurgu: fare kartın üstündeyken parıltı + eğim + büyüme.
                boolean one = !donuyor && oneCikar(g, i, kartlar.get(i), fx, fy, simdi);
                // Passing -1 as the mouse x during the flip keeps the card's hover fill and
                // outline off until the flip ends.
                kartCiz(g, kartlar.get(i), idler.get(i), kartX[i], donuyor ? -1 : fx, fy);
                if (one) g.method_51448().popMatrix();
            }
            // Pops the flip transform after any hover transform, keeping the push/pop nesting
            // balanced.
            if (donuyor) g.method_51448().popMatrix();

            if (acildi[i]) {
                parlamaCiz(g, kartlar.get(i), kartX[i], simdi - acilmaAni[i]);
            }
        }
        if (sarsiyor) g.method_51448().popMatrix(); // sarsıntı alttaki yazıya uygulanmasın

        // Cards open in index order, so a face-up last card means all of them are open and the
        // space-bar hint can go.
        if (!acildi[acildi.length - 1]) {
            g.method_27534(field_22793, class_2561.method_43470(Dil.t("[Boşluk] kartları hemen aç")),
                    field_22789 / 2, Math.min(field_22790 - 12, kartY + kartYuk + 6), 0xFF8A8A8A);
        }
    }

    /**
     * Kart hover vurgusu: fare üstündeyken yumuşakça yükselir (smoothstep), hafif büyür,
     * çerçevenin etrafına nadirlik renginde bir parıltı yayar. Herhangi bir kart kırılırken
     * vurgu söner. true dönerse matris açık kalır; çağıran kapatır.
     */
    private boolean oneCikar(class_332 g, int i, Karar k, int fx, int fy, long simdi) {
        // Kart başına hover değeri + kare süresi (kare hızından bağımsız geçiş).
        if (uzerinde == null || uzerinde.length != idler.size()) {
            // The hover array is created lazily and recreated if the card count no longer matches.
            uzerinde = new float[idler.size()];
        }
        // The frame time is capped at 0.1 s, so after a pause or the first frame the glow moves by
        // at most one step instead of jumping.
        float dt = sonKare == 0 ? 0f : Math.min(0.1f, (simdi - sonKare) / 1000f);
        // Only the last card's call stores the frame time, so every card in the same frame sees
        // the same dt.
        if (i == idler.size() - 1) sonKare = simdi; // kare başına bir kez
        int kx = kartX[i];
        // Hover is ignored while any card is breaking, so every glow fades out.
        boolean ustte = fx >= kx && fx < kx + kartGen && fy >= kartY && fy < kartY + kartYuk
                && kirilan < 0;
        // Rises at 7 per second and falls at 6, clamped to 0..1: full glow after about 0.14 s over
        // the card, gone about 0.17 s after leaving it.
        uzerinde[i] = Math.max(0f, Math.min(1f, uzerinde[i] + (ustte ? dt * 7f : -dt * 6f)));
        float t = uzerinde[i];
        // Below 0.01 nothing is drawn and no transform is pushed, so the caller must only pop when
        // this returns true.
        if (t < 0.01f) return false;
        // Example: t = 0.25 gives e ≈ 0.156, t = 0.5 gives 0.5, t = 1 gives 1.
        float e = t * t * (3f - 2f * t); // smoothstep – yumuşak geçiş

        Nadirlik nadir = k == null ? Nadirlik.SIRADAN : k.nadirlik;
        // The colour is reduced to 24 bits here so each halo ring can put its own alpha on top.
        int neon = ceza ? 0xFF4040 : (nadir == Nadirlik.MITIK ? gokkusagi(simdi, 0) : nadir.renk) & 0xFFFFFF;
        float cx = kx + kartGen / 2f, cy = kartY + kartYuk / 2f;

        // Yumuşak yere düşen gölge.
        int golgeAlfa = Math.round(90 * e);
        g.method_25294(kx + 6, kartY + kartYuk + 2, kx + kartGen - 6, kartY + kartYuk + 5, (golgeAlfa << 24));

        // Halo: nabızla parlayan birkaç kontur.
        float nabiz = 0.85f + 0.15f * (float) Math.sin(simdi / 260.0);
        for (int r = 1; r <= 7; r++) {
            // Ring alpha falls with distance: at full hover and pulse, ring 1 gets 83 and ring 7
            // gets 11. Any ring that works out to 0 or less is skipped.
            int a = Math.round((95 - r * 12) * e * nabiz);
            if (a <= 0) continue;
            cerceve(g, kx - r * 2 - 2, kartY - r * 2 - 6, kartGen + r * 4 + 4, kartYuk + r * 4 + 4,
                    (a << 24) | neon);
        }
        // Eğim + büyüme: kart merkezinden ölçeklenir, fareye doğru hafifçe eğilir.
        float fareOran = Math.max(-1f, Math.min(1f, (fx - cx) / (kartGen / 2f)));
        float egim = fareOran * 0.035f * e;
        g.method_51448().pushMatrix();
        // Lifts the card by up to 5 px and scales it by up to 6% around its centre. The transform
        // stays pushed when this method returns.
        g.method_51448().translate(cx, cy - 5f * e);
        g.method_51448().rotate(egim);
        g.method_51448().scale(1f + 0.06f * e, 1f + 0.06f * e);
        g.method_51448().translate(-cx, -cy);
        return true;
    }

    /** k < 0.5: kapalı arka yüz; k ≥ 0.5: açık ön yüz. */
    private float donmeOrani(int i, long simdi) {
        // Example: card 1 starts flipping 250 + 300 = 550 ms after opening, reaches 0.5 at 740 ms
        // and finishes at 930 ms. The value is clamped to 0..1.
        return Math.max(0f, Math.min(1f, (simdi - (acilis + ILK_GECIKME + i * ARALIK)) / (float) DONME));
    }

    private void kartAcildi(int i, long simdi) {
        acildi[i] = true;
        acilmaAni[i] = simdi;
        // The bounds check allows for the buttons not having been built yet.
        if (i < dugmeler.size()) dugmeler.get(i).field_22763 = true;
        class_310 mc = class_310.method_1551();
        // Page-turn pitch rises with the index (0.9, 1.02, 1.14), so each card in the row sounds a
        // little higher.
        BribeNixClient.sesCal(mc, "item.book.page_turn", 0.9f + i * 0.12f);
        Karar k = kartlar.get(i);
        // A null card gets only the page-turn sound and no rarity effect.
        if (k == null) return;
        switch (k.nadirlik) {
            case DESTANSI -> BribeNixClient.sesCal(mc, "block.amethyst_block.chime", 1.0f);
            case EFSANEVI -> BribeNixClient.sesCal(mc, "entity.player.levelup", 1.3f);
            case MITIK -> {
                BribeNixClient.sesCal(mc, "ui.toast.challenge_complete", 1.0f);
                // Only a mythic reveal starts the screen shake; a later mythic reveal restarts the
                // 450 ms window.
                sarsintiBitis = simdi + 450; // kartın titreyerek açılması
            }
            default -> { /* ek ses yok */ }
        }
    }

    private void arkaYuzCiz(class_332 g, Karar k, int kx, long simdi) {
        Nadirlik nadir = k == null ? Nadirlik.SIRADAN : k.nadirlik;
        int altin = 0xFFD9A93F;
        // Nadirlik kenarı: destansı+ kartta dış çerçeveli, nabız atan ışıklı kenar.
        int kenar = altin;
        // The ordinal comparison relies on Nadirlik listing rarities from lowest to highest, so
        // epic and everything above it get a glowing edge.
        if (nadir.ordinal() >= Nadirlik.DESTANSI.ordinal()) {
            int renk = nadir == Nadirlik.MITIK ? gokkusagi(simdi, 0) : (0xFF000000 | nadir.renk);
            // The sine maps to 0..1, so the edge swings between plain gold and the rarity colour
            // roughly every 0.57 s.
            int neon = karistir(altin, renk, (Math.sin(simdi / 90.0) + 1) / 2);
            kenar = neon;
            cerceve(g, kx - 2, kartY - 2, kartGen + 4, kartYuk + 4, 0x70000000 | (neon & 0xFFFFFF));
        }
        g.method_25294(kx, kartY, kx + kartGen, kartY + kartYuk, 0xF01A1030);
        // Faint horizontal stripes every 12 px across the back, keeping an 8 px margin at the top
        // and bottom.
        for (int y = 8; y < kartYuk - 8; y += 12) {
            g.method_25294(kx + 6, kartY + y, kx + kartGen - 6, kartY + y + 1, 0x2AFFD34D);
        }
        arkaIsik(g, nadir, kx, simdi);
        cerceve(g, kx, kartY, kartGen, kartYuk, kenar);
        cerceve(g, kx + 4, kartY + 4, kartGen - 8, kartYuk - 8, 0x80000000 | (altin & 0xFFFFFF));
        int cx = kx + kartGen / 2, cy = kartY + kartYuk / 2;
        g.method_25294(cx - 22, cy - 26, cx + 22, cy + 22, 0xC0100820);
        cerceve(g, cx - 22, cy - 26, 44, 48, altin);
        // “?” işareti: destansıdan itibaren nadirlik rengiyle dalgalanır.
        int isaretRenk = switch (nadir) {
            // For epic cards the blend ratio is (sin+1)/4, so the mark moves at most halfway
            // toward the rarity colour; legendary cards swing fully between two golds.
            case DESTANSI -> karistir(0xFFFFD34D, 0xFF000000 | nadir.renk, (Math.sin(simdi / 200.0) + 1) / 4);
            case EFSANEVI -> karistir(0xFFFFD34D, 0xFFFFF6C8, (Math.sin(simdi / 140.0) + 1) / 2);
            case MITIK -> gokkusagi(simdi, 60);
            default -> 0xFFFFD34D;
        };
        // The "?" is drawn at 3x scale around the centre point, so it is drawn at the origin after
        // the translate.
        g.method_51448().pushMatrix();
        g.method_51448().translate(cx, cy - 13);
        g.method_51448().scale(3f, 3f);
        g.method_27534(field_22793, class_2561.method_43470("?").method_27692(Kayit.Bicim.KALIN), 0, 0, isaretRenk);
        g.method_51448().popMatrix();
        g.method_27534(field_22793, class_2561.method_43470(Dil.t("KARAR SAATİ")).method_27692(Kayit.Bicim.KALIN),
                cx, kartY + kartYuk - 22, altin);
    }

    /**
     * Kapalı kartın kenarından içe sızan nadirlik ışığı; nadirlik arttıkça güçlenir.
     * Efsanevi ve mitik kartlarda yükselen parçacıklar da çizilir.
     */
    private void arkaIsik(class_332 g, Nadirlik nadir, int kx, long simdi) {
        // The top alpha of the inner glow; common cards, and any rarity not
        // listed, get 0 and exit with no glow.
        int tepeAlfa = switch (nadir) {
            case NADIR -> 22;
            case DESTANSI -> 46;
            case EFSANEVI -> 60;
            case MITIK -> 78;
            default -> 0;
        };
        if (tepeAlfa == 0) return;

        // Kenardan içe doğru sönen halkalar.
        float nabiz = 0.7f + 0.3f * (float) Math.sin(simdi / 180.0);
        // Each ring is 1 px further in and more transparent. Example: an epic card at pulse peak
        // gives alpha 46 on the outer ring and 46/8 ≈ 6 on the eighth.
        int halka = nadir == Nadirlik.NADIR ? 4 : 8;
        for (int h = 0; h < halka; h++) {
            int a = Math.round(tepeAlfa * nabiz * (1.0f - (float) h / halka));
            if (a <= 0) continue;
            int[] renk = new int[4];
            for (int b = 0; b < 4; b++) {
                // The four sides of a mythic ring get hues 90 degrees apart, shifted 8 per ring,
                // so the colour runs around the edge.
                int r = nadir == Nadirlik.MITIK
                        ? gokkusagi(simdi, b * 90 + h * 8)
                        : (0xFF000000 | nadir.renk);
                renk[b] = (a << 24) | (r & 0xFFFFFF);
            }
            // The four strips are the top, right, bottom and left sides of ring h, each inset by
            // h.
            g.method_25294(kx + 1 + h, kartY + 1 + h, kx + kartGen - 1 - h, kartY + 2 + h, renk[0]);
            g.method_25294(kx + kartGen - 2 - h, kartY + 2 + h, kx + kartGen - 1 - h, kartY + kartYuk - 2 - h, renk[1]);
            g.method_25294(kx + 1 + h, kartY + kartYuk - 2 - h, kx + kartGen - 1 - h, kartY + kartYuk - 1 - h, renk[2]);
            g.method_25294(kx + 1 + h, kartY + 2 + h, kx + 2 + h, kartY + kartYuk - 2 - h, renk[3]);
        }

        if (nadir.ordinal() >= Nadirlik.EFSANEVI.ordinal()) {
            for (int p = 0; p < 12; p++) {
                // The seed depends only on the particle index and the card's x, so particle paths
                // stay the same from frame to frame but differ between cards.
                long tohum = p * 7919L + kx;
                // t cycles through 0..1 at 0.18–0.425 cycles per second with a per-particle phase;
                // y runs from the bottom of the card to the top as t grows.
                double t = (simdi / 1000.0 * (0.18 + (tohum % 50) / 200.0) + (tohum % 97) / 97.0) % 1.0;
                int px = kx + 6 + (int) (((tohum * 31) % 1000) / 1000.0 * (kartGen - 12));
                int py = kartY + kartYuk - 6 - (int) (t * (kartYuk - 12));
                // Alpha follows sin(t*pi): the particle fades in, is brightest halfway up, and
                // fades out at the top.
                int a = (int) (170 * Math.sin(t * Math.PI));
                int renk = nadir == Nadirlik.MITIK ? gokkusagi(simdi, p * 30) : 0xFFFFD34D;
                g.method_25294(px, py, px + 2, py + 2, (Math.max(0, a) << 24) | (renk & 0xFFFFFF));
            }
        }
    }

    /**
     * Kart açılış patlaması: hızla büyüyen ve sönen nadirlik renkli dalga yüzeyi
     * (destansı ve üstü kartlarda).
     */
    private void parlamaCiz(class_332 g, Karar k, int kx, long gecen) {
        if (k == null || gecen > PARILTI) return;
        // Rarities below epic get no burst.
        if (k.nadirlik.ordinal() < Nadirlik.DESTANSI.ordinal()) return;
        float t = gecen / (float) PARILTI;
        int renk = k.nadirlik == Nadirlik.MITIK ? gokkusagi(System.currentTimeMillis(), 0) : (0xFF000000 | k.nadirlik.renk);
        // Over 700 ms the rings grow outward from 3 to 17 px. The three rings sit 3 px apart with
        // starting alphas 150, 105 and 60, all fading linearly.
        int genisleme = Math.round(3 + 14 * t);
        for (int c = 0; c < 3; c++) {
            int o = genisleme + c * 3;
            int a = Math.round((1f - t) * (150 - c * 45));
            if (a <= 0) continue;
            cerceve(g, kx - o, kartY - o, kartGen + o * 2, kartYuk + o * 2,
                    (a << 24) | (renk & 0xFFFFFF));
        }
        // Kartın içinde kısa hızlı bir beyaz dokunuş.
        int flas = Math.round((1f - t) * (1f - t) * 110);
        if (flas > 0) g.method_25294(kx, kartY, kx + kartGen, kartY + kartYuk, (flas << 24) | 0xFFFFFF);
    }

    /** Tüm kartları aç (boşluk tuşu). */
    private void hepsiniAc() {
        long simdi = System.currentTimeMillis();
        // Açılış zamanını, son kartın dönmesi şimdi bitecek şekilde geriye çek.
        acilis = simdi - ILK_GECIKME - idler.size() * ARALIK - DONME;
        for (int i = 0; i < idler.size(); i++) {
            // Setting acildi here means the reveal handler never runs for these cards, so they get
            // no rarity sounds and no shake, only the single sound below. The burst still plays
            // from now.
            if (!acildi[i]) {
                acildi[i] = true;
                acilmaAni[i] = simdi;
                if (i < dugmeler.size()) dugmeler.get(i).field_22763 = true;
            }
        }
        BribeNixClient.sesCal(class_310.method_1551(), "item.book.page_turn", 1.0f);
    }

    private void zamanlayiciCiz(class_332 g) {
        float kalan = kalanSure();
        // An unlimited timer draws nothing and never closes the screen.
        if (kalan < 0) return;
        // An expired penalty with no card chosen closes without sending anything. Once a card is
        // breaking, the break animation closes the screen instead.
        if (ceza && kalan <= 0 && kirilan < 0) {
            // Ceza süresi doldu ve kart seçilmedi: bekleyen cezayı temizle, ekranı kapat.
            BribeNixClient.bekleyenCeza = null;
            method_25419();
            return;
        }
        // Rounds up so the label reads 3 until a full 3 s has passed; 2.1 s shows as 3.
        int sn = (int) Math.ceil(kalan);
        boolean kritik = sn <= 3;
        // Sayaç en fazla kart sırası genişliğinde (300 piksele kadar).
        int zgen = Math.min(300, kartX.length * kartGen);
        // The bar is centred on the screen, 26 px above the cards, and at most 300 px wide.
        int zx = field_22789 / 2 - zgen / 2;
        int zy = kartY - 26;
        // The filled fraction shrinks with the remaining time; the divisor is positive here
        // because unlimited timers returned earlier.
        float oran = kalan / sureSaniye;
        // Colour steps: gold above 10 s, orange from 10 s down, and from 3 s a red that alternates
        // every 150 ms.
        int renk = kritik
                ? (System.currentTimeMillis() / 150 % 2 == 0 ? 0xFFFF4040 : 0xFFFFA0A0)
                : (sn <= 10 ? 0xFFFFA040 : 0xFFFFD34D);
        g.method_25294(zx - 1, zy - 1, zx + zgen + 1, zy + 5 + 1, 0xA0000000);
        g.method_25294(zx, zy, zx + Math.round(zgen * oran), zy + 5, renk);
        g.method_27535(field_22793, class_2561.method_43470(Dil.t("{0} sn", sn)).method_27692(Kayit.Bicim.KALIN),
                zx + zgen + 6, zy - 2, renk);
        // Son üç saniyede her yeni saniyede uyarı sesi.
        if (kritik && sn > 0 && sn != sonCalanSaniye) {
            sonCalanSaniye = sn;
            BribeNixClient.sesCal(class_310.method_1551(), "block.note_block.hat", 1.6f);
        }
    }

    /**
     * Son durumdaki aktif kart listesinden ("id:adet,...") bu karttan kaç tane
     * sahip olunduğunu okur.
     */
    static int sahipAdet(String id) {
        // Returns 0 when no state has arrived yet or the list is empty.
        DurumPayload d = BribeNixClient.sonDurum;
        if (d == null || d.aktifler().isEmpty()) return 0;
        for (String parca : d.aktifler().split(",")) {
            String[] o = parca.split(":");
            // Example: with "a:2,b:1", id "b" returns 1. Entries without a count are skipped. The
            // count is parsed as an int.
            if (o[0].equals(id) && o.length > 1) return Integer.parseInt(o[1]);
        }
        return 0;
    }

    private void kartCiz(class_332 g, Karar k, String id, int kx, int fx, int fy) {
        // Callers pass -1 as the mouse position to turn the hover fill, the double outline and the
        // penalty highlight off.
        boolean ustte = fx >= kx && fx < kx + kartGen && fy >= kartY && fy < kartY + kartYuk;
        Nadirlik nadir = k == null ? Nadirlik.SIRADAN : k.nadirlik;
        // kenar colours the rarity band and its text; mythic cards replace it with the moving
        // rainbow.
        int kenar = 0xFF000000 | nadir.renk;       // metinlerde de kullanılan ana nadirlik rengi
        int accent = 0xFF000000 | (k == null ? 0xAAAAAA : k.renk);
        int cerceve = kenar;
        long simdi = System.currentTimeMillis();
        if (nadir == Nadirlik.EFSANEVI) {
            // Altın çerçeve: iki altın tonu arasında nabız.
            cerceve = karistir(0xFFFFB23F, 0xFFFFF2B0, (Math.sin(simdi / 180.0) + 1) / 2);
            cerceve(g, kx - 2, kartY - 2, kartGen + 4, kartYuk + 4, 0x60000000 | (cerceve & 0xFFFFFF));
        } else if (nadir == Nadirlik.MITIK) {
            cerceve = gokkusagi(simdi, 0);
            kenar = cerceve; // metinler de aynı gökkuşağı renginde akar
            cerceve(g, kx - 2, kartY - 2, kartGen + 4, kartYuk + 4, 0x90000000 | (gokkusagi(simdi, 120) & 0xFFFFFF));
            cerceve(g, kx - 3, kartY - 3, kartGen + 6, kartYuk + 6, 0x50000000 | (gokkusagi(simdi, 240) & 0xFFFFFF));
        }
        g.method_25294(kx, kartY, kx + kartGen, kartY + kartYuk, ustte ? 0xF0242424 : 0xE0141414);
        // Kart teması dokusu.
        KartTemasi.ciz(g, k, kx, kartY, kartGen, kartYuk, simdi, kx);
        cerceve(g, kx, kartY, kartGen, kartYuk, cerceve);
        if (ustte) cerceve(g, kx + 1, kartY + 1, kartGen - 2, kartYuk - 2, cerceve);
        // Ceza modunda üstte olan kart kırmızı tehdit sınırı alır.
        if (ceza && ustte) {
            g.method_25294(kx + 2, kartY + 2, kx + kartGen - 2, kartY + kartYuk - 2, 0x30FF2020);
            cerceve(g, kx - 1, kartY - 1, kartGen + 2, kartYuk + 2, 0xFFFF4040);
        }

        // Üst bant: nadirlik rengi
        g.method_25294(kx + 1, kartY + 1, kx + kartGen - 1, kartY + 16, (0x50000000) | (kenar & 0xFFFFFF));
        String nadirYazi = Dil.t(nadir.ad);
        if (k != null && k.rol != Rol.YOK) nadirYazi += " • " + Dil.t(k.rol.ad);
        sigdirOrtala(g, class_2561.method_43470(nadirYazi).method_27692(Kayit.Bicim.KALIN), kx + kartGen / 2, kartY + 5, kartGen - 8, kenar);

        // The number of copies the player already has changes the title, the title colour and the
        // lines drawn below it.
        int adet = sahipAdet(id);      // sahip olunan tekrar; 0 = henüz yok
        String baslikYazi = k == null ? id : Dil.t(k.baslik(adet));
        int baslikRenk = k != null ? (0xFF000000 | k.renk(adet)) : accent;
        sigdirOrtala(g, class_2561.method_43470(baslikYazi).method_27692(Kayit.Bicim.KALIN), kx + kartGen / 2, kartY + 22,
                kartGen - 10, baslikRenk);

        int y = kartY + 34;
        // Sahip olunan kartta: yetenekliyse seviye ve bekleme süresi, değilse adet değişimi.
        if (adet > 0) {
            String bilgi;
            if (k != null && k.yetenek != null) {
                // Levels stop at 5. Example: owning 2 shows level 3 with its cooldown drop if the
                // next level is shorter; at 5 or more next equals current, so the
                // shortest-cooldown text appears.
                int seviye = Math.min(adet, Yetenek.MAKS_SEVIYE);
                int sonraki = Math.min(adet + 1, Yetenek.MAKS_SEVIYE);
                int bekleme = k.yetenek.beklemeSn(seviye);
                int sonrakiBekleme = k.yetenek.beklemeSn(sonraki);
                bilgi = (sonraki > seviye && sonrakiBekleme < bekleme)
                        ? Dil.t("Sv.{0}: bekleme {1} → {2} sn", sonraki, bekleme, sonrakiBekleme)
                        : Dil.t("Sv.{0} (bekleme en kısa: {1} sn)", seviye, sonrakiBekleme);
            } else {
                // Cards without an ability show how the copy count changes: minus one when
                // dropping in penalty mode, plus one otherwise.
                bilgi = ceza
                        ? Dil.t("Bırakırsan: x{0} → x{1}", adet, adet - 1)
                        : Dil.t("Sende var → x{0}", adet + 1);
            }
            sigdirOrtala(g, class_2561.method_43470(bilgi), kx + kartGen / 2, y, kartGen - 8, 0xFFFFD34D);
            y += 11;
        }
        // Evrim ilerlemesi: üçüncü adette kart evrimleşir; eşiğe gelindiyse parlak çağrı.
        if (!ceza && k != null && k.evrimVar() && adet < 3) {
            int sonraki = adet + 1;
            boolean acik = sonraki >= 3;
            String evrim = acik
                    ? "✦ " + Dil.t("EVRİMLEŞECEK → ") + Dil.t(k.evrimBaslik)
                    : "✦ " + Dil.t("Evrim {0}/{1} → ", sonraki, 3) + Dil.t(k.evrimBaslik);
            int evrimRenk = acik ? karistir(KartMetni.EVRIM_RENK, 0xFFFFFFFF, (Math.sin(simdi / 120.0) + 1) / 2) : 0xFFC9A0DC;
            // Wraps to the card width minus margins and advances 10 px per wrapped line.
            for (class_5481 ln : field_22793.method_1728(class_2561.method_43470(evrim), kartGen - 18)) {
                g.method_35720(field_22793, ln, kx + 9, y, evrimRenk);
                y += 10;
            }
            y++;
        }
        g.method_25294(kx + 10, y, kx + kartGen - 10, y + 1, 0x40FFFFFF);
        y += 6;

        // A card with no data stops after the header and the divider line.
        if (k == null) return;
        int genYazi = kartGen - 18;
        int altSinir = kartY + kartYuk - 32;
        // Bölümler sırasıyla: evrim, yetenek, artılar, lanetler, eksiler.
        // Sıkışırsa metin küçülür; yine de sığmazsa sonuncudan kırpılır.
        var bolumler = new ArrayList<Parca>();
        // The evolution description is added only when this pick reaches the third copy, matching
        // the evolution notice above.
        if (!ceza && k.evrimVar() && adet + 1 == 3)
            bolumler.add(new Parca("✦ " + Dil.t(k.evrimAciklama), KartMetni.EVRIM_RENK, 2));
        if (k.yetenek != null) {
            bolumler.add(new Parca("⚡ " + Dil.t("YETENEK: ") + Dil.t(k.yetenek.ad), YETENEK_RENK, 2));
            var detay = k.yetenek.aciklama(Dil.istemci);
            // The last ability detail line gets 5 px of space below it, separating the block from
            // the bonuses; the same applies to the last bonus.
            for (int r = 0; r < detay.size(); r++)
                bolumler.add(new Parca("  " + detay.get(r), YETENEK_SOLUK,
                        r == detay.size() - 1 ? 5 : 2));
        }
        for (int j = 0; j < k.artilar.size(); j++)
            bolumler.add(new Parca("+ " + Dil.t(k.artilar.get(j)), ARTI_RENK, j == k.artilar.size() - 1 ? 5 : 2));
        for (Karar.Lanet lanet : k.lanetler)
            bolumler.add(new Parca("- " + Dil.t("{0} sn", k.lanetSaniye()) + " "
                    + EfektAdlari.ad(lanet.efektId(), lanet.seviye(), Dil.istemci), EKSI_RENK, 2));
        for (String e : k.eksiler)
            bolumler.add(new Parca("- " + Dil.t(e), EKSI_RENK, 2));
        // Tam ölçekten (%100) başla, açıklama sığana kadar kademeli küçül (en az ~%55).
        int alan = Math.max(10, altSinir - y);
        float olcek = 1.0f;
        // Shrinks in 0.05 steps from 1.0. The wrap width is divided by the scale, so the text is
        // measured as it will wrap when scaled; the loop stops once the scaled height fits or the
        // scale reaches about 0.55.
        while (olcek > 0.55f && yukseklik(bolumler, Math.round(genYazi / olcek)) * olcek > alan)
            olcek -= 0.05f;
        // Ölçeklenmiş çizim için genişlik ve yükseklik sınırı ölçeğe bölünür.
        int satirGen = Math.round(genYazi / olcek);
        // Both limits are in unscaled units, because drawing below happens inside the scaled
        // transform.
        int maxY = Math.round(alan / olcek);
        g.method_51448().pushMatrix();
        g.method_51448().translate(kx + 9, y);
        g.method_51448().scale(olcek, olcek);
        int py = 0;
        boolean tasti = false;
        for (Parca b : bolumler) {
            for (class_5481 ln : field_22793.method_1728(class_2561.method_43470(b.yazi()), satirGen)) {
                // Each line is 9 px tall at a 10 px pitch, so a line is drawn only if it fits
                // fully above maxY. The first line that would not fit ends all sections.
                if (py + 9 > maxY) { tasti = true; break; }
                g.method_35720(field_22793, ln, 0, py, b.renk());
                py += 10;
            }
            if (tasti) break;
            py += b.bosluk();
        }
        g.method_51448().popMatrix();
        if (tasti) {
            // Sığmayan metin kaldığını gösterir.
            g.method_27534(field_22793, class_2561.method_43470("…"), kx + kartGen / 2, altSinir - 2, 0xFF8A8A8A);
        }
    }

    /** Bir açıklama bölümü: metin, renk ve alt boşluk (piksel). */
    private record Parca(String yazi, int renk, int bosluk) {}
    /**
     * Must use the same wrapping and spacing as the drawing loop in kartCiz; otherwise the scale
     * chosen there would not match what is drawn.
     */
    private int yukseklik(List<Parca> bolumler, int satirGen) {
        int toplam = 0;
        for (Parca b : bolumler)
            toplam += field_22793.method_1728(class_2561.method_43470(b.yazi()), satirGen).size() * 10 + b.bosluk();
        return toplam;
    }

    /**
     * Metni belirtilen genişliğe ortalayarak çizer: sığmıyorsa en fazla yarıya kadar
     * ÖLÇEKLER (kırpmaz).
     */
    private void sigdirOrtala(class_332 g, class_2561 yazi, int merkezX, int y, int maxGen, int renk) {
        int gen = field_22793.method_27525(yazi);
        if (gen <= maxGen) {
            g.method_27534(field_22793, yazi, merkezX, y, renk);
            return;
        }
        // Example: a 200 px text in a 150 px slot is drawn at 0.75 and moved down by (1-0.75)*4 =
        // 1 px. The scale never goes below 0.5, so very long text can still overflow.
        float olcek = Math.max(0.5f, (float) maxGen / gen);
        g.method_51448().pushMatrix();
        g.method_51448().translate(merkezX, y + (1f - olcek) * 4f); // merkezden küçült, aşağı kaydır
        g.method_51448().scale(olcek, olcek);
        g.method_27534(field_22793, yazi, 0, 0, renk);
        g.method_51448().popMatrix();
    }

    /**
     * Kartın cezalık kırılması: önce titreyip kızarır ve çatlar, sonra paramparça
     * düşer; ortada “KAYBEDİLDİ” yazısı belirir.
     */
    private void kirilmaCiz(class_332 g, Karar k, String id, int kx, long gecen) {
        // Phase one, the first 380 ms: the card is drawn in full, without hover, while shaking
        // harder, reddening and cracking.
        if (gecen < KIRILMA_SALLANMA) {
            float t = gecen / (float) KIRILMA_SALLANMA;
            // Artan titreme + yanıp sönen kızarma.
            float genlik = 2f + 5f * t;
            g.method_51448().pushMatrix();
            g.method_51448().translate((float) Math.sin(gecen / 18.0) * genlik,
                    (float) Math.cos(gecen / 23.0) * genlik * 0.4f);
            kartCiz(g, k, id, kx, -1, -1);
            // The red overlay switches between full and reduced strength every 60 ms, and its
            // alpha rises from 0.35 to 0.8 times that strength.
            int kizariklik = (gecen / 60 % 2 == 0) ? 255 : 120;
            g.method_25294(kx, kartY, kx + kartGen, kartY + kartYuk,
                    ((int) ((0.35f + 0.45f * t) * kizariklik) << 24) | 0xFF2020);
            // Çatlak çizgileri: merkez etrafında yayılan ince yollar.
            int mx = kx + kartGen / 2, my = kartY + kartYuk / 2;
            // The cracks grow from the centre to 60% of the card height by the end of the phase,
            // along five fixed angles with a slight sine wobble.
            int uc = Math.round(t * kartYuk * 0.6f);
            for (int c = 0; c < 5; c++) {
                double aci = c * 1.3 + 0.4;
                for (int s = 0; s < uc; s += 2) {
                    int px = mx + (int) (Math.cos(aci) * s + Math.sin(s * 0.3 + c) * 2);
                    int py = my + (int) (Math.sin(aci) * s);
                    g.method_25294(px, py, px + 1, py + 1, 0xE0FFFFFF);
                }
            }
            g.method_51448().popMatrix();
            return;
        }
        // Kırılma: ekran başına bir kez cam/parça sesi.
        if (gecen - KIRILMA_SALLANMA < 40 && !kirilmaSesi) {
            kirilmaSesi = true;
            class_310 mc = class_310.method_1551();
            BribeNixClient.sesCal(mc, "block.glass.break", 0.8f);
            BribeNixClient.sesCal(mc, "entity.item.break", 0.7f);
        }
        float t = (gecen - KIRILMA_SALLANMA) / 1000f;
        final int SUTUN = 4, SATIR = 6;
        int pw = kartGen / SUTUN, ph = kartYuk / SATIR;
        int renk = k == null ? 0xFFAAAAAA : (0xFF000000 | k.nadirlik.renk);
        // Shards fade as 255*(1-1.1t) and are fully gone after about 0.91 s, just before the 920
        // ms phase ends. The method returns early once alpha reaches 0.
        int alfa0 = Math.max(0, Math.round(255 * (1f - t * 1.1f)));
        if (alfa0 <= 0) return;
        for (int c = 0; c < SUTUN; c++) {
            for (int r = 0; r < SATIR; r++) {
                // Her parçanın kendine özgü yönü: yana savrulur, yerçekimiyle düşer, döner.
                int tohum = c * 31 + r * 17;
                // Columns are thrown outward from the centre. Example: column 0, row 0 has seed 0
                // and dx = -82.5 - 36 = -118.5 px per second.
                float dx = (((c + 0.5f) / SUTUN - 0.5f) * 220f) + (tohum % 7 - 3) * 12f;
                float dy = -60f - (tohum % 5) * 25f; // önce yukarı savrulur
                float x = kx + c * pw + dx * t;
                // Each shard moves up at dy, then falls with a 520*t² term that soon takes over.
                float y = kartY + r * ph + dy * t + 520f * t * t; // yerçekimi
                float dondur = (tohum % 9 - 4) * 1.6f * t;
                g.method_51448().pushMatrix();
                g.method_51448().translate(x + pw / 2f, y + ph / 2f);
                g.method_51448().rotate(dondur);
                // The shard body uses 224/255 of the current alpha, so it stays slightly
                // translucent.
                int arka = (alfa0 * 224 / 255) << 24 | 0x141414;
                g.method_25294(-pw / 2, -ph / 2, pw / 2, ph / 2, arka);
                // Kırık parçanın renkli kenarları: nadirlik rengi dış kabukta görünür kalsın.
                int kenarRenk = (alfa0 << 24) | (renk & 0xFFFFFF);
                // Only shards on the card's outer edge get the rarity-coloured border on that
                // side, so the edge of the card can still be seen in the pieces.
                if (c == 0) g.method_25294(-pw / 2, -ph / 2, -pw / 2 + 1, ph / 2, kenarRenk);
                if (c == SUTUN - 1) g.method_25294(pw / 2 - 1, -ph / 2, pw / 2, ph / 2, kenarRenk);
                if (r == 0) g.method_25294(-pw / 2, -ph / 2, pw / 2, -ph / 2 + 1, kenarRenk);
                if (r == SATIR - 1) g.method_25294(-pw / 2, ph / 2 - 1, pw / 2, ph / 2, kenarRenk);
                // Parçanın köşesinde kırmızı çizik.
                g.method_25294(-pw / 2 + 2, -ph / 2 + 2, -pw / 2 + 4, -ph / 2 + 3, (alfa0 / 2) << 24 | 0xFF4040);
                g.method_51448().popMatrix();
            }
        }
        // “KAYBEDİLDİ” damgası: giderek belirginleşen merkezi başlık.
        int yaziAlfa = Math.min(255, Math.round(255 * Math.min(1f, t * 3f)));
        g.method_51448().pushMatrix();
        g.method_51448().translate(kx + kartGen / 2f, kartY + kartYuk / 2f - 6f);
        g.method_51448().scale(1.6f, 1.6f);
        g.method_27534(field_22793, class_2561.method_43470("✖ " + Dil.t("KAYBEDİLDİ")).method_27692(Kayit.Bicim.KALIN),
                0, 0, (Math.max(16, yaziAlfa) << 24) | 0xFF4040);
        g.method_51448().popMatrix();
    }
    /**
     * Set once the shatter sound has played, so it plays only once per screen.
     */
    private boolean kirilmaSesi;

    /**
     * Draws a 1 px outline that lies entirely inside the w×h box: top, bottom, left and right
     * strips.
     */
    static void cerceve(class_332 g, int x, int y, int w, int h, int renk) {
        g.method_25294(x, y, x + w, y + 1, renk);
        g.method_25294(x, y + h - 1, x + w, y + h, renk);
        g.method_25294(x, y, x + 1, y + h, renk);
        g.method_25294(x + w - 1, y, x + w, y + h, renk);
    }

    /** Zaman + kaydırmayla dönen parlak gökkuşağı rengi (HSV spektrumu). */
    static int gokkusagi(long zaman, int kaydir) {
        // Hue in degrees is time/8 plus the shift, so the colour goes round in 2880 ms. Channels
        // move between 0.35 and 1, which keeps every colour light.
        float h = ((zaman / 8 + kaydir) % 360) / 60f;
        int sektor = (int) h;
        float f = h - sektor;
        float alt = 0.35f, tepe = 1f;
        float yukselen = alt + (tepe - alt) * f;
        float alcalan = tepe - (tepe - alt) * f;
        float r, gr, b;
        switch (sektor) {
            // Example: time 800 with shift 0 gives hue 100, which is sector 1 with f ≈ 0.667, so r
            // ≈ 0.567, g = 1 and b = 0.35.
            case 0 -> { r = tepe; gr = yukselen; b = alt; }
            case 1 -> { r = alcalan; gr = tepe; b = alt; }
            case 2 -> { r = alt; gr = tepe; b = yukselen; }
            case 3 -> { r = alt; gr = alcalan; b = tepe; }
            case 4 -> { r = yukselen; gr = alt; b = tepe; }
            default -> { r = tepe; gr = alt; b = alcalan; }
        }
        return 0xFF000000 | ((int) (r * 255) << 16) | ((int) (gr * 255) << 8) | (int) (b * 255);
    }

    /** İki rengi oranla karıştırır (alfa sabit tam opak). */
    static int karistir(int a, int b, double oran) {
        // Mixes each channel linearly; ratio 0 gives a, 1 gives b. Example: black and white at 0.5
        // give 127 per channel. The input alphas are ignored.
        int r = (int) (((a >> 16) & 0xFF) * (1 - oran) + ((b >> 16) & 0xFF) * oran);
        int g = (int) (((a >> 8) & 0xFF) * (1 - oran) + ((b >> 8) & 0xFF) * oran);
        int bl = (int) ((a & 0xFF) * (1 - oran) + (b & 0xFF) * oran);
        return 0xFF000000 | (r << 16) | (g << 8) | bl;
    }

    @Override
    public boolean method_25404(class_11908 olay) {
        int tus = olay.method_74228();
        // Space reveals all the cards at once.
        if (tus == GLFW.GLFW_KEY_SPACE) { hepsiniAc(); return true; }
        for (int i = 0; i < idler.size() && i < TUSLAR.length; i++) {
            if (tus == TUSLAR[i] || tus == NUMPAD[i]) {
                // A key for a card that is still face-down is consumed, so it does not reach the
                // default handling.
                if (!acildi[i]) return true; // kapalı kart tuşla da seçilemez
                sec(idler.get(i));
                return true;
            }
        }
        return super.method_25404(olay);
    }

    @Override
    public boolean method_25422() {
        return false; // Esc ile kapanmaz
    }

    @Override
    public boolean method_25421() {
        return false; // oyun duraklamaz
    }

    @Override
    public void method_25394(class_332 g, int fx, int fy, float delta) {
        super.method_25394(g, fx, fy, delta);
        // Draws the base content first and then passes the font and the screen's child list to
        // KartStil.ciz, so its output appears on top.
        KartStil.ciz(g, field_22793, method_25396());
    }
}
