/*
 * Builds a fixed registry of every card (Karar) when the class loads, and draws random cards from
 * it for a given role and level. The static block declares each card with chained builder calls:
 * text lines, attribute entries, abilities, curses, pick-time gifts and per-tick actions. kart
 * stores each card in the shared insertion-ordered map KARARLAR, and silahKartlari adds the weapon
 * cards last. bul, hepsi, sayi and uygunlar read that map. rastgele calls cek once per card; cek
 * filters uygunlar against exclusions, draws a rarity through nadirlikCek, widens to neighbouring
 * rarities when needed and may narrow to role-specific cards. Only class initialization writes to
 * the map.
 */
package net.bribenix.karar;

import static net.bribenix.karar.KararAraclari.esyaVer;
import static net.bribenix.karar.KararAraclari.hazineVer;
import static net.bribenix.karar.KararAraclari.periyodikEsya;
import static net.bribenix.karar.KararAraclari.rastgeleEsyaVer;
import static net.bribenix.karar.KararAraclari.simya;
import static net.bribenix.karar.KararAraclari.tntDogur;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.bribenix.Dil;
import net.minecraft.class_1293;
import net.minecraft.class_1322;
import net.minecraft.class_2561;
import net.minecraft.class_5819;

/**
 * Tum kartlarin kaydi ve rastgele kart cekimi.
 */
public final class Kararlar {

    /**
     * Keyed by card id. LinkedHashMap keeps registration order, which is the order hepsi and
     * uygunlar return and so the order in which cek builds its pools. This field must stay
     * declared above the static block: static initializers run top to bottom, and kart would meet
     * a null map otherwise.
     */
    private static final Map<String, Karar> KARARLAR = new LinkedHashMap<>();

    public static final int MAKS_YETENEK = 5;

    /**
     * These ids are public constants and are also passed to kart for Kral Midas and Altıncı His,
     * so the registered id and any reference to the constant cannot drift apart. Neither card
     * attaches a davranis, yetenek or ozellik here; each carries only text lines and a lanet.
     */
    public static final String MIDAS = "midas";
    public static final String ALTINCI_HIS = "altinci_his";

    /** Eski kart kimliklerinden yerlerine gecen kartlara eslem. */
    public static final Map<String, String> TASINAN = Map.ofEntries(
            Map.entry("kus_tuyu", "tuy_gibi"),
            Map.entry("kumarbaz", "simyaci"),
            Map.entry("balyoz", "ac_kurt"),
            Map.entry("iz_surucu", "tazi"),
            Map.entry("yorucu_takip", "tazi"),
            Map.entry("gozcu", "gece_kusu"),
            Map.entry("gece_kacagi", "gece_kusu"),
            Map.entry("cevik_bacaklar", "tavsan"),
            Map.entry("dayanikli_kosucu", "kaplumbaga"),
            Map.entry("uykusuz", "madenci"),
            Map.entry("olumsuz", "totem_bagimlisi"),
            Map.entry("yorgun_madenci", "madenci"));

