package net.minecraft;

/** Stand-in for the game's key input: the GLFW key code, scancode and modifier bits of one key press. */
public record class_11908(int comp_4795, int comp_4796, int comp_4797) {
    public class_11908(int tus) {
        this(tus, 0, 0);
    }

    /** The GLFW key code. */
    public int method_74228() {
        return comp_4795;
    }
}
