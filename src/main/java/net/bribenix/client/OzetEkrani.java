/*
 * Builds a paged summary screen of every card the player has chosen, using the comma-separated
 * "id:count" list in BribeNixClient.sonDurum. method_25426 calls verileriHazirla to turn that list
 * into sorted Kart records and totals, then sizes the panel, the grid and an optional detail
 * column, and adds the buttons. method_25420 reads the same fields on every frame to draw the stat
 * boxes, the rarity bar, a preview of the most-chosen card and the current page of the grid.
 * Clicks change the shared fields secili and sayfa, and both keep their values when method_25426
 * runs again.
 */
package net.bribenix.client;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.bribenix.Dil;
import net.bribenix.ag.DurumPayload;
import net.bribenix.ag.GorevPayload;
import net.bribenix.ag.TakipPayload;
import net.bribenix.karar.Karar;
import net.bribenix.karar.Kararlar;
import net.bribenix.karar.Kayit;
import net.bribenix.karar.Nadirlik;
import net.bribenix.karar.Rol;
import net.minecraft.class_11909;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_5481;

/**
 * Karar Özeti: oyuncunun tüm kararlarının ızgarası.
 * <p>Düzen: üstte başlık; solda istatistik şeridi (seçilen kart, efsanevi,
 * ölüm, kader seçimi, oynama süresi, yetenek, nadirlik çubuğu, en çok seçilen);
 * sağda kart ızgarası — kaydırmak yerine sayfalama (◀▶); altta katalog + kapat.
 * Karta tıklayınca detay paneli; çift tıklayınca o kart katalogda açılır.
 * Animasyonlar: fade-in, sayı/çubuk büyümesi, hover yükselmesi.</p>
 */
public class OzetEkrani extends class_437 {

    /**
     * Screen that method_25419 shows again when this one is left.
     */
    private final class_437 onceki;

    private static final int KART_GEN = 70;
    private static final int KART_YUK = 96;
    private static final int ARA = 6;

    /**
     * One grid entry. karar is null when Kararlar.bul does not recognise id, and such entries are
     * drawn by miniKart instead of KatalogKarti.
     */
    private record Kart(Karar karar, String id, int adet) { }

    /**
     * Stays fixed for the life of the instance, so the count-up animation in method_25420 plays
     * only once per opened screen.
     */
    private final long acilis = System.currentTimeMillis(); // fade-in/büyüme başlangıcı
    /**
     * Static cache shared by all instances, keyed by ability icon name, so miniKart builds each
     * class_1799 once and reuses it on later frames.
     */
    private static final Map<String, class_1799> IKONLAR = new HashMap<>();

    private final List<Kart> kartlar = new ArrayList<>();
    private int toplamKarar;
    private int efsaneviSayisi;
    private int yetenekSayisi;
    /**
     * Card with the highest count. A later card must be strictly greater to replace it, so on a
     * tie the first one in the incoming list is kept.
     */
    private Kart enCok;

    // tıklanan kart = detay paneli; çift tıklama = katalogda aç
    private Kart secili;
    /**
     * Zero-based index of the visible page. method_25426 clamps it into range each time it runs.
     */
    private int sayfa;

    // yerleşim — init'te hesaplanır
    private int panelX, panelY, panelGen, panelYuk;
    private int solGen, izgaraX, izgaraY, izgaraGen, izgaraYuk;
    /**
     * Number of columns and rows that fit in the grid, so a page holds sutun * satir cards.
     */
    private int sutun, satir;

    // detay paneli (seçili kartın açıklaması)
    private int detayX, detayGen;

    /**
     * Time and target of the previous card click, used to detect a double click.
     */
    private long sonTik;
    private Kart sonTiklanan;

    public OzetEkrani(class_437 onceki) {
        super(class_2561.method_43470(Dil.t("Karar Özeti")));
        this.onceki = onceki;
    }

    /**
     * Never less than 1, so the divisions in sayfaSayisi and konum cannot divide by zero.
     */
    private int sayfaBoyu() {
        return Math.max(1, sutun * satir);
    }

