/*
 * Runs the mod in a host driven by console lines. The constructor loads the mod's translations,
 * creates the entrypoints that fabric.mod.json lists, ties server player swaps to the client
 * connection, and runs one server tick and one client tick. After that every action goes through
 * satir, which splits a line into words and hands them to one method per command; main feeds it
 * stdin, and tests call it or the public methods directly. Errors surface as RuntimeExceptions,
 * whose message main prints before going on. Within this class only the constructor and bekle
 * tick, so a command's tick-driven effects show up only after a following "bekle".
 */
package ornek;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import com.terraformersmc.modmenu.api.ModMenuApi;
import java.nio.file.Path;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_310;
import net.minecraft.class_418;
import net.minecraft.class_5250;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_2338;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3730;
import net.minecraft.class_7923;
import net.minecraft.server.MinecraftServer;
import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;

/**
 * The host's part: starts the stand-in server, runs the entrypoints that fabric.mod.json names, then
 * carries out console lines, one action a line.
 */
public class EvSahibi {
    /**
     * The one server every command acts on; players and worlds are reached only through it.
     */
    public final MinecraftServer sunucu = new MinecraftServer();
    /** The Mod Menu entrypoints, as Mod Menu finds them. */
    public final List<ModMenuApi> modMenu = new ArrayList<>();
    /** Real milliseconds a tick takes (the game's 50); the mod's animations run on the wall clock. */
    public long tikSuresiMs = 50;

    public EvSahibi() {
        // Translations go in before any entrypoint runs, so an initializer can already look texts
        // up.
        dilDosyasiniOku();
        // Entrypoints run in the order listed, all "main" ones before any "client" one; a class
        // that cannot be created stops the constructor with the IllegalStateException from yeni.
        for (String sinif : girisler("main")) ((ModInitializer) yeni(sinif)).onInitialize();
        for (String sinif : girisler("client")) ((ClientModInitializer) yeni(sinif)).onInitializeClient();
        for (String sinif : girisler("modmenu")) modMenu.add((ModMenuApi) yeni(sinif));
        // When the server replaces a player object, the client link moves to the new object only
        // if the old one was the connected player, so the local client keeps following that
        // player.
        sunucu.oyuncuDegisti = (eski, yeni) -> {
            if (ClientPlayNetworking.bagliOyuncu() == eski) ClientPlayNetworking.oyuncuyuYenile(yeni);
        };
        // The class_418 hook respawns through the same server call as the diril command.
        class_418.yenidenDogma = o -> sunucu.yenidenDogur((class_3222) o);
        sunucu.baslat();
        // One server tick and one client tick, with no rendered frame, run before the constructor
        // returns.
        sunucu.tick();
        class_310.tick();
    }

    public static void main(String[] args) throws IOException {
        EvSahibi ev = new EvSahibi();
        System.out.println("Karar Saati hazır. Komutlar için: yardim");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        // Reads until end of input; blank lines and lines starting with # are skipped before the
        // echo, so a script can carry comments.
        for (String satir; (satir = in.readLine()) != null; ) {
            if (satir.isBlank() || satir.startsWith("#")) continue;
            System.out.println("> " + satir);
            // Any RuntimeException is reported as "! message", including index errors from missing
            // arguments and parse errors from bad numbers, and the loop goes on with the next
            // line.
            try {
                ev.satir(satir.trim());
            } catch (RuntimeException e) {
                System.out.println("! " + e.getMessage());
            }
        }
        // Reached only at end of input.
        ev.sunucu.durdur();
    }

