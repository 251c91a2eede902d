/*
 * A slider that snaps to the integers in degerler. The constructor picks the index nearest the
 * start value and stores it as a fraction in field_22753. method_25344 rounds that fraction back
 * to an index and re-snaps the handle. Only when the index changes does it rebuild the label via
 * method_25346 and pass the new value to degisince.
 */
package net.bribenix.client;

import java.util.function.IntConsumer;
import java.util.function.IntFunction;

import net.bribenix.Dil;
import net.minecraft.class_2561;
import net.minecraft.class_357;
import net.minecraft.class_7919;

/** Belirli değerlere yapışan kaydırıcı. */
public class AdimKaydirici extends class_357 {
    private final String ad;
    private final int[] degerler;
    private final IntFunction<String> bicim;
    private final IntConsumer degisince;
    private int sira;

    /** {@code degerler} = yapışılan konumlar; {@code bicim} = değerin yazısı. */
    public AdimKaydirici(int x, int y, int genislik, String baslikAnahtar, int[] degerler,
                         int baslangic, IntFunction<String> bicim, String ipucuAnahtar, IntConsumer degisince) {
        super(x, y, genislik, 20, class_2561.method_43470(Dil.t(baslikAnahtar)), 0.0);
        this.ad = AyarlarEkrani.simge(baslikAnahtar) + Dil.t(baslikAnahtar);
        this.degerler = degerler;
        this.bicim = bicim;
        this.degisince = degisince;
        this.sira = enYakin(degerler, baslangic);
        // The fraction is index / (count - 1). For example, values {1, 5, 10} at index 1 give 0.5;
        // an array of one value always sits at 0.
        this.field_22753 = degerler.length <= 1 ? 0 : this.sira / (double) (degerler.length - 1);
        if (ipucuAnahtar != null) method_47400(class_7919.method_47407(class_2561.method_43470(Dil.t(ipucuAnahtar))));
        method_25346();
    }

    @Override
    protected void method_25346() {
        // This returns while degerler is still unset; the constructor's last line calls it again
        // once every field is assigned.
        if (degerler == null) return;
        method_25355(class_2561.method_43470(ad + ": " + bicim.apply(degerler[sira])));
    }

    @Override
    protected void method_25344() {
        // Sürüklerken en yakın adıma yapışır.
        int hedef = (int) Math.round(field_22753 * (degerler.length - 1));
        // The clamp keeps the index valid even if the fraction falls outside 0..1. For example,
        // 0.74 over three values rounds 1.48 to index 1.
        hedef = Math.max(0, Math.min(degerler.length - 1, hedef));
        // Re-setting the fraction puts the handle exactly on the step, so it never rests between
        // two values.
        field_22753 = degerler.length <= 1 ? 0 : hedef / (double) (degerler.length - 1);
        // Movement within the same step triggers neither a label rebuild nor a callback.
        if (hedef == sira) return;
        sira = hedef;
        method_25346();
        degisince.accept(degerler[sira]);
    }

    /** En yakın değerin sırası; 0 en büyük değer gibi sayılır. */
    static int enYakin(int[] degerler, int hedef) {
        int s = 0;
        long fark = Long.MAX_VALUE;
        // Zero counts as Integer.MAX_VALUE on both sides, so a target of 0 matches a 0 entry
        // exactly. The maths runs in long so the subtraction cannot overflow. Strict < keeps the
        // first index on ties. For example, {10, 30, 0} with target 25 gives index 1.
        long h = hedef == 0 ? Integer.MAX_VALUE : hedef;
        for (int i = 0; i < degerler.length; i++) {
            long v = degerler[i] == 0 ? Integer.MAX_VALUE : degerler[i];
            long d = Math.abs(v - h);
            if (d < fark) { fark = d; s = i; }
        }
        return s;
    }

    /** Mevcut konum (0..1). */
    double deger() { return field_22753; }
}
