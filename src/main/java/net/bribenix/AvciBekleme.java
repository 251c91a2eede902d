/*
 * Freezes hunters in place for a set number of seconds at the start so that runners can get away.
 * baslat records each hunter's position by UUID and sets a deadline tick, bitis, on a counter that
 * tick() advances once per call; seconds become ticks at 20 per second. While the freeze lasts,
 * tick() moves drifting hunters back, refreshes blindness and mining fatigue, and shows everyone a
 * countdown. At the deadline it empties the map, announces the release and removes blindness from
 * hunters. donuk and hasarIzni let damage handling check the same state.
 */
package net.bribenix;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.bribenix.karar.KararAraclari;
import net.bribenix.karar.Kayit;
import net.bribenix.karar.Manhunt;
import net.bribenix.karar.Rol;
import net.minecraft.class_1282;
import net.minecraft.class_1293;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_2561;
import net.minecraft.class_3222;

/**
 * Avcılar başlangıçta bir süre yerlerinde donar; bu sürede koşucular
 * kaçabilir. Donuk avcı hareket edemez, hasar almaz ve veremez.
 */
public final class AvciBekleme {
    private AvciBekleme() {}

    /**
     * Position captured when the freeze starts; frozen players are moved back to these
     * coordinates.
     */
    private record Konum(double x, double y, double z) {}

    /**
     * Maps each frozen player's UUID to its captured position; an empty map means no freeze is
     * running, and several methods return early on that.
     */
    private static final Map<UUID, Konum> DONUK = new HashMap<>();
    private static int bitis;   // serbest kalacağı tick
    /**
     * Running tick counter that sifirla does not reset, so bitis is always an absolute value on
     * this same clock.
     */
    private static int sayac;

    public static void sifirla() {
        DONUK.clear();
        bitis = 0;
    }

    /**
     * True only for a player entity whose UUID is in the map while the deadline has not passed; a
     * null or non-player entity fails the instanceof test and gives false.
     */
    public static boolean donuk(class_1297 varlik) {
        return varlik instanceof class_3222 oyuncu
                && sayac < bitis && DONUK.containsKey(oyuncu.method_5667());
    }

    /**
     * Clears any earlier freeze first, so zero or negative seconds leaves nobody frozen. With no
     * hunters, bitis is left as it was and no announcement is sent. Example: sayac 1000 and saniye
     * 30 give bitis 1600.
     */
    public static void baslat(int saniye) {
        DONUK.clear();
        if (saniye <= 0) return;
        for (var avci : Manhunt.roldekiler(Rol.AVCI)) {
            DONUK.put(avci.method_5667(),
                    new Konum(avci.method_23317(), avci.method_23318(), avci.method_23321()));
        }
        if (DONUK.isEmpty()) return;
        bitis = sayac + saniye * 20;
        KararTakip.duyur(d -> class_2561.method_43470("[Manhunt] " + d.f(
                "Avcılar {0} saniye bekliyor. Koşucular, KAÇIN!", saniye))
                .method_27692(Kayit.Bicim.KIRMIZI).method_27692(Kayit.Bicim.KALIN));
    }

    public static void tick() {
        // Incremented before the empty check so the clock keeps running between freezes and a
        // later baslat deadline stays relative to the current tick.
        sayac++;
        if (DONUK.isEmpty()) return;
        if (sayac >= bitis) {
            DONUK.clear();
            KararTakip.duyur(d -> class_2561.method_43470("[Manhunt] "
                    + d.c("AVCILAR SERBEST! Av başladı!"))
                    .method_27692(Kayit.Bicim.KIRMIZI).method_27692(Kayit.Bicim.KALIN));
            for (var oyuncu : Manhunt.hepsi()) {
                KararAraclari.sesCal(oyuncu, "entity.wither.spawn", 0.5f, 1.3f);
                // Serbest kalan avcıdan körlüğü kaldır
                if (Manhunt.rol(oyuncu) == Rol.AVCI) {
                    oyuncu.method_6016(Kayit.efekt("blindness"));
                }
            }
            return;
        }
        // Remaining whole seconds, rounded up: 21 ticks left gives (21+19)/20 = 2, 20 gives 1, and
        // 1 gives 1, so the display never shows 0 before the release.
        int kalan = (bitis - sayac + 19) / 20;
        // Loops over all players: only those with a stored position are pinned, but everyone gets
        // the countdown, and a null konum selects the runner-side text.
        for (var oyuncu : Manhunt.hepsi()) {
            Konum konum = DONUK.get(oyuncu.method_5667());
            if (konum != null && oyuncu.method_5805()) {
                // Kıpırdarsa yerine çakılır
                double dx = oyuncu.method_23317() - konum.x();
                double dy = oyuncu.method_23318() - konum.y();
                double dz = oyuncu.method_23321() - konum.z();
                // Compares squared distance, so 0.04 means a drift of more than 0.2 blocks.
                if (dx * dx + dy * dy + dz * dz > 0.04) {
                    oyuncu.method_5859(konum.x(), konum.y(), konum.z());
                }
                // Donuk avcıya körlük ve kazma yorgunluğu tazelenir
                if (sayac % 10 == 0) {
                    oyuncu.method_6092(new class_1293(
                            Kayit.efekt("blindness"), 40, 0, false, false, false));
                    oyuncu.method_6092(new class_1293(
                            Kayit.efekt("mining_fatigue"), 40, 4, false, false, false));
                }
            }
            // Once per second, frozen players see their own countdown and others see when the
            // hunters will come; at 5 seconds or fewer the text turns red and a tick sound plays.
            if (sayac % 20 == 0) {
                oyuncu.method_7353(class_2561.method_43470(konum != null
                                ? "⛓ " + Dil.of(oyuncu).f("Bekle! {0} sn sonra serbestsin", kalan)
                                : "🏃 " + Dil.of(oyuncu).f("Avcılar {0} sn sonra peşinde!", kalan))
                        .method_27692(kalan <= 5
                                ? Kayit.Bicim.KIRMIZI : Kayit.Bicim.SARI), true);
                if (kalan <= 5) {
                    KararAraclari.sesCal(oyuncu, "block.note_block.hat", 0.8f, 1.6f);
                }
            }
        }
    }

    /** Avcıların kalan bekleme süresi (tam saniye); donuk kimse yoksa 0. */
    public static int kalanSaniye() {
        // Uses the same round-up formula as tick, so this value matches the shown countdown.
        return DONUK.isEmpty() ? 0 : (bitis - sayac + 19) / 20;
    }

    /**
     * Donuk avcı hasar almaz ve hasar veremez.
     */
    public static boolean hasarIzni(class_1309 hedef, class_1282 kaynak, float hasar) {
        // Fast path when nothing is frozen; otherwise damage is refused if the target is frozen or
        // if the entity that the damage source yields is frozen.
        if (DONUK.isEmpty()) return true;
        return !donuk(hedef) && !donuk(kaynak.method_5529());
    }
}
