package net.minecraft;

/**
 * Stand-in for the game's pause menu: "Game Menu" with the vanilla button grid placed as the game
 * places it (50 pixels left free for the title on top, a quarter of the free height above the
 * grid). Back to Game closes it; the other buttons do nothing here.
 */
public class class_433 extends class_437 {
    private final boolean menuGoster;

    public class_433(boolean menuGoster) {
        super(class_2561.method_43470(menuGoster ? "Game Menu" : "Game Paused"));
        this.menuGoster = menuGoster;
    }

    @Override
    protected void method_25426() {
        if (!menuGoster) return;
        int x = field_22789 / 2 - 102;
        int y = (field_22790 - 166) / 4 + 50;
        method_37063(class_4185.method_46430(class_2561.method_43470("Back to Game"), b -> field_22787.method_1507(null))
                .method_46434(x, y, 204, 20).method_46431());
        String[][] ciftler = {{"Advancements", "Statistics"}, {"Give Feedback", "Report Bugs"}, {"Options...", "Open to LAN"}};
        for (int i = 0; i < ciftler.length; i++) {
            for (int j = 0; j < 2; j++) {
                method_37063(class_4185.method_46430(class_2561.method_43470(ciftler[i][j]), b -> {})
                        .method_46434(x + j * 106, y + 24 * (i + 1), 98, 20).method_46431());
            }
        }
        method_37063(class_4185.method_46430(class_2561.method_43470("Save and Quit to Title"), b -> {})
                .method_46434(x, y + 96, 204, 20).method_46431());
    }

    @Override
    public void method_25394(class_332 ctx, int mx, int my, float delta) {
        super.method_25394(ctx, mx, my, delta);
        if (menuGoster) ctx.method_27534(field_22793, field_22785, field_22789 / 2, 40, 0xFFFFFFFF);
    }
}
