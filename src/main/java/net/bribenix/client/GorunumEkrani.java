/*
 * Settings screen for the counter, card list and ability bar indicators, plus sounds and screen
 * effects, with a preview mode where those indicators can be dragged with the mouse. Outside
 * preview, method_25426 builds one of four tab pages (chosen by the static sekme) from cycling
 * buttons (dongu) and AdimKaydirici sliders, each writing straight into GorunumAyarlari's static
 * fields and calling kaydet. When onizleme is true, method_25426 adds only a return button, and
 * method_25420 draws KararHud's indicators with frames from kutuCiz. The mouse handlers use the
 * same KararHud boxes to pick, move and reset an indicator. Positions are kept as per-mille screen
 * coordinates, where -1 means "use the preset position".
 */
package net.bribenix.client;

import java.util.Locale;
import java.util.function.Supplier;

import net.bribenix.Dil;
import net.bribenix.karar.Kayit;
import net.minecraft.class_11909;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_5250;
import net.minecraft.class_7919;

/**
 * Görünüm menüsü — tüm gösterge ayarlarının tek yeri:
 * sayaç / yetenek çubuğu / kart listesi konum, boyut ve stili, sesler, ekran
 * efektleri. Önizlemede göstergeler oyundaki konumlarında durur; fareyle
 * sürükleyip herhangi bir yere koyulabilir.
 */
public class GorunumEkrani extends class_437 {

    /**
     * Screen handed to method_1507 when this one closes outside preview.
     */
    private final class_437 onceki;
    /**
     * Toggles between the settings page and the drag preview; every switch is followed by
     * method_41843, so method_25426 picks the matching layout.
     */
    private boolean onizleme;

    /**
     * Percent steps shared by the counter, ability bar and list size sliders.
     */
    private static final int[] BOYUTLAR = {50, 60, 70, 80, 90, 100, 110, 125, 150, 175, 200};
    /**
     * Pixel steps for pushing the counter down from the top edge.
     */
    private static final int[] KAYMALAR = {0, 5, 10, 15, 20, 25, 30, 40, 50, 60, 80, 100};
    /**
     * Width of one column and of every cycling button and slider; the two columns plus a 10 px gap
     * span 310 px.
     */
    private static final int GEN = 150;
    /**
     * Volume steps in percent; 0 is shown as KAPALI by the sound sliders.
     */
    private static final int[] SESLER = {0, 10, 20, 30, 40, 50, 60, 70, 80, 90, 100};

    private static final String[] SEKMELER =
            {"Sayaç", "Yetenekler", "Kart listesi", "Ses / Efekt"};
    private static final String[] SEKME_ACIKLAMA = {
            "Ekranın üstündeki geri sayım: stili, yeri ve boyutu",
            "Z X C Y U tuşlarıyla kullandığın yetenekler",
            "Seçtiğin kartların listesi ve görev satırı",
            "Kalp atışı, kart sesleri ve ekran efektleri"};
    /**
     * Static, so the last chosen tab is kept when the screen is opened again; it is also the index
     * into SEKMELER and SEKME_ACIKLAMA.
     */
    private static int sekme = 0;

    // Bölüm başlığının yeri ve iki sütunun sol kenarları.
    private int baslikY;
    /**
     * Left edges of the two columns, set in method_25426; with a screen 400 wide, solX = 200 - 155
     * = 45 and sagX = 205.
     */
    private int solX;
    private int sagX;

    public GorunumEkrani(class_437 onceki) {
        super(class_2561.method_43470(Dil.t("Karar Saati Görünüm")));
        this.onceki = onceki;
    }

    public boolean onizlemede() {
        return onizleme;
    }