    static {
        // kalp wraps the whole builder chain, so its max_health entry comes after the two ozellik
        // calls; -2 hearts becomes -4.0 there. Each ozellik call passes an attribute name, a
        // value, an operation constant from class_1322.class_1323 and a trailing int. Here -0.5
        // sits beside the half-size line and 0.15 beside the 15% speed line.
        kalp(kart("karinca", "Karınca", 0x8BC34A, Nadirlik.SIRADAN).arti("Yarı boyuta küçülürsün (kalıcı)")
                .arti("%15 daha hızlı koşarsın (kalıcı)").eksi("2 kalp daha az maksimum can (kalıcı)")
                .ozellik("scale", -0.5, class_1322.class_1323.field_6331, 1)
                .ozellik("movement_speed", 0.15, class_1322.class_1323.field_6331, 2), -2);

        // kosullu takes a function of the player rather than a fixed value. knockback_resistance
        // gets 1.0 only while Evrimler.kabukAcik(p) is true, and 0.0 otherwise, so the
        // no-knockback half of the evolution text rests on that check. The ability's own evrim(0,
        // Evrimler::kabuk) hooks the evolved behaviour into Kabuk.
        kart("kaplumbaga", "Kaplumbağa", 0x3FAE7A, Nadirlik.SIRADAN)
                .evrim("Ejder Kaplumbağa", 0x1E8449, "Kabuk: Direnç III ve savrulmazsın")
                .kosullu("knockback_resistance", class_1322.class_1323.field_6328,
                        p -> Evrimler.kabukAcik(p) ? 1.0 : 0.0)
                .yetenek(yetenek("Kabuk", "turtle_helmet", 8).efekt("resistance", 1)
                        .evrim(0, Evrimler::kabuk))
                .lanet("slowness", 0);

        // Each yetenek call passes a display name, an item id used as the ability's icon, and
        // sureSn. efekt and lanet calls pair an effect id with a number, which is 0 on most calls
        // in this file.
        kart("ac_kurt", "Aç Kurt", 0xB5651D, Nadirlik.SIRADAN)
                .yetenek(yetenek("Kurt Öfkesi", "bone", 10).efekt("strength", 0))
                .lanet("hunger", 0);

        // Ağır Zırh pairs a flat +4 armor under field_6328 with -0.10 movement_speed under
        // field_6331; that value matches the 10% slowdown in its eksi text. The card adds no
        // lanet.
        kart("agir_zirh", "Ağır Zırh", 0x8E9AAF, Nadirlik.SIRADAN)
                .arti("+4 zırh puanı (kalıcı)").eksi("%10 daha yavaş yürürsün (kalıcı)")
                .ozellik("armor", 4, class_1322.class_1323.field_6328, 2)
                .ozellik("movement_speed", -0.10, class_1322.class_1323.field_6331, 2);

        // Cam Top trades +2 attack_damage for one heart; kalp(…, -1) turns that heart into -2.0
        // max_health.
        kalp(kart("cam_top", "Cam Top", 0xE86A6A, Nadirlik.SIRADAN)
                .arti("+2 saldırı hasarı (kalıcı)").eksi("1 kalp daha az maksimum can (kalıcı)")
                .ozellik("attack_damage", 2, class_1322.class_1323.field_6328, 2), -1);

        // Baykuş Gözü stacks two efekt calls with an ozel action. The ozel string describes what
        // KararAraclari::baykusGozu does, so a change to one should be matched in the other to
        // keep the description accurate.
        kart("gece_kusu", "Gece Kuşu", 0x5A6BC4, Nadirlik.SIRADAN)
                .yetenek(yetenek("Baykuş Gözü", "spyglass", 60).efekt("night_vision", 0)
                        .efekt("speed", 0)
                        .ozel("32 blok içindeki canavarlar 60 sn parlar (duvarların arkasından görünür)",
                                KararAraclari::baykusGozu))
                .lanet("darkness", 0);

        // Tavşan and Balık are plain effect abilities: only yetenek efekt pairs and a lanet, with
        // no attribute entries and no hearts.
        kart("tavsan", "Tavşan", 0xD9C7A8, Nadirlik.SIRADAN)
                .yetenek(yetenek("Tavşan Sıçraması", "rabbit_foot", 10).efekt("jump_boost", 2)
                        .efekt("speed", 0))
                .lanet("weakness", 0);

        kart("balik", "Balık", 0x3FA7D9, Nadirlik.SIRADAN)
                .yetenek(yetenek("Derin Dalış", "cod", 30).efekt("water_breathing", 0)
                        .efekt("dolphins_grace", 0))
                .lanet("slowness", 0);

        // periyodikEsya(90, "cooked_beef", 3) builds the per-tick action. Its first argument is
        // the same 90 that the arti text calls seconds; the item id and the count follow.
        kart("ciftci", "Çiftçi", 0xA3C45A, Nadirlik.SIRADAN).arti("Her 90 saniyede 3 pişmiş biftek")
                .davranis(periyodikEsya(90, "cooked_beef", 3))
                .lanet("weakness", 0);

        // fall_damage_multiplier -0.75 matches the 75% reduction in the text. Hafif Adımlar uses
        // +0.25 on the same attribute and operation for its 25% increase.
        kart("kedi_ayaklari", "Kedi Ayakları", 0xF0C27B, Nadirlik.SIRADAN)
                .arti("Düşme hasarının %75'i yok olur (kalıcı)")
                .ozellik("fall_damage_multiplier", -0.75, class_1322.class_1323.field_6331, 1)
                .lanet("slowness", 0);

        // Vampir sets a card-level evrim (name, colour, text) before the ability, and an
        // ability-level evrim(0, Evrimler::kanEmme) inside it. The per-hit healing the evolution
        // text promises while Kan Emme lasts is left to kanEmme.
        kart("vampir", "Vampir", 0xD8344A, Nadirlik.NADIR)
                .evrim("Kadim Vampir", 0x8B0000, "Kan Emme süresince her vuruş yarım kalp iyileştirir")
                .yetenek(yetenek("Kan Emme", "fermented_spider_eye", 12)
                        .efekt("strength", 0).efekt("regeneration", 0)
                        .evrim(0, Evrimler::kanEmme))
                .arti("+1 saldırı hasarı (kalıcı)")
                .ozellik("attack_damage", 1, class_1322.class_1323.field_6328, 2)
                .lanet("hunger", 0);

        // Dev gains three hearts: kalp(…, 3) adds 6.0 max_health on top of +0.5 scale and -0.15
        // movement_speed.
        kalp(kart("dev", "Dev", 0xE0A040, Nadirlik.NADIR)
                .arti("%50 daha büyük olursun (kalıcı)").arti("+3 kalp maksimum can (kalıcı)")
                .eksi("%15 daha yavaş yürürsün (kalıcı)")
                .ozellik("scale", 0.5, class_1322.class_1323.field_6328, 2)
                .ozellik("movement_speed", -0.15, class_1322.class_1323.field_6331, 2), 3);

        kart(MIDAS, "Kral Midas", 0xFFD34D, Nadirlik.NADIR)
                .arti("Kırdığın her blokta %10 şansla altın külçe (kalıcı)")
                .lanet("weakness", 0);

        // secilince carries the bow promised by the "Seçince" line. The repeating arrows come from
        // a separate davranis built by periyodikEsya(60, "arrow", 8).
        kart("ok_ustasi", "Ok Ustası", 0xC9A36B, Nadirlik.NADIR).arti("Seçince bir yay")
                .arti("Her 60 saniyede 8 ok").secilince(p -> esyaVer(p, "bow", 1, true))
                .davranis(periyodikEsya(60, "arrow", 8))
                .lanet("weakness", 0);

        // Hayalet's only listed drawback is the one heart, which kalp turns into -2.0 max_health;
        // the card has no lanet call.
        kalp(kart("hayalet", "Hayalet", 0xDDE6F0, Nadirlik.NADIR)
                .evrim("Gölge Lordu", 0x5D6D7E, "Görünmezken ilk vuruşun 2 kat hasar verir")
                .yetenek(yetenek("Görünmez Ol", "glass", 15).efekt("invisibility", 0)
                        .evrim(0, Evrimler::golge))
                .eksi("1 kalp daha az maksimum can (kalıcı)"), -1);

        kart("yasam_pinari", "Yaşam Pınarı", 0xFF7FA8, Nadirlik.NADIR)
                .yetenek(yetenek("Şifa", "glistering_melon_slice", 8).efekt("regeneration", 1))
                .lanet("weakness", 0);

        // Kalkan Ustası combines a one-off shield from secilince with a lasting +2 armor entry.
        // Only the pick gift is an item; the armor comes from the attribute.
        kart("kalkan_ustasi", "Kalkan Ustası", 0x8B6F47, Nadirlik.NADIR).arti("Seçince bir kalkan")
                .arti("+2 zırh puanı (kalıcı)")
                .secilince(p -> esyaVer(p, "shield", 1, true))
                .ozellik("armor", 2, class_1322.class_1323.field_6328, 2)
                .lanet("slowness", 0);

        // Madenci combines an ability, a pick-time pickaxe and a 60-unit coal cycle. TASINAN sends
        // two retired ids, uykusuz and yorgun_madenci, to this card.
        kart("madenci", "Madenci", 0x5D6D7E, Nadirlik.NADIR)
                .yetenek(yetenek("Maden Ateşi", "iron_pickaxe", 30).efekt("haste", 1))
                .arti("Seçince bir demir kazma").arti("Her 60 saniyede 8 kömür")
                .secilince(p -> esyaVer(p, "iron_pickaxe", 1, true))
                .davranis(periyodikEsya(60, "coal", 8))
                .lanet("hunger", 0);

        // Four esyaVer calls hand out the armour pieces from head to feet. Only the last call, for
        // the boots, passes true as its boolean.
        kart("zirhci", "Zırhçı", 0xC0C0C0, Nadirlik.NADIR).arti("Seçince tam demir zırh seti")
                .secilince(p -> {
                    esyaVer(p, "iron_helmet", 1, false);
                    esyaVer(p, "iron_chestplate", 1, false);
                    esyaVer(p, "iron_leggings", 1, false);
                    esyaVer(p, "iron_boots", 1, true);
                })
                .lanet("slowness", 0);

        // Nether Gezgini pairs a fire_resistance ability with a pick-time gift of obsidian and a
        // flint and steel.
        kart("nether_gezgini", "Nether Gezgini", 0xB03A2E, Nadirlik.NADIR)
                .yetenek(yetenek("Ateş Kalkanı", "magma_cream", 30).efekt("fire_resistance", 0))
                .arti("Seçince 10 obsidyen ve bir çakmak")
                .secilince(p -> {
                    // Here the obsidian call passes true and the flint and steel call passes
                    // false, the reverse of Zırhçı's placement.
                    esyaVer(p, "obsidian", 10, true);
                    esyaVer(p, "flint_and_steel", 1, false);
                })
                .lanet("weakness", 0);

        // sureSn is 0 and the effect comes only from KararAraclari::ziyafet.
        // lanet("mining_fatigue", 1) is one of the two lanet calls in this file whose number is 1
        // instead of 0; the other is Rüzgâr Gibi.
        kart("tok_karin", "Tok Karın", 0xE5A445, Nadirlik.DESTANSI)
                .yetenek(yetenek("Ziyafet", "cooked_beef", 0)
                        .ozel("Açlık barın anında dolar", KararAraclari::ziyafet))
                .lanet("mining_fatigue", 1);

        // Titan adds 8.0 max_health through kalp(…, 4). Its scale and movement_speed entries pass
        // 1 as the trailing int, while attack_damage passes 2.
        kalp(kart("titan", "Titan", 0x8D6E63, Nadirlik.DESTANSI)
                .arti("%80 daha büyük olursun (kalıcı)").arti("+4 kalp maksimum can (kalıcı)")
                .arti("+3 saldırı hasarı (kalıcı)").eksi("%30 daha yavaş yürürsün (kalıcı)")
                .eksi("Dar tünellere sığmazsın")
                .ozellik("scale", 0.8, class_1322.class_1323.field_6328, 1)
                .ozellik("attack_damage", 3, class_1322.class_1323.field_6328, 2)
                .ozellik("movement_speed", -0.30, class_1322.class_1323.field_6331, 1), 4);

        // Anka Kuşu hands its dogunca action the lambda below. The card also loses two hearts
        // through kalp, which adds -4.0 max_health.
        kalp(kart("anka_kusu", "Anka Kuşu", 0xFF7A1A, Nadirlik.DESTANSI)
                .yetenek(yetenek("Küllerden Doğuş", "blaze_powder", 15)
                        .efekt("fire_resistance", 0).efekt("regeneration", 0))
                .arti("Her yeniden doğuşta 60 sn Güç II, Direnç II, Hız II")
                .eksi("2 kalp daha az maksimum can (kalıcı)")
                .dogunca(p -> {
                    // All three effects are built with the same 1200 and 1, matching the arti
                    // line's 60 seconds of level II for each. Kayit.efekt is given the effect id.
                    p.method_6092(new class_1293(Kayit.efekt("strength"), 1200, 1));
                    p.method_6092(new class_1293(Kayit.efekt("resistance"), 1200, 1));
                    p.method_6092(new class_1293(Kayit.efekt("speed"), 1200, 1));
                    // The notice is sent only after the three effects are applied. Its text passes
                    // through Dil.of(p).c, is styled with Kayit.Bicim.ALTIN, and method_7353
                    // receives true as its second argument.
                    p.method_7353(class_2561.method_43470(Dil.of(p).c("Anka Kuşu: küllerinden doğdun!"))
                            .method_27692(Kayit.Bicim.ALTIN), true);
                }), -2);

        // Simyacı has no lanet and no attribute. Both its good and bad sides are described only in
        // text and carried out through simya.
        kart("simyaci", "Simyacı", 0x9B59B6, Nadirlik.DESTANSI)
                .arti("Her 45 saniyede 30 sn rastgele iyi bir efekt")
                .eksi("...ve 40 sn rastgele kötü bir efekt")
                .davranis((p, dk, tk) -> {
                    // The check passes on every tk divisible by 900, tk 0 included, which the arti
                    // text describes as every 45 seconds. Between those ticks the lambda does
                    // nothing.
                    if (tk % 900 == 0) simya(p);
                });

        kart("kale", "Kale", 0x607D8B, Nadirlik.DESTANSI)
                .yetenek(yetenek("Kale Duvarı", "cobblestone_wall", 15).efekt("resistance", 1))
                .arti("+4 zırh puanı (kalıcı)")
                .ozellik("armor", 4, class_1322.class_1323.field_6328, 2)
                .lanet("slowness", 0);

        // periyodikEsya(300, "diamond", 1) pairs with "Her 5 dakikada". Its first argument is in
        // the same seconds unit as Çiftçi's 90.
        kart("elmas_kazma", "Elmas Kazma", 0x4EE2EC, Nadirlik.DESTANSI).arti("Seçince bir elmas kazma")
                .arti("Her 5 dakikada 1 elmas")
                .secilince(p -> esyaVer(p, "diamond_pickaxe", 1, true))
                .davranis(periyodikEsya(300, "diamond", 1))
                .lanet("mining_fatigue", 0);

        // Altın Kalp adds +4.0 max_health through kalp(…, 2). The 240 in periyodikEsya matches the
        // text's four minutes.
        kalp(kart("altin_kalp", "Altın Kalp", 0xF7DC6F, Nadirlik.DESTANSI)
                .arti("Her 4 dakikada 1 altın elma").arti("+2 kalp maksimum can (kalıcı)")
                .davranis(periyodikEsya(240, "golden_apple", 1))
                .lanet("slowness", 0), 2);

        kart("buz_kalbi", "Buz Kalbi", 0x9FE3FF, Nadirlik.DESTANSI)
                .yetenek(yetenek("Buz Kalkanı", "blue_ice", 15)
                        .efekt("resistance", 0).efekt("absorption", 1))
                .lanet("slowness", 0);

        // Ejderha Kanı stacks three efekt calls on one ability and pays with -4.0 max_health. It
        // has no lanet.
        kalp(kart("ejderha_kani", "Ejderha Kanı", 0xE0304E, Nadirlik.EFSANEVI)
                .yetenek(yetenek("Ejderha Öfkesi", "dragon_breath", 15)
                        .efekt("strength", 1).efekt("resistance", 0).efekt("fire_resistance", 0))
                .eksi("2 kalp daha az maksimum can (kalıcı)"), -2);

        // Hazine Avcısı uses a raw tk check instead of periyodikEsya, because hazineVer picks the
        // reward itself rather than handing out a fixed item.
        kart("hazine_avcisi", "Hazine Avcısı", 0x2FD3A0, Nadirlik.EFSANEVI)
                .arti("Her 5 dakikada büyük bir hazine: elmas, altın elma, totem, netherite...")
                .eksi("Her hazinenin bedeli: 40 sn Açlık II")
                .davranis((p, dk, tk) -> {
                    // 6000 is the interval the text calls 5 minutes, and the check also passes at
                    // tk 0.
                    if (tk % 6000 == 0) hazineVer(p);
                });

        // lanet("hunger", 1) is the second of the two lanet calls in this file with 1 instead of
        // 0. kalp(…, -1) adds -2.0 max_health.
        kalp(kart("ruzgar_gibi", "Rüzgâr Gibi", 0xA9F0FF, Nadirlik.EFSANEVI)
                .yetenek(yetenek("Rüzgâr Koşusu", "phantom_membrane", 15)
                        .efekt("speed", 2).efekt("haste", 1))
                .eksi("1 kalp daha az maksimum can (kalıcı)").lanet("hunger", 1), -1);

        // Netherite Şövalyesi mixes an ability, a pick-time sword, a curse and a heart loss in one
        // chain, and closes with kalp(…, -1).
        kalp(kart("netherite_sovalye", "Netherite Şövalyesi", 0x4A4044, Nadirlik.EFSANEVI)
                .yetenek(yetenek("Şövalye Duruşu", "netherite_chestplate", 15)
                        .efekt("resistance", 1).efekt("strength", 0))
                .arti("Seçince bir netherite kılıç").eksi("1 kalp daha az maksimum can (kalıcı)")
                .secilince(p -> esyaVer(p, "netherite_sword", 1, true))
                .lanet("slowness", 0), -1);

        kart("trident_lordu", "Trident Lordu", 0x1ABC9C, Nadirlik.EFSANEVI)
                .yetenek(yetenek("Deniz Lordu", "heart_of_the_sea", 20)
                        .efekt("water_breathing", 0).efekt("dolphins_grace", 0).efekt("strength", 0))
                .arti("Seçince bir trident")
                .secilince(p -> esyaVer(p, "trident", 1, true))
                .lanet("slowness", 0);

        // This ability evrim passes 25 where the other ability evrim calls here pass 0; it is the
        // same 25 the evolution text gives as seconds. Unlike Vampir, the card-level evrim is
        // chained after yetenek.
        kalp(kart("tanri_modu", "Tanrı Modu", 0xFFF6C2, Nadirlik.MITIK)
                .yetenek(yetenek("Tanrısal Güç", "nether_star", 20)
                        .efekt("strength", 1).efekt("resistance", 0).efekt("speed", 1)
                        .efekt("regeneration", 0).efekt("fire_resistance", 0)
                        .evrim(25, Evrimler::olumsuzTanri))
                .evrim("Ölümsüz Tanrı", 0xFFFFFF, "Tanrısal Güç 25 sn sürer ve Yenilenme II verir")
                .eksi("2 kalp daha az maksimum can (kalıcı)").lanet("glowing", 0), -2);

        // patlayici() is also called on tuzak_kur, ghast_lordu, patlayici_ok, kristal_savascisi
        // and capa_bombacisi.
        kart("kaos", "Kaos", 0xFF4FD8, Nadirlik.MITIK).patlayici()
                .arti("Her 30 saniyede 1 rastgele eşya")
                .eksi("Gelen iksirleri anında içersin")
                .eksi("Her 2 dakikada 7 blok ötende ateşlenmiş TNT")
                .davranis((p, dk, tk) -> {
                    // 600 and 2400 are the text's 30-second and 2-minute intervals.
                    if (tk % 600 == 0) rastgeleEsyaVer(p);
                    // Since 2400 is a multiple of 600, every tick that spawns TNT also gives a
                    // random item, and the item call runs first.
                    if (tk % 2400 == 0) tntDogur(p);
                });

        // The elytra call passes true and the 16 rockets false. The later periyodikEsya(180,
        // "firework_rocket", 4) supplies the 3-minute refills promised by the second arti line.
        kalp(kart("gokyuzu_hakimi", "Gökyüzü Hakimi", 0x87CEEB, Nadirlik.MITIK)
                .arti("Seçince bir Elytra ve 16 havai fişek")
                .arti("Her 3 dakikada 4 havai fişek daha")
                .eksi("2 kalp daha az maksimum can (kalıcı)")
                .secilince(p -> {
                    esyaVer(p, "elytra", 1, true);
                    esyaVer(p, "firework_rocket", 16, false);
                })
                .davranis(periyodikEsya(180, "firework_rocket", 4))
                .lanet("glowing", 0), -2);

        // step_height +0.5 under field_6328 backs the step-up text, and +0.25 on
        // fall_damage_multiplier backs the 25% eksi line.
        kart("hafif_adimlar", "Hafif Adımlar", 0xC8E6C9, Nadirlik.SIRADAN)
                .arti("Bir blok yüksekliğe zıplamadan çıkarsın (kalıcı)")
                .eksi("Düşme hasarı %25 artar (kalıcı)")
                .ozellik("step_height", 0.5, class_1322.class_1323.field_6328, 1)
                .ozellik("fall_damage_multiplier", 0.25, class_1322.class_1323.field_6331, 1);

        // 1.5 and 1.0 match the block and creature reach distances named in the text. kalp(…, -1)
        // adds -2.0 max_health.
        kalp(kart("uzun_kollar", "Uzun Kollar", 0xD7BDE2, Nadirlik.SIRADAN)
                .arti("Bloklara 1.5, canlılara 1 blok daha uzaktan ulaşırsın (kalıcı)")
                .eksi("1 kalp daha az maksimum can (kalıcı)")
                .ozellik("block_interaction_range", 1.5, class_1322.class_1323.field_6328, 2)
                .ozellik("entity_interaction_range", 1.0, class_1322.class_1323.field_6328, 2), -1);

        // Ağır Adımlar sets knockback_resistance to a fixed 0.5, unlike Kaplumbağa's kosullu
        // version, which switches between 1.0 and 0.0.
        kart("agir_adimlar", "Ağır Adımlar", 0x7F8C8D, Nadirlik.SIRADAN)
                .arti("Geri savrulmaya %50 direnç (kalıcı)")
                .eksi("%8 daha yavaş yürürsün (kalıcı)")
                .ozellik("knockback_resistance", 0.5, class_1322.class_1323.field_6328, 2)
                .ozellik("movement_speed", -0.08, class_1322.class_1323.field_6331, 2);

        // The lambda hands tk to OzelPasifler.metabolizma, so the 4-second timing lives there
        // rather than in a tk % check here.
        kart("hizli_metabolizma", "Hızlı Metabolizma", 0xF1948A, Nadirlik.SIRADAN)
                .arti("4 saniyede bir yarım kalp yenilenirsin (kalıcı)").eksi("Sürekli Açlık I")
                .davranis((p, dk, tk) -> OzelPasifler.metabolizma(p, tk));

        // Çifte Hasat, Damar Madenci, Oduncu Ruhu and Ateş Yumruğu attach only an arti line and a
        // lanet in this class. Their effects are not driven by any builder hook shown here.
        kart("cifte_hasat", "Çifte Hasat", 0xF4D03F, Nadirlik.SIRADAN)
                .arti("Olgun buğday, havuç, patates, pancar ve karpuzdan ekstra ürün (kalıcı)")
                .lanet("weakness", 0);

        kart("damar_madenci", "Damar Madenci", 0x85929E, Nadirlik.NADIR)
                .arti("Bir cevher kırınca ona bitişik aynı cevherler de kırılır (en fazla 12)")
                .lanet("hunger", 0);

        kart("oduncu_ruhu", "Oduncu Ruhu", 0xA0522D, Nadirlik.NADIR)
                .arti("Bir kütük kırınca bütün ağaç devrilir (en fazla 48 kütük)")
                .lanet("weakness", 0);

        // Mıknatıs chains lanet before davranis. Builder calls in this file appear in varying
        // order from card to card.
        kart("miknatis", "Mıknatıs", 0xE74C3C, Nadirlik.NADIR)
                .arti("6 blok içindeki yerdeki eşyalar sana çekilir (kalıcı)").lanet("slowness", 0)
                .davranis((p, dk, tk) -> OzelPasifler.miknatis(p, tk));

        kart("ates_yumrugu", "Ateş Yumruğu", 0xE67E22, Nadirlik.NADIR)
                .arti("Vurduğun canlı 3 saniye yanar (kalıcı)")
                .lanet("weakness", 0);

        // The low-health trigger and its 30-second limit are both checked inside
        // OzelPasifler.adrenalin, which receives tk every call.
        kart("adrenalin", "Adrenalin", 0xCB4335, Nadirlik.NADIR)
                .arti("3 kalbin altına düşünce 5 sn Hız II + Güç I (30 sn'de bir)")
                .lanet("slowness", 0)
                .davranis((p, dk, tk) -> OzelPasifler.adrenalin(p, tk));

        // Two attribute entries cover breath and underwater mining; the dolphin's grace line is
        // left to OzelPasifler.denizci, which receives tk.
        kart("denizci", "Denizci", 0x2E86C1, Nadirlik.NADIR)
                .arti("Su altında daha uzun nefes tutar, karadaki gibi kazarsın (kalıcı)")
                .arti("Suda Yunus Lütfu")
                .ozellik("oxygen_bonus", 3, class_1322.class_1323.field_6328, 1)
                .ozellik("submerged_mining_speed", 0.8, class_1322.class_1323.field_6328, 1)
                .lanet("hunger", 0)
                .davranis((p, dk, tk) -> OzelPasifler.denizci(p, tk));

        // Picking the card calls OzelPasifler::zirhSecildi, which per the text also raises the
        // tier when the card is picked again. The 10-minute upgrades are timed inside zirhTick,
        // which receives tk.
        kart("zirh_evrimi", "Zırh Evrimi", 0xB9770E, Nadirlik.DESTANSI)
                .arti("Kırılmaz deri zırh giyersin; her 10 dakikada bir sonraki zırha evrimleşir")
                .arti("Deri → Bakır → Zincir → Demir → Altın → Elmas → Netherit")
                .arti("Tekrar seçilirse zırh hemen bir kademe yükselir")
                .eksi("Başka zırh giyemezsin, bu zırhı da çıkaramazsın")
                .eksi("Ölünce zırh yok olur, yeniden doğunca aynı kademede geri gelir")
                .secilince(OzelPasifler::zirhSecildi)
                .davranis((p, dk, tk) -> OzelPasifler.zirhTick(p, tk));

        // Diken Derisi defines its upside only in text here; kalp(…, -1) supplies its -2.0
        // max_health.
        kalp(kart("diken_derisi", "Diken Derisi", 0x1E8449, Nadirlik.DESTANSI)
                .arti("Sana vuran canlı 1 kalp hasar alır (kalıcı)")
                .eksi("1 kalp daha az maksimum can (kalıcı)"), -1);

        kart("hazine_burnu", "Hazine Burnu", 0x48C9B0, Nadirlik.DESTANSI)
                .arti("Taş kırarken %3 şansla cevher bulursun: kömür, demir, bakır, altın, lapis, kızıltaş, zümrüt, elmas")
                .lanet("mining_fatigue", 0);

        // Güneş Çocuğu and Gece Yaratığı each delegate all day and night logic to their own
        // OzelPasifler method with tk; neither sets a lanet.
        kart("gunes_cocugu", "Güneş Çocuğu", 0xF9E79F, Nadirlik.DESTANSI)
                .arti("Gündüz açık havada Yenilenme I + Hız I").eksi("Gece Zayıflık")
                .davranis((p, dk, tk) -> OzelPasifler.gunesCocugu(p, tk));

        kart("gece_yaratigi", "Gece Yaratığı", 0x1B2631, Nadirlik.DESTANSI)
                .arti("Gece Güç I + Gece Görüşü").eksi("Gündüz açık havada Zayıflık + Yavaşlık")
                .davranis((p, dk, tk) -> OzelPasifler.geceYaratigi(p, tk));

        // Kan Emici, İkinci Şans and Avcı İçgüdüsü define their upside only in text here. kalp
        // gives them -4.0, -4.0 and -2.0 max_health.
        kalp(kart("kan_emici", "Kan Emici", 0x7B241C, Nadirlik.EFSANEVI)
                .arti("Verdiğin hasarın dörtte biri kadar iyileşirsin (kalıcı)")
                .eksi("2 kalp daha az maksimum can (kalıcı)"), -2);

        kalp(kart("ikinci_sans", "İkinci Şans", 0xF5CBA7, Nadirlik.EFSANEVI)
                .arti("Ölümcül darbede 4 kalple kurtulursun + 5 sn Direnç II ve Yenilenme II")
                .arti("10 dakikada bir çalışır").eksi("2 kalp daha az maksimum can (kalıcı)"), -2);

        kalp(kart("avci_icgudusu", "Avcı İçgüdüsü", 0xA93226, Nadirlik.EFSANEVI)
                .arti("Bir canlı öldürünce 2 kalp iyileşir, 5 sn Hız I kazanırsın (kalıcı)")
                .eksi("1 kalp daha az maksimum can (kalıcı)"), -1);

        // Ejder Derisi halves fall damage with -0.5 on fall_damage_multiplier. The water and rain
        // damage is handled by OzelPasifler.ejderDerisi, and kalp(…, -2) adds -4.0 max_health.
        kalp(kart("ejder_derisi", "Ejder Derisi", 0xC0392B, Nadirlik.MITIK)
                .arti("Ateş ve lav sana işlemez (kalıcı)").arti("Vurduğun canlı 4 saniye yanar")
                .arti("Düşme hasarı yarıya iner (kalıcı)")
                .eksi("Suya ya da yağmura değince 2 saniyede bir yarım kalp hasar alırsın")
                .eksi("2 kalp daha az maksimum can (kalıcı)")
                .ozellik("fall_damage_multiplier", -0.5, class_1322.class_1323.field_6331, 1)
                .davranis((p, dk, tk) -> OzelPasifler.ejderDerisi(p, tk)), -2);

        // hedefli(40) is set on Alev Topu, whose text gives no range. For Kancacı, Rüzgâr Darbesi,
        // Şimşek Çağıran and Ruh Takası, the hedefli value equals the block range written in the
        // ozel text.
        kart("ates_buyucusu", "Ateş Büyücüsü", 0xFF7B29, Nadirlik.NADIR)
                .evrim("Cehennem Büyücüsü", 0xE74C3C, "6 alev topu ve hedef 5 sn yanar")
                .yetenek(yetenek("Alev Topu", "fire_charge", 0).hedefli(40)
                        .ozel("Nişan aldığın canlıya 3 alev topu fırlatırsın", HedefliYetenekler::alevTopu))
                .lanet("weakness", 0);

        // hedefli(25) matches the "25 blok" in the ozel text. The Zincirli Kanca stun belongs to
        // the card-level evrim text.
        kart("kancaci", "Kancacı", 0x8D99AE, Nadirlik.NADIR)
                .evrim("Zincirli Kanca", 0x5D6D7E, "Çektiğin hedef 2 sn sersemler")
                .yetenek(yetenek("Kanca", "fishing_rod", 0).hedefli(25)
                        .ozel("Nişan aldığın canlıyı kendine çekersin (25 blok)",
                                HedefliYetenekler::kanca))
                .lanet("slowness", 0);

        kart("ruzgar_darbesi", "Rüzgâr Darbesi", 0xBFEFFF, Nadirlik.NADIR)
                .evrim("Kasırga Darbesi", 0x76D7EA, "Hedefin 5 blok çevresindeki herkes de savrulur")
                .yetenek(yetenek("Rüzgâr Darbesi", "wind_charge", 0).hedefli(20)
                        .ozel("Nişan aldığın canlıyı havaya ve geriye savurursun (20 blok)",
                                HedefliYetenekler::ruzgarDarbesi))
                .lanet("weakness", 0);

        // Işınlan passes its action as HedefliYetenekler::isinlan; kalp(…, -1) adds -2.0
        // max_health.
        kalp(kart("isinlanma", "Işınlanma", 0x7B3FBF, Nadirlik.NADIR)
                .evrim("Boyut Yolcusu", 0x9B59B6, "Menzil 50 blok ve 3 sn görünmezlik")
                .yetenek(yetenek("Işınlan", "ender_pearl", 0)
                        .ozel("Baktığın noktaya ışınlanırsın (25 blok)", HedefliYetenekler::isinlan))
                .eksi("1 kalp daha az maksimum can (kalıcı)"), -1);

        kart("simsek_cagiran", "Şimşek Çağıran", 0xF4E04D, Nadirlik.DESTANSI)
                .evrim("Fırtına Çağıran", 0xFFE600, "Yıldırım 8 blok içindeki 2 düşmana daha sıçrar")
                .yetenek(yetenek("Yıldırım", "lightning_rod", 0).hedefli(40)
                        .ozel("Nişan aldığın canlıya yıldırım düşer (40 blok)", HedefliYetenekler::yildirim))
                .lanet("hunger", 0);

        kart("ruh_takasi", "Ruh Takası", 0x8E5BD0, Nadirlik.DESTANSI)
                .yetenek(yetenek("Ruh Takası", "chorus_fruit", 0).hedefli(30)
                        .ozel("Nişan aldığın canlıyla yer değiştirirsin (30 blok)", HedefliYetenekler::ruhTakasi))
                .lanet("weakness", 0);

        kart("buz_buyucusu", "Buz Büyücüsü", 0x7FD8FF, Nadirlik.DESTANSI)
                .evrim("Ebedi Kış", 0xAEEBFF, "Hedefin 5 blok çevresindeki herkes de donar")
                .yetenek(yetenek("Buz Oku", "snowball", 5).hedefli(30)
                        .ozel("Nişan aldığın canlı 5 sn donar (Yavaşlık IV)", HedefliYetenekler::buzOku))
                .lanet("mining_fatigue", 0);

        // Toprak Duvarı is the first card chained with kosucu(). Its wall action is
        // BlokYetenekleri::toprakDuvari, and sureSn is 0.
        kart("toprak_duvari", "Toprak Duvarı", 0x8B5A2B, Nadirlik.NADIR)
                .kosucu().yetenek(yetenek("Toprak Duvarı", "dirt", 0)
                        .ozel("Önünde 5 geniş, 3 yüksek bir toprak duvar yükselir; 10 sn sonra kaybolur",
                                BlokYetenekleri::toprakDuvari))
                .lanet("hunger", 0);

        // Buz Köprüsü and Slime Fırlatıcı follow the same pattern: kosucu(), an ability with
        // sureSn 0, and a BlokYetenekleri action.
        kart("buz_koprusu", "Buz Köprüsü", 0x9FD9FF, Nadirlik.NADIR)
                .kosucu().yetenek(yetenek("Buz Köprüsü", "ice", 0)
                        .ozel("Baktığın yöne 15 blokluk buz köprü uzanır (lavın, suyun, uçurumun üstünden geçer); 8 sn sonra erir",
                                BlokYetenekleri::buzKoprusu))
                .lanet("slowness", 0);

        kart("slime_firlatici", "Slime Fırlatıcı", 0x7BD66B, Nadirlik.NADIR)
                .kosucu().yetenek(yetenek("Slime Fırlatıcı", "slime_block", 0)
                        .ozel("Ayağının altında bir slime bloğu belirir ve seni baktığın yöne havaya fırlatır; inişte düşme hasarı almazsın",
                                BlokYetenekleri::slimeFirlatici))
                .lanet("weakness", 0);

        // Örümcek Ağı Tuzağı is the first avci() card in the block-ability group; hedefli(15)
        // matches the 15 blocks in its text.
        kart("orumcek_tuzagi", "Örümcek Ağı Tuzağı", 0xC8C8C8, Nadirlik.DESTANSI)
                .avci().yetenek(yetenek("Ağ Tuzağı", "cobweb", 0).hedefli(15)
                        .ozel("Nişan aldığın canlının ayağında ve çevresinde 3×3 örümcek ağı oluşur; 4 sn sonra kaybolur (15 blok)",
                                BlokYetenekleri::orumcekTuzagi))
                .lanet("slowness", 0);

        // Buz Hapsi uses the same packed_ice icon id as Buz Kraliçesi's Buz Topu, but the two
        // cards have distinct ids and actions.
        kart("buz_hapsi", "Buz Hapsi", 0x7FD8FF, Nadirlik.DESTANSI)
                .avci().yetenek(yetenek("Buz Hapsi", "packed_ice", 0).hedefli(15)
                        .ozel("Nişan aldığın canlı 3 sn boyunca paketlenmiş buzdan bir kafese kapanır (15 blok)",
                                BlokYetenekleri::buzHapsi))
                .lanet("mining_fatigue", 0);

        kart("buz_kralicesi", "Buz Kraliçesi", 0xAEEBFF, Nadirlik.DESTANSI)
                .evrim("Kar Fırtınası", 0xE0F7FF, "Buz topu çarpınca hedefin 5 blok çevresindeki herkes de donar")
                .yetenek(yetenek("Buz Topu", "packed_ice", 0).hedefli(30)
                        .ozel("Nişan aldığın canlıya paketlenmiş buzdan bir top fırlatırsın: çarpınca 3 kalp hasar ve 4 sn donar (30 blok)",
                                HedefliYetenekler::buzTopu))
                .lanet("slowness", 0);

        // Ghast Lordu chains patlayici() with a 50-range targeted ability and a -2.0 max_health
        // from kalp.
        kalp(kart("ghast_lordu", "Ghast Lordu", 0xE6E6E6, Nadirlik.EFSANEVI)
                .patlayici().yetenek(yetenek("Patlayan Ateş Topu", "ghast_tear", 0).hedefli(50)
                        .ozel("Nişan aldığın yere patlayan Ghast ateş topu", HedefliYetenekler::patlayanAtesTopu))
                .eksi("1 kalp daha az maksimum can (kalıcı)").lanet("slowness", 0), -1);

        // Kan Büyücüsü's hedefli(20) matches the 20 blocks in its ozel text; kalp(…, -2) adds -4.0
        // max_health.
        kalp(kart("kan_buyucusu", "Kan Büyücüsü", 0xA4161A, Nadirlik.EFSANEVI)
                .evrim("Kan Lordu", 0x780000, "4 kalp çalarsın; canın doluysa artanı emilim kalbi olur (en fazla 4)")
                .yetenek(yetenek("Can Çalma", "nether_wart", 0).hedefli(20)
                        .ozel("Nişan aldığın canlıdan 3 kalp çalarsın (20 blok)", HedefliYetenekler::canCalma))
                .eksi("2 kalp daha az maksimum can (kalıcı)"), -2);

        kalp(kart("firtina_lordu", "Fırtına Lordu", 0x5B7CFA, Nadirlik.MITIK)
                .yetenek(yetenek("Fırtına", "end_crystal", 0).hedefli(40)
                        .ozel("Nişan aldığın canlıya ve çevresine 3 yıldırım (40 blok)", HedefliYetenekler::firtina))
                .eksi("2 kalp daha az maksimum can (kalıcı)").lanet("glowing", 0), -2);

        // The ALTINCI_HIS constant is the registered id, so the constant and this card always name
        // the same entry.
        kart(ALTINCI_HIS, "Altıncı His", 0x7FDBFF, Nadirlik.SIRADAN)
                .kosucu().arti("Ekranda en yakın avcının yönünü ve uzaklığını görürsün (kalıcı)")
                .lanet("slowness", 0);

        // periyodikEsya(45, "tnt", 2) matches "Her 45 saniyede 2 TNT". The flint and steel comes
        // once, from secilince.
        kalp(kart("tuzakci", "Tuzakçı", 0xC0392B, Nadirlik.SIRADAN)
                .kosucu().arti("Seçince bir çakmak").arti("Her 45 saniyede 2 TNT")
                .eksi("1 kalp daha az maksimum can (kalıcı)")
                .secilince(p -> esyaVer(p, "flint_and_steel", 1, true))
                .davranis(periyodikEsya(45, "tnt", 2)), -1);

        kart("kacak", "Kaçak", 0x6BE36B, Nadirlik.NADIR)
                .kosucu().yetenek(yetenek("Kaçış", "sugar", 12).efekt("speed", 1))
                .lanet("glowing", 0);

        // rakip calls carry an effect id, a number and a message written in the second person.
        // They are a separate list from the efekt calls on the same ability.
        kart("sis_perdesi", "Sis Perdesi", 0x95A5A6, Nadirlik.NADIR)
                .kosucu().yetenek(yetenek("Sis Perdesi", "gray_dye", 5)
                        .rakip("blindness", 0, "sis perdesi açtı, göremiyorsun!"))
                .lanet("slowness", 0);

        kart("kacis_plani", "Kaçış Planı", 0x48C9B0, Nadirlik.NADIR)
                .kosucu().arti("Seçince 4 ender incisi ve bir su kovası")
                .secilince(p -> {
                    // Ender pearls pass true and the water bucket false.
                    esyaVer(p, "ender_pearl", 4, true);
                    esyaVer(p, "water_bucket", 1, false);
                })
                .lanet("glowing", 0);

        kalp(kart("golge_adim", "Gölge Adım", 0x34495E, Nadirlik.DESTANSI)
                .kosucu().yetenek(yetenek("Gölge", "black_dye", 15)
                        .efekt("invisibility", 0).efekt("speed", 1))
                .eksi("2 kalp daha az maksimum can (kalıcı)"), -2);

        // Here hedefli(40) is chained after ozel, while most targeted abilities in this file chain
        // it before.
        kalp(kart("yer_degistirme", "Yer Değiştirme", 0xA569BD, Nadirlik.EFSANEVI)
                .kosucu().evrim("Ayna Kaçışı", 0xD2B4DE, "Yer değiştirince 5 sn görünmezlik ve Hız II")
                .yetenek(yetenek("Yer Değiştir", "ender_eye", 0)
                        .ozel("Nişan aldığın canlıyla yer değiştirirsin (40 blok)", KararAraclari::yerDegistir)
                        .hedefli(40))
                .eksi("2 kalp daha az maksimum can (kalıcı)"), -2);

        kart("ejderha_avcisi", "Ejderha Avcısı", 0x8E44AD, Nadirlik.EFSANEVI)
                .kosucu().arti("Seçince 6 Ender Gözü ve 4 Blaze Çubuğu")
                .arti("Her 3 dakikada 2 Ender Gözü daha")
                .secilince(p -> {
                    // Six ender eyes pass true and four blaze rods false; periyodikEsya(180,
                    // "ender_eye", 2) adds the 3-minute refills.
                    esyaVer(p, "ender_eye", 6, true);
                    esyaVer(p, "blaze_rod", 4, false);
                })
                .davranis(periyodikEsya(180, "ender_eye", 2))
                .lanet("glowing", 0);

        // Zamanı Durdur carries two rakip entries with the same message: slowness at 9 and
        // mining_fatigue at 4.
        kalp(kart("zaman_kaymasi", "Zaman Kayması", 0x00E5FF, Nadirlik.MITIK)
                .kosucu().yetenek(yetenek("Zamanı Durdur", "clock", 6)
                        .rakip("slowness", 9, "zamanı durdurdu! Donuyorsun!")
                        .rakip("mining_fatigue", 4, "zamanı durdurdu! Donuyorsun!"))
                .eksi("2 kalp daha az maksimum can (kalıcı)"), -2);

        kart("kan_kokusu", "Kan Kokusu", 0xC0392B, Nadirlik.SIRADAN)
                .avci().yetenek(yetenek("Kan Kokusu", "redstone", 8)
                        .rakip("glowing", 0, "kanının kokusunu aldı, parlıyorsun!"))
                .lanet("hunger", 0);

        kart("tazi", "Tazı", 0xD35400, Nadirlik.NADIR)
                .avci().yetenek(yetenek("Takip", "lead", 12).efekt("speed", 1))
                .lanet("weakness", 0);

        kart("ag_at", "Ağ At", 0xBDC3C7, Nadirlik.NADIR)
                .avci().yetenek(yetenek("Ağ At", "cobweb", 5)
                        .rakip("slowness", 2, "ağ attı, yavaşladın!"))
                .lanet("slowness", 0);

        // Avcı Kiti gives a crossbow and 16 arrows once; unlike Ok Ustası, it has no periodic
        // arrows.
        kart("avci_kiti", "Avcı Kiti", 0x873600, Nadirlik.NADIR)
                .avci().arti("Seçince bir arbalet ve 16 ok")
                .secilince(p -> {
                    esyaVer(p, "crossbow", 1, true);
                    esyaVer(p, "arrow", 16, false);
                })
                .lanet("weakness", 0);

        // tuzak_kur chains patlayici() and avci(). The ozel text's 10 blocks match hedefli(10).
        kart("tuzak_kur", "Tuzak Kur", 0xE74C3C, Nadirlik.DESTANSI)
                .patlayici().avci().yetenek(yetenek("Tuzak", "tnt", 0)
                        .ozel("Nişan aldığın canlının (10 blok) 7 blok ötesinde ateşlenmiş TNT", KararAraclari::tuzak)
                        .hedefli(10))
                .lanet("weakness", 0);

        kalp(kart("kusatma", "Kuşatma", 0x7F8C8D, Nadirlik.DESTANSI)
                .avci().yetenek(yetenek("Kuşatma", "bell", 10)
                        .rakip("glowing", 0, "seni kuşattı!").rakip("nausea", 0, "seni kuşattı!"))
                .eksi("1 kalp daha az maksimum can (kalıcı)"), -1);

        // hedefli(60) matches the 60 blocks in the ozel text and is the largest hedefli value in
        // this file.
        kalp(kart("zincir", "Zincir", 0x566573, Nadirlik.EFSANEVI)
                .avci().evrim("Kader Zinciri", 0x2C3E50, "Yanına ışınlandığın hedef 3 sn yavaşlar ve parlar")
                .yetenek(yetenek("Zincir", "iron_chain", 0)
                        .ozel("Nişan aldığın canlının yanına ışınlanırsın (60 blok)", KararAraclari::zincir)
                        .hedefli(60))
                .eksi("2 kalp daha az maksimum can (kalıcı)"), -2);

        // Ölüm Meleği gives the user strength through efekt and applies glowing through rakip.
        kalp(kart("olum_melegi", "Ölüm Meleği", 0xE0E0E0, Nadirlik.MITIK)
                .avci().yetenek(yetenek("Ölüm Meleği", "wither_skeleton_skull", 20)
                        .efekt("strength", 1)
                        .rakip("glowing", 0, "Ölüm Meleği seni gördü!"))
                .eksi("2 kalp daha az maksimum can (kalıcı)").lanet("slowness", 0), -2);

        kart("kum_atan", "Kum Atan", 0xE2C98F, Nadirlik.SIRADAN)
                .kosucu().yetenek(yetenek("Kum Fırlat", "sand", 4)
                        .rakip("blindness", 0, "gözüne kum attı!"))
                .lanet("slowness", 0);

        // Geri Sıçra has no hedefli call; its action comes from HedefliYetenekler::geriSicra.
        kart("akrobat", "Akrobat", 0xF5B7B1, Nadirlik.SIRADAN)
                .kosucu().yetenek(yetenek("Geri Sıçra", "feather", 0)
                        .ozel("Baktığın yönün tersine geriye ve yukarı sıçrarsın", HedefliYetenekler::geriSicra))
                .lanet("weakness", 0);

        kart("su_faresi", "Su Faresi", 0x48C9B0, Nadirlik.NADIR)
                .kosucu().yetenek(yetenek("Derin Kaçış", "prismarine_shard", 12)
                        .efekt("dolphins_grace", 0).efekt("water_breathing", 0).efekt("speed", 0))
                .lanet("hunger", 0);

        kart("tuy_gibi", "Tüy Gibi", 0xFDFEFE, Nadirlik.NADIR)
                .kosucu().yetenek(yetenek("Süzül", "phantom_membrane", 12)
                        .efekt("slow_falling", 0).efekt("jump_boost", 1))
                .lanet("weakness", 0);

        kart("camur_atan", "Çamur Atan", 0x6E4B3A, Nadirlik.NADIR)
                .kosucu().yetenek(yetenek("Çamur Fırlat", "mud", 6)
                        .rakip("slowness", 1, "çamur fırlattı, yavaşladın!"))
                .lanet("slowness", 0);

        // İtme Dalgası and Çekim Alanı use HedefliYetenekler actions without hedefli, and their
        // texts describe area effects around the user.
        kart("ruzgar_kalkani", "Rüzgâr Kalkanı", 0xAED6F1, Nadirlik.NADIR)
                .kosucu().yetenek(yetenek("İtme Dalgası", "wind_charge", 0)
                        .ozel("8 blok içindeki herkesi senden uzağa savurursun", HedefliYetenekler::itmeDalgasi))
                .lanet("glowing", 0);

        kalp(kart("hayalet_kosucu", "Hayalet Koşucu", 0xD6EAF8, Nadirlik.DESTANSI)
                .kosucu().yetenek(yetenek("Hayalet Adımı", "glass_bottle", 15)
                        .efekt("invisibility", 0).efekt("jump_boost", 0).efekt("slow_falling", 0))
                .arti("Görünmezken avcıların takip göstergesi seni kaybolduğun yerde görür")
                .eksi("1 kalp daha az maksimum can (kalıcı)"), -1);

        kart("zehirli_diken", "Zehirli Diken", 0x7DCEA0, Nadirlik.DESTANSI)
                .kosucu().yetenek(yetenek("Diken Fırlat", "sweet_berries", 8)
                        .rakip("poison", 0, "dikenlere bastın, zehirlendin!"))
                .lanet("weakness", 0);

        // Kasırga pairs speed with HedefliYetenekler::ileriAtil, the same action Sprinter uses for
        // the hunter side.
        kalp(kart("kasirga", "Kasırga", 0x85C1E9, Nadirlik.DESTANSI)
                .kosucu().yetenek(yetenek("Kasırga Adımı", "breeze_rod", 10)
                        .efekt("speed", 1).ozel("Baktığın yöne hızla atılırsın", HedefliYetenekler::ileriAtil))
                .eksi("1 kalp daha az maksimum can (kalıcı)"), -1);

        kalp(kart("kacak_kral", "Kaçak Kral", 0xF7DC6F, Nadirlik.EFSANEVI)
                .kosucu().yetenek(yetenek("Son Nefes", "golden_apple", 15)
                        .efekt("regeneration", 1).efekt("resistance", 0).efekt("speed", 0))
                .eksi("2 kalp daha az maksimum can (kalıcı)"), -2);

        kalp(kart("havalandirici", "Havalandırıcı", 0xD2B4DE, Nadirlik.EFSANEVI)
                .kosucu().yetenek(yetenek("Havaya Kaldır", "shulker_shell", 4)
                        .rakip("levitation", 0, "seni havaya kaldırdı!"))
                .eksi("2 kalp daha az maksimum can (kalıcı)"), -2);

        kalp(kart("yenilmez_kacak", "Yenilmez Kaçak", 0xFFE082, Nadirlik.MITIK)
                .kosucu().yetenek(yetenek("Yenilmez", "totem_of_undying", 20)
                        .efekt("resistance", 1).efekt("regeneration", 0)
                        .efekt("speed", 1).efekt("fire_resistance", 0))
                .eksi("2 kalp daha az maksimum can (kalıcı)").lanet("glowing", 0), -2);

        // Sprinter's ability is only the dash, with sureSn 0 and no efekt.
        kart("sprinter", "Sprinter", 0xF39C12, Nadirlik.SIRADAN)
                .avci().yetenek(yetenek("Atılış", "rabbit_hide", 0)
                        .ozel("Baktığın yöne hızla atılırsın", HedefliYetenekler::ileriAtil))
                .lanet("weakness", 0);

        kart("kostek", "Köstek", 0x6C3483, Nadirlik.NADIR)
                .avci().yetenek(yetenek("Köstek", "iron_pickaxe", 8)
                        .rakip("mining_fatigue", 1, "kazmanı köreltti!"))
                .lanet("weakness", 0);

        kart("demir_yumruk", "Demir Yumruk", 0xAAB7B8, Nadirlik.NADIR)
                .avci().yetenek(yetenek("Demir Yumruk", "iron_ingot", 12)
                        .efekt("strength", 0).efekt("resistance", 0))
                .lanet("slowness", 0);

        kart("zayiflatici", "Zayıflatıcı", 0x5D6D7E, Nadirlik.NADIR)
                .avci().yetenek(yetenek("Zayıflat", "fermented_spider_eye", 8)
                        .rakip("weakness", 0, "seni zayıflattı!"))
                .lanet("hunger", 0);

        kart("avci_sicrayisi", "Avcı Sıçrayışı", 0xDC7633, Nadirlik.NADIR)
                .avci().yetenek(yetenek("Avcı Sıçrayışı", "slime_ball", 12)
                        .efekt("jump_boost", 1).efekt("speed", 0))
                .lanet("weakness", 0);

        // hedefli(25) matches the 25 blocks in Kan Bağı's ozel text.
        kart("kan_bagi", "Kan Bağı", 0x922B21, Nadirlik.NADIR)
                .avci().yetenek(yetenek("Kan Bağı", "red_dye", 0)
                        .ozel("Nişan aldığın canlıya 2 kalp büyü hasarı (25 blok)", HedefliYetenekler::kanBagi)
                        .hedefli(25))
                .lanet("slowness", 0);

        kalp(kart("kor_edici", "Kör Edici", 0x34495E, Nadirlik.DESTANSI)
                .avci().yetenek(yetenek("Kör Et", "ender_pearl", 5)
                        .rakip("blindness", 0, "seni kör etti!")
                        .rakip("slowness", 0, "seni kör etti!"))
                .eksi("1 kalp daha az maksimum can (kalıcı)"), -1);

        kalp(kart("cekim_alani", "Çekim Alanı", 0x512E5F, Nadirlik.DESTANSI)
                .avci().yetenek(yetenek("Çekim Alanı", "lodestone", 0)
                        .ozel("10 blok içindeki herkesi kendine çekersin", HedefliYetenekler::cekimAlani))
                .eksi("1 kalp daha az maksimum can (kalıcı)"), -1);

        kalp(kart("gece_avcisi", "Gece Avcısı", 0x1B2631, Nadirlik.DESTANSI)
                .avci().yetenek(yetenek("Karanlık Av", "echo_shard", 15)
                        .efekt("night_vision", 0).efekt("strength", 0)
                        .rakip("darkness", 0, "seni karanlığa gömdü!"))
                .eksi("1 kalp daha az maksimum can (kalıcı)"), -1);

        // Lanet Oku carries three rakip entries, all with the same message.
        kalp(kart("kiyamet_habercisi", "Kıyamet Habercisi", 0x4A235A, Nadirlik.EFSANEVI)
                .avci().yetenek(yetenek("Lanet Oku", "wither_rose", 10)
                        .rakip("weakness", 0, "sana lanet okudu!")
                        .rakip("slowness", 0, "sana lanet okudu!")
                        .rakip("glowing", 0, "sana lanet okudu!"))
                .eksi("2 kalp daha az maksimum can (kalıcı)"), -2);

        kalp(kart("kizil_ofke", "Kızıl Öfke", 0xC0392B, Nadirlik.EFSANEVI)
                .avci().yetenek(yetenek("Kızıl Öfke", "blaze_powder", 15)
                        .efekt("strength", 1).efekt("speed", 0))
                .eksi("2 kalp daha az maksimum can (kalıcı)"), -2);

        kalp(kart("golge_avci", "Gölge Avcı", 0x17202A, Nadirlik.MITIK)
                .avci().yetenek(yetenek("Gölge Avı", "netherite_axe", 20)
                        .efekt("invisibility", 0).efekt("speed", 1).efekt("strength", 0))
                .eksi("2 kalp daha az maksimum can (kalıcı)").lanet("slowness", 0), -2);

        // Called last, so every weapon card registers after the cards above and comes after them
        // in hepsi and uygunlar order. KARARLAR is already set by then.
        silahKartlari();
    }

