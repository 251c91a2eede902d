package net.minecraft;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.builder.RequiredArgumentBuilder;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.function.Predicate;

/** Stand-in for the game's command manager: one dispatcher, lines typed by players. */
public class class_2170 {
    public static final int field_31839 = 2;
    private final CommandDispatcher<class_2168> dagitici = new CommandDispatcher<>();

    public static LiteralArgumentBuilder<class_2168> method_9247(String ad) {
        return LiteralArgumentBuilder.literal(ad);
    }

    public static <T> RequiredArgumentBuilder<class_2168, T> method_9244(String ad, ArgumentType<T> tur) {
        return RequiredArgumentBuilder.argument(ad, tur);
    }

    public static Predicate<class_2168> method_71774(int seviye) {
        return k -> k.seviye >= seviye;
    }

    public CommandDispatcher<class_2168> method_9235() {
        return dagitici;
    }

    /** Runs a typed line (without the slash); an error goes back to the player in red, as the game shows it. */
    public void calistir(class_2168 kaynak, String satir) {
        try {
            dagitici.execute(satir, kaynak);
        } catch (CommandSyntaxException e) {
            kaynak.method_9213(class_2561.method_43470(e.getMessage()));
        }
    }
}
