/*
 * Implements weapon and tool cards, each named by a string id, through static hooks. hasarIzni can
 * cancel incoming damage, and hasarSonrasi adds bonus damage or refunds after a hit lands. olecek
 * and olumSonrasi react to deaths, the per-player *Tick methods poll hands and nearby projectiles,
 * and the boolean-returning ability methods fire active skills. sunucuTick must run once per
 * server tick: it advances the shared counter simdi that the timers here compare against, runs
 * callbacks queued by planla, and drives the slam, cloud and explosive-arrow lists. All state sits
 * in static collections, mostly maps keyed by UUID.
 */
package net.bribenix.karar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Predicate;

import net.bribenix.Ayarlar;
import net.bribenix.Dil;
import net.bribenix.BribeNix;
import net.bribenix.KararTakip;
import net.bribenix.ModVeri;
import net.minecraft.class_1268;
import net.minecraft.class_1282;
import net.minecraft.class_1293;
import net.minecraft.class_1297;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1322;
import net.minecraft.class_1496;
import net.minecraft.class_1542;
import net.minecraft.class_1665;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2394;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3730;
import net.minecraft.class_3902;
import net.minecraft.class_5250;
import net.minecraft.class_7923;
import net.minecraft.class_8046;
import net.minecraft.class_9331;
import net.minecraft.server.MinecraftServer;

/**
 * Silah ve araç kartlarının davranışı.
 */
public final class SilahKartlari {

	private SilahKartlari() {}

	// ---- Sabitler: kart kimlikleri ----
	public static final String TOPUZ_USTASI = "topuz_ustasi";
	/**
	 * Card ids are compared by var through ModVeri.adet, so each constant must equal the id under
	 * which that card is stored; a mismatch just makes var return false.
	 */
	public static final String RUZGAR_PATLAMASI = "ruzgar_patlamasi";
	public static final String YOGUNLUK = "yogunluk";
	public static final String ZIRH_DELEN = "zirh_delen";
	public static final String MIZRAKCI = "mizrakci";
	public static final String SUVARI = "suvari";
	public static final String MIZRAK_DUVARI = "mizrak_duvari";
	public static final String NETHERIT_MIZRAK = "netherit_mizrak";
	public static final String ATLI_AVCI = "atli_avci";
	public static final String SILAH_USTASI = "silah_ustasi";
	public static final String KOMBO_USTASI = "kombo_ustasi";
	public static final String KILIC_KALKANI = "kilic_kalkani";
	public static final String KALKAN_KIRICI = "kalkan_kirici";
	public static final String ODUNCUNUN_OFKESI = "oduncunun_ofkesi";
	public static final String KESKIN_NISANCI = "keskin_nisanci";
	public static final String COKLU_OK = "coklu_ok";
	public static final String YANSITICI_KALKAN = "yansitici_kalkan";
	public static final String ALTIN_MIDE = "altin_mide";
	public static final String TOTEM_BAGIMLISI = "totem_bagimlisi";
	public static final String INCI_USTASI = "inci_ustasi";
	public static final String RUZGAR_YURUYUSCUSU = "ruzgar_yuruyuscusu";
	public static final String KRISTAL_SAVASCISI = "kristal_savascisi";
	public static final String CAPA_BOMBACISI = "capa_bombacisi";
	public static final String ORUMCEK = "orumcek";
	public static final String LAV_USTASI = "lav_ustasi";
	public static final String FISEK_PILOTU = "fisek_pilotu";
	public static final String GOK_AVCISI = "gok_avcisi";

	/**
	 * Tag put on projectiles once handled; yeniMermiler skips anything carrying it, so copies made
	 * by okKopyala and rockets already pushed are not picked up again.
	 */
	private static final String ISLENDI = "bribenix_islendi";

	/**
	 * Incremented only in sunucuTick. Every deadline kept in the maps below is an absolute value
	 * of this counter, e.g. planla(30, ...) at simdi 100 becomes due at 130.
	 */
	static int simdi;

	/**
	 * With Ayarlar.acik off every card check made through var returns false, whatever copies the
	 * player owns.
	 */
	static boolean var(class_3222 oyuncu, String kart) {
		return Ayarlar.acik && ModVeri.adet(oyuncu, kart) > 0;
	}

	// ---- Yardımcı sorgular ----
	static String yol(class_1799 esya) {
		// Gives the registry path without namespace, e.g. "iron_sword"; a null or empty stack
		// gives "", which matches none of the name tests below, so they just return false for it.
		return esya == null || esya.method_7960() ? "" : class_7923.field_41178.method_10221(esya.method_7909()).method_12832();
	}

	static boolean topuz(class_1799 esya) { return yol(esya).equals("mace"); }
	/**
	 * The tests go by path only, so suffix checks accept any material: netherite_axe passes balta
	 * and copper_spear passes mizrak.
	 */
	static boolean mizrak(class_1799 esya) { return yol(esya).endsWith("_spear"); }
	static boolean kilic(class_1799 esya) { return yol(esya).endsWith("_sword"); }
	static boolean balta(class_1799 esya) { return yol(esya).endsWith("_axe"); }
	static boolean kalkan(class_1799 esya) { return yol(esya).equals("shield"); }
	/**
	 * Counts sword, axe, spear, mace and trident; bows and crossbows do not pass, which limits
	 * both silahUstasiTick and the Silah Ustası bonus to melee items.
	 */
	static boolean silah(class_1799 esya) {
		String p = yol(esya);
		return p.endsWith("_sword") || p.endsWith("_axe") || p.endsWith("_spear")
				|| p.equals("mace") || p.equals("trident");
	}
	/**
	 * turId is a bare path such as "fall" or "lava"; a null type key makes the check false instead
	 * of throwing.
	 */
	static boolean tur(class_1282 kaynak, String turId) {
		return kaynak.method_48793() != null
				&& kaynak.method_48793().method_40226(class_2960.method_60656(turId));
	}
	/**
	 * Entity type path, e.g. "arrow" or "wind_charge", used to tell projectile kinds apart.
	 */
	private static String tip(class_1297 varlik) {
		return class_7923.field_41177.method_10221(varlik.method_5864()).method_12832();
	}
	/** Saldırı doğrudan oyuncudan mı geldi (mermiyle değil)? */
	private static boolean yakin(class_1282 kaynak, class_3222 oyuncu) {
		// For an arrow the direct entity is the arrow itself, so ranged hits fail this test and
		// the melee-only card bonuses below skip them.
		return kaynak.method_5526() == oyuncu && kaynak.method_5529() == oyuncu;
	}

	/**
	 * The message is passed through the player's Dil before becoming a literal component, so
	 * players with different Dil settings can see different text for the same key.
	 */
	private static class_5250 yazi(class_3222 oyuncu, String mesaj) {
		return class_2561.method_43470(Dil.of(oyuncu).c(mesaj));
	}
	/**
	 * Slot by name; the names used here are "mainhand", "offhand", "chest" and "saddle".
	 */
	private static class_1304 yuva(String yuva) { return class_1304.method_5924(yuva); }
	private static void ses(class_3222 oyuncu, String ad, float ses, float tiz) {
		KararAraclari.sesCal(oyuncu, ad, ses, tiz);
	}

	/** Zırhı hesaba katmadan ek hasar verir (en çok 10): önce emilimi, sonra canı düşürür;
	 * öldürecekse gerçek hasar olarak uygulanır. hasarSonrasi içinden çağrılır. */
	public static boolean ekHasarda; // ekHasar sırasında hasar kancalarının yeniden işlemesini engeller
	/**
	 * Example: miktar 14 is capped to 10; with 4 absorption, absorption drops to 0 and 6 remain;
	 * with 20 health the target is set to 14 directly. This non-lethal part goes through no damage
	 * call, so armor and resistance do not reduce it. A remainder under 0.1 after either step is
	 * dropped.
	 */
	static void ekHasar(class_1309 varlik, class_3222 asil, float miktar) {
		float kalan = Math.min(miktar, 10f);
		if (kalan < 0.1f || !varlik.method_5805()) return;
		float emilim = varlik.method_6067();
		if (emilim > 0) {
			float emilen = Math.min(emilim, kalan);
			varlik.method_6073(emilim - emilen);
			kalan -= emilen;
			if (kalan < 0.1f) return;
		}
		// The 0.01 margin sends a hit that would leave almost no health to the real damage path
		// instead of setting health near zero.
		float can = varlik.method_6032();
		if (can - kalan > 0.01f) { varlik.method_6033(can - kalan); return; }
		// Öldürücü kısım gerçek hasar olarak uygulanır; asil yoksa genel hasar kaynağı kullanılır.
		class_3218 dunya = (class_3218) varlik.method_73183();
		// The previous flag is kept so the finally block restores it even when the damage call
		// throws.
		boolean eski = ekHasarda;
		ekHasarda = true;
		try {
			varlik.field_6008 = 0;
			// With asil given, the source is built with asil in both roles; with asil null, as in
			// the Kristal Savaşçısı case, the generic source is used.
			class_1282 kr = asil != null
					? dunya.method_48963().method_48815(asil, asil) : dunya.method_48963().method_48831();
			varlik.method_64397(dunya, kr, kalan);
		} finally {
			ekHasarda = eski;
		}
	}
	/**
	 * seviyeIdx goes in as the effect amplifier, so kazik's 9 and supurme's values are amplifiers,
	 * not levels shown to players.
	 */
	private static void efekt(class_1309 varlik, String ad, int sure, int seviyeIdx) {
		varlik.method_6092(new class_1293(Kayit.efekt(ad), sure, seviyeIdx, false, true, true));
	}
	private static void parcacik(class_3218 dunya, String ad, double x, double y, double z,
			int adet, double yayilim) {
		// Only a registry entry that is itself a class_2394 is spawned; any other id is skipped
		// without error. Vertical spread is half the horizontal spread.
		if (class_7923.field_41180.method_63535(class_2960.method_60656(ad)) instanceof class_2394 opts) {
			dunya.method_65096(opts, x, y, z, adet, yayilim, yayilim * 0.5, yayilim, 0.02);
		}
	}
	/** Karşı taraf oyuncunun önünde mi (yansıtıcı kalkan / mızrak duvarı için). */
	private static boolean onunde(class_3222 oyuncu, class_1297 hedef) {
		// Compares the horizontal look vector with the horizontal direction to the target: a
		// positive dot product means within 90 degrees of where the player faces. Example: facing
		// +x with the target at (+3, +3) gives about 0.71, so it is in front. A target within 0.01
		// of the same x,z counts as in front.
		class_243 bak = oyuncu.method_5720();
		class_243 yon = new class_243(hedef.method_23317() - oyuncu.method_23317(), 0, hedef.method_23321() - oyuncu.method_23321());
		if (yon.method_1033() < 0.01) return true;
		class_243 duz = new class_243(bak.field_1352, 0, bak.field_1350);
		return duz.method_1026(yon.method_1029()) > 0;
	}
	// ---- Envanter yardımcıları ----
	private static boolean envanterdeVar(class_3222 oyuncu, Predicate<class_1799> p) {
		// Tests the off-hand stack first, then each stack in the method_67533 list.
		if (p.test(oyuncu.method_6079())) return true;
		for (class_1799 s : oyuncu.method_31548().method_67533()) {
			if (p.test(s)) return true;
		}
		return false;
	}
	/**
	 * Sums the counts of stacks whose path matches exactly, from the off hand and the inventory
	 * list; used to cap wind charges at 16.
	 */
	private static int say(class_3222 oyuncu, String yolu) {
		int toplam = yol(oyuncu.method_6079()).equals(yolu)
				? oyuncu.method_6079().method_7947() : 0;
		for (class_1799 s : oyuncu.method_31548().method_67533()) {
			if (yol(s).equals(yolu)) toplam += s.method_7947();
		}
		return toplam;
	}
	// ---- Silahın verilmesi (yoksa) ----
	static void topuzYoksaVer(class_3222 oyuncu) {
		// Repeated card picks give no second mace while one is anywhere in the hands or inventory.
		if (!envanterdeVar(oyuncu, SilahKartlari::topuz)) {
			KararAraclari.esyaVer(oyuncu, "mace", 1, true);
		}
	}
	/**
	 * malzeme is joined with "_spear", e.g. "iron" gives iron_spear.
	 */
	static void mizrakYoksaVer(class_3222 oyuncu, String malzeme) {
		if (!envanterdeVar(oyuncu, SilahKartlari::mizrak)) {
			KararAraclari.esyaVer(oyuncu, malzeme + "_spear", 1, true);
		}
	}

