package com.mojang.brigadier.arguments;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

/** Stand-in for brigadier's argument type: parses one word of the command line. */
public interface ArgumentType<T> {
    T parse(String kelime) throws CommandSyntaxException;
}
