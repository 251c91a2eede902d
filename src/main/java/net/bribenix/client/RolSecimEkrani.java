package net.bribenix.client;

import java.util.ArrayList;
import java.util.List;

import net.bribenix.Dil;
import net.bribenix.ag.RolSecimPayload;
import net.bribenix.karar.Kayit;
import net.bribenix.karar.Rol;
import net.minecraft.class_11909;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_5481;

/**
 * Rol seçim ekranı:
 *  - Büyük "ROLÜNÜ SEÇ" başlığı + geri sayım çubuğu (saf piksel, gölgesiz)
 *  - Avcılar vs Koşucular yan yana iki kart: pikselli ikon cephaneliği
 *    (avcı: kılıç+balta salınır; koşucu: hareket çizgileri+çizme+Ender gözü),
 *    parıldayan çerçeve
 *  - Hover/seçimde kart büyür; yeni açılışta aşağıdan sekerek gelir
 *  - VS rozeti, "Seçmeyen/rolsüz" oyuncu şeridi
 *  - Alt: "Rolsüz oyna" butonu. Seçim yapılmadan ESC ile kapanmaz.
 */
public class RolSecimEkrani extends class_437 {
    private static final int AVCI = 0xFFFF5555, AVCI_KOYU = 0xFF7A1F1F;
    private static final int KOSUCU = 0xFF6BE36B, KOSUCU_KOYU = 0xFF1F6B2A;
    private static final int ALTIN = 0xFFD9A93F;

    private final long acilis = System.currentTimeMillis();
    private int kartGen, kartYuk, kartY;
    private int solX, sagX;
    private static final long ACILIS_ANIM = 450;
    private Rol oncekiSecim;
    private long secimAni;

    public RolSecimEkrani() { super(class_2561.method_43470(Dil.t("Rolünü Seç"))); }

    @Override
    protected void method_25426() {
        kartGen = Math.max(140, Math.min(210, (field_22789 - 70) / 2));
        kartY = 70;
        kartYuk = Math.max(150, Math.min(250, field_22790 - kartY - 52));
        solX = field_22789 / 2 - 18 - kartGen;
        sagX = field_22789 / 2 + 18;
        method_37063(class_4185.method_46430(
                class_2561.method_43470(Dil.t("Rolsüz oyna")),
                b -> sec(Rol.YOK))
                .method_46434(field_22789 / 2 - 55, field_22790 - 26, 110, 20).method_46431());
    }

    private static List<String> liste(String kayit) {
        List<String> out = new ArrayList<>();
        if (kayit == null || kayit.isEmpty()) return out;
        for (String p : kayit.split("\u0001"))
            if (!p.isEmpty()) out.add(p);
        return out;
    }

    private static String benimAdim() {
        class_310 mc = class_310.method_1551();
        return mc.field_1724 == null ? "" : mc.field_1724.method_5477().getString();
    }

    private static Rol secim(RolSecimPayload d) {
        if (d == null) return null;
        String adim = benimAdim();
        if (liste(d.avcilar()).contains(adim)) return Rol.AVCI;
        if (liste(d.kosucular()).contains(adim)) return Rol.KOSUCU;
        if (liste(d.rolsuzler()).contains(adim)) return Rol.YOK;
        return null;
    }

    private void sec(Rol r) {
        BribeNixClient.ayarGonder("rolsec", r.name());
        BribeNixClient.sesCal(class_310.method_1551(),
                r == Rol.AVCI ? "item.armor.equip_iron" : "item.armor.equip_leather",
                r == Rol.AVCI ? 0.8f : 1.3f);
    }

    private boolean ustunde(double mx, double my, int kx) {
        return mx >= kx && mx < kx + kartGen && my >= kartY && my < kartY + kartYuk;
    }

