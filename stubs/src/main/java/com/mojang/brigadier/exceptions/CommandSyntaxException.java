package com.mojang.brigadier.exceptions;

/** Stand-in for brigadier's syntax error: the message a player would see. */
public class CommandSyntaxException extends Exception {
    public CommandSyntaxException(String mesaj) {
        super(mesaj, null, false, false);
    }
}
