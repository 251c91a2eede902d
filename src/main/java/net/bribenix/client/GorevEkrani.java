/*
 * A quest screen with two tabs. Tab 0 draws the current quest from BribeNixClient.sonGorev in a
 * panel. Tab 1 pages through GorevTanimlari.HEPSI as a card grid that authorised players click to
 * disable or enable quests. Button and scroll handlers change sekme or sayfa and call
 * method_41843, and method_25426 lays out the buttons from those two fields. Disabled ids live in
 * kapali: it is seeded from the server payload the first time the screen is set up, edited locally
 * on each click, and sent to the server with ayarGonder. sutun, satir and konum are shared by
 * hit-testing, drawing and button placement, so all three agree on card positions.
 */
package net.bribenix.client;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.bribenix.Ayarlar;
import net.bribenix.Dil;
import net.bribenix.ag.AyarIstePayload;
import net.bribenix.ag.AyarPayload;
import net.bribenix.ag.GorevPayload;
import net.bribenix.karar.GorevMetni;
import net.bribenix.karar.GorevTanimlari;
import net.bribenix.karar.Kayit;
import net.bribenix.karar.Rol;
import net.minecraft.class_11909;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_437;

public class GorevEkrani extends class_437 {
    private static final int GEN = 270;
    /**
     * The screen that method_25419 switches back to.
     */
    private final class_437 onceki;

    public GorevEkrani(class_437 onceki) { this(onceki, 0); }

    public GorevEkrani(class_437 onceki, int sekme) {
        super(class_2561.method_43470(Dil.t("Görevler")));
        this.onceki = onceki; this.sekme = sekme;
    }

    /**
     * This is false until a settings payload has arrived.
     */
    private static boolean yetkili() {
        AyarPayload ayar = BribeNixClient.sonAyar;
        return ayar != null && ayar.yetkili();
    }

    /** 0 = aktif görev, 1 = tüm görev listesi (OP ayarı). */
    private int sekme;
    /** Liste sekmesinin sayfası. */
    private int sayfa;
    /** Devre dışı bırakılan görev id'lerinin yerel kopyası (anlık tepki için). */
    private Set<String> kapali;

    /**
     * Card width and height, the gap between cards, and the top y of the grid.
     */
    private static final int KART_GEN = 96, KART_YUK = 128, ARA = 8, LISTE_Y = 70;

    @Override
    protected void method_25426() {
        BribeNixClient.gorevYeni = false; // ekran açıldı → rozet kalktı
        // kapali is null only on the first setup, so later rebuilds for tab or page changes keep
        // the local toggles instead of resetting them.
        if (kapali == null) { // ekran ilk açıldığında sunucunun kopyasından al
            GorevPayload gp = BribeNixClient.sonGorev;
            kapali = gp == null ? new HashSet<>() : gp.kapali();
            // yetki ve ceza ayarı için güncel ayarları iste (ana menüden gelince henüz yok)
            if (class_310.method_1551().field_1724 != null && ClientPlayNetworking.canSend(AyarIstePayload.ID)) {
                // The request is sent only when a player exists and the channel accepts it.
                ClientPlayNetworking.send(new AyarIstePayload(0));
            }
        }
        int cx = field_22789 / 2;
        int sol = cx - GEN / 2;
        class_4185 aktifBtn = class_4185.method_46430(class_2561.method_43470(Dil.t("Aktif görev")), b -> { sekme = 0; method_41843(); })
                .method_46434(sol, 40, GEN / 2 - 2, 20).method_46431();
        // field_22763 is false on the button of the tab already open and true on the other.
        aktifBtn.field_22763 = sekme != 0;
        KartStil.secili(aktifBtn);
        method_37063(aktifBtn);
        class_4185 listeBtn = class_4185.method_46430(class_2561.method_43470(Dil.t("Görev listesi")), b -> { sekme = 1; method_41843(); })
                .method_46434(sol + GEN / 2 + 2, 40, GEN / 2 - 2, 20).method_46431();
        listeBtn.field_22763 = sekme != 1;
        KartStil.secili(listeBtn);
        method_37063(listeBtn);
        // Page arrows exist only on the list tab.
        if (sekme == 1) listeKur(sol);
        method_37063(class_4185.method_46430(class_2561.method_43470(Dil.t("Geri")), b -> method_25419())
                .method_46434(cx - 60, field_22790 - 26, 120, 20).method_46431());
    }

    /** Sütun sayısı: pencere izin verdiği kadar, her zaman en az bir sütun. */
    private int sutun() {
        // The +ARA accounts for the last card having no trailing gap. For example, width 430 gives
        // (430 - 30 + 8) / 104 = 3 columns, capped at the number of quests.
        return Math.max(1, Math.min(GorevTanimlari.HEPSI.size(), (field_22789 - 30 + ARA) / (KART_GEN + ARA)));
    }

