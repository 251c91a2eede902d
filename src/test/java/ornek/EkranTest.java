/*
 * Drives the mod's screens the way a player does, by key presses, clicks at fixed screen positions
 * and typed text. Each check looks at which screen is open, what text the last frame drew, or what
 * the mod stored. All tests share one host and two players set up once. JUnit picks the order, so
 * each test closes its screen and puts back any roles, positions or config files it changed.
 */
package ornek;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import net.bribenix.Ayarlar;
import net.bribenix.ModVeri;
import net.bribenix.client.AyarlarEkrani;
import net.bribenix.client.GorevEkrani;
import net.bribenix.client.GorunumAyarlari;
import net.bribenix.client.GorunumEkrani;
import net.bribenix.client.KararHud;
import net.bribenix.client.KararMenusu;
import net.bribenix.client.KatalogEkrani;
import net.bribenix.client.OzetEkrani;
import net.fabricmc.fabric.api.client.screen.v1.Screens;
import net.minecraft.class_310;
import net.minecraft.class_418;
import net.minecraft.class_433;
import net.minecraft.class_437;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The mod's client screens and HUD, opened the ways a player opens them, one action each. */
class EkranTest {
    /**
     * Static because one host serves every test in the class.
     */
    static EvSahibi ev;

    @BeforeAll
    static void baslat() throws Exception {
        ev = Temiz.ev("");
        // Ability 4 is bound to q before any player joins; tusCakismasiBirKezUyarilir checks the
        // conflict warning this leads to.
        ev.satir("bagla key.bribenix.yetenek_4 q");
        // Joining first, with nobody connected, makes this player the local client's.
        ev.katil("Ali");
        ev.katil("Veli");
        ev.satir("op Ali");
        ev.satir("git Veli 40 64 40");
        ev.satir("bekle 25");
    }

    static class_437 ekran() {
        return class_310.method_1551().field_1755;
    }

    static boolean yazili(String metin) {
        // A frame is drawn before reading, so the text list holds what the current screen and HUD
        // show now.
        class_310.kare();
        return class_310.yazilar().stream().anyMatch(s -> s.contains(metin));
    }

    /** Opens the catalog by J, searches and takes the only card found {@code kez} times. */
    static void katalogdanAl(String arama, int kez) {
        ev.satir("tus j");
        ev.satir("bekle 1");
        ev.satir("yaz " + arama);
        ev.satir("tikla 68 104");
        for (int i = 0; i < kez; i++) ev.satir("tikla 535 272");
        // Closes whatever screen the clicks left open, so the next action starts from the game
        // view.
        class_310.ekranAc(null);
    }

    @Test
    void kararMenusuKartlariVeGeri() {
        Class<?>[] alt = {OzetEkrani.class, GorevEkrani.class, KatalogEkrani.class, GorunumEkrani.class, AyarlarEkrani.class, class_433.class};
        for (int i = 0; i < alt.length; i++) {
            // Each round starts with no screen, so esc and the first click lead to the same menu
            // every time.
            class_310.ekranAc(null);
            ev.satir("esc");
            ev.satir("tikla 320 84");
            assertInstanceOf(KararMenusu.class, ekran());
            // Targets i = 0..4 lie 35 apart from 96 (96, 131, 166, 201, 236); the last one,
            // class_433, is at 273.
            ev.satir("tikla 320 " + (i < 5 ? 96 + 35 * i : 273));
            assertInstanceOf(alt[i], ekran());
        }
        class_310.ekranAc(null);
    }

    @Test
    void ozetEkraniYollariVeSayfa() {
        ev.satir("tus j");
        ev.satir("bekle 1");
        ev.satir("tikla 60 40");
        ev.satir("tikla 60 40");
        for (int i = 0; i < 7; i++) {
            // Seven positions on a five-column grid: i = 0..4 give x = 68, 144, 220, 296, 372 at y
            // 104, and i = 5 and 6 give x = 68 and 144 at y 206.
            ev.satir("tikla " + (68 + 76 * (i % 5)) + " " + (104 + 102 * (i / 5)));
            ev.satir("tikla 535 272");
        }
        ev.satir("komut Ali /karar ozet");
        assertInstanceOf(OzetEkrani.class, ekran());
        ev.satir("tikla 48 324");
        assertInstanceOf(OzetEkrani.class, ekran());
        assertTrue(Screens.getButtons(ekran()).stream().anyMatch(b -> b.method_25369().getString().equals("◀") && b.field_22763));
        class_310.ekranAc(null);
        ev.satir("tus key.bribenix.ozet");
        ev.satir("bekle 1");
        assertInstanceOf(OzetEkrani.class, ekran());
        class_310.ekranAc(null);
        // Killing the local player with no attacker is expected to open class_418, and the click
        // on it to lead to OzetEkrani; the player is respawned afterwards so later tests have a
        // living player.
        ev.satir("vur - Ali 100");
        ev.satir("bekle 1");
        assertInstanceOf(class_418.class, ekran());
        ev.satir("tikla 320 220");
        assertInstanceOf(OzetEkrani.class, ekran());
        ev.satir("diril Ali");
        ev.satir("bekle 1");
        class_310.ekranAc(null);
    }

