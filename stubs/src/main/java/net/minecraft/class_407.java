package net.minecraft;

/**
 * Stand-in for the game's confirm-link screen: asks before opening a web address. Yes prints
 * "[bağlantı] açıldı: URL"; Copy to Clipboard prints
 * "[bağlantı] kopyalandı: URL"; both, No and Escape go back to the screen it came from.
 */
public class class_407 extends class_437 {
    private final class_437 onceki;
    private final String adres;

    public class_407(class_437 onceki, String adres) {
        super(class_2561.method_43470("Do you want to open the following website?"));
        this.onceki = onceki;
        this.adres = adres;
    }

    /** open(parent, url): shows the question over the current screen. */
    public static void method_49623(class_437 onceki, String adres) {
        class_310.method_1551().method_1507(new class_407(onceki, adres));
    }

    @Override
    protected void method_25426() {
        int y = field_22790 / 6 + 96;
        method_37063(class_4185.method_46430(class_2561.method_43470("Yes"), b -> {
            System.out.println("[bağlantı] açıldı: " + adres);
            method_25419();
        }).method_46434(field_22789 / 2 - 155, y, 100, 20).method_46431());
        method_37063(class_4185.method_46430(class_2561.method_43470("Copy to Clipboard"), b -> {
            System.out.println("[bağlantı] kopyalandı: " + adres);
            method_25419();
        }).method_46434(field_22789 / 2 - 50, y, 100, 20).method_46431());
        method_37063(class_4185.method_46430(class_2561.method_43470("No"), b -> method_25419())
                .method_46434(field_22789 / 2 + 55, y, 100, 20).method_46431());
    }

    @Override
    public void method_25419() {
        field_22787.method_1507(onceki);
    }

    @Override
    public void method_25394(class_332 ctx, int mx, int my, float delta) {
        super.method_25394(ctx, mx, my, delta);
        ctx.method_27534(field_22793, field_22785, field_22789 / 2, 70, 0xFFFFFFFF);
        ctx.method_27534(field_22793, class_2561.method_43470(adres), field_22789 / 2, 90, 0xFFFFFFFF);
        ctx.method_27534(field_22793, class_2561.method_43470("Never open links from people that you don't trust!"),
                field_22789 / 2, 110, 0xFFFF5555);
    }
}
