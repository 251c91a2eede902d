/*
 * Shows the card pool as a filterable, searchable, paged grid on the left, with a detail panel on
 * the right for the clicked card. Each rebuild runs method_25426, which reads the latest server
 * settings and status from BribeNixClient, then recomputes the filtered list, owned counts,
 * geometry, page count and buttons. Filter, search, page, selection and toggle actions change a
 * field and then call method_41843, so the next method_25426 picks up the change. Drawing and
 * mouse hit testing both place cards through konum, so what is shown and what is clicked stay in
 * line. Ops can switch single cards or all cards on and off, and the change is sent to the server
 * as a settings message.
 */
package net.bribenix.client;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.bribenix.Ayarlar;
import net.bribenix.Dil;
import net.bribenix.ag.AyarIstePayload;
import net.bribenix.ag.AyarPayload;
import net.bribenix.ag.DurumPayload;
import net.bribenix.karar.Karar;
import net.bribenix.karar.Kararlar;
import net.bribenix.karar.Kayit;
import net.bribenix.karar.Nadirlik;
import net.bribenix.karar.Rol;
import net.minecraft.class_11909;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_342;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_5481;
import net.minecraft.class_7919;

/** Kart havuzunu gezme ekranı. Solda filtreli/aranabilir, sayfalı ızgara; sağda tıklanan kartın
 *  ne işe yaradığını gösteren detay paneli. Op sağ tıkla kartları açıp kapatabilir. */
public class KatalogEkrani extends class_437 {

    /**
     * Positions match the cases of the tur switch in filtreli: index 0 falls to the default branch
     * and lets every card through. The labels are also passed through Dil.t for display.
     */
    private static final String[] TURLER = {"Tümü", "Yetenek", "Pasif", "Koşucu", "Avcı"};

    private final class_437 onceki;
    /**
     * Index into TURLER. It only moves forward with wrap-around: 0→1→…→4→0.
     */
    private int tur;
    // -1 = hepsi, yoksa Nadirlik.values() sırası
    private int nadirlik = -1;
    /**
     * Zero-based page. method_25426 clamps it to [0, sayfaSayisi-1] on every rebuild, so the
     * callers that change it by ±1 need no bounds check.
     */
    private int sayfa;
    private String arama = "";
    /** Detay panelinde gösterilen kart. {@code null} = panel boş (henüz tıklanmadı). */
    private Karar secili;

    /**
     * The grid's x and width, worked out anew in every method_25426 from the screen width.
     */
    private int izgaraX, izgaraGen;                                // soldaki kart ızgarası
    /**
     * Detail box edges. detayAlt also sets where the action buttons start (detayAlt + 4).
     */
    private int detayX, detayUst = 30, detayAlt, detayGen;         // sağdaki detay paneli kutusu

    /** Son gelen aktif kart satırı; değişince ekran yeniden kurulur. */
    private String sonAktifler;

    /**
     * kartId may be null. An unknown id leaves secili null and the filters as they are.
     */
    public KatalogEkrani(class_437 onceki, String kartId) {
        super(class_2561.method_43470(Dil.t("Kart Kataloğu")));
        this.onceki = onceki;
        // Belirli bir kartla açıldıysa onu seç, filtreleri sıfırla ve sayfasını bul.
        if (kartId != null) {
            secili = Kararlar.bul(kartId);
            if (secili != null) {
                nadirlik = -1;
                tur = 0;
                // The page can't be found yet because the list and grid size are only known in
                // method_25426, so the search is deferred by this flag.
                sayfayiBul = true;
            }
        }
        // Settings are requested only when a player exists and the channel is open. Otherwise
        // yetkili and alabilir see whatever sonAyar already holds, or null.
        if (class_310.method_1551().field_1724 != null && ClientPlayNetworking.canSend(AyarIstePayload.ID)) {
            ClientPlayNetworking.send(new AyarIstePayload(0));
        }
    }

    public KatalogEkrani(class_437 onceki) {
        this(onceki, null);
    }

