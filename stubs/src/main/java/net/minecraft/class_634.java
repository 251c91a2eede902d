package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the game's client connection: the player list, read from the players on the
 * connected player's server.
 */
public class class_634 {
    private class_3222 oyuncu;

    public class_634(class_3222 oyuncu) {
        this.oyuncu = oyuncu;
    }

    /** The connection now plays as this player object (after a respawn). */
    public void oyuncuAyarla(class_3222 oyuncu) {
        this.oyuncu = oyuncu;
    }

    /** getPlayerList. */
    public List<class_640> method_2880() {
        List<class_640> liste = new ArrayList<>();
        for (class_3222 p : oyuncu.method_51469().method_8503().method_3760().method_14571()) {
            liste.add(new class_640(p.method_5477().getString()));
        }
        return liste;
    }

    /** getPlayerListEntry(name): null when no such player is online. */
    public class_640 method_2874(String ad) {
        for (class_640 e : method_2880()) if (e.ad().equals(ad)) return e;
        return null;
    }
}