    /**
     * Widgets are rebuilt from the current GorunumAyarlari values each time this runs, so a tab
     * switch, a reset or a preview toggle only shows up after method_41843.
     */
    @Override
    protected void method_25426() {
        // Preview keeps the screen nearly empty so the indicators drawn in method_25420 are not
        // covered; the only widget is a centered button at the bottom that calls onizlemeyiKapat.
        if (onizleme) {
            method_37063(class_4185.method_46430(class_2561.method_43470(Dil.t("Ayarlara dön")),
                    b -> onizlemeyiKapat())
                    .method_46434(this.field_22789 / 2 - 60, this.field_22790 - 27, 120, 20).method_46431());
            return;
        }

        baslikY = 60;
        solX = this.field_22789 / 2 - GEN - 5;
        sagX = this.field_22789 / 2 + 5;

        // Sekme düğmeleri; seçili olan pasif durur.
        int sw = (GEN * 2 + 10 - 4 * (SEKMELER.length - 1)) / SEKMELER.length;
        // Tab width comes from the 310 px span minus three 4 px gaps, shared four ways: (310 - 12)
        // / 4 = 74 with integer division, so tab i starts at solX + i * 78.
        for (int i = 0; i < SEKMELER.length; i++) {
            final int no = i;
            class_4185 sekmeBtn = method_37063(
                    class_4185.method_46430(class_2561.method_43470(Dil.t(SEKMELER[i])), b -> {
                        sekme = no;
                        method_41843();
                    }).method_46434(solX + i * (sw + 4), 32, sw, 20).method_46431());
            // Only the selected tab has field_22763 set to false; clicking another stores its
            // index in sekme and lays the page out again.
            sekmeBtn.field_22763 = (sekme != i);
            KartStil.secili(sekmeBtn);
        }

        // Rows are 24 px apart and start 14 px below the section title, for example at y 74, 98
        // and 122.
        int SATIR = 24;
        int ilk = baslikY + 14;

        switch (sekme) {
        case 0 -> {
            // Ekranın üstündeki geri sayım.
            method_37063(dongu(solX, ilk, "Stil", () -> GorunumAyarlari.sayacStil.ad,
                    "Boss barı: Ender Dragon barı gibi. Panel: kutu içinde. Küçük: sadece süre. Analog saat: dönen ibreli saat. Dijital: büyük rakamlar. İnce çizgi: ekranın en üstünde ince bir çizgi.",
                    () -> GorunumAyarlari.sayacStil = GorunumAyarlari.sonraki(GorunumAyarlari.sayacStil)));
            // The label reads "Serbest" while a dragged position is stored (sayacX >= 0); the
            // first press then only clears it to -1, and later presses cycle the preset positions.
            method_37063(dongu(sagX, ilk, "Sayaç yeri",
                    () -> GorunumAyarlari.sayacX >= 0 ? "Serbest" : GorunumAyarlari.sayacKonum.ad,
                    "Sayacın ekrandaki yeri. Önizlemede sürükleyerek istediğin yere de koyabilirsin; bu düğmeye basınca hazır yerlere döner.",
                    () -> {
                        if (GorunumAyarlari.sayacX >= 0) {
                            GorunumAyarlari.sayacX = GorunumAyarlari.sayacY = -1;
                        } else {
                            GorunumAyarlari.sayacKonum = GorunumAyarlari.sonraki(GorunumAyarlari.sayacKonum);
                        }
                    }));
            method_37063(new AdimKaydirici(solX, ilk + SATIR, GEN, "Sayaç boyutu",
                    BOYUTLAR, GorunumAyarlari.sayacBoyut, v -> "%" + v,
                    "Sayacın büyüklüğü.",
                    v -> { GorunumAyarlari.sayacBoyut = v; GorunumAyarlari.kaydet(); }));
            method_37063(new AdimKaydirici(sagX, ilk + SATIR, GEN, "Aşağı kaydır",
                    KAYMALAR, GorunumAyarlari.sayacKayma, v -> v + " px",
                    "Sayacı ekranın üst kenarından biraz aşağı indirir.",
                    v -> { GorunumAyarlari.sayacKayma = v; GorunumAyarlari.kaydet(); }));
            method_37063(dongu(solX, ilk + 2 * SATIR, "Bar rengi",
                    () -> GorunumAyarlari.barRengi.ad,
                    "Boss barı, analog saat ve ince çizgi stillerindeki rengin seçimi. \"Süreye göre\": yeşilden kırmızıya döner.",
                    () -> GorunumAyarlari.barRengi = GorunumAyarlari.sonraki(GorunumAyarlari.barRengi)));
        }
        case 1 -> {
            // Z X C Y U yetenekleri.
            method_37063(dongu(solX, ilk, "Yuva şekli", () -> GorunumAyarlari.yetenekStil.ad,
                    "Yetenek yuvalarının şekli: kare, bekleme süresi saat gibi dolan yuvarlak, altında süre çubuğu olan ya da arka plansız sade.",
                    () -> GorunumAyarlari.yetenekStil = GorunumAyarlari.sonraki(GorunumAyarlari.yetenekStil)));
            // Any free layout other than ALT is labeled as vertical.
            method_37063(dongu(sagX, ilk, "Yetenek yeri",
                    () -> GorunumAyarlari.yetenekX >= 0
                            ? (GorunumAyarlari.yetenekKonum == GorunumAyarlari.YetenekKonum.ALT
                                    ? "Serbest (yatay)" : "Serbest (dikey)")
                            : GorunumAyarlari.yetenekKonum.ad,
                    "Yetenek çubuğu ekranın solunda, sağında ya da can barının üstünde. Önizlemede sürükleyerek istediğin yere de koyabilirsin.",
                    () -> {
                        // A stored free position is kept here, so pressing only flips the
                        // direction between ALT and SOL; preset positions cycle only when yetenekX
                        // is -1.
                        if (GorunumAyarlari.yetenekX >= 0) {
                            // Serbest yerdeyken yalnız yatay/dikey yön değişir.
                            GorunumAyarlari.yetenekKonum =
                                    GorunumAyarlari.yetenekKonum == GorunumAyarlari.YetenekKonum.ALT
                                            ? GorunumAyarlari.YetenekKonum.SOL
                                            : GorunumAyarlari.YetenekKonum.ALT;
                        } else {
                            GorunumAyarlari.yetenekKonum =
                                    GorunumAyarlari.sonraki(GorunumAyarlari.yetenekKonum);
                        }
                    }));
            method_37063(new AdimKaydirici(solX, ilk + SATIR, GEN, "Yetenek boyutu",
                    BOYUTLAR, GorunumAyarlari.yetenekBoyut, v -> "%" + v,
                    "Yetenek çubuğunun büyüklüğü.",
                    v -> { GorunumAyarlari.yetenekBoyut = v; GorunumAyarlari.kaydet(); }));
            method_37063(dongu(sagX, ilk + SATIR, "Yazılar",
                    () -> GorunumAyarlari.etiket.ad,
                    "Yuvaların yanında ne yazsın. \"Sadece simge\" seçilirse süre simgenin üstünde görünür.",
                    () -> GorunumAyarlari.etiket = GorunumAyarlari.sonraki(GorunumAyarlari.etiket)));
            method_37063(dongu(solX, ilk + 2 * SATIR, "Boş yuvalar",
                    () -> GorunumAyarlari.bosYuvalar ? "Göster" : "Gizle",
                    "Henüz yetenek olmayan yuvalar da görünsün mü.",
                    () -> GorunumAyarlari.bosYuvalar = !GorunumAyarlari.bosYuvalar));
        }
        case 2 -> {
            method_37063(dongu(solX, ilk, "Liste stili", () -> GorunumAyarlari.listeStil.ad,
                    "Kart listesinin görünümü: klasik kutu, her kart için ayrı mini kart ya da arka plansız sade yazı.",
                    () -> GorunumAyarlari.listeStil = GorunumAyarlari.sonraki(GorunumAyarlari.listeStil)));
            // A KAPALI list shows its preset name even when free coordinates are stored.
            method_37063(dongu(sagX, ilk, "Liste yeri",
                    () -> GorunumAyarlari.listeX >= 0
                            && GorunumAyarlari.listeKonum != GorunumAyarlari.ListeKonum.KAPALI
                            ? "Serbest" : GorunumAyarlari.listeKonum.ad,
                    "Seçtiğin kartların listesi nerede görünsün. Önizlemede sürükleyerek istediğin yere de koyabilirsin; bu düğmeye basınca hazır yerlere döner.",
                    () -> {
                        // Clearing the free position happens whenever listeX >= 0, even while the
                        // label shows KAPALI, so a second press is needed before the preset
                        // cycles.
                        if (GorunumAyarlari.listeX >= 0) {
                            GorunumAyarlari.listeX = GorunumAyarlari.listeY = -1;
                        } else {
                            GorunumAyarlari.listeKonum = GorunumAyarlari.sonraki(GorunumAyarlari.listeKonum);
                        }
                    }));
            method_37063(new AdimKaydirici(solX, ilk + SATIR, GEN, "Liste boyutu",
                    BOYUTLAR, GorunumAyarlari.listeBoyut, v -> "%" + v,
                    "Kart listesinin büyüklüğü. Görev satırı da listenin altında görünür.",
                    v -> { GorunumAyarlari.listeBoyut = v; GorunumAyarlari.kaydet(); }));
        }
        default -> { // 3 — Ses / Efekt
            // Slider values are handed straight to kalpSes and kartSes; the label maps 0 to the
            // translated KAPALI instead of "%0".
            method_37063(new AdimKaydirici(solX, ilk, GEN, "Kalp atışı sesi", SESLER,
                    GorunumAyarlari.kalpSes, v -> v == 0 ? Dil.t("KAPALI") : "%" + v,
                    "Avcı yaklaşınca duyulan kalp atışının sesi. %0 tamamen kapatır.",
                    v -> { GorunumAyarlari.kalpSes = v; GorunumAyarlari.kaydet(); }));
            method_37063(new AdimKaydirici(sagX, ilk, GEN, "Kart sesleri", SESLER,
                    GorunumAyarlari.kartSes, v -> v == 0 ? Dil.t("KAPALI") : "%" + v,
                    "Kartların dönme, açılma ve evrim sesleri ile sayacın son saniyelerindeki tık sesi. %0 tamamen kapatır.",
                    v -> { GorunumAyarlari.kartSes = v; GorunumAyarlari.kaydet(); }));
            method_37063(dongu(solX, ilk + SATIR, "Kırmızı ekran nabzı",
                    () -> GorunumAyarlari.ekranNabiz ? "AÇIK" : "KAPALI",
                    "Avcı yaklaşınca ekranın kenarlarının kırmızı nabız atması.",
                    () -> GorunumAyarlari.ekranNabiz = !GorunumAyarlari.ekranNabiz));
            method_37063(dongu(sagX, ilk + SATIR, "Kart arka planları",
                    () -> GorunumAyarlari.kartArkaplan ? "AÇIK" : "KAPALI",
                    "Kart seçim ekranında kartın temasına göre hareketli desen: ateşte kıvılcım, buzda kar tanesi, avcı kartlarında kırmızı ton...",
                    () -> GorunumAyarlari.kartArkaplan = !GorunumAyarlari.kartArkaplan));
        }
        }

        // Alt düğme satırı.
        int bw = 100;
        // Three 100 px buttons sit along the bottom edge 4 px apart, starting at solX.
        class_4185 oniz = method_37063(
                class_4185.method_46430(class_2561.method_43470(Dil.t("Önizle")), b -> { onizleme = true; method_41843(); })
                        .method_46434(solX, this.field_22790 - 27, bw, 20).method_46431());
        oniz.method_47400(class_7919.method_47407(class_2561.method_43470(Dil.t("Menüyü gizler, göstergeleri oyundaki hâliyle gösterir. Orada sayacı, kart listesini ve yetenek çubuğunu fareyle sürükleyip istediğin yere koyabilirsin."))));
        // Preview can be entered only when class_310.method_1551().field_1724 is non-null.
        oniz.field_22763 = class_310.method_1551().field_1724 != null;
        // The screen is rebuilt after resetting because the sliders received their starting values
        // when they were constructed and would otherwise still show the old ones.
        class_4185 sifirla = method_37063(
                class_4185.method_46430(class_2561.method_43470(Dil.t("Varsayılana dön")), b -> {
                    GorunumAyarlari.varsayilan();
                    GorunumAyarlari.kaydet();
                    method_41843();
                }).method_46434(solX + bw + 4, this.field_22790 - 27, bw, 20).method_46431());
        sifirla.method_47400(class_7919.method_47407(class_2561.method_43470(Dil.t("Bütün görünüm ayarlarını (yerler, stiller, sesler) ilk hâline döndürür."))));
        method_37063(class_4185.method_46430(class_2561.method_43470(Dil.t("Bitti")), b -> method_25419())
                .method_46434(solX + 2 * (bw + 4), this.field_22790 - 27, bw, 20).method_46431());
    }