	// ---- Basit zamanlayıcı ----
	private record Gorev(int zaman, Runnable is) {}
	/**
	 * Tasks due on the same tick run in the order they were added.
	 */
	private static final List<Gorev> GOREVLER = new ArrayList<>();
	/**
	 * The delay counts from simdi. Because sunucuTick increments the counter before checking,
	 * delays of 0 and 1 both run on the next tick.
	 */
	static void planla(int gecikme, Runnable is) { GOREVLER.add(new Gorev(simdi + gecikme, is)); }

	/**
	 * Set on every sunucuTick and null before the first one, in which case oyuncu(uuid) returns
	 * null.
	 */
	private static MinecraftServer sunucu;
	/**
	 * Returns null for a player who is not online, which delayed callbacks such as the axe return
	 * use to detect that the thrower left.
	 */
	private static class_3222 oyuncu(UUID uuid) {
		return sunucu == null ? null : sunucu.method_3760().method_14602(uuid);
	}

	// =====================================================================
	//  OLAY KANALLARI
	// =====================================================================

	public static boolean hasarIzni(class_1309 varlik, class_1282 kaynak, float miktar) {
		// Returning false cancels the damage. Damage dealt from inside ekHasar, and everything
		// while cards are off, always passes.
		if (!Ayarlar.acik || ekHasarda) return true;
		class_1297 saldiran = kaynak.method_5529();
		if (varlik instanceof class_3222 oyuncu) {
			// Çöküş sırasında düşme hasarı yok; yere değince çarpma tetiklenir
			var slam = SLAMLAR.get(oyuncu.method_5667());
			// While a slam entry exists, fall damage becomes the impact: carp runs once because
			// bitti guards it, and fall damage stays cancelled until slamTick drops the finished
			// entry 10 ticks later.
			if (slam != null && tur(kaynak, "fall")) {
				if (!slam.bitti) carp(slam);
				return false;
			}
			// Each immunity covers only the types it names, e.g. Lav Ustası cancels lava and
			// on_fire and nothing else.
			if (var(oyuncu, LAV_USTASI)
					&& (tur(kaynak, "lava") || tur(kaynak, "on_fire"))) return false;
			if (var(oyuncu, INCI_USTASI) && tur(kaynak, "ender_pearl")) return false;
			// RUZGAR_BITIS holds an absolute tick written by ruzgarYuruyusTick; a missing entry
			// defaults to 0, so without a recent wind charge the check fails.
			if (var(oyuncu, RUZGAR_YURUYUSCUSU) && tur(kaynak, "fall")
					&& simdi < RUZGAR_BITIS.getOrDefault(oyuncu.method_5667(), 0)) return false;
			if (var(oyuncu, CAPA_BOMBACISI) && tur(kaynak, "bad_respawn_point")) return false;

			class_1297 dogrudanVuran = kaynak.method_5526(); // doğrudan vuran varlık (ör. mermi)
			// Yansıtıcı kalkan: önden gelen dolaylı saldırının hasarını saldırana diken hasarı
			// olarak yansıtır; kalkan aşınır.
			if (var(oyuncu, YANSITICI_KALKAN) && oyuncu.method_6039() && dogrudanVuran != null
					&& dogrudanVuran != saldiran && onunde(oyuncu, dogrudanVuran)) {
				// Reached only for indirect hits whose direct entity, such as an arrow, differs
				// from the attacker and is in front. The method still returns true, so the player
				// takes the hit while a living attacker other than the player gets up to 10 as
				// thorns damage.
				if (saldiran instanceof class_1309 hedef && hedef != oyuncu && hedef.method_5805()) {
					class_3218 dunya = oyuncu.method_51469();
					hedef.method_64397(dunya, dunya.method_48963().method_48818(oyuncu), Math.min(miktar, 10f));
					oyuncu.method_7353(yazi(oyuncu, "Yansıttın!").method_27692(Kayit.Bicim.TURKUAZ), true);
					ses(oyuncu, "item.shield.block", 1f, 1.6f);
				}
				// The shield wears by 1 on every qualifying hit, even when no living attacker
				// could be hurt.
				kalkanAsindir(oyuncu, 1);
			}
			// Kalkan kırıcı: baltayla vurulan kalkan 8 sn bekleme süresine girer
			if (oyuncu.method_6039() && saldiran instanceof class_3222 sp
					&& kaynak.method_5526() == sp && var(sp, KALKAN_KIRICI)
					&& balta(sp.method_6047())) {
				// The stack is captured now, and the 160-tick cooldown is set one tick later
				// through planla; a stack that has become empty by then is skipped.
				class_1799 kalkanEsya = oyuncu.method_6030();
				planla(1, () -> {
					if (kalkanEsya != null && !kalkanEsya.method_7960()) {
						oyuncu.method_7357().method_62835(kalkanEsya, 160);
					}
				});
				sp.method_7353(yazi(sp, "Kalkanı kırdın!").method_27692(Kayit.Bicim.ALTIN), true);
			}
		}
		return true;
	}

	/**
	 * Only one shield is worn down, the main hand taking priority over the off hand.
	 */
	private static void kalkanAsindir(class_3222 oyuncu, int miktar) {
		if (kalkan(oyuncu.method_6047())) {
			oyuncu.method_6047().method_7970(miktar, oyuncu, yuva("mainhand"));
		} else if (kalkan(oyuncu.method_6079())) {
			oyuncu.method_6079().method_7970(miktar, oyuncu, yuva("offhand"));
		}
	}

	// ---- Hasar sonrası ----
	private record Kombo(int hedefId, int sayi, int son) {}
	/**
	 * Per attacker: id of the last target hit, current streak length and tick of the last hit.
	 */
	private static final Map<UUID, Kombo> KOMBOLAR = new HashMap<>();
	/**
	 * Absolute tick until which a Kılıç Kalkanı holder gets a 30 % refund on damage taken; each
	 * sword hit sets it to simdi + 20.
	 */
	private static final Map<UUID, Integer> KILIC_KORUMA = new HashMap<>();
	/**
	 * Players whose next direct weapon hit gets the Silah Ustası bonus; filled by silahUstasiTick
	 * and consumed in hasarSonrasi.
	 */
	private static final Set<UUID> HAZIR = new HashSet<>();
	/**
	 * Absolute tick until which sunucuTick stops the player from gliding.
	 */
	private static final Map<UUID, Integer> SUZULME_YASAK = new HashMap<>();