    /** Bir sayfada gösterilecek satır sayısı — geri buton satırına değmeyecek kadar. */
    private int satir() {
        int altPay = 50;
        // For example, height 400 gives (400 - 70 - 50 + 8) / 136 = 2 rows.
        return Math.max(1, (field_22790 - LISTE_Y - altPay + ARA) / (KART_YUK + ARA));
    }

    private int sayfaBoyu() { return sutun() * satir(); }

    private int sayfaSayisi() {
        // This is ceiling division. For example, 20 quests at 6 per page gives 4 pages; an empty
        // list still reports 1.
        return Math.max(1, (GorevTanimlari.HEPSI.size() + sayfaBoyu() - 1) / sayfaBoyu());
    }

    private int[] konum(int sayfaIci) {
        int s = sutun();
        int satirGen = s * KART_GEN + (s - 1) * ARA;
        // The row is centred. Three columns span 3 * 96 + 2 * 8 = 304 pixels, so x0 is 152 left of
        // centre. Index 4 then lands at column 1, row 1 (y 206).
        int x0 = field_22789 / 2 - satirGen / 2;
        return new int[]{x0 + (sayfaIci % s) * (KART_GEN + ARA),
                LISTE_Y + (sayfaIci / s) * (KART_YUK + ARA)};
    }

    /** Farenin altındaki görev kartı (yoksa null). */
    private GorevTanimlari.Tanim altindaki(double x, double y) {
        int ilk = sayfa * sayfaBoyu();
        // This walks the same index range as listeCiz, so a click hits exactly the card drawn
        // there.
        for (int i = 0; i < sayfaBoyu() && ilk + i < GorevTanimlari.HEPSI.size(); i++) {
            int[] k = konum(i);
            if (x >= k[0] && x < k[0] + KART_GEN && y >= k[1] && y < k[1] + KART_YUK)
                return GorevTanimlari.HEPSI.get(ilk + i);
        }
        return null;
    }

    private void listeKur(int sol) {
        // Clamping keeps sayfa valid after a resize lowers the page count.
        sayfa = Math.max(0, Math.min(sayfa, sayfaSayisi() - 1));
        // The arrows sit 6 pixels below the last card row, at 150 pixels left and 120 pixels right
        // of centre.
        int by = LISTE_Y + satir() * (KART_YUK + ARA) - ARA + 6;
        class_4185 geri = class_4185.method_46430(class_2561.method_43470("◀"), b -> { sayfa--; method_41843(); })
                .method_46434(field_22789 / 2 - 150, by, 30, 20).method_46431();
        geri.field_22763 = sayfa > 0;
        method_37063(geri);
        class_4185 ileri = class_4185.method_46430(class_2561.method_43470("▶"), b -> { sayfa++; method_41843(); })
                .method_46434(field_22789 / 2 + 120, by, 30, 20).method_46431();
        ileri.field_22763 = sayfa < sayfaSayisi() - 1;
        method_37063(ileri);
    }

    @Override
    public boolean method_25402(class_11909 tiklama, boolean cift) {
        // Widgets get the click first. Cards react only on the list tab, to button 0, and for an
        // authorised player.
        if (super.method_25402(tiklama, cift)) return true;
        if (sekme != 1 || tiklama.method_74245() != 0 || !yetkili()) return false;
        var gorev = altindaki(tiklama.comp_4798(), tiklama.comp_4799());
        if (gorev == null) return false;
        // yeniDurum true means the clicked quest becomes disabled.
        boolean yeniDurum = !kapali.contains(gorev.id());
        // Anlık geri bildirim için yerel kopya hemen güncellenir.
        if (yeniDurum) kapali.add(gorev.id()); else kapali.remove(gorev.id());
        // Sunucuya: id=0 görevi kapatır, id=1 açar.
        BribeNixClient.ayarGonder("gorevac", gorev.id() + "=" + (yeniDurum ? "0" : "1"));
        // The sound plays with 0.8 when disabling and 1.2 when enabling.
        BribeNixClient.sesCal(class_310.method_1551(),
                "ui.button.click", yeniDurum ? 0.8f : 1.2f);
        return true;
    }

    @Override
    public boolean method_25401(double fx, double fy, double hx, double hy) {
        if (sekme != 1) return false;
        // A negative vertical amount moves to the next page. The event is consumed even at the
        // first or last page.
        int adim = hy < 0 ? 1 : -1;
        int hedef = Math.max(0, Math.min(sayfaSayisi() - 1, sayfa + adim));
        if (hedef != sayfa) { sayfa = hedef; method_41843(); }
        return true;
    }

