package net.minecraft;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the game's text renderer: measures, trims and wraps text with a small AWT font (9 GUI
 * pixels a line, as the game's font). Without a usable AWT font every character counts 6 pixels wide
 * and the draw context leaves text out.
 */
public class class_327 {
    static final Font YAZI_TIPI;
    private static final FontMetrics OLCU;

    static {
        System.setProperty("java.awt.headless", "true");
        Font f = null;
        FontMetrics o = null;
        try {
            f = new Font(Font.SANS_SERIF, Font.PLAIN, 9);
            Graphics2D g = new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB).createGraphics();
            g.setRenderingHint(RenderingHints.KEY_FRACTIONALMETRICS, RenderingHints.VALUE_FRACTIONALMETRICS_ON);
            g.setFont(f);
            o = g.getFontMetrics();
            o.stringWidth("Karar Saati");
        } catch (Throwable e) {
            f = null;
            o = null;
        }
        YAZI_TIPI = f;
        OLCU = o;
    }

    /** One wrapped line: its text and the color of the text it came from (null: the caller's color). */
    record Satir(String metin, Integer renk) implements class_5481 {
    }

    /** One run of a text in one style: its string, color (null: the caller's) and boldness. */
    public record Parca(String metin, Integer renk, boolean kalin) {
    }

    /** Gets each run of a text in one style, in order. */
    @FunctionalInterface
    public interface ParcaZiyaretcisi {
        void parca(String metin, Integer renk, boolean kalin);
    }

    /**
     * Implemented by texts made of parts in their own styles (appended texts), so that each part is
     * measured and drawn in its own color and weight; other texts are one run in their own color.
     */
    public interface Parcali {
        void parcalariGez(ParcaZiyaretcisi ziyaretci);
    }

    /** The runs of a text. */
    public static java.util.List<Parca> parcalar(class_2561 metin) {
        java.util.List<Parca> l = new ArrayList<>();
        if (metin instanceof Parcali p) p.parcalariGez((s, r, k) -> l.add(new Parca(s, r, k)));
        else l.add(new Parca(metin.getString(), metin.renk(), metin instanceof class_5250 m && m.kalin));
        return l;
    }

    /** The width of a run: bold adds a pixel a character, as the game's font does. */
    public int parcaGenisligi(Parca p) {
        return metinGenisligi(p.metin()) + (p.kalin() ? p.metin().codePointCount(0, p.metin().length()) : 0);
    }

    /** The width of a plain string in GUI pixels. */
    public int metinGenisligi(String s) {
        if (s == null || s.isEmpty()) return 0;
        if (OLCU == null) return s.length() * 6;
        return (int) Math.ceil(OLCU.getStringBounds(s, null).getWidth());
    }

    /** getWidth(StringVisitable). */
    public int method_27525(class_2561 metin) {
        int w = 0;
        for (Parca p : parcalar(metin)) w += parcaGenisligi(p);
        return w;
    }

    /** getWidth(OrderedText). */
    public int method_30880(class_5481 metin) {
        return metinGenisligi(metin.metin());
    }

    /** trimToWidth: the longest start of the string that fits in the width. */
    public String method_27523(String s, int genislik) {
        int i = 0;
        while (i < s.length()) {
            int j = s.offsetByCodePoints(i, 1);
            if (metinGenisligi(s.substring(0, j)) > genislik) break;
            i = j;
        }
        return s.substring(0, i);
    }

    /** wrapLines: the text broken into lines of at most the width, at spaces where it can. */
    public List<class_5481> method_1728(class_2561 metin, int genislik) {
        Integer renk = metin.renk();
        List<class_5481> satirlar = new ArrayList<>();
        for (String paragraf : metin.getString().split("\n", -1)) {
            StringBuilder satir = new StringBuilder();
            for (String kelime : paragraf.split(" ", -1)) {
                String aday = satir.length() == 0 ? kelime : satir + " " + kelime;
                if (metinGenisligi(aday) <= genislik || satir.length() == 0 && kelime.isEmpty()) {
                    satir.setLength(0);
                    satir.append(aday);
                    continue;
                }
                if (satir.length() > 0) satirlar.add(new Satir(satir.toString(), renk));
                satir.setLength(0);
                String kalan = kelime;
                while (metinGenisligi(kalan) > genislik) {
                    String parca = method_27523(kalan, genislik);
                    if (parca.isEmpty()) parca = kalan.substring(0, kalan.offsetByCodePoints(0, 1));
                    satirlar.add(new Satir(parca, renk));
                    kalan = kalan.substring(parca.length());
                }
                satir.append(kalan);
            }
            satirlar.add(new Satir(satir.toString(), renk));
        }
        return satirlar;
    }
}