	/**
	 * Bonus damage from the attacker's cards is summed into ekstra and dealt once through ekHasar
	 * at the end, so the 10-point cap applies to the total, not per card. Evrimler is informed
	 * before any card logic runs.
	 */
	public static void hasarSonrasi(class_1309 varlik, class_1282 kaynak, float miktar) {
		if (!Ayarlar.acik || ekHasarda || miktar <= 0) return;
		class_1297 saldiran = kaynak.method_5529();
		Evrimler.hasarSonrasi(varlik, kaynak, miktar);

		// Oyuncunun attığı vuruşlar
		if (saldiran instanceof class_3222 oyuncu && saldiran != varlik) {
			class_1799 esya = oyuncu.method_6047();
			float ekstra = 0f;
			boolean dogrudan = yakin(kaynak, oyuncu); // mermiyle değil, doğrudan vuruş
			// Topuz
			if (dogrudan && topuz(esya)) {
				if (var(oyuncu, YOGUNLUK)) {
					// field_6017 times 0.5, capped at 8: a value of 10 adds 5, 16 or more adds 8.
					ekstra += (float) Math.min(8.0, oyuncu.field_6017 * 0.5);
				}
				if (var(oyuncu, ZIRH_DELEN)) {
					// Hedefin zırh değerinin %15'i kadar ek hasar
					ekstra += varlik.method_6096() * 0.15f;
					// Every armor-piercing hit also costs the mace 2 durability.
					esya.method_7970(2, oyuncu, yuva("mainhand"));
				}
				if (var(oyuncu, RUZGAR_PATLAMASI)) {
					// The launch keeps the horizontal velocity and sets the vertical part to 0.9.
					// A wind charge is added only while the total held is under 16, so the supply
					// tops out at 16.
					class_243 h = oyuncu.method_18798();
					HedefliYetenekler.firlat(oyuncu, new class_243(h.field_1352, 0.9, h.field_1350));
					if (say(oyuncu, "wind_charge") < 16) {
						KararAraclari.esyaVer(oyuncu, "wind_charge", 1, false);
					}
					ses(oyuncu, "entity.wind_charge.wind_burst", 0.8f, 1.2f);
				}
			}
			// Mızrak kartları
			if (dogrudan && mizrak(esya)) {
				// Both spear cards can stack: on a 10-damage hit Mızrakçı adds 2.5 while
				// method_5624 holds, and Süvari adds 5 (at most 8) while method_5765 holds.
				if (var(oyuncu, MIZRAKCI) && oyuncu.method_5624()) ekstra += miktar * 0.25f;
				if (var(oyuncu, SUVARI) && oyuncu.method_5765()) {
					ekstra += Math.min(8f, miktar * 0.5f);
				}
			}
			// Silah ustası: silah değiştirdikten sonraki ilk vuruş %50 fazla
			if (dogrudan && var(oyuncu, SILAH_USTASI) && silah(esya) && HAZIR.remove(oyuncu.method_5667())) {
				ekstra += miktar * 0.5f;
				oyuncu.method_7353(yazi(oyuncu, "Silah Ustası!").method_27692(Kayit.Bicim.ALTIN), true);
			}
			// Kombo ustası / kılıç kalkanı (kılıç)
			if (dogrudan && kilic(esya)) {
				if (var(oyuncu, KOMBO_USTASI)) {
					Kombo k = KOMBOLAR.get(oyuncu.method_5667());
					// The streak continues only on the same target within 60 ticks of the last
					// hit, otherwise it restarts at 1. The bonus is 10 % per hit after the first,
					// capped at 50 %: hits 1 to 6 give 0, 10, 20, 30, 40 and 50 %.
					int adet = (k != null && k.hedefId == varlik.method_5628() && simdi - k.son <= 60)
							? k.sayi + 1 : 1;
					KOMBOLAR.put(oyuncu.method_5667(), new Kombo(varlik.method_5628(), adet, simdi));
					ekstra += miktar * 0.10f * Math.min(5, adet - 1);
					if (adet >= 2) oyuncu.method_7353(
							class_2561.method_43470(Dil.of(oyuncu).f("Kombo x{0}", adet)).method_27692(Kayit.Bicim.ALTIN), true);
				}
				// Each sword hit refreshes the 20-tick protection window used by the taken-hit
				// branch below.
				if (var(oyuncu, KILIC_KALKANI)) KILIC_KORUMA.put(oyuncu.method_5667(), simdi + 20);
			}
			// Keskin nişancı: 30 bloktan uzak okta hasar iki katına çıkar, 10 bloktan yakında
			// hasarın yarısı hedefe geri döner
			class_1297 dogrudanVuran = kaynak.method_5526();
			// Only arrow and spectral_arrow count. Distance is taken at impact: over 30 blocks the
			// damage is added again through ekstra, still under ekHasar's cap of 10; under 10
			// blocks the target is healed by half; between the two nothing changes.
			if (var(oyuncu, KESKIN_NISANCI) && dogrudanVuran != null && dogrudanVuran != oyuncu
					&& (tip(dogrudanVuran).equals("arrow") || tip(dogrudanVuran).equals("spectral_arrow"))) {
				double mesafe = Math.sqrt(Manhunt.mesafeKare(oyuncu, varlik));
				if (mesafe > 30) {
					ekstra += miktar;
					oyuncu.method_7353(yazi(oyuncu, "Keskin atış!").method_27692(Kayit.Bicim.ALTIN), true);
				} else if (mesafe < 10) {
					varlik.method_6025(miktar * 0.5f);
				}
			}
			// Gök avcısı — süzülmeyen oyuncuya hasarın %10'u geri döner
			if (var(oyuncu, GOK_AVCISI) && varlik instanceof class_3222 kurban) {
				// This card has no melee test, so arrows count too. A gliding victim is knocked
				// out of the glide and banned for 200 ticks; any other victim regains 10 % of the
				// damage instead.
				if (kurban.method_6128()) {
					// Süzülüyorsa kanat kırılır: 10 sn boyunca yeniden süzülemez.
					kurban.method_66281();
					SUZULME_YASAK.put(kurban.method_5667(), simdi + 200);
					kurban.method_7353(class_2561.method_43470(Dil.of(kurban).f(
							"{0} kanatlarını kırdı! 10 sn süzülemezsin.", Manhunt.ad(oyuncu)))
							.method_27692(Kayit.Bicim.KIRMIZI), true);
					oyuncu.method_7353(yazi(oyuncu, "Uçanı düşürdün!").method_27692(Kayit.Bicim.ALTIN), true);
				} else {
					kurban.method_6025(miktar * 0.10f);
				}
			}
			// Example: Yoğunluk 8 plus Zırh Delen 3 sums to 11, but ekHasar deals at most 10.
			if (ekstra > 0) ekHasar(varlik, oyuncu, ekstra);
		}

		// Oyuncunun aldığı vuruşlar
		if (varlik instanceof class_3222 oyuncu && varlik.method_5805()) {
			// Refund fractions add up, capped at 0.70: 0.30 during an active Kılıç Kalkanı window
			// and 0.40 for Mızrak Duvarı. Taking 10 with both gives 7 back through method_6025.
			float ekstra = 0f;
			if (var(oyuncu, KILIC_KALKANI)
					&& simdi < KILIC_KORUMA.getOrDefault(oyuncu.method_5667(), 0)) ekstra += 0.30f;
			// Without a direct entity the attacker is used, so melee hits are also tested for
			// facing.
			class_1297 dogrudanVuran = kaynak.method_5526() != null ? kaynak.method_5526() : saldiran;
			// Mızrak Duvarı needs method_5715 to hold, a spear in either hand, and the source in
			// front of the player.
			if (var(oyuncu, MIZRAK_DUVARI) && oyuncu.method_5715()
					&& (mizrak(oyuncu.method_6047()) || mizrak(oyuncu.method_6079()))
					&& dogrudanVuran != null && dogrudanVuran != oyuncu && onunde(oyuncu, dogrudanVuran)) ekstra += 0.40f;
			// Korumalar alınan hasarın bir kısmını geri verir (en çok %70)
			if (ekstra > 0) {
				oyuncu.method_6025(miktar * Math.min(0.7f, ekstra));
			}
			// The repeat goes through ekHasar with a null asil, so it is capped at 10 and a lethal
			// remainder uses the generic source.
			if (var(oyuncu, KRISTAL_SAVASCISI) && (tur(kaynak, "explosion") || tur(kaynak, "player_explosion"))) {
				// Patlama hasarı zırhsız olarak bir kez daha uygulanır
				ekHasar(oyuncu, null, miktar);
			}
		}
	}

	/**
	 * Uses ModVeri.adet rather than var, so the spears are stripped on death even while cards are
	 * switched off; clearing the slam keeps a later fall from being taken as an impact.
	 */
	public static void olecek(class_3222 oyuncu) {
		// Ölürken evrim mızrağı düşmesin
		if (ModVeri.adet(oyuncu, NETHERIT_MIZRAK) > 0) mizrakKaldir(oyuncu);
		SLAMLAR.remove(oyuncu.method_5667());
	}

	public static void olumSonrasi(class_1309 varlik, class_1282 kaynak) {
		// With cards off the horse entry below is not removed either, so ATLAR keeps it.
		if (!Ayarlar.acik) return;
		// Çapa bombacısı — Nether dışında can kaybı (istatistik 8: ölüm sayacı)
		if (varlik instanceof class_3222 oyuncu && var(oyuncu, CAPA_BOMBACISI)) {
			// The dimension is compared by path only. The counter stops at 3, and capaCezasi turns
			// it into at most -6 health.
			String boyut = oyuncu.method_73183().method_27983().method_29177().method_12832();
			int sayac = ModVeri.istatistik(oyuncu, ModVeri.CAPA_CEZA);
			if (!boyut.equals("the_nether") && sayac < 3) {
				ModVeri.ayarla(oyuncu, ModVeri.CAPA_CEZA, sayac + 1);
				oyuncu.method_7353(class_2561.method_43470(Dil.of(oyuncu).f(
						"Çapa Bombacısı: Nether dışında öldün, 1 kalıcı kalp kaybettin ({0}/3).", sayac + 1))
						.method_27692(Kayit.Bicim.KIRMIZI), false);
			}
		}
		// Atlı avcı — atı öldü
		UUID at = ATLAR.remove(varlik.method_5667());
		// ATLAR maps horse UUID to owner UUID; remove both looks up and forgets the horse for any
		// dying entity. The owner is slowed only if online and still holding Atlı Avcı.
		if (at != null) {
			class_3222 sahip = oyuncu(at);
			if (sahip != null && var(sahip, ATLI_AVCI)) {
				KararTakip.lanetEkle(sahip, "slowness", 0, 600);
				sahip.method_7353(yazi(sahip, "Atın öldü! 30 sn Yavaşlık.").method_27692(Kayit.Bicim.KIRMIZI), false);
			}
		}
	}

	// =====================================================================
	//  SUNUCU TIKI
	// =====================================================================

	public static void sunucuTick(MinecraftServer s) {
		// Storing the server on every tick keeps oyuncu(uuid) usable for the delayed callbacks.
		sunucu = s;
		simdi++;
		if (!GOREVLER.isEmpty()) {
			// Due tasks are moved out before any runs, so a task that calls planla only adds to
			// GOREVLER without disturbing the iterator; its new task waits at least until the next
			// tick.
			List<Gorev> hazir = new ArrayList<>();
			Iterator<Gorev> it = GOREVLER.iterator();
			while (it.hasNext()) {
				Gorev g = it.next();
				if (g.zaman <= simdi) { hazir.add(g); it.remove(); }
			}
			for (Gorev g : hazir) {
				// A task that throws is dropped and the remaining ones still run.
				try { g.is.run(); } catch (RuntimeException ignore) {}
			}
		}
		// Per-tick order: due tasks, slams, clouds, explosive arrows, glide bans, then the
		// periodic cleanup.
		slamTick();
		bulutTick();
		patlayiciOkTick();
		// Süzülme yasağı: süresince süzülme durdurulur, bitince kayıt silinir.
		var ysIt = SUZULME_YASAK.entrySet().iterator();
		while (ysIt.hasNext()) {
			var e = ysIt.next();
			// An entry expires once simdi passes its tick; until then any glide is stopped on
			// every tick.
			if (simdi > e.getValue()) { ysIt.remove(); continue; }
			class_3222 kisi = oyuncu(e.getKey());
			if (kisi != null && kisi.method_6128()) kisi.method_66281();
		}
		// Every 1200 ticks, combo entries idle for over 1200 ticks and sword-protection windows
		// already past are dropped.
		if (simdi % 1200 == 0) {
			KOMBOLAR.values().removeIf(k -> simdi - k.son > 1200);
			KILIC_KORUMA.values().removeIf(v -> v < simdi);
		}
	}