    /**
     * Registers the mace, spear, sword, axe, bow, shield and utility cards through the same kart,
     * yetenek and kalp helpers. Only the static block calls it.
     */
    private static void silahKartlari() {
        // Topuz Ustası gets its mace from secilince and halves fall damage through
        // fall_damage_multiplier -0.5.
        kart("topuz_ustasi", "Topuz Ustası", 0x6D6875, Nadirlik.EFSANEVI)
                .arti("Seçince bir topuz").arti("Düşme hasarın yarıya iner (kalıcı)")
                .eksi("Topuz dışındaki silahlarla %20 daha az hasar verirsin")
                .secilince(p -> esyaVer(p, "mace", 1, true))
                .ozellik("fall_damage_multiplier", -0.5, class_1322.class_1323.field_6331, 1)
                .kosullu("attack_damage", class_1322.class_1323.field_6331,
                        p -> SilahKartlari.silah(p.method_6047()) && !SilahKartlari.topuz(p.method_6047()) ? -0.2 : 0);

        // Gök Gürültüsü has no arti line and no lanet; its only drawback is the eksi text about
        // slowness after landing.
        kart("gok_gurultusu", "Gök Gürültüsü", 0x8E7DBE, Nadirlik.MITIK)
                .evrim("Kıyamet Çöküşü", 0x6C3483, "İniş alanı 6 blok olur ve yıldırımlar düşer")
                .yetenek(yetenek("Gök Gürültüsü", "mace", 0)
                        .ozel("Havaya fırlarsın; inince 4 blok çevrene düşüş yüksekliğine göre hasar verir ve herkesi savurursun (düşme hasarı almazsın)",
                                SilahKartlari::gokGurultusu))
                .eksi("İnişten sonra 3 sn Yavaşlık II");

        // Rüzgâr Patlaması, Yoğunluk and Zırh Delen all give their mace through
        // SilahKartlari::topuzYoksaVer rather than esyaVer.
        kart("ruzgar_patlamasi", "Rüzgâr Patlaması", 0xA8DADC, Nadirlik.DESTANSI)
                .arti("Topuzun yoksa bir topuz")
                .arti("Topuzla her vuruşta yukarı fırlarsın ve 1 rüzgâr yükü kazanırsın (en fazla 16)")
                .eksi("Elinde topuz yokken sürekli Açlık")
                .secilince(SilahKartlari::topuzYoksaVer)
                .davranis((p, dk, tk) -> SilahKartlari.ruzgarTick(p, tk));

        // -0.10 movement_speed matches the 10% eksi line; the mace damage bonus is not an
        // attribute entry here.
        kart("yogunluk", "Yoğunluk", 0x5C5470, Nadirlik.NADIR)
                .arti("Topuzun yoksa bir topuz")
                .arti("Topuz vuruşun düştüğün her blok için +0,5 hasar verir (en fazla +8)")
                .eksi("%10 daha yavaş yürürsün (kalıcı)")
                .secilince(SilahKartlari::topuzYoksaVer)
                .ozellik("movement_speed", -0.10, class_1322.class_1323.field_6331, 1);

        kart("zirh_delen", "Zırh Delen", 0x9D8189, Nadirlik.EFSANEVI)
                .arti("Topuzun yoksa bir topuz")
                .arti("Topuz vuruşları rakibin zırhına göre ek hasar verir (zırh delme)")
                .eksi("Topuzun her vuruşta 3 kat aşınır")
                .secilince(SilahKartlari::topuzYoksaVer);

        // Ağır Kemik's hedefli(40) is given without a range in the ozel text; the 8-block height
        // and 4-block area are left to SilahKartlari::agirKemik.
        kart("agir_kemik", "Ağır Kemik", 0x4A4E69, Nadirlik.EFSANEVI)
                .avci().yetenek(yetenek("Ağır Kemik", "heavy_core", 0).hedefli(40)
                        .ozel("Nişan aldığın canlının 8 blok üstüne ışınlanırsın; inince 4 blok çevreye düşüş hasarı verirsin",
                                SilahKartlari::agirKemik))
                .eksi("Işınlanınca 5 sn Zayıflık");

        // || binds tighter than ?:, so -0.15 applies when SilahKartlari.kilic or
        // SilahKartlari.balta is true for the item from method_6047. Spear hits get no entry here.
        kart("mizrakci", "Mızrakçı", 0xB08968, Nadirlik.NADIR)
                .arti("Seçince bir demir mızrak")
                .arti("Koşarken mızrak vuruşların %25 daha fazla hasar verir")
                .eksi("Kılıç ve baltayla %15 daha az hasar verirsin")
                .secilince(p -> esyaVer(p, "iron_spear", 1, true))
                .kosullu("attack_damage", class_1322.class_1323.field_6331,
                        p -> SilahKartlari.kilic(p.method_6047()) || SilahKartlari.balta(p.method_6047()) ? -0.15 : 0);

        kart("suvari", "Süvari", 0x9C6644, Nadirlik.DESTANSI)
                .arti("Seçince bir demir mızrak ve eyerli, evcil bir at")
                .arti("Binekteyken mızrak vuruşların %50 daha fazla hasar verir (en fazla +8)")
                .eksi("Yürürken %10 daha yavaşsın")
                .secilince(p -> {
                    esyaVer(p, "iron_spear", 1, true);
                    // false is passed to atVer here, while Atlı Kaçak, whose text promises a fast
                    // horse, passes true.
                    SilahKartlari.atVer(p, false);
                })
                .kosullu("movement_speed", class_1322.class_1323.field_6331,
                        p -> p.method_5765() ? 0 : -0.10);

        // hedefli(8) matches the 8 blocks in Hamle's ozel text.
        kart("hamle", "Hamle", 0xDDA15E, Nadirlik.DESTANSI)
                .yetenek(yetenek("Hamle", "wooden_spear", 0).hedefli(8)
                        .ozel("Baktığın yöne atılırsın; 8 blok içinde nişan aldığın canlıya 3 kalp hasar ve savurma",
                                SilahKartlari::hamle))
                .eksi("Atıldıktan sonra 2 sn Yavaşlık");

        // mizrakYoksaVer receives "stone", matching the stone spear in the text. -0.3
        // sneaking_speed backs the 30% eksi line.
        kart("mizrak_duvari", "Mızrak Duvarı", 0x7F5539, Nadirlik.NADIR)
                .arti("Mızrağın yoksa bir taş mızrak")
                .arti("Eğilip mızrak tutarken önden gelen hasar %40 azalır")
                .eksi("Eğilirken %30 daha yavaşsın (kalıcı)")
                .secilince(p -> SilahKartlari.mizrakYoksaVer(p, "stone"))
                .ozellik("sneaking_speed", -0.3, class_1322.class_1323.field_6331, 1);

        // Kazık has only an ability, with no arti, eksi or lanet.
        kart("kazik", "Kazık", 0x6F1D1B, Nadirlik.EFSANEVI)
                .yetenek(yetenek("Kazık", "iron_spear", 0).hedefli(20)
                        .ozel("Elinde mızrak varken: nişan aldığın canlı 3 sn yerine çivilenir ve 3 kalp hasar alır",
                                SilahKartlari::kazik));

        // Netherit Mızrak uses three hooks: SilahKartlari::mizrakSecildi on pick, mizrakTick with
        // tk, and a -0.3 attack_damage kosullu built like Topuz Ustası's but excluding spears
        // instead of maces.
        kart("netherit_mizrak", "Netherit Mızrak", 0x3D3B3C, Nadirlik.MITIK)
                .arti("Kırılmaz bir tahta mızrak alırsın")
                .arti("Mızrağın 10 dakikada bir yükselir: tahta → taş → bakır → demir → altın → elmas → netherit")
                .arti("Kartı tekrar seçersen mızrak hemen bir kademe yükselir")
                .eksi("Mızrak dışında bir silah tutarken %30 daha az hasar verirsin")
                .secilince(SilahKartlari::mizrakSecildi)
                .davranis((p, dk, tk) -> SilahKartlari.mizrakTick(p, tk))
                .kosullu("attack_damage", class_1322.class_1323.field_6331,
                        p -> SilahKartlari.silah(p.method_6047()) && !SilahKartlari.mizrak(p.method_6047()) ? -0.3 : 0);

        // Atlı Kaçak is chained with kosucu(). Its per-call action hands tk to
        // SilahKartlari.konumKaydet.
        kart("atli_avci", "Atlı Kaçak", 0xBC6C25, Nadirlik.DESTANSI)
                .kosucu().arti("Seçince hızlı, eyerli bir at ve bir demir mızrak")
                .arti("Binekteyken avcıların göstergesi seni 5 sn geriden görür")
                .eksi("Atın ölürse 30 sn Yavaşlık laneti")
                .secilince(p -> {
                    esyaVer(p, "iron_spear", 1, true);
                    // true here versus false in Süvari; that is the only difference between the
                    // two atVer calls.
                    SilahKartlari.atVer(p, true);
                })
                .davranis((p, dk, tk) -> SilahKartlari.konumKaydet(p, tk));

        // Silah Ustası gives a mace with true and a spear with false; kalp(…, -2) adds -4.0
        // max_health.
        kalp(kart("silah_ustasi", "Silah Ustası", 0xE09F3E, Nadirlik.MITIK)
                .arti("Seçince bir topuz ve bir demir mızrak")
                .arti("Silah değiştirdikten sonraki ilk vuruşun %50 daha fazla hasar verir")
                .eksi("2 kalp daha az maksimum can (kalıcı)")
                .secilince(p -> {
                    esyaVer(p, "mace", 1, true);
                    esyaVer(p, "iron_spear", 1, false);
                })
                .davranis((p, dk, tk) -> SilahKartlari.silahUstasiTick(p, tk)), -2);

        // Kombo Ustası and Kılıç Kalkanı each delegate all their timing to a SilahKartlari tick
        // method that receives tk.
        kart("kombo_ustasi", "Kombo Ustası", 0xE63946, Nadirlik.DESTANSI)
                .arti("Kılıçla aynı hedefe 3 sn içinde yaptığın her vuruş %10 daha fazla hasar verir (en fazla +%50)")
                .eksi("Seri bozulursa 1 sn yavaşlarsın")
                .davranis((p, dk, tk) -> SilahKartlari.komboTick(p, tk));

        kart("kilic_kalkani", "Kılıç Kalkanı", 0xA8DADC, Nadirlik.NADIR)
                .arti("Kılıçla vurduktan sonraki 1 sn aldığın hasar %30 azalır")
                .eksi("Kalkan kullanamazsın")
                .davranis((p, dk, tk) -> SilahKartlari.kalkansizTick(p, tk));

        kart("supurme_firtinasi", "Süpürme Fırtınası", 0x457B9D, Nadirlik.EFSANEVI)
                .yetenek(yetenek("Süpürme Fırtınası", "diamond_sword", 0)
                        .ozel("Elinde kılıç varken: 4 blok içindeki herkese saldırı gücünün yarısı kadar hasar ve savurma",
                                SilahKartlari::supurme));

        // attack_speed gets -0.15 under field_6331 only while SilahKartlari.balta holds for the
        // method_6047 item, matching the 15% eksi line.
        kart("kalkan_kirici", "Kalkan Kırıcı", 0x8D5524, Nadirlik.NADIR)
                .arti("Baltayla vurduğun kalkan 8 sn devre dışı kalır (normalde 5)")
                .eksi("Balta vuruşların %15 daha yavaş dolar")
                .kosullu("attack_speed", class_1322.class_1323.field_6331,
                        p -> SilahKartlari.balta(p.method_6047()) ? -0.15 : 0);

        // Oduncunun Öfkesi has three outcomes, all decided inside the lambda below.
        kart("oduncunun_ofkesi", "Oduncunun Öfkesi", 0xA4161A, Nadirlik.DESTANSI)
                .arti("Canın %30'un altındayken balta hasarın %40 artar")
                .eksi("Canın tamken balta hasarın %10 azalır")
                .kosullu("attack_damage", class_1322.class_1323.field_6331, p -> {
                    // A non-axe item returns 0.0 at once, so the health checks below only matter
                    // while holding an axe.
                    if (!SilahKartlari.balta(p.method_6047())) return 0.0;
                    // The return value is 0.4 below 30% of method_6063, -0.1 at or above
                    // method_6063, and 0.0 in between. If method_6063 returns 20, the threshold is
                    // 6, so 5 gives 0.4, 20 gives -0.1 and 10 gives 0.0.
                    return p.method_6032() < p.method_6063() * 0.3f ? 0.4 : p.method_6032() >= p.method_6063() ? -0.1 : 0.0;
                });

        // Balta Fırlat's hedefli(25) matches no number in its text; the 1.5-second return is left
        // to SilahKartlari::baltaFirlat.
        kart("firlatma_baltasi", "Fırlatma Baltası", 0x6C584C, Nadirlik.EFSANEVI)
                .yetenek(yetenek("Balta Fırlat", "iron_axe", 0).hedefli(25)
                        .ozel("Elindeki baltayı nişan aldığın canlıya fırlatırsın: 4 kalp hasar ve 2 sn yavaşlık. Balta 1,5 sn sonra geri döner",
                                SilahKartlari::baltaFirlat))
                .eksi("Balta dönene kadar elin boş kalır");

        // Keskin Nişancı and Yansıtıcı Kalkan define both sides only in text in this class.
        kart("keskin_nisanci", "Keskin Nişancı", 0x2A9D8F, Nadirlik.DESTANSI)
                .arti("30 bloktan uzaktaki hedeflere okların 2 kat hasar verir")
                .eksi("10 bloktan yakındaki hedeflere ok hasarın yarıya düşer");

        // Çoklu Ok and Patlayıcı Ok both pass tk to SilahKartlari.okTick.
        kart("coklu_ok", "Çoklu Ok", 0x264653, Nadirlik.EFSANEVI)
                .arti("Arbaletin her atışta 3 ok fırlatır (sadece 1 ok harcar)")
                .eksi("Yay kullanamazsın")
                .davranis((p, dk, tk) -> SilahKartlari.okTick(p, tk));

        // patlayici() marks this card as well, and its ability has sureSn 0.
        kart("patlayici_ok", "Patlayıcı Ok", 0xE76F51, Nadirlik.MITIK)
                .patlayici()
                .yetenek(yetenek("Patlayıcı Ok", "spectral_arrow", 0)
                        .ozel("30 sn içinde atacağın ilk ok çarptığı yerde patlar (blok kırmaz)",
                                SilahKartlari::patlayiciOk))
                .davranis((p, dk, tk) -> SilahKartlari.okTick(p, tk));

        kart("yansitici_kalkan", "Yansıtıcı Kalkan", 0x90E0EF, Nadirlik.EFSANEVI)
                .arti("Kalkanla engellediğin okları ve mermileri atana geri yansıtırsın")
                .eksi("Kalkanın mermi engellerken 2 kat aşınır");

        kart("kalkan_hamlesi", "Kalkan Hamlesi", 0x8D99AE, Nadirlik.DESTANSI)
                .yetenek(yetenek("Kalkan Hamlesi", "shield", 0).hedefli(5)
                        .ozel("Elinde kalkan varken ileri atılırsın; 5 blok içinde nişan aldığın canlıyı savurur ve 1 sn sersemletirsin",
                                SilahKartlari::kalkanHamlesi));

        // Altın Mide passes both of its text promises to SilahKartlari.altinMideTick.
        kart("altin_mide", "Altın Mide", 0xFFD166, Nadirlik.NADIR)
                .arti("Altın elmalar 2 kat emilim kalbi verir")
                .eksi("Normal yemekler %25 daha az doyurur")
                .davranis((p, dk, tk) -> SilahKartlari.altinMideTick(p, tk));

        // periyodikEsya(1200, …) matches the 20-minute text. The kosullu max_health takes
        // SilahKartlari::totemCezasi as its value function under field_6328.
        kart("totem_bagimlisi", "Totem Bağımlısı", 0xF4D35E, Nadirlik.EFSANEVI)
                .arti("Seçince bir Ölümsüzlük Totemi, sonra her 20 dakikada bir tane daha")
                .eksi("Totem patlayınca 60 sn boyunca 4 kalp daha az maksimum can")
                .secilince(p -> esyaVer(p, "totem_of_undying", 1, true))
                .davranis(periyodikEsya(1200, "totem_of_undying", 1))
                .davranis((p, dk, tk) -> SilahKartlari.totemTick(p, tk))
                .kosullu("max_health", class_1322.class_1323.field_6328, SilahKartlari::totemCezasi);

        // periyodikEsya(300, "ender_pearl", 2) matches "Her 5 dakikada 2 ender incisi"; the water
        // damage is handled by inciTick.
        kart("inci_ustasi", "İnci Ustası", 0x7B2CBF, Nadirlik.DESTANSI)
                .arti("Ender incileri hasar vermez ve bekleme süresi yarıya iner")
                .arti("Her 5 dakikada 2 ender incisi")
                .eksi("Suya girince 3 kalp hasar alırsın (içinde kalırsan 5 sn'de bir)")
                .davranis(periyodikEsya(300, "ender_pearl", 2))
                .davranis((p, dk, tk) -> SilahKartlari.inciTick(p, tk));

        // Rüzgâr Yürüyüşçüsü combines 4 wind charges every 180 with a tick method for the no-fall
        // window; kalp(…, -1) adds -2.0 max_health.
        kalp(kart("ruzgar_yuruyuscusu", "Rüzgâr Yürüyüşçüsü", 0xCAF0F8, Nadirlik.NADIR)
                .arti("Her 3 dakikada 4 rüzgâr yükü")
                .arti("Rüzgâr yükü attıktan sonraki 5 sn düşme hasarı almazsın")
                .eksi("1 kalp daha az maksimum can (kalıcı)")
                .davranis(periyodikEsya(180, "wind_charge", 4))
                .davranis((p, dk, tk) -> SilahKartlari.ruzgarYuruyusTick(p, tk)), -1);

        // Two end crystals pass true and four obsidian false; periyodikEsya(600, "end_crystal", 1)
        // matches the 10-minute text.
        kart("kristal_savascisi", "Kristal Savaşçısı", 0xC77DFF, Nadirlik.MITIK)
                .patlayici()
                .arti("Seçince 2 End kristali ve 4 obsidyen")
                .arti("Her 10 dakikada 1 End kristali daha")
                .eksi("Patlamalardan 2 kat hasar alırsın")
                .secilince(p -> {
                    esyaVer(p, "end_crystal", 2, true);
                    esyaVer(p, "obsidian", 4, false);
                })
                .davranis(periyodikEsya(600, "end_crystal", 1));

        // Çapa Bombacısı lowers max_health through the kosullu function SilahKartlari::capaCezasi
        // instead of kalp, so the penalty can change per player.
        kart("capa_bombacisi", "Çapa Bombacısı", 0x5A189A, Nadirlik.EFSANEVI)
                .patlayici()
                .arti("Seçince 1 Respawn Anchor ve 4 Glowstone")
                .arti("Respawn Anchor patlamaları sana hasar vermez")
                .eksi("Nether dışında her ölümünde 1 kalıcı kalp kaybedersin (en fazla 3)")
                .secilince(p -> {
                    esyaVer(p, "respawn_anchor", 1, true);
                    esyaVer(p, "glowstone", 4, false);
                })
                .kosullu("max_health", class_1322.class_1323.field_6328, SilahKartlari::capaCezasi);

        // The light-level slowdown is a kosullu movement_speed entry whose value comes from
        // SilahKartlari::aydinlikCezasi.
        kart("orumcek", "Örümcek", 0x495057, Nadirlik.NADIR)
                .arti("Her 3 dakikada 4 örümcek ağı")
                .arti("İçine girdiğin örümcek ağları kopar, seni tutamaz")
                .eksi("Aydınlık yerlerde %10 daha yavaşsın")
                .davranis(periyodikEsya(180, "cobweb", 4))
                .davranis((p, dk, tk) -> SilahKartlari.orumcekTick(p, tk))
                .kosullu("movement_speed", class_1322.class_1323.field_6331, SilahKartlari::aydinlikCezasi);

        // movement_speed gets -0.3 only while p.method_5799() is true, matching the 30% eksi line
        // about water.
        kart("lav_ustasi", "Lav Ustası", 0xF77F00, Nadirlik.DESTANSI)
                .arti("Seçince bir lav kovası")
                .arti("Lav ve lavın tutuşturması sana hasar vermez")
                .arti("Kovayla döktüğün lav 5 sn sonra kaybolur")
                .eksi("Suda %30 daha yavaşsın")
                .secilince(p -> esyaVer(p, "lava_bucket", 1, true))
                .davranis((p, dk, tk) -> SilahKartlari.lavTick(p, tk))
                .kosullu("movement_speed", class_1322.class_1323.field_6331,
                        p -> p.method_5799() ? -0.3 : 0);

        // Zehir Şişesi's hedefli(20) matches no number in its text, which gives 3 blocks as the
        // cloud size.
        kart("zehir_sisesi", "Zehir Şişesi", 0x6A994E, Nadirlik.NADIR)
                .yetenek(yetenek("Zehir Şişesi", "splash_potion", 0).hedefli(20)
                        .ozel("Nişan aldığın yere 5 sn sürecek zehir ve yavaşlık bulutu atarsın (3 blok)",
                                SilahKartlari::zehirSisesi))
                .eksi("Kendi bulutun sana da işler");

        // Fişek Pilotu's refill is periyodikEsya(300, "firework_rocket", 8), matching "Her 5
        // dakikada 8 havai fişek".
        kart("fisek_pilotu", "Fişek Pilotu", 0xFF006E, Nadirlik.DESTANSI)
                .arti("Uçarken attığın havai fişek seni çok daha hızlı fırlatır")
                .arti("Her 5 dakikada 8 havai fişek")
                .eksi("Elytran 2 kat hızlı aşınır")
                .davranis(periyodikEsya(300, "firework_rocket", 8))
                .davranis((p, dk, tk) -> SilahKartlari.fisekTick(p, tk));

        // The last registered card, so it ends the list returned by hepsi. It sets only avci() and
        // two text lines.
        kart("gok_avcisi", "Gök Avcısı", 0x3A86FF, Nadirlik.DESTANSI)
                .avci().arti("Uçan birine vurursan 10 sn süzülemez ve düşer")
                .eksi("Yerdeki hedeflere %10 daha az hasar verirsin");
    }

