package ornek;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.bribenix.ag.AyarDegistirPayload;
import net.bribenix.client.RolSecimEkrani;
import net.bribenix.client.SonucEkrani;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_310;
import org.junit.jupiter.api.Test;

/** Manhunt rounds from /karar baslat to the result screen, one for each way a round ends. */
class ManhuntTest {
    static EvSahibi ev;
    static int bas;

    /** A new round on one host: Ali (the local client, an operator) sends the settings; the dead respawn first. */
    static void tur(String... ayarlar) throws Exception {
        if (ev == null) {
            ev = Temiz.ev("");
            for (String ad : new String[] {"Ali", "Veli", "Can"}) ev.katil(ad);
            ev.satir("op Ali");
        }
        for (String ad : new String[] {"Veli", "Can"}) if (!ev.oyuncu(ad).method_5805()) ev.satir("diril " + ad);
        for (int i = 0; i < ayarlar.length; i += 2) ClientPlayNetworking.send(new AyarDegistirPayload(ayarlar[i], ayarlar[i + 1]));
        bas = ev.oyuncu("Ali").mesajlar.size();
        ev.satir("komut Ali /karar baslat");
    }

    /** Ali's chat since the round began. */
    static String sohbet() {
        var m = ev.oyuncu("Ali").mesajlar;
        return String.join("\n", m.subList(bas, m.size()));
    }

    @Test
    void sonKosucuElenince() throws Exception {
        tur("avcibekle", "1", "kosucucan", "2");
        ev.satir("komut Ali /karar rol Veli kosucu");
        ev.satir("komut Ali /karar rol Can kosucu");
        ev.satir("bekle 2");
        assertInstanceOf(RolSecimEkrani.class, class_310.method_1551().field_1755);
        ev.satir("tikla 190 200"); // the hunter card; everyone has chosen
        ev.satir("git Ali 5 64 5");
        ev.satir("vur Ali Veli 5");
        ev.satir("bekle 1");
        assertEquals(0, ev.oyuncu("Ali").method_23317()); // pinned
        assertEquals(20, ev.oyuncu("Veli").method_6032()); // a frozen hunter deals no damage
        ev.satir("bekle 20");
        // Each of two lives; Veli dies again right after the respawn.
        for (String s : new String[] {"vur Ali Can 100", "bekle 20", "diril Can", "bekle 20", "vur Ali Can 100",
                "vur Ali Veli 100", "diril Veli", "vur Ali Veli 100", "bekle 2"}) ev.satir(s);
        String s = sohbet();
        assertTrue(s.contains("Round started! 1 hunters, 2 runners") && s.contains("HUNTERS RELEASED")
                && s.contains("Can died! Lives left: 1") && s.contains("Veli is eliminated! Runners left: 0")
                && s.contains("HUNTERS WIN!"), s);
        assertInstanceOf(SonucEkrani.class, class_310.method_1551().field_1755);
        ev.satir("esc");
        ev.satir("bekle 20"); // the table comes once a second
        ev.satir("tut tab");
        ev.satir("bekle 1");
        var tablo = class_310.yazilar();
        assertTrue(tablo.contains("⌛ ROUND TABLE") && tablo.contains("Round over") && tablo.contains("0/2 alive"), tablo.toString());
        ev.satir("birak tab");
    }

    @Test
    void ejderhayiKosucuOldurunce() throws Exception {
        tur("avcibekle", "0", "kosucucan", "1");
        ev.satir("komut Ali /karar rol Veli kosucu");
        ev.satir("komut Ali /karar rol Can avci");
        ev.satir("tikla 190 200");
        assertTrue(sohbet().contains("Round started! 2 hunters, 1 runners"), sohbet());
        ev.satir("vur Can #" + ev.dogur("ender_dragon", 0, 80, 0, "the_end").method_5628() + " 500");
        assertFalse(sohbet().contains("WIN"), sohbet()); // a hunter's kill wins nothing
        ev.satir("vur Veli #" + ev.dogur("ender_dragon", 0, 80, 0, "the_end").method_5628() + " 500");
        ev.satir("bekle 2");
        assertTrue(sohbet().contains("RUNNERS WIN!"), sohbet());
        assertInstanceOf(SonucEkrani.class, class_310.method_1551().field_1755);
    }
}