	// ---- Göktaşı çöküşü ----
	private static final class Slam {
		/**
		 * One pending slam per player: tepeY tracks the highest y reached so carp can scale damage
		 * by drop height, and bitti with bittiZaman let hasarIzni keep cancelling fall damage for
		 * a few ticks after impact.
		 */
		final class_3222 oyuncu;
		final int baslangic;
		final boolean yavaslat;
		double tepeY;
		boolean bitti;
		int bittiZaman;
		boolean evrim;
		Slam(class_3222 oyuncu, boolean yavaslat) {
			this.oyuncu = oyuncu;
			// Start tick and starting height are taken when the slam is created, so in agirKemik
			// it is created after the teleport and tepeY begins at the new height.
			this.baslangic = simdi;
			this.yavaslat = yavaslat;
			this.tepeY = oyuncu.method_23318();
		}
	}
	/**
	 * A new ability replaces an older entry for the same player.
	 */
	private static final Map<UUID, Slam> SLAMLAR = new HashMap<>();

	/**
	 * A removed or dead player's slam is dropped at once. Impact needs more than 8 ticks since the
	 * start and ground contact, so touching the ground at launch does not trigger it; an
	 * unfinished slam older than 300 ticks is dropped with no impact.
	 */
	private static void slamTick() {
		Iterator<Slam> it = SLAMLAR.values().iterator();
		while (it.hasNext()) {
			Slam s = it.next();
			if (s.oyuncu.method_31481() || !s.oyuncu.method_5805()) { it.remove(); continue; }
			if (s.bitti) {
				if (simdi - s.bittiZaman > 10) it.remove();
				continue;
			}
			s.tepeY = Math.max(s.tepeY, s.oyuncu.method_23318());
			if (simdi - s.baslangic > 8 && s.oyuncu.method_24828()) carp(s);
			else if (simdi - s.baslangic > 300) it.remove();
		}
	}

	private static void carp(Slam s) {
		s.bitti = true;
		s.bittiZaman = simdi;
		class_3222 oyuncu = s.oyuncu;
		oyuncu.field_6017 = 0;
		// 4 plus 0.6 per block dropped from tepeY, capped at 14: a 10-block drop gives 10, drops
		// of about 17 blocks or more give 14.
		float hasar = (float) Math.min(14.0, 4.0 + Math.max(0, s.tepeY - oyuncu.method_23318()) * 0.6);
		class_3218 dunya = oyuncu.method_51469();
		// Gök gürültüsü — evrimliyse düşüş noktasına yıldırım
		if (s.evrim) HedefliYetenekler.yildirimDusur(oyuncu,
				oyuncu.method_23317(), oyuncu.method_23318(), oyuncu.method_23321(), true);
		// Radius 6 when evolved, 4 otherwise; in the evolved form each target also gets a bolt,
		// besides the one at the landing point.
		for (class_1309 hedef : HedefliYetenekler.cevre(oyuncu, s.evrim ? 6.0 : 4.0)) {
			if (s.evrim) HedefliYetenekler.yildirimDusur(oyuncu,
					hedef.method_23317(), hedef.method_23318(), hedef.method_23321(), true);
			hedef.method_64397(dunya, dunya.method_48963().method_48802(oyuncu), hasar);
			class_243 yon = new class_243(hedef.method_23317() - oyuncu.method_23317(), 0, hedef.method_23321() - oyuncu.method_23321());
			// A target at the same x,z is pushed along the player's look instead, avoiding
			// normalizing a zero vector.
			if (yon.method_1033() < 0.01) yon = oyuncu.method_5720();
			HedefliYetenekler.firlat(hedef, yon.method_1029().method_1021(1.1).method_1031(0, 0.6, 0));
			HedefliYetenekler.hedefeMesaj(hedef, oyuncu, "üstüne çöktü!");
		}
		parcacik(dunya, "explosion", oyuncu.method_23317(), oyuncu.method_23318() + 0.2, oyuncu.method_23321(), 6, 1.5);
		ses(oyuncu, "item.mace.smash_ground_heavy", 1f, 0.9f);
		// Only gokGurultusu slows the user on landing; agirKemik creates its slam with yavaslat
		// false.
		if (s.yavaslat) efekt(oyuncu, "slowness", 60, 1);
	}

	/**
	 * Gök gürültüsü — oyuncuyu havaya fırlatır, yere çarpınca çevresine hasar verir.
	 * Evrimli sürümde düşüş noktasına ve hedeflere yıldırım düşer.
	 */
	public static boolean gokGurultusu(class_3222 oyuncu, int seviye) {
		// Launches upward at 1.55 with 30 % of the horizontal speed kept, then registers the slam;
		// it returns true in every case.
		class_243 h = oyuncu.method_18798();
		HedefliYetenekler.firlat(oyuncu, new class_243(h.field_1352 * 0.3, 1.55, h.field_1350 * 0.3));
		Slam s = new Slam(oyuncu, true);
		s.evrim = Yetenek.evrimli(seviye);
		SLAMLAR.put(oyuncu.method_5667(), s);
		ses(oyuncu, "entity.wind_charge.wind_burst", 1f, 0.7f);
		return true;
	}

	// ---- Ağır kemik ----
	public static boolean agirKemik(class_3222 oyuncu, int seviye) {
		// Without a target within 40 the ability fails and nothing else happens.
		class_1309 hedef = HedefliYetenekler.hedef(oyuncu, 40.0);
		if (hedef == null) return false;
		class_1937 dunya = oyuncu.method_73183();
		int yukseklik = 0;
		// Scans from 8 down to 2 above the target for a position where method_22347 holds for it
		// and the block above; if none does, yukseklik stays 0 and the player is moved to the
		// target's own position.
		for (int dy = 8; dy >= 2; dy--) {
			class_2338 bos = class_2338.method_49637(hedef.method_23317(), hedef.method_23318() + dy, hedef.method_23321());
			if (dunya.method_22347(bos) && dunya.method_22347(bos.method_10084())) {
				yukseklik = dy; break;
			}
		}
		oyuncu.method_5859(hedef.method_23317(), hedef.method_23318() + yukseklik, hedef.method_23321());
		SLAMLAR.put(oyuncu.method_5667(), new Slam(oyuncu, false));
		efekt(oyuncu, "weakness", 100, 0);
		ses(oyuncu, "entity.enderman.teleport", 1f, 0.6f);
		HedefliYetenekler.hedefeMesaj(hedef, oyuncu, "tepene ışınlandı!");
		return true;
	}

	// ---- Rüzgâr: elde topuz yoksa açlık ----
	public static void ruzgarTick(class_3222 oyuncu, int tick) {
		// Hunger lasts 60 ticks and is reapplied every 40 ticks, so it stays on without gaps while
		// no mace is in the main hand.
		if (tick % 40 == 0 && !topuz(oyuncu.method_6047())) {
			oyuncu.method_6092(new class_1293(Kayit.efekt("hunger"), 60, 0, true, false, true));
		}
	}

	// ---- Hamle ----
	public static boolean hamle(class_3222 oyuncu, int seviye) {
		// A look straight up or down has no horizontal part; the ability then fails rather than
		// normalizing a zero vector.
		class_243 bak = oyuncu.method_5720();
		class_243 d = new class_243(bak.field_1352, 0, bak.field_1350);
		if (d.method_1033() < 0.01) return false;
		d = d.method_1029();
		// The target is picked before the dash, from the starting position.
		class_1309 hedef = HedefliYetenekler.nisan(oyuncu, 8.0);
		HedefliYetenekler.firlat(oyuncu, d.method_1021(2.2).method_1031(0, 0.3, 0));
		if (hedef != null) {
			class_3218 dunya = oyuncu.method_51469();
			hedef.method_64397(dunya, dunya.method_48963().method_48802(oyuncu), 6f);
			HedefliYetenekler.firlat(hedef, d.method_1021(1.2).method_1031(0, 0.4, 0));
			HedefliYetenekler.hedefeMesaj(hedef, oyuncu, "sana hamle yaptı!");
		}
		// Slowness starts 10 ticks after the dash, through planla.
		planla(10, () -> efekt(oyuncu, "slowness", 40, 0));
		ses(oyuncu, "entity.player.attack.strong", 1f, 0.8f);
		return true;
	}

	// ---- Kazık ----
	public static boolean kazik(class_3222 oyuncu, int seviye) {
		// Needs a spear in the main hand and a target within 20: 6 damage, velocity set to zero
		// through firlat, and slowness amplifier 9 for 60 ticks.
		if (!mizrak(oyuncu.method_6047())) {
			oyuncu.method_7353(yazi(oyuncu, "Bunun için elinde mızrak olmalı!").method_27692(Kayit.Bicim.GRI), true);
			return false;
		}
		class_1309 hedef = HedefliYetenekler.hedef(oyuncu, 20.0);
		if (hedef == null) return false;
		class_3218 dunya = oyuncu.method_51469();
		hedef.method_64397(dunya, dunya.method_48963().method_48802(oyuncu), 6f);
		HedefliYetenekler.firlat(hedef, new class_243(0.0, 0.0, 0.0));
		efekt(hedef, "slowness", 60, 9);
		ses(oyuncu, "item.trident.hit", 1f, 0.7f);
		HedefliYetenekler.hedefeMesaj(hedef, oyuncu, "seni yere çiviledi!");
		return true;
	}

