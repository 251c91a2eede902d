package net.minecraft.server;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.entity.event.v1.ServerPlayerEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.class_11560;
import net.minecraft.class_2170;
import net.minecraft.class_269;
import net.minecraft.class_2989;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3324;

/**
 * Stand-in for the game's dedicated server: three worlds, the player list, commands, the scoreboard
 * and advancements. It fires Fabric's events where the game would.
 */
public class MinecraftServer {
    private final class_3218 dunya = new class_3218(this, "overworld");
    private final class_3218 nether = new class_3218(this, "the_nether");
    private final class_3218 end = new class_3218(this, "the_end");
    private final class_3324 oyuncular = new class_3324();
    private final class_2170 komutlar = new class_2170();
    private final class_269 tablo = new class_269();
    private final class_2989 basarimlar = new class_2989();
    /** Players' saved data, as the game keeps it in the world's player files. */
    private final java.util.Map<java.util.UUID, java.util.Map<net.fabricmc.fabric.api.attachment.v1.AttachmentType<?>, String>> kayitlar = new java.util.HashMap<>();
    /** The last object of each player who left, whose advancements and stats a new join takes over. */
    private final java.util.Map<java.util.UUID, class_3222> ayrilanlar = new java.util.HashMap<>();

    /** Commands are registered once the mod's entrypoints have run, as the game does on start. */
    public void baslat() {
        CommandRegistrationCallback.EVENT.invoker().register(komutlar.method_9235(), null, null);
    }

    public class_3218 method_30002() {
        return dunya;
    }

    public class_3218 dunya(String boyut) {
        return switch (boyut) {
            case "the_nether", "nether" -> nether;
            case "the_end", "end" -> end;
            default -> dunya;
        };
    }

    public class_3324 method_3760() {
        return oyuncular;
    }

    public class_269 method_3845() {
        return tablo;
    }

    public class_2989 method_3851() {
        return basarimlar;
    }

    public boolean method_3816() {
        return true;
    }

    public boolean method_19466(class_11560 oyuncu) {
        return false;
    }

    /** Told when a respawn puts a new object in an old player's place (the local client follows it). */
    public java.util.function.BiConsumer<class_3222, class_3222> oyuncuDegisti = (eski, yeni) -> {};

    /** A player joins; the connection is made (baglan) before the game's JOIN event fires. */
    public class_3222 katil(String ad, java.util.function.Consumer<class_3222> baglan) {
        class_3222 o = new class_3222(this, dunya, ad);
        o.method_5814(0, 64, 0);
        o.yukle(kayitlar.getOrDefault(o.method_5667(), java.util.Map.of()));
        class_3222 eski = ayrilanlar.get(o.method_5667());
        if (eski != null) o.devral(eski);
        oyuncular.method_14571().add(o);
        dunya.method_8649(o);
        baglan.accept(o);
        ServerPlayConnectionEvents.JOIN.invoker().onPlayReady(o.field_13987, p -> {}, this);
        return o;
    }

    public void ayril(class_3222 o) {
        ServerPlayConnectionEvents.DISCONNECT.invoker().onPlayDisconnect(o.field_13987, this);
        kayitlar.put(o.method_5667(), o.kaydet());
        ayrilanlar.put(o.method_5667(), o);
        oyuncular.method_14571().remove(o);
        o.method_31472();
    }

    /** A dead player comes back at the world spawn as a new player object. */
    public class_3222 yenidenDogur(class_3222 eski) {
        class_3222 yeni = eski.yenidenDogmus(false);
        yeni.method_5814(0, 64, 0);
        oyuncular.method_14571().set(oyuncular.method_14571().indexOf(eski), yeni);
        eski.method_31472();
        dunya.method_8649(yeni);
        oyuncuDegisti.accept(eski, yeni);
        ServerPlayerEvents.AFTER_RESPAWN.invoker().afterRespawn(eski, yeni, false);
        return yeni;
    }

    public void komut(class_3222 o, String satir) {
        komutlar.calistir(o.method_64396(), satir.startsWith("/") ? satir.substring(1) : satir);
    }

    /** What Tab offers for the last word of a half-typed command. */
    public java.util.List<String> oner(class_3222 o, String satir) throws com.mojang.brigadier.exceptions.CommandSyntaxException {
        return komutlar.method_9235().oneriler(satir.startsWith("/") ? satir.substring(1) : satir, o.method_64396());
    }

    public void tick() {
        dunya.tick();
        nether.tick();
        end.tick();
        ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(this);
    }

    public void durdur() {
        ServerLifecycleEvents.SERVER_STOPPING.invoker().onServerStopping(this);
    }
}