    @Override
    public boolean method_25402(class_11909 event, boolean cift) {
        if (super.method_25402(event, cift)) return true;
        if (event.method_74245() != 0) return false;
        double mx = event.comp_4798(), my = event.comp_4799();
        if (ustunde(mx, my, solX)) { sec(Rol.AVCI); return true; }
        if (ustunde(mx, my, sagX)) { sec(Rol.KOSUCU); return true; }
        return false;
    }

    @Override public boolean method_25422() { return secim(BribeNixClient.rolSecim) != null; }
    @Override public boolean method_25421() { return false; }

    @Override
    public void method_25420(class_332 g, int mx, int my, float delta) {
        super.method_25420(g, mx, my, delta);
        RolSecimPayload d = BribeNixClient.rolSecim;
        long now = System.currentTimeMillis();
        Rol secilen = secim(d);
        if (secilen != oncekiSecim) { oncekiSecim = secilen; secimAni = now; }

        int cx = field_22789 / 2;
        // büyük başlık
        g.method_51448().pushMatrix();
        g.method_51448().translate(cx, 12);
        g.method_51448().scale(2f, 2f);
        g.method_27534(field_22793,
                class_2561.method_43470("\u231B " + Dil.t("ROLÜNÜ SEÇ")).method_27692(Kayit.Bicim.KALIN), 0, 0, 0xFFFFD34D);
        g.method_51448().popMatrix();
        String altMetin = (d == null || !d.acik())
                ? Dil.t("Tur başladı!")
                : Dil.t("Herkes seçince tur başlar \u2022 {0} sn", d.kalan());
        g.method_27534(field_22793, class_2561.method_43470(altMetin), cx, 34, 0xFFBFBFBF);

        // geri sayım çubuğu
        zamanCubugu(g, d, cx);

        // açılış animasyonu (sekerek in)
        float acilisOrani = Math.min(1f, (now - acilis) / (float) ACILIS_ANIM);
        float sek = (1f - acilisOrani) * (1f - acilisOrani) * 40f;

        // kartlar
        kart(g, solX, sek, Rol.AVCI, ustunde(mx, my, solX), secilen == Rol.AVCI, d == null ? List.of() : liste(d.avcilar()), now);
        kart(g, sagX, sek * 1.3f, Rol.KOSUCU, ustunde(mx, my, sagX), secilen == Rol.KOSUCU, d == null ? List.of() : liste(d.kosucular()), now);

        // VS rozeti
        int kartOrtaY = kartY + kartYuk / 2;
        g.method_25294(cx - 13, kartOrtaY - 11, cx + 13, kartOrtaY + 11, 0xF0101010);
        SecimEkrani.cerceve(g, cx - 13, kartOrtaY - 11, 26, 22, ALTIN);
        g.method_51448().pushMatrix();
        g.method_51448().translate(cx, kartOrtaY - 6);
        g.method_51448().scale(1.5f, 1.5f);
        g.method_27534(field_22793, class_2561.method_43470("VS").method_27692(Kayit.Bicim.KALIN), 0, 0, 0xFFFFD34D);
        g.method_51448().popMatrix();

        // rolsüzler şeridi
        List<String> rolsuz = d == null ? List.of() : liste(d.rolsuzler());
        if (!rolsuz.isEmpty()) {
            StringBuilder sb = new StringBuilder(Dil.t("Seçmeyen / rolsüz: "));
            for (int i = 0; i < rolsuz.size(); i++) {
                if (i > 0) sb.append(", ");
                sb.append(rolsuz.get(i).replace("\u0002", ""));
            }
            String kesik = field_22793.method_27523(sb.toString(), field_22789 - 20);
            g.method_27534(field_22793, class_2561.method_43470(kesik), cx, field_22790 - 40, 0xFF9A9AA6);
        }

        // seçim hatırlatma nabzı
        if (secilen == null && (now - acilis) / 500 % 2 == 0)
            g.method_27534(field_22793, class_2561.method_43470("\u25BC " + Dil.t("Bir karta tıkla!") + " \u25BC"), cx, kartY - 12, 0xFFFFFFFF);
    }

