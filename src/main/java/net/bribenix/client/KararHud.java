/*
 * Draws the in-game overlay: a round countdown timer in one of several styles, the list of active
 * cards, a task line, an ability slot bar, chips for the effects a card choice costs, and timed
 * announcements for chosen cards, evolutions, tasks and an approaching hunter. Each frame `ciz`
 * reads the latest packets held in static fields of `BribeNixClient` and lays elements out in
 * three top columns. An `int[3]` array records the lowest bottom edge already used in each column,
 * so later elements stack below earlier ones. Screen boxes (`Kutu`) and column offsets are rebuilt
 * every frame and published in static fields for other code to read. Time-based effects compare
 * `System.currentTimeMillis()` against timestamps stored when packets arrived or when a chip or
 * slot changed state.
 */
package net.bribenix.client;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import net.bribenix.Ayarlar;
import net.bribenix.Dil;
import net.bribenix.ag.DurumPayload;
import net.bribenix.ag.GorevPayload;
import net.bribenix.ag.SecildiPayload;
import net.bribenix.ag.TakipPayload;
import net.bribenix.ag.YetenekPayload;
import net.bribenix.karar.EfektAdlari;
import net.bribenix.karar.GorevMetni;
import net.bribenix.karar.Karar;
import net.bribenix.karar.Kararlar;
import net.bribenix.karar.Kayit;
import net.bribenix.karar.Nadirlik;
import net.bribenix.karar.Nisan;
import net.bribenix.karar.Rol;
import net.bribenix.karar.Yetenek;
import net.minecraft.class_1293;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_5250;
import net.minecraft.class_5481;

/** Oyun içi HUD: sayaç, aktif sicil listesi, yetenek çubuğu ve seçim anonsu. */
public final class KararHud {

    /**
     * The list shows at most six cards; the seventh row becomes a summary instead. For example,
     * nine active entries give six card rows and one "+3" row.
     */
    private static final int MAKS_LISTE = 6;
    /**
     * Lifetime of the chosen-card announcement. It also sets the length of that panel's countdown
     * bar, and the fade-out runs from 2350 ms to this 2800 ms limit.
     */
    private static final long SECILEN_SURE = 2800; // ms

    private KararHud() {}

    /**
     * Margin in pixels from the screen edge. `hizala` uses it to align columns, and it is the
     * default top offset when a column is still empty.
     */
    private static final int KENAR = 6;

    /** Eşya ikonları bir kez üretilip saklanır. */
    private static final Map<String, class_1799> IKONLAR = new HashMap<>();

    // Son çizilen üst-orta / üst-sağ öğenin alt kenarı (piksel).
    private static int ortaUstAlt;
    /**
     * Both offsets are in unscaled screen pixels. Every early exit in `ciz` sets them to zero, so
     * readers never see offsets left over from a frame in which the HUD was hidden.
     */
    private static int sagUstAlt;

    /**
     * The middle column's used bottom edge, captured after the timer, list and task line but
     * before the ability bar.
     */
    public static int bossKaydirma() { return ortaUstAlt; }
    /**
     * The right column's used bottom edge, captured at the same point as `bossKaydirma`.
     */
    public static int efektKaydirma() { return sagUstAlt; }

    /**
     * Screen rectangles of the last drawn timer, list and ability bar, in unscaled pixels. `ciz`
     * sets them to null at the start of each frame, so null means the element was not drawn this
     * frame.
     */
    public static Kutu sayacKutu;
    public static Kutu listeKutu;
    public static Kutu yetenekKutu;

    /** Görünüm ekranı önizlemedeyken HUD burada çizilmez. */
    public static void ciz(class_332 ctx) {
        // When this check returns early, the overload that resets the boxes and offsets is never
        // reached, so the previous frame's values stay in place while the preview screen draws its
        // own copy.
        if (class_310.method_1551().field_1755 instanceof GorunumEkrani ge
                && ge.onizlemede()) return;
        ciz(ctx, false);
    }

    /** HUD çizer. {@code ornekVeri}: görünüm ekranı önizlemesi — sunucu verisi
     *  gelmese bile örnek değerlerle dolu çizer. */
    public static void ciz(class_332 ctx, boolean ornekVeri) {
        class_310 mc = class_310.method_1551();
        // Clearing the boxes first means every early return below leaves them null. Hit tests
        // through `Kutu.icinde` then cannot match a position that was not drawn this frame.
        yetenekKutu = null; listeKutu = null; sayacKutu = null;
        // No player, or the option that hides the GUI is on: nothing is drawn and both column
        // offsets are zeroed.
        if (mc.field_1724 == null || mc.field_1690.field_1842) { ortaUstAlt = 0; sagUstAlt = 0; return; }
        DurumPayload s = BribeNixClient.sonDurum;
        // 0x10: HUD gizli bayrağı
        boolean hudGizli = s != null && (s.bayraklar() & 0x10) != 0;
        // The hidden flag only applies to live drawing; in preview mode the HUD is still drawn so
        // the layout can be adjusted.
        if (!ornekVeri && hudGizli) { ortaUstAlt = 0; sagUstAlt = 0; return; }
        // The warning, aiming marker and announcements depend on live world state and packets, so
        // they never appear in the preview.
        if (!ornekVeri) {
            yaklasmaUyarisi(ctx, mc);
            nisanGostergesi(ctx, mc);
            secilenKartCiz(ctx, mc);
            gorevDuyurusu(ctx, mc);
        }
        DurumPayload durum = BribeNixClient.sonDurum;
        // Synthetic data is used only when previewing and no server state has arrived yet; real
        // state, when present, is shown even in the preview.
        boolean ornek = ornekVeri && durum == null;
        if (ornek) durum = ornekDurum();
        // Every exit path zeroes the offsets, keeping `bossKaydirma` and `efektKaydirma`
        // consistent with what was actually drawn.
        if (durum == null || mc.method_53526().method_53536()) {
            ortaUstAlt = 0; sagUstAlt = 0; return;
        }

        float kalan;
        if (ornek) {
            // Sample timer that repeats every minute. For example, 12 345 ms into the current
            // minute gives 60 − 12.345 = 47.655 seconds.
            kalan = 60f - (System.currentTimeMillis() % 60_000) / 1000f;
        } else {
            // Seconds since the last state packet, used to count down smoothly between packets.
            float gecen = (System.currentTimeMillis() - BribeNixClient.sonDurumZamani) / 1000f;
            // Oyun duraklatıldıysa sayaç donar.
            boolean duraklatildi = (durum.bayraklar() & Ayarlar.B_DUR) != 0;
            // While waiting for a choice the timer shows zero. Otherwise the `max` limits
            // interpolation to one second below the last reported value, so a stalled server
            // cannot make the display run ahead. For example, with 30 s reported: after 0.4 s it
            // shows 29.6; after 3 s it holds at 29.
            kalan = durum.bekliyor() ? 0
                    : duraklatildi ? durum.kalanSaniye()
                    : Math.max(durum.kalanSaniye() - 1, durum.kalanSaniye() - gecen);
        }
        // Negative values are clamped so the display never shows time below 0:00.
        kalan = Math.max(0, kalan);
        // Fraction of the round left. A non-positive total gives 0, which avoids division by zero;
        // the result is capped at 1. For example, 45 of 60 seconds gives 0.75.
        float oran = durum.toplamSaniye() <= 0 ? 0 : Math.min(1, kalan / durum.toplamSaniye());

        // Index 0, 1 and 2 are the left, middle and right columns. Each holds the lowest used y in
        // screen pixels, with 0 meaning the column is empty. Drawing order (timer, list, task
        // line, ability bar) decides what stacks under what.
        int[] uc = new int[3]; // sütun başına dolu alt kenar
        int sayacCol = sutun(GorunumAyarlari.sayacKonum);
        // Besides drawing, `sayacCiz` always sets `sayacKutu` and may raise the timer column's
        // entry in `uc`.
        sayacCiz(ctx, mc, durum, kalan, oran, sayacCol, uc);
        // Duraklatılmış oyunda sayacın üstüne yanıp sönen "DURDU" etiketi; önizlemede gösterilmez.
        boolean duraklatildi = (durum.bayraklar() & Ayarlar.B_DUR) != 0;
        if (!ornek && duraklatildi && sayacKutu != null) {
            Kutu sk = sayacKutu;
            // Darkens the whole timer box so the paused label stays readable over any timer style.
            ctx.method_25294(sk.x(), sk.y(), sk.x() + sk.w(), sk.y() + sk.h(), 0x90000000);
            // Switches colour every 600 ms, alternating between gold and white.
            boolean yanipSon = (System.currentTimeMillis() / 600) % 2 == 0;
            ctx.method_27534(mc.field_1772,
                    class_2561.method_43470("⏸ " + Dil.t("DURDU")).method_27692(Kayit.Bicim.KALIN),
                    sk.x() + sk.w() / 2, sk.y() + sk.h() / 2 - 4,
                    yanipSon ? 0xFFFFD34D : 0xFFFFFFFF);
        }

        // The list follows the timer's column unless it is set to a fixed corner. When it is off,
        // column 0 is used only as the fallback column for the task line.
        int listeCol = sayacCol;
        if (GorunumAyarlari.listeKonum == GorunumAyarlari.ListeKonum.SOL_UST
                || GorunumAyarlari.listeKonum == GorunumAyarlari.ListeKonum.KAPALI) listeCol = 0;
        else if (GorunumAyarlari.listeKonum == GorunumAyarlari.ListeKonum.SAG_UST) listeCol = 2;
        if (GorunumAyarlari.listeKonum != GorunumAyarlari.ListeKonum.KAPALI)
            listeCiz(ctx, mc, durum, listeCol, uc);

        // The task line gets the list's column so it can sit under the list, or take that column's
        // next free spot.
        gorevSatiri(ctx, mc, listeCol, uc);
        // Captured before the ability bar is drawn, so side bars never push these offsets down.
        ortaUstAlt = uc[1]; sagUstAlt = uc[2];
        // Sample abilities are used only when previewing and no real ability packet exists.
        yetenekCubugu(ctx, mc, uc, ornekVeri && BribeNixClient.sonYetenek == null);
        // Cost chips follow live potion effects, so they are skipped in preview.
        if (!ornekVeri) bedelGostergesi(ctx, mc);
    }

    // ─── Seçimin bedeli: efekt çipleri ──────────────────────────────────────────

    /** Efekt id → bedelin eklendiği an (ms). */
    private static final Map<String, Long> BEDELLER = new LinkedHashMap<>();
    /** Efekt id → görülen en uzun süre (tik); dolum oranı buna göre hesaplanır. */
    private static final Map<String, Integer> BEDEL_TOPLAM = new HashMap<>();
    /**
     * Maps an effect id to the item id used as the chip icon. Ids not in this table fall back to
     * fermented_spider_eye when drawn.
     */
    private static final Map<String, String> BEDEL_IKON = Map.of(
            "poison", "poisonous_potato", "hunger", "rotten_flesh",
            "slowness", "cobweb", "glowing", "glow_ink_sac",
            "darkness", "echo_shard", "mining_fatigue", "prismarine_shard",
            "weakness", "fermented_spider_eye", "blindness", "ink_sac",
            "nausea", "pufferfish", "unluck", "dead_bush");

    /** Bedelli seçimde çağrılır. */
    static void bedelEkle(String id) {
        // Unknown card ids are ignored, so no chip appears for them.
        Karar k = Kararlar.bul(id);
        if (k == null) return;
        long simdi = System.currentTimeMillis();
        for (Karar.Lanet l : k.lanetler) {
            // A fresh timestamp restarts the chip's pop-in animation, its name label and its 1500
            // ms wait for the effect to arrive.
            BEDELLER.put(l.efektId(), simdi);
            // Toplam süre yeni efektle yeniden ölçülür.
            BEDEL_TOPLAM.remove(l.efektId());
        }
    }

    /**
     * Draws one chip per effect added through `bedelEkle` that the player currently has; entries
     * whose effect never appears, or has ended, are removed here.
     */
    private static void bedelGostergesi(class_332 ctx, class_310 mc) {
        if (BEDELLER.isEmpty() || mc.field_1724 == null) return;
        long simdi = System.currentTimeMillis();
        class_327 f = mc.field_1772;
        List<String[]> cipler = new ArrayList<>(); // {id,kalan,toplam,eklenmeAni,seviye}
        Iterator<Map.Entry<String, Long>> it = BEDELLER.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, Long> en = it.next();
            // Looks up the player's current instance of the effect; null means the player does not
            // have it.
            class_1293 ef = mc.field_1724.method_6112(Kayit.efekt(en.getKey()));
            if (ef == null) {
                // Efekt henüz gelmemiş olabilir; kısa bir süre beklenir.
                if (simdi - en.getValue() > 1500) { it.remove(); BEDEL_TOPLAM.remove(en.getKey()); }
                continue;
            }
            // `kalan` is in ticks, as shown by the tick-to-second conversion in `bedelCipi`.
            int kalan = ef.method_5584();
            // Running maximum, so the first sighting sets the full length. For example, first seen
            // at 400 ticks gives a total of 400; at 100 ticks left the slice shows 0.25.
            int toplam = Math.max(kalan, BEDEL_TOPLAM.getOrDefault(en.getKey(), 0));
            BEDEL_TOPLAM.put(en.getKey(), toplam);
            // Values are packed as strings only to carry them to the drawing loop below, where
            // they are parsed back in the same order.
            cipler.add(new String[]{en.getKey(), String.valueOf(kalan), String.valueOf(toplam), String.valueOf(en.getValue()), String.valueOf(ef.method_5578())});
        }
        if (cipler.isEmpty()) return;

