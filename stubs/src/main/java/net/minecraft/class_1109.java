package net.minecraft;

/** Stand-in for the game's positioned sound: a sound event with its pitch and volume, as the sound manager is handed it. */
public class class_1109 {
    private final class_3414 ses;
    private final float perde;
    private final float siddet;

    public class_1109(class_3414 ses, float perde, float siddet) {
        this.ses = ses;
        this.perde = perde;
        this.siddet = siddet;
    }

    /** A non-positional (master) sound: {@code master(SoundEvent, pitch, volume)}. */
    public static class_1109 method_4757(class_3414 ses, float perde, float siddet) {
        return new class_1109(ses, perde, siddet);
    }

    public class_3414 ses() {
        return ses;
    }

    public float perde() {
        return perde;
    }

    public float siddet() {
        return siddet;
    }
}
