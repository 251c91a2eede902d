package net.minecraft;

import net.minecraft.server.MinecraftServer;

/** Stand-in for the game's server world. */
public class class_3218 extends class_1937 {
    private final MinecraftServer sunucu;
    private final class_8109 hasarlar = new class_8109();
    public int parcacik;

    public class_3218(MinecraftServer sunucu, String boyut) {
        super(boyut);
        this.sunucu = sunucu;
    }

    public MinecraftServer method_8503() {
        return sunucu;
    }

    public class_8109 method_48963() {
        return hasarlar;
    }

    public <T extends class_2394> int method_65096(T tur, double x, double y, double z, int sayi, double dx, double dy, double dz, double hiz) {
        // Only tallies the count; the game returns how many players received them.
        parcacik += sayi;
        return sayi;
    }
}
