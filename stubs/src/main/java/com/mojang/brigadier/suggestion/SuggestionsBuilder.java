package com.mojang.brigadier.suggestion;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;

/** Stand-in for brigadier's suggestion builder: keeps the suggestions that start with what was typed. */
public final class SuggestionsBuilder {
    private final String yazilan;
    private final List<String> oneriler = new ArrayList<>();

    public SuggestionsBuilder(String yazilan) {
        this.yazilan = yazilan;
    }

    public SuggestionsBuilder suggest(String metin) {
        // Filters by case-insensitive prefix; brigadier's builder adds any text unequal to the
        // input.
        if (metin.toLowerCase().startsWith(yazilan.toLowerCase())) oneriler.add(metin);
        return this;
    }

    public CompletableFuture<Suggestions> buildFuture() {
        return CompletableFuture.completedFuture(new Suggestions(List.copyOf(oneriler)));
    }
}