    /** Döngü düğmesi; tıklanınca ayarı ilerletip kaydeder ve yazısını günceller. */
    private class_4185 dongu(int x, int y, String cumle, Supplier<String> getir,
                               String aciklama, Runnable ilerle) {
        // The label is built as the translated phrase, ": ", and the translated current value, so
        // the values returned by getir also go through Dil.t.
        class_4185 b = class_4185
                .method_46430(class_2561.method_43470(Dil.t(cumle) + ": " + Dil.t(getir.get())), tus -> {
                    ilerle.run();
                    GorunumAyarlari.kaydet();
                    // The label is read again from getir after ilerle has run, so it shows the new
                    // value without rebuilding the screen; kaydet runs on every press.
                    tus.method_25355(class_2561.method_43470(Dil.t(cumle) + ": " + Dil.t(getir.get())));
                })
                .method_46434(x, y, GEN, 20).method_46431();
        b.method_47400(class_7919.method_47407(class_2561.method_43470(Dil.t(aciklama))));
        return b;
    }

    // --- Önizleme: fareyle sürükleme ---

    private int tutulan;
    /**
     * tutulan holds which indicator is being dragged (0 none, 1 counter, 2 list, 3 ability bar),
     * and tutX and tutY hold the pointer's offset from that box's top-left corner, so the box does
     * not jump to the cursor.
     */
    private double tutX;
    private double tutY;