        // Chip radius 10, giving 20-pixel chips; they are spaced 24 pixels apart below.
        int r = 10, boy = r * 2;
        int ekW = ctx.method_51421(), ekH = ctx.method_51443();
        // Yetenek çubuğu varsa çipler onun yanına/altına, yoksa hotbar'ın üstüne dizilir.
        Kutu yk = yetenekKutu;
        // The chips attach to the ability bar only if the bar was drawn this frame and live
        // ability data exists.
        boolean cubukVar = yk != null && !yetenekler().isEmpty();
        int x, y; boolean yatay;
        // Bar at the bottom in its default spot: the chips form a row to its right, vertically
        // centred on the bar.
        if (cubukVar && GorunumAyarlari.yetenekKonum == GorunumAyarlari.YetenekKonum.ALT
                && GorunumAyarlari.yetenekX < 0) {
            x = yk.x() + yk.w() + 8; y = yk.y() + yk.h() / 2 - boy / 2; yatay = true;
        } else if (cubukVar) {
            // Bar on a side, or moved by hand: the chips form a column centred under it.
            x = yk.x() + yk.w() / 2 - boy / 2; y = yk.y() + yk.h() + 8; yatay = false;
        } else {
            // No bar: the chips form a centred row above the hotbar. For three chips the row is
            // 3·24 − 4 = 68 pixels wide, x = ekW/2 − 34, and y = ekH − 88.
            x = ekW / 2 - (cipler.size() * (boy + 4) - 4) / 2; y = ekH - 62 - boy - 6; yatay = true;
        }
        for (String[] c : cipler) {
            bedelCipi(ctx, f, c[0], Integer.parseInt(c[1]), Integer.parseInt(c[2]),
                    Long.parseLong(c[3]), Integer.parseInt(c[4]), x, y, r * 2, simdi,
                    yatay && !cubukVar);
            // Advances by chip size plus a 4-pixel gap, across or down depending on the layout
            // chosen above.
            if (yatay) x += r * 2 + 4; else y += r * 2 + 4;
        }
    }

    /** Tek bedel çipi: daire + ikon; dilim kalan süreyi, sayı kalan saniyeyi gösterir.
     *  Yenilenince büyükten yerleşir ve kısa bir parlama olur. */
    private static void bedelCipi(class_332 ctx, class_327 f, String id, int kalan, int toplam,
                                  long eklenmeAni, int seviye, int x, int y, int cap, long simdi,
                                  boolean adUstte) {
        // `cx` and `cy` are the chip's centre; the icon is drawn at the box corner plus 2 pixels.
        int r = cap / 2;
        int cx = x + r, cy = y + r;
        // Age since the effect was added or re-added through `bedelEkle`; it drives the pop-in,
        // the flash and the name fade.
        long yas = simdi - eklenmeAni;
        // Scale eases linearly from 1.45 to 1 over 220 ms. For example, at 110 ms the scale is
        // 1.225.
        float olcek = yas < 220 ? 1.45f - 0.45f * (yas / 220f) : 1f;
        // Translating to the centre, scaling, and translating back makes the pop-in grow around
        // the chip's centre, not its corner. The matrix is popped before the text is drawn, so the
        // numbers do not scale.
        ctx.method_51448().pushMatrix();
        ctx.method_51448().translate(cx, cy);
        ctx.method_51448().scale(olcek, olcek);
        ctx.method_51448().translate(-cx, -cy);
        Cizim.daire(ctx, cx, cy, r, 0xC0140808);
        // Slice of the disc sized to the fraction of the effect left; a zero total draws an empty
        // slice.
        Cizim.dilim(ctx, cx, cy, r - 1, toplam > 0 ? Math.min(1f, (float) kalan / toplam) : 0f,
                0x70C02020);
        ctx.method_51427(ikon(BEDEL_IKON.getOrDefault(id, "fermented_spider_eye")), x + 2, y + 2);
        Cizim.halka(ctx, cx, cy, r, 1, 0xFFE04848);
        // Son 3 sn'de dış halka yanıp söner.
        if (kalan < 60 && (simdi / 250) % 2 == 0) {
            Cizim.halka(ctx, cx, cy, r + 1, 1, 0x90FF6060);
        }
        if (yas < 300) { // yenileme parlaması
            // Flash alpha falls from 160 to 0 over 300 ms. For example, at 150 ms it is 80.
            int a = Math.round(160 * (1 - yas / 300f));
            Cizim.daire(ctx, cx, cy, r, (a << 24) | 0xFF6060);
        }
        ctx.method_51448().popMatrix();
        // Kalan saniye
        class_5250 saniyeYazi = class_2561.method_43470(String.valueOf((kalan + 19) / 20)).method_27692(Kayit.Bicim.KALIN);
        // The number is right-aligned to the chip's lower-right corner and may stick out by 2
        // pixels.
        ctx.method_27535(f, saniyeYazi, x + cap - f.method_27525(saniyeYazi) + 2, y + cap - 7, 0xFFFFB0B0);
        // İlk 2 sn efektin adı görünür, sonra solar.
        if (yas < 2000) {
            // The name is fully opaque until 1500 ms, then fades linearly to zero at 2000 ms. At
            // 1750 ms the fade is 0.5, giving alpha 128.
            float fade = yas < 1500 ? 1f : 1f - (yas - 1500) / 500f;
            int renk = (Math.round(255 * fade) << 24) | 0xFF7070;
            String ad = "- " + EfektAdlari.ad(id, seviye, Dil.istemci);
            class_5250 msg = class_2561.method_43470(ad);
            if (adUstte) {
                ctx.method_27534(f, msg, cx, y - 11, renk);
            } else {
                ctx.method_27535(f, msg, x + cap + 5, cy - 4, renk);
            }
        }
    }

    /** HUD öğesinin ekrandaki kutusu. */
    public record Kutu(int x, int y, int w, int h) {
        /**
         * Hit test with a 2-pixel margin on every side, edges included, so a point one pixel
         * outside the box still counts.
         */
        public boolean icinde(double px, double py) {
            return px >= x - 2 && px <= x + w + 2 && py >= y - 2 && py <= y + h + 2;
        }
    }

    // ─── yerleşim yardımcıları (özel konum = "yüzde*10") ───────────────────────

    /** Özel konum verilmişse ekran genişliğinin binde biri olarak yerleşir ve ekrana sıkıştırılır. */
    private static int ozelX(int deger, int ekW, int kutuW, int hizaX) {
        // A negative value means no custom position, so the alignment from the caller is used.
        if (deger < 0) return hizaX;
        // The value is in thousandths of the width. For example, 250 on a 400-pixel screen gives
        // 100. The result is clamped so the box stays on screen; if the box is wider than the
        // screen, it ends up at 0.
        return Math.max(0, Math.min(ekW - kutuW, Math.round(deger / 1000f * ekW)));
    }
    private static int ozelY(int deger, int ekH, int kutuH, int varsayilanY) {
        // Same rule as `ozelX` for the vertical axis: a negative value keeps the default,
        // otherwise thousandths of the height, clamped.
        if (deger < 0) return varsayilanY;
        return Math.max(0, Math.min(ekH - kutuH, Math.round(deger / 1000f * ekH)));
    }
    /** Sayaç konumu → sütun (0 sol,1 orta,2 sağ). */
    private static int sutun(GorunumAyarlari.SayacKonum k) {
        // Any setting other than the two top corners, including any other enum value, maps to the
        // middle column.
        return k == GorunumAyarlari.SayacKonum.SOL_UST ? 0
                : k == GorunumAyarlari.SayacKonum.SAG_UST ? 2 : 1;
    }
    /** Sütuna göre x hizası (özel konum yoksa). */
    private static int hizala(int col, int ekW, int genislik) {
        // Left and right columns keep `KENAR` from their edge; the middle column centres the
        // element. For example, 100 pixels wide on a 400-pixel screen gives x = 150.
        return col == 0 ? KENAR : col == 2 ? ekW - genislik - KENAR : (ekW - genislik) / 2;
    }
    /** Bir elemanın altındaki sıradaki dikey boşluk (piksel→scaled). */
    private static int ustY(int[] uc, int col, float s, int bos) {
        // `uc` holds screen pixels, so adding a 3-pixel gap and dividing by the element's scale
        // gives a y inside its scaled space. For example, 40 at scale 0.5 gives 86; an empty
        // column returns `bos`.
        return uc[col] > 0 ? Math.round((uc[col] + 3) / s) : bos;
    }

    /**
     * The last second for which a countdown tick sounded. −1 means none, which lets the next round
     * tick again from five.
     */
    private static int sonTikSaniye = -1;

    private static void sayacCiz(class_332 ctx, class_310 mc, DurumPayload durum,
                                 float kalan, float oran, int col, int[] uc) {
        class_327 f = mc.field_1772;
        // Element size as a percentage. Screen size, vertical shift and custom positions are
        // divided by it, so coordinates inside the scaled matrix land at the intended screen
        // pixels.
        float s = GorunumAyarlari.sayacBoyut / 100f;
        int ekW = Math.round(ctx.method_51421() / s);
        int ekH = Math.round(ctx.method_51443() / s);
        int dy = Math.round(GorunumAyarlari.sayacKayma / s);
        long ms = System.currentTimeMillis();

        class_5250 baslik = class_2561.method_43470(Dil.t("KARAR SAATİ")).method_27692(Kayit.Bicim.KALIN);
        // Alternates every 300 ms; it drives the blinking "choose" text while waiting.
        boolean sec = (ms / 300) % 2 == 0;
        class_5250 sureMetin;
        int sureRenk;
        if (durum.bekliyor()) {
            sureMetin = class_2561.method_43470(Dil.t("SEÇ!")).method_27692(Kayit.Bicim.KALIN);
            sureRenk = sec ? 0xFFFF5555 : 0xFFFFD34D;
        }
        else {
            // Rounded up, so 0.2 s still shows 0:01. For example, 75.3 becomes 76 and is shown as
            // "1:16".
            int sn = (int) Math.ceil(kalan);
            sureMetin = class_2561.method_43470(String.format("%d:%02d", sn / 60, sn % 60));
            sureRenk = sn <= 10 ? 0xFFFF6B6B : 0xFFFFFFFF;
            // Son 5 sn'de saniye saniye tık sesi (ayrıca renk yanıp söner).
            if (sn <= 5 && sn > 0 && durum.toplamSaniye() > 0) {
                sureRenk = (ms / 200) % 2 == 0 ? 0xFFFF3030 : 0xFFFFB0B0;
                if (sn != sonTikSaniye && BribeNixClient.sonDurum != null) {
                    sonTikSaniye = sn;
                    if (sn == 1) BribeNixClient.sesCal(mc, "entity.warden.heartbeat", 1f);
                    else BribeNixClient.sesCal(mc, "block.note_block.hat", 1.2f + (5 - sn) * 0.1f);
                }
            } else sonTikSaniye = -1;
        }
        // Computed before the matrix is pushed so its width can widen the timer box after the
        // style is drawn.
        TakipBilgisi tb = takipBilgisi(mc);

        ctx.method_51448().pushMatrix();
        ctx.method_51448().scale(s, s);
        int x, y, h, w;
        // Every branch must set x, y, w and h in scaled coordinates; the code after the switch
        // uses them for the tracking row and the box. The height passed to `ozelY` is always 20,
        // not the style's own h.
        switch (GorunumAyarlari.sayacStil) {
            case BOSS_BARI -> {
                // 182 pixels wide. The title and time are centred together on the first line, with
                // the bar 9 pixels below.
                w = 182;
                int toplam = f.method_27525(baslik) + 6 + f.method_27525(sureMetin);
                x = ozelX(GorunumAyarlari.sayacX, ekW, w, hizala(col, ekW, w)); y = ozelY(GorunumAyarlari.sayacY, ekH, 20, 3 + dy); h = 17;
                ctx.method_27535(f, baslik, x + (w - toplam) / 2, y, 0xFFFFD34D);
                ctx.method_27535(f, sureMetin, x + (w - toplam) / 2 + f.method_27525(baslik) + 6, y, sureRenk);
                // A configured colour of 0 means automatic, which takes the colour from
                // `cubukRengi`. Any other value is forced fully opaque.
                int barRenk = (GorunumAyarlari.barRengi.renk == 0) ? cubukRengi(oran)
                        : 0xFF000000 | GorunumAyarlari.barRengi.renk;
                // While waiting the bar is full and blinks with the "choose" text colour.
                if (durum.bekliyor()) { oran = 1; barRenk = sureRenk; }
                bossBari(ctx, x, y + 9, w, oran, barRenk);
            }
            case PANEL -> {
                // At least 110 pixels wide, and wide enough for the title, the time and 22 pixels
                // of padding.
                w = Math.max(110, f.method_27525(baslik) + f.method_27525(sureMetin) + 22); h = 30;
                x = ozelX(GorunumAyarlari.sayacX, ekW, w, hizala(col, ekW, w)); y = ozelY(GorunumAyarlari.sayacY, ekH, 20, 6 + dy);
                ctx.method_25294(x, y, x + w, y + h, 0x90000000);
                ctx.method_25294(x, y, x + 2, y + h, durum.bekliyor() ? sureRenk : 0xFFFFD34D);
                ctx.method_27535(f, baslik, x + 7, y + 6, 0xFFFFD34D);
                ctx.method_27535(f, sureMetin, x + w - 6 - f.method_27525(sureMetin), y + 6, sureRenk);
                int bx = x + 7, by = y + 19, bw = w - 13;
                ctx.method_25294(bx, by, bx + bw, by + 4, 0xFF2A2A2A);
                ctx.method_25294(bx, by, bx + Math.round(bw * oran), by + 4, cubukRengi(oran));
            }
            case SAAT -> {
                // Dial of radius 15 with a text plate beside it; the box is as wide as the dial
                // plus the longer of the two lines.
                int r = 15, metinW = Math.max(f.method_27525(baslik), f.method_27525(sureMetin));
                w = r * 2 + 10 + metinW; h = r * 2 + 4;
                x = ozelX(GorunumAyarlari.sayacX, ekW, w, hizala(col, ekW, w)); y = ozelY(GorunumAyarlari.sayacY, ekH, 20, 4 + dy);
                int cx = x + r + 2, cy = y + r + 2;
                int renk = durum.bekliyor() ? sureRenk : (GorunumAyarlari.barRengi.renk == 0)
                        ? cubukRengi(oran) : 0xFF000000 | GorunumAyarlari.barRengi.renk;
                float gosterilenOran = durum.bekliyor() ? 1f : oran;
                Cizim.daire(ctx, cx, cy, r + 1, 0xC0000000);
                Cizim.dilim(ctx, cx, cy, r - 2, gosterilenOran, Cizim.alfa(renk, 0x90));
                Cizim.halka(ctx, cx, cy, r + 1, 2, renk);
                Cizim.kadran(ctx, cx, cy, r - 1, 0xFFE0E0E0);
                // Receives 1 − gosterilenOran, a value that grows as time runs out; while waiting,
                // gosterilenOran is 1, so this is zero.
                Cizim.ibre(ctx, cx, cy, r - 4, 1f - gosterilenOran, 1, 0xFFFFFFFF);
                ctx.method_25294(cx - 1, cy - 1, cx + 2, cy + 2, 0xFFFFD34D);
                // saatin yanındaki metin plakası
                ctx.method_25294(cx + r + 4, cy - 11, cx + r + 8 + metinW, cy + 11, 0x90000000);
                ctx.method_27535(f, baslik, cx + r + 6, cy - 9, 0xFFFFD34D);
                ctx.method_27535(f, sureMetin, cx + r + 6, cy + 1, sureRenk);
            }
            case DIJITAL -> {
                // The time is drawn at double size, so the width must fit twice its text width.
                w = Math.max(96, Math.max(f.method_27525(sureMetin) * 2, f.method_27525(baslik)) + 16); h = 40;
                x = ozelX(GorunumAyarlari.sayacX, ekW, w, hizala(col, ekW, w)); y = ozelY(GorunumAyarlari.sayacY, ekH, 20, 4 + dy);
                ctx.method_25294(x, y, x + w, y + h, 0xB0000000);
                SecimEkrani.cerceve(ctx, x, y, w, h, Cizim.alfa(sureRenk, 0x90));
                ctx.method_27534(f, baslik, x + w / 2, y + 3, 0xFFFFD34D);
                ctx.method_51448().pushMatrix();
                ctx.method_51448().translate(x + w / 2f, y + 13); ctx.method_51448().scale(2f, 2f);
                ctx.method_27534(f, sureMetin, 0, 0, sureRenk);
                ctx.method_51448().popMatrix();
                // Ten segments. Rounding up lights at least one segment while any time is left:
                // 0.05 of the round lights one, and 0.55 lights six.
                int seg = 10, dolu = durum.bekliyor() ? seg : (int) Math.ceil(oran * seg);
                // The segments span 10·7 − 2 = 68 pixels and are centred.
                int sx = x + w / 2 - (seg * 7 - 2) / 2;
                for (int i = 0; i < seg; i++)
                    ctx.method_25294(sx + i * 7, y + h - 6, sx + i * 7 + 5, y + h - 3, i < dolu ? (durum.bekliyor() ? sureRenk : cubukRengi(oran)) : 0xFF333333);
            }
            case CIZGI -> {
                // Ekran boyunca ortadan dolan ince çizgi + altında küçük süre rozeti.
                x = 0; y = ozelY(GorunumAyarlari.sayacY, ekH, 20, dy); w = ekW; h = 15;
                int renk = durum.bekliyor() ? sureRenk : (GorunumAyarlari.barRengi.renk == 0)
                        ? cubukRengi(oran) : 0xFF000000 | GorunumAyarlari.barRengi.renk;
                // Half-length on each side of the centre. At 0.5 of the round on a 400-pixel
                // screen it covers 100 pixels each way.
                int dolu = Math.round(ekW / 2f * (durum.bekliyor() ? 1f : oran));
                ctx.method_25294(x, y, x + ekW, y + 2, 0x60000000);
                ctx.method_25294(ekW / 2 - dolu, y, ekW / 2 + dolu, y + 2, renk);
                ctx.method_25294(ekW / 2 - dolu, y + 2, ekW / 2 + dolu, y + 3, Cizim.alfa(renk, 0x50));
                class_5250 rozet = class_2561.method_43470("⌛ ").method_10852(sureMetin);
                int rw = f.method_27525(rozet) + 10;
                // The badge follows the custom x or the column alignment, independent of the line.
                int rx = ozelX(GorunumAyarlari.sayacX, ekW, rw, hizala(col, ekW, rw));
                ctx.method_25294(rx, y + 3, rx + rw, y + 14, 0x90000000);
                ctx.method_27535(f, rozet, rx + 5, y + 5, sureRenk);
            }
            default -> { // ÇUBUK
                // Hourglass plus the time; a 2-pixel bar along the bottom edge shows the fraction
                // left, and fills completely while waiting.
                class_5250 metin = class_2561.method_43470("⌛ ").method_10852(sureMetin);
                w = f.method_27525(metin) + 10; h = 15;
                x = ozelX(GorunumAyarlari.sayacX, ekW, w, hizala(col, ekW, w)); y = ozelY(GorunumAyarlari.sayacY, ekH, 20, 4 + dy);
                ctx.method_25294(x, y, x + w, y + h, 0x90000000);
                ctx.method_27535(f, metin, x + 5, y + 3, sureRenk);
                ctx.method_25294(x, y + h - 2, x + Math.round(w * (durum.bekliyor() ? 1f : oran)), y + h,
                        durum.bekliyor() ? sureRenk : cubukRengi(oran));
            }
        }
        // Bottom of the timer in scaled coordinates; the tracking row, if any, extends it.
        int altY = y + h;

        if (tb != null) {
            int tw = tb.genislik(f);
            // With a custom x the tracking row lines up with the timer; otherwise it follows the
            // column alignment. `w` is widened so `sayacKutu` covers both.
            int tx = GorunumAyarlari.sayacX >= 0 ? x : hizala(col, ekW, tw);
            w = Math.max(w, tx - x + tw);
            takipCiz(ctx, f, tb, tx, altY + 3);
            // 16 pixels of row plus a 3-pixel gap.
            altY += 19;
        }
        ctx.method_51448().popMatrix();
        // Converted back to screen pixels so hit tests can use mouse coordinates directly.
        sayacKutu = new Kutu(Math.round(x * s), Math.round(y * s), Math.round(w * s), Math.round((altY - y) * s));
        // A timer placed by hand does not reserve column space, so it never pushes other elements
        // down.
        if (GorunumAyarlari.sayacX < 0) uc[col] = Math.max(uc[col], Math.round(altY * s) + 2);
    }

    /** Boss-bar çubuğu: ince kenarlık, bölme çentikleri, üstte ışık, altta gölge. */
    private static void bossBari(class_332 ctx, int x, int y, int w, float oran, int renk) {
        // Background is the colour darkened to 32%; the fill, highlight and shadow are drawn over
        // it.
        int koyu = karart(renk, 0.32f);
        int dolu = Math.round(w * oran);
        ctx.method_25294(x - 1, y - 1, x + w + 1, y + 6, 0xA0000000);   // kenarlık
        ctx.method_25294(x, y, x + w, y + 5, koyu);                      // arka
        if (dolu > 0) {
            ctx.method_25294(x, y, x + dolu, y + 5, renk);
            // A 1-pixel top line lightened 45% toward white, and a bottom line darkened to 70%,
            // give the bar some depth.
            ctx.method_25294(x, y, x + dolu, y + 1, aydinlat(renk, 0.45f)); // üst ışık
            ctx.method_25294(x, y + 4, x + dolu, y + 5, karart(renk, 0.7f)); // alt gölge
        }
        // Nine notches at each tenth of the width, including the empty part. Integer division
        // rounds each position down.
        for (int i = 1; i < 10; i++) {                            // bölme çentikleri
            int nx = x + w * i / 10;
            ctx.method_25294(nx, y + 1, nx + 1, y + 4, 0x50000000);
        }
    }

    private static int karart(int renk, float k) {
        // Scales each RGB channel by `k` and forces the colour opaque. For example, 0xFF8040 at
        // 0.5 becomes 0x80, 0x40, 0x20.
        return 0xFF000000
                | (Math.round(((renk >> 16) & 0xFF) * k) << 16)
                | (Math.round(((renk >> 8) & 0xFF) * k) << 8)
                | Math.round((renk & 0xFF) * k);
    }

    private static int aydinlat(int renk, float k) {
        // Moves each channel toward 255 by the fraction `k`. For example, a red of 100 at 0.45
        // gives 100 + 155·0.45 ≈ 170.
        int r = (renk >> 16) & 0xFF, g = (renk >> 8) & 0xFF, b = renk & 0xFF;
        return 0xFF000000
                | (Math.round(r + (255 - r) * k) << 16)
                | (Math.round(g + (255 - g) * k) << 8)
                | Math.round(b + (255 - b) * k);
    }

    private static void listeCiz(class_332 ctx, class_310 mc, DurumPayload durum, int col, int[] uc) {
        // An empty card string draws nothing and leaves `listeKutu` null, so the task line falls
        // back to the column.
        if (durum.aktifler().isEmpty()) return;
        class_327 f = mc.field_1772;
        List<class_2561> satirlar = new ArrayList<>();
        List<Integer> renkler = new ArrayList<>();
        List<Integer> seritler = new ArrayList<>(); // kenar şeridi rengi
        // Entries are "id" or "id:count", separated by commas; the count defaults to 1.
        String[] parcalar = durum.aktifler().split(",");
        for (int i = 0; i < parcalar.length; i++) {
            // Reaching the seventh entry adds the "+N more" row and stops. With nine entries, N =
            // 3.
            if (i == MAKS_LISTE) {
                satirlar.add(class_2561.method_43470(Dil.t("+{0} kart daha", parcalar.length - MAKS_LISTE)));
                renkler.add(0xFF9A9A9A);
                seritler.add(0xFF555555);
                break;
            }
            String[] alanlar = parcalar[i].split(":");
            Karar k = Kararlar.bul(alanlar[0]);
            int adet = alanlar.length > 1 ? Integer.parseInt(alanlar[1]) : 1;
            // Unknown ids show the raw id. Evolved cards get a ✦ prefix and the title that matches
            // their count.
            String gorunen = k == null ? alanlar[0] : (k.evrimli(adet) ? "✦" : "") + Dil.t(k.baslik(adet));
            String sayi = adet > 1 ? " x" + adet : "";
            // ⚡ marks cards that carry an ability; other cards get a bullet.
            satirlar.add(class_2561.method_43470((k != null && k.yetenek != null ? "⚡ " : "• ") + gorunen + sayi));
            renkler.add(0xFF000000 | (k == null ? 0xDDDDDD : k.renk(adet)));
            // Şerit rengi: mitikte gökkuşağı, diğerlerinde nadirlik rengi
            seritler.add(k == null ? 0xFF888888
                    : k.nadirlik == Nadirlik.MITIK ? SecimEkrani.gokkusagi(System.currentTimeMillis(), i * 40)
                    : 0xFF000000 | k.nadirlik.renk);
        }
        GorunumAyarlari.ListeStil stil = GorunumAyarlari.listeStil;
        float s = GorunumAyarlari.listeBoyut / 100f;
        int ekW = Math.round(ctx.method_51421() / s);
        int ekH = Math.round(ctx.method_51443() / s);
        int w = 0;
        // Width comes from the widest row plus 12 pixels for the stripe and padding.
        for (class_2561 t : satirlar) w = Math.max(w, f.method_27525(t) + 12);
        // Mini cards use a 15-pixel pitch, a 13-pixel card plus a 2-pixel gap. The other styles
        // use 10 pixels per row and 6 pixels of padding.
        int ih = stil == GorunumAyarlari.ListeStil.MINI_KART ? 15 : 10;
        int h = stil == GorunumAyarlari.ListeStil.MINI_KART ? satirlar.size() * ih : satirlar.size() * 10 + 6;
        ctx.method_51448().pushMatrix();
        ctx.method_51448().scale(s, s);
        boolean ozel = GorunumAyarlari.listeX >= 0;
        int x = ozelX(GorunumAyarlari.listeX, ekW, w, hizala(col, ekW, w));
        // By default the list goes under whatever the column already holds, or at the margin if
        // the column is empty.
        int y = ozelY(GorunumAyarlari.listeY, ekH, h, ustY(uc, col, s, KENAR));
        // A list placed by hand counts as right-aligned when its centre is past the screen's
        // middle.
        boolean sagda = ozel ? (x + w / 2 > ekW / 2) : (col == 2); // sağdaki liste sağa yaslanır
        switch (stil) {
            case MINI_KART -> {
                // Her satır kendi küçük kartında.
                int iy = y;
                for (int i = 0; i < satirlar.size(); i++) {
                    int rw = f.method_27525(satirlar.get(i)) + 12;
                    // Each mini card is only as wide as its own text; on the right side it is
                    // aligned to the list's right edge.
                    int rx = sagda ? x + w - rw : x;
                    int seritRenk = seritler.get(i);
                    ctx.method_25294(rx, iy, rx + rw, iy + ih - 2, 0xB0101014);
                    ctx.method_25294(rx, iy, rx + rw, iy + 1, Cizim.alfa(seritRenk, 0x70)); // üst ışık
                    // The colour stripe goes on the outer side, the one facing the nearer screen
                    // edge.
                    ctx.method_25294(sagda ? rx + rw - 3 : rx, iy, sagda ? rx + rw : rx + 3, iy + ih - 2, seritRenk); // yan şerit
                    ctx.method_27535(f, satirlar.get(i), rx + (sagda ? 4 : 7), iy + 3, renkler.get(i));
                    iy += ih;
                }
            }
            case SADE -> {
                int iy = y + 3;
                for (int i = 0; i < satirlar.size(); i++) {
                    int tw = f.method_27525(satirlar.get(i));
                    int tx = sagda ? x + w - tw - 8 : x + 7;
                    // The colour dot sits at the outer edge and the text is aligned away from it.
                    int noktaX = sagda ? x + w - 5 : x + 1;
                    ctx.method_25294(noktaX, iy + 2, noktaX + 4, iy + 6, seritler.get(i)); // renk noktası
                    ctx.method_27535(f, satirlar.get(i), tx, iy, renkler.get(i));
                    iy += 10;
                }
            }
            default -> {
                // Single panel with a gold stripe on the outer side; its text stays left-aligned
                // even on the right.
                ctx.method_25294(x, y, x + w, y + h, 0x80000000);
                ctx.method_25294(sagda ? x + w - 2 : x, y, sagda ? x + w : x + 2, y + h, 0xFFFFD34D);
                int iy = y + 4;
                for (int i = 0; i < satirlar.size(); i++) {
                    ctx.method_27535(f, satirlar.get(i), x + 7, iy, renkler.get(i));
                    iy += 10;
                }
            }
        }
        ctx.method_51448().popMatrix();
        listeKutu = new Kutu(Math.round(x * s), Math.round(y * s), Math.round(w * s), Math.round(h * s));
        // As with the timer, a list placed by hand does not push the column down.
        if (!ozel) uc[col] = Math.max(uc[col], Math.round((y + h) * s) + 2);
    }

    // ─── Yetenek çubuğu ─────────────────────────────────────────────────────────

    private record YetenekDurumu(String id, int bekKalan, int bekToplam, int aktKalan, int aktToplam, int seviye) {}

    /**
     * Yetenek verisini ayrıştırır: "id:bekKalan:bekToplam:aktKalan:aktToplam:seviye" girdileri
     * virgülle ayrılır. Kalan süreler son paketten bu yana geçen tik kadar düşülür.
     */
    private static List<YetenekDurumu> yetenekler() {
        return yetenekler(false);
    }

    /**
     * `ornekMi` selects generated sample data instead of the last packet.
     */
    private static List<YetenekDurumu> yetenekler(boolean ornekMi) {
        List<YetenekDurumu> liste = new ArrayList<>();
        String veri;
        int ofset;
        if (ornekMi) { veri = ornekYetenekVerisi(); ofset = 0; } // görünüm önizlemesi
        else {
            YetenekPayload p = BribeNixClient.sonYetenek;
            if (p == null) return liste;
            veri = p.veri();
            // Milliseconds since the packet divided by 50 gives elapsed ticks at 20 per second.
            // One second after the packet, 20 ticks are taken off each remaining time.
            ofset = (int) ((System.currentTimeMillis() - BribeNixClient.sonYetenekZamani) / 50);
        }
        if (veri.isEmpty()) return liste;
        for (String g : veri.split(",")) {
            String[] a = g.split(":");
            // Entries with fewer than six fields are skipped; entries with non-numeric fields are
            // dropped by the catch below.
            if (a.length < 6) continue;
            try {
                // Remaining times are floored at 0 and totals at 1, so the ratios in `yuvaCiz`
                // never divide by zero.
                liste.add(new YetenekDurumu(a[0],
                        Math.max(0, Integer.parseInt(a[1]) - ofset), Math.max(1, Integer.parseInt(a[2])),
                        Math.max(0, Integer.parseInt(a[3]) - ofset), Math.max(1, Integer.parseInt(a[4])),
                        Integer.parseInt(a[5])));
            } catch (NumberFormatException ignored) {}
        }
        return liste;
    }

    static class_1799 ikon(String esya) {
        // One item stack per item id, created on first use and reused every frame after that.
        return IKONLAR.computeIfAbsent(esya, k -> new class_1799(Kayit.esya(k)));
    }

    private static void yetenekCubugu(class_332 ctx, class_310 mc, int[] uc, boolean ornekMi) {
        List<YetenekDurumu> liste = yetenekler(ornekMi);
        if (liste.isEmpty()) return;
        class_327 f = mc.field_1772;
        GorunumAyarlari.YetenekKonum konum = GorunumAyarlari.yetenekKonum;
        float s = GorunumAyarlari.yetenekBoyut / 100f;
        int ekW = Math.round(ctx.method_51421() / s);
        int ekH = Math.round(ctx.method_51443() / s);
        int yuvaBoy = 20, bosluk = 4;
        // With empty slots enabled all five slots are drawn; otherwise one per ability, capped at
        // five.
        int adet = GorunumAyarlari.bosYuvalar ? Kararlar.MAKS_YETENEK : Math.min(Kararlar.MAKS_YETENEK, liste.size());
        // Five slots give 5·20 + 4·4 = 116 pixels along the bar.
        int uzunluk = adet * yuvaBoy + (adet - 1) * bosluk;
        boolean alt = konum == GorunumAyarlari.YetenekKonum.ALT;
        // Alt konumda yazı etiketi gösterilmez.
        GorunumAyarlari.Etiket etiket = alt ? GorunumAyarlari.Etiket.YOK : GorunumAyarlari.etiket;
        ctx.method_51448().pushMatrix();
        ctx.method_51448().scale(s, s);
        int vx, vy;
        if (alt) {
            vx = (ekW - uzunluk) / 2;
            // At the bottom the bar sits 62 screen pixels above the bottom edge, the same gap the
            // cost chips use, converted to scaled units.
            vy = Math.round((ctx.method_51443() - 62) / s) - yuvaBoy;
        } else {
            int col = konum == GorunumAyarlari.YetenekKonum.SOL ? 0 : 2;
            vx = col == 0 ? KENAR : ekW - yuvaBoy - KENAR;
            // On a side the bar starts below that column's stack with a 6-pixel gap, or is centred
            // vertically if that is lower.
            vy = Math.max(uc[col] > 0 ? Math.round((uc[col] + 6) / s) : KENAR, (ekH - uzunluk) / 2);
        }
        int w = alt ? uzunluk : yuvaBoy;
        int h = alt ? yuvaBoy : uzunluk;
        boolean ozel = GorunumAyarlari.yetenekX >= 0;
        int x = ozelX(GorunumAyarlari.yetenekX, ekW, w, vx);
        int y = ozelY(GorunumAyarlari.yetenekY, ekH, h, vy);
        // The side panels for labels open toward the screen centre; this decides which side that
        // is.
        boolean sagda = ozel ? x + w / 2 > ekW / 2 : konum == GorunumAyarlari.YetenekKonum.SAG;
        // Set before the slots are drawn so `bedelGostergesi`, later in the same frame, can place
        // chips relative to it.
        yetenekKutu = new Kutu(Math.round(x * s), Math.round(y * s), Math.round(w * s), Math.round(h * s));
        for (int i = 0; i < adet; i++) {
            int ix = alt ? x + i * (yuvaBoy + bosluk) : x;
            int iy = alt ? y : y + i * (yuvaBoy + bosluk);
            // Slots past the parsed list get null and are drawn as empty placeholders.
            yuvaCiz(ctx, f, i, i < liste.size() ? liste.get(i) : null, ix, iy, yuvaBoy, etiket, sagda);
        }
        ctx.method_51448().popMatrix();
    }

    /**
     * Per-slot state from the previous frame: whether the slot was ready, which ability id it
     * held, and when it last became ready. These let `hazirParlamasi` detect the moment a slot
     * becomes ready.
     */
    private static final boolean[] ONCEKI_HAZIR = new boolean[Kararlar.MAKS_YETENEK];
    private static final String[] ONCEKI_ID = new String[Kararlar.MAKS_YETENEK];
    private static final long[] HAZIR_ANI = new long[Kararlar.MAKS_YETENEK];
    /**
     * The draw context of the slot being drawn, set by `yuvaCiz` before it calls `hazirParlamasi`.
     */
    private static class_332 parlamaCtx;
    /**
     * Selection timestamp for which the evolution sound last played.
     */
    private static long evrimSesi;

    /** Yetenek hazır olduğu an zil çalar ve yuva kısa bir süre parlar. */
    private static void hazirParlamasi(int yuva, String id, boolean hazir, int x, int y, int boy, int renk, long simdi) {
        // Only slots 0–4 have state arrays.
        if (yuva < 0 || yuva >= Kararlar.MAKS_YETENEK) return;
        // The bell only sounds when the same ability stays in the slot and turns ready, so
        // swapping abilities between slots does not ring. It also stays silent while any screen is
        // open.
        if (id.equals(ONCEKI_ID[yuva]) && hazir && !ONCEKI_HAZIR[yuva]) {
            HAZIR_ANI[yuva] = simdi;
            class_310 mc = class_310.method_1551();
            if (mc.field_1755 == null) BribeNixClient.sesCal(mc, "block.note_block.bell", 1.8f);
        }
        ONCEKI_ID[yuva] = id;
        ONCEKI_HAZIR[yuva] = hazir;
        // The flash lasts 550 ms and is skipped before the slot has ever become ready, while
        // `HAZIR_ANI` is still 0.
        long yas = simdi - HAZIR_ANI[yuva];
        if (HAZIR_ANI[yuva] != 0 && yas <= 550 && parlamaCtx != null) {
            float t = yas / 550f;
            // Flash alpha falls quadratically from 170. At t = 0.5 it is 170·0.25 ≈ 43, while the
            // surrounding frame grows from 2 to 9 pixels and fades from 200.
            int a = Math.round(170 * (1 - t) * (1 - t));
            parlamaCtx.method_25294(x, y, x + boy, y + boy, a << 24 | 0xFFFFFF);
            int pay = Math.round(2 + 7 * t);
            int a2 = Math.round(200 * (1 - t));
            SecimEkrani.cerceve(parlamaCtx, x - pay, y - pay, boy + pay * 2, boy + pay * 2,
                    a2 << 24 | renk & 0xFFFFFF);
        }
    }

    private static void yuvaCiz(class_332 ctx, class_327 f, int yuva, YetenekDurumu d, int x, int y,
                                int boy, GorunumAyarlari.Etiket etiket, boolean sagda) {
        // The slot's key binding name, shown on every slot, empty or not.
        class_2561 tus = BribeNixClient.YETENEK_TUSLARI[yuva].method_16007();
        parlamaCtx = ctx;
        GorunumAyarlari.YetenekStil stil = GorunumAyarlari.yetenekStil;
        int cx = x + boy / 2, cy = y + boy / 2, r = boy / 2;
        // Empty slots draw a dim outline and the key name, then return.
        if (d == null) { // boş yuva
            switch (stil) {
                case DAIRE -> {
                    Cizim.daire(ctx, cx, cy, r, 0x40000000);
                    Cizim.halka(ctx, cx, cy, r, 1, 0x40FFFFFF);
                }
                case SADE -> ctx.method_25294(x + 2, y + boy - 1, x + boy - 2, y + boy, 0x40FFFFFF);
                default -> {
                    ctx.method_25294(x, y, x + boy, y + boy, 0x40000000);
                    SecimEkrani.cerceve(ctx, x, y, boy, boy, 0x40FFFFFF);
                }
            }
            ctx.method_27534(f, tus, x + boy / 2, y + 6, 0x60FFFFFF);
            return;
        }
        long ms = System.currentTimeMillis();
        Karar k = Kararlar.bul(d.id());
        // An active ability overrides the ready state for the border and the text, so an ability
        // can show as active while its cooldown is zero.
        boolean aktif = d.aktKalan() > 0;
        boolean hazir = d.bekKalan() <= 0;
        int nadir = 0xFF000000 | (k == null ? 0xFFFFFF : k.nadirlik.renk);
        int kenar;
        // The active border shifts between two greens along a sine wave, one full cycle every
        // 2π·120 ≈ 754 ms.
        if (aktif) kenar = SecimEkrani.karistir(0xFF3DDC84, 0xFFB9FFD5, (Math.sin(ms / 120.0) + 1) / 2);
        else if (hazir) kenar = nadir;
        else kenar = 0xFF555555;
        // Fraction of cooldown left. For example, 300 of 900 ticks gives 0.333.
        float bek = hazir ? 0 : (float) d.bekKalan() / d.bekToplam();
        float akt = aktif ? (float) d.aktKalan() / d.aktToplam() : 0;
        switch (stil) {
            case DAIRE -> {
                Cizim.daire(ctx, cx, cy, r, 0xA0000000);
                if (k != null && k.yetenek != null) ctx.method_51427(ikon(k.yetenek.ikon), x + 2, y + 2);
                // The cooldown slice darkens the icon in proportion to the time left, like a clock
                // wipe.
                if (!hazir) Cizim.dilim(ctx, cx, cy, r - 1, bek, 0xB0000000);
                Cizim.halka(ctx, cx, cy, r, 1, Cizim.alfa(kenar, 0x70));
                if (aktif) Cizim.dilim(ctx, cx, cy, r, akt, 0x403DDC84);
                if (aktif || hazir) Cizim.halka(ctx, cx, cy, r, 1, kenar);
                // A ready, inactive slot gets an extra ring whose alpha swings between 10 and 110.
                if (hazir && !aktif)
                    Cizim.halka(ctx, cx, cy, r + 1, 1, Cizim.alfa(nadir, (int) (60 + 50 * Math.sin(ms / 200.0))));
            }
            case SADE -> {
                if (k != null && k.yetenek != null) ctx.method_51427(ikon(k.yetenek.ikon), x + 2, y + 2);
                if (!hazir) ctx.method_25294(x + 2, y + 2, x + boy - 2, y + boy - 2, 0x90000000);
                ctx.method_25294(x + 2, y + boy - 1, x + boy - 2, y + boy,
                        aktif ? kenar : hazir ? nadir : 0xFF555555);
            }
            case CUBUK -> {
                ctx.method_25294(x, y, x + boy, y + boy, 0xA0000000);
                if (k != null && k.yetenek != null) ctx.method_51427(ikon(k.yetenek.ikon), x + 2, y + 2);
                SecimEkrani.cerceve(ctx, x, y, boy, boy, kenar);
                // The bar under the slot shows active time left, a full bar when ready, or
                // cooldown progress as 1 − bek.
                float dolum = aktif ? akt : hazir ? 1f : 1f - bek;
                int cubuk = aktif ? 0xFF3DDC84 : hazir ? nadir : 0xFF8A8A8A;
                ctx.method_25294(x, y + boy + 1, x + boy, y + boy + 3, 0xA0000000);
                ctx.method_25294(x, y + boy + 1, x + Math.round(boy * dolum), y + boy + 3, cubuk);
                if (!hazir) ctx.method_25294(x + 1, y + 1, x + boy - 1, y + boy - 1, 0x60000000);
            }
            default -> {
                ctx.method_25294(x, y, x + boy, y + boy, 0xA0000000);
                if (k != null && k.yetenek != null) ctx.method_51427(ikon(k.yetenek.ikon), x + 2, y + 2);
                // The dark overlay rises from the bottom with height boy·bek. At 0.333 of a
                // 20-pixel slot it covers about 7 pixels.
                if (!hazir) ctx.method_25294(x, y + boy - Math.round(boy * bek), x + boy, y + boy, 0xB0000000);
                SecimEkrani.cerceve(ctx, x, y, boy, boy, kenar);
            }
        }
        // The ready state passed here excludes active abilities, so the bell and flash fire only
        // when an idle ability comes off cooldown.
        hazirParlamasi(yuva, d.id(), hazir && !aktif, x, y, boy, nadir, ms);
        class_5250 durumMetni;
        int durumRenk;
        if (aktif) {
            durumMetni = class_2561.method_43470((etiket == GorunumAyarlari.Etiket.TAM ? Dil.t("AKTİF") + " " : "")
                    + Dil.t("{0} sn", (d.aktKalan() + 19) / 20));
            durumRenk = 0xFF7CFC9A;
        } else if (hazir) {
            durumMetni = class_2561.method_43470(Dil.t("HAZIR"));
            durumRenk = nadir;
        } else {
            durumMetni = class_2561.method_43470(Dil.t("{0} sn", (d.bekKalan() + 19) / 20));
            durumRenk = 0xFF9A9A9A;
        }
        // Without labels only a number appears inside the slot, active or cooldown time, and the
        // key name in its corner; ready slots show no number.
        if (etiket == GorunumAyarlari.Etiket.YOK) {
            if (!hazir || aktif) {
                ctx.method_27534(f, class_2561.method_43470(String.valueOf(aktif ? (d.aktKalan() + 19) / 20
                        : (d.bekKalan() + 19) / 20)), x + boy / 2, y + 6, aktif ? 0xFF7CFC9A : 0xFFFFFFFF);
            }
            ctx.method_27535(f, tus, x + boy - 1 - f.method_27525(tus), y + boy - 8, 0xFFFFD34D);
            return;
        }
        class_5250 ust;
        class_5250 alt;
        // The full label has two lines: the key, ability name and level, then the status. The
        // compact label fits the key and status on one line.
        if (etiket == GorunumAyarlari.Etiket.TAM) {
            String ad = k != null && k.yetenek != null ? Dil.t(k.yetenek.ad) : d.id();
            ust = class_2561.method_43470("").method_10852(tus.method_27661().method_27692(Kayit.Bicim.SARI))
                    .method_10852(class_2561.method_43470(" " + ad
                            + (d.seviye() > 1 ? " " + Dil.t("Sv.") + d.seviye() : "")));
            alt = durumMetni;
        } else {
            ust = class_2561.method_43470("").method_10852(tus.method_27661().method_27692(Kayit.Bicim.SARI))
                    .method_10852(class_2561.method_43470(" ")).method_10852(durumMetni);
            alt = null;
        }
        int w = Math.max(f.method_27525(ust), alt == null ? 0 : f.method_27525(alt)) + 8;
        // The panel opens away from the screen edge: to the left of right-hand slots, otherwise to
        // the right.
        int px = sagda ? x - 2 - w : x + boy + 2;
        ctx.method_25294(px, y, px + w, y + boy, 0x70000000);
        if (alt == null) {
            ctx.method_27535(f, ust, px + 4, y + 6, durumRenk);
        } else {
            ctx.method_27535(f, ust, px + 4, y + 1, 0xFFFFFFFF);
            ctx.method_27535(f, alt, px + 4, y + 11, durumRenk);
        }
    }

    /** Önizleme için ilk dört karttan örnek durum. */
    private static DurumPayload ornekDurum() {
        // Builds "id:count" entries from the first four catalogue cards, with the second card at
        // count 2, in the format `listeCiz` parses.
        StringBuilder sb = new StringBuilder();
        int i = 0;
        for (Karar k : Kararlar.hepsi()) {
            if (i == 4) break;
            if (sb.length() > 0) sb.append(',');
            sb.append(k.id).append(':').append(i == 1 ? 2 : 1);
            i++;
        }
        return new DurumPayload(60, 60, false, sb.toString(), 0, 0, 0, 8);
    }

    /** Önizleme için ilk üç yetenekli karttan örnek veri: biri hazır, biri beklemede, biri aktif. */
    private static String ornekYetenekVerisi() {
        // Current time in ticks; the modulo below makes the sample cooldown and active times
        // cycle.
        long tik = System.currentTimeMillis() / 50;
        StringBuilder sb = new StringBuilder();
        int i = 0;
        for (Karar k : Kararlar.hepsi()) {
            if (k.yetenek == null) continue;
            int bek = 0;
            int akt = 0;
            // The second ability cycles a 900-tick cooldown (45 s) and the third a 200-tick active
            // time (10 s); the first stays ready with both at zero.
            if (i == 1) bek = (int) (900 - tik % 900);
            if (i == 2) akt = (int) (200 - tik % 200);
            if (sb.length() > 0) sb.append(',');
            // Writes the same six colon-separated fields that `yetenekler` expects, with the
            // second ability at level 2.
            sb.append(k.id).append(':').append(bek).append(":900:").append(akt).append(":200:")
                    .append(i == 1 ? 2 : 1);
            if (++i == 3) break;
        }
        return sb.toString();
    }

    /** Yuvadaki yeteneğin menzilindeki hedefin varlık id'si; yoksa -1. */
    static int yuvaHedefi(class_310 mc, int yuva) {
        // Slots are matched by position in the parsed ability list.
        List<YetenekDurumu> liste = yetenekler();
        // Returns −1 for an empty slot, an unknown card, or an ability without a target range.
        if (yuva < 0 || yuva >= liste.size()) return -1;
        Karar k = Kararlar.bul(liste.get(yuva).id());
        if (k == null || k.yetenek == null || k.yetenek.hedefMenzil <= 0) return -1;
        class_1309 h = nisanHedefi(mc, k.yetenek.hedefMenzil);
        // The entity id is returned so the target can be identified by number.
        return h == null ? -1 : h.method_5628();
    }

    private static final class Mesafe {
        static double kare(class_1297 a, class_1297 b) {
            // Squared distance, with no square root, between the two entities' positions; callers
            // take the root when they need metres.
            double dx = a.method_23317() - b.method_23317(), dy = a.method_23318() - b.method_23318(), dz = a.method_23321() - b.method_23321();
            return dx * dx + dy * dy + dz * dz;
        }
    }

    /** Menzildeki nişan hedefi. Oyuncular yalnızca 0x08 bayrağı açıkken (ya da durum yokken)
     *  veya takip rolü varken hedeflenebilir; bulunamazsa bakılan canlı varlık denenir. */
    static class_1309 nisanHedefi(class_310 mc, double menzil) {
        // A missing player or a range of zero or less yields no target.
        if (mc.field_1724 == null || menzil <= 0) return null;
        DurumPayload d = BribeNixClient.sonDurum;
        boolean serbest = d == null || (d.bayraklar() & 8) != 0;
        TakipPayload tk = BribeNixClient.sonTakip;
        boolean gizliGorus = tk != null && Rol.bul(tk.rol()) != Rol.YOK;
        // Entities that are not players always qualify; players qualify only under one of the two
        // conditions above.
        Predicate<class_1309> uygun = e ->
                serbest || gizliGorus || !(e instanceof class_1657);
        class_1309 hedef = Nisan.hedefBul(mc.field_1724, menzil, uygun);
        // Fallback to the entity under the crosshair, which must pass the alive check and the same
        // player filter.
        if (hedef == null && mc.field_1692 instanceof class_1309 crosshair
                && crosshair.method_5805() && uygun.test(crosshair))
            hedef = crosshair;
        return hedef;
    }

    /** Hedefli yetenek varken nişan köşeleri ve hedefin adı/mesafesi çizilir. */
    private static void nisanGostergesi(class_332 ctx, class_310 mc) {
        // The marker is hidden while any screen is open.
        if (mc.field_1755 != null) return;
        double menzil = 0;
        boolean hazir = false;
        // Uses the largest range among the targeting abilities, and counts as ready if any of them
        // is off cooldown.
        for (YetenekDurumu y : yetenekler()) {
            Karar k = Kararlar.bul(y.id());
            if (k == null || k.yetenek == null || k.yetenek.hedefMenzil <= 0) continue;
            menzil = Math.max(menzil, k.yetenek.hedefMenzil);
            if (y.bekKalan() <= 0) hazir = true;
        }
        if (menzil <= 0) return;
        class_1309 hedef = nisanHedefi(mc, menzil);
        if (hedef == null) return;
        // Ekran ortasında dört köşeli nişan çerçevesi.
        int cx = ctx.method_51421() / 2, cy = ctx.method_51443() / 2;
        // Eight pixels from the centre to each corner, with 4-pixel arms: red when ready, grey
        // otherwise.
        int renk = hazir ? 0xFFFF5555 : 0xFF8A8A8A, bos = 8, p = 4;
        // Two bars per corner, a horizontal and a vertical arm, for the four corners in turn.
        ctx.method_25294(cx - bos, cy - bos, cx - bos + p, cy - bos + 1, renk);
        ctx.method_25294(cx - bos, cy - bos, cx - bos + 1, cy - bos + p, renk);
        ctx.method_25294(cx + bos - p + 1, cy - bos, cx + bos + 1, cy - bos + 1, renk);
        ctx.method_25294(cx + bos, cy - bos, cx + bos + 1, cy - bos + p, renk);
        ctx.method_25294(cx - bos, cy + bos, cx - bos + p, cy + bos + 1, renk);
        ctx.method_25294(cx - bos, cy + bos - p + 1, cx - bos + 1, cy + bos + 1, renk);
        ctx.method_25294(cx + bos - p + 1, cy + bos, cx + bos + 1, cy + bos + 1, renk);
        ctx.method_25294(cx + bos, cy + bos - p + 1, cx + bos + 1, cy + bos + 1, renk);
        // Straight-line distance rounded to whole metres for the label.
        int m = (int) Math.round(Math.sqrt(Mesafe.kare(mc.field_1724, hedef)));
        class_5250 t = class_2561.method_43470(hedef.method_5477().getString() + "  " + m + " m");
        ctx.method_27534(mc.field_1772, t, cx, cy + bos + 5, renk);
    }

    private static void secilenKartCiz(class_332 ctx, class_310 mc) {
        SecildiPayload s = BribeNixClient.sonSecilen;
        if (s == null) return;
        long gecen = System.currentTimeMillis() - BribeNixClient.sonSecilenZamani;
        Karar k = Kararlar.bul(s.kararId());
        if (k == null) return;
        // Evrimli kartın 3. kopyası alındığında ayrı bir gösteri oynar.
        if (k.evrimVar() && s.adet() == 3) { evrimCiz(ctx, mc, k, gecen); return; }
        if (gecen > SECILEN_SURE) return;
        kartAlindiCiz(ctx, mc, k, s.adet(), s.kader(), gecen);
    }

    /** Seçilen kart anonsu: kart büyüyerek gelir, yanında bilgi paneli açılır, sonunda solarak yukarı kayar. */
    private static void kartAlindiCiz(class_332 ctx, class_310 mc, Karar kart, int adet,
                                      boolean kader, long gecen) {
        class_327 font = mc.field_1772;
        long ms = System.currentTimeMillis();
        int ekW = ctx.method_51421(), ekH = ctx.method_51443();
        // Mythic cards cycle a rainbow, legendary cards pulse between two golds, and other
        // rarities use their fixed colour.
        int renk = kart.nadirlik == Nadirlik.MITIK ? SecimEkrani.gokkusagi(ms, 0)
                : kart.nadirlik == Nadirlik.EFSANEVI
                ? SecimEkrani.karistir(0xFFFFB23F, 0xFFFFF2B0, (Math.sin(ms / 180.0) + 1) / 2)
                : 0xFF000000 | kart.nadirlik.renk;
        int accent = 0xFF000000 | kart.renk(adet) & 0x00FFFFFF;
        String baslik = Dil.t(kart.baslik(adet));

        class_5250 nadirMetin = class_2561.method_43470(Dil.t(kart.nadirlik.ad)).method_27692(Kayit.Bicim.KALIN);
        String yetenekSatiri = null; class_2561 tus = null;
        if (kart.yetenek != null) {
            // The level shown is capped at 5.
            yetenekSatiri = "⚡ " + Dil.t(kart.yetenek.ad) + (adet > 1 ? " " + Dil.t("Sv.") + Math.min(adet, Yetenek.MAKS_SEVIYE) : "");
            // Finds the slot holding this card so its key name can be shown beside the ability
            // line.
            List<YetenekDurumu> yuvalar = yetenekler(); // kartın oturduğu yuvanın tuşu gösterilir
            for (int i = 0; i < yuvalar.size() && i < BribeNixClient.YETENEK_TUSLARI.length; i++)
                if (yuvalar.get(i).id().equals(kart.id)) { tus = BribeNixClient.YETENEK_TUSLARI[i].method_16007(); break; }
        } else if (!kart.artilar.isEmpty()) yetenekSatiri = "+ " + Dil.t(kart.artilar.get(0));
        String eksiSatiri = null;
        if (!kart.lanetler.isEmpty()) {
            Karar.Lanet b = kart.lanetler.get(0);
            // A curse line shows its duration and the first curse's effect name; otherwise the
            // first drawback text is shown.
            eksiSatiri = "- " + Dil.t("{0} sn", kart.lanetSaniye()) + " "
                    + EfektAdlari.ad(b.efektId(), b.seviye(), Dil.istemci);
        } else if (!kart.eksiler.isEmpty()) eksiSatiri = "- " + Dil.t(kart.eksiler.get(0));

        int cardW = 60, cardH = 82, gap = 6;
        // The title is drawn at 1.5 times size, so its width counts 3/2, with at least 130 pixels.
        int yaziW = Math.max(font.method_27525(class_2561.method_43470(baslik).method_27692(Kayit.Bicim.KALIN)) * 3 / 2, 130);
        if (yetenekSatiri != null) yaziW = Math.max(yaziW, font.method_27525(class_2561.method_43470(yetenekSatiri)) + (tus != null ? font.method_27525(tus) + 14 : 0));
        if (eksiSatiri != null) yaziW = Math.max(yaziW, font.method_27525(class_2561.method_43470(eksiSatiri)));
        // Panel width is the text width plus 20, limited by the screen space left beside the card.
        // On a 400-pixel screen that limit is max(140, 400 − 96) = 304.
        int panelGen = Math.min(yaziW + 20, Math.max(140, ekW - cardW - gap - 30));
        // Card and panel are centred as one group, with the card's centre at one third of the
        // screen height.
        int gx = ekW / 2 - (cardW + gap + panelGen) / 2, gy = ekH / 3 - cardH / 2;

        // Son 450 ms'de solar ve yukarı kayar.
        float solma = gecen > SECILEN_SURE - 450 ? (gecen - (SECILEN_SURE - 450)) / 450f : 0f;
        float alpha = 1f - solma;
        // Lift grows with the square of the fade, up to 14 pixels.
        int kalkis = Math.round(solma * solma * 14);
        gy -= kalkis;
        // The panel opens between 120 and 420 ms, with a cubic ease-out. At 270 ms the linear
        // value 0.5 becomes 0.875.
        float e1 = Math.max(0, Math.min(1, (gecen - 120) / 300f));
        e1 = 1 - (1 - e1) * (1 - e1) * (1 - e1);   // panel açılışı (cubic)
        int sagX = gx + cardW + gap, panW = Math.round(panelGen * e1);
        if (panW > 2) {
            // Drawing is clipped to the opened width, so the full-width panel is revealed from
            // left to right.
            ctx.method_44379(sagX, gy - 4, sagX + panW, gy + cardH + 4);
            ctx.method_25294(sagX, gy, sagX + panelGen, gy + cardH, carp(0xE8141414, alpha));
            // The diagonal stripes move one pixel every 70 ms and repeat every 14 pixels.
            long kayma = ms / 70 % 14; // kayan çapraz desen
            for (int x = -cardH; x < panelGen; x += 14)
                for (int d = 0; d < cardH; d += 2)
                    ctx.method_25294(sagX + x + (int) kayma + d, gy + d, sagX + x + (int) kayma + d + 1, gy + d + 2,
                            carp(0x14000000 | renk & 0x00FFFFFF, alpha));
            // Alttan yukarı solan renk geçişi
            for (int i = 0; i < 6; i++) {
                // Six bands from the bottom up, with alpha 24, 20, …, 4.
                int yS = gy + cardH - (i + 1) * 6;
                ctx.method_25294(sagX + 1, yS, sagX + panelGen - 1, yS + 6,
                        carp((24 - i * 4) << 24 | renk & 0x00FFFFFF, alpha));
            }
            // Panelin üstünden geçen parlama
            long parlamaGecen = gecen - 420;
            // A sheen sweeps across the panel from 420 to 1070 ms after the choice.
            if (parlamaGecen >= 0 && parlamaGecen < 650) {
                int shx = sagX - cardH + Math.round(parlamaGecen / 650f * (panelGen + cardH * 2));
                for (int y = 0; y < cardH; y += 2)
                    ctx.method_25294(shx + y, gy + y, shx + y + 10, gy + y + 2,
                            carp(0x30FFFFFF, alpha));
            }
            SecimEkrani.cerceve(ctx, sagX, gy, panelGen, cardH, carp(renk, alpha));
            // Alt kenarda geri sayan süre çubuğu
            ctx.method_25294(sagX + 1, gy + cardH - 2, sagX + 1 + Math.round((panelGen - 2) * (1f - gecen / (float) SECILEN_SURE)),
                    gy + cardH - 1, carp(renk, alpha * 0.8f));

            // İçerik: nadirlik rozeti + adet + kader etiketi + büyük başlık + ayırıcı + detaylar
            float p = Math.max(0, Math.min(1, (gecen - 260) / 220f)) * alpha;
            if (p > 0.05f) {
                int ix = sagX + 10, iw = panelGen - 20;
                int bw = font.method_27525(nadirMetin) + 8;   // nadirlik
                ctx.method_25294(ix, gy + 7, ix + bw, gy + 19, carp(0x40000000 | renk & 0x00FFFFFF, p));
                SecimEkrani.cerceve(ctx, ix, gy + 7, bw, 12, carp(renk, p));
                ctx.method_27535(font, nadirMetin, ix + 4, gy + 9, carp(renk, p));
                int tx = ix + bw + 5;
                if (adet > 1) {
                    class_5250 m = class_2561.method_43470("×" + adet).method_27692(Kayit.Bicim.KALIN);
                    ctx.method_27535(font, m, tx, gy + 9, carp(0xFFFFD34D, p));
                    tx += font.method_27525(m) + 6;
                }
                if (kader) {
                    class_5250 m = class_2561.method_43470("✦ " + Dil.t("KADER SEÇTİ")).method_27692(Kayit.Bicim.KALIN);
                    ctx.method_27535(font, m, tx, gy + 9, carp(0xFFC88CFF, p));
                }
                // The title is trimmed to iw/1.5 because it is drawn at 1.5 times size.
                String kirpilmis = font.method_27523(baslik, Math.round(iw / 1.5f));
                ctx.method_51448().pushMatrix();
                ctx.method_51448().translate(ix, gy + 25); ctx.method_51448().scale(1.5f, 1.5f);
                ctx.method_27535(font, class_2561.method_43470(kirpilmis).method_27692(Kayit.Bicim.KALIN), 0, 0,
                        carp(accent, p));
                ctx.method_51448().popMatrix();
                ctx.method_25294(ix, gy + 42, ix + iw, gy + 43, carp(0x30FFFFFF, p)); // ayırıcı
                int satirY = gy + 48;
                if (yetenekSatiri != null) {
                    int tw = tus != null ? font.method_27525(tus) + 8 : 0;
                    // The ability line is shortened to leave room for the key badge.
                    kirpilmis = font.method_27523(yetenekSatiri, iw - (tw > 0 ? tw + 6 : 0));
                    ctx.method_27535(font, class_2561.method_43470(kirpilmis), ix, satirY, carp(kart.yetenek != null ? KartMetni.YETENEK_RENK : 0xFF7CE38B, p));
                    if (tus != null) {
                        int kx = ix + font.method_27525(class_2561.method_43470(kirpilmis)) + 6;
                        ctx.method_25294(kx, satirY - 2, kx + tw, satirY + 9, carp(0xC0000000, p));
                        SecimEkrani.cerceve(ctx, kx, satirY - 2, tw, 11, carp(0xFFFFD34D, p));
                        ctx.method_27535(font, tus, kx + 4, satirY, carp(0xFFFFD34D, p));
                    }
                    satirY += 13;
                }
                if (eksiSatiri != null)
                    ctx.method_27535(font, class_2561.method_43470(font.method_27523(eksiSatiri, iw)), ix, satirY, carp(0xFFFF6B6B, p));
            }
            // Ends the clipping started for the panel.
            ctx.method_44380();
        }

        // Kart: dönerek ve taşarak büyür
        float f = Math.min(1, gecen / 320f);
        float ease = f < 1 ? geriTasma(f) : 1f;
        float zoom = ease * (1f - solma * solma);
        if (zoom > 0.02f) {
            // Rotation starts at −0.3 radians and unwinds to 0 as the grow-in finishes.
            float angle = (1 - f) * -0.3f;
            float cx = gx + cardW / 2f, cy = gy + cardH / 2f;
            // During the first second, cards of DESTANSI rarity or higher send out 14 dots. They
            // fly outward at three speeds, on a path flattened to 0.8 of its height.
            if (kart.nadirlik.ordinal() >= Nadirlik.DESTANSI.ordinal() && gecen < 1000) {
                float k = gecen / 1000f;
                for (int i = 0; i < 14; i++) { // yıldız patlaması
                    double a = i * 0.4487989505128276 + i * 0.37;
                    float dist = 10 + k * (46 + i % 3 * 10);
                    int sx = Math.round(cx + (float) Math.cos(a) * dist), sy = Math.round(cy + (float) Math.sin(a) * dist * 0.8f);
                    ctx.method_25294(sx - 1, sy - 1, sx + 1, sy + 1, Math.round(200 * (1 - k) * alpha) << 24 | renk & 0x00FFFFFF);
                }
            }
            ctx.method_51448().pushMatrix();
            ctx.method_51448().translate(cx, cy);
            ctx.method_51448().rotate(angle);
            ctx.method_51448().scale(zoom, zoom);
            KatalogKarti.ciz(ctx, font, kart, adet, -cardW / 2, -cardH / 2, cardW, cardH, ms, false, gecen < 600, false, 5);
            ctx.method_51448().popMatrix();
            // A white flash over the card fades out during the first 260 ms.
            if (gecen < 260) // ilk anda beyaz parlama
                ctx.method_25294(gx, gy, gx + cardW, gy + cardH, Math.round(150 * (1 - gecen / 260f)) << 24 | 0xFFFFFF);
        }
    }

    /** easeOutBack, 0.3'ten başlayacak şekilde ölçeklenmiş. */
    private static float geriTasma(float t) {
        // Starts at 0.3 when t = 0 and ends at 1 when t = 1, overshooting in between. At t = 0.8,
        // x = −0.2 gives 1.0528 inside the bracket, so the result is ≈ 1.037.
        float c1 = 1.9f, c3 = c1 + 1;
        float x = t - 1;
        return 0.3f + 0.7f * (1 + c3 * x * x * x + c1 * x * x);
    }

    /** Rengin alfasını {@code k} (0–1) ile çarpar. */
    private static int carp(int renk, float k) {
        // The unsigned shift reads alpha without sign extension, and `k` is clamped to 0–1. For
        // example, alpha 0xE8 (232) at 0.5 becomes 116.
        return Math.round((renk >>> 24 & 0xFF) * Math.max(0f, Math.min(1f, k))) << 24 | renk & 0xFFFFFF;
    }

    /** Evrim gösterisi: üç kopya ortada birleşir, ardından patlama ve evrimli kart büyüyerek belirir. */
    private static void evrimCiz(class_332 ctx, class_310 mc, Karar k, long gecen) {
        // Two phases: the three copies merge until 1100 ms, then the evolved card is revealed
        // until 4300 ms.
        if (gecen > 4300) return;
        class_327 f = mc.field_1772;
        int ekW = ctx.method_51421(), ekH = ctx.method_51443();
        int cx = ekW / 2, cy = ekH / 3 + 20;
        long ms = System.currentTimeMillis();
        // Equal to (4300 − gecen)/500 after 3800 ms. At 4050 ms it is 0.5, reaching 0 at the
        // cutoff.
        float alpha = gecen < 3800 ? 1f : (3200 - (gecen - 1100)) / 500f; // son 500 ms'de solar
        int mor = 0xE08CFF, cardW = 70, cardH = 96;

        // Alpha never drops below 16, so the text stays faintly visible until the cutoff.
        int a = Math.max(16, Math.round(255 * alpha)) << 24;

        // Ekran kenarlarında nabız gibi atan parıltı
        int salinim = (int) (90 * alpha * (0.6 + 0.4 * Math.sin(ms / 110.0)));
        for (int i = 0; i < 8; i++) {
            // Eight nested 3-pixel frames, each 3 pixels further in, growing dimmer toward the
            // inside.
            int s = salinim * (8 - i) / 8;
            if (s <= 0) continue;
            int s2 = s << 24 | mor, p = i * 3;
            ctx.method_25294(p, p, ekW - p, p + 3, s2);
            ctx.method_25294(p, ekH - p - 3, ekW - p, ekH - p, s2);
            ctx.method_25294(p, p + 3, p + 3, ekH - p - 3, s2);
            ctx.method_25294(ekW - p - 3, p + 3, ekW - p, ekH - p - 3, s2);
        }

        if (gecen < 1100) { // birleşme aşaması
            float m = gecen / 1100f;
            // Smoothstep makes the merge start and end gently.
            float t = m * m * (3 - 2 * m); // smoothstep
            class_5250 ek = class_2561.method_43470("✦ " + Dil.t("KART FÜZYONU") + " ✦").method_27692(Kayit.Bicim.KALIN);
            ctx.method_27534(f, ek, cx, cy - cardH / 2 - 22, a | mor);
            // Start offsets of the three copies from the centre; they slide to the centre as t
            // reaches 1.
            int[][] pos = {{-150, 20}, {0, -30}, {150, 20}};
            for (int i = 0; i < 3; i++) {
                float px = cx + pos[i][0] * (1 - t), py = cy + pos[i][1] * (1 - t);
                float tilt = (i - 1) * 0.35f * (1 - t);
                // Yaklaştıkça artan titreme
                int shk = Math.round(3 * m * m);
                int kay = shk == 0 ? 0 : (int) ((ms / 30 + i * 7) % (shk * 2 + 1)) - shk;
                // Kartın arkasında kalan iz
                for (int j = 1; j <= 4; j++) {
                    // Four trail dots placed at slightly earlier points of the same path.
                    float tz = Math.max(0, t - j * 0.06f);
                    int tx = Math.round(cx + pos[i][0] * (1 - tz)), ty = Math.round(cy + pos[i][1] * (1 - tz));
                    ctx.method_25294(tx - 1, ty - 1, tx + 2, ty + 2, (140 - j * 30) << 24 | mor);
                }
                ctx.method_51448().pushMatrix();
                ctx.method_51448().translate(px + kay, py); ctx.method_51448().rotate(tilt);
                KatalogKarti.ciz(ctx, f, k, 2, -cardW / 2, -cardH / 2, cardW, cardH, ms, false, false, false, i);
                ctx.method_51448().popMatrix();
            }
            // The screen whitens during the last quarter of the merge, up to alpha 200; the reveal
            // phase starts with a matching flash fading out from 200.
            if (m > 0.75f) {
                int s = Math.round((m - 0.75f) / 0.25f * 200); int s2 = s << 24 | 0xFFFFFF;
                ctx.method_25294(0, 0, ekW, ekH, s2);
            }
            return;
        }

        long t2 = gecen - 1100;
        // Ses her seçimde bir kez çalar.
        if (evrimSesi != BribeNixClient.sonSecilenZamani) {
            evrimSesi = BribeNixClient.sonSecilenZamani;
            BribeNixClient.sesCal(mc, "block.amethyst_block.resonate", 1.2f);
            BribeNixClient.sesCal(mc, "entity.firework_rocket.twinkle", 1.0f);
        }
        // Dönen ışınlar
        int isin = Math.round(Math.min(1, t2 / 400f) * 90 * alpha);
        if (isin > 0) {
            // Twelve rays 30° apart turn slowly together, alternating the evolution colour with
            // violet.
            float spin = t2 / 1600f;
            for (int i = 0; i < 12; i++) {
                ctx.method_51448().pushMatrix();
                ctx.method_51448().translate(cx, cy); ctx.method_51448().rotate(spin + i * (float) (Math.PI / 6));
                ctx.method_25294(0, -3, 140, 3, isin << 24 | (i % 2 == 0 ? k.evrimRenk & 0xFFFFFF : mor));
                ctx.method_25294(0, -1, 170, 1, (isin / 2) << 24 | 0xFFFFFF);
                ctx.method_51448().popMatrix();
            }
        }
        if (t2 < 600) { // genişleyen patlama halkası
            // 36 dots 10° apart form a ring whose radius grows from 20 to 180 pixels over 600 ms
            // while it fades.
            float r2 = 20 + t2 / 600f * 160;
            int a2 = Math.round((1 - t2 / 600f) * 180);
            for (int i = 0; i < 36; i++) {
                double aci = i * Math.PI / 18;
                int sx = cx + (int) (Math.cos(aci) * r2), sy = cy + (int) (Math.sin(aci) * r2);
                ctx.method_25294(sx - 2, sy - 2, sx + 2, sy + 2, (a2 << 24) | mor);
            }
        }
        // Card scale rises from 0.3 to 1.7 in 250 ms, settles to 1.4 by 420 ms, then wobbles by
        // ±0.03.
        float cf = t2 < 250 ? 0.3f + 1.4f * (t2 / 250f) :
                t2 < 420 ? 1.7f - 0.3f * ((t2 - 250) / 170f) : 1.4f + 0.03f * (float) Math.sin(t2 / 300.0);
        ctx.method_51448().pushMatrix();
        ctx.method_51448().translate(cx, cy); ctx.method_51448().scale(cf, cf);
        SecimEkrani.cerceve(ctx, -cardW / 2 - 2, -cardH / 2 - 2, cardW + 4, cardH + 4, 0xA0000000 | k.evrimRenk & 0xFFFFFF);
        KatalogKarti.ciz(ctx, f, k, 3, -cardW / 2, -cardH / 2, cardW, cardH, ms, true, false, false, 9);
        ctx.method_51448().popMatrix();
        if (t2 < 350) ctx.method_25294(0, 0, ekW, ekH, Math.round((1 - t2 / 350f) * 200) << 24 | 0xFFFFFF);

        // Başlık ve evrim açıklaması
        int bas = cy - Math.round(cardH * 1.4f / 2) - 18;
        ctx.method_51448().pushMatrix();
        ctx.method_51448().translate(cx, bas); ctx.method_51448().scale(1.6f, 1.6f);
        ctx.method_27534(f, class_2561.method_43470("✦ " + Dil.t("EVRİMLEŞTİ!") + " ✦").method_27692(Kayit.Bicim.KALIN),
                0, 0, a | SecimEkrani.gokkusagi(ms, 0) & 0xFFFFFF);
        ctx.method_51448().popMatrix();
        int ay = cy + Math.round(cardH * 1.4f / 2) + 8;
        // The description is wrapped to 240 pixels and centred line by line under the card.
        for (class_5481 ol : f.method_1728(class_2561.method_43470(Dil.t(k.evrimAciklama)), 240)) {
            ctx.method_35720(f, ol, cx - f.method_30880(ol) / 2, ay, a | 0xE0E0E0);
            ay += 10;
        }
    }

    // ─── Görev satırı ───────────────────────────────────────────────────────────

    private static void gorevSatiri(class_332 ctx, class_310 mc, int col, int[] uc) {
        GorevPayload g = BribeNixClient.sonGorev;
        // Nothing is drawn without a task or when the task type is KAPALI.
        if (g == null || g.tip().isEmpty() || g.tip().equals("KAPALI")) return;
        class_327 f = mc.field_1772;
        class_5250 metin = class_2561.method_43470("📜 ").method_10852(GorevMetni.metin(Dil.istemci, g.tip(), g.hedef(), g.sayi()));
        String ilerleme = GorevEkrani.ilerlemeYazi(g);
        class_5250 sure = class_2561.method_43470((ilerleme != null ? ilerleme + "  " : "") + GorevEkrani.sure(g.kalanSn()));
        // Wide enough for the task text and the time text, each with 8 pixels of padding.
        int w = f.method_27525(metin) + 8 + f.method_27525(sure) + 8, h = 14;
        // Liste görünüyorsa onun hemen altına, yoksa sütunun sıradaki boşluğuna yerleşir.
        int ekW = ctx.method_51421();
        int x, y;
        // A list on the right half aligns the task line to its right edge; otherwise the line
        // shares the list's left edge. These coordinates are unscaled screen pixels.
        if (listeKutu != null && GorunumAyarlari.listeKonum != GorunumAyarlari.ListeKonum.KAPALI) {
            boolean sagdaListe = listeKutu.x() + listeKutu.w() / 2 > ekW / 2;
            x = sagdaListe ? Math.max(0, listeKutu.x() + listeKutu.w() - w) : listeKutu.x();
            y = listeKutu.y() + listeKutu.h() + 3;
        } else {
            x = hizala(col, ekW, w); y = uc[col] > 0 ? uc[col] + 3 : KENAR;
        }
        // Clamped so the line stays on screen whatever its anchor.
        x = Math.max(0, Math.min(ekW - w, x));
        ctx.method_25294(x, y, x + w, y + h, 0x90000000);
        // Alt kenarda ilerleme çubuğu
        int gw = Math.round(w * Math.min(1f, g.sayi() <= 0 ? 0 : (float) g.ilerleme() / g.sayi()));
        ctx.method_25294(x, y + h - 1, x + gw, y + h, 0xFF6BE36B);
        ctx.method_27535(f, metin, x + 4, y + 3, 0xFFFFD34D);
        // The time turns red at 30 seconds or less.
        ctx.method_27535(f, sure, x + w - 4 - f.method_27525(sure), y + 3,
                g.kalanSn() <= 30 ? 0xFFFF5555 : 0xFFBFBFBF);
        // A line anchored under the list does not touch the column offsets.
        if (listeKutu == null || GorunumAyarlari.listeKonum == GorunumAyarlari.ListeKonum.KAPALI)
            uc[col] = Math.max(uc[col], y + h + 2);
    }

    // ─── Görev duyurusu ─────────────────────────────────────────────────────────

    private static void gorevDuyurusu(class_332 ctx, class_310 mc) {
        // 0 means no announcement; 1 is a new task, 2 is completed, and any other value is shown
        // as failed.
        int tip = BribeNixClient.gorevDuyuru;
        if (tip == 0) return;
        long gecen = System.currentTimeMillis() - BribeNixClient.gorevDuyuruZamani;
        // Called before the 2600 ms cutoff because the task card stays on screen up to 5200 ms.
        if (tip == 1) gorevKartiDuyurusu(ctx, mc, gecen);
        if (gecen > 2600) return;
        // Full alpha until 2200 ms, then a fade over 400 ms with a floor of 16.
        int a = Math.max(16, Math.round(255 * (gecen < 2200 ? 1f : (2600 - gecen) / 400f))) << 24;
        String metin = tip == 1 ? "📜 " + Dil.t("YENİ GÖREV")
                : tip == 2 ? "✔ " + Dil.t("GÖREV TAMAMLANDI!") : "✖ " + Dil.t("GÖREV BAŞARISIZ");
        int renk = tip == 1 ? 0xFFD34D : tip == 2 ? 0x6BE36B : 0xFF5555;
        int w = ctx.method_51421();
        int y = ctx.method_51443() / 4 - 10;
        // Scale eases linearly from 2.6 to 2 in the first 200 ms.
        float olcek = gecen < 200 ? 2.6f - 0.6f * (gecen / 200f) : 2f;   // büyükten yerleşir
        ctx.method_51448().pushMatrix();
        ctx.method_51448().translate(w / 2f, y); ctx.method_51448().scale(olcek, olcek);
        ctx.method_27534(mc.field_1772, class_2561.method_43470(metin).method_27692(Kayit.Bicim.KALIN), 0, 0, a | renk);
        ctx.method_51448().popMatrix();
        GorevPayload g = BribeNixClient.sonGorev;
        class_2561 alt = tip == 2 ? class_2561.method_43470(Dil.t("Ödül: pasif kart seçimi"))
                : tip == 3 ? class_2561.method_43470(Dil.t("Süre doldu.")) : null;
        // A new task shows its own text underneath; completion and failure show a fixed subtitle.
        if (tip == 1 && g != null && !g.tip().isEmpty() && !g.tip().equals("KAPALI"))
            ctx.method_27534(mc.field_1772, GorevMetni.metin(Dil.istemci, g.tip(), g.hedef(), g.sayi()), w / 2, y + 22, a | 0xFFFFFF);
        else if (alt != null) ctx.method_27534(mc.field_1772, alt, w / 2, y + 22, a | 0xE0E0E0);
    }

    /** Yeni görevde sağ kenardan kayarak gelen görev kartı; bir süre kalıp geri çekilir. */
    private static void gorevKartiDuyurusu(class_332 ctx, class_310 mc, long gecen) {
        if (gecen > 5200) return;
        GorevPayload g = BribeNixClient.sonGorev;
        if (g == null || g.tip().isEmpty() || g.tip().equals("KAPALI")) return;
        final int w = 92, h = 124;
        int ekW = ctx.method_51421();
        float olcek;
        // Slides in over 350 ms with a cubic ease-out and slides back out over the last 350 ms
        // before 5200.
        if (gecen < 350) olcek = 1 - (float) Math.pow(1 - gecen / 350f, 3);             // içeri kayar
        else if (gecen > 4850) olcek = (5200 - gecen) / 350f;                            // geri çekilir
        else olcek = 1f;
        // `olcek` is how much of the card, plus its 10-pixel margin, is on screen. At 0.5 a
        // 92-pixel card sits at ekW − 51.
        int gx = Math.round(ekW - (w + 10) * olcek);
        int gy = ctx.method_51443() / 2 - h / 2;
        Rol rl = Rol.bul(g.rol());
        GorevKarti.ciz(ctx, mc.field_1772, g.tip(), g.hedef(), g.sayi(), rl, g.toplamSn(), gx, gy, w, h, System.currentTimeMillis(), false, false, 3);
        // Geliş sonrası solan çerçeve parlaması
        if (gecen < 650) SecimEkrani.cerceve(ctx, gx - 2, gy - 2, w + 4, h + 4, Math.round(120 * (1 - Math.max(0, gecen - 350) / 300f)) << 24 | 0xFFD34D);
    }

    // ─── Yaklaşma uyarısı ───────────────────────────────────────────────────────

    private static long sonKalpAtisi;
    /**
     * Warning range in blocks: the effect starts at this distance and grows as it drops to zero.
     */
    private static final int UYARI_MESAFE = 50;

    private static void yaklasmaUyarisi(class_332 ctx, class_310 mc) {
        TakipPayload t = BribeNixClient.sonTakip;
        if (t == null || !"KOSUCU".equals(t.rol())) return;       // yalnızca koşucu için
        int mesafe = t.tehlike();
        // A negative distance means no threat; anything beyond 50 shows nothing.
        if (mesafe < 0 || mesafe > UYARI_MESAFE) return;
        // 1 at zero distance, 0 at the edge of the range. For example, 20 blocks gives 0.6.
        float intensity = 1f - mesafe / (float) UYARI_MESAFE;
        long ms = System.currentTimeMillis();
        // Kalp atışı aralığı mesafe azaldıkça kısalır.
        long aralik = 450 + mesafe * 24;
        if (ms - sonKalpAtisi >= aralik) {
            sonKalpAtisi = ms;
            // Intensity sets the value passed to `kalpSesi`, from 0.6 at the edge of the range to
            // 1.2 at contact.
            BribeNixClient.kalpSesi(mc, 0.6f + 0.6f * intensity);
        }
        // Ekran kenarlarında her atışla sönümlenen kırmızı parıltı.
        float pulse = 0.3f + 0.7f * intensity;
        // Right after a beat the envelope equals `pulse` and decays linearly to 55% of it by the
        // next beat.
        float zarf = pulse * (0.55f + 0.45f * (1f - Math.min(1f, (float) (ms - sonKalpAtisi) / aralik)));
        int w = ctx.method_51421(), h = ctx.method_51443();
        int halka = 12, kalinlik = 3;
        // Twelve nested 3-pixel frames when the edge pulse is enabled, fading toward the inside.
        for (int i = 0; i < (GorunumAyarlari.ekranNabiz ? halka : 0); i++) {
            int alfa = (int) (160 * zarf * (1f - i / (float) halka));
            if (alfa <= 0) continue;
            int renk = (alfa << 24) | 0xC80000;
            int x = i * kalinlik;
            ctx.method_25294(x, x, w - x, x + kalinlik, renk);                       // üst
            ctx.method_25294(x, h - x - kalinlik, w - x, h - x, renk);               // alt
            ctx.method_25294(x, x + kalinlik, x + kalinlik, h - x - kalinlik, renk);         // sol
            ctx.method_25294(w - x - kalinlik, x + kalinlik, w - x, h - x - kalinlik, renk); // sağ
        }
        // Within 20 blocks a blinking warning appears below the centre, toggling every 250 ms.
        if (mesafe <= 20 && (ms / 250) % 2 == 0)
            ctx.method_27534(mc.field_1772,
                    class_2561.method_43470(Dil.t("! AVCI YAKINDA !")).method_27692(Kayit.Bicim.KALIN),
                    w / 2, h / 2 + 24, 0xFFFF4040);
    }

    // ─── Takip ──────────────────────────────────────────────────────────────────

    private static final String[] OKLAR = {"↑", "↗", "→", "↘", "↓", "↙", "←", "↖"};

    /** Sayacın altındaki takip satırı: rol rozeti ve hedefin yönü/mesafesi. */
    private record TakipBilgisi(class_2561 rozet, int rolRenk, class_2561 satir, int satirRenk) {
        int genislik(class_327 f) {
            String m = satir.getString();
            // Rozet width plus 14, plus the target text and 8 when it is not empty; these match
            // the offsets used in `takipCiz`.
            return f.method_27525(rozet) + 14 + (m.isEmpty() ? 0 : f.method_27525(satir) + 8);
        }
    }

    private static TakipBilgisi takipBilgisi(class_310 mc) {
        TakipPayload t = BribeNixClient.sonTakip;
        if (t == null) return null;
        Rol rol = Rol.bul(t.rol());
        // Without a role no tracking row is drawn, and the timer box keeps its own size.
        if (rol == Rol.YOK) return null;
        int rolRenk = 0xFF000000 | rol.renk;
        class_5250 rozet = class_2561.method_43470(Dil.t(rol.ad)).method_27692(Kayit.Bicim.KALIN);
        class_2561 satir; int satirRenk = 0xFFFFFFFF;
        if (!t.hedefVar()) {
            // With no target, hunters see a "no runner" line and other roles see only their badge.
            satir = class_2561.method_43470(rol == Rol.AVCI ? Dil.t("Koşucu yok") : "");
            satirRenk = 0xFF9A9A9A;
        } else if (!t.ayniBoyut()) {
            satir = class_2561.method_43470(Dil.t("{0}: başka boyutta", t.hedefAd()));
            satirRenk = 0xFFB06CFF;
        } else {
            // Block coordinates plus 0.5 aim at the block's centre; only horizontal distance is
            // measured.
            double dx = t.hedefX() + 0.5 - mc.field_1724.method_23317();
            double dz = t.hedefZ() + 0.5 - mc.field_1724.method_23321();
            int m = (int) Math.round(Math.sqrt(dx * dx + dz * dz));
            // atan2(−dx, dz) puts 0° at +Z and 90° at −X, the same convention as the player's yaw.
            double hedefYaw = Math.toDegrees(Math.atan2(-dx, dz)); // hedefin yaw açısı
            // The relative angle is wrapped into −180…180 and split into 45° sectors. For example,
            // a target yaw of 90 with the player at 0 gives 90, sector 2, "→".
            int sektor = (int) Math.round(((((hedefYaw - mc.field_1724.method_36454()) % 360) + 540) % 360 - 180) / 45.0);
            // Wraps negative sectors into 0–7, so −1 becomes 7 (↖) and ±4 both become ↓.
            satir = class_2561.method_43470(OKLAR[(sektor % 8 + 8) % 8] + " " + t.hedefAd() + "  " + m + " m");
            // Red under 30 blocks, gold under 100, otherwise white.
            satirRenk = m < 30 ? 0xFFFF6B6B : m < 100 ? 0xFFFFD34D : 0xFFFFFFFF;
        }
        return new TakipBilgisi(rozet, rolRenk, satir, satirRenk);
    }

    /** Takip kutusu: sol rol şeridi, rol rozeti ve hedef satırı. */
    private static void takipCiz(class_332 ctx, class_327 f, TakipBilgisi b, int x, int y) {
        // Width comes from `genislik`, so the timer box widened in `sayacCiz` matches what is
        // drawn here.
        int h = 16, w = b.genislik(f);
        ctx.method_25294(x, y, x + w, y + h, 0x90000000);
        ctx.method_25294(x, y, x + 2, y + h, b.rolRenk());         // sol rol şeridi
        ctx.method_27535(f, b.rozet(), x + 7, y + 4, b.rolRenk());
        if (!b.satir().getString().isEmpty())
            ctx.method_27535(f, b.satir(), x + 7 + f.method_27525(b.rozet()) + 8, y + 4, b.satirRenk());
    }

    /** Kalan orana göre çubuk rengi: azaldıkça kırmızıya, doluyken yeşile kayar. */
    private static int cubukRengi(float oran) {
        int r, g;
        // Above half, yellow blends to green: at 1 the colour is (80, 220); at 0.75 it is about
        // (168, 215).
        if (oran > 0.5f) { float k = (oran - 0.5f) * 2f;   // 0.5…1: sarı → yeşil
            r = Math.round(255 * (1 - k) + 80 * k); g = Math.round(210 * (1 - k) + 220 * k); }
        else { float k = oran * 2f;                        // 0…0.5: kırmızı → sarı
            // Below half, red blends to yellow: at 0 the colour is (255, 70); at 0.5 it is (255,
            // 210).
            r = 255; g = Math.round(70 * (1 - k) + 210 * k); }
        // Blue is fixed at 0x50 and the result is always opaque.
        return 0xFF000000 | r << 16 | g << 8 | 0x50;
    }
}
