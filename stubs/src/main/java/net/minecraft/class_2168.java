package net.minecraft;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.function.Supplier;

/** Stand-in for the game's command source: the player who typed, and the permission level. */
public class class_2168 {
    private final class_3222 oyuncu;
    final int seviye;

    public class_2168(class_3222 oyuncu, int seviye) {
        this.oyuncu = oyuncu;
        this.seviye = seviye;
    }

    public class_3222 method_9207() throws CommandSyntaxException {
        if (oyuncu == null) throw new CommandSyntaxException("A player is required to run this command here");
        return oyuncu;
    }

    public class_3222 method_44023() {
        return oyuncu;
    }

    /**
     * The second argument is ignored; the game also relays feedback to operators when it is true.
     */
    public void method_9226(Supplier<class_2561> metin, boolean oplaraYay) {
        if (oyuncu != null) oyuncu.method_7353(metin.get(), false);
        else System.out.println("[konsol] " + metin.get().getString());
    }

    public void method_9213(class_2561 metin) {
        if (oyuncu != null) oyuncu.method_7353(class_2561.method_43470(metin.getString()).method_27692(class_124.field_1061), false);
    }
}
