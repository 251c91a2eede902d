/*
 * Tests Ali's cards against zombies, Veli and the world on one shared host. PER_CLASS lets the
 * @BeforeAll method set up the host, both players and Ali's op once, and the order annotations run
 * the tests in a fixed sequence. Each test takes cards through the catalog screen with al, then
 * presses ability keys, deals or takes damage through console lines and checks health, effects,
 * blocks and chat. Nothing is reset between tests except what the tests do themselves, such as
 * /karar sinirsiz kapat and /karar sifirla.
 */
package ornek;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static ornek.Temiz.aldi;

import net.bribenix.ModVeri;
import net.bribenix.karar.Kayit;
import net.minecraft.class_1309;
import net.minecraft.class_2338;
import net.minecraft.class_3222;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestInstance;
import org.junit.jupiter.api.TestMethodOrder;

/** Abilities, block abilities, passives, weapon cards and evolutions, with cards taken from the catalog, in one run of the host. */
@TestInstance(TestInstance.Lifecycle.PER_CLASS)
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class YetenekTest {
    /**
     * Shared by every test and set once in baslat.
     */
    EvSahibi ev;
    class_3222 ali, veli;

    @BeforeAll
    void baslat() throws Exception {
        ev = Temiz.ev("");
        ali = ev.katil("Ali");
        veli = ev.katil("Veli");
        ev.satir("op Ali");
        ev.satir("bekle 5");
    }

    /** The operator takes the first card the catalog finds for the search, n times. */
    void al(String ara, int n) {
        // Opens the catalog with j, types the search and clicks the first result before the take
        // clicks below.
        for (String s : ("tus j|bekle 1|yaz " + ara + "|bekle 1|tikla 67 100|bekle 1").split("\\|")) ev.satir(s);
        // Each click takes the card once; evrimler asks for 3.
        for (int i = 0; i < n; i++) ev.satir("tikla 535 272");
        ev.satir("esc");
        ev.satir("bekle 1");
    }

    class_1309 dogur(double x, double z) {
        return (class_1309) ev.dogur("zombie", x, 64, z, "overworld");
    }

    boolean blok(int x, int y, int z, String id) {
        return ali.method_51469().method_8320(new class_2338(x, y, z)).toString().startsWith(id);
    }

    @Test
    @Order(1)
    void yetenekler() {
        al("kor edici", 1);
        al("kan bagi", 1);
        ev.satir("git Veli 0 64 5");
        // Yaw 0 turns Ali toward Veli, who stands at z 5.
        ev.satir("don Ali 0 0");
        ev.satir("tus z");
        ev.satir("bekle 1");
        assertTrue(veli.method_6059(Kayit.efekt("blindness")) && aldi(veli, "Ali seni kör etti!"));
        class_1309 zombi = dogur(8, 0);
        // Yaw -90 turns Ali toward the zombie at x 8.
        ev.satir("don Ali -90 0");
        ev.satir("tus x");
        ev.satir("bekle 1");
        // A zombie starts at 20, so one Blood Bond use took 4.
        assertEquals(16f, zombi.method_6032());
        ev.satir("tus x");
        ev.satir("bekle 1");
        // A second press straight away is refused with the not-ready message.
        assertTrue(aldi(ali, "Blood Bond not ready"), ali.mesajlar.toString());
        ev.satir("komut Ali /karar sinirsiz ac");
        ev.satir("tus x");
        ev.satir("bekle 1");
        // With /karar sinirsiz ac the third press works and takes another 4: 16 to 12.
        assertEquals(12f, zombi.method_6032());
        // Turned off again, and Veli moved away, so later tests don't inherit either.
        ev.satir("komut Ali /karar sinirsiz kapat");
        ev.satir("git Veli 30 64 -30");
    }

    @Test
    @Order(2)
    void blokYetenekleri() {
        al("slime", 1);
        al("toprak duvari", 1);
        ev.satir("tus c");
        ev.satir("bekle 3");
        assertTrue(blok(0, 64, 0, "slime_block"));
        float can = ali.method_6032();
        ev.satir("vur - Ali 6 fall");
        // Six points of fall damage onto the slime block leave health unchanged.
        assertEquals(can, ali.method_6032());
        ev.satir("bekle 25");
        assertTrue(blok(0, 64, 0, "air"));
        ev.satir("tus y");
        ev.satir("bekle 10");
        assertTrue(blok(2, 66, 1, "dirt"));
        ev.satir("kir Ali 2 64 0");
        // Breaking the bottom block of the wall leaves the one above standing.
        assertTrue(blok(2, 64, 0, "air") && blok(2, 65, 0, "dirt"));
        ev.sunucu.durdur();
        // Stopping the server clears the wall block that was left.
        assertTrue(blok(2, 65, 0, "air"));
    }

    @Test
    @Order(3)
    void pasifler() {
        al("diken derisi", 1);
        al("ikinci sans", 1);
        al("avci icgudusu", 1);
        al("damar madenci", 1);
        al("adrenalin", 1);
        class_1309 zombi = dogur(0, -3);
        ev.satir("vur #" + zombi.method_5628() + " Ali 1");
        // The zombie's 1-point hit on Ali cost it 2: 20 to 18.
        assertEquals(18f, zombi.method_6032());
        ev.satir("vur - Ali 100");
        // 100 damage would kill Ali; he lives and gets the Second Chance message.
        assertTrue(ali.method_5805() && aldi(ali, "Second Chance!"));
        ev.satir("vur Ali #" + zombi.method_5628() + " 30");
        assertTrue(ali.method_6059(Kayit.efekt("speed")));
        ev.satir("vur - Ali 8");
        ev.satir("bekle 10");
        // 8 damage brings strength and the Adrenaline message after the wait.
        assertTrue(ali.method_6059(Kayit.efekt("strength")) && aldi(ali, "Adrenaline!"));
        ev.satir("blok Ali 5 60 5 iron_ore");
        ev.satir("blok Ali 6 61 5 iron_ore");
        ev.satir("kir Ali 5 60 5");
        // Breaking the ore at 5 60 5 also removed its diagonal neighbour at 6 61 5.
        assertTrue(blok(6, 61, 5, "air"));
    }

    @Test
    @Order(4)
    void silahKartlari() {
        ev.satir("komut Ali /karar sifirla");
        al("silah ustasi", 1);
        al("lav ustasi", 1);
        al("gok gurultusu", 1);
        al("patlayici ok", 1);
        al("avci kiti", 1);
        float can = ali.method_6032();
        ev.satir("vur - Ali 4 lava");
        // 4 points of lava damage leave health unchanged.
        assertEquals(can, ali.method_6032());
        class_1309 zombi = dogur(2, 0);
        ev.satir("tus 2");
        ev.satir("bekle 2");
        ev.satir("vur Ali #" + zombi.method_5628() + " 4");
        // A 4-point hit took 6: 20 to 14.
        assertEquals(14f, zombi.method_6032());
        ev.satir("tus z");
        ev.satir("bekle 12");
        // Key z then took 4 more over the wait: 14 to 10.
        assertEquals(10f, zombi.method_6032());
        class_1309 uzak = dogur(0, -12);
        // Yaw 180 turns Ali toward the zombie 12 blocks away at z -12.
        ev.satir("don Ali 180 0");
        ev.satir("tus 4");
        ev.satir("tus x");
        ev.satir("bekle 1");
        ev.satir("kullan Ali");
        ev.satir("bekle 5");
        // The far zombie lost more than 6 of its 20.
        assertTrue(uzak.method_6032() < 14f && aldi(ali, "Explosive arrow on its way!"));
    }

    @Test
    @Order(5)
    void evrimler() {
        ev.satir("komut Ali /karar sifirla");
        al("simsek", 3);
        al("hayalet", 3);
        class_1309 a = dogur(0, 20), b = dogur(4, 22), c = dogur(-4, 24);
        ev.satir("don Ali 0 0");
        ev.satir("tus z");
        ev.satir("bekle 12");
        // Key z hit all three zombies ahead, spread over x -4 to 4 at z 20 to 24.
        assertTrue(a.method_6032() < 20f && b.method_6032() < 20f && c.method_6032() < 20f);
        ev.satir("tus x");
        ev.satir("bekle 1");
        ev.satir("vur Ali #" + a.method_5628() + " 2");
        assertTrue(aldi(ali, "Strike from the shadows!"));
    }

    @Test
    @Order(6)
    void donukAvciYetenekKullanamaz() {
        ev.satir("komut Ali /karar baslat");
        ev.satir("bekle 2");
        ev.satir("tikla 200 200");
        al("kor edici", 1);
        ev.satir("tus z");
        ev.satir("bekle 1");
        // While waiting in the round, key z is refused and Veli stays unblinded.
        assertTrue(aldi(ali, "You can't use abilities while waiting!"));
        assertFalse(veli.method_6059(Kayit.efekt("blindness")));
    }
}