    @Override
    protected void method_25426() {
        AyarPayload ayar = BribeNixClient.sonAyar;
        // Without settings the local set starts empty, so no card shows as closed and the op-only
        // buttons are absent.
        kapali = ayar == null ? new HashSet<>() : ayar.kapaliKartlar();

        // --- geometri: sağda açıklama paneli, solda ızgara ---
        detayGen = Math.max(150, Math.min(190, field_22789 / 3));
        // Example with width 480: detayGen = clamp(480/3 = 160) = 160, detayX = 480-160-10 = 310,
        // and izgaraGen = 310-10-10 = 290.
        detayX = field_22789 - detayGen - 10;
        izgaraX = 10;
        izgaraGen = detayX - 10 - izgaraX;
        detayUst = 30;
        // The 22 extra pixels for an op make room for the second button, placed at by + 22 below
        // "al".
        detayAlt = field_22790 - (yetkili() ? 102 : 80);           // op'ken altta fazladan buton yer açsın

        int y = 30;
        // With izgaraGen 290 this gives min(110, 96) = 96. The rarity button is 10 px wider, and
        // the search box starts after both plus gaps.
        int buton = Math.min(110, izgaraGen / 3);
        method_37063(class_4185.method_46430(class_2561.method_43470(Dil.t("Tür") + ": " + Dil.t(TURLER[tur])), b -> {
            // Any filter change goes back to page 0, because the old page may not exist in the new
            // list.
            tur = (tur + 1) % TURLER.length; sayfa = 0; method_41843();
        }).method_46434(izgaraX, y, buton, 20).method_46431());

        String nad = nadirlik < 0 ? Dil.t("Tümü") : Dil.t(Nadirlik.values()[nadirlik].ad);
        method_37063(class_4185.method_46430(class_2561.method_43470(Dil.t("Nadirlik") + ": " + nad), b -> {
            // Cycles -1 (all), 0, 1, …, last rarity, then back to -1.
            nadirlik = (nadirlik + 1 >= Nadirlik.values().length) ? -1 : nadirlik + 1; sayfa = 0; method_41843();
        }).method_46434(izgaraX + buton + 4, y, buton + 10, 20).method_46431());

        // arama kutusu: kalan yatay alanı doldur
        int araX = izgaraX + buton * 2 + 18;
        // This local box hides the field of the same name, which is why the listener uses
        // this.arama to reach the stored query.
        class_342 arama = new class_342(field_22793, araX + 1, y + 1, Math.max(40, izgaraX + izgaraGen - araX - 2), 18,
                class_2561.method_43470(Dil.t("Ara")));
        arama.method_1880(40);
        arama.method_47404(class_2561.method_43470(Dil.t("Kart ara...")).method_54663(0xFF7F7F8A));
        arama.method_1852(this.arama);
        // Only a real change in the text resets the page and rebuilds. Text equal to the stored
        // query does nothing, so setting the saved text on a new box does not start another
        // rebuild.
        arama.method_1863(s -> { if (!s.equals(this.arama)) { this.arama = s; sayfa = 0; method_41843(); } });
        method_37063(arama);
        method_48265(arama);

        liste = filtreli();
        sahip = sahipOlunan();
        // Seeds the last seen status so that durumGeldi ignores an update carrying the same
        // active-card string.
        if (BribeNixClient.sonDurum != null) sonAktifler = BribeNixClient.sonDurum.aktifler();

        // Belirli bir kartla açıldıysak, o kartın bulunduğu sayfaya git.
        if (sayfayiBul && secili != null) {
            int idx = liste.indexOf(secili);
            // Example: index 25 with a page size of 6 lands on page 4. A card hidden by the
            // filters (index -1) falls back to page 0.
            sayfa = idx < 0 ? 0 : idx / sayfaBoyu();
            sayfayiBul = false;
        }
        // Ceiling division, with at least one page. For 25 cards at 6 per page, (25+5)/6 = 5. An
        // empty list still gives 1, so "Sayfa 1/1" shows.
        sayfaSayisi = Math.max(1, (liste.size() + sayfaBoyu() - 1) / sayfaBoyu());
        sayfa = Math.max(0, Math.min(sayfa, sayfaSayisi - 1));

        // Sayfa gezintisi ızgaranın ortasında.
        int gezintiY = IZGARA_Y + satir() * (KART_YUK + ARA) - 6 + 4;
        class_4185 geri = class_4185.method_46430(class_2561.method_43470("◀"), b -> { sayfa--; method_41843(); })
                .method_46434(izgaraX + izgaraGen / 2 - 90, gezintiY, 24, 20).method_46431();
        // Turning the arrows off at the ends keeps sayfa from being pushed out of range by a
        // click.
        geri.field_22763 = sayfa > 0;
        method_37063(geri);
        class_4185 ileri = class_4185.method_46430(class_2561.method_43470("▶"), b -> { sayfa++; method_41843(); })
                .method_46434(izgaraX + izgaraGen / 2 + 66, gezintiY, 24, 20).method_46431();
        ileri.field_22763 = sayfa < sayfaSayisi - 1;
        method_37063(ileri);

        // Detay panelinin altında, seçili karta göre açılan aksiyon butonları.
        if (secili != null) {
            int by = detayAlt + 4;
            class_4185 al = class_4185.method_46430(class_2561.method_43470(Dil.t("Bu kartı kendime al")), b -> {
                BribeNixClient.ayarGonder("kartver", secili.id);
                BribeNixClient.sesCal(class_310.method_1551(), "ui.button.click", 1.2F);
            }).method_46434(detayX, by, detayGen, 20).method_46431();
            // alabilir is also checked each time the tooltip is built, so the button's state and
            // its tooltip text agree.
            al.field_22763 = alabilir();
            al.method_47400(class_7919.method_47407(class_2561.method_43470(Dil.t(alabilir()
                    ? "Kartı hemen seçmiş gibi alırsın (sayaç sıfırlanmaz)."
                    : "Bunun için OP olman ya da sunucunun katalogdan kart almayı herkese açması gerekir."))));
            method_37063(al);

            // Op'e KART BAZINDA: seçili kart oyunda GELSİN mi GELMESİN mi (sağ tık yine ızgaradan).
            if (yetkili()) {
                // true means the card is not in the closed set, so it appears in play and the
                // label reads "GELİR" in green.
                boolean cikar = !kapali.contains(secili.id);
                class_4185 gel = class_4185.method_46430(class_2561.method_43470(Dil.t("Bu kart") + ": ")
                                .method_10852(class_2561.method_43470(Dil.t(cikar ? "GELİR" : "GELMEZ"))
                                        .method_27692(cikar ? Kayit.Bicim.YESIL : Kayit.Bicim.KIRMIZI)),
                        b -> kartAcKapa(secili))
                        .method_46434(detayX, by + 22, detayGen, 20).method_46431();
                gel.method_47400(class_7919.method_47407(class_2561.method_43470(Dil.t(
                        "Kapalı kartlar kart seçiminde ve görev ödüllerinde hiç çıkmaz. Sadece OP. (Sağ tıkla da açıp kapatabilirsin)"))));
                method_37063(gel);
            }
        }

        // OP'nin kapattığı bütün kartları tek tıkla aç.
        if (yetkili() && !kapali.isEmpty()) {
            method_37063(class_4185.method_46430(class_2561.method_43470(Dil.t("Kapalı {0} kartı aç",
                            kapali.size())), b -> {
                // Sends an empty value and clears the local copy at once, so the rebuild shows
                // every card as open without waiting for the server.
                BribeNixClient.ayarGonder("kartlarhepsi", "");
                kapali.clear();
                method_41843();
            }).method_46434(izgaraX, field_22790 - 26, 120, 20).method_46431());
        }

        method_37063(class_4185.method_46430(class_2561.method_43470(Dil.t("Kapat")), b -> method_25419())
                .method_46434(field_22789 / 2 - 50, field_22790 - 26, 100, 20).method_46431());
    }

