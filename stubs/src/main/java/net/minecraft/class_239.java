package net.minecraft;

/** Stand-in for the game's ray hit result. */
public class class_239 {
    private final class_243 nokta;

    public class_239(class_243 nokta) {
        this.nokta = nokta;
    }

    public class_243 method_17784() {
        return nokta;
    }
}
