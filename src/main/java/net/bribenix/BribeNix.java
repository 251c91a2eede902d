/*
 * Wires the mod into the Fabric server when it starts. onInitialize loads Ayarlar and ModVeri,
 * then registers payload codecs split by direction and binds each client-to-server payload to a
 * static handler. It then routes tick, connection, respawn, block-break, damage, death, shutdown
 * and command events to KararTakip, OzelPasifler, ManhuntSonuc, Gorevler, BlokYetenekleri,
 * SilahKartlari, AvciBekleme and KararKomutu. The game logic lives in those classes, which keep
 * their own state. This class only holds the constants and the two id helpers.
 */
package net.bribenix;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.entity.event.v1.ServerPlayerEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.bribenix.ag.AyarDegistirPayload;
import net.bribenix.ag.AyarIstePayload;
import net.bribenix.ag.AyarPayload;
import net.bribenix.ag.CezaPayload;
import net.bribenix.ag.DilPayload;
import net.bribenix.ag.DurumPayload;
import net.bribenix.ag.GorevPayload;
import net.bribenix.ag.ManhuntSonucPayload;
import net.bribenix.ag.OzetAcPayload;
import net.bribenix.ag.RolSecimPayload;
import net.bribenix.ag.SecildiPayload;
import net.bribenix.ag.SecimPayload;
import net.bribenix.ag.TakipPayload;
import net.bribenix.ag.TeklifPayload;
import net.bribenix.ag.TurTablosuPayload;
import net.bribenix.ag.YetenekKullanPayload;
import net.bribenix.ag.YetenekPayload;
import net.bribenix.karar.BlokYetenekleri;
import net.bribenix.karar.OzelPasifler;
import net.bribenix.karar.SilahKartlari;
import net.minecraft.class_2960;
import net.minecraft.class_3222;

// sunucu tarafi
public class BribeNix implements ModInitializer {
   public static final String MOD_ID = "bribenix";
   public static final String SURUM = "1.9.6";
   /**
    * paketId folds PROTOKOL into channel paths, so a client built with a different value uses
    * different channel names and its packets won't match these registrations.
    */
   public static final int PROTOKOL = 7;

   /**
    * Builds an identifier in the MOD_ID namespace with the given path unchanged; paketId is the
    * variant that adds the protocol prefix.
    */
   public static class_2960 id(String yol) {
      return class_2960.method_60655(MOD_ID, yol);
   }

   // paket kanallarini surumle ayri tut: kanal adi protokol surumunu icerir
   public static class_2960 paketId(String yol) {
      // For example, paketId("teklif") yields namespace bribenix with path "v7/teklif".
      return class_2960.method_60655(MOD_ID, "v" + PROTOKOL + "/" + yol);
   }

