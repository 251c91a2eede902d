package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the game's player: inventory, hunger, item cooldowns, creative flag and messages. */
public abstract class class_1657 extends class_1309 {
    protected final String ad;
    private final class_1661 envanter = new class_1661(this);
    private final class_1702 aclik = new class_1702();
    private final class_1796 bekleme = new class_1796();
    public class_1703 field_7512 = new class_1703();
    public boolean yaratici;
    /** Every chat and action-bar line this player was sent, in order. */
    public final List<String> mesajlar = new ArrayList<>();

    protected class_1657(class_1937 dunya, String ad) {
        super(class_7923.field_41177.method_63535(class_2960.method_60656("player")), dunya);
        this.ad = ad;
        this.boy = 1.8;
        method_5996(class_7923.field_41190.method_10223(class_2960.method_60656("attack_damage")).orElseThrow()).method_6192(1.0);
    }

    @Override
    public class_2561 method_5477() {
        return class_2561.method_43470(ad);
    }

    @Override
    public class_243 method_33571() {
        return new class_243(x, y + 1.62, z);
    }

    public class_1661 method_31548() {
        return envanter;
    }

    /** The main hand is the selected hotbar slot. */
    @Override
    public class_1799 method_6118(class_1304 yuva) {
        return yuva == class_1304.field_6173 ? envanter.method_67533().get(envanter.secili) : super.method_6118(yuva);
    }

    @Override
    public void method_5673(class_1304 yuva, class_1799 esya) {
        if (yuva == class_1304.field_6173) envanter.method_67533().set(envanter.secili, esya);
        else super.method_5673(yuva, esya);
    }

    public class_1702 method_7344() {
        return aclik;
    }

    public class_1796 method_7357() {
        return bekleme;
    }

    public boolean method_68878() {
        return yaratici;
    }

    /** Sends a line to the player: chat, or the action bar when the flag is set. */
    public void method_7353(class_2561 metin, boolean eylemCubugu) {
        String satir = (eylemCubugu ? "[eylem] " : "[sohbet] ") + metin.getString();
        mesajlar.add(satir);
        System.out.println("<" + ad + "> " + satir);
    }

    @Override
    public void tick() {
        super.tick();
        bekleme.tick();
    }
}