	// ---- Evrim mızrağı: basamaklara göre malzemeler ----
	private static final String[] MIZRAKLAR = {"wooden", "stone", "copper", "iron", "golden", "diamond", "netherite"};
	// Bir evrim basamağı için gereken süre (saniye sayacı)
	private static final int MIZRAK_EVRIM_SANIYE = 600;

	/** Kart seçildiğinde: ilk kez alındıysa evrim baştan başlar, tekrar alındıysa bir basamak
	 * ilerler; süre sayacı sıfırlanır. (İstatistik 6: evrim basamağı, 7: süre sayacı.) */
	public static void mizrakSecildi(class_3222 oyuncu) {
		// An adet of 1 or less is the first copy and resets the stage to 0; each further copy
		// raises it by one, clamped at the last index of MIZRAKLAR.
		if (ModVeri.adet(oyuncu, NETHERIT_MIZRAK) <= 1) {
			ModVeri.ayarla(oyuncu, ModVeri.MIZRAK_KADEME, 0);
		} else {
			ModVeri.ayarla(oyuncu, ModVeri.MIZRAK_KADEME,
					Math.min(MIZRAKLAR.length - 1, ModVeri.istatistik(oyuncu, ModVeri.MIZRAK_KADEME) + 1));
		}
		ModVeri.ayarla(oyuncu, ModVeri.MIZRAK_SURE, 0);
	}

	/**
	 * Evrim mızrağı: her 600 saniyede bir basamak evrimleşir; envanterde tek ve güncel
	 * basamakta tutulur, yakındaki yere düşmüş olanlar silinir.
	 */
	public static void mizrakTick(class_3222 oyuncu, int tick) {
		if (oyuncu.method_7325()) return; // izleyicide evrim durur
		// Clamping keeps a bad stored stage from indexing outside MIZRAKLAR and MIZRAK_ADI.
		int evrim = Math.max(0, Math.min(MIZRAKLAR.length - 1, ModVeri.istatistik(oyuncu, ModVeri.MIZRAK_KADEME)));
		if (tick % 20 == 0) {
			// The counter grows by 1 every 20 ticks, so each stage needs 600 counts; from wooden
			// to netherite that is 6 × 600. At the last stage counting stops.
			if (evrim < MIZRAKLAR.length - 1) {
				ModVeri.artir(oyuncu, ModVeri.MIZRAK_SURE, 1);
				if (ModVeri.istatistik(oyuncu, ModVeri.MIZRAK_SURE) >= MIZRAK_EVRIM_SANIYE) {
					evrim++;
					ModVeri.ayarla(oyuncu, ModVeri.MIZRAK_KADEME, evrim);
					ModVeri.ayarla(oyuncu, ModVeri.MIZRAK_SURE, 0);
					Dil dil = Dil.of(oyuncu);
					oyuncu.method_7353(class_2561.method_43470(
							dil.f("Mızrağın evrimleşti: {0}!", dil.c(MIZRAK_ADI[evrim])))
							.method_27692(Kayit.Bicim.ALTIN), false);
					ses(oyuncu, "block.anvil.use", 0.8f, 1.2f);
				}
			}
		}
		// Inventory housekeeping runs only every 5 ticks.
		if (tick % 5 != 0) return;
		// Tek evrim mızrağı kalsın: önce sol el, sonra envanterdeki ilki tutulur, fazlası silinir;
		// basamağı eskiyse yenilenir.
		String hedefYol = MIZRAKLAR[evrim] + "_spear";
		// alindi marks that one spear is kept: the off hand wins over the inventory list, and
		// every later evolution spear in the list is emptied.
		boolean alindi = false;
		if (evrimMizragi(oyuncu.method_6079())) {
			alindi = true;
			// An outdated spear is replaced by a fresh stack from mizrakOgesi, which carries only
			// the unbreakable component.
			if (!yol(oyuncu.method_6079()).equals(hedefYol)) oyuncu.method_5673(yuva("offhand"), mizrakOgesi(hedefYol));
		}
		List<class_1799> env = oyuncu.method_31548().method_67533();
		for (int a = 0; a < env.size(); a++) {
			if (!evrimMizragi(env.get(a))) continue;
			if (alindi) env.set(a, class_1799.field_8037);
			else {
				alindi = true;
				if (!yol(env.get(a)).equals(hedefYol)) env.set(a, mizrakOgesi(hedefYol));
			}
		}
		// İmleçte tutulan evrim mızrağı da sayılır.
		if (oyuncu.field_7512 != null
				&& evrimMizragi(oyuncu.field_7512.method_34255())) alindi = true;
		// A spear held on the cursor counts as kept, so none is added; when nothing was found, a
		// new spear of the current stage is inserted with method_7398.
		if (!alindi) oyuncu.method_31548().method_7398(mizrakOgesi(hedefYol)); // hiç yoksa bir tane ver
		// Yakındaki yere düşmüş evrim mızraklarını sil.
		class_238 alan = new class_238(
				oyuncu.method_23317() - 6, oyuncu.method_23318() - 6, oyuncu.method_23321() - 6,
				oyuncu.method_23317() + 6, oyuncu.method_23318() + 6, oyuncu.method_23321() + 6);
		// Item entities within 6 blocks that hold an evolution spear are discarded, so dropped
		// copies vanish.
		for (class_1297 it : oyuncu.method_73183().method_8333(oyuncu, alan, e -> e instanceof class_1542)) {
			if (evrimMizragi(((class_1542) it).method_6983())) it.method_31472();
		}
	}

	/** Evrim mızraklarını sol elden ve envanterden kaldırır. */
	public static void mizrakKaldir(class_3222 oyuncu) {
		// Only the off hand and the method_67533 list are cleared.
		if (evrimMizragi(oyuncu.method_6079())) oyuncu.method_5673(yuva("offhand"), class_1799.field_8037);
		List<class_1799> env = oyuncu.method_31548().method_67533();
		for (int a = 0; a < env.size(); a++) if (evrimMizragi(env.get(a))) env.set(a, class_1799.field_8037);
	}

	/**
	 * Display names by stage, same order and length as MIZRAKLAR; each is passed through Dil
	 * before being shown.
	 */
	private static final String[] MIZRAK_ADI = {"Tahta", "Taş", "Bakır", "Demir", "Altın", "Elmas", "Netherit"};
	/**
	 * Looks the unbreakable component up in its registry on every call; the cast assumes that
	 * entry has the unit value type.
	 */
	@SuppressWarnings("unchecked")
	private static class_9331<class_3902> kirilmaz() {
		return (class_9331<class_3902>) class_7923.field_49658.method_63535(class_2960.method_60656("unbreakable"));
	}
	/** Evrim mızrağı mı (kırılmaz etiketli mızrak)? */
	private static boolean evrimMizragi(class_1799 s) {
		// Any spear with the unbreakable component counts, whatever its origin, so mizrakTick also
		// adopts, replaces or deletes such spears.
		return mizrak(s) && s.method_57826(kirilmaz());
	}
	/** Verilen türde yeni, kırılmaz etiketli mızrak. */
	private static class_1799 mizrakOgesi(String yol) {
		// The stack gets class_3902.field_17274 under the unbreakable component, which is what
		// evrimMizragi tests for.
		class_1799 s = new class_1799(Kayit.esya(yol));
		s.method_57379(kirilmaz(), class_3902.field_17274);
		return s;
	}

	/**
	 * Horse UUID to owner UUID, filled only for fast horses and emptied in olumSonrasi.
	 */
	private static final Map<UUID, UUID> ATLAR = new HashMap<>();

	/** At ver. Hızlıysa (atlı avcı) hız bonusu alır ve ölümü sahibine 30 sn yavaşlık verir. */
	public static void atVer(class_3222 oyuncu, boolean hizli) {
		// Creates a horse at the player's position, applies method_6766(true) and method_66323
		// with the player, saddles it and adds it to the world. If the created entity is not a
		// class_1496, nothing is spawned and no message is sent.
		var at = class_7923.field_41177.method_63535(class_2960.method_60656("horse"))
				.method_5883(oyuncu.method_73183(), class_3730.field_16459);
		if (!(at instanceof class_1496 h)) return;
		h.method_24203(oyuncu.method_23317(), oyuncu.method_23318(), oyuncu.method_23321());
		h.method_6766(true);
		h.method_66323(oyuncu);
		h.method_5673(yuva("saddle"), new class_1799(Kayit.esya("saddle")));
		if (hizli) {
			var hizOzelligi = h.method_5996(Kayit.ozellik("movement_speed"));
			// The speed modifier is 0.08 under the id atli_avci_hiz. Only fast horses are recorded
			// in ATLAR, so only their deaths slow the owner.
			if (hizOzelligi != null) hizOzelligi.method_61163(
					new class_1322(BribeNix.id("atli_avci_hiz"), 0.08, class_1322.class_1323.field_6328));
			ATLAR.put(h.method_5667(), oyuncu.method_5667());
		}
		oyuncu.method_73183().method_8649(h);
		oyuncu.method_7353(yazi(oyuncu, "Bir at geldi!").method_27692(Kayit.Bicim.TURKUAZ), true);
		ses(oyuncu, "entity.horse.ambient", 1f, 1f);
	}

	// =====================================================================
	//  TIK KANALLARI
	// =====================================================================

	// ---- Atlı avcı: at üstündeyken görünen konum 5 sn geriden gelir ----
	private static final Map<UUID, double[][]> GECMIS = new HashMap<>();
	/**
	 * Every 10 ticks the 11-slot history shifts one step and the current x,z goes to index 0; once
	 * full, the last slot holds the position from 100 ticks, about 5 s, earlier.
	 */
	public static void konumKaydet(class_3222 oyuncu, int tick) {
		if (tick % 10 != 0) return;
		double[][] g = GECMIS.computeIfAbsent(oyuncu.method_5667(), k -> new double[11][]);
		System.arraycopy(g, 0, g, 1, g.length - 1);
		g[0] = new double[]{oyuncu.method_23317(), oyuncu.method_23321()};
	}

