package ornek;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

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
    static final Path AYAR = Path.of("config/bribenix.properties");
    static EvSahibi ev;

    @BeforeAll
    static void baslat() throws Exception {
        ev = Temiz.ev("aralik=3600\n"); // no card round comes between
    }

    @AfterAll
    static void bitir() throws Exception {
        Files.deleteIfExists(AYAR);
    }

    /** Time passes without frames (quests run for minutes), until the condition holds. */
    static void gec(int tik, BooleanSupplier dur) {
        for (int i = 0; i < tik && !dur.getAsBoolean(); i++) {
            ev.sunucu.tick();
            class_310.tick();
        }
    }

    static boolean yazdi(class_3222 o, String s) {
        return ev.oyuncu(o.ad()).mesajlar.stream().anyMatch(m -> m.contains(s));
    }

    static boolean pasifVar(class_3222 o) {
        return ModVeri.sayim(o).keySet().stream().anyMatch(id -> Kararlar.bul(id).yetenek == null);
    }

    static boolean basarim(class_3222 o, String id) {
        return ev.oyuncu(o.ad()).method_14236().tamam(BribeNix.id(id));
    }

    /** A new local player, with only this quest in the pool, picks the first card until one is passive. */
    static class_3222 kartSecen(String ad, String gorev) {
        Ayarlar.kapaliGorevler.clear();
        GorevTanimlari.HEPSI.forEach(t -> { if (!t.id().equals(gorev)) Ayarlar.kapaliGorevler.add(t.id()); });
        class_310.ekranAc(null);
        if (ClientPlayNetworking.bagliOyuncu() != null) ev.ayril(ClientPlayNetworking.bagliOyuncu());
        class_3222 o = ev.katil(ad);
        ev.satir("op " + ad);
        do {
            ev.satir("komut " + ad + " /karar simdi");
            ev.satir("bekle 5");
            ev.satir("tus space");
            ev.satir("tus 1");
        } while (!pasifVar(o));
        gec(1300, () -> yazdi(o, "\uD83D\uDCDC"));
        assertTrue(yazdi(o, "\uD83D\uDCDC"), o.mesajlar.toString());
        return o;
    }

    void oldur(String ad, String tur) {
        ev.vur(ad, "#" + ev.dogur(tur, 2, 64, 0, "overworld").method_5628(), 100, null);
    }

    @Test
    void gorevVerilirIlerlerVeOdulTeklifiGelir() {
        class_3222 ali = kartSecen("Ali", "zombi");
        oldur("Ali", "zombie");
        oldur("Ali", "zombie");
        ev.satir("bekle 20");
        assertTrue(class_310.yazilar().stream().anyMatch(s -> s.startsWith("2 / 5 ")), class_310.yazilar().toString());
        for (int i = 0; i < 3; i++) oldur("Ali", "zombie");
        ev.satir("bekle 20");
        assertTrue(yazdi(ali, "✔") && basarim(ali, "gorev"), ali.mesajlar.toString());
        assertInstanceOf(SecimEkrani.class, class_310.method_1551().field_1755);
        ev.ayril(ali);
        ali = ev.katil("Ali"); // yarım kalan ödül teklifi yeniden gelir
        ev.satir("bekle 2");
        assertInstanceOf(SecimEkrani.class, class_310.method_1551().field_1755);
        ev.satir("tus space");
        ev.satir("tus 1");
        Karar odul = Kararlar.bul(ModVeri.secilenler(ali).get(ModVeri.secilenler(ali).size() - 1));
        assertTrue(odul.yetenek == null && (odul.nadirlik == Nadirlik.SIRADAN || odul.nadirlik == Nadirlik.NADIR), odul.id);
    }

    @Test
    void basarisizGorevCezaEkraniylaKartAldirir() {
        class_3222 berk = kartSecen("Berk", "tas");
        gec(4400, () -> class_310.method_1551().field_1755 instanceof SecimEkrani);
        assertTrue(yazdi(berk, "✖"), berk.mesajlar.toString());
        int kartlar = ModVeri.secilenler(berk).size();
        ev.satir("tus space");
        ev.satir("tus 1");
        assertEquals(kartlar - 1, ModVeri.secilenler(berk).size());
        assertTrue(basarim(berk, "ceza"));
    }

    @Test
    void cezaSecilmezseKaderSecer() {
        class_3222 can = kartSecen("Can", "tas");
        gec(4400, () -> class_310.method_1551().field_1755 instanceof SecimEkrani);
        int kartlar = ModVeri.secilenler(can).size();
        gec(480, () -> false);
        assertEquals(kartlar - 1, ModVeri.secilenler(can).size());
    }

    @Test
    void gorevEkraniIkiSekmesiyle() {
        kartSecen("Cem", "zombi");
        ev.satir("bekle 25");
        ev.satir("esc");
        ev.satir("tikla 320 84"); // ⌛ Karar Saati
        ev.satir("tikla 320 130"); // Görevler
        assertInstanceOf(GorevEkrani.class, class_310.method_1551().field_1755);
        ev.satir("bekle 1");
        assertTrue(class_310.yazilar().contains("0 / 5"), class_310.yazilar().toString());
        ev.satir("tikla 388 50"); // Görev listesi
        boolean kapali = Ayarlar.kapaliGorevler.contains("bugday");
        ev.satir("tikla 110 130"); // the operator clicks the first quest card
        assertNotEquals(kapali, Ayarlar.kapaliGorevler.contains("bugday"));
        ev.satir("esc");
        ev.satir("tikla 320 235"); // Karar Ayarları
        ev.satir("tikla 318 70"); // Görevler sekmesi
        ev.satir("tikla 240 135"); // Görev listesi
        assertInstanceOf(GorevEkrani.class, class_310.method_1551().field_1755);
    }

    @Test
    void basarimlarIlkKartlaVerilir() {
        class_3222 dana = kartSecen("Dana", "zombi");
        for (int i = 0; i < 10; i++) {
            ev.satir("vur - Dana 100");
            ev.satir("diril Dana");
        }
        ev.satir("bekle 20");
        assertTrue(basarim(dana, "root") && basarim(dana, "ilk_kart") && basarim(dana, "olum_10"));
        assertTrue(yazdi(dana, "Başarım kazanıldı: İlk Karar"), dana.mesajlar.toString());
        for (String id : ("root ilk_kart kart_10 kart_25 kart_50 nadir destansi efsanevi mitik kader kader_10 katalog yetenek"
                + " seviye_5 yetenek_5 evrim evrim_3 dev_kalp olum_10 hepsini_gor lanet gorev kil_payi gorev_10 ceza"
                + " kosucu_kazan avci_kazan mvp").split(" ")) {
            var b = ev.sunucu.method_3851().method_12896(BribeNix.id(id));
            assertNotNull(b, id);
            assertTrue(b.kriterler().equals(java.util.Set.of("kosul")) && b.baslik() != null
                    && (id.equals("root") ? b.ebeveyn() == null : b.ebeveyn().equals(BribeNix.id("root"))), id);
        }
    }
}