    /** Göstergenin mevcut kutusu (çizim ve sürükleme aynı kutuyu kullansın). */
    private static KararHud.Kutu kutu(int no) {
        // These numbers are the ones used by tutulan, altindaki and konumAyarla; any other number
        // gives null, which callers check before using the box.
        return switch (no) {
            case 1 -> KararHud.sayacKutu;
            case 2 -> KararHud.listeKutu;
            case 3 -> KararHud.yetenekKutu;
            default -> null;
        };
    }

    /** Farenin altındaki gösterge (3, 2, 1 sırasıyla bakılır); yoksa 0. */
    private int altindaki(double fx, double fy) {
        // The ability bar is checked first and the counter last, so where boxes overlap the
        // ability bar wins; boxes of zero width are skipped.
        for (int no : new int[]{3, 2, 1}) {
            KararHud.Kutu r = kutu(no);
            if (r != null && r.w() > 0 && r.icinde(fx, fy)) return no;
        }
        return 0;
    }

    @Override
    public boolean method_25402(class_11909 girdi, boolean cift) {
        // Clicks outside preview, or over no indicator, go on to super.method_25402 so the buttons
        // keep working.
        if (onizleme) {
            double fx = girdi.comp_4798();
            double fy = girdi.comp_4799();
            int altta = altindaki(fx, fy);
            // Button value 1 writes -1, -1, which the tab buttons read as "not free" (X >= 0 means
            // free), and it saves at once.
            if (altta != 0 && girdi.method_74245() == 1) {
                // Sağ tık: göstergeyi hazır yerine döndürür.
                konumAyarla(altta, -1, -1);
                GorunumAyarlari.kaydet();
                return true;
            }
            if (altta != 0 && girdi.method_74245() == 0) {
                KararHud.Kutu r = kutu(altta);
                tutulan = altta;
                // With button value 0, the grab offset is stored; for example, a press at (130,
                // 40) on a box at (100, 30) keeps (30, 10) until release.
                tutX = fx - r.x();
                tutY = fy - r.y();
                return true;
            }
        }
        return super.method_25402(girdi, cift);
    }

