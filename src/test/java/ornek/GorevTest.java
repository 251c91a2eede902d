/*
 * Checks the quest cycle. A card with no ability brings a quest, and items given count as
 * progress. Success offers a reward card, while failure or an ignored penalty costs a card, and
 * achievements are granted along the way. Each test makes its own player the local one, so no test
 * depends on another's cards, though all share one host and its settings. Long waits use gec,
 * which ticks without rendering or sleeping.
 */
package ornek;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.function.BooleanSupplier;
import net.bribenix.Ayarlar;
import net.bribenix.BribeNix;
import net.bribenix.ModVeri;
import net.bribenix.client.GorevEkrani;
import net.bribenix.client.SecimEkrani;
import net.bribenix.karar.GorevTanimlari;
import net.bribenix.karar.Karar;
import net.bribenix.karar.Kararlar;
import net.bribenix.karar.Nadirlik;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Quests and achievements, each test with a new player on the local client. */
class GorevTest {
    /**
     * Deleted after the class so the settings given in baslat do not carry over into other
     * classes.
     */
    static final Path AYAR = Path.of("config/bribenix.properties");
    static EvSahibi ev;

    @BeforeAll
    static void baslat() throws Exception {
        // No card round comes between, and only the cobblestone quest is in the pool.
        ev = Temiz.ev("aralik=3600\nkapali_gorevler=" + GorevTanimlari.HEPSI.stream().map(GorevTanimlari.Tanim::id)
                .filter(id -> !id.equals("tas")).collect(java.util.stream.Collectors.joining(",")) + "\n");
    }

    @AfterAll
    static void bitir() throws Exception {
        Files.deleteIfExists(AYAR);
    }

    /** Time passes without frames (quests run for minutes), until the condition holds. */
    static void gec(int tik, BooleanSupplier dur) {
        // The condition is checked before each tick, so the loop stops as soon as it holds and
        // runs at most tik ticks; server and client tick together with no frame or sleep, which
        // makes this much faster than bekle.
        for (int i = 0; i < tik && !dur.getAsBoolean(); i++) {
            ev.sunucu.tick();
            class_310.tick();
        }
    }

    static boolean yazdi(class_3222 o, String s) {
        // The player is looked up by name each time, because death or rejoining can replace the
        // object passed in.
        return ev.oyuncu(o.ad()).mesajlar.stream().anyMatch(m -> m.contains(s));
    }

    static boolean pasifVar(class_3222 o) {
        // A card counts as passive when its definition has no yetenek.
        return ModVeri.sayim(o).keySet().stream().anyMatch(id -> Kararlar.bul(id).yetenek == null);
    }

    static boolean basarim(class_3222 o, String id) {
        return ev.oyuncu(o.ad()).method_14236().tamam(BribeNix.id(id));
    }

    /** A new local player picks the first card until one is passive (ten offers at most), then gets the quest. */
    static class_3222 kartSecen(String ad) {
        class_310.ekranAc(null);
        // The current local player leaves first, so the join below makes the new player local.
        if (ClientPlayNetworking.bagliOyuncu() != null) ev.ayril(ClientPlayNetworking.bagliOyuncu());
        class_3222 o = ev.katil(ad);
        ev.satir("op " + ad);
        // Each round forces an offer, waits five ticks, then presses space and 1 to pick; it stops
        // early once a passive card is held, and after ten rounds the assertion fails and shows
        // the picked list.
        for (int i = 0; i < 10 && !pasifVar(o); i++) {
            ev.satir("komut " + ad + " /karar simdi");
            ev.satir("bekle 5");
            ev.satir("tus space");
            ev.satir("tus 1");
        }
        assertTrue(pasifVar(o), ModVeri.secilenler(o).toString());
        // Waits up to 1300 ticks for the message that announces a new quest.
        gec(1300, () -> yazdi(o, "\uD83D\uDCDC"));
        assertTrue(yazdi(o, "\uD83D\uDCDC"), o.mesajlar.toString());
        return o;
    }

