package net.minecraft;

import java.util.function.Consumer;

/**
 * Stand-in for the game's death screen: "You Died!", the death message, and Respawn and Title
 * Screen buttons that become active after 20 ticks. Respawn hands the player to {@link #yenidenDogma},
 * which the host sets to respawn the player on the server. Escape does not close it.
 */
public class class_418 extends class_437 {
    /** Host: respawns the player (the client closes this screen once the player is alive again). */
    public static Consumer<class_1657> yenidenDogma = oyuncu -> {};

    private final class_2561 mesaj;
    private final boolean hardcore;
    private int tikler;
    private boolean istendi;
    private class_4185 dogDugmesi;
    private class_4185 baslikDugmesi;

    public class_418(class_2561 mesaj, boolean hardcore) {
        super(class_2561.method_43470(hardcore ? "Game over!" : "You Died!"));
        this.mesaj = mesaj;
        this.hardcore = hardcore;
    }

    @Override
    protected void method_25426() {
        dogDugmesi = method_37063(class_4185.method_46430(class_2561.method_43470(hardcore ? "Spectate world" : "Respawn"), b -> {
            b.field_22763 = false;
            istendi = true;
            if (field_22787.field_1724 != null) yenidenDogma.accept(field_22787.field_1724);
        }).method_46434(field_22789 / 2 - 100, field_22790 / 4 + 72, 200, 20).method_46431());
        baslikDugmesi = method_37063(class_4185.method_46430(class_2561.method_43470("Title Screen"), b -> {})
                .method_46434(field_22789 / 2 - 100, field_22790 / 4 + 96, 200, 20).method_46431());
        dogDugmesi.field_22763 = tikler >= 20 && !istendi;
        baslikDugmesi.field_22763 = tikler >= 20;
    }

    @Override
    public void method_25393() {
        if (++tikler == 20) {
            dogDugmesi.field_22763 = !istendi;
            baslikDugmesi.field_22763 = true;
        }
    }

    @Override
    public boolean method_25422() {
        return false;
    }

    @Override
    public void method_25420(class_332 ctx, int mx, int my, float delta) {
        ctx.method_25294(0, 0, field_22789, field_22790, 0x80602020);
    }

    @Override
    public void method_25394(class_332 ctx, int mx, int my, float delta) {
        ctx.method_51448().pushMatrix();
        ctx.method_51448().scale(2f, 2f);
        ctx.method_27534(field_22793, field_22785, field_22789 / 2 / 2, 30, 0xFFFFFFFF);
        ctx.method_51448().popMatrix();
        if (mesaj != null) ctx.method_27534(field_22793, mesaj, field_22789 / 2, 85, 0xFFFFFFFF);
        super.method_25394(ctx, mx, my, delta);
    }
}
