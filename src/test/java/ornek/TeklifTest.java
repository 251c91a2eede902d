/*
 * Drives one offer from start to finish: operator Ali runs /karar simdi, the selection screen
 * opens with its heading, two key presses make the pick, and the test checks the recorded card,
 * the attribute and effect it adds, the confirmation in chat and that the screen has closed.
 */
package ornek;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import net.bribenix.ModVeri;
import net.bribenix.client.SecimEkrani;
import net.bribenix.karar.Kayit;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import org.junit.jupiter.api.Test;

/** The offer and the pick, from an operator's /karar simdi to the card on the player. */
class TeklifTest {
    @Test
    void teklifVeSecim() throws Exception {
        EvSahibi ev = Temiz.ev("");
        class_3222 ali = ev.katil("Ali");
        // simdi needs op; SunucuTest shows it is refused before.
        ev.satir("op Ali");
        ev.satir("bekle 5");
        ev.satir("komut Ali /karar simdi");
        ev.satir("bekle 5");
        assertInstanceOf(SecimEkrani.class, class_310.method_1551().field_1755);
        assertTrue(class_310.yazilar().contains("DECISION TIME!"), class_310.yazilar().toString());
        ev.satir("tus space");
        ev.satir("tus 2");
        ev.satir("bekle 2");
        assertEquals(List.of("vampir"), ModVeri.secilenler(ali)); // +1 attack damage, with hunger
        // The base attack damage of 1.0 plus the card's one point gives 2.0.
        assertEquals(1.0 + 1, ali.method_5996(Kayit.ozellik("attack_damage")).method_6194());
        assertNotNull(ali.method_6112(Kayit.efekt("hunger")));
        assertTrue(ali.mesajlar.stream().anyMatch(m -> m.contains("Decision made")), ali.mesajlar.toString());
        assertNull(class_310.method_1551().field_1755);
    }
}
