package com.mojang.brigadier.builder;

import com.mojang.brigadier.tree.CommandNode;

/** Stand-in for brigadier's literal builder. */
public final class LiteralArgumentBuilder<S> extends ArgumentBuilder<S, LiteralArgumentBuilder<S>> {
    private final String kelime;

    private LiteralArgumentBuilder(String kelime) {
        this.kelime = kelime;
    }

    public static <S> LiteralArgumentBuilder<S> literal(String name) {
        return new LiteralArgumentBuilder<>(name);
    }

    @Override
    protected LiteralArgumentBuilder<S> getThis() {
        return this;
    }

    @Override
    public CommandNode<S> build() {
        // A plain untyped node; brigadier builds a LiteralCommandNode.
        return kur(new CommandNode<>(kelime, null, sart, komut, null));
    }
}