	/**
	 * Frozen x,z for an invisible hayalet_kosucu holder, captured on the first query.
	 */
	private static final Map<UUID, double[]> HAYALET_IZ = new HashMap<>();
	/** Oyuncunun başkalarına gösterilen konumu (x, z). */
	public static double[] gorunenKonum(class_3222 oyuncu) {
		// The ghost rule wins over Atlı Avcı and uses ModVeri.adet, so it holds even with cards
		// off. The frozen point lasts while the condition holds and is dropped once it fails, so
		// the next stretch freezes a new point.
		if (oyuncu.method_5767() && ModVeri.adet(oyuncu, "hayalet_kosucu") > 0) {
			return HAYALET_IZ.computeIfAbsent(oyuncu.method_5667(),
					k -> new double[]{oyuncu.method_23317(), oyuncu.method_23321()});
		}
		HAYALET_IZ.remove(oyuncu.method_5667());
		if (!var(oyuncu, ATLI_AVCI) || !oyuncu.method_5765()) return new double[]{oyuncu.method_23317(), oyuncu.method_23321()};
		double[][] g = GECMIS.get(oyuncu.method_5667());
		// Until the history has 11 samples, the live position is returned.
		if (g != null && g[g.length - 1] != null) return g[g.length - 1];
		return new double[]{oyuncu.method_23317(), oyuncu.method_23321()};
	}

	// ---- Silah ustası için son tutulan eşyayı takip et ----
	private static final Map<UUID, String> SON_ESYA = new HashMap<>();
	/**
	 * Arms the bonus when the main-hand path differs from the previous call and the new item is a
	 * weapon; a sword of another material counts too, while the very first call for a player only
	 * records.
	 */
	public static void silahUstasiTick(class_3222 oyuncu, int tick) {
		String yeni = yol(oyuncu.method_6047());
		String eski = SON_ESYA.put(oyuncu.method_5667(), yeni);
		if (eski != null && !eski.equals(yeni) && silah(oyuncu.method_6047())) {
			HAZIR.add(oyuncu.method_5667());
		}
	}

	// ---- Kombo: 3 sn vuruş yoksa seri biter ----
	public static void komboTick(class_3222 oyuncu, int tick) {
		// Breaking a streak of 2 or more by 60 ticks without a hit costs 20 ticks of slowness;
		// single-hit entries are dropped silently by sunucuTick's cleanup.
		Kombo k = KOMBOLAR.get(oyuncu.method_5667());
		if (k != null && k.sayi >= 2 && simdi - k.son > 60) {
			KOMBOLAR.remove(oyuncu.method_5667());
			efekt(oyuncu, "slowness", 20, 0);
			oyuncu.method_7353(yazi(oyuncu, "Seri bozuldu!").method_27692(Kayit.Bicim.GRI), true);
		}
	}

	// ---- Kılıç kalkanı: kalkan kullanılamaz (0.25 sn'de bir denetlenir) ----
	public static void kalkansizTick(class_3222 oyuncu, int tick) {
		// Every 5 ticks an off-hand shield is moved into the inventory, and a shield in active use
		// is stopped with method_6075.
		if (tick % 5 != 0) return;
		boolean engellendi = false;
		if (kalkan(oyuncu.method_6079())) {
			// The stack is copied before the slot is emptied, so the moved shield keeps its data.
			class_1799 kalkanEsya = oyuncu.method_6079().method_7972();
			oyuncu.method_5673(yuva("offhand"), class_1799.field_8037);
			oyuncu.method_31548().method_7398(kalkanEsya);
			engellendi = true;
		}
		if (oyuncu.method_6115() && kalkan(oyuncu.method_6030())) {
			oyuncu.method_6075();
			engellendi = true;
		}
		if (engellendi) oyuncu.method_7353(
				yazi(oyuncu, "Kılıç Kalkanı varken kalkan kullanamazsın!").method_27692(Kayit.Bicim.KIRMIZI), true);
	}

	// ---- Süpürme ----
	public static boolean supurme(class_3222 oyuncu, int seviye) {
		// Damage is half the attack_damage attribute, at least 2: with 9 attack damage each target
		// in 4 blocks takes 4.5.
		if (!kilic(oyuncu.method_6047())) {
			oyuncu.method_7353(yazi(oyuncu, "Bunun için elinde kılıç olmalı!").method_27692(Kayit.Bicim.GRI), true);
			return false;
		}
		List<class_1309> hedefler = HedefliYetenekler.cevre(oyuncu, 4.0);
		if (hedefler.isEmpty()) {
			oyuncu.method_7353(yazi(oyuncu, "Yakında kimse yok!").method_27692(Kayit.Bicim.GRI), true);
			return false;
		}
		float hasar = (float) Math.max(2, oyuncu.method_45325(Kayit.ozellik("attack_damage")) * 0.5);
		class_3218 dunya = oyuncu.method_51469();
		for (class_1309 hedef : hedefler) {
			hedef.method_64397(dunya, dunya.method_48963().method_48802(oyuncu), hasar);
			class_243 yon = new class_243(hedef.method_23317() - oyuncu.method_23317(), 0, hedef.method_23321() - oyuncu.method_23321());
			// A target at the same x,z is pushed along the look instead of a zero vector.
			if (yon.method_1033() < 0.01) yon = oyuncu.method_5720();
			HedefliYetenekler.firlat(hedef, yon.method_1029().method_1021(0.9).method_1031(0, 0.35, 0));
		}
		parcacik(dunya, "sweep_attack", oyuncu.method_23317(), oyuncu.method_23318() + 1, oyuncu.method_23321(), 8, 2);
		ses(oyuncu, "entity.player.attack.sweep", 1f, 0.8f);
		return true;
	}

	// ---- Balta fırlat ----
	public static boolean baltaFirlat(class_3222 oyuncu, int seviye) {
		// Without an axe in the main hand, or without a target within 25, it fails and the axe
		// stays in hand.
		if (!balta(oyuncu.method_6047())) {
			oyuncu.method_7353(yazi(oyuncu, "Bunun için elinde balta olmalı!").method_27692(Kayit.Bicim.GRI), true);
			return false;
		}
		class_1309 hedef = HedefliYetenekler.hedef(oyuncu, 25.0);
		if (hedef == null) return false;
		class_3218 dunya = oyuncu.method_51469();
		// The copy is taken before the hand is emptied and is the stack that comes back 30 ticks
		// later.
		class_1799 balta = oyuncu.method_6047().method_7972();
		oyuncu.method_6122(class_1268.field_5808, class_1799.field_8037);
		hedef.method_64397(dunya, dunya.method_48963().method_48802(oyuncu), 8f);
		efekt(hedef, "slowness", 40, 1);
		ses(oyuncu, "item.trident.throw", 1f, 0.6f);
		HedefliYetenekler.hedefeMesaj(hedef, oyuncu, "sana balta fırlattı!");
		UUID uuid = oyuncu.method_5667();
		// 1.5 sn sonra balta geri döner
		planla(30, () -> {
			// The player is looked up again by UUID so that a logged-out thrower is detected.
			class_3222 sp = oyuncu(uuid);
			if (sp == null) {
				// Oyuncu çıktıysa balta kaybolmasın: bıraktığı yere düşer
				dunya.method_8649(new class_1542(dunya, oyuncu.method_23317(), oyuncu.method_23318(), oyuncu.method_23321(), balta));
				return;
			}
			// The axe goes back into an empty main hand, otherwise into the inventory through
			// method_7398.
			if (sp.method_6047().method_7960()) sp.method_6122(class_1268.field_5808, balta);
			else sp.method_31548().method_7398(balta);
			ses(sp, "item.trident.return", 1f, 1f);
		});
		return true;
	}

	// ---- Çoklu ok / patlayıcı ok ----
	/** Oyuncunun son 3 tikte attığı, henüz işlenmemiş, verilen türlerdeki mermiler. */
	private static List<class_1297> yeniMermiler(class_3222 oyuncu, String... turler) {
		// Searches a box 8 wide, from 3 below to 5 above the player, for class_8046 entities with
		// field_6012 of 3 or less, no ISLENDI tag, this player as owner and a type path in turler.
		// It adds no tag itself, so callers that must not see a projectile twice tag it.
		List<class_1297> sonuc = new ArrayList<>();
		class_238 alan = new class_238(
				oyuncu.method_23317() - 4, oyuncu.method_23318() - 3, oyuncu.method_23321() - 4,
				oyuncu.method_23317() + 4, oyuncu.method_23318() + 5, oyuncu.method_23321() + 4);
		for (class_1297 e : oyuncu.method_73183().method_8333(oyuncu, alan, x -> x instanceof class_8046)) {
			if (e.field_6012 > 3 || e.method_5752().contains(ISLENDI)) continue;
			if (((class_8046) e).method_24921() != oyuncu) continue;
			for (String tur : turler) {
				if (tip(e).equals(tur)) { sonuc.add(e); break; }
			}
		}
		return sonuc;
	}

	/**
	 * Absolute tick until which the next arrow becomes explosive; patlayiciOk sets it 600 ticks
	 * ahead.
	 */
	private static final Map<UUID, Integer> PATLAYICI_HAZIR = new HashMap<>();
	/**
	 * Tick of the last bow warning, limiting it to once per 40 ticks.
	 */
	private static final Map<UUID, Integer> YAY_UYARI = new HashMap<>();

	/**
	 * Expired readiness is dropped first; then Çoklu Ok holders are kept from drawing a bow, and
	 * new arrows are tagged, possibly made explosive, and copied.
	 */
	public static void okTick(class_3222 oyuncu, int tick) {
		boolean coklu = var(oyuncu, COKLU_OK);
		// Patlayıcı hazırsa, 30 sn içinde atılan ilk oku patlayıcı yap
		Integer hazir = PATLAYICI_HAZIR.get(oyuncu.method_5667());
		if (hazir != null && simdi > hazir) {
			PATLAYICI_HAZIR.remove(oyuncu.method_5667());
			hazir = null;
		}
		// Çoklu ok varken yay kullanılamaz
		if (coklu && oyuncu.method_6115() && yol(oyuncu.method_6030()).equals("bow")) {
			oyuncu.method_6075();
			if (simdi - YAY_UYARI.getOrDefault(oyuncu.method_5667(), 0) > 40) {
				YAY_UYARI.put(oyuncu.method_5667(), simdi);
				oyuncu.method_7353(yazi(oyuncu, "Çoklu Ok varken yay kullanamazsın!")
						.method_27692(Kayit.Bicim.KIRMIZI), true);
			}
		}
		// With neither effect active, arrows are not scanned or tagged at all.
		if (!coklu && hazir == null) return;
		for (class_1297 ok : yeniMermiler(oyuncu, "arrow", "spectral_arrow")) {
			ok.method_5780(ISLENDI);
			// Only the first new arrow becomes explosive; hazir is cleared inside the loop so
			// other arrows found on the same tick stay normal.
			if (hazir != null && ok instanceof class_1665 af) {
				PATLAYICI_OKLAR.add(new PatlayiciOk(af, oyuncu, simdi + 200));
				PATLAYICI_HAZIR.remove(oyuncu.method_5667());
				hazir = null;
				oyuncu.method_7353(yazi(oyuncu, "Patlayıcı ok yolda!").method_27692(Kayit.Bicim.ALTIN), true);
			}
			// Çoklu ok yalnız arbaletle: iki yana birer kopya ok
			boolean arbalet = yol(oyuncu.method_6047()).equals("crossbow")
					|| yol(oyuncu.method_6079()).equals("crossbow");
			// Copies need a crossbow in either hand when the arrow is found, whichever hand fired
			// it.
			if (coklu && arbalet) {
				// Two copies at ±0.14 radians, about 8 degrees, go beside each new arrow.
				for (double aci : new double[]{-0.14, 0.14}) okKopyala(oyuncu, ok, aci);
			}
		}
	}

