package net.minecraft;

/** Stand-in for the game's debug HUD (F3): only whether it is shown. */
public class class_340 {
    private boolean gorunur;

    public boolean method_53536() {
        return gorunur;
    }

    /** Host: shows or hides the debug HUD. */
    public void gorunurYap(boolean gorunur) {
        this.gorunur = gorunur;
    }
}