    /** The entrypoint classes of one kind, in the order fabric.mod.json lists them. */
    private static List<String> girisler(String tur) {
        List<String> l = new ArrayList<>();
        try (InputStream in = EvSahibi.class.getResourceAsStream("/fabric.mod.json")) {
            String json = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            // The file is read afresh on each call. The pattern takes the first occurrence of the
            // quoted key followed by either an array up to the first ']' or a single string, then
            // collects every quoted string in it: "client": ["a.B", "c.D"] gives [a.B, c.D], "id":
            // "x" gives [x], and an absent key gives an empty list.
            Matcher m = Pattern.compile("\"" + tur + "\"\\s*:\\s*(\\[[^\\]]*\\]|\"[^\"]*\")").matcher(json);
            if (m.find()) for (Matcher s = Pattern.compile("\"([^\"]+)\"").matcher(m.group(1)); s.find(); ) l.add(s.group(1));
        } catch (IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
        return l;
    }

    /** The game reads the mod's assets/ID/lang/en_us.json for its translated texts. */
    static void dilDosyasiniOku() {
        for (String id : girisler("id")) {
            // One lang file per id; an id with no such resource is skipped rather than failing.
            try (InputStream in = EvSahibi.class.getResourceAsStream("/assets/" + id + "/lang/en_us.json")) {
                if (in == null) continue;
                String json = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                // Every "key": "value" pair of plain strings is copied in, with the value taken as
                // the raw text between the quotes and no unescaping.
                for (Matcher m = Pattern.compile("\"([^\"]+)\"\\s*:\\s*\"([^\"]*)\"").matcher(json); m.find(); )
                    class_5250.CEVIRILER.put(m.group(1), m.group(2));
            } catch (IOException e) {
                throw new java.io.UncheckedIOException(e);
            }
        }
    }

    static Object yeni(String sinif) {
        try {
            // Needs a no-argument constructor that newInstance can reach; a reflective failure is
            // rethrown unchecked with the class name, so the failing entrypoint is named.
            return Class.forName(sinif).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Giriş noktası başlatılamadı: " + sinif, e);
        }
    }

    public class_3222 oyuncu(String ad) {
        class_3222 o = sunucu.method_3760().method_14566(ad);
        // An unknown name becomes an IllegalArgumentException, which main reports, so callers
        // never get null.
        if (o == null) throw new IllegalArgumentException("Böyle bir oyuncu yok: " + ad);
        return o;
    }

    /** A player by name, or an entity by its number (#12). */
    public class_1297 varlik(String ad) {
        if (!ad.startsWith("#")) return oyuncu(ad);
        // The text after '#' must be an int, or parseInt throws NumberFormatException, itself an
        // IllegalArgumentException; the worlds are searched in the listed order and the first one
        // holding that number wins.
        int no = Integer.parseInt(ad.substring(1));
        for (String b : List.of("overworld", "the_nether", "the_end")) {
            class_1297 e = sunucu.dunya(b).method_8469(no);
            if (e != null) return e;
        }
        throw new IllegalArgumentException("Böyle bir varlık yok: " + ad);
    }

    /** Carries out one console line. */
    public void satir(String satir) {
        // Arguments are whitespace-separated words; a missing one surfaces as
        // ArrayIndexOutOfBoundsException. Optional trailing words default as the ternaries show:
        // bekle waits 1 tick, ver and istatistik use 1, and dogur uses overworld.
        String[] p = satir.split("\\s+");
        switch (p[0]) {
            case "katil" -> katil(p[1]);
            case "ayril" -> ayril(oyuncu(p[1]));
            case "op" -> oyuncu(p[1]).yetkiSeviyesi = 4;
            // The command is everything after the first occurrence of the name in the line,
            // trimmed: "komut Ali /karar ozet" gives 6 + 3 = 9, then "/karar ozet".
            case "komut" -> sunucu.komut(oyuncu(p[1]), satir.substring(satir.indexOf(p[1]) + p[1].length()).trim());
            // Unlike komut, the text is cut one character past the name and not trimmed, so when
            // satir is called directly "oner Ali /karar " passes "/karar " with its final space.
            case "oner" -> oner(p[1], satir.substring(satir.indexOf(p[1]) + p[1].length() + 1));
            case "bekle" -> bekle(p.length > 1 ? Integer.parseInt(p[1]) : 1);
            case "vur" -> vur(p[1], p[2], Float.parseFloat(p[3]), p.length > 4 ? p[4] : null);
            case "kir" -> kir(oyuncu(p[1]), new class_2338(Integer.parseInt(p[2]), Integer.parseInt(p[3]), Integer.parseInt(p[4])));
            case "blok" -> blok(p[1], new class_2338(Integer.parseInt(p[2]), Integer.parseInt(p[3]), Integer.parseInt(p[4])), p.length > 5 ? p[5] : null);
            case "git" -> git(varlik(p[1]), Double.parseDouble(p[2]), Double.parseDouble(p[3]), Double.parseDouble(p[4]), p.length > 5 ? p[5] : null);
            case "don" -> varlik(p[1]).dondur(Float.parseFloat(p[2]), Float.parseFloat(p[3]));
            case "dogur" -> dogur(p[1], Double.parseDouble(p[2]), Double.parseDouble(p[3]), Double.parseDouble(p[4]), p.length > 5 ? p[5] : "overworld");
            case "diril" -> diril(oyuncu(p[1]));
            case "ver" -> ver(oyuncu(p[1]), p[2], p.length > 3 ? Integer.parseInt(p[3]) : 1);
            case "istatistik" -> istatistik(oyuncu(p[1]), p[2], p.length > 3 ? Integer.parseInt(p[3]) : 1);
            case "kullan" -> kullan(oyuncu(p[1]));
            case "durum" -> durum(varlik(p[1]));
            case "tus" -> {
                // tusBas reports whether the name matched; false becomes an error instead of doing
                // nothing.
                if (!class_310.tusBas(p[1])) throw new IllegalArgumentException("Böyle bir tuş yok: " + p[1]);
            }
            case "tut" -> class_310.tusTut(p[1], true);
            case "birak" -> class_310.tusTut(p[1], false);
            case "bagla" -> {
                net.minecraft.class_304 b = class_310.method_1551().field_1690.bagBul(p[1]);
                int kod = net.minecraft.class_3675.kod(p[2]);
                // Both the binding name and the key name must resolve; BILINMIYOR is the code
                // returned for a key name that is not recognised.
                if (b == null || kod == net.minecraft.class_3675.BILINMIYOR) throw new IllegalArgumentException("Böyle bir tuş yok: " + p[1] + " " + p[2]);
                b.tusAta(kod);
            }
            case "tikla" -> class_310.tikla(Double.parseDouble(p[1]), Double.parseDouble(p[2]));
            case "surukle" -> class_310.surukle(Double.parseDouble(p[1]), Double.parseDouble(p[2]),
                    Double.parseDouble(p[3]), Double.parseDouble(p[4]));
            case "kaydir" -> class_310.kaydir(Double.parseDouble(p[1]), Double.parseDouble(p[2]), Double.parseDouble(p[3]));
            // Drops the four characters of "yaz " and keeps the rest as typed, inner spaces
            // included: "yaz fire mage" types "fire mage".
            case "yaz" -> class_310.yaz(satir.substring(4));
            case "esc" -> class_310.esc();
            case "kaydet" -> kaydet(Path.of(p[1]));
            case "modmenu" -> modMenuAc();
            case "yardim" -> System.out.println(YARDIM);
            default -> throw new IllegalArgumentException("Bilinmeyen komut: " + p[0] + " (yardim)");
        }
    }

    /**
     * Help text printed by yardim: each command with its arguments, with square brackets around
     * the optional ones.
     */
    static final String YARDIM = """
            katil AD | ayril AD | op AD | komut AD /karar ... | oner AD /karar ... | bekle N
            vur SALDIRAN|- HEDEF MIKTAR [hasar_turu] | kir AD X Y Z | blok AD X Y Z [blok_id[:yas]] | kullan AD
            git AD|#NO X Y Z [boyut] | don AD|#NO YAW PITCH | dogur tur X Y Z [boyut] | diril AD | durum AD|#NO
            ver AD esya [adet] | istatistik AD traded_with_villager|enchant_item|... [N]
            tus BAGLAMA|TUS | tut TUS | birak TUS | bagla BAGLAMA TUS | tikla X Y | surukle X1 Y1 X2 Y2 | kaydir X Y MIKTAR | yaz METIN
            esc | kaydet DOSYA.png | modmenu""";

    /** The player presses Tab in a half-typed command: the suggestions are printed. */
    public void oner(String ad, String yarim) {
        try {
            // A suggestion failure from Brigadier is printed rather than thrown, so a bad partial
            // command does not show up as "!" in main.
            System.out.println("[öneri] " + sunucu.oner(oyuncu(ad), yarim));
        } catch (com.mojang.brigadier.exceptions.CommandSyntaxException e) {
            System.out.println("[öneri] " + e.getMessage());
        }
    }

    /** A player joins; the first to join plays on the local client. */
    public class_3222 katil(String ad) {
        // Decided before joining: the new player becomes the local client's only if nobody is
        // connected at that moment, so once the local player leaves, the next joiner takes over.
        boolean yerel = ClientPlayNetworking.bagliOyuncu() == null;
        return sunucu.katil(ad, o -> { if (yerel) ClientPlayNetworking.baglan(o); });
    }

    public void ayril(class_3222 o) {
        // The client link is dropped before the server removes the player, and only when this
        // player is the connected one.
        if (ClientPlayNetworking.bagliOyuncu() == o) ClientPlayNetworking.ayril();
        sunucu.ayril(o);
    }

    /** N ticks pass: each one a server tick, a client tick and a rendered frame. */
    public void bekle(int n) {
        for (int i = 0; i < n; i++) {
            // Each tick sleeps what is left of tikSuresiMs after the work: 12 ms of work with the
            // default 50 sleeps 38 ms, and a tick that ran longer is not made up. Once
            // interrupted, the restored flag makes every later sleep throw at once, so the
            // remaining ticks run without waiting.
            long bas = System.currentTimeMillis();
            sunucu.tick();
            class_310.tick();
            class_310.kare();
            long kalan = tikSuresiMs - (System.currentTimeMillis() - bas);
            if (kalan > 0) {
                try {
                    Thread.sleep(kalan);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
        }
    }

    /** The frame as it is now, saved as a PNG. */
    public void kaydet(Path yol) {
        // A frame is rendered first, so the image shows the state after the last command rather
        // than the last frame bekle drew.
        class_310.kare();
        class_310.kaydet(yol);
        System.out.println("[kare] " + yol.toAbsolutePath());
    }

    /** Mod Menu opens the mod's config screen over the current one. */
    public void modMenuAc() {
        // Each Mod Menu entrypoint's config screen opens with the current screen passed as its
        // parent.
        for (ModMenuApi api : modMenu) class_310.ekranAc(api.getModConfigScreenFactory().create(class_310.method_1551().field_1755));
    }

    public void vur(String saldiran, String hedef, float miktar, String tur) {
        // "-" means no attacker; the target must be a class_1309, or the cast throws
        // ClassCastException.
        class_1297 s = saldiran.equals("-") ? null : varlik(saldiran);
        class_1309 h = (class_1309) varlik(hedef);
        class_3218 d = (class_3218) h.method_73183();
        // With no damage type given, a player attacker gives player_attack, any other attacker
        // mob_attack, and no attacker generic; the attacker is passed as both the direct and the
        // causing entity.
        String t = tur != null ? tur : s instanceof class_3222 ? "player_attack" : s != null ? "mob_attack" : "generic";
        // A false result from the damage call is only reported, never thrown.
        if (!h.method_64397(d, d.method_48963().kaynak(t, s, s), miktar))
            System.out.println("[hasar] " + h.method_5477().getString() + " " + miktar + " (" + t + ") işlemedi");
    }

    /** A player breaks a block: BEFORE may refuse it; then the block breaks and AFTER runs. */
    public void kir(class_3222 o, class_2338 konum) {
        class_3218 d = o.method_51469();
        // The state is read before the break because AFTER receives the state the block had, which
        // the world no longer holds once the block is broken.
        var durum = d.method_8320(konum);
        if (durum.method_26215()) {
            System.out.println("[dünya] orada blok yok");
            return;
        }
        // A false from BEFORE cancels the break; neither event gets a block entity.
        if (!PlayerBlockBreakEvents.BEFORE.invoker().beforeBlockBreak(d, o, konum, durum, null)) {
            System.out.println("[dünya] blok kırılamadı: " + durum);
            return;
        }
        d.method_8651(konum, !o.method_68878(), o);
        PlayerBlockBreakEvents.AFTER.invoker().afterBlockBreak(d, o, konum, durum, null);
    }

    /** Sets the block there, or with no id prints it. */
    public void blok(String ad, class_2338 konum, String id) {
        if (id == null) {
            System.out.println("[dünya] " + konum.method_10263() + " " + konum.method_10264() + " " + konum.method_10260() + ": "
                    + oyuncu(ad).method_51469().method_8320(konum));
            return;
        }
        // The id and an optional number are split at ':', so the id is written without a
        // namespace: "wheat:7" builds class_2680 from the wheat block and 7, and "stone" uses the
        // block's default state.
        String[] b = id.split(":");
        var blok = class_7923.field_41175.method_63535(class_2960.method_60656(b[0]));
        oyuncu(ad).method_51469().method_8501(konum, b.length > 1 ? new net.minecraft.class_2680(blok, Integer.parseInt(b[1])) : blok.method_9564());
    }

    public void git(class_1297 v, double x, double y, double z, String boyut) {
        // The dimension word matters only for a player whose current world differs: the player is
        // removed from the old world and added to the new one before the position is set, while
        // any other entity keeps its world and just moves.
        if (boyut != null && v instanceof class_3222 o && o.method_73183() != sunucu.dunya(boyut)) {
            o.method_73183().cikar(o);
            sunucu.dunya(boyut).method_8649(o);
        }
        v.method_5859(x, y, z);
    }

    public class_1297 dogur(String tur, double x, double y, double z, String boyut) {
        // The entity gets its position before it is added to the world.
        class_3218 d = sunucu.dunya(boyut);
        class_1297 e = class_7923.field_41177.method_63535(class_2960.method_60656(tur)).method_5883(d, class_3730.field_16459);
        e.method_5814(x, y, z);
        d.method_8649(e);
        return e;
    }

    /** The player uses the held bow or crossbow: one arrow from the inventory flies along the look. */
    public void kullan(class_3222 o) {
        // The held item is recognised by the path of its registry id, so only "bow" and "crossbow"
        // pass.
        String el = class_7923.field_41178.method_10221(o.method_6047().method_7909()).method_12832();
        if (!el.equals("bow") && !el.equals("crossbow")) throw new IllegalArgumentException("Elde yay ya da arbalet yok: " + el);
        class_2960 ok = class_2960.method_60656("arrow");
        // The first inventory stack holding the arrow item is used, and one arrow is taken from it
        // before the arrow entity is made.
        net.minecraft.class_1799 okYigini = o.method_31548().method_67533().stream()
                .filter(e -> e.method_7909() == class_7923.field_41178.method_63535(ok)).findFirst()
                .orElseThrow(() -> new IllegalArgumentException("Envanterde ok yok"));
        okYigini.method_7934(1);
        class_3218 d = o.method_51469();
        class_1297 a = class_7923.field_41177.method_63535(ok).method_5883(d, class_3730.field_16459);
        ((net.minecraft.class_1665) a).method_7432(o);
        a.method_33574(o.method_33571());
        a.method_18799(o.method_5720().method_1021(3));
        d.method_8649(a);
    }

    /** The player gets items, as when picking them up (or an operator's /give). */
    public void ver(class_3222 o, String esya, int adet) {
        class_2960 id = class_2960.method_60656(esya);
        // An unknown id is rejected with a message before any stack is built.
        if (class_7923.field_41178.method_10223(id).isEmpty()) throw new IllegalArgumentException("Böyle bir eşya yok: " + esya);
        o.method_31548().method_7398(new net.minecraft.class_1799(class_7923.field_41178.method_63535(id), adet));
    }

    /** The game counts a custom stat up as the player does the thing (trades with a villager, enchants an item). */
    public void istatistik(class_3222 o, String ad, int n) {
        class_2960 id = class_2960.method_60656(ad);
        // The name is checked against the custom stat registry, then n is added to that stat under
        // the stat type registered as "custom".
        if (class_7923.field_41183.method_10223(id).isEmpty()) throw new IllegalArgumentException("Böyle bir istatistik yok: " + ad);
        o.method_14248().artir(class_7923.field_41193.method_63535(class_2960.method_60656("custom")), id, n);
    }

    public class_3222 diril(class_3222 o) {
        // The server can hand back a new player object, which is the swap the oyuncuDegisti hook
        // follows, so callers keep the returned value.
        return sunucu.yenidenDogur(o);
    }

    void durum(class_1297 v) {
        StringBuilder b = new StringBuilder("[durum] " + v.method_5477().getString() + " " + v.method_19538());
        if (v instanceof class_1309 c) {
            // Numbers are formatted with Locale.ROOT, so decimals print with a dot whatever the
            // default locale; the "+" figure appears only when it is above 0, and for a player
            // empty equipment slots and empty inventory stacks are left out.
            b.append(String.format(java.util.Locale.ROOT, " can %.1f/%.1f", c.method_6032(), c.method_6063()));
            if (c.method_6067() > 0) b.append(String.format(java.util.Locale.ROOT, " +%.1f", c.method_6067()));
            b.append(" efektler ").append(c.method_6026());
            if (c.method_5809()) b.append(" yanıyor");
            if (c instanceof class_3222 o) b.append(" elde ").append(o.method_6047()).append(" giyili ")
                    .append(java.util.stream.Stream.of("offhand", "head", "chest", "legs", "feet")
                            .map(y -> o.method_6118(net.minecraft.class_1304.method_5924(y))).filter(e -> !e.method_7960()).toList())
                    .append(" envanter ").append(o.method_31548().method_67533().stream().filter(e -> !e.method_7960()).toList());
            // What the below-name objective shows under a player's name.
            var tablo = sunucu.method_3845();
            // The below-name part is added only when that display slot has an objective and the
            // entity is a player, whose score is looked up by name.
            var isimAlti = tablo.method_1189(net.minecraft.class_8646.field_45158);
            if (isimAlti != null && c instanceof class_3222 o) b.append(" isim altı ").append(tablo.goster(isimAlti, o.ad()));
        }
        System.out.println(b);
    }
}