	/**
	 * Rotates the velocity around the vertical axis by aci: x' = x·cos − z·sin, z' = x·sin +
	 * z·cos, y unchanged. The copy is a plain arrow even for a spectral one, gets field_7572 set
	 * to field_7594, and is tagged so it is not copied again.
	 */
	private static void okKopyala(class_3222 oyuncu, class_1297 ok, double aci) {
		class_1937 dunya = oyuncu.method_73183();
		var okTuru = class_7923.field_41177.method_63535(class_2960.method_60656("arrow"));
		if (!(okTuru.method_5883(dunya, class_3730.field_16459) instanceof class_1665 yeni)) return;
		class_243 hiz = ok.method_18798();
		double cos = Math.cos(aci), sin = Math.sin(aci);
		yeni.method_7432(oyuncu);
		yeni.method_5814(ok.method_23317(), ok.method_23318(), ok.method_23321());
		yeni.method_18799(new class_243(hiz.field_1352 * cos - hiz.field_1350 * sin, hiz.field_1351,
				hiz.field_1352 * sin + hiz.field_1350 * cos));
		yeni.field_7572 = class_1665.class_1666.field_7594;
		yeni.method_5780(ISLENDI);
		dunya.method_8649(yeni);
	}

	public static boolean patlayiciOk(class_3222 oyuncu, int seviye) {
		// Only arms the effect; okTick picks up the arrow later. A second call before firing
		// restarts the 600-tick window.
		PATLAYICI_HAZIR.put(oyuncu.method_5667(), simdi + 600);
		oyuncu.method_7353(yazi(oyuncu, "Sonraki okun patlayacak (30 sn içinde at)!")
				.method_27692(Kayit.Bicim.ALTIN), true);
		ses(oyuncu, "entity.tnt.primed", 0.8f, 1.6f);
		return true;
	}

	// ---- Patlayıcı ok takibi ----
	private static final class PatlayiciOk {
		/**
		 * x, y, z keep the last position seen while the arrow existed, so the blast still has a
		 * location after the entity is removed.
		 */
		final class_1665 ok;
		final class_3222 sahip;
		final int bitis;
		double x, y, z;
		PatlayiciOk(class_1665 ok, class_3222 sahip, int bitis) {
			this.ok = ok;
			this.sahip = sahip;
			this.bitis = bitis;
			this.x = ok.method_23317();
			this.y = ok.method_23318();
			this.z = ok.method_23321();
		}
	}
	/**
	 * Filled by okTick and emptied by patlayiciOkTick, which is driven from sunucuTick.
	 */
	private static final List<PatlayiciOk> PATLAYICI_OKLAR = new ArrayList<>();

	/**
	 * An arrow that is removed or for which method_65059 holds explodes with power 2 at its last
	 * stored position, owned by sahip, but only while Ayarlar.patlayici is on; it is then
	 * discarded. After bitis, 200 ticks from the shot, an arrow still in flight just stops being
	 * tracked.
	 */
	private static void patlayiciOkTick() {
		Iterator<PatlayiciOk> it = PATLAYICI_OKLAR.iterator();
		while (it.hasNext()) {
			PatlayiciOk p = it.next();
			// Ok saplanınca ya da yok olunca son bilinen konumunda patlar.
			boolean yok = p.ok.method_31481() || p.ok.method_65059();
			// Coordinates are refreshed only while the entity still exists, keeping the last good
			// ones for the blast.
			if (!p.ok.method_31481()) {
				p.x = p.ok.method_23317(); p.y = p.ok.method_23318(); p.z = p.ok.method_23321();
			}
			if (yok) {
				if (Ayarlar.patlayici) {
					p.ok.method_73183().method_8437(p.sahip, p.x, p.y, p.z, 2.0f,
							class_1937.class_7867.field_40888);
				}
				if (!p.ok.method_31481()) p.ok.method_31472();
				it.remove();
			} else if (simdi > p.bitis) {
				it.remove(); // süresi dolan ok patlamaz
			}
		}
	}

	// ---- Kalkan hamlesi ----
	public static boolean kalkanHamlesi(class_3222 oyuncu, int seviye) {
		// A shield in either hand is enough. The target within 5 is picked before the 1.8 dash and
		// gets 2 damage, a 1.5 push, slowness amplifier 9 for 20 ticks and nausea for 60.
		if (!kalkan(oyuncu.method_6047()) && !kalkan(oyuncu.method_6079())) {
			oyuncu.method_7353(yazi(oyuncu, "Bunun için elinde kalkan olmalı!").method_27692(Kayit.Bicim.GRI), true);
			return false;
		}
		class_243 bak = oyuncu.method_5720();
		class_243 d = new class_243(bak.field_1352, 0, bak.field_1350);
		if (d.method_1033() < 0.01) return false;
		d = d.method_1029();
		class_1309 hedef = HedefliYetenekler.nisan(oyuncu, 5.0);
		HedefliYetenekler.firlat(oyuncu, d.method_1021(1.8).method_1031(0, 0.25, 0));
		if (hedef != null) {
			class_3218 dunya = oyuncu.method_51469();
			hedef.method_64397(dunya, dunya.method_48963().method_48802(oyuncu), 2f);
			HedefliYetenekler.firlat(hedef, d.method_1021(1.5).method_1031(0, 0.5, 0));
			efekt(hedef, "slowness", 20, 9);
			efekt(hedef, "nausea", 60, 0);
			HedefliYetenekler.hedefeMesaj(hedef, oyuncu, "kalkanıyla seni sersemletti!");
		}
		ses(oyuncu, "item.shield.block", 1f, 0.6f);
		return true;
	}

	// ---- Altın mide: altın elma iki kat emilim verir, diğer yemekler daha az doyurur ----
	private static final Map<UUID, Integer> EMILIM_ISLENDI = new HashMap<>();
	/**
	 * Food level seen on the previous call, per player.
	 */
	private static final Map<UUID, Integer> SON_YEMEK = new HashMap<>();
	/**
	 * Two checks per call, both comparing against state kept from earlier calls.
	 */
	public static void altinMideTick(class_3222 oyuncu, int tick) {
		boolean emildi = false;
		// Taze emilim etkisi (altın elma) bir kez iki kat seviyeye yükseltilir
		class_1293 emilim = oyuncu.method_6112(Kayit.efekt("absorption"));
		// Absorption with at least 2390 ticks left counts as fresh; the 20-tick guard keeps the
		// upgraded effect, still long, from being doubled again. Amplifier a becomes 2a + 1, so 0
		// becomes 1 and 1 becomes 3.
		if (emilim != null && emilim.method_5584() >= 2390) {
			Integer son = EMILIM_ISLENDI.get(oyuncu.method_5667());
			if (son == null || simdi - son > 20) {
				EMILIM_ISLENDI.put(oyuncu.method_5667(), simdi);
				oyuncu.method_6092(new class_1293(Kayit.efekt("absorption"),
						emilim.method_5584(), emilim.method_5578() * 2 + 1));
				emildi = true;
				oyuncu.method_7353(yazi(oyuncu, "Altın Mide: 2 kat emilim!").method_27692(Kayit.Bicim.ALTIN), true);
			}
		}
		// Yemek puanı arttıysa artışın dörtte biri geri alınır
		int yemek = oyuncu.method_7344().method_7586();
		Integer oncekiYemek = SON_YEMEK.put(oyuncu.method_5667(), yemek);
		// A rise in food loses a quarter, rounded: a gain of 8 gives back 2 and leaves 6, while a
		// gain of 1 rounds to 0 and is kept. The call that upgrades absorption skips this.
		if (oncekiYemek != null && yemek > oncekiYemek && !emildi) {
			int fark = Math.round((yemek - oncekiYemek) * 0.25f);
			if (fark > 0) {
				oyuncu.method_7344().method_7580(yemek - fark);
				// The reduced level is stored, so the next comparison starts from the level
				// actually set.
				SON_YEMEK.put(oyuncu.method_5667(), yemek - fark);
			}
		}
	}

	// ---- Totem bağımlısı: totem patlayınca 60 sn 4 kalp daha eksik ----
	private static final Map<UUID, Integer> TOTEM_SAYI = new HashMap<>();
	/**
	 * Absolute tick until which totemCezasi returns -8.
	 */
	private static final Map<UUID, Integer> TOTEM_CEZA = new HashMap<>();
	/**
	 * Counts totems in both hands; a drop in that count only counts as a use when regeneration
	 * with at least 850 ticks left is present, so moving a totem into the inventory does not
	 * trigger the penalty.
	 */
	public static void totemTick(class_3222 oyuncu, int tick) {
		int yeni = (yol(oyuncu.method_6047()).equals("totem_of_undying") ? 1 : 0)
				+ (yol(oyuncu.method_6079()).equals("totem_of_undying") ? 1 : 0);
		Integer eski = TOTEM_SAYI.put(oyuncu.method_5667(), yeni);
		if (eski != null && yeni < eski) {
			// Totem patladı mı: totemin verdiği taze yenilenme etkisi var mı
			class_1293 r = oyuncu.method_6112(Kayit.efekt("regeneration"));
			if (r != null && r.method_5584() >= 850) {
				TOTEM_CEZA.put(oyuncu.method_5667(), simdi + 1200);
				oyuncu.method_7353(yazi(oyuncu, "Totem patladı: 60 sn boyunca 4 kalp daha az can.")
						.method_27692(Kayit.Bicim.KIRMIZI), false);
			}
		}
	}
	public static double totemCezasi(class_3222 oyuncu) {
		// Returns -8 while the window lasts and 0 otherwise.
		return simdi < TOTEM_CEZA.getOrDefault(oyuncu.method_5667(), 0) ? -8.0 : 0.0;
	}

