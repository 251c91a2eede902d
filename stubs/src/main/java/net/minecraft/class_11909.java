package net.minecraft;

/** Stand-in for the game's mouse click: the GUI position and the mouse button (0 left, 1 right, 2 middle). */
public record class_11909(double comp_4798, double comp_4799, int comp_4800) {
    /** The mouse button. */
    public int method_74245() {
        return comp_4800;
    }
}