    /**
     * Rounds up. For example, 13 cards with 6 per page give (13 + 5) / 6 = 3 pages. An empty list
     * still counts as one page.
     */
    private int sayfaSayisi() {
        return Math.max(1, (kartlar.size() + sayfaBoyu() - 1) / sayfaBoyu());
    }

    @Override
    protected void method_25426() {
        // Data must be ready before layout, because the page clamp and the choice of the default
        // selection below depend on kartlar and enCok.
        verileriHazirla();

        // The panel is at most 640 by 320 and keeps an 8 px margin on each side. For example, on
        // an 800-wide screen panelGen is 640 and solGen is min(176, 213) = 176.
        panelGen = Math.min(640, field_22789 - 16);
        panelYuk = Math.min(320, field_22790 - 16);
        panelX = (field_22789 - panelGen) / 2;
        panelY = (field_22790 - panelYuk) / 2;

        // sol şerit sabit; sağ taraf ızgara (orta) + (varsa) detay paneli
        solGen = Math.min(176, panelGen / 3);
        // The detail column exists only on panels at least 470 wide. At width 640 it is min(160,
        // 160) = 160, and izgaraGen then works out to 640 - 12 - 170 - 198 = 260.
        detayGen = panelGen >= 470 ? Math.min(160, panelGen / 4) : 0;
        izgaraX = panelX + 12 + solGen + 10;
        izgaraY = panelY + 40;
        izgaraGen = panelX + panelGen - 12 - (detayGen > 0 ? detayGen + 10 : 0) - izgaraX;
        izgaraYuk = (panelY + panelYuk - 36) - izgaraY;

        // Each card takes its size plus the gap, and one extra ARA is added because the last card
        // needs no trailing gap. For example, (260 + 6) / 76 = 3 columns, and with izgaraYuk 244,
        // (244 + 6) / 102 = 2 rows.
        sutun = Math.max(1, (izgaraGen + ARA) / (KART_GEN + ARA));
        satir = Math.max(1, (izgaraYuk + ARA) / (KART_YUK + ARA));
        detayX = panelX + panelGen - 12 - detayGen;

        // Keeps the page valid when the card count or the grid size has shrunk since the last
        // layout.
        sayfa = Math.max(0, Math.min(sayfa, sayfaSayisi() - 1));
        if (secili == null) {
            // The first selection falls back to the most-chosen card, then to the first card after
            // sorting.
            secili = enCok != null ? enCok : (kartlar.isEmpty() ? null : kartlar.get(0));
        }

        int btnY = panelY + panelYuk - 26;
        // Opens the catalog at the selected card's id only when that card is recognised, and
        // otherwise opens it without an id. Both buttons are 100 wide around the centre, with an 8
        // px gap between them.
        method_37063(class_4185.method_46430(class_2561.method_43470(Dil.t("Kart Kataloğu")), b -> class_310.method_1551()
                .method_1507(secili != null && secili.karar() != null
                        ? new KatalogEkrani(this, secili.id()) : new KatalogEkrani(this)))
                .method_46434(field_22789 / 2 - 104, btnY, 100, 20).method_46431());
        method_37063(class_4185.method_46430(class_2561.method_43470(Dil.t("Kapat")), b -> method_25419())
                .method_46434(field_22789 / 2 + 4, btnY, 100, 20).method_46431());

        // sol altta sayfa okları (sağ paneli kaydırmak yerine ◀▶)
        if (sayfaSayisi() > 1) {
            // Changes the page and then calls method_41843, so that method_25426 can run again and
            // recompute the arrow states and the clamp.
            class_4185 geri = class_4185.method_46430(class_2561.method_43470("◀"), b -> {
                sayfa--;
                method_41843();
            }).method_46434(panelX + 12, btnY, 20, 20).method_46431();
            // Set from whether there is an earlier page.
            geri.field_22763 = sayfa > 0;
            method_37063(geri);
            class_4185 ileri = class_4185.method_46430(class_2561.method_43470("▶"), b -> {
                sayfa++;
                method_41843();
            }).method_46434(panelX + 36, btnY, 20, 20).method_46431();
            // Set from whether there is a later page.
            ileri.field_22763 = sayfa < sayfaSayisi() - 1;
            method_37063(ileri);
        }
    }