    @Test
    void gorevVerilirIlerlerVeOdulTeklifiGelir() {
        class_3222 ali = kartSecen("Ali");
        ev.satir("ver Ali cobblestone 20");
        ev.satir("bekle 20");
        // 20 of 64 cobblestone should show as progress; the next 44 make exactly 64 and complete
        // the quest.
        assertTrue(class_310.yazilar().stream().anyMatch(s -> s.startsWith("20 / 64 ")), class_310.yazilar().toString());
        ev.satir("ver Ali cobblestone 44");
        ev.satir("bekle 20");
        assertTrue(yazdi(ali, "✔") && basarim(ali, "gorev"), ali.mesajlar.toString());
        assertInstanceOf(SecimEkrani.class, class_310.method_1551().field_1755);
        assertTrue(class_310.yazilar().contains("QUEST REWARD!"), class_310.yazilar().toString());
        ev.ayril(ali);
        ali = ev.katil("Ali"); // yarım kalan ödül teklifi yeniden gelir, başarımlar kalır
        ev.satir("bekle 2");
        assertInstanceOf(SecimEkrani.class, class_310.method_1551().field_1755);
        assertTrue(basarim(ali, "gorev"));
        ev.satir("tus space");
        ev.satir("tus 1");
        // The reward is the most recently picked card, the last in the list.
        Karar odul = Kararlar.bul(ModVeri.secilenler(ali).get(ModVeri.secilenler(ali).size() - 1));
        assertTrue(odul.yetenek == null && (odul.nadirlik == Nadirlik.SIRADAN || odul.nadirlik == Nadirlik.NADIR), odul.id);
    }

    @Test
    void basarisizGorevCezaEkraniylaKartAldirir() {
        class_3222 berk = kartSecen("Berk");
        // 4400 ticks is 220 seconds of game time at 50 ms a tick; the wait ends once the penalty
        // choice screen is open.
        gec(4400, () -> class_310.method_1551().field_1755 instanceof SecimEkrani);
        assertTrue(yazdi(berk, "✖"), berk.mesajlar.toString());
        int kartlar = ModVeri.secilenler(berk).size();
        ev.satir("tus space");
        ev.satir("tus 1");
        // Picking on the penalty screen takes a card away, so the count falls by one.
        assertEquals(kartlar - 1, ModVeri.secilenler(berk).size());
        assertTrue(basarim(berk, "ceza"));
    }

    @Test
    void cezaSecilmezseKaderSecer() {
        class_3222 can = kartSecen("Can");
        gec(4400, () -> class_310.method_1551().field_1755 instanceof SecimEkrani);
        int kartlar = ModVeri.secilenler(can).size();
        // The condition never holds, so all 480 ticks run with no input and the mod has to choose
        // on its own.
        gec(480, () -> false);
        assertEquals(kartlar - 1, ModVeri.secilenler(can).size());
    }

    @Test
    void gorevEkraniIkiSekmesiyle() {
        kartSecen("Cem");
        ev.satir("bekle 25");
        ev.satir("esc");
        ev.satir("tikla 320 84"); // ⌛ Karar Saati
        ev.satir("tikla 320 130"); // Görevler
        assertInstanceOf(GorevEkrani.class, class_310.method_1551().field_1755);
        ev.satir("bekle 1");
        assertTrue(class_310.yazilar().contains("0 / 64"), class_310.yazilar().toString());
        ev.satir("tikla 388 50"); // Görev listesi
        // The starting state is saved, so the check holds whether or not bugday begins disabled:
        // two clicks must flip it and flip it back.
        boolean kapali = Ayarlar.kapaliGorevler.contains("bugday");
        ByteArrayOutputStream cikti = new ByteArrayOutputStream();
        PrintStream eski = System.out;
        // Output is captured to read the client sound lines, and the old stream is put back before
        // the assertions.
        System.setOut(new PrintStream(cikti, true, StandardCharsets.UTF_8));
        ev.satir("tikla 110 130"); // the operator clicks the first quest card, and again to put it back
        assertNotEquals(kapali, Ayarlar.kapaliGorevler.contains("bugday"));
        ev.satir("tikla 110 130");
        System.setOut(eski);
        assertEquals(kapali, Ayarlar.kapaliGorevler.contains("bugday"));
        String sesler = cikti.toString(StandardCharsets.UTF_8);
        assertTrue(sesler.contains("[istemci ses] ui.button.click perde 0.80")
                && sesler.contains("[istemci ses] ui.button.click perde 1.20"), sesler);
        ev.satir("esc");
        ev.satir("tikla 320 235"); // Karar Ayarları
        ev.satir("tikla 318 70"); // Görevler sekmesi
        ev.satir("tikla 240 135"); // Görev listesi
        assertInstanceOf(GorevEkrani.class, class_310.method_1551().field_1755);
    }

    @Test
    void basarimlarIlkKartlaVerilir() {
        class_3222 dana = kartSecen("Dana");
        // Ten deaths and respawns; diril goes by name, so each round reaches the current player
        // object.
        for (int i = 0; i < 10; i++) {
            ev.satir("vur - Dana 100");
            ev.satir("diril Dana");
        }
        ev.satir("bekle 20");
        assertTrue(basarim(dana, "root") && basarim(dana, "ilk_kart") && basarim(dana, "olum_10"));
    }
}