    /** Seçili kartı kapatır ya da açar, sunucuya bildirir ve ekranı yeniden kurar. */
    private void kartAcKapa(Karar k) {
        // Flips membership in the local set first, so the rebuild that follows shows the new state
        // right away.
        boolean kapat = !kapali.contains(k.id);
        if (kapat) kapali.add(k.id);
        else kapali.remove(k.id);
        // The value sent is "id=0" to close and "id=1" to open. The click pitch is lower for
        // closing and higher for opening.
        BribeNixClient.ayarGonder("kartac", k.id + "=" + (kapat ? "0" : "1"));
        BribeNixClient.sesCal(class_310.method_1551(), "ui.button.click", kapat ? 0.8F : 1.2F);
        method_41843();
    }

    /** Kapalı kartların kimlikleri. */
    private Set<String> kapali = new HashSet<>();

    /** Op yetkisi şu an var mı (sağ tık kartı aç/kapat için). */
    private static boolean yetkili() {
        AyarPayload a = BribeNixClient.sonAyar;
        // False until a settings message has arrived.
        return a != null && a.yetkili();
    }

    /** Katalogdan kart alınabilir mi: op ya da sunucu herkese açmışsa, kapatılmamışsa. */
    private static boolean alabilir() {
        AyarPayload a = BribeNixClient.sonAyar;
        if (a == null || class_310.method_1551().field_1724 == null) return false;
        // The B_KAPALI flag blocks taking a card even for an op, because it is checked before
        // yetkili.
        if ((a.bayraklar() & Ayarlar.B_KAPALI) != 0) return false;
        return a.yetkili() || (a.bayraklar() & Ayarlar.B_KATALOG) != 0;
    }

