/*
 * Builds the mod's main menu as a column of animated cards, one per sub-screen plus a final Back
 * card that closes it. The setup method fills the option list and the top edge ustY, and konum and
 * altindaki both read them, so it must run before drawing or clicks. Drawing slides each card in
 * from the left on a staggered timer counted from acilis, and a click on a card's area builds that
 * card's screen and switches to it.
 */
package net.bribenix.client;

import java.util.List;
import java.util.function.Supplier;

import net.bribenix.Dil;
import net.bribenix.karar.Kayit;
import net.minecraft.class_11909;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_437;
import net.minecraft.class_5250;

/**
 * Karar Saati ana menüsü: alt ekranlara giden kayan kartlar listesi.
 */
public class KararMenusu extends class_437 {

    /**
     * Border colour for cards that are not hovered; hovered cards use their own colour instead.
     */
    private static final int ALTIN = 0xFFD9A93F;

    /**
     * A null tus means no key hint is drawn, and a null ekran marks the Back card, which closes
     * the menu instead of opening a screen.
     */
    private record Secenek(String ad, String ikon, String tus, String aciklama, int renk, Supplier<class_437> ekran) {
    }

    private final class_437 onceki;
    private final long acilis = System.currentTimeMillis();
    private List<Secenek> secenekler;
    private int ustY;
    /**
     * Card width, normal card height and vertical gap; each row takes YUK + ARA = 35 pixels.
     */
    private static final int GEN = 250, YUK = 30, ARA = 5;

    public KararMenusu(class_437 onceki) {
        super(class_2561.method_43470(Dil.t("Karar Saati")));
        this.onceki = onceki;
    }

    @Override
    protected void method_25426() {
        // The last entry must stay the Back card, because konum, altindaki and kart treat the last
        // index as a shorter card with an extra offset.
        secenekler = List.of(
                new Secenek("Karar Özeti", "writable_book", BribeNixClient.tusAdi(BribeNixClient.ozetTusu),
                        "Kartların, ölümler ve istatistiklerin", 0xFFFFD34D, () -> new OzetEkrani(this)),
                new Secenek("Görevler", "map", null,
                        "Aktif görevin ve görev listesi", 0xFF6BE36B, () -> new GorevEkrani(this)),
                new Secenek("Kart Kataloğu", "book", BribeNixClient.tusAdi(BribeNixClient.katalogTusu),
                        "Bütün kartlar, ara ve incele", 0xFF5FD3FF, () -> new KatalogEkrani(this)),
                new Secenek("HUD Görünümü", "spyglass", null,
                        "Sayaç, liste ve yetenek çubuğu (sadece sen)", 0xFFC9A0DC,
                        () -> new GorunumEkrani(this)),
                new Secenek("Karar Ayarları", "comparator", BribeNixClient.tusAdi(BribeNixClient.ayarTusu),
                        "Süreler, kartlar, görevler, manhunt", 0xFFFF9A5A, () -> new AyarlarEkrani(this)),
                new Secenek("Geri", "arrow", null, null, 0xFF9A9AA6, null)
        );
        int toplam = secenekler.size() * (YUK + ARA);
        // The list is centred vertically but never starts above 44, leaving room for the title.
        // With 6 cards (210 px), a height of 400 gives 200 - 105 + 6 = 101, and a height of 240
        // gives 21, which is raised to 44.
        ustY = Math.max(44, this.field_22790 / 2 - toplam / 2 + 6);
    }

    private int[] konum(int i) {
        int y = ustY + i * (YUK + ARA);
        // Returns {left x, top y}; the Back card is pushed 6 px lower to set it apart, so with 6
        // cards it sits at ustY + 175 + 6.
        return new int[]{this.field_22789 / 2 - GEN / 2, y + (i == secenekler.size() - 1 ? 6 : 0)};
    }