    /** Veriyi topla ve istatistikleri hesapla (init'te). */
    private void verileriHazirla() {
        // All totals are reset first because this runs on every init, and otherwise they would add
        // up again.
        kartlar.clear();
        toplamKarar = 0;
        efsaneviSayisi = 0;
        yetenekSayisi = 0;
        enCok = null;

        DurumPayload d = BribeNixClient.sonDurum;
        // Without received data, or with an empty list, the screen stays empty, and method_25420
        // shows either the no-data message or the no-cards message.
        if (d == null || d.aktifler().isEmpty()) {
            return;
        }
        for (String tok : d.aktifler().split(",")) {
            String[] p = tok.split(":");
            // A token with no colon counts once. For example, "abc:3,def" gives abc x3 and def x1.
            // A count that is not a number makes Integer.parseInt throw.
            int adet = p.length > 1 ? Integer.parseInt(p[1]) : 1;
            Karar k = Kararlar.bul(p[0]);
            Kart kart = new Kart(k, p[0], adet);
            kartlar.add(kart);
            toplamKarar += adet;
            if (k != null && k.nadirlik.ustSinif()) {
                efsaneviSayisi += adet;
            }
            if (k != null && k.yetenek != null) {
                // Counts distinct cards with an ability, not their copies, unlike the legendary
                // total above.
                yetenekSayisi++;
            }
            if (enCok == null || adet > enCok.adet()) {
                enCok = kart;
            }
        }
        // Higher rarity ordinal comes first, and within the same rarity the higher count comes
        // first. Unrecognised cards get -1, so they sort after every known rarity.
        kartlar.sort((a, b) -> {
            int na = a.karar() == null ? -1 : a.karar().nadirlik.ordinal();
            int nb = b.karar() == null ? -1 : b.karar().nadirlik.ordinal();
            if (na != nb) {
                return nb - na;
            }
            return b.adet() - a.adet();
        });
        if (secili != null) {
            for (Kart kart : kartlar) {
                // Matches by id, so a selection that survives a re-init points to the new record
                // and shows the new count. If the id is no longer in the list, the old record is
                // kept.
                if (kart.id().equals(secili.id())) {
                    secili = kart; // güncel kopya
                }
            }
        }
    }

    /** Kart indeksinden ızgaradaki ekran konumu (geçerli sayfaya göre). */
    private int[] konum(int idx) {
        // Converts the global index to a position on the current page. For example, with 6 per
        // page and 3 columns, idx 7 on page 1 gives yerel 1, which is column 1 and row 0, so x =
        // izgaraX + 76.
        int yerel = idx - sayfa * sayfaBoyu();
        return new int[]{izgaraX + (yerel % sutun) * (KART_GEN + ARA),
                izgaraY + (yerel / sutun) * (KART_YUK + ARA)};
    }

    /** Farenin altındaki (görünür sayfada) karar kartı, yoksa null. */
    private Kart altindaki(double mx, double my) {
        // Only the visible page is tested, and the test uses the unraised card rectangle, so the 3
        // px hover lift does not change hit testing.
        for (int idx = sayfa * sayfaBoyu();
             idx < Math.min(kartlar.size(), (sayfa + 1) * sayfaBoyu()); idx++) {
            int[] k = konum(idx);
            if (mx >= k[0] && mx < k[0] + KART_GEN && my >= k[1] && my < k[1] + KART_YUK) {
                return kartlar.get(idx);
            }
        }
        return null;
    }

