/*
 * Finds the living entity a player is aiming at. It first gathers candidates from a cube around
 * the eye position, then drops those out of range, closer than 0.5 blocks, behind the view, too
 * far off the look ray or not passing method_6057. Each survivor is scored by its perpendicular
 * offset from the ray plus a small distance penalty, and the lowest score wins. When nothing
 * qualifies the result is null.
 */
package net.bribenix.karar;

import java.util.function.Predicate;

import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_238;
import net.minecraft.class_243;

/**
 * Bakış yönüne en yakın, görülebilen canlı hedefi seçer.
 */
public final class Nisan {

    /** Bakış ışınından izin verilen en az sapma payı (blok). */
    private static final double TOLERANS = 1.6;

    private Nisan() {
    }

    public static class_1309 hedefBul(class_1309 oyuncu, double menzil) {
        return hedefBul(oyuncu, menzil, x -> true);
    }

    public static class_1309 hedefBul(class_1309 oyuncu, double menzil, Predicate<class_1309> predicate) {
        class_243 kaynak = oyuncu.method_33571();
        class_243 bakis = oyuncu.method_5720();
        // This cube, with sides of 2*menzil, is only a coarse filter. Its corners reach beyond
        // menzil, which is why the exact distance check follows.
        class_238 kutu = new class_238(kaynak.field_1352 - menzil, kaynak.field_1351 - menzil, kaynak.field_1350 - menzil,
                kaynak.field_1352 + menzil, kaynak.field_1351 + menzil, kaynak.field_1350 + menzil);

        class_1309 hedef = null;
        double enIyiPuan = Double.MAX_VALUE;
        // The query excludes oyuncu itself and passes only class_1309 instances that satisfy
        // method_5805 and not method_7325.
        for (class_1297 varlik : oyuncu.method_73183().method_8333(oyuncu, kutu,
                v -> v instanceof class_1309 && v.method_5805() && !v.method_7325())) {
            class_1309 aday = (class_1309) varlik;
            if (!predicate.test(aday))
                continue;
            class_243 fark = merkez(aday).method_1020(kaynak);
            double uzaklik = fark.method_1033();
            // Discarding distances below 0.5 also keeps the normalisation below from dividing by a
            // value near zero.
            if (uzaklik > menzil || uzaklik < 0.5)
                continue;
            // Scaling fark to unit length and taking its dot product with bakis gives the cosine
            // of the aim angle. Zero or less means the target is beside or behind the player.
            double kosinus = fark.method_1021(1.0 / uzaklik).method_1026(bakis);
            if (kosinus <= 0)
                continue;
            // The sine times the distance is the perpendicular offset from the ray. At uzaklik 10
            // and kosinus 0.99, sapma is about 1.41, which is within max(1.6, 0.8) = 1.6 and
            // passes. At 30 blocks the allowance grows to 2.4.
            double sapma = Math.sqrt(Math.max(0, 1 - kosinus * kosinus)) * uzaklik;
            if (sapma > Math.max(TOLERANS, uzaklik * 0.08))
                continue;
            if (!oyuncu.method_6057(aday))
                continue;
            // Sapmaya uzaklıkla orantılı küçük bir ceza eklenir; en düşük puan kazanır.
            double puan = sapma + uzaklik * 0.02;
            // The comparison is strict, so on an exactly equal score the first candidate returned
            // by the query is kept.
            if (puan < enIyiPuan) {
                enIyiPuan = puan;
                hedef = aday;
            }
        }
        return hedef;
    }

    public static class_243 merkez(class_1297 varlik) {
        // x and z come from the entity's position and y from method_23323(0.5).
        return new class_243(varlik.method_23317(), varlik.method_23323(0.5), varlik.method_23321());
    }
}
