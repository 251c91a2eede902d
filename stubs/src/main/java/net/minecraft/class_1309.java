package net.minecraft;

import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;

/** Stand-in for the game's living entity: health and death, status effects, attributes and equipment. */
public abstract class class_1309 extends class_1297 {
    private final Map<class_6880<class_1320>, class_1324> ozellikler = new HashMap<>();
    private final Map<class_6880<class_1291>, class_1293> efektler = new LinkedHashMap<>();
    private final EnumMap<class_1304, class_1799> ekipman = new EnumMap<>(class_1304.class);
    private float can;
    private float emilim;
    public int field_6008;
    private boolean olu;
    public boolean kullaniyor, suzuluyor;

    protected class_1309(class_1299<?> tur, class_1937 dunya) {
        super(tur, dunya);
        can = method_6063();
    }

    /**
     * Any attribute gets an instance on first use here, where the game gives null for one the
     * entity does not have.
     */
    public class_1324 method_5996(class_6880<class_1320> ozellik) {
        if (ozellik == null) return null;
        return ozellikler.computeIfAbsent(ozellik, o -> new class_1324(o.comp_349()));
    }

    public double method_45325(class_6880<class_1320> ozellik) {
        return method_5996(ozellik).method_6194();
    }

    private double ozellik(String yol) {
        return method_45325(class_7923.field_41190.method_10223(class_2960.method_60656(yol)).orElseThrow());
    }

    public float method_6032() {
        return can;
    }

    public void method_6033(float can) {
        this.can = Math.max(0, Math.min(method_6063(), can));
    }

    public float method_6063() {
        return (float) ozellik("max_health");
    }

    public void method_6025(float miktar) {
        if (can > 0) method_6033(can + miktar);
    }

    public float method_6067() {
        return emilim;
    }

    /**
     * Absorption is only kept from going below 0; the game also caps it at the entity's maximum
     * absorption.
     */
    public void method_6073(float miktar) {
        emilim = Math.max(0, miktar);
    }

    public int method_6096() {
        return (int) ozellik("armor");
    }

    @Override
    public boolean method_5805() {
        return super.method_5805() && !olu && can > 0;
    }

    public boolean method_6092(class_1293 efekt) {
        class_1293 eski = efektler.get(efekt.method_5579());
        if (eski != null && eski.method_5578() > efekt.method_5578()) return false;
        efektler.put(efekt.method_5579(), efekt);
        if (efekt.method_5579().method_40226(class_2960.method_60656("absorption")))
            emilim = Math.max(emilim, 4 * (efekt.method_5578() + 1));
        return true;
    }

    public boolean method_6016(class_6880<class_1291> tur) {
        return efektler.remove(tur) != null;
    }

    public class_1293 method_6112(class_6880<class_1291> tur) {
        return efektler.get(tur);
    }

    public boolean method_6059(class_6880<class_1291> tur) {
        return efektler.containsKey(tur);
    }

    public Collection<class_1293> method_6026() {
        return new ArrayList<>(efektler.values());
    }

    public class_1799 method_6118(class_1304 yuva) {
        return ekipman.getOrDefault(yuva, class_1799.field_8037);
    }

    public void method_5673(class_1304 yuva, class_1799 esya) {
        ekipman.put(yuva, esya);
    }

    public class_1799 method_6047() {
        return method_6118(class_1304.field_6173);
    }

    public class_1799 method_6079() {
        return method_6118(class_1304.field_6171);
    }

    public void method_6122(class_1268 el, class_1799 esya) {
        method_5673(el == class_1268.field_5808 ? class_1304.field_6173 : class_1304.field_6171, esya);
    }

    public boolean method_6115() {
        return kullaniyor;
    }

    /**
     * Only the main hand counts as the item in use, unlike the game, which tracks the hand that
     * started it.
     */
    public class_1799 method_6030() {
        return kullaniyor ? method_6047() : class_1799.field_8037;
    }

    public void method_6075() {
        kullaniyor = false;
    }

    public boolean method_6039() {
        return kullaniyor && method_6030().method_7909() == class_7923.field_41178.method_63535(class_2960.method_60656("shield"));
    }

    public boolean method_6128() {
        return suzuluyor;
    }

    public void method_66281() {
        suzuluyor = false;
    }

    /** Whether no solid block stands between the two eyes. */
    public boolean method_6057(class_1297 diger) {
        // The line is tested for air every 0.2 blocks, where the game casts a ray against block
        // shapes.
        class_243 a = method_33571(), b = diger.method_33571();
        double d = a.method_1022(b);
        for (double t = 0; t < d; t += 0.2) {
            class_243 p = a.method_1019(b.method_1020(a).method_1021(t / d));
            if (!dunya.method_22347(class_2338.method_49637(p.field_1352, p.field_1351, p.field_1350))) return false;
        }
        return true;
    }

    /** Damage as the game deals it: ALLOW_DAMAGE first, then absorption and health, AFTER_DAMAGE, and death at 0. */
    public boolean method_64397(class_3218 dunya, class_1282 kaynak, float miktar) {
        // Armor is not applied here, and a shield stops any hit from an attacker whatever its
        // direction; the game reduces damage by armor and only blocks hits from the front.
        if (!method_5805() || miktar <= 0) return false;
        if (!ServerLivingEntityEvents.ALLOW_DAMAGE.invoker().allowDamage(this, kaynak, miktar)) return false;
        boolean engellendi = method_6039() && kaynak.method_5529() != null;
        float alinan = engellendi ? 0 : miktar;
        class_1293 direnc = method_6112(class_7923.field_41174.method_10223(class_2960.method_60656("resistance")).orElseThrow());
        if (direnc != null) alinan *= Math.max(0, 1 - 0.2f * (direnc.method_5578() + 1));
        float emilen = Math.min(emilim, alinan);
        emilim -= emilen;
        can = Math.max(0, can - (alinan - emilen));
        field_6008 = 20;
        hasarAldi(kaynak, alinan);
        ServerLivingEntityEvents.AFTER_DAMAGE.invoker().afterDamage(this, kaynak, miktar, alinan, engellendi);
        if (can <= 0 && !olu) {
            if (!ServerLivingEntityEvents.ALLOW_DEATH.invoker().allowDeath(this, kaynak, alinan)) {
                if (can <= 0) can = 1;
            } else {
                olu = true;
                ServerLivingEntityEvents.AFTER_DEATH.invoker().afterDeath(this, kaynak);
                oldu(kaynak);
            }
        }
        return !engellendi;
    }

    /** Told of each hit that went through; it is printed. */
    protected void hasarAldi(class_1282 kaynak, float miktar) {
        System.out.println(String.format(java.util.Locale.ROOT, "[hasar] %s #%d %.1f (%s), can %.1f",
                method_5477().getString(), method_5628(), miktar, kaynak, can));
    }

    /** After AFTER_DEATH: mobs leave the world, players wait for their respawn. */
    protected void oldu(class_1282 kaynak) {
        System.out.println("[ölüm] " + method_5477().getString() + " #" + method_5628() + " (" + kaynak + ")");
        method_31472();
    }

    /** Invisible while the flag is set or the invisibility effect lasts. */
    @Override
    public boolean method_5767() {
        return super.method_5767() || method_6059(class_7923.field_41174.method_10223(class_2960.method_60656("invisibility")).orElseThrow());
    }

    @Override
    public void tick() {
        super.tick();
        if (field_6008 > 0) field_6008--;
        for (Iterator<class_1293> i = efektler.values().iterator(); i.hasNext(); ) {
            class_1293 e = i.next();
            if (e.sure > 0 && --e.sure == 0) i.remove();
        }
    }
}
