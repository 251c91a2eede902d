/*
 * Builds the /karar command tree with Brigadier. The read-only subcommands (ayarlar, ozet, liste,
 * roller) are open to any source. Every node made through op carries a permission requirement, and
 * each of those turns into a KararTakip.ayarDegistir call with a string key and a string value.
 * That is the same entry point the AyarDegistirPayload receiver uses, so commands and client
 * packets change settings the same way. Brigadier bounds the integer arguments, and every executes
 * block returns 1.
 */
package net.bribenix;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;

import java.util.Map;

import net.bribenix.karar.Karar;
import net.bribenix.karar.Kararlar;
import net.bribenix.karar.Kayit;
import net.bribenix.karar.Manhunt;
import net.bribenix.karar.Rol;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_5250;

// altkomutlar
public final class KararKomutu {
   /**
    * Only static members; never instantiated.
    */
   private KararKomutu() {}

   /**
    * Called from the CommandRegistrationCallback registered in BribeNix, each time Fabric asks for
    * commands.
    */
   public static void kaydet(final CommandDispatcher<class_2168> d) {
      // herkes kullanir
      d.register(class_2170.method_9247("karar")
         .then(class_2170.method_9247("ayarlar").executes(c -> {
            // true marks the command path; the AyarIstePayload receiver passes false to the same
            // method.
            KararTakip.ayarGonder(c.getSource().method_9207(), true);
            return 1;
         }))
         .then(class_2170.method_9247("ozet").executes(c -> {
            KararTakip.ozetAc(c.getSource().method_9207());
            return 1;
         }))
         .then(class_2170.method_9247("liste").executes(c -> {
            class_3222 o = c.getSource().method_9207();
            // The header count is sayim.size(), the number of distinct ids, not the sum. For
            // example, {"a"=1, "b"=3} gives a count of 2, a line for a, and a line for b ending in
            // " x3". An id that Kararlar.bul can't find is printed raw instead of as a localized
            // title.
            Map<String, Integer> sayim = ModVeri.sayim(o);
            Dil dil = Dil.of(o);
            class_5250 mesaj = class_2561.method_43470(dil.f("Aktif kartların ({0}):", sayim.size())).method_27692(Kayit.Bicim.ALTIN);
            sayim.forEach((id, n) -> {
               Karar k = Kararlar.bul(id);
               mesaj.method_10852(class_2561.method_43470("\n • " + (k == null ? id : dil.c(k.baslik)) + (n > 1 ? " x" + n : ""))
                  .method_27692(Kayit.Bicim.SARI));
            });
            // Sent back to the command source only; false keeps it from being relayed to other
            // operators.
            c.getSource().method_9226(() -> mesaj, false);
            return 1;
         }))
         // kim hangi rolde
         .then(class_2170.method_9247("roller").executes(c -> {
            Dil dil = Dil.of(c.getSource().method_44023());
            class_5250 mesaj = class_2561.method_43470(dil.c("Manhunt rolleri:")).method_27692(Kayit.Bicim.ALTIN);
            // A player with Rol.YOK is shown as "-" in gray 0xAAAAAA; any other role shows its
            // localized ad in its own renk.
            for (class_3222 o : Manhunt.hepsi()) {
               Rol r = Manhunt.rol(o);
               mesaj.method_10852(class_2561.method_43470("\n • " + Manhunt.ad(o) + ": " + (r == Rol.YOK ? "-" : dil.c(r.ad)))
                  .method_54663(r == Rol.YOK ? 0xAAAAAA : r.renk));
            }
            c.getSource().method_9226(() -> mesaj, false);
            return 1;
         }))
         // ayar degistirmeler - sadece op
         .then(op("ac").executes(c -> {
            // ac/kapat write key "acik" as "1" or "0", and durdur/devam do the same with
            // "duraklat"; parsing the value is left to ayarDegistir.
            KararTakip.ayarDegistir(c.getSource().method_9207(), "acik", "1");
            return 1;
         }))
         .then(op("kapat").executes(c -> {
            KararTakip.ayarDegistir(c.getSource().method_9207(), "acik", "0");
            return 1;
         }))
         .then(op("sinirsiz")
            .then(class_2170.method_9247("ac").executes(c -> {
               KararTakip.ayarDegistir(c.getSource().method_9207(), "sinirsiz", "1");
               return 1;
            }))
            .then(class_2170.method_9247("kapat").executes(c -> {
               KararTakip.ayarDegistir(c.getSource().method_9207(), "sinirsiz", "0");
               return 1;
            })))
         .then(op("durdur").executes(c -> {
            KararTakip.ayarDegistir(c.getSource().method_9207(), "duraklat", "1");
            return 1;
         }))
         .then(op("devam").executes(c -> {
            KararTakip.ayarDegistir(c.getSource().method_9207(), "duraklat", "0");
            return 1;
         }))
         // simdi kart ver
         .then(op("simdi").executes(c -> {
            KararTakip.hemenTeklif(c.getSource().method_9207());
            return 1;
         }))
         .then(op("sifirla").executes(c -> {
            // sifirla and baslat send an empty value, so the key alone carries the action.
            KararTakip.ayarDegistir(c.getSource().method_9207(), "sifirla", "");
            return 1;
         }))
         .then(op("baslat").executes(c -> {
            KararTakip.ayarDegistir(c.getSource().method_9207(), "baslat", "");
            return 1;
         }))
         // kart araligi, saniye
         .then(op("sure")
            .then(class_2170.method_9244("saniye", IntegerArgumentType.integer(10, 3600)).executes(c -> {
               // Brigadier rejects values outside 10..3600 before this runs, so "aralik" always
               // gets an in-range decimal string; /karar sure 90 sends "90".
               KararTakip.ayarDegistir(c.getSource().method_9207(),
                  "aralik", String.valueOf(IntegerArgumentType.getInteger(c, "saniye")));
               return 1;
            })))
         .then(op("secimsure")
            .then(class_2170.method_9244("saniye", IntegerArgumentType.integer(0, 120)).executes(c -> {
               // The range starts at 0 here, so /karar secimsure 0 is accepted and passes "0" as
               // "secim".
               KararTakip.ayarDegistir(c.getSource().method_9207(),
                  "secim", String.valueOf(IntegerArgumentType.getInteger(c, "saniye")));
               return 1;
            })))
         .then(op("kartsayisi")
            .then(class_2170.method_9244("adet", IntegerArgumentType.integer(2, 3)).executes(c -> {
               // Only 2 or 3 can reach "kart"; any other number fails at parse time.
               KararTakip.ayarDegistir(c.getSource().method_9207(),
                  "kart", String.valueOf(IntegerArgumentType.getInteger(c, "adet")));
               return 1;
            })))
         // ayni kart gelirse bir daha olmasin mi
         .then(op("tekraryok")
            .then(class_2170.method_9247("ac").executes(c -> {
               KararTakip.ayarDegistir(c.getSource().method_9207(), "tekrar", "1");
               return 1;
            }))
            .then(class_2170.method_9247("kapat").executes(c -> {
               KararTakip.ayarDegistir(c.getSource().method_9207(), "tekrar", "0");
               return 1;
            })))
         // kosucu/avci/yok ata
         .then(op("rol")
            .then(class_2170.method_9244("oyuncu", StringArgumentType.word())
               .suggests((k, b) -> {
                  // Suggestions list Manhunt.ad for each player in Manhunt.hepsi. The word
                  // argument isn't checked against that list, so any single word reaches rolDali.
                  for (class_3222 o : Manhunt.hepsi()) b.suggest(Manhunt.ad(o));
                  return b.buildFuture();
               })
               .then(rolDali("kosucu", Rol.KOSUCU))
               .then(rolDali("avci", Rol.AVCI))
               .then(rolDali("yok", Rol.YOK)))));
   }

   private static LiteralArgumentBuilder<class_2168> rolDali(String ad, Rol r) {
      return class_2170.method_9247(ad).executes(c -> {
         String isim = StringArgumentType.getString(c, "oyuncu");
         // Key and value are packed into one string, name then "=" then the enum constant name;
         // /karar rol oyun1 avci sends "oyun1=AVCI".
         KararTakip.ayarDegistir(c.getSource().method_9207(), "rol", isim + "=" + r.name());
         return 1;
      });
   }

   private static LiteralArgumentBuilder<class_2168> op(String ad) {
      // The requirement sits on the op literal, so sources without the permission level can't see
      // or run it. That also covers every child node, such as the rol branches and the integer
      // arguments.
      return class_2170.method_9247(ad).requires(class_2170.method_71774(class_2170.field_31839));
   }
}
