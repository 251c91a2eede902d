package net.minecraft;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.geom.AffineTransform;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import org.joml.Matrix3x2fStack;

/**
 * Stand-in for the game's draw context: paints fills and text into a BufferedImage through the JOML
 * matrix stack (GUI coordinates, times the window's scale factor), clipped by the scissor stack.
 * Items are blank placeholder squares. A tooltip is kept and drawn last, over everything, as the
 * game defers it to the end of the frame. Colors are ARGB; alpha 0 draws nothing.
 */
public class class_332 {
    private final Graphics2D g;
    private final int genislik;
    private final int yukseklik;
    private final int olcek;
    private final Matrix3x2fStack matris = new Matrix3x2fStack(32);
    private final Deque<Rectangle> makaslar = new ArrayDeque<>();
    private Runnable ertelenen;
    /** Host: every text drawn into this frame, in drawing order. */
    public final List<String> yazilar = new ArrayList<>();

    /** A context that paints the whole image, which is {@code olcek} pixels to a GUI pixel. */
    public class_332(BufferedImage resim, int genislik, int yukseklik, int olcek) {
        this.g = resim.createGraphics();
        this.genislik = genislik;
        this.yukseklik = yukseklik;
        this.olcek = olcek;
        g.setComposite(AlphaComposite.SrcOver);
        g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        g.setRenderingHint(RenderingHints.KEY_FRACTIONALMETRICS, RenderingHints.VALUE_FRACTIONALMETRICS_ON);
    }

    /** getMatrices. */
    public Matrix3x2fStack method_51448() {
        return matris;
    }

    /** getScaledWindowWidth. */
    public int method_51421() {
        return genislik;
    }

    /** getScaledWindowHeight. */
    public int method_51443() {
        return yukseklik;
    }

    /** createNewRootLayer: the layers are painted as they come here, so nothing to do. */
    public void method_71048() {
    }

    private void hazirla(boolean kimlik) {
        g.setTransform(new AffineTransform());
        Rectangle makas = kimlik ? null : makaslar.peek();
        g.setClip(makas == null ? null : new Rectangle(makas.x * olcek, makas.y * olcek, makas.width * olcek, makas.height * olcek));
        AffineTransform t = AffineTransform.getScaleInstance(olcek, olcek);
        if (!kimlik) t.concatenate(new AffineTransform(matris.m00, matris.m01, matris.m10, matris.m11, matris.m20, matris.m21));
        g.setTransform(t);
    }

    /** fill: the rectangle between the two corners. */
    public void method_25294(int x1, int y1, int x2, int y2, int renk) {
        if (renk >>> 24 == 0) return;
        hazirla(false);
        g.setColor(new Color(renk, true));
        g.fill(new Rectangle2D.Float(Math.min(x1, x2), Math.min(y1, y2), Math.abs(x2 - x1), Math.abs(y2 - y1)));
    }

    /** drawCenteredTextWithShadow. */
    public void method_27534(class_327 yazi, class_2561 metin, int ortaX, int y, int renk) {
        metinCiz(yazi, metin, ortaX - yazi.method_27525(metin) / 2, y, renk, true, false);
    }

    /** drawTextWithShadow(Text). */
    public void method_27535(class_327 yazi, class_2561 metin, int x, int y, int renk) {
        metinCiz(yazi, metin, x, y, renk, true, false);
    }

    private void metinCiz(class_327 yazi, class_2561 metin, int x, int y, int renk, boolean golge, boolean kimlik) {
        for (class_327.Parca p : class_327.parcalar(metin)) {
            yaziCiz(p.metin(), p.renk(), x, y, renk, golge, kimlik);
            if (p.kalin()) yaziCiz(p.metin(), p.renk(), x + 1, y, renk, golge, kimlik);
            x += yazi.parcaGenisligi(p);
        }
    }

    /** drawTextWithShadow(OrderedText). */
    public void method_35720(class_327 yazi, class_5481 metin, int x, int y, int renk) {
        yaziCiz(metin.metin(), metin instanceof class_327.Satir s ? s.renk() : null, x, y, renk, true);
    }

    /** Draws a string at (x, y), the top of the line; a text's own color replaces the RGB of {@code renk}. */
    public void yaziCiz(String s, Integer kendiRengi, int x, int y, int renk, boolean golge) {
        yaziCiz(s, kendiRengi, x, y, renk, golge, false);
    }

    private void yaziCiz(String s, Integer kendiRengi, int x, int y, int renk, boolean golge, boolean kimlik) {
        if (s.isEmpty() || renk >>> 24 == 0) return;
        yazilar.add(s);
        if (class_327.YAZI_TIPI == null) return;
        int argb = kendiRengi == null ? renk : renk & 0xFF000000 | kendiRengi & 0xFFFFFF;
        hazirla(kimlik);
        g.setFont(class_327.YAZI_TIPI);
        if (golge) {
            int r = (argb >> 16 & 0xFF) / 4, gr = (argb >> 8 & 0xFF) / 4, b = (argb & 0xFF) / 4;
            g.setColor(new Color(argb & 0xFF000000 | r << 16 | gr << 8 | b, true));
            g.drawString(s, x + 1f, y + 8f);
        }
        g.setColor(new Color(argb, true));
        g.drawString(s, (float) x, y + 7f);
    }