   @Override
   public void onInitialize() {
      // Ayarlar.yukle and ModVeri.kaydet run once here, before any of the handlers below are
      // registered.
      Ayarlar.yukle();
      ModVeri.kaydet();

      // paketler - yon belli olmali
      PayloadTypeRegistry.playS2C().register(TeklifPayload.ID, TeklifPayload.CODEC);
      PayloadTypeRegistry.playS2C().register(DurumPayload.ID, DurumPayload.CODEC);
      PayloadTypeRegistry.playS2C().register(OzetAcPayload.ID, OzetAcPayload.CODEC);
      PayloadTypeRegistry.playS2C().register(TakipPayload.ID, TakipPayload.CODEC);
      PayloadTypeRegistry.playS2C().register(YetenekPayload.ID, YetenekPayload.CODEC);
      PayloadTypeRegistry.playS2C().register(SecildiPayload.ID, SecildiPayload.CODEC);
      PayloadTypeRegistry.playS2C().register(ManhuntSonucPayload.ID, ManhuntSonucPayload.CODEC);
      PayloadTypeRegistry.playS2C().register(RolSecimPayload.ID, RolSecimPayload.CODEC);
      PayloadTypeRegistry.playS2C().register(GorevPayload.ID, GorevPayload.CODEC);
      PayloadTypeRegistry.playS2C().register(CezaPayload.ID, CezaPayload.CODEC);
      PayloadTypeRegistry.playS2C().register(AyarPayload.ID, AyarPayload.CODEC);
      PayloadTypeRegistry.playS2C().register(TurTablosuPayload.ID, TurTablosuPayload.CODEC);
      // Fabric expects a payload type to be registered for its direction before a receiver is
      // added for it, so these C2S lines must stay above the receivers that follow.
      PayloadTypeRegistry.playC2S().register(SecimPayload.ID, SecimPayload.CODEC);
      PayloadTypeRegistry.playC2S().register(YetenekKullanPayload.ID, YetenekKullanPayload.CODEC);
      PayloadTypeRegistry.playC2S().register(AyarIstePayload.ID, AyarIstePayload.CODEC);
      PayloadTypeRegistry.playC2S().register(AyarDegistirPayload.ID, AyarDegistirPayload.CODEC);
      PayloadTypeRegistry.playC2S().register(DilPayload.ID, DilPayload.CODEC);

      // Each receiver unpacks the payload's fields and hands them, with the sending player from
      // the context, to a static handler; the values come straight from the client.
      ServerPlayNetworking.registerGlobalReceiver(SecimPayload.ID,
         (p, c) -> KararTakip.secimYapildi(c.player(), p.kararId()));
      ServerPlayNetworking.registerGlobalReceiver(YetenekKullanPayload.ID,
         (p, c) -> KararTakip.yetenekKullan(c.player(), p.yuva(), p.hedefId()));
      // false marks the packet path; the "ayarlar" command calls the same method with true.
      ServerPlayNetworking.registerGlobalReceiver(AyarIstePayload.ID,
         (p, c) -> KararTakip.ayarGonder(c.player(), false));
      ServerPlayNetworking.registerGlobalReceiver(AyarDegistirPayload.ID,
         (p, c) -> KararTakip.ayarDegistir(c.player(), p.anahtar(), p.deger()));
      // The client sends a code; Dil.bul resolves it before Dil.ayarla stores it for that player.
      ServerPlayNetworking.registerGlobalReceiver(DilPayload.ID,
         (p, c) -> Dil.ayarla(c.player(), Dil.bul(p.kod())));

      // zamanlayici
      ServerTickEvents.END_SERVER_TICK.register(KararTakip::sunucuTick);

      // Join and disconnect both pass the connection handler's player field, not the handler
      // itself.
      ServerPlayConnectionEvents.JOIN.register(
         (handler, sender, server) -> KararTakip.oyuncuGirdi(handler.field_14140));
      ServerPlayConnectionEvents.DISCONNECT.register(
         (handler, server) -> KararTakip.oyuncuCikti(handler.field_14140));
      // Only the new player entity and the boolean Fabric supplies are forwarded; the old entity
      // is dropped.
      ServerPlayerEvents.AFTER_RESPAWN.register(
         (eski, yeni, canli) -> KararTakip.yenidenDogdu(yeni, canli));

      // blok kirildi
      PlayerBlockBreakEvents.AFTER.register((dunya, oyuncu, pos, durum, blokVarlik) -> {
         // KararTakip sees every break, but OzelPasifler is only told when the breaker is a
         // class_3222 and method_68878 returns false.
         KararTakip.blokKirildi(dunya, oyuncu, pos);
         if (oyuncu instanceof class_3222 sp && !oyuncu.method_68878()) {
            OzelPasifler.blokKirildi(dunya, sp, pos, durum);
         }
      });

      // hasar sonrasi
      ServerLivingEntityEvents.AFTER_DAMAGE.register((varlik, kaynak, baz, alinan, engellendi) -> {
         // Blocked hits skip all three listeners, so passives, manhunt results and tasks only see
         // damage that landed, with alinan as the amount taken.
         if (engellendi) return;
         OzelPasifler.hasarSonrasi(varlik, kaynak, alinan);
         ManhuntSonuc.hasar(varlik, kaynak, alinan);
         Gorevler.hasar(varlik, kaynak, alinan);
      });
      // These are separate ALLOW_DAMAGE listeners; Fabric cancels the damage if any one of them
      // returns false.
      ServerLivingEntityEvents.ALLOW_DAMAGE.register(SilahKartlari::hasarIzni);
      ServerLivingEntityEvents.ALLOW_DAMAGE.register(AvciBekleme::hasarIzni);
      ServerLivingEntityEvents.ALLOW_DAMAGE.register(BlokYetenekleri::hasarIzni);
      PlayerBlockBreakEvents.BEFORE.register(BlokYetenekleri::kirilmaIzni);
      // hepsiniGeriAl runs on SERVER_STOPPING, while worlds are still loaded.
      ServerLifecycleEvents.SERVER_STOPPING.register(sunucu -> BlokYetenekleri.hepsiniGeriAl());

      // olum
      ServerLivingEntityEvents.ALLOW_DEATH.register((varlik, kaynak, miktar) -> OzelPasifler.olumIzni(varlik, kaynak));
      // Whether a death is allowed depends only on OzelPasifler.olumIzni. The three AFTER_DEATH
      // listeners run in the order they are registered here: OzelPasifler, ManhuntSonuc, then
      // Gorevler.
      ServerLivingEntityEvents.AFTER_DEATH.register(OzelPasifler::olumSonrasi);
      ServerLivingEntityEvents.AFTER_DEATH.register(ManhuntSonuc::olum);
      ServerLivingEntityEvents.AFTER_DEATH.register(Gorevler::olum);

      // komutlar
      CommandRegistrationCallback.EVENT.register((d, erisim, ortam) -> KararKomutu.kaydet(d));
   }
}
