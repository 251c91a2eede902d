package net.minecraft;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import net.fabricmc.fabric.api.attachment.v1.AttachmentType;
import net.minecraft.server.MinecraftServer;

/** Stand-in for the game's server player: its connection, permission level, advancements and stats. */
public class class_3222 extends class_1657 {
    private final MinecraftServer sunucu;
    public final class_3244 field_13987 = new class_3244(this);
    private class_2985 basarimlar = new class_2985(this);
    private class_3442 istatistikler = new class_3442();
    public int yetkiSeviyesi;

    public class_3222(MinecraftServer sunucu, class_3218 dunya, String ad) {
        super(dunya, ad);
        this.sunucu = sunucu;
        this.uuid = UUID.nameUUIDFromBytes(("OfflinePlayer:" + ad).getBytes(StandardCharsets.UTF_8));
    }

    /** The player's saved data on leaving: each persistent attachment written through its codec. */
    public Map<AttachmentType<?>, String> kaydet() {
        Map<AttachmentType<?>, String> veri = new HashMap<>();
        ekler.forEach((tur, deger) -> { if (tur.persistenceCodec() != null) veri.put(tur, yaz(tur, deger)); });
        return veri;
    }

    @SuppressWarnings("unchecked")
    private static <A> String yaz(AttachmentType<A> tur, Object deger) {
        return tur.persistenceCodec().encode((A) deger);
    }

    /** The saved data read back on joining again. */
    public void yukle(Map<AttachmentType<?>, String> veri) {
        veri.forEach((tur, metin) -> ekler.put(tur, tur.persistenceCodec().decode(metin)));
    }

    /** Takes over the advancements and stats of an earlier object of the same player, as the game keeps them in its files. */
    public void devral(class_3222 eski) {
        basarimlar = eski.basarimlar;
        basarimlar.oyuncu = this;
        istatistikler = eski.istatistikler;
    }

    public String ad() {
        return ad;
    }

    @Override
    public class_3218 method_73183() {
        return (class_3218) dunya;
    }

    public class_3218 method_51469() {
        return (class_3218) dunya;
    }

    public class_2168 method_64396() {
        return new class_2168(this, yetkiSeviyesi);
    }

    public class_11560 method_72498() {
        return new class_11560(uuid, ad);
    }

    public class_2985 method_14236() {
        return basarimlar;
    }

    public class_3442 method_14248() {
        return istatistikler;
    }

    @Override
    protected void hasarAldi(class_1282 kaynak, float miktar) {
        System.out.println(String.format(java.util.Locale.ROOT, "[hasar] %s %.1f (%s), can %.1f", ad, miktar, kaynak, method_6032()));
    }

    /** A dead player stays in the list until the respawn. */
    @Override
    protected void oldu(class_1282 kaynak) {
        System.out.println("[ölüm] " + ad + " (" + kaynak + ")");
    }

    /** The player as the game makes it anew on respawn: same id, advancements and stats, attachments kept where copyOnDeath says so. */
    public class_3222 yenidenDogmus(boolean canli) {
        class_3222 yeni = new class_3222(sunucu, method_51469(), ad);
        yeni.uuid = uuid;
        yeni.yetkiSeviyesi = yetkiSeviyesi;
        yeni.devral(this);
        ekler.forEach((tur, deger) -> { if (canli || tur.copyOnDeath()) yeni.ekler.put(tur, deger); });
        yeni.method_5814(x, y, z);
        yeni.mesajlar.addAll(mesajlar);
        return yeni;
    }
}