    @Override
    public boolean method_25403(class_11909 girdi, double dx, double dy) {
        // Dragging moves the indicator only in memory; kaydet waits for method_25406.
        if (onizleme && tutulan != 0) {
            KararHud.Kutu r = kutu(tutulan);
            // The box size feeds the edge snaps and the clamp; a missing box counts as 0 by 0.
            int gen = r == null ? 0 : r.w();
            int boy = r == null ? 0 : r.h();
            double nx = girdi.comp_4798() - tutX;
            double ny = girdi.comp_4799() - tutY;
            // Ekran kenarlarına ve yatay ortaya ESIK px içinde yapışır;
            // konum ekranın binde biri olarak saklanır.
            int ESIK = 6;
            // Snaps are checked left, right, horizontal center, then top and bottom, and a later
            // match overrides an earlier one. For example, with field_22789 = 400 and gen = 80, an
            // nx of 157 lies within 6 of 160 and becomes 160, centering the box.
            if (Math.abs(nx) < ESIK) nx = 0;
            if (Math.abs(nx + gen - this.field_22789) < ESIK) nx = this.field_22789 - gen;
            if (Math.abs(nx + gen / 2.0 - this.field_22789 / 2.0) < ESIK) nx = this.field_22789 / 2.0 - gen / 2.0;
            if (Math.abs(ny) < ESIK) ny = 0;
            if (Math.abs(ny + boy - this.field_22790) < ESIK) ny = this.field_22790 - boy;
            // The clamp comes after the snaps, so the box always stays fully on screen whatever
            // the pointer does.
            nx = Math.max(0, Math.min(this.field_22789 - gen, nx));
            ny = Math.max(0, Math.min(this.field_22790 - boy, ny));
            // Stored as thousandths of the screen size so the position scales with resolution; for
            // example, nx 100 on a screen 400 wide becomes round(100 * 1000 / 400) = 250.
            konumAyarla(tutulan, (int) Math.round(nx * 1000.0 / this.field_22789),
                    (int) Math.round(ny * 1000.0 / this.field_22790));
            return true;
        }
        return super.method_25403(girdi, dx, dy);
    }

