package net.minecraft;

import java.util.UUID;

/** Stand-in for the game's player config entry: a player's id and name. */
public record class_11560(UUID id, String name) {
}
