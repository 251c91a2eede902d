package net.minecraft;

/** Stand-in for the game's entity velocity packet. */
public class class_2743 {
    private final class_243 hiz;

    public class_2743(class_1297 varlik) {
        this.hiz = varlik.method_18798();
    }

    public class_243 hiz() {
        return hiz;
    }
}
