package ornek;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import net.minecraft.class_3222;

/** What the test classes share: a host started from clean config files, and a look at a player's chat. */
final class Temiz {
    private Temiz() {}

    /** A new host whose settings file holds only these lines (none when empty), ticking without real-time waits. */
    static EvSahibi ev(String ayarlar) throws IOException {
        Path ayar = Path.of("config/bribenix.properties");
        Files.deleteIfExists(ayar);
        Files.deleteIfExists(Path.of("config/bribenix-gorunum.properties"));
        if (!ayarlar.isEmpty()) {
            Files.createDirectories(ayar.getParent());
            Files.writeString(ayar, ayarlar);
        }
        EvSahibi ev = new EvSahibi();
        ev.tikSuresiMs = 0;
        return ev;
    }

    static boolean aldi(class_3222 o, String parca) {
        return o.mesajlar.stream().anyMatch(m -> m.contains(parca));
    }
}