    private void zamanCubugu(class_332 g, RolSecimPayload d, int cx) {
        if (d == null || !d.acik() || d.toplam() <= 0) return;
        int genis = Math.min(260, field_22789 - 40);
        int bx = cx - genis / 2, by = 46;
        float oran = Math.min(1f, d.kalan() / (float) d.toplam());
        int renk = d.kalan() <= 10 ? ((System.currentTimeMillis() / 150) % 2 == 0 ? 0xFFFF4040 : 0xFFFFA0A0)
                : d.kalan() <= 30 ? 0xFFFFA040 : 0xFFFFD34D;
        g.method_25294(bx - 1, by - 1, bx + genis + 1, by + 6, 0xA0000000);
        g.method_25294(bx, by, bx + Math.round(genis * oran), by + 5, renk);
    }

    private void kart(class_332 g, int kx, float sek, Rol rol, boolean hover, boolean secili,
                      List<String> liste, long now) {
        boolean avci = rol == Rol.AVCI;
        int vurgu = avci ? AVCI : KOSUCU, koyu = avci ? AVCI_KOYU : KOSUCU_KOYU;
        int y = kartY + Math.round(sek);
        int orta = kx + kartGen / 2;

        // büyüme animasyonu
        float t = Math.min(1f, (now - secimAni) / 300f);
        float olcek = 1f + (secili ? (0.05f * (float) Math.sin(t * Math.PI)) : 0f) + (hover && !secili ? 0.015f : 0f);
        g.method_51448().pushMatrix();
        g.method_51448().translate(orta, y + kartYuk / 2f);
        g.method_51448().scale(olcek, olcek);
        g.method_51448().translate(-orta, -(y + kartYuk / 2f));

        // nabızlı parıltılı çerçeve
        if (secili || hover) {
            double nab = (Math.sin(now / 160.0) + 1) / 2;
            int alfa = secili ? (int) (0x90 + 0x50 * nab) : 0x60;
            SecimEkrani.cerceve(g, kx - 2, y - 2, kartGen + 4, kartYuk + 4, (alfa << 24) | (vurgu & 0xFFFFFF));
            if (secili) SecimEkrani.cerceve(g, kx - 4, y - 4, kartGen + 8, kartYuk + 8, ((alfa / 2) << 24) | (vurgu & 0xFFFFFF));
        }

        // gövde
        g.method_25294(kx, y, kx + kartGen, y + kartYuk, hover ? 0xF0242424 : 0xE0141414);
        g.method_44379(kx + 1, y + 1, kx + kartGen - 1, y + kartYuk - 1);
        int kayma = (int) ((now / 60) % 16);
        for (int x = -kartYuk; x < kartGen; x += 16) {
            int taban = kx + x + kayma;
            for (int yy = 0; yy < kartYuk; yy += 2) {
                int px = avci ? taban + yy : taban + kartYuk - yy;
                g.method_25294(px, y + yy, px + 1, y + yy + 2, ((secili ? 0x22 : 0x12) << 24) | (vurgu & 0xFFFFFF));
            }
        }
        g.method_44380();

        // çift çerçeve
        SecimEkrani.cerceve(g, kx, y, kartGen, kartYuk, secili ? vurgu : ALTIN);
        SecimEkrani.cerceve(g, kx + 4, y + 4, kartGen - 8, kartYuk - 8, 0x70000000 | (vurgu & 0xFFFFFF));

        // üst bant
        g.method_25294(kx + 1, y + 1, kx + kartGen - 1, y + 22, 0xB0000000 | (koyu & 0xFFFFFF));
        g.method_25294(kx + 1, y + 22, kx + kartGen - 1, y + 23, vurgu);
        g.method_51448().pushMatrix();
        g.method_51448().translate(orta, y + 6);
        g.method_51448().scale(1.5f, 1.5f);
        g.method_27534(field_22793, class_2561.method_43470(Dil.t(avci ? "AVCI" : "KOŞUCU")).method_27692(Kayit.Bicim.KALIN), 0, 0, vurgu);
        g.method_51448().popMatrix();

        // pikselli ikon cephaneliği (büyük, dönen)
        int ikonMerkezY = y + 26;
        int ikonYuk = Math.min(84, kartYuk / 3 + 10);
        g.method_25294(orta - 40, ikonMerkezY + 4, orta + 40, ikonMerkezY + ikonYuk, 0x90000000);
        SecimEkrani.cerceve(g, orta - 40, ikonMerkezY + 4, 80, ikonYuk - 4, 0x90D9A93F);
        int sahne = ikonMerkezY + 4 + (ikonYuk - 4) / 2;
        g.method_44379(orta - 39, ikonMerkezY + 5, orta + 39, ikonMerkezY + ikonYuk - 1);
        if (avci) avciAmblemi(g, orta, sahne, hover || secili, now);
        else kosucuAmblemi(g, orta, sahne, hover || secili, now);
        g.method_44380();

        // yetenek özeti
        int ozY = ikonMerkezY + ikonYuk + 6;
        String[] ozet = avci
                ? new String[]{"+ " + Dil.t("Koşucuları avla, hepsini ele!"),
                               "+ " + Dil.t("Göstergen en yakın koşucuyu gösterir")}
                : new String[]{"+ " + Dil.t("Ejderhayı öldür, yakalanma!"),
                               "+ " + Dil.t("Avcılar yaklaşınca kalbin çarpar")};
        for (String s : ozet) {
            g.method_27535(field_22793, class_2561.method_43470(field_22793.method_27523(s, kartGen - 16)),
                    kx + 8, ozY, avci ? 0xFFFF9A9A : 0xFF9AF09A);
            ozY += 10;
        }
        RolSecimPayload dAyar = BribeNixClient.rolSecim;
        if (dAyar != null) {
            String kural;
            if (avci) kural = dAyar.avciBekleme() > 0
                    ? "\u26D3 " + Dil.t("Tur başında {0} sn donuk beklersin", dAyar.avciBekleme())
                    : "\u26D3 " + Dil.t("Beklemeden başlarsın");
            else kural = dAyar.kosucuCan() > 1
                    ? "\u2764 " + Dil.t("{0} can\u0131n var: {0}. ölümde elenirsin", dAyar.kosucuCan())
                    : "\u2764 " + Dil.t("1 canın var: ilk ölümde elenirsin");
            // Uzunsa sarılıp en çok 2 satır çizilir; kart büyümez (sabit yükseklik)
            List<class_5481> sar = field_22793.method_1728(class_2561.method_43470(kural), kartGen - 20);
            int kuralYuk = Math.min(2, sar.size()) * 10 + 4;
            g.method_25294(kx + 6, ozY + 1, kx + kartGen - 6, ozY + 1 + kuralYuk, 0x90000000);
            SecimEkrani.cerceve(g, kx + 6, ozY + 1, kartGen - 12, kuralYuk, 0x90FFD34D);
            int kuralY = ozY + 4;
            for (int k = 0; k < Math.min(2, sar.size()); k++) {
                g.method_35720(field_22793, sar.get(k), kx + 10, kuralY, 0xFFFFD34D);
                kuralY += 10;
            }
            ozY += kuralYuk + 3;
        }
        // sabit ayırıcı
        int ayracY = ozY + 3;
        g.method_25294(kx + 10, ayracY, kx + kartGen - 10, ayracY + 1, 0x40FFFFFF);

        // oyuncular
        int satirY = ayracY + 5;
        g.method_27534(field_22793, class_2561.method_43470(Dil.t("{0} oyuncu", liste.size())).method_27692(Kayit.Bicim.KALIN), orta, satirY, vurgu);
        satirY += 12;
        String benim = benimAdim();
        int maxY = y + kartYuk - (secili ? 22 : 8);
        for (String ad : liste) {
            if (satirY + 9 > maxY) {
                g.method_27534(field_22793, class_2561.method_43470("\u2026"), orta, satirY, 0xFFAAAAAA);
                break;
            }
            boolean ben = ad.equals(benim);
            g.method_27534(field_22793,
                    class_2561.method_43470((ben ? "\u00BB " : "") + ad + (ben ? " \u00AB" : "")),
                    orta, satirY, ben ? 0xFFFFD34D : 0xFFFFFFFF);
            satirY += 10;
        }

        // seçimin dibinde rozet
        if (secili) {
            int rozetY = y + kartYuk - 18;
            g.method_25294(kx + 6, rozetY - 2, kx + kartGen - 6, rozetY + 11, 0xC0000000 | (koyu & 0xFFFFFF));
            g.method_27534(field_22793, class_2561.method_43470("\u2714 " + Dil.t("SEÇİMİN")).method_27692(Kayit.Bicim.KALIN), orta, rozetY, 0xFFFFFFFF);
        }

        g.method_51448().popMatrix();
    }