    @Override
    public boolean method_25406(class_11909 girdi) {
        // The drag ends and is saved once here, whichever button is released; other releases fall
        // through to super.method_25406.
        if (tutulan != 0) {
            tutulan = 0;
            GorunumAyarlari.kaydet();
            return true;
        }
        return super.method_25406(girdi);
    }

    /**
     * Unknown numbers are ignored; x and y are either per-mille values or -1 for the preset
     * position.
     */
    private static void konumAyarla(int no, int x, int y) {
        switch (no) {
            case 1 -> {
                GorunumAyarlari.sayacX = x;
                GorunumAyarlari.sayacY = y;
            }
            case 2 -> {
                GorunumAyarlari.listeX = x;
                GorunumAyarlari.listeY = y;
            }
            case 3 -> {
                GorunumAyarlari.yetenekX = x;
                GorunumAyarlari.yetenekY = y;
            }
            default -> {
            }
        }
    }

    /** Önizlemede bir gösterge kutusunu çerçeveler; sürüklenen tam parlak durur. */
    private void kutuCiz(class_332 grafik, int no, String ad, int renk, int fx, int fy) {
        KararHud.Kutu r = kutu(no);
        if (r == null || r.w() <= 0) return;
        // The box being dragged is highlighted; when nothing is dragged, the one altindaki reports
        // under the cursor is.
        boolean aktif = (tutulan == no) || (tutulan == 0 && altindaki(fx, fy) == no);
        // The alpha byte replaces the color's own; for example, 0xFFFFD34D when not highlighted
        // becomes 0x70FFD34D for the frame.
        int a = aktif ? 0xFF : 0x70;
        SecimEkrani.cerceve(grafik, r.x() - 2, r.y() - 2, r.w() + 4, r.h() + 4,
                (a << 24) | (renk & 0xFFFFFF));
        if (aktif) {
            // Etkin kutuya hafif dolgu ve ad etiketi; üstte yer yoksa altına yazılır.
            grafik.method_25294(r.x() - 2, r.y() - 2, r.x() + r.w() + 2, r.y() + r.h() + 2,
                    0x20000000 | (renk & 0xFFFFFF));
            // For example, a box at y 5 would put the label at -7, so it goes to y + h + 4
            // instead.
            int yy = r.y() - 12 < 0 ? r.y() + r.h() + 4 : r.y() - 12;
            grafik.method_27535(this.field_22793, class_2561.method_43470(Dil.t(ad)), r.x(), yy, renk);
        }
    }

