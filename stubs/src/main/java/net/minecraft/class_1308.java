package net.minecraft;

/** Stand-in for the game's mob: a living entity of any type that the host spawns. */
public class class_1308 extends class_1309 {
    public class_1308(class_1299<?> tur, class_1937 dunya) {
        super(tur, dunya);
    }
}
