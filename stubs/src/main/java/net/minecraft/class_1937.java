package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/** Stand-in for the game's world: blocks in a map (air where nothing was set), entities in a list, a clock. */
public abstract class class_1937 {
    private final Map<class_2338, class_2680> bloklar = new HashMap<>();
    final List<class_1297> varliklar = new ArrayList<>();
    private final class_5819 rastgele = class_5819.yeni(7);
    private final class_5321 anahtar;
    long zaman = 1000;

    protected class_1937(String boyut) {
        this.anahtar = new class_5321(class_2960.method_60656(boyut));
    }

    public class_2680 method_8320(class_2338 konum) {
        class_2680 d = bloklar.get(konum);
        return d != null ? d : class_7923.field_41175.method_63535(class_2960.method_60656("air")).method_9564();
    }

    /**
     * Always reports a change, where the game gives false when the state is unchanged.
     */
    public boolean method_8501(class_2338 konum, class_2680 durum) {
        if (durum.method_26215()) bloklar.remove(konum);
        else bloklar.put(konum, durum);
        return true;
    }

    public boolean method_22347(class_2338 konum) {
        return method_8320(konum).method_26215();
    }

    /** Breaks the block into air; with drop, its item falls as an item entity. */
    public boolean method_8651(class_2338 konum, boolean dusur, class_1297 kiran) {
        class_2680 d = method_8320(konum);
        if (d.method_26215()) return false;
        method_8501(konum, class_7923.field_41175.method_63535(class_2960.method_60656("air")).method_9564());
        System.out.println("[dünya] " + (kiran instanceof class_1657 o ? o.ad + " kırdı: " : "kırıldı: ") + d
                + " (" + konum.method_10263() + " " + konum.method_10264() + " " + konum.method_10260() + ")");
        // The drop is one item with the block's own id, where the game rolls the block's loot
        // table.
        class_1792 esya = class_7923.field_41178.method_63535(class_7923.field_41175.method_10221(d.method_26204()));
        if (dusur && esya != class_7923.field_41178.method_63535(class_2960.method_60656("air")))
            class_2248.method_9577(this, konum, new class_1799(esya));
        return true;
    }

    public boolean method_8649(class_1297 varlik) {
        varlik.dunya = this;
        varliklar.add(varlik);
        System.out.println("[dünya] doğdu: " + class_7923.field_41177.method_10221(varlik.method_5864()).method_12832()
                + " #" + varlik.method_5628() + " " + varlik.method_19538() + (varlik instanceof class_1542 ? " " + varlik : ""));
        return true;
    }

    public List<class_1297> method_8333(class_1297 haric, class_238 kutu, Predicate<? super class_1297> suzgec) {
        List<class_1297> l = new ArrayList<>();
        // Only the entity's position is tested against the box, where the game tests its bounding
        // box.
        for (class_1297 e : varliklar)
            if (e != haric && !e.method_31481() && kutu.method_1006(e.method_19538()) && suzgec.test(e)) l.add(e);
        return l;
    }

    /** The entity leaves this world (for another dimension). */
    public void cikar(class_1297 varlik) {
        varliklar.remove(varlik);
    }

    public List<class_1297> varliklar() {
        return new ArrayList<>(varliklar);
    }

    public class_1297 method_8469(int no) {
        for (class_1297 e : varliklar) if (e.method_5628() == no && !e.method_31481()) return e;
        return null;
    }

    public void method_60511(class_1657 haric, double x, double y, double z, class_6880<class_3414> ses, class_3419 kategori,
            float ses_duzeyi, float perde) {
        System.out.println("[ses] " + ses.kimlik().method_12832() + String.format(java.util.Locale.ROOT, " @ %.1f %.1f %.1f", x, y, z));
    }

    /** An explosion hurts the living entities within twice its power, less with distance. */
    public void method_8437(class_1297 kaynak, double x, double y, double z, float guc, class_7867 tur) {
        System.out.println(String.format(java.util.Locale.ROOT, "[dünya] patlama %.1f @ %.1f %.1f %.1f", guc, x, y, z));
        // No blocks break, nothing shields an entity and no knockback follows; the game also
        // scales impact by exposure.
        class_243 merkez = new class_243(x, y, z);
        double r = guc * 2;
        for (class_1297 e : method_8333(null, new class_238(x - r, y - r, z - r, x + r, y + r, z + r), v -> v instanceof class_1309)) {
            double d = e.method_19538().method_1022(merkez);
            if (d > r) continue;
            double etki = 1 - d / r;
            float hasar = (float) ((etki * etki + etki) / 2 * 7 * r + 1);
            class_3218 sd = (class_3218) this;
            String ad = kaynak instanceof class_1657 ? "player_explosion" : "explosion";
            ((class_1309) e).method_64397(sd, sd.method_48963().kaynak(ad, kaynak, kaynak), hasar);
        }
    }

    public class_5819 method_8409() {
        return rastgele;
    }

    public long method_8532() {
        return zaman;
    }

    public boolean method_8530() {
        // Day is the first half of the time of day; the game judges it by sky darkness.
        return zaman % 24000 < 12000;
    }

    public boolean method_23886() {
        return !method_8530();
    }

    /** The sky is seen where no block stands above. */
    public boolean method_8311(class_2338 konum) {
        for (class_2338 k : bloklar.keySet())
            if (k.method_10263() == konum.method_10263() && k.method_10260() == konum.method_10260() && k.method_10264() >= konum.method_10264())
                return false;
        return true;
    }

    public int method_22339(class_2338 konum) {
        return method_8311(konum) ? (method_8530() ? 15 : 4) : 0;
    }

    public class_5321 method_27983() {
        return anahtar;
    }

    public class_7699 method_45162() {
        return class_7699.HEPSI;
    }

    /** One tick: the clock moves and every entity ticks; removed ones leave the list. */
    public void tick() {
        zaman++;
        for (class_1297 e : new ArrayList<>(varliklar)) if (!e.method_31481()) e.tick();
        varliklar.removeIf(class_1297::method_31481);
    }

    /** Stand-in for the explosion source type. */
    public enum class_7867 { field_40888, field_40889, field_40890, field_40891, field_45159 }
}