    /** Karti kaydeder ve zincirleme tanim icin dondurur. */
    private static Karar kart(String id, String ad, int renk, Nadirlik n) {
        // Builds the card and stores it under its id before any builder call runs; the chained
        // calls start from the same object the map holds.
        Karar k = new Karar(id, ad, renk, n);
        // A repeated id would replace the earlier card while keeping the earlier card's position
        // in the map's order.
        KARARLAR.put(id, k);
        return k;
    }

    /**
     * Thin factory that keeps yetenek(...) calls as short as kart(...) inside the chains.
     */
    private static Yetenek yetenek(String ad, String ikon, int sureSn) {
        return new Yetenek(ad, ikon, sureSn);
    }

    /** Kartin kalici etkisi olarak max_health ekler (kalp cinsinden). */
    private static Karar kalp(Karar k, double kalp) {
        // Hearts to max_health: kalp -2 adds -4.0, and kalp 3 adds 6.0. The trailing 3 differs
        // from the 1 and 2 used by direct ozellik calls. Returns what ozellik returns, so the
        // chain stays usable.
        return k.ozellik("max_health", kalp * 2.0, class_1322.class_1323.field_6328, 3);
    }

    /**
     * Every member is static, and the constructor is private so no instance is made.
     */
    private Kararlar() {
    }