    /**
     * Clearing tutulan here prevents a half-finished drag from carrying over into the settings
     * page.
     */
    private void onizlemeyiKapat() {
        onizleme = false;
        tutulan = 0;
        method_41843();
    }

    @Override
    public void method_25419() {
        // Leaving preview returns to the settings page instead of closing; outside preview,
        // settings are saved before the previous screen is restored.
        if (onizleme) {
            onizlemeyiKapat();
            return;
        }
        GorunumAyarlari.kaydet();
        class_310.method_1551().method_1507(onceki);
    }

    @Override
    public void method_25420(class_332 grafik, int fx, int fy, float deltaTicks) {
        if (onizleme) {
            // super.method_25420 is not called in preview; the indicators and their frames are
            // drawn instead, in the order counter, list, ability bar.
            KararHud.ciz(grafik, true); // göstergeler oyundaki konumunda
            kutuCiz(grafik, 1, "Sayaç", 0xFFFFD34D, fx, fy);
            kutuCiz(grafik, 2, "Kart listesi", 0xFF6BE36B, fx, fy);
            kutuCiz(grafik, 3, "Yetenek çubuğu", 0xFF7CC8FF, fx, fy);
            // Sürüklenen kutu ortadaysa orta hat çizilir.
            if (tutulan != 0) {
                KararHud.Kutu r = kutu(tutulan);
                // The guide line appears when the box center is within 1 px of the screen middle
                // in integer math; for example, x 160 and w 80 on a screen 400 wide give 200
                // against 200.
                if (r != null && Math.abs(r.x() + r.w() / 2 - this.field_22789 / 2) <= 1)
                    grafik.method_25294(this.field_22789 / 2, 0, this.field_22789 / 2 + 1, this.field_22790, 0x60FFD34D);
            }
            grafik.method_27534(this.field_22793,
                    class_2561.method_43470(Dil.t("ÖNİZLEME")).method_27692(Kayit.Bicim.KALIN),
                    this.field_22789 / 2, this.field_22790 - 52, 0xFFFFD34D);
            grafik.method_27534(this.field_22793,
                    class_2561.method_43470(Dil.t("Sürükleyerek taşı • Sağ tık: hazır yerine döndür")),
                    this.field_22789 / 2, this.field_22790 - 40, 0xFFBFBFBF);
            return;
        }
        super.method_25420(grafik, fx, fy, deltaTicks);
        grafik.method_27534(this.field_22793,
                class_2561.method_43470(Dil.t("Karar Saati • Görünüm"))
                        .method_27692(Kayit.Bicim.KALIN), this.field_22789 / 2, 8, 0xFFFFD34D);
        grafik.method_27534(this.field_22793,
                class_2561.method_43470(Dil.t("Sadece senin ekranını etkiler")),
                this.field_22789 / 2, 18, 0xFF9A9AA6);

        // Aktif sekme ve ne işe yaradığı.
        class_5250 baslik = class_2561.method_43470(Dil.t(SEKMELER[sekme]).toUpperCase(Locale.ROOT))
                .method_27692(Kayit.Bicim.KALIN);
        // The description starts 6 px after the measured width of the bold upper-case title, so it
        // follows the title on the same line whatever the language.
        grafik.method_27535(this.field_22793, baslik, solX, baslikY, 0xFFFFD34D);
        grafik.method_27535(this.field_22793,
                class_2561.method_43470("— " + Dil.t(SEKME_ACIKLAMA[sekme])),
                solX + this.field_22793.method_27525(baslik) + 6, baslikY, 0xFF9A9AA6);
        grafik.method_27534(this.field_22793,
                class_2561.method_43470(Dil.t("İpucu: Önizle'ye bas, göstergeleri fareyle istediğin yere sürükle.")),
                this.field_22789 / 2, this.field_22790 - 40, 0xFF8A8A8A);
    }

    @Override
    public void method_25394(class_332 grafik, int fx, int fy, float deltaTicks) {
        // KartStil.ciz is drawn after super.method_25394, over the widgets returned by
        // method_25396.
        super.method_25394(grafik, fx, fy, deltaTicks);
        // Ekran öğelerinin üstüne KartStil çizimi.
        KartStil.ciz(grafik, this.field_22793, method_25396());
    }
}
