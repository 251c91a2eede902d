package net.minecraft;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the game's item stack: an item, a count, components and damage. */
public class class_1799 {
    public static final class_1799 field_8037 = new class_1799(null, 0);

    private final class_1792 esya;
    private int adet;
    final Map<class_9331<?>, Object> bilesenler = new HashMap<>();
    public int hasar;
    class_2561 ad;

    public class_1799(class_1792 esya) {
        this(esya, 1);
    }

    public class_1799(class_1792 esya, int adet) {
        this.esya = esya;
        this.adet = adet;
    }

    public class_1792 method_7909() {
        return method_7960() ? class_7923.field_41178.method_63535(class_2960.method_60656("air")) : esya;
    }

    public boolean method_7960() {
        return this == field_8037 || esya == null || adet <= 0
                || esya == class_7923.field_41178.method_63535(class_2960.method_60656("air"));
    }

    public int method_7947() {
        return method_7960() ? 0 : adet;
    }

    public void method_7939(int adet) {
        this.adet = adet;
    }

    public void method_7934(int n) {
        adet -= n;
    }

    public class_1799 method_7972() {
        if (method_7960()) return field_8037;
        class_1799 k = new class_1799(esya, adet);
        k.bilesenler.putAll(bilesenler);
        k.hasar = hasar;
        k.ad = ad;
        return k;
    }

    public <T> void method_57379(class_9331<T> tur, T deger) {
        bilesenler.put(tur, deger);
    }

    public boolean method_57826(class_9331<?> tur) {
        return bilesenler.containsKey(tur);
    }

    public class_2561 method_7964() {
        if (ad != null) return ad;
        return class_2561.method_43471("item.minecraft." + class_7923.field_41178.method_10221(method_7909()).method_12832());
    }

    /** Wears the stack; an unbreakable one keeps its damage. */
    public void method_7970(int miktar, class_3222 sahip, class_1304 yuva) {
        // The damage grows without limit and the stack never breaks; the game breaks it at its
        // maximum and spares creative players.
        if (method_57826(class_7923.field_49658.method_63535(class_2960.method_60656("unbreakable")))) return;
        hasar += miktar;
    }

    @Override
    public String toString() {
        return method_7947() + " " + class_7923.field_41178.method_10221(method_7909()).method_12832();
    }
}
