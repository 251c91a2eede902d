package net.minecraft;

/** Stand-in for the game's server-side connection of one player. */
public class class_3244 {
    public final class_3222 field_14140;

    public class_3244(class_3222 oyuncu) {
        this.field_14140 = oyuncu;
    }

    /** A vanilla packet: the client is told the entity's new velocity. */
    public void method_14364(class_2743 paket) {
        System.out.println("[paket] " + field_14140.ad() + ": hız " + paket.hiz());
    }
}
