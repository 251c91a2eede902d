/*
 * Starts a fresh host with two players, sends /karar lines through the console and checks each
 * reply: list and role output, operator-only subcommands refused before op, name suggestions, the
 * interval's lower bound, and that an accepted interval is written to config/bribenix.properties.
 */
package ornek;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import net.minecraft.class_3222;
import org.junit.jupiter.api.Test;

/** The server side started from fabric.mod.json, driven by console lines. */
class SunucuTest {
    @Test
    void komutlarVeAyarDosyasi() throws Exception {
        EvSahibi ev = Temiz.ev("");
        class_3222 ali = ev.katil("Ali");
        ev.katil("Veli");
        ev.satir("komut Ali /karar liste");
        ev.satir("komut Veli /karar roller");
        assertTrue(ali.mesajlar.get(ali.mesajlar.size() - 1).endsWith("(0):"), ali.mesajlar.toString());
        assertTrue(ev.oyuncu("Veli").mesajlar.get(0).contains("Manhunt rolleri"));

        ev.satir("komut Ali /karar simdi");
        // Before op the simdi node fails its requirement and is skipped, so the word after karar
        // matches nothing and the reply is Incorrect argument.
        assertTrue(ali.mesajlar.get(ali.mesajlar.size() - 1).contains("Incorrect argument"));
        ev.satir("op Ali");
        // Suggestions keep only names that start with V, so Ali is left out.
        assertEquals(java.util.List.of("Veli"), ev.sunucu.oner(ali, "/karar rol V"));
        ev.satir("komut Ali /karar sure 5");
        assertTrue(ali.mesajlar.get(ali.mesajlar.size() - 1).contains("must not be less than 10"));
        ev.satir("komut Ali /karar sure 45");
        String ayarlar = Files.readString(Path.of("config/bribenix.properties"));
        assertTrue(ayarlar.contains("aralik=45"), ayarlar);
    }
}
