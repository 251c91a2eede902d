package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;
import com.mojang.brigadier.tree.CommandNode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Stand-in for brigadier's dispatcher: parses a typed command line word by word and runs it. */
public final class CommandDispatcher<S> {
    private final List<CommandNode<S>> kokler = new ArrayList<>();

    public CommandNode<S> register(LiteralArgumentBuilder<S> komut) {
        CommandNode<S> dugum = komut.build();
        kokler.add(dugum);
        return dugum;
    }

    public int execute(String satir, S kaynak) throws CommandSyntaxException {
        // Splits on whitespace, so each argument is one word; brigadier's StringReader can also
        // read quoted strings.
        String[] kelimeler = satir.trim().split("\\s+");
        Map<String, Object> argumanlar = new HashMap<>();
        List<CommandNode<S>> adaylar = kokler;
        CommandNode<S> dugum = null;
        for (String kelime : kelimeler) {
            CommandNode<S> bulunan = null;
            CommandSyntaxException hata = null;
            // The first node in list order whose requirement passes wins, and duplicates from
            // register stay separate; brigadier prefers a matching literal and keeps the argument
            // parse that gets furthest.
            for (CommandNode<S> c : adaylar) {
                if (!c.sart.test(kaynak)) continue;
                if (c.tur == null) {
                    if (c.ad.equals(kelime)) { bulunan = c; break; }
                } else {
                    try {
                        argumanlar.put(c.ad, c.tur.parse(kelime));
                        bulunan = c;
                        break;
                    } catch (CommandSyntaxException e) {
                        hata = e;
                    }
                }
            }
            if (bulunan == null) {
                if (hata != null) throw hata;
                throw new CommandSyntaxException(dugum == null ? "Unknown or incomplete command, see below for error"
                        : "Incorrect argument for command");
            }
            dugum = bulunan;
            adaylar = dugum.cocuklar;
        }
        if (dugum == null || dugum.komut == null) throw new CommandSyntaxException("Unknown or incomplete command, see below for error");
        return dugum.komut.run(new CommandContext<>(kaynak, argumanlar));
    }

    /** The suggestions for the last word of a typed line, from the argument node it falls on. */
    public List<String> oneriler(String satir, S kaynak) throws CommandSyntaxException {
        String[] kelimeler = satir.split("\\s+", -1);
        List<CommandNode<S>> adaylar = kokler;
        List<String> sonuc = new ArrayList<>();
        for (int i = 0; i < kelimeler.length; i++) {
            String kelime = kelimeler[i];
            boolean son = i == kelimeler.length - 1;
            CommandNode<S> bulunan = null;
            for (CommandNode<S> c : adaylar) {
                if (!c.sart.test(kaynak)) continue;
                if (son) {
                    if (c.tur == null && c.ad.startsWith(kelime)) sonuc.add(c.ad);
                    else if (c.oneri != null) sonuc.addAll(c.oneri.getSuggestions(new CommandContext<>(kaynak, Map.of()),
                            new SuggestionsBuilder(kelime)).join().oneriler());
                } else if (c.tur == null ? c.ad.equals(kelime) : bulunan == null) {
                    bulunan = c;
                }
            }
            if (bulunan == null) break;
            adaylar = bulunan.cocuklar;
        }
        return sonuc;
    }
}
