package net.minecraft;

/** Stand-in for the game's damage sources of a world. */
public class class_8109 {
    /** A source of the named damage type. */
    public class_1282 kaynak(String tur, class_1297 dogrudan, class_1297 saldiran) {
        class_2960 id = class_2960.method_60656(tur);
        return new class_1282(new class_6880.class_6883<>(id, new class_8110()), dogrudan, saldiran);
    }

    public class_1282 method_48802(class_1657 oyuncu) {
        return kaynak("player_attack", oyuncu, oyuncu);
    }

    public class_1282 method_48815(class_1297 dogrudan, class_1297 saldiran) {
        return kaynak("indirect_magic", dogrudan, saldiran);
    }

    public class_1282 method_48818(class_1297 saldiran) {
        return kaynak("thorns", saldiran, saldiran);
    }

    public class_1282 method_48831() {
        return kaynak("magic", null, null);
    }
}
