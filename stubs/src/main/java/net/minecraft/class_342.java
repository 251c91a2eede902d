package net.minecraft;

import java.util.function.Consumer;

/**
 * Stand-in for the game's text field: holds a text of at most the maximum length, typed into while
 * focused (Backspace erases the last character); every change goes to the change listener.
 */
public class class_342 extends class_339 {
    private final class_327 yazi;
    private String metin = "";
    private int enFazla = 32;
    private class_2561 yerTutucu;
    private Consumer<String> dinleyici;

    public class_342(class_327 yazi, int x, int y, int genislik, int yukseklik, class_2561 mesaj) {
        super(x, y, genislik, yukseklik, mesaj);
        this.yazi = yazi;
    }

    /** setMaxLength. */
    public void method_1880(int enFazla) {
        this.enFazla = enFazla;
        if (metin.length() > enFazla) degistir(metin.substring(0, enFazla));
    }

    /** setPlaceholder. */
    public void method_47404(class_2561 yerTutucu) {
        this.yerTutucu = yerTutucu;
    }

    /** setText. */
    public void method_1852(String metin) {
        degistir(metin.length() > enFazla ? metin.substring(0, enFazla) : metin);
    }

    /** setChangedListener. */
    public void method_1863(Consumer<String> dinleyici) {
        this.dinleyici = dinleyici;
    }

    private void degistir(String yeni) {
        metin = yeni;
        if (dinleyici != null) dinleyici.accept(yeni);
    }

    @Override
    public boolean method_25400(class_11905 karakter) {
        int c = karakter.comp_4793();
        if (!method_25370() || !field_22763 || c < 32 || c == 127 || c == '§') return false;
        String ek = new String(Character.toChars(c));
        // Appends at the end only, where the game inserts at the cursor.
        if (metin.length() + ek.length() <= enFazla) degistir(metin + ek);
        return true;
    }

    @Override
    public boolean method_25404(class_11908 tus) {
        if (!method_25370() || !field_22763) return false;
        // Only Backspace (GLFW 259) is handled; the game's field also moves its cursor, selects
        // and pastes.
        if (tus.method_74228() != 259) return false;
        if (!metin.isEmpty()) degistir(metin.substring(0, metin.offsetByCodePoints(metin.length(), -1)));
        return true;
    }

    @Override
    protected void method_48579(class_332 ctx, int mx, int my, float delta) {
        int x = method_46426(), y = method_46427(), w = method_25368(), h = method_25364();
        ctx.method_25294(x - 1, y - 1, x + w + 1, y + h + 1, method_25370() ? 0xFFFFFFFF : 0xFFA0A0A0);
        ctx.method_25294(x, y, x + w, y + h, 0xFF000000);
        int ty = y + (h - 8) / 2;
        if (metin.isEmpty() && yerTutucu != null) {
            ctx.method_27535(yazi, yerTutucu, x + 4, ty, 0xFF707070);
        } else {
            // Shows the start of the text; the game scrolls to keep the cursor visible.
            String gorunen = yazi.method_27523(metin, w - 10);
            ctx.yaziCiz(gorunen + (method_25370() ? "_" : ""), null, x + 4, ty, 0xFFE0E0E0, true);
        }
    }
}
