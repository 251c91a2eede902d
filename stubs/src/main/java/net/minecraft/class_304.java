package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the game's key binding: a translation key, the bound key (a GLFW key code, or a mouse
 * button for the vanilla attack/use/pick bindings), its category, whether it is held, and a count of
 * presses that {@code wasPressed} drains one at a time.
 */
public class class_304 {
    private final String ceviri;
    private int kod;
    private final String fare;
    private boolean basili;
    private int basmaSayisi;

    public class_304(String ceviri, int kod, class_11900 grup) {
        this(ceviri, kod, (String) null);
    }

    private class_304(String ceviri, int kod, String fare) {
        this.ceviri = ceviri;
        this.kod = kod;
        this.fare = fare;
    }

    /** A vanilla binding on a mouse button ("left", "right", "middle"). */
    static class_304 fareyle(String ceviri, String dugme) {
        return new class_304(ceviri, class_3675.BILINMIYOR, dugme);
    }

    /** wasPressed: true once for every press not yet taken. */
    public boolean method_1436() {
        if (basmaSayisi == 0) return false;
        basmaSayisi--;
        return true;
    }

    /** isPressed: whether the key is held down now. */
    public boolean method_1434() {
        return basili;
    }

    /** isUnbound. */
    public boolean method_1415() {
        return fare == null && kod == class_3675.BILINMIYOR;
    }

    /** The bound key's translation key: "key.keyboard.z", "key.mouse.left", "key.keyboard.unknown". */
    public String method_1428() {
        return fare != null ? "key.mouse." + fare : class_3675.ceviriAnahtari(kod);
    }

    /** The binding's own translation key, e.g. "key.bribenix.yetenek_1". */
    public String method_1431() {
        return ceviri;
    }

    /** The bound key's name as a player sees it: "Z", "Left Button", "Not bound". */
    public class_2561 method_16007() {
        if (fare != null) return class_2561.method_43470(switch (fare) {
            case "left" -> "Left Button";
            case "right" -> "Right Button";
            default -> "Middle Button";
        });
        return class_2561.method_43470(class_3675.gorunenAd(kod));
    }

    /** The bound GLFW key code (GLFW_KEY_UNKNOWN when unbound or on a mouse button). */
    public int kod() {
        return fare != null ? class_3675.BILINMIYOR : kod;
    }

    /** Host: binds another key, as the controls screen would. */
    public void tusAta(int kod) {
        this.kod = kod;
    }

    /** Host: one tap (pressed and released): counts one press for {@code wasPressed}. */
    public void bas() {
        basmaSayisi++;
    }

    /** Host: holds the key down (counting one press) or lets it go. */
    public void basiliTut(boolean basili) {
        if (basili && !this.basili) basmaSayisi++;
        this.basili = basili;
    }

    /** Let go and forget queued presses, as every binding is when a screen opens. */
    void sifirla() {
        basmaSayisi = 0;
        basili = false;
    }

    @Override
    public String toString() {
        return ceviri + " (" + method_1428() + ")";
    }

    /** Stand-in for the key binding category. */
    public record class_11900(class_2960 comp_4780) {
        private static final List<class_11900> KATEGORILER = new ArrayList<>();
        public static final class_11900 HAREKET = method_74698(class_2960.method_60656("movement"));
        public static final class_11900 OYNANIS = method_74698(class_2960.method_60656("gameplay"));
        public static final class_11900 ENVANTER = method_74698(class_2960.method_60656("inventory"));
        public static final class_11900 COK_OYUNCULU = method_74698(class_2960.method_60656("multiplayer"));
        public static final class_11900 CESITLI = method_74698(class_2960.method_60656("misc"));

        /** create: a new category; an id can be registered once. */
        public static class_11900 method_74698(class_2960 id) {
            class_11900 k = new class_11900(id);
            if (KATEGORILER.contains(k)) throw new IllegalArgumentException("Category '" + id + "' is already registered.");
            KATEGORILER.add(k);
            return k;
        }
    }
}