    /** Ekranı yeniden kurar. */
    public void yenile() { method_41843(); }

    /** Sunucudan yeni durum geldi. Aktif kartlar değiştiyse (ekran durumsuz açıldıysa ilk gelişte de) ekranı yeniden kur. */
    public void durumGeldi(String aktifler) {
        // Ignores null and repeats, so a stream of identical status updates doesn't rebuild the
        // screen each time.
        if (aktifler == null || aktifler.equals(sonAktifler)) return;
        sonAktifler = aktifler;
        method_41843();
    }

    private List<Karar> liste = new ArrayList<>();
    private Map<String, Integer> sahip = new HashMap<>();

    /** Filtre + arama. */
    private List<Karar> filtreli() {
        // Keeps the order of Kararlar.hepsi. Rarity is compared by ordinal, which is the same
        // numbering the rarity button uses.
        List<Karar> l = new ArrayList<>();
        // The query is normalised once here and card texts are normalised in eslesir. An empty
        // query after trimming skips the text check.
        String a = sade(arama);
        for (Karar k : Kararlar.hepsi()) {
            if (nadirlik >= 0 && k.nadirlik.ordinal() != nadirlik) continue;
            if (!a.isEmpty() && !eslesir(k, a)) continue;
            boolean ok = switch (tur) {
                case 1 -> k.yetenek != null && k.rol == Rol.YOK;
                case 2 -> k.yetenek == null && k.rol == Rol.YOK;
                case 3 -> k.rol == Rol.KOSUCU;
                case 4 -> k.rol == Rol.AVCI;
                default -> true;
            };
            if (ok) l.add(k);
        }
        return l;
    }

    /** Aramada Türkçe karakterleri sadeleştirip küçük harfe çevirir. */
    private static String sade(String s) {
        StringBuilder sb = new StringBuilder();
        // Trims only the outer whitespace. For example " Işık " becomes "isik", the same as typing
        // "isik".
        for (char c : s.trim().toCharArray()) {
            sb.append(switch (c) {
                case 'ç', 'Ç' -> 'c';
                case 'ğ', 'Ğ' -> 'g';
                case 'ı', 'İ', 'i', 'I' -> 'i';   // bütün i biçimleri düz i
                case 'ö', 'Ö' -> 'o';
                case 'ş', 'Ş' -> 's';
                case 'ü', 'Ü' -> 'u';
                case 'â', 'Â' -> 'a';
                default -> Character.toLowerCase(c);
            });
        }
        return sb.toString();
    }

