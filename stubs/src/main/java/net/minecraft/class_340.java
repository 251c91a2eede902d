package net.minecraft;

/** Stand-in for the game's debug HUD (F3): never shown. */
public class class_340 {
    public boolean method_53536() {
        return false;
    }
}
