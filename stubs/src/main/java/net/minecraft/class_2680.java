package net.minecraft;

/** Stand-in for the game's block state: a block and its age. */
public final class class_2680 {
    private final class_2248 blok;
    final int yas;

    public class_2680(class_2248 blok, int yas) {
        this.blok = blok;
        this.yas = yas;
    }

    public class_2248 method_26204() {
        return blok;
    }

    /**
     * Only air and cave_air count; the game also counts void_air.
     */
    public boolean method_26215() {
        return blok == class_7923.field_41175.method_63535(class_2960.method_60656("air"))
                || blok == class_7923.field_41175.method_63535(class_2960.method_60656("cave_air"));
    }

    @Override
    public String toString() {
        return class_7923.field_41175.method_10221(blok).method_12832() + (yas > 0 ? "[age=" + yas + "]" : "");
    }
}