    /**
     * Plain map lookup that returns null for any id not registered. No TASINAN key is a registered
     * id and every TASINAN value is one, so an old id resolves only after mapping it through
     * TASINAN.
     */
    public static Karar bul(String id) {
        return KARARLAR.get(id);
    }

    /**
     * Returns a fresh copy in registration order; changing the list does not touch the registry.
     */
    public static List<Karar> hepsi() {
        return new ArrayList<>(KARARLAR.values());
    }

    /**
     * Counts registered cards; a replaced id does not add to the count.
     */
    public static int sayi() {
        return KARARLAR.size();
    }

    /** Bir rol ve seviye icin acik cekilebilir karar havuzu. */
    public static List<Karar> uygunlar(Rol rol, int seviye) {
        // Collects in registration order the cards that are open at seviye and either have no role
        // (Rol.YOK) or match rol. Passing Rol.YOK as rol yields only the roleless cards.
        List<Karar> liste = new ArrayList<>();
        for (Karar k : KARARLAR.values()) {
            if ((k.rol == Rol.YOK || k.rol == rol) && k.nadirlik.acik(seviye)) {
                liste.add(k);
            }
        }
        return liste;
    }

    /**
     * En fazla {@code adet} farkli karar ceker; aday kalmazsa erken durur.
     */
    public static List<Karar> rastgele(class_5819 rng, int adet, Rol rol, int seviye,
            Set<String> engelli, Set<String> yasakliIdler) {
        // Each card is drawn by a separate cek call that excludes everything already in
        // secilenler, so the result never holds a card twice. An adet of 0 or less returns an
        // empty list.
        List<Karar> secilenler = new ArrayList<>();
        for (int i = 0; i < adet; i++) {
            Karar k = cek(rng, rol, seviye, engelli, yasakliIdler, secilenler);
            // A null from cek means no candidate is left, so later draws would fail too; the
            // result may hold fewer than adet cards.
            if (k == null) {
                break;
            }
            secilenler.add(k);
        }
        return secilenler;
    }

