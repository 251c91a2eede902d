/*
 * Role-selection state: three string lists of players, two flags, a countdown pair and one packed
 * int. CODEC sends all eight fields in order; avciBekleme and kosucuCan unpack ayar with division
 * and remainder by 100.
 */
package net.bribenix.ag;

import net.bribenix.BribeNix;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

/**
 * Rol seçimi: avcı, koşucu ve rolsüz oyuncu listeleri.
 * ayar = avciBekleme * 100 + kosucuCan.
 */
public record RolSecimPayload(String avcilar, String kosucular, String rolsuzler,
                              boolean acik, boolean ac, int kalan, int toplam,
                              int ayar) implements class_8710 {
    public static final class_8710.class_9154<RolSecimPayload> ID = new class_8710.class_9154<>(BribeNix.paketId("rol_secim"));
    public static final class_9139<class_9129, RolSecimPayload> CODEC = class_9139.method_65036(
            class_9135.field_48554, RolSecimPayload::avcilar,
            class_9135.field_48554, RolSecimPayload::kosucular,
            class_9135.field_48554, RolSecimPayload::rolsuzler,
            class_9135.field_48547, RolSecimPayload::acik,
            class_9135.field_48547, RolSecimPayload::ac,
            class_9135.field_48550, RolSecimPayload::kalan,
            class_9135.field_48550, RolSecimPayload::toplam,
            class_9135.field_48550, RolSecimPayload::ayar,
            RolSecimPayload::new);

    /**
     * Integer division drops the low two digits, e.g. ayar 3005 gives 30.
     */
    public int avciBekleme() { return ayar / 100; }
    /**
     * The remainder gives the last two digits, raised to at least 1: 3005 gives 5 and 3000 gives
     * 1; the packing round-trips only for kosucuCan values 1 to 99.
     */
    public int kosucuCan() { return Math.max(1, ayar % 100); }

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}