    /** Liste sekmesi: tüm görev tanımlarını kartlarla gösterir. */
    private void listeCiz(class_332 g, int mx, int my) {
        // One timestamp is shared by every card drawn in the frame.
        long zaman = System.currentTimeMillis();
        int ilk = sayfa * sayfaBoyu();
        var alti = altindaki(mx, my);
        for (int i = 0; i < sayfaBoyu() && ilk + i < GorevTanimlari.HEPSI.size(); i++) {
            var t = GorevTanimlari.HEPSI.get(ilk + i);
            int[] k = konum(i);
            boolean altinda = t == alti;
            // The hovered card is raised 2 pixels. The last argument is the card's index in the
            // whole list, not in the page.
            GorevKarti.ciz(g, field_22793, t.tip(), t.hedef(), t.sayi(), t.rol(), t.sureSn(),
                    k[0], k[1] - (altinda ? 2 : 0), KART_GEN, KART_YUK, zaman, altinda,
                    kapali.contains(t.id()), ilk + i);
        }
        String bilgi = yetkili()
                ? Dil.t("Karta tıklayarak görevi aç / kapat (sadece OP)")
                : Dil.t("Görevleri sadece OP'ler açıp kapatabilir");
        // The text sits 6 pixels lower than the arrows, inside their 20-pixel row.
        int by = LISTE_Y + satir() * (KART_YUK + ARA) - ARA + 12;
        g.method_27534(field_22793,
                class_2561.method_43470(bilgi + "  •  " + (sayfa + 1) + "/" + sayfaSayisi()),
                field_22789 / 2, by, 0xFF9A9A9A);
        // İmleç ipucu: tıklamanın görevi açıp kapatacağını gösterir.
        if (alti != null && yetkili()) {
            boolean acik = !kapali.contains(alti.id());
            g.method_51434(field_22793, List.of(class_2561.method_43470(
                            Dil.t(acik ? "Tıkla: bu görev gelmesin" : "Tıkla: bu görev gelsin"))),
                    mx, my);
        }
    }

    private static String rolAd(Rol r) {
        // Rol.YOK is shown as everyone, in light grey.
        return r == Rol.YOK ? Dil.t("Herkes") : Dil.t(r.ad);
    }

    private static int rolRenk(Rol r) { return r == Rol.YOK ? 0xBFBFBF : r.renk; }

    static String sure(int sn) {
        // For example, 125 seconds gives "2:05".
        return String.format("%d:%02d", sn / 60, sn % 60);
    }

    static String ilerlemeYazi(GorevPayload gp) {
        return switch (gp.tip()) {
            // These types return null and so show no counter line; MESAFE counts blocks, HASARSIZ
            // counts seconds, and other types get a plain x / y.
            case "BOYUT", "YAKLAS", "RAKIP_OLDUR", "KOY", "EVCIL", "GECE", "TICARET", "BUYU" -> null;
            case "MESAFE" -> Dil.t("{0} / {1} blok", gp.ilerleme(), gp.sayi());
            case "HASARSIZ" -> Dil.t("{0} / {1} sn", gp.ilerleme(), gp.sayi());
            default -> gp.ilerleme() + " / " + gp.sayi();
        };
    }

    @Override
    public void method_25420(class_332 g, int mx, int my, float pt) {
        super.method_25420(g, mx, my, pt);
        // The title is drawn at double scale around the centre, 14 pixels down. The push/pop keeps
        // that scale off later drawing.
        g.method_51448().pushMatrix();
        g.method_51448().translate(field_22789 / 2f, 14);
        g.method_51448().scale(2f, 2f);
        g.method_27534(field_22793, class_2561.method_43470("📜 " + Dil.t("GÖREVLER"))
                .method_27692(Kayit.Bicim.KALIN), 0, 0, 0xFFFFD34D);
        g.method_51448().popMatrix();

        if (sekme == 1) { listeCiz(g, mx, my); return; }

        aktifCiz(g);
    }