    /** Tek tık = kartı seç (detay paneli); çift tık = katalogda aç. */
    @Override
    public boolean method_25402(class_11909 e, boolean cift) {
        Kart kart = altindaki(e.comp_4798(), e.comp_4799());
        if (kart != null && e.method_74245() == 0) {
            long simdi = System.currentTimeMillis();
            // Counts as a double click only on the same record within 350 ms. Unrecognised cards
            // never open the catalog and are only selected.
            if (kart == sonTiklanan && simdi - sonTik < 350 && kart.karar() != null) {
                class_310.method_1551().method_1507(new KatalogEkrani(this, kart.id()));
                return true;
            }
            // The time is stored only on single clicks, so a third quick click starts a new pair
            // and does not open the catalog again.
            sonTik = simdi;
            sonTiklanan = kart;
            secili = kart; // detay paneli bunu gösteriyor
            BribeNixClient.sesCal(class_310.method_1551(), "ui.button.click", 1.4f);
            return true;
        }
        // Clicks outside any card, or with a method_74245 value other than 0, go to the superclass
        // so the buttons still work.
        return super.method_25402(e, cift);
    }

    @Override
    public void method_25419() {
        class_310.method_1551().method_1507(onceki);
    }

    @Override
    public boolean method_25421() {
        return true;
    }