	// ---- İnci ustası: incinin bekleme süresi 0.5 sn; suda hasar alır ----
	private static final Set<UUID> INCI_ISLENDI = new HashSet<>();
	/**
	 * Absolute tick of the next allowed water hit.
	 */
	private static final Map<UUID, Integer> SU_HASARI = new HashMap<>();
	/**
	 * A pearl in the main hand is preferred over the off hand. When its cooldown is running, it is
	 * replaced once by 10 ticks; INCI_ISLENDI remembers this and is cleared when the cooldown
	 * ends, so the next throw is shortened as well.
	 */
	public static void inciTick(class_3222 oyuncu, int tick) {
		class_1799 inci = yol(oyuncu.method_6047()).equals("ender_pearl")
				? oyuncu.method_6047() : (yol(oyuncu.method_6079()).equals("ender_pearl")
				? oyuncu.method_6079() : null);
		if (inci != null) {
			if (oyuncu.method_7357().method_7904(inci)) {
				if (INCI_ISLENDI.add(oyuncu.method_5667())) {
					oyuncu.method_7357().method_62835(inci, 10);
				}
			} else {
				INCI_ISLENDI.remove(oyuncu.method_5667());
			}
		}
		// Su hasarı: 5 sn'de bir 6
		if (oyuncu.method_5799() && simdi >= SU_HASARI.getOrDefault(oyuncu.method_5667(), 0)) {
			SU_HASARI.put(oyuncu.method_5667(), simdi + 100);
			class_3218 dunya = oyuncu.method_51469();
			oyuncu.method_64397(dunya, dunya.method_48963().method_48831(), 6f);
			oyuncu.method_7353(yazi(oyuncu, "Su sana dokunamaz... ama acıtır!")
					.method_27692(Kayit.Bicim.KIRMIZI), true);
		}
	}

	// ---- Rüzgâr yürüyüşçüsü: rüzgâr yükü sonrası 5 sn düşme hasarı yok ----
	private static final Map<UUID, Integer> RUZGAR_BITIS = new HashMap<>();
	/**
	 * Each new wind charge reopens a 100-tick window. Charges are not tagged here, so one charge
	 * can match on several ticks, which only moves the window's end later.
	 */
	public static void ruzgarYuruyusTick(class_3222 oyuncu, int tick) {
		// Yakaladığımız YENİ bir rüzgâr yükü varsa 5 sn hasarsız düşüş penceresi aç.
		if (!yeniMermiler(oyuncu, "wind_charge").isEmpty()) RUZGAR_BITIS.put(oyuncu.method_5667(), simdi + 100);
	}

	// ---- Çapa bombacısı: Nether dışındaki her ölüm kalıcı -2 can (en çok 3 kez) ----
	public static double capaCezasi(class_3222 oyuncu) {
		// -2 per counted death, at most 3: counts 0 to 3 give 0, -2, -4 and -6.
		return -2.0 * Math.min(3, ModVeri.istatistik(oyuncu, ModVeri.CAPA_CEZA));
	}

	// ---- Örümcek: bulunduğu ve üstündeki bloktaki örümcek ağı kırılır ----
	public static void orumcekTick(class_3222 oyuncu, int tick) {
		// Checks the block at the player's position and the one above it.
		class_1937 dunya = oyuncu.method_73183();
		class_2338 ay = oyuncu.method_24515();
		for (class_2338 p : new class_2338[]{ay, ay.method_10084()}) {
			class_2680 b = dunya.method_8320(p);
			if (class_7923.field_41175.method_10221(b.method_26204()).method_12832().equals("cobweb")) {
				// Each cobweb found is passed to method_8651 with false and the player.
				dunya.method_8651(p, false, oyuncu);
			}
		}
	}

	// ---- Aydınlıkta (ışık ≥ 12) ceza ----
	public static double aydinlikCezasi(class_3222 oyuncu) {
		// Returns -0.1 when method_22339 at the player's block position is 12 or more.
		return oyuncu.method_73183().method_22339(oyuncu.method_24515()) >= 12 ? -0.1 : 0.0;
	}

	// ---- Lav ustası: kovadan dökülen lav 5 sn sonra kaldırılır ----
	private static final Map<UUID, String[]> SON_EL = new HashMap<>();
	/**
	 * A pour is detected when a hand holding lava_bucket on the previous call now holds bucket;
	 * the first call for a player only records.
	 */
	public static void lavTick(class_3222 oyuncu, int tick) {
		String[] simdiki = {yol(oyuncu.method_6047()), yol(oyuncu.method_6079())};
		String[] once = SON_EL.put(oyuncu.method_5667(), simdiki);
		if (once == null) return;
		boolean dokulu = false;
		for (int e = 0; e < 2; e++) {
			if (once[e].equals("lava_bucket") && simdiki[e].equals("bucket")) dokulu = true;
		}
		if (!dokulu) return;
		// Bakılan noktanın hemen önü ve arkası denetlenir
		class_1937 dunya = oyuncu.method_73183();
		// Raycasts 5 blocks along the look and tests points 0.1 before and after the hit, covering
		// both sides of the hit face.
		class_243 bakilanNokta = oyuncu.method_5745(5.0, 0.0f, false).method_17784();
		class_243 ileri = oyuncu.method_5720();
		class_243[] noktalar = {bakilanNokta.method_1020(ileri.method_1021(0.1)), bakilanNokta.method_1019(ileri.method_1021(0.1))};
		for (class_243 nokta : noktalar) {
			class_2338 p = class_2338.method_49637(nokta.field_1352, nokta.field_1351, nokta.field_1350);
			if (class_7923.field_41175.method_10221(dunya.method_8320(p).method_26204())
					.method_12832().equals("lava")) {
				// Removal is scheduled 100 ticks later and only replaces the block with air if it
				// is still lava; only the first lava point found is scheduled.
				planla(100, () -> {
					if (class_7923.field_41175.method_10221(dunya.method_8320(p).method_26204())
							.method_12832().equals("lava")) {
						dunya.method_8501(p,
								class_7923.field_41175.method_63535(
										class_2960.method_60656("air")).method_9564());
					}
				});
				break;
			}
		}
	}

	// ---- Zehir şişesi: hedefe/ileriye 5 sn zehir+yavaşlık bulutu ----
	private record Bulut(class_3218 dunya, double x, double y, double z, int bitis) {}
	/**
	 * Active clouds, each with its world, center and absolute end tick.
	 */
	private static final List<Bulut> BULUTLAR = new ArrayList<>();

	/**
	 * Centers the cloud on an aimed target within 20, or else on the raycast hit 20 blocks ahead;
	 * the cloud lasts 100 ticks and always returns true.
	 */
	public static boolean zehirSisesi(class_3222 oyuncu, int seviye) {
		class_1309 hedef = HedefliYetenekler.nisan(oyuncu, 20.0);
		class_243 konum = hedef != null
				? new class_243(hedef.method_23317(), hedef.method_23318(), hedef.method_23321())
				: oyuncu.method_5745(20.0, 0.0f, false).method_17784();
		BULUTLAR.add(new Bulut(oyuncu.method_51469(), konum.field_1352, konum.field_1351, konum.field_1350, simdi + 100));
		ses(oyuncu, "entity.splash_potion.break", 1f, 0.9f);
		if (hedef != null) HedefliYetenekler.hedefeMesaj(hedef, oyuncu, "sana zehir şişesi attı!");
		return true;
	}

	/**
	 * Particles every 5 ticks, effects every 10 ticks on living entities from 1.5 below to 2.5
	 * above the center. Poison and slowness last 60 ticks, so they stay on while a target stays
	 * inside, and the thrower is affected like anyone else.
	 */
	private static void bulutTick() {
		Iterator<Bulut> it = BULUTLAR.iterator();
		while (it.hasNext()) {
			Bulut b = it.next();
			if (simdi > b.bitis) { it.remove(); continue; }
			if (simdi % 5 == 0) parcacik(b.dunya, "witch", b.x, b.y + 0.5, b.z, 12, 1.5);
			if (simdi % 10 != 0) continue;
			class_238 alan = new class_238(
					b.x - 3, b.y - 1.5, b.z - 3, b.x + 3, b.y + 2.5, b.z + 3);
			for (class_1297 e : b.dunya.method_8333((class_1297) null, alan,
					x -> x instanceof class_1309 le && le.method_5805())) {
				double dx = e.method_23317() - b.x, dz = e.method_23321() - b.z;
				// The box is square; this keeps only entities within a radius of 3, since 3² = 9.
				if (dx * dx + dz * dz > 9) continue;
				efekt((class_1309) e, "poison", 60, 0);
				efekt((class_1309) e, "slowness", 60, 0);
			}
		}
	}

	// ---- Fişek pilotu: süzülürken atılan fişek oyuncuyu güçlü iter; elitra daha hızlı aşınır ----
	public static void fisekTick(class_3222 oyuncu, int tick) {
		// Only while gliding. Every new rocket of the player is tagged and pushes the player 2.2
		// along the look.
		if (!oyuncu.method_6128()) return;
		// Atılan her fişek oyuncuyu bakış yönünde ileri iter
		for (class_1297 roket : yeniMermiler(oyuncu, "firework_rocket")) {
			roket.method_5780(ISLENDI);
			HedefliYetenekler.firlat(oyuncu, oyuncu.method_5720().method_1021(2.2));
		}
		// Süzülürken elitra saniyede 1 fazladan aşınır
		if (tick % 20 == 0) {
			// Every 20 ticks an elytra in the chest slot takes 1 extra durability.
			class_1799 elitra = oyuncu.method_6118(yuva("chest"));
			if (yol(elitra).equals("elytra")) elitra.method_7970(1, oyuncu, yuva("chest"));
		}
	}
}