    /**
     * Tek kart secer: agirliga gore bir nadirlik cekilir, o nadirlikte aday yoksa en yakin nadirliklere genisletilir.
     * Aday kalmazsa once engelli gevsetilir; yine de aday yoksa null doner.
     */
    private static Karar cek(class_5819 rng, Rol rol, int seviye, Set<String> engelli, Set<String> yasakliIdler,
            List<Karar> secilenler) {
        // First pass: keeps cards from uygunlar that were not drawn earlier in this rastgele call
        // and are in neither engelli nor yasakliIdler.
        List<Karar> adaylar = new ArrayList<>();
        for (Karar k : uygunlar(rol, seviye)) {
            if (!secilenler.contains(k) && !engelli.contains(k.id) && !yasakliIdler.contains(k.id)) {
                adaylar.add(k);
            }
        }

        // If that leaves nothing, engelli is dropped and the list is rebuilt from uygunlar, while
        // secilenler and yasakliIdler still exclude. engelli therefore only holds while
        // alternatives exist; yasakliIdler always holds.
        if (adaylar.isEmpty()) {
            for (Karar k : uygunlar(rol, seviye)) {
                if (!secilenler.contains(k) && !yasakliIdler.contains(k.id)) {
                    adaylar.add(k);
                }
            }
        }
        // Null only when every open card for this role and level has already been drawn or is in
        // yasakliIdler.
        if (adaylar.isEmpty()) {
            return null;
        }

        // The target rarity is drawn from the level's weights, regardless of which rarities still
        // have candidates.
        Nadirlik hedef = nadirlikCek(rng, seviye);
        List<Karar> havuz = new ArrayList<>();
        // Rarities are compared by enum ordinal, so the search below treats declaration order as
        // distance.
        Nadirlik[] tum = Nadirlik.values();

        // Searches rings of growing radius around hedef's ordinal and stops at the first ring that
        // fills havuz. With hedef at ordinal 2 and no candidate there, radius 1 tries ordinal 1,
        // then 3 only if 1 gave nothing; radius 2 then tries 0 and 4. The radius runs up to
        // tum.length - 1, so any non-empty adaylar is reached.
        for (int yaricap = 0; yaricap < tum.length && havuz.isEmpty(); yaricap++) {
            int[] dirs = { -1, 1 };
            for (int dir : dirs) {
                // dir -1 is tried before +1, so at each radius the lower ordinal is looked at
                // first.
                int idx = hedef.ordinal() + yaricap * dir;
                // Skips out-of-range indexes. It also skips the +1 side once the -1 side has
                // filled havuz, so the lower rarity wins a tie at equal distance.
                if (idx < 0 || idx >= tum.length || !havuz.isEmpty()) {
                    continue;
                }
                for (Karar k : adaylar) {
                    if (k.nadirlik == tum[idx]) {
                        havuz.add(k);
                    }
                }
                // At radius 0 both directions give the same index, so the loop breaks after one
                // pass and no card is added twice.
                if (yaricap == 0) {
                    break;
                }
            }
        }
        if (havuz.isEmpty()) {
            havuz = adaylar;
        }

        // For a concrete role, when rng.method_43048(3) returns 0, the pool is narrowed to cards
        // whose rol equals the requested one, dropping Rol.YOK cards. Otherwise roleless and role
        // cards stay mixed.
        if (rol != Rol.YOK && rng.method_43048(3) == 0) {
            List<Karar> roldekiler = new ArrayList<>();
            for (Karar k : havuz) {
                if (k.rol == rol) {
                    roldekiler.add(k);
                }
            }
            // If the chosen ring holds no role-specific card, the narrowing is skipped rather than
            // leaving nothing to pick.
            if (!roldekiler.isEmpty()) {
                havuz = roldekiler;
            }
        }

        // havuz is never empty here: it came from a ring search over a non-empty adaylar, or from
        // roldekiler only when that was non-empty.
        return havuz.get(rng.method_43048(havuz.size()));
    }

    /**
     * Sums agirlik over the rarities open at seviye, then walks them in enum order, subtracting
     * each weight until zar falls inside one. Closed rarities are skipped in both loops, so their
     * weight never counts.
     */
    private static Nadirlik nadirlikCek(class_5819 rng, int seviye) {
        int toplam = 0;
        for (Nadirlik n : Nadirlik.values()) {
            if (n.acik(seviye)) {
                toplam += n.agirlik;
            }
        }
        int zar = rng.method_43048(toplam);
        for (Nadirlik n : Nadirlik.values()) {
            if (!n.acik(seviye)) {
                continue;
            }
            // Example with open weights 50, 30 and 20: toplam is 100. A zar of 65 is not below 50,
            // so it drops to 15, which is below 30, and the second rarity is returned.
            if (zar < n.agirlik) {
                return n;
            }
            zar -= n.agirlik;
        }
        // Reached only if zar was not below toplam after the walk; SIRADAN is then returned as the
        // default.
        return Nadirlik.SIRADAN;
    }
}
