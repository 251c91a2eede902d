package net.minecraft;

import java.util.List;

/**
 * Stand-in for the game's in-game HUD: placeholder drawings for the vanilla HUD elements that the
 * HUD element registry starts with (crosshair, hotbar slots, the player list while its key is held,
 * the local player's status effects as one row of squares at the top right, a boss bar for each
 * living ender dragon or wither in the player's world); chat draws nothing here.
 */
public final class class_329 {
    private class_329() {}

    public static void nisangah(class_332 ctx, class_9779 t) {
        int cx = ctx.method_51421() / 2, cy = ctx.method_51443() / 2;
        ctx.method_25294(cx - 4, cy, cx + 5, cy + 1, 0xFFFFFFFF);
        ctx.method_25294(cx, cy - 4, cx + 1, cy + 5, 0xFFFFFFFF);
    }

    public static void aracCubugu(class_332 ctx, class_9779 t) {
        int x = ctx.method_51421() / 2 - 91, y = ctx.method_51443() - 22;
        ctx.method_25294(x, y, x + 182, y + 22, 0x90000000);
        for (int i = 0; i < 9; i++) {
            ctx.method_25294(x + 1 + i * 20, y + 1, x + 21 + i * 20, y + 21, 0xFF555555);
            ctx.method_25294(x + 2 + i * 20, y + 2, x + 20 + i * 20, y + 20, 0xFF8B8B8B);
        }
        ctx.method_25294(x - 1, y - 1, x + 23, y, 0xFFFFFFFF);
        ctx.method_25294(x - 1, y + 22, x + 23, y + 23, 0xFFFFFFFF);
        ctx.method_25294(x - 1, y, x, y + 22, 0xFFFFFFFF);
        ctx.method_25294(x + 22, y, x + 23, y + 22, 0xFFFFFFFF);
    }

    public static void oyuncuListesi(class_332 ctx, class_9779 t) {
        class_310 mc = class_310.method_1551();
        class_634 ag = mc.method_1562();
        if (!mc.field_1690.field_1907.method_1434() || ag == null) return;
        List<class_640> liste = ag.method_2880();
        int w = 0;
        for (class_640 e : liste) w = Math.max(w, mc.field_1772.metinGenisligi(e.ad()));
        w += 13;
        int x = ctx.method_51421() / 2 - w / 2, y = 10;
        ctx.method_25294(x - 1, y - 1, x + w + 1, y + liste.size() * 9, 0x80000000);
        for (int i = 0; i < liste.size(); i++) {
            int sy = y + i * 9;
            ctx.method_25294(x, sy, x + w, sy + 8, 0x20FFFFFF);
            class_7532.method_52722(ctx, liste.get(i).method_52810(), x, sy, 8);
            ctx.yaziCiz(liste.get(i).ad(), null, x + 9, sy, 0xFFFFFFFF, true);
        }
    }

    public static void efektler(class_332 ctx, class_9779 t) {
        class_1657 o = class_310.method_1551().field_1724;
        int x = ctx.method_51421();
        for (class_1293 e : o.method_6026()) {
            x -= 25;
            ctx.method_25294(x, 1, x + 24, 25, 0xFF8B8B8B);
            ctx.method_25294(x + 1, 2, x + 23, 24, 0xFF3C3C44);
            // The game draws each effect's icon, with beneficial and harmful effects in separate
            // rows; here two letters of the effect id stand in.
            ctx.yaziCiz(e.method_5579().kimlik().method_12832().substring(0, 2), null, x + 6, 8, 0xFFFFFFFF, true);
        }
    }

    /**
     * The game draws boss bars from bars the server sends, not by scanning the world's entities
     * for living dragons and withers as here.
     */
    public static void bossBarlari(class_332 ctx, class_9779 t) {
        class_1657 o = class_310.method_1551().field_1724;
        int y = 12, x = ctx.method_51421() / 2 - 91;
        for (class_1297 e : o.method_73183().varliklar()) {
            String tur = class_7923.field_41177.method_10221(e.method_5864()).method_12832();
            if (!(e instanceof class_1309 c) || !c.method_5805() || !tur.equals("ender_dragon") && !tur.equals("wither")) continue;
            String ad = e.method_5477().getString();
            ctx.yaziCiz(ad, null, ctx.method_51421() / 2 - class_310.method_1551().field_1772.metinGenisligi(ad) / 2, y - 9, 0xFFFFFFFF, true);
            ctx.method_25294(x, y, x + 182, y + 5, 0xFF4A1040);
            ctx.method_25294(x, y, x + Math.round(182 * c.method_6032() / c.method_6063()), y + 5, 0xFFE040C0);
            y += 19;
        }
    }

    /**
     * Empty body, so an element drawn with it shows nothing, unlike the game's own elements.
     */
    public static void bos(class_332 ctx, class_9779 t) {
    }
}
