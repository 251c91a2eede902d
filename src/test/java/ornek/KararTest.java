/*
 * Runs five tests in a fixed order on one instance and one host, each building on the state the
 * one before left behind. That state includes the cards fate picked, the operator's switches, the
 * respawned player and the settings file. The first player to join is local and an operator, while
 * the second is checked mostly through the chat messages it receives.
 */
package ornek;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static ornek.Temiz.aldi;

import java.nio.file.Files;
import java.nio.file.Path;
import net.bribenix.Ayarlar;
import net.bribenix.Dil;
import net.bribenix.ModVeri;
import net.bribenix.ag.AyarDegistirPayload;
import net.bribenix.client.AyarlarEkrani;
import net.bribenix.karar.Karar;
import net.bribenix.karar.Kararlar;
import net.bribenix.karar.Kayit;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestInstance;
import org.junit.jupiter.api.TestMethodOrder;

/** Card offers, join, death and respawn, operator commands, the settings screen and the language, in one run of the host. */
@TestInstance(TestInstance.Lifecycle.PER_CLASS)
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class KararTest {
    /**
     * Instance fields carry across tests because of PER_CLASS; ali is reassigned after the
     * respawn.
     */
    EvSahibi ev;
    class_3222 ali, veli;

    @BeforeAll
    void baslat() throws Exception {
        ev = Temiz.ev("");
        ali = ev.katil("Ali");
        veli = ev.katil("Veli");
        ev.satir("op Ali");
    }

    @Test
    @Order(1)
    void secimSuresiDolunca() {
        // A short choice time and a short interval let an offer lapse within the 250 ticks below,
        // so fate picks for both players.
        ev.satir("komut Ali /karar secimsure 2");
        ev.satir("komut Ali /karar sure 10");
        ev.satir("bekle 250");
        assertTrue(aldi(ali, "Fate chose"), ali.mesajlar.toString());
        assertEquals(1, ModVeri.istatistik(ali, ModVeri.KADER));
        assertEquals(1, ModVeri.secilenler(ali).size());
        // The second player's text is checked in Turkish here; the last test sets
        // varsayilan_dil=en and then expects English.
        assertTrue(aldi(veli, "kader senin yerine seçti"), veli.mesajlar.toString());
        assertEquals(1, ModVeri.secilenler(veli).size());
    }

    @Test
    @Order(2)
    void ucuncuKopyaEvrimlesir() {
        int once = ModVeri.adet(ali, "vampir");
        // Sends through the local client's connection until the count reaches three; if it is
        // three already, nothing is sent.
        for (int i = once; i < 3; i++) ClientPlayNetworking.send(new AyarDegistirPayload("kartver", "vampir"));
        assertEquals(3, ModVeri.adet(ali, "vampir"));
        assertTrue(aldi(veli, "kartını evrimleştirdi"), veli.mesajlar.toString());
    }

    @Test
    @Order(3)
    void girisOlumVeYenidenDogus() {
        assertTrue(aldi(veli, "modu kurmalısın"), veli.mesajlar.toString());
        ClientPlayNetworking.send(new AyarDegistirPayload("kartver", "kedi_ayaklari"));
        assertNotNull(ali.method_6112(Kayit.efekt("slowness")));
        double hasar = ali.method_5996(Kayit.ozellik("attack_damage")).method_6194();
        ev.satir("vur Veli Ali 100");
        // diril returns the new player object, so the field is replaced and the later checks read
        // the respawned player.
        ali = ev.diril(ali);
        ev.satir("bekle 21");
        // The attack damage captured before death must match again after 21 ticks, and the card's
        // slowness must be back.
        assertEquals(hasar, ali.method_5996(Kayit.ozellik("attack_damage")).method_6194(), "kart özelliği geri gelmedi");
        assertEquals(1, ModVeri.istatistik(ali, ModVeri.OLUM));
        assertNotNull(ali.method_6112(Kayit.efekt("slowness")), "lanet geri gelmedi");
        assertEquals(1, ModVeri.adet(ali, "kedi_ayaklari"));
    }

    @Test
    @Order(4)
    void operatorKomutlari() throws Exception {
        ev.satir("komut Ali /karar kapat");
        assertTrue(aldi(veli, "Mod kapatıldı"));
        ev.satir("komut Ali /karar durdur");
        assertTrue(aldi(veli, "Süre durduruldu (Ali)"));
        ev.satir("komut Ali /karar rol Veli avci");
        assertTrue(aldi(veli, "Veli artık AVCI"));
        ev.satir("komut Ali /karar ac");
        // The mod is switched on and the timer resumed, so the next test starts from a running
        // state.
        ev.satir("komut Ali /karar devam");
    }

    @Test
    @Order(5)
    void ayarlarEkraniVeDil() throws Exception {
        ev.satir("komut Ali /karar ayarlar");
        ev.satir("bekle 2");
        assertInstanceOf(AyarlarEkrani.class, class_310.method_1551().field_1755);
        ev.satir("tikla 400 134");
        ev.satir("bekle 2");
        // The click is expected to turn tekrarYok off and save it to the properties file at once.
        assertTrue(!Ayarlar.tekrarYok && Files.readString(Path.of("config/bribenix.properties")).contains("tekrar_yok=false"));
        ev.satir("tikla 422 44");
        ev.satir("komut Ali /karar liste");
        assertTrue(ali.mesajlar.get(ali.mesajlar.size() - 1).startsWith("[sohbet] Aktif kartların"), ali.mesajlar.toString());

        // Writing the file directly and calling yukle acts like an edit made outside the game;
        // both the interval and the default language come from it.
        Files.writeString(Path.of("config/bribenix.properties"), "varsayilan_dil=en\naralik=77\n");
        Ayarlar.yukle();
        assertEquals(77, Ayarlar.aralikSaniye);
        ev.satir("komut Veli /karar liste");
        String satir = veli.mesajlar.get(veli.mesajlar.size() - 1);
        Karar kart = Kararlar.bul(ModVeri.secilenler(veli).get(0));
        assertTrue(satir.contains("Your active cards") && satir.contains(Dil.EN.c(kart.baslik)), satir);
        // The title must be a key that EN turns into different text, or the check above would pass
        // trivially.
        assertTrue(!Dil.EN.c(kart.baslik).equals(kart.baslik), kart.baslik);
    }
}