    /** Bir karta eşleşti mi? Türkçe karakter duyarsız, hem özgün ad hem çevirisinde. */
    private static boolean eslesir(Karar k, String a) {
        // Matches a substring in either the raw title or its Dil.t translation, so a search works
        // in either language.
        if (sade(k.baslik).contains(a) || sade(Dil.t(k.baslik)).contains(a)) return true;
        // evrimleşebilen kartlarda evrim adı da sayılır
        if (k.evrimVar() && (sade(k.evrimBaslik).contains(a) || sade(Dil.t(k.evrimBaslik)).contains(a))) return true;
        // yetenek kartlarında yeteneğin adı da sayılır
        return k.yetenek != null && (sade(k.yetenek.ad).contains(a) || sade(Dil.t(k.yetenek.ad)).contains(a));
    }

    /** Oyuncuda var olan kartlar (kimlik → adet): sunucunun son verdiği durum satırından. */
    private static Map<String, Integer> sahipOlunan() {
        Map<String, Integer> m = new HashMap<>();
        DurumPayload d = BribeNixClient.sonDurum;
        // The empty check matters because splitting "" would give one empty piece, which would
        // record an empty id with count 1.
        if (d == null || d.aktifler().isEmpty()) return m;
        for (String p : d.aktifler().split(",")) {
            String[] b = p.split(":");
            // "a:2,b" gives {a=2, b=1}. A piece with no count counts as one, and a piece with a
            // count that won't parse is dropped.
            try { m.put(b[0], b.length > 1 ? Integer.parseInt(b[1]) : 1); }
            catch (NumberFormatException ignored) { /* bozuk parça atlanır */ }
        }
        return m;
    }

    // --- Izgara düzeni: çizim de tıklama da bu formüllere dayanıyor. ---
    private static final int IZGARA_Y = 56;           // başlık altından başlar
    private static final int KART_GEN = 70;
    private static final int KART_YUK = 96;
    private static final int ARA = 6;

    /**
     * ARA is added to the width because the last column has no gap after it. With width 290:
     * 296/76 = 3 columns.
     */
    private int sutun() { return Math.max(1, (izgaraGen + ARA) / (KART_GEN + ARA)); }

    /**
     * The 58 px reserve leaves room for the page arrows, the count line and the bottom buttons.
     * With height 360: (360-56-58+6)/102 = 2 rows.
     */
    private int satir() { return Math.max(1, (field_22790 - IZGARA_Y - 58 + ARA) / (KART_YUK + ARA)); }

    private int sayfaBoyu() { return sutun() * satir(); }

    /** Sayfadaki n'inci kartın sol-üst konumu. Izgara yatayda ortalanmış. */
    private int[] konum(int idx) {
        int sutun = sutun();
        // The grid is centred in the free width. With 3 columns: 3·70 + 2·6 = 222, and x = 10 +
        // (290-222)/2 = 44. Index 4 then sits at (120, 158).
        int en = sutun * KART_GEN + (sutun - 1) * ARA;
        int x = izgaraX + (izgaraGen - en) / 2;
        int s = idx / sutun;
        return new int[]{x + (idx % sutun) * (KART_GEN + ARA), IZGARA_Y + s * (KART_YUK + ARA)};
    }

    private int sayfaSayisi = 1;

    /** Kurulumda seçili kartın sayfasına gidilsin mi. */
    private boolean sayfayiBul;

    /** (x,y) hangi kartın üstünde? Yoksa {@code null}. Çizim ve tıklama AYNI konumu kullansın diye tek kaynak. */
    private Karar altindaki(double mx, double my) {
        // Only the slots on the current page are tested. On the last page the loop stops at the
        // end of the list.
        int bas = sayfa * sayfaBoyu();
        for (int i = 0; i < sayfaBoyu() && bas + i < liste.size(); i++) {
            int[] k = konum(i);
            // The edges are half-open, so points in the gaps between cards match nothing. The test
            // uses the unraised position even when a hovered card is drawn 3 px higher.
            if (mx >= k[0] && mx < k[0] + KART_GEN && my >= k[1] && my < k[1] + KART_YUK) return liste.get(bas + i);
        }
        return null;
    }