    @Override
    public void method_25420(class_332 ctx, int mx, int my, float delta) {
        super.method_25420(ctx, mx, my, delta);

        DurumPayload d = BribeNixClient.sonDurum;
        long simdi = System.currentTimeMillis();

        // panel zemini + kayan çizgi deseni + çerçeve
        ctx.method_25294(panelX, panelY, panelX + panelGen, panelY + panelYuk, 0xEC0E0E12);
        ctx.method_44379(panelX + 1, panelY + 1, panelX + panelGen - 1, panelY + panelYuk - 1);
        // Moves one pixel every 90 ms. Its period of 18 matches the gx step, so the stripe pattern
        // repeats without a jump.
        int kayma = (int) ((simdi / 90) % 18);
        // Starting at -panelYuk lets the diagonal stripes, which shift right by gy, also cover the
        // left part of the panel.
        for (int gx = -panelYuk; gx < panelGen; gx += 18) {
            for (int gy = 0; gy < panelYuk; gy += 3) {
                ctx.method_25294(panelX + gx + kayma + gy, panelY + gy,
                        panelX + gx + kayma + gy + 1, panelY + gy + 2, 0x0CFFD34D);
            }
        }
        ctx.method_44380();
        SecimEkrani.cerceve(ctx, panelX, panelY, panelGen, panelYuk, 0xFFD9A93F);
        SecimEkrani.cerceve(ctx, panelX + 3, panelY + 3, panelGen - 6, panelYuk - 6, 0x50FFD34D);
        ctx.method_25294(panelX + 1, panelY + 1, panelX + panelGen - 1, panelY + 30, 0x60201808);
        ctx.method_25294(panelX + 1, panelY + 30, panelX + panelGen - 1, panelY + 31, 0xFFD9A93F);

        class_310 mc = class_310.method_1551();
        // başlık (ortalanır; büyük punto)
        ctx.method_51448().pushMatrix();
        // The title is drawn at 2x scale around the panel's horizontal centre, and the matrix is
        // popped at once so later drawing is unscaled.
        ctx.method_51448().translate(field_22789 / 2f, panelY + 9);
        ctx.method_51448().scale(2f, 2f);
        ctx.method_27534(field_22793, class_2561.method_43470("⌛ " + Dil.t("KARAR ÖZETİ")).method_27692(Kayit.Bicim.KALIN), 0, 0, 0xFFFFD34D);
        ctx.method_51448().popMatrix();

        // oyuncu şeridi: baş ikonu + ad + rol (başlık şeridinde)
        if (mc.field_1724 != null) {
            String ad = mc.field_1724.method_5477().getString();
            TakipPayload t = BribeNixClient.sonTakip;
            // With no tracking data the role is Rol.YOK, and no role line is drawn.
            Rol rol = t == null ? Rol.YOK : Rol.bul(t.rol());
            ctx.method_51427(KararHud.ikon("player_head"), panelX + 10, panelY + 7);
            ctx.method_27535(field_22793, class_2561.method_43470(ad).method_27692(Kayit.Bicim.KALIN),
                    panelX + 30, panelY + 8, 0xFFFFFFFF);
            if (rol != Rol.YOK) {
                ctx.method_27535(field_22793, class_2561.method_43470(Dil.t(rol.ad)),
                        panelX + 30, panelY + 18, 0xFF000000 | rol.renk);
            }
        }

        if (d == null) {
            ctx.method_27534(field_22793, class_2561.method_43470(Dil.t("Henüz veri yok (Karar Saati olan bir dünyaya gir).")),
                    field_22789 / 2, panelY + 60, 0xFFBFBFBF);
            // Stops before any stats or grid, because those read fields of d.
            return;
        }

        // fade-in 0→1 (ilk ~0,7 sn) — sayılar/çubuklar buna göre büyür
        float t = Math.min(1f, (simdi - acilis) / 700f);
        // Ease-out curve. At 350 ms, t = 0.5 and ease = 1 - 0.25 = 0.75, so every count and bar
        // shows 75% of its final value.
        float ease = 1f - (1f - t) * (1f - t);

        // — sol: istatistik şeridi (renkli kenarlı kutular) —
        int sx = panelX + 12;
        int sy = panelY + 40;
        // Two boxes per row share the strip width minus one gap.
        int kutuGen = (solGen - ARA) / 2;
        int kutuYuk = 30;
        int yetGoster = Math.min(yetenekSayisi, Kararlar.MAKS_YETENEK); // yetenek satırı en fazla 5
        String[] etiket = {"Seçilen kart", "Efsanevi+ kart", "Ölüm", "Kader seçti",
                "Oynanan süre", "Yetenek"};
        String[] ikon = {"paper", "nether_star", "skeleton_skull", "ender_eye", "clock", "blaze_powder"};
        int[] renkler = {0xFFFFFFFF, 0xFFFFB23F, 0xFFFF6B6B, 0xFFB06CFF, 0xFF5FD3FF, 0xFF5FE3FF};
        // This array is built in the same order as etiket, ikon and renkler, so index i refers to
        // the same statistic in all four.
        String[] deger = {
                String.valueOf(Math.round(toplamKarar * ease)),
                String.valueOf(Math.round(efsaneviSayisi * ease)),
                String.valueOf(Math.round(d.olum() * ease)),
                String.valueOf(Math.round(d.kaderSecimi() * ease)),
                sureYazisi(Math.round(d.oynananSaniye() * ease)),
                Math.round(yetGoster * ease) + " / " + Kararlar.MAKS_YETENEK};
        for (int i = 0; i < etiket.length; i++) {
            // Six boxes in two columns make three rows, which is why y below starts after 3 rows
            // of kutuYuk + 5.
            int bx = sx + (i % 2) * (kutuGen + ARA); // 2 kolon
            int by = sy + (i / 2) * (kutuYuk + 5);
            int renk = renkler[i];
            ctx.method_25294(bx, by, bx + kutuGen, by + kutuYuk, 0xE0161618);
            ctx.method_25294(bx + 1, by + 1, bx + kutuGen - 1, by + 2, renk); // üst renk şeridi
            SecimEkrani.cerceve(ctx, bx, by, kutuGen, kutuYuk, 0xFF3A3A42);
            ctx.method_51427(KararHud.ikon(ikon[i]), bx + 4, by + 8);
            ctx.method_27535(field_22793, class_2561.method_43470(
                    field_22793.method_27523(Dil.t(etiket[i]), kutuGen - 26)), bx + 23, by + 5, 0xFF9A9AA6);
            ctx.method_27535(field_22793, class_2561.method_43470(deger[i]).method_27692(Kayit.Bicim.KALIN),
                    bx + 23, by + 17, renk);
        }
        int y = sy + 3 * (kutuYuk + 5) + 2;

        // nadirlik dağılımı — dolan yığın çubuk
        int[] sinif = new int[Nadirlik.values().length];
        int toplam = 0;
        for (Kart kart : kartlar) {
            if (kart.karar() == null) {
                continue;
            }
            sinif[kart.karar().nadirlik.ordinal()] += kart.adet();
            toplam += kart.adet();
        }
        if (toplam > 0) {
            ctx.method_27535(field_22793, class_2561.method_43470(Dil.t("Nadirlik dağılımı")), sx, y, 0xFF9A9AA6);
            y += 11;
            int gen = solGen - 2;
            ctx.method_25294(sx - 1, y - 1, sx + gen + 1, y + 7, 0xFF2A2A30);
            // The filled length grows with ease, and segments are clipped to it, so the bar seems
            // to fill from left to right.
            int dolu = Math.round(gen * ease);
            int ox = sx;
            for (Nadirlik n : Nadirlik.values()) {
                // Each segment's width is rounded separately, so the sum can be a pixel or so more
                // or less than gen.
                int seg = Math.round(gen * (float) sinif[n.ordinal()] / toplam);
                if (seg <= 0) {
                    continue;
                }
                int w = Math.min(sx + dolu, ox + seg) - ox; // büyüyen çubuğu aşma
                int renk = n == Nadirlik.MITIK ? SecimEkrani.gokkusagi(simdi, 0) : 0xFF000000 | n.renk;
                if (w > 0) {
                    ctx.method_25294(ox, y, ox + w, y + 6, renk);
                }
                // ox also advances for a segment clipped to zero, so later segments keep their
                // final positions while the bar grows.
                ox += seg;
            }
            y += 10;
            int lx = sx;
            for (Nadirlik n : Nadirlik.values()) {
                if (sinif[n.ordinal()] == 0) {
                    continue;
                }
                String s = String.valueOf(sinif[n.ordinal()]);
                ctx.method_25294(lx, y + 2, lx + 5, y + 7, n == Nadirlik.MITIK
                        ? SecimEkrani.gokkusagi(simdi, 0) : 0xFF000000 | n.renk);
                ctx.method_27535(field_22793, class_2561.method_43470(s), lx + 7, y, 0xFFBFBFBF);
                // Each legend entry advances by the text width plus 12, which is the 5 px swatch
                // and the gaps.
                lx += 12 + field_22793.method_27525(class_2561.method_43470(s));
            }
            y += 14;
        }

        // en çok seçilen kart — büyük önizleme
        if (enCok != null && enCok.karar() != null && y + 70 < panelY + panelYuk - 30) {
            ctx.method_27535(field_22793, class_2561.method_43470("★ " + Dil.t("En çok seçilen"))
                    .method_27692(Kayit.Bicim.KALIN), sx, y, 0xFFFFD34D);
            y += 11;
            int onizlemeYuk = Math.min(KART_YUK, panelY + panelYuk - 32 - y);
            // The card is drawn at full size under a uniform scale. For example, 72 px of height
            // gives olcek 0.75 and a width of round(52.5) = 53, which places the text to its
            // right.
            int onizlemeGen = Math.round(onizlemeYuk * KART_GEN / (float) KART_YUK);
            float olcek = onizlemeYuk / (float) KART_YUK;
            ctx.method_51448().pushMatrix();
            ctx.method_51448().translate(sx, y);
            ctx.method_51448().scale(olcek, olcek);
            KatalogKarti.ciz(ctx, field_22793, enCok.karar(), enCok.adet(), 0, 0,
                    KART_GEN, KART_YUK, simdi, false, false, false, 99);
            ctx.method_51448().popMatrix();
            int yaziX = sx + onizlemeGen + 6;
            ctx.method_27535(field_22793, class_2561.method_43470("x" + enCok.adet()).method_27692(Kayit.Bicim.KALIN),
                    yaziX, y + 4, 0xFFFFD34D);
            ctx.method_27535(field_22793, class_2561.method_43470(Dil.t(enCok.karar().nadirlik.ad)),
                    yaziX, y + 16, 0xFF000000 | enCok.karar().nadirlik.renk);
            GorevPayload g = BribeNixClient.sonGorev;
            // The task line is hidden when there is no task data or its type is "KAPALI".
            if (g != null && !g.tip().equals("KAPALI")) {
                ctx.method_27535(field_22793, class_2561.method_43470("✔ " + Dil.t("Görev: {0}", g.tamamlanan())),
                        yaziX, y + 30, 0xFF7CFC9A);
            }
        }

        // — sağ: sayfalı kart ızgarası —
        if (kartlar.isEmpty()) {
            ctx.method_27535(field_22793, class_2561.method_43470(Dil.t("Henüz hiç kart seçmedin.")),
                    izgaraX, izgaraY + 4, 0xFFBFBFBF);
        }
        // Computed once per frame and used for both the lift and the tooltip.
        Kart hoverKart = altindaki(mx, my);
        for (int idx = sayfa * sayfaBoyu();
             idx < Math.min(kartlar.size(), (sayfa + 1) * sayfaBoyu()); idx++) {
            int[] k = konum(idx);
            Kart kart = kartlar.get(idx);
            boolean ustunde = kart == hoverKart;
            if (kart.karar() != null) {
                // Hovered cards are drawn 3 px higher.
                KatalogKarti.ciz(ctx, field_22793, kart.karar(), kart.adet(), k[0], k[1] - (ustunde ? 3 : 0),
                        KART_GEN, KART_YUK, simdi, ustunde, kart == secili, false, idx);
            } else {
                miniKart(ctx, kart, k[0], k[1], ustunde, kart == secili, simdi, idx);
            }
        }
        if (sayfaSayisi() > 1) {
            ctx.method_27535(field_22793, class_2561.method_43470((sayfa + 1) + " / " + sayfaSayisi()),
                    panelX + 62, panelY + panelYuk - 20, 0xFF9A9AA6);
        }
        // detay: geniş ekranda sağ panel; dar ekranda hover tooltip'i
        if (detayGen > 0) {
            detayCiz(ctx, simdi);
        } else if (hoverKart != null && hoverKart.karar() != null) {
            List<class_2561> tip = new ArrayList<>();
            for (String satir : KartMetni.ipucu(hoverKart.karar(), hoverKart.adet()).split("\n")) {
                tip.add(class_2561.method_43470(satir));
            }
            ctx.method_51434(field_22793, tip, mx, my);
        }
    }