    @Test
    void katalogEkraniYollariVeIslemler() {
        ev.satir("modmenu");
        ev.satir("tikla 255 70");
        ev.satir("tikla 400 134");
        assertInstanceOf(KatalogEkrani.class, ekran());
        class_310.ekranAc(null);
        ev.satir("komut Ali /karar ozet");
        ev.satir("tikla 266 324");
        assertInstanceOf(KatalogEkrani.class, ekran());
        ev.satir("tikla 298 268");
        assertTrue(yazili("Page 2/"), class_310.yazilar().toString());
        class_310.ekranAc(null);
        ev.satir("tus j");
        ev.satir("bekle 1");
        ev.satir("yaz kanca");
        ev.satir("tikla 60 40");
        assertTrue(yazili("1 cards"), class_310.yazilar().toString());
        ev.satir("tikla 68 104");
        assertTrue(yazili("Hook"));
        ev.satir("tikla 535 272");
        // Taking the card adds one copy to the player's stored count; the next two clicks are
        // expected to put the card on the disabled list and then clear the list.
        assertEquals(1, ModVeri.adet(ev.oyuncu("Ali"), "kancaci"));
        ev.satir("tikla 535 294");
        assertTrue(Ayarlar.kapaliKartlar.contains("kancaci"));
        ev.satir("tikla 70 344");
        assertTrue(Ayarlar.kapaliKartlar.isEmpty());
        ev.satir("tikla 60 40");
        assertTrue(yazili("0 cards"));
        class_310.ekranAc(null);
    }

    @Test
    void gorunumAyariYenidenBaslayincaKalir() throws Exception {
        Path dosya = Path.of("config/bribenix-gorunum.properties");
        // The screens write the file themselves; finally resets the values and deletes the file so
        // other tests see defaults even when an assertion fails.
        try {
            ev.satir("modmenu");
            ev.satir("tikla 240 343");
            assertInstanceOf(GorunumEkrani.class, ekran());
            ev.satir("tikla 200 42");
            ev.satir("tikla 240 84");
            ev.satir("tikla 215 343");
            ev.satir("surukle 320 10 100 200");
            ev.satir("tikla 320 343");
            ev.satir("esc");
            assertInstanceOf(AyarlarEkrani.class, ekran());
            String yazi = Files.readString(dosya);
            assertTrue(yazi.contains("sayac_stil=PANEL") && !yazi.contains("sayac_x=-1"), yazi);
            // Resetting to defaults and reloading from disk acts like a restart: only what reached
            // the file survives.
            GorunumAyarlari.varsayilan();
            GorunumAyarlari.yukle();
            assertEquals(GorunumAyarlari.SayacStil.PANEL, GorunumAyarlari.sayacStil);
            assertTrue(GorunumAyarlari.sayacX > 0 && GorunumAyarlari.sayacY > 0);
        } finally {
            GorunumAyarlari.varsayilan();
            Files.deleteIfExists(dosya);
            class_310.ekranAc(null);
        }
    }

    @Test
    void hudSecimEvrimYetenekVeNisan() {
        katalogdanAl("fire mage", 1);
        assertTrue(yazili("Fire Mage") && yazili("- Weakness"), class_310.yazilar().toString());
        assertNotNull(KararHud.yetenekKutu);
        ev.satir("dogur zombie 0 64 6");
        ev.satir("bekle 1");
        assertTrue(yazili("Zombie  6 m"), class_310.yazilar().toString());
        // Two more copies on top of the first make three, after which the fusion text is expected.
        katalogdanAl("fire mage", 2);
        assertTrue(yazili("CARD FUSION"), class_310.yazilar().toString());
    }

    @Test
    void hudDurduKalpVeKaydirma() {
        ev.satir("komut Ali /karar durdur");
        ev.satir("bekle 20");
        assertTrue(yazili("PAUSED"), class_310.yazilar().toString());
        ev.satir("komut Ali /karar devam");
        assertTrue(KararHud.bossKaydirma() > 0);
        ev.satir("komut Ali /karar rol Ali kosucu");
        ev.satir("komut Ali /karar rol Veli avci");
        ev.satir("git Veli 8 64 0");
        ev.satir("bekle 20");
        int kenar = class_310.kare().getRGB(0, 360);
        // Bits 16 to 23 of the pixel, read as ARGB, are its red channel: 0xFFA02020 gives 0xA0,
        // which is above the 0x60 threshold.
        assertTrue((kenar >> 16 & 0xFF) > 0x60, Integer.toHexString(kenar));
        // Roles and the second player's position go back to the setup values for the other tests.
        ev.satir("komut Ali /karar rol Ali yok");
        ev.satir("komut Ali /karar rol Veli yok");
        ev.satir("git Veli 40 64 40");
    }

    @Test
    void tusCakismasiBirKezUyarilir() {
        // The q binding from setup clashes with another binding, so exactly one warning is
        // expected from the first join; after leaving and joining again, none is expected.
        assertEquals(1, ev.oyuncu("Ali").mesajlar.stream().filter(m -> m.contains("Key conflict")).count());
        assertTrue(ev.oyuncu("Ali").mesajlar.stream().anyMatch(m -> m.contains("Q: Ability 4  ↔  Drop")));
        ev.satir("ayril Ali");
        ev.katil("Ali");
        ev.satir("op Ali");
        ev.satir("bekle 25");
        assertFalse(ev.oyuncu("Ali").mesajlar.stream().anyMatch(m -> m.contains("Key conflict")));
    }
}
