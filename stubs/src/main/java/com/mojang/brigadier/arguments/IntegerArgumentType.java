package com.mojang.brigadier.arguments;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

/** Stand-in for brigadier's integer argument with its range. */
public final class IntegerArgumentType implements ArgumentType<Integer> {
    private final int en_az;
    private final int en_cok;

    private IntegerArgumentType(int en_az, int en_cok) {
        this.en_az = en_az;
        this.en_cok = en_cok;
    }

    /**
     * Only the two-bound factory exists here; brigadier also offers integer() and integer(min).
     */
    public static IntegerArgumentType integer(int min, int max) {
        return new IntegerArgumentType(min, max);
    }

    public static int getInteger(CommandContext<?> context, String name) {
        return context.getArgument(name, Integer.class);
    }

    @Override
    public Integer parse(String kelime) throws CommandSyntaxException {
        int deger;
        try {
            deger = Integer.parseInt(kelime);
        } catch (NumberFormatException e) {
            throw new CommandSyntaxException("Invalid integer '" + kelime + "'");
        }
        if (deger < en_az) throw new CommandSyntaxException("Integer must not be less than " + en_az + ", found " + deger);
        if (deger > en_cok) throw new CommandSyntaxException("Integer must not be more than " + en_cok + ", found " + deger);
        return deger;
    }
}