    @Override
    public boolean method_25402(class_11909 e, boolean cift) {
        // Child widgets get the click first, so buttons and the search box sitting above the grid
        // are never treated as card clicks.
        if (super.method_25402(e, cift)) return true;
        Karar k = altindaki(e.comp_4798(), e.comp_4799());
        if (k == null) return false;

        if (e.method_74245() == 1) {                  // sağ tık: kartı aç/kapat (yalnız op)
            if (yetkili()) kartAcKapa(k);
            // A right click on a card is consumed even for a non-op. It just does nothing.
            return true;
        }
        if (e.method_74245() != 0) return false;

        secili = k;                                   // sol tık: kartı detay panelinde göster
        BribeNixClient.sesCal(class_310.method_1551(), "item.book.page_turn", 1.3F);
        // The rebuild is needed so the action buttons for the new selection appear below the
        // panel.
        method_41843();
        return true;
    }

    /** Tekerlekle sayfa döndür. */
    @Override
    public boolean method_25401(double mx, double my, double kx, double ky) {
        // Scrolling down (ky < 0) goes to the next page. The result is clamped, so nothing is
        // rebuilt at either end.
        int hedef = Math.max(0, Math.min(sayfaSayisi - 1, sayfa + (ky < 0 ? 1 : -1)));
        if (hedef != sayfa) { sayfa = hedef; method_41843(); }
        return true;                 // sınırda da olay tüketilir
    }

    @Override
    public void method_25419() {
        class_310.method_1551().method_1507(onceki);
    }

    @Override
    public void method_25420(class_332 g, int fx, int fy, float delta) {
        super.method_25420(g, fx, fy, delta);
        g.method_51448().pushMatrix();
        // At double scale the x coordinate is halved so the title stays centred over the grid.
        g.method_51448().scale(2f, 2f);
        g.method_27534(field_22793, class_2561.method_43470(Dil.t("KART KATALOĞU"))
                        .method_27692(Kayit.Bicim.KALIN),
                (izgaraX + izgaraGen / 2) / 2, 4, 0xFFFFD34D);
        g.method_51448().popMatrix();

        long zaman = System.currentTimeMillis();
        // Hover is worked out again each frame through the same hit test used for clicks.
        Karar vurgu = altindaki(fx, fy);              // fare altındaki kart
        int bas = sayfa * sayfaBoyu();
        for (int i = 0; i < sayfaBoyu() && bas + i < liste.size(); i++) {
            Karar k = liste.get(bas + i);
            int[] yer = konum(i);
            boolean uzerinde = k == vurgu;
            // üstündeyken kart biraz yukarı kalksın
            KatalogKarti.ciz(g, field_22793, k, sahip.getOrDefault(k.id, 0),
                    yer[0], yer[1] - (uzerinde ? 3 : 0), KART_GEN, KART_YUK, zaman, uzerinde, k == secili, kapali.contains(k.id), bas + i);
        }

        if (liste.isEmpty()) {
            g.method_27534(field_22793, class_2561.method_43470(Dil.t("Bu filtreye uyan kart yok.")),
                    izgaraX + izgaraGen / 2, 86, 0xFF9A9AA6);
        }

        // Drawn between the two arrows, which sit 90 px left and 66 px right of the grid centre,
        // on the same row as gezintiY but 6 px lower.
        int altY = IZGARA_Y + satir() * (KART_YUK + ARA) - 6 + 10;
        g.method_27534(field_22793,
                class_2561.method_43470(Dil.t("{0} kart", liste.size())
                        + "  •  " + Dil.t("Sayfa {0}/{1}", sayfa + 1, sayfaSayisi)),
                izgaraX + izgaraGen / 2, altY, 0xFFBFBFBF);

        detayCiz(g);

        // Üstünde durulan kartın ipucu (seçili kart değilse).
        if (vurgu != null && vurgu != secili) {
            List<class_2561> ipucu = new ArrayList<>();
            for (String s : KartMetni.ipucu(vurgu, sahip.getOrDefault(vurgu.id, 0)).split("\n"))
                ipucu.add(class_2561.method_43470(s));
            if (yetkili()) ipucu.add(class_2561.method_43470(Dil.t("Sağ tık: kartı aç / kapat")).method_54663(0x9A9AA6));
            g.method_51434(field_22793, ipucu, fx, fy);
        }
    }

