package net.minecraft;

/**
 * Stand-in for the game's GUI element: mouse and keyboard input, each answering whether it took it.
 */
public interface class_364 {
    /** mouseClicked. */
    default boolean method_25402(class_11909 tiklama, boolean cift) {
        return false;
    }

    /** mouseReleased. */
    default boolean method_25406(class_11909 tiklama) {
        return false;
    }

    /** mouseDragged. */
    default boolean method_25403(class_11909 tiklama, double dx, double dy) {
        return false;
    }

    /** mouseScrolled. */
    default boolean method_25401(double x, double y, double yatay, double dikey) {
        return false;
    }

    /** keyPressed. */
    default boolean method_25404(class_11908 tus) {
        return false;
    }

    /** charTyped. */
    default boolean method_25400(class_11905 karakter) {
        return false;
    }

    /** isMouseOver. */
    default boolean method_25405(double x, double y) {
        return false;
    }

    /** setFocused. */
    default void method_25365(boolean odakli) {
    }

    /** isFocused. */
    default boolean method_25370() {
        return false;
    }
}
