package com.mojang.brigadier.builder;

import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.suggestion.SuggestionProvider;
import com.mojang.brigadier.tree.CommandNode;

/** Stand-in for brigadier's argument builder. */
public final class RequiredArgumentBuilder<S, T> extends ArgumentBuilder<S, RequiredArgumentBuilder<S, T>> {
    private final String ad;
    private final ArgumentType<T> tur;
    /**
     * Left null, the stub dispatcher suggests nothing here; brigadier falls back to the type's
     * listSuggestions.
     */
    private SuggestionProvider<S> oneri;

    private RequiredArgumentBuilder(String ad, ArgumentType<T> tur) {
        this.ad = ad;
        this.tur = tur;
    }

    public static <S, T> RequiredArgumentBuilder<S, T> argument(String name, ArgumentType<T> type) {
        return new RequiredArgumentBuilder<>(name, type);
    }

    public RequiredArgumentBuilder<S, T> suggests(SuggestionProvider<S> provider) {
        this.oneri = provider;
        return this;
    }

    @Override
    protected RequiredArgumentBuilder<S, T> getThis() {
        return this;
    }

    @Override
    public CommandNode<S> build() {
        return kur(new CommandNode<>(ad, tur, sart, komut, oneri));
    }
}