    private int altindaki(double mx, double my) {
        for (int i = 0; i < secenekler.size(); i++) {
            int[] k = konum(i);
            // Hit heights match what kart draws: 22 for Back, YUK for the rest; -1 means no card.
            int h = (i == secenekler.size() - 1) ? 22 : YUK;
            if (mx >= k[0] && mx < k[0] + GEN && my >= k[1] && my < k[1] + h) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public boolean method_25402(class_11909 tiklama, boolean cift) {
        if (super.method_25402(tiklama, cift)) {
            return true;
        }
        // Only button 0 selects a card; any other button is passed on as unhandled.
        if (tiklama.method_74245() != 0) {
            return false;
        }
        int i = altindaki(tiklama.comp_4798(), tiklama.comp_4799());
        if (i < 0) {
            return false;
        }
        BribeNixClient.sesCal(class_310.method_1551(), "ui.button.click", 1.0f);
        Secenek s = secenekler.get(i);
        if (s.ekran() == null) {
            this.method_25419();
        } else {
            // The supplier builds a new screen on every click, with this menu as its parent.
            class_310.method_1551().method_1507(s.ekran().get());
        }
        return true;
    }

    @Override
    public void method_25420(class_332 g, int mx, int my, float pt) {
        super.method_25420(g, mx, my, pt);
        long simdi = System.currentTimeMillis();

        g.method_51448().pushMatrix();
        // Translating before scaling by 2 lets the title be drawn at 0,0 and come out double size,
        // centred 38 px above the cards.
        g.method_51448().translate(this.field_22789 / 2f, ustY - 38);
        g.method_51448().scale(2f, 2f);
        g.method_27534(this.field_22793,
                class_2561.method_43470("\u231B " + Dil.t("KARAR SAATİ")).method_27692(Kayit.Bicim.KALIN), 0, 0, 0xFFFFD34D);
        g.method_51448().popMatrix();
        g.method_27534(this.field_22793, class_2561.method_43470("v1.9.8"), this.field_22789 / 2, ustY - 16, 0xFF8A8A8A);

        int altindaki = altindaki(mx, my);
        for (int i = 0; i < secenekler.size(); i++) {
            // Card i starts 50 ms after card i-1 and takes 220 ms to arrive; at 160 ms card 2 is
            // at (160 - 100) / 220 ≈ 0.27, and cards at 0 are not drawn yet.
            float eg = Math.min(1f, Math.max(0f, (simdi - acilis - i * 50L) / 220f));
            if (eg <= 0f) {
                continue;
            }
            // Quadratic ease: eg 0 gives -40 px, 0.5 gives -10, and 1 gives 0.
            int kayma = Math.round((1f - eg) * (1f - eg) * -40f);
            kart(g, secenekler.get(i), i, kayma, i == altindaki, simdi, i == secenekler.size() - 1);
        }
    }

    private void kart(class_332 g, Secenek s, int i, int kayma, boolean ustunde, long simdi, boolean geri) {
        int[] k = konum(i);
        // A hovered card is nudged 3 px to the right.
        int x = k[0] + kayma + (ustunde ? 3 : 0);
        int y = k[1];
        int h = geri ? 22 : YUK;
        int renk = s.renk();

        if (ustunde) {
            SecimEkrani.cerceve(g, x - 1, y - 1, GEN + 2, h + 2, 0x70000000 | renk & 0x00FFFFFF);
        }
        g.method_25294(x, y, x + GEN, y + h, ustunde ? 0xF0242424 : 0xE0141414);
        // Clips the moving diagonal stripes to the inside of the card until the matching call
        // after the loops.
        g.method_44379(x + 1, y + 1, x + GEN - 1, y + h - 1);
        // ofs cycles 0..11, one step every 70 ms, and wraps at the same 12 px spacing as the
        // stripes, so the motion loops without a jump; sx starts at -h so that the slanted strokes
        // still cover the left edge.
        int ofs = (int) ((simdi / 70) % 12);
        for (int sx = -h; sx < GEN; sx += 12) {
            for (int sy = 0; sy < h; sy += 2) {
                g.method_25294(x + sx + ofs + sy, y + sy, x + sx + ofs + sy + 1, y + sy + 2,
                        ((ustunde ? 0x22 : 0x10) << 24) | (renk & 0x00FFFFFF));
            }
        }
        g.method_44380();
        SecimEkrani.cerceve(g, x, y, GEN, h, ustunde ? renk : ALTIN);
        g.method_25294(x + 1, y + 1, x + 3, y + h - 1, renk);

        int kutu = h - 8;
        int ix = x + 7, iy = y + 4;
        g.method_25294(ix, iy, ix + kutu, iy + kutu, 0xA0000000);
        SecimEkrani.cerceve(g, ix, iy, kutu, kutu, (0x90 << 24) | (renk & 0x00FFFFFF));
        float ziplama = ustunde ? (float) Math.abs(Math.sin(simdi / 140.0)) * -1.5f : 0f;
        // The icon box is h - 8 px (22, or 14 for Back), and the 16 px icon drawn at -8,-8 around
        // the box centre is scaled by kutu/18 to fit inside it.
        float olcek = kutu / 18f;
        g.method_51448().pushMatrix();
        g.method_51448().translate(ix + kutu / 2f, iy + kutu / 2f + ziplama);
        g.method_51448().scale(olcek, olcek);
        g.method_51427(KararHud.ikon(s.ikon()), -8, -8);
        g.method_51448().popMatrix();

        int tx = ix + kutu + 7;
        // The untranslated name is compared, so the new-quest tag follows the Görevler entry in
        // every language.
        class_5250 ad = s.ad().equals("Görevler") && BribeNixClient.gorevYeni
                ? BribeNixClient.yeniEtiketli(Dil.t(s.ad()))
                : class_2561.method_43470(Dil.t(s.ad())).method_27692(Kayit.Bicim.KALIN);
        if (geri) {
            g.method_27535(this.field_22793, ad, tx, y + 7, 0xFFE0E0E0);
        } else {
            g.method_27535(this.field_22793, ad, tx, y + 5, ustunde ? 0xFFFFFFFF : 0xFFF0F0F0);
            if (s.aciklama() != null) {
                // Description width leaves 26 px at the right for the key hint and hover arrow.
                String aciklama = this.field_22793.method_27523(Dil.t(s.aciklama()), GEN - (tx - x) - 26);
                g.method_27535(this.field_22793, class_2561.method_43470(aciklama), tx, y + 17, 0xFF9A9AA6);
            }
        }

        if (s.tus() != null) {
            String tus = "[" + s.tus() + "]";
            g.method_27535(this.field_22793, class_2561.method_43470(tus),
                    x + GEN - 6 - this.field_22793.method_27525(class_2561.method_43470(tus)), y + 5, 0xFF7A7A86);
        }
        if (ustunde && !geri) {
            g.method_27535(this.field_22793, class_2561.method_43470("\u25B6"), x + GEN - 12, y + h - 12, renk);
        }
    }

    @Override
    public void method_25419() {
        // Closing goes back to the screen that opened the menu.
        class_310.method_1551().method_1507(onceki);
    }

    @Override
    public boolean method_25421() {
        return true;
    }
}