    /** Tanınmayan (karar bulunamayan) kayıt için mini kart. */
    private void miniKart(class_332 ctx, Kart kart, int kx, int ky, boolean ustunde,
                          boolean secili, long simdi, int idx) {
        Karar k = kart.karar();
        int renk = k == null ? 0xFFAAAAAA
                : (k.nadirlik == Nadirlik.MITIK ? SecimEkrani.gokkusagi(simdi, idx * 30)
                : 0xFF000000 | k.nadirlik.renk);
        // This mini card rises 2 px, unlike the 3 px lift used for catalog cards.
        int py = ky - (ustunde ? 2 : 0);
        ctx.method_25294(kx, py, kx + KART_GEN, py + KART_YUK, ustunde ? 0xF0242428 : 0xE0161618);
        // kx * 7 + py gives each grid slot its own seed value for the theme.
        KartTemasi.ciz(ctx, k, kx, py, KART_GEN, KART_YUK, simdi, kx * 7 + py);
        ctx.method_25294(kx + 1, py + 1, kx + KART_GEN - 1, py + 4, (renk & 0xFFFFFF) | 0xA0000000);
        SecimEkrani.cerceve(ctx, kx, py, KART_GEN, KART_YUK, secili ? 0xFFFFFFFF : renk);
        if (secili) {
            SecimEkrani.cerceve(ctx, kx - 1, py - 1, KART_GEN + 2, KART_YUK + 2, (renk & 0xFFFFFF) | 0x90000000);
        }
        // An unrecognised record shows its raw id as the title.
        String ad = k == null ? kart.id() : Dil.t(k.baslik(kart.adet()));
        List<class_5481> satirlar = field_22793.method_1728(
                class_2561.method_43470(ad).method_27692(Kayit.Bicim.KALIN), KART_GEN - 6);
        int mty = py + 7;
        int adRenk = k == null ? 0xFFFFFFFF : (0xFF000000 | k.renk(kart.adet()));
        // At most two lines of the title are drawn, so the name cannot cover the count line at the
        // bottom.
        for (int i = 0; i < Math.min(2, satirlar.size()); i++) {
            ctx.method_35720(field_22793, satirlar.get(i), kx + 4, mty, adRenk);
            mty += 10;
        }
        String alt = (kart.adet() > 1 ? "x" + kart.adet() : "")
                + (k != null && k.evrimli(kart.adet()) ? " ✦" : "");
        if (!alt.isEmpty()) {
            ctx.method_27535(field_22793, class_2561.method_43470(alt.trim()), kx + 4, py + KART_YUK - 11, 0xFFFFD34D);
        }
        if (k != null && k.yetenek != null) { // sağ alttaki yetenek ikonu
            ctx.method_51427(IKONLAR.computeIfAbsent(k.yetenek.ikon, s -> new class_1799(Kayit.esya(s))),
                    kx + KART_GEN - 18, py + KART_YUK - 18);
        }
    }

