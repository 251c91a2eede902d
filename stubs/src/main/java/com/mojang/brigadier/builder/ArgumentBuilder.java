package com.mojang.brigadier.builder;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.tree.CommandNode;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

/** Stand-in for brigadier's node builder. */
public abstract class ArgumentBuilder<S, T extends ArgumentBuilder<S, T>> {
    protected final List<CommandNode<S>> cocuklar = new ArrayList<>();
    protected Command<S> komut;
    protected Predicate<S> sart = s -> true;

    protected abstract T getThis();

    public abstract CommandNode<S> build();

    /**
     * Children with the same name are kept side by side; brigadier's nodes merge them.
     */
    public T then(ArgumentBuilder<S, ?> cocuk) {
        cocuklar.add(cocuk.build());
        return getThis();
    }

    public T executes(Command<S> komut) {
        this.komut = komut;
        return getThis();
    }

    public T requires(Predicate<S> sart) {
        this.sart = sart;
        return getThis();
    }

    protected CommandNode<S> kur(CommandNode<S> dugum) {
        dugum.cocuklar.addAll(cocuklar);
        return dugum;
    }
}