    /** drawItem: a blank placeholder square, 16 by 16; an empty stack draws nothing. */
    public void method_51427(class_1799 esya, int x, int y) {
        if (esya == null || esya.method_7960()) return;
        method_25294(x, y, x + 16, y + 16, 0xFF373737);
        method_25294(x + 1, y + 1, x + 15, y + 15, 0xFF8B8B8B);
    }

    /** drawTooltip: the lines are drawn at the end of the frame, next to the mouse. */
    public void method_51434(class_327 yazi, List<class_2561> satirlar, int x, int y) {
        List<class_5481> liste = new ArrayList<>();
        for (class_2561 t : satirlar) liste.add(new class_327.Satir(t.getString(), t.renk()));
        ipucuCiz(yazi, liste, x, y);
    }

    /** A tooltip of ready lines, drawn at the end of the frame (the last one asked for wins). */
    public void ipucuCiz(class_327 yazi, List<class_5481> satirlar, int x, int y) {
        if (satirlar.isEmpty()) return;
        ertelenen = () -> {
            int w = 0;
            for (class_5481 s : satirlar) w = Math.max(w, yazi.method_30880(s));
            int h = satirlar.size() == 1 ? 8 : 10 + (satirlar.size() - 1) * 10;
            int tx = x + 12, ty = y - 12;
            if (tx + w > genislik) tx = Math.max(x - 24 - w, 4);
            if (ty + h + 3 > yukseklik) ty = yukseklik - h - 3;
            ty = Math.max(ty, 4);
            kimlikDoldur(tx - 3, ty - 3, tx + w + 3, ty + h + 3, 0xF0100010);
            kimlikDoldur(tx - 3, ty - 3, tx + w + 3, ty - 2, 0x805000FF);
            kimlikDoldur(tx - 3, ty + h + 2, tx + w + 3, ty + h + 3, 0x8028007F);
            int sy = ty;
            for (int i = 0; i < satirlar.size(); i++) {
                class_5481 s = satirlar.get(i);
                yaziCiz(s.metin(), s instanceof class_327.Satir st ? st.renk() : null, tx, sy, 0xFFFFFFFF, true, true);
                sy += i == 0 ? 12 : 10;
            }
        };
    }

    private void kimlikDoldur(int x1, int y1, int x2, int y2, int renk) {
        hazirla(true);
        g.setColor(new Color(renk, true));
        g.fillRect(x1, y1, x2 - x1, y2 - y1);
    }

    /** Draws what was deferred to the end of the frame (the tooltip). */
    public void ertelenenleriCiz() {
        Runnable r = ertelenen;
        ertelenen = null;
        if (r != null) r.run();
    }

    /** enableScissor: later drawing stays inside the rectangle (through the matrix, within the outer one). */
    public void method_44379(int x1, int y1, int x2, int y2) {
        float[] xs = new float[4], ys = new float[4];
        int[][] k = {{x1, y1}, {x2, y1}, {x1, y2}, {x2, y2}};
        for (int i = 0; i < 4; i++) {
            xs[i] = matris.m00 * k[i][0] + matris.m10 * k[i][1] + matris.m20;
            ys[i] = matris.m01 * k[i][0] + matris.m11 * k[i][1] + matris.m21;
        }
        int sol = (int) Math.floor(Math.min(Math.min(xs[0], xs[1]), Math.min(xs[2], xs[3])));
        int ust = (int) Math.floor(Math.min(Math.min(ys[0], ys[1]), Math.min(ys[2], ys[3])));
        int sag = (int) Math.ceil(Math.max(Math.max(xs[0], xs[1]), Math.max(xs[2], xs[3])));
        int alt = (int) Math.ceil(Math.max(Math.max(ys[0], ys[1]), Math.max(ys[2], ys[3])));
        Rectangle r = new Rectangle(sol, ust, Math.max(0, sag - sol), Math.max(0, alt - ust));
        Rectangle dis = makaslar.peek();
        if (dis != null) {
            r = r.intersection(dis);
            if (r.width < 0 || r.height < 0) r = new Rectangle(r.x, r.y, 0, 0);
        }
        makaslar.push(r);
    }

    /** disableScissor: back to the outer rectangle. */
    public void method_44380() {
        if (makaslar.isEmpty()) throw new IllegalStateException("Scissor stack underflow");
        makaslar.pop();
    }

    /** Whether a GUI point lies inside the current scissor rectangle (everywhere when there is none). */
    public boolean makasIcinde(double x, double y) {
        Rectangle r = makaslar.peek();
        return r == null || x >= r.x && x < r.x + r.width && y >= r.y && y < r.y + r.height;
    }

    /** Ends the frame: draws the deferred tooltip and lets the AWT graphics go. */
    public void bitir() {
        matris.clear();
        makaslar.clear();
        ertelenenleriCiz();
        g.dispose();
    }
}