    /** Seçili kartın detay paneli: nadirlik + ad/adet + tür + açıklama. */
    private void detayCiz(class_332 ctx, long simdi) {
        int px = detayX;
        int py = panelY + 40;
        int altY = panelY + panelYuk - 32;
        ctx.method_25294(px, py, px + detayGen, altY, 0xE0141414);
        // Unrecognised selections show the same prompt as having no selection.
        if (secili == null || secili.karar() == null) {
            ctx.method_27534(field_22793, class_2561.method_43470(Dil.t("Bir karta tıkla")),
                    px + detayGen / 2, py + 20, 0xFF8A8AEE);
            return;
        }
        Karar k = secili.karar();
        int renk = k.nadirlik == Nadirlik.MITIK
                ? SecimEkrani.gokkusagi(simdi, 0) : (0xFF000000 | k.nadirlik.renk);

        SecimEkrani.cerceve(ctx, px, py, detayGen, altY - py, renk);
        ctx.method_25294(px + 1, py + 1, px + detayGen - 1, py + 13, (renk & 0xFFFFFF) | 0x50000000);
        ctx.method_27534(field_22793, class_2561.method_43470(Dil.t(k.nadirlik.ad)).method_27692(Kayit.Bicim.KALIN),
                px + detayGen / 2, py + 3, renk);
        int ty = py + 17;
        // kart adı (+ adet)
        List<class_5481> ad = field_22793.method_1728(
                class_2561.method_43470(Dil.t(k.baslik(secili.adet())) + (secili.adet() > 1 ? " x" + secili.adet() : ""))
                        .method_27692(Kayit.Bicim.KALIN), detayGen - 10);
        for (class_5481 s : ad) {
            ctx.method_35720(field_22793, s, px + 5, ty, 0xFF000000 | k.renk(secili.adet()));
            ty += 10;
        }
        ctx.method_27535(field_22793, class_2561.method_43470(field_22793.method_27523(KartMetni.tur(k), detayGen - 10)),
                px + 5, ty, 0xFF9A9AA6);
        ty += 12;
        for (KartMetni.Satir s : KartMetni.satirlar(k, secili.adet())) {
            for (class_5481 frag : field_22793.method_1728(class_2561.method_43470(s.yazi()), detayGen - 10)) {
                // Drawing stops at the first line that would pass altY - 2, and any text after it
                // is dropped.
                if (ty + 9 > altY - 2) {
                    return; // sığmıyorsa kes
                }
                ctx.method_35720(field_22793, frag, px + 5, ty, s.renk());
                ty += 10;
            }
        }
    }

    private static String sureYazisi(int saniye) {
        // For example, 3725 s is 1 h 2 min and is shown through the "{0} sa {1} dk" pattern with
        // "02". 125 s has no hours and is shown as "2:05".
        int saat = saniye / 3600;
        int dk = (saniye % 3600) / 60;
        int sn = saniye % 60;
        return saat > 0 ? Dil.t("{0} sa {1} dk", saat, String.format("%02d", dk))
                : String.format("%d:%02d", dk, sn);
    }

    @Override
    public void method_25394(class_332 ctx, int mx, int my, float delta) {
        super.method_25394(ctx, mx, my, delta);
        // Runs after the superclass so that the result of KartStil.ciz is drawn on top of
        // everything else.
        KartStil.ciz(ctx, field_22793, method_25396());
    }
}