    private void aktifCiz(class_332 g) {
        int w = 320, x = field_22789 / 2 - w / 2, y = 72, h = 132;
        GorevPayload gp = BribeNixClient.sonGorev;
        g.method_25294(x, y, x + w, y + h, 0xC0101014);
        SecimEkrani.cerceve(g, x, y, w, h, 0xFFD9A93F);

        int cy = y + 10;
        // A missing payload or type KAPALI means quests are off. An empty type means there is no
        // quest right now, and a negative kalanSn means no countdown has started yet.
        if (gp == null || gp.tip().equals("KAPALI")) {
            yaz(g, Dil.t("Görevler bu dünyada kapalı."), cy + 40, 0xFFBFBFBF);
            yaz(g, Dil.t("Açmak için: Karar Ayarları → Görevler"), cy + 54, 0xFF8A8A8A);
        } else if (gp.tip().isEmpty()) {
            yaz(g, Dil.t("Şu an aktif görevin yok."), cy + 40, 0xFFBFBFBF);
            if (gp.kalanSn() < 0) {
                yaz(g, Dil.t("Bir sonraki kart seçiminden 1 dakika sonra yeni görev gelir."), cy + 54, 0xFFFFD34D);
            } else {
                yaz(g, Dil.t("Yeni görev {0} sonra gelecek.", sure(gp.kalanSn())), cy + 54, 0xFFFFD34D);
            }
        } else {
            Rol rol = Rol.bul(gp.rol());
            int kw = 88;
            GorevKarti.ciz(g, field_22793, gp.tip(), gp.hedef(), gp.sayi(), rol, 0,
                    x + 6, y + 6, kw, h - 12, System.currentTimeMillis(), false, false, 7);
            // The text column fills the panel to the right of the card: 210 pixels wide for w =
            // 320 and kw = 88.
            int tx = x + kw + 14, tw = w - kw - 22, mid = tx + tw / 2;
            g.method_27534(field_22793,
                    class_2561.method_43470(rolAd(rol) + " " + Dil.t("görevi"))
                            .method_27692(Kayit.Bicim.KALIN),
                    mid, cy, 0xFF000000 | rolRenk(rol));
            cy += 14;
            // Görev metni genişliğe göre satırlara bölünüp ortalanır.
            for (var satir : field_22793.method_1728(class_2561.method_43470("")
                    .method_10852(GorevMetni.metin(Dil.istemci, gp.tip(), gp.hedef(), gp.sayi()))
                    .method_27692(Kayit.Bicim.SARI), tw)) {
                g.method_35720(field_22793, satir, mid - field_22793.method_30880(satir) / 2, cy, 0xFFFFFFFF);
                cy += 10;
            }
            cy += 6;
            // A count of 0 or less gives an empty bar; otherwise the bar is capped at full. For
            // example, 3 of 12 fills 53 of 210 pixels.
            float oran = gp.sayi() <= 0 ? 0 : Math.min(1f, (float) gp.ilerleme() / gp.sayi());
            g.method_25294(tx, cy, tx + tw, cy + 6, 0xFF2A2A2A);
            g.method_25294(tx, cy, tx + Math.round(tw * oran), cy + 6, 0xFF6BE36B);
            cy += 10;
            String ilerle = ilerlemeYazi(gp);
            // GECE has no counter from ilerlemeYazi, so it gets a status line here instead.
            if (gp.tip().equals("GECE"))
                ilerle = Dil.t(gp.ilerleme() > 0 ? "Gece atlatıldı!" : "Geceyi bekle ve hayatta kal");
            if (ilerle != null)
                g.method_27534(field_22793, class_2561.method_43470(ilerle), mid, cy, 0xFFE0E0E0);
            cy += 14;
            int sn = gp.kalanSn();
            g.method_27534(field_22793,
                    class_2561.method_43470("⌛ " + Dil.t("Kalan süre: {0}", sure(sn))), mid, cy,
                    sn <= 30 ? 0xFFFF5555 : 0xFFFFD34D);
            cy += 12;
            g.method_27534(field_22793,
                    class_2561.method_43470("🎁 " + Dil.t("Ödül: pasif kart seçimi")), mid, cy, 0xFF7CFC9A);
        }

        // Bilgi satırları
        int by = y + h + 8;
        // Without a payload the count shows 0.
        int tamamlanan = gp == null ? 0 : gp.tamamlanan();
        yaz(g, Dil.t("Tamamlanan görev: {0}", tamamlanan), by, 0xFFBFBFBF);
        // The penalty text follows the B_CEZA bit in the last received settings flags; with no
        // settings it shows as off.
        boolean cezali = BribeNixClient.sonAyar != null
                && (BribeNixClient.sonAyar.bayraklar() & Ayarlar.B_CEZA) != 0;
        yaz(g, cezali
                        ? Dil.t("Başaramazsan: pasif kartlarından birini (sen seçersin) kaybedersin.")
                        : Dil.t("Başaramazsan ceza yok (Karar Ayarları → Görev cezası)."),
                by + 12, cezali ? 0xFFFF8080 : 0xFF8A8A8A);
        yaz(g, Dil.t("Toplama görevlerinde eşyalar tamamlanınca envanterinden alınır."), by + 24, 0xFF8A8A8A);
    }

    private void yaz(class_332 g, String s, int y, int renk) {
        g.method_27534(field_22793, class_2561.method_43470(s), field_22789 / 2, y, renk);
    }

    @Override
    public void method_25419() { class_310.method_1551().method_1507(onceki); }

    @Override
    public boolean method_25421() { return false; }

    @Override
    public void method_25394(class_332 g, int mx, int my, float pt) {
        super.method_25394(g, mx, my, pt);
        // KartStil.ciz runs after the default rendering and receives the screen's widget list.
        KartStil.ciz(g, field_22793, method_25396());
    }
}