    /** AVCI: çapraz kılıç ve balta; vurguluyken salınım ve parıltı halkası. */
    private void avciAmblemi(class_332 g, int ortaX, int ortaY, boolean vurgulu, long now) {
        float salinim = vurgulu ? (float) Math.sin(now / 110.0) * 0.12f : (float) Math.sin(now / 600.0) * 0.03f;
        float boyut = 3.0f;
        esya(g, "iron_sword", ortaX - 2, ortaY, boyut, salinim);
        esya(g, "iron_axe", ortaX + 2, ortaY, boyut, -(float) Math.PI / 2 - salinim);
        if (vurgulu && Math.sin(now / 110.0) > 0.9) {
            // kılıç ucunda kısa parıltı halkası
            for (int i = 0; i < 6; i++) {
                double a = i * Math.PI / 3 + now / 200.0;
                int px = ortaX + (int) (Math.cos(a) * 10), py = ortaY - 14 + (int) (Math.sin(a) * 6);
                g.method_25294(px, py, px + 2, py + 2, 0xFFFFE08A);
            }
        }
    }

    /** KOŞUCU: hareket çizgileri, zıplayan çizme ve süzülen Ender gözü. */
    private void kosucuAmblemi(class_332 g, int ortaX, int ortaY, boolean vurgulu, long now) {
        // hareket çizgileri
        float hiz = vurgulu ? 2.5f : 1.0f;
        for (int i = 0; i < 6; i++) {
            int uzun = 10 + (i * 7) % 14;
            int yy = ortaY - 12 + i * 5;
            int xx = ortaX - 38 + (int) ((now * (double) hiz / 12.0 + i * 23) % 60.0) - 20;
            g.method_25294(xx, yy, xx + uzun, yy + 1, 0x80B8FFC0);
        }
        // koşan ayaklar — çizme ikonu zıplatılmış
        float zipla = (float) Math.abs(Math.sin(now * (double) hiz / 180.0)) * 4f;
        esya(g, "diamond_boots", ortaX - 6, ortaY + 4 - zipla, 2.6f, -0.12f);
        // Ender gözü — süzülür
        float suzul = (float) Math.sin(now / 400.0) * 3f;
        esya(g, "ender_eye", ortaX + 22, ortaY - 12 + suzul, 1.4f, (float) Math.sin(now / 700.0) * 0.3f);
    }

    private void esya(class_332 g, String yol, float x, float y, float olcek, float aci) {
        g.method_51448().pushMatrix();
        g.method_51448().translate(x, y);
        g.method_51448().rotate(aci);
        g.method_51448().scale(olcek, olcek);
        g.method_51427(KararHud.ikon(yol), -8, -8);
        g.method_51448().popMatrix();
    }

    @Override
    public void method_25394(class_332 g, int mx, int my, float delta) {
        super.method_25394(g, mx, my, delta);
        KartStil.ciz(g, this.field_22793, this.method_25396());
    }
}