    /** Sağ açıklama paneli: seçili kartın ne işe yaradığı, nadirliği, yeteneğiyle. Hiç tıklanmamışsa bir yönerge. */
    private void detayCiz(class_332 g) {
        g.method_25294(detayX, detayUst, detayX + detayGen, detayAlt, 0xD0101014);
        if (secili == null) {
            SecimEkrani.cerceve(g, detayX, detayUst, detayGen, detayAlt - detayUst, 0xFF555555);
            int y = detayUst + 20;
            for (class_5481 s : field_22793.method_1728(class_2561.method_43470(Dil.t(
                    "Bir karta tıkla: ne işe yaradığı burada görünür. ✔ işaretli kartlar sende var, ✦ evrimleşebilir.")), detayGen - 16)) {
                g.method_35720(field_22793, s, detayX + 8, y, 0xFFBFBFBF);
                y += 10;
            }
            return;
        }
        // Forces full alpha onto the rarity colour. The title band below keeps the same RGB with
        // an alpha of 0x50.
        int nk = 0xFF000000 | secili.nadirlik.renk;
        SecimEkrani.cerceve(g, detayX, detayUst, detayGen, detayAlt - detayUst, nk);
        g.method_25294(detayX + 1, detayUst + 1, detayX + detayGen - 1, detayUst + 14, (nk & 0xFFFFFF) | 0x50000000);   // başlık bandı nadirlik renginde, yarı saydam
        g.method_27534(field_22793, class_2561.method_43470(Dil.t(secili.nadirlik.ad))
                .method_27692(Kayit.Bicim.KALIN), detayX + detayGen / 2, detayUst + 4, nk);

        int sahipAdet = sahip.getOrDefault(secili.id, 0);
        g.method_27534(field_22793, class_2561.method_43470(Dil.t(secili.baslik(sahipAdet)))
                .method_27692(Kayit.Bicim.KALIN), detayX + detayGen / 2, detayUst + 20,
                0xFF000000 | secili.renk(sahipAdet));
        int y = detayUst + 32;
        g.method_27534(field_22793, class_2561.method_43470(KartMetni.tur(secili)),
                detayX + detayGen / 2, y, 0xFF9A9AA6);
        y += 11;
        // The "you have it" and "closed" lines appear only when they apply, and each pushes the
        // body text down 11 px.
        if (sahipAdet > 0) {
            g.method_27534(field_22793,
                    class_2561.method_43470(Dil.t("Sende var: x{0}", sahipAdet)),
                    detayX + detayGen / 2, y, 0xFFFFD34D);
            y += 11;
        }
        if (kapali.contains(secili.id)) {     // kapalı kartta uyarı
            g.method_27534(field_22793, class_2561.method_43470("✖ " + Dil.t("Bu kart kapalı: hiç çıkmaz")),
                    detayX + detayGen / 2, y, 0xFFFF5555);
            y += 11;
        }
        g.method_25294(detayX + 8, y + 2, detayX + detayGen - 8, y + 3, 0x40FFFFFF);
        y += 8;
        for (KartMetni.Satir s : KartMetni.satirlar(secili, sahipAdet)) {
            for (class_5481 satir : field_22793.method_1728(class_2561.method_43470(s.yazi()), detayGen - 16)) {
                // The text is clipped at the panel bottom: once a line would cross detayAlt - 4,
                // the method returns out of both loops.
                if (y + 9 > detayAlt - 4) return;
                g.method_35720(field_22793, satir, detayX + 8, y, s.renk());
                y += 10;
            }
            y += 2;
        }
    }

    @Override
    public void method_25394(class_332 g, int fx, int fy, float kare) {
        super.method_25394(g, fx, fy, kare);
        // Runs after the base render with the list of children.
        KartStil.ciz(g, field_22793, method_25396());
    }
}
