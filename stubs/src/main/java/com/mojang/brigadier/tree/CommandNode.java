/*
 * One final class here; brigadier's CommandNode is abstract, with literal and argument subclasses.
 */
package com.mojang.brigadier.tree;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.suggestion.SuggestionProvider;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

/** Stand-in for brigadier's command tree node: a literal, or an argument with its type. */
public final class CommandNode<S> {
    public final String ad;
    public final ArgumentType<?> tur;
    public final Predicate<S> sart;
    public final Command<S> komut;
    public final SuggestionProvider<S> oneri;
    public final List<CommandNode<S>> cocuklar = new ArrayList<>();

    public CommandNode(String ad, ArgumentType<?> tur, Predicate<S> sart, Command<S> komut, SuggestionProvider<S> oneri) {
        this.ad = ad;
        this.tur = tur;
        this.sart = sart;
        this.komut = komut;
        this.oneri = oneri;
    }
}
