package net.bribenix;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.bribenix.ag.ManhuntSonucPayload;
import net.bribenix.ag.TurTablosuPayload;
import net.bribenix.karar.KararAraclari;
import net.bribenix.karar.Kararlar;
import net.bribenix.karar.Kayit;
import net.bribenix.karar.Manhunt;
import net.bribenix.karar.Rol;
import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_7923;

/** Manhunt sonucu: hasar/öldürme/ölüm istatistiği, tur süresi ve bitiş tablosu. */
public final class ManhuntSonuc {
	private ManhuntSonuc() {}

	/** Oyuncu → [hasar(x10), öldürme, ölüm]. */
	private static final Map<UUID, int[]> ISTATISTIK = new HashMap<>();
	private static final Set<UUID> ELENEN = new HashSet<>();
	private static final Map<UUID, Integer> OLUMLER = new HashMap<>();
	/** Ölümü sayılmış ve henüz dirilmemiş koşucular (her ölüm bir kez sayılır). */
	private static final Set<UUID> SAYILDI = new HashSet<>();
	/** Koşucuyu eleyen avcı → eleme sayısı. */
	private static final Map<UUID, Integer> ELEMELER = new HashMap<>();
	private static boolean bitti;
	private static long baslangic = System.currentTimeMillis();
	private static int bitisSure = -1;

	public static void sifirla() {
		ISTATISTIK.clear();
		ELENEN.clear();
		OLUMLER.clear();
		SAYILDI.clear();
		ELEMELER.clear();
		bitti = false;
		bitisSure = -1;
		baslangic = System.currentTimeMillis();
	}

	public static boolean bittiMi() {
		return bitti;
	}

	public static void turBasladi() {
		baslangic = System.currentTimeMillis();
	}

	/** Saniyelik: dirilen koşucuların sayım işaretini kaldır, ölü olanların ölümünü say. */
	public static void saniyelik() {
		if (!Ayarlar.acik || bitti || RolSecimi.acik() || !oynaniyor()) return;
		for (class_3222 oyuncu : Manhunt.hepsi()) {
			if (Manhunt.rol(oyuncu) != Rol.KOSUCU) continue;
			if (oyuncu.method_5805()) SAYILDI.remove(oyuncu.method_5667());
			else kosucuOldu(oyuncu, null);
			if (bitti) return;
		}
	}

	/** Koşucunun ölümü: can bittiyse elenir, değilse kalan canı duyurulur. */
	private static void kosucuOldu(class_3222 oyuncu, class_1297 katil) {
		if (ELENEN.contains(oyuncu.method_5667()) || !SAYILDI.add(oyuncu.method_5667())) return;
		int olum = OLUMLER.merge(oyuncu.method_5667(), 1, Integer::sum);
		int kalan = Ayarlar.kosucuCan - olum;
		if (kalan > 0) {
			String ad = Manhunt.ad(oyuncu);
			KararTakip.duyur(dil -> class_2561.method_43470("[Manhunt] "
							+ dil.f("{0} öldü! Kalan canı: {1}", ad, kalan))
					.method_27692(Kayit.Bicim.ALTIN));
			return;
		}
		if (katil instanceof class_3222 katilOyuncu && katilOyuncu != oyuncu
				&& Manhunt.rol(katilOyuncu) == Rol.AVCI)
			ELEMELER.merge(katilOyuncu.method_5667(), 1, Integer::sum);
		ele(oyuncu);
	}

	/** Koşucunun kalan canı. */
	public static int kalanCan(class_3222 oyuncu) {
		return Math.max(0, Ayarlar.kosucuCan - OLUMLER.getOrDefault(oyuncu.method_5667(), 0));
	}

	private static void ele(class_3222 oyuncu) {
		if (!ELENEN.add(oyuncu.method_5667())) return;
		int kalanKosucu = kalanKosucu();
		String ad = Manhunt.ad(oyuncu);
		KararTakip.duyur(dil -> class_2561.method_43470("[Manhunt] "
						+ dil.f("{0} elendi! Kalan koşucu: {1}", ad, kalanKosucu))
				.method_27692(Kayit.Bicim.KIRMIZI));
		if (kalanKosucu == 0) bitir(Rol.AVCI);
	}

	/** İki takım da oyundayken mi (koşucu ve avcı en az birer)? */
	private static boolean oynaniyor() {
		boolean kosucu = false, avci = false;
		for (class_3222 oyuncu : Manhunt.hepsi()) {
			Rol rol = Manhunt.rol(oyuncu);
			if (rol == Rol.KOSUCU) kosucu = true;
			else if (rol == Rol.AVCI) avci = true;
		}
		return kosucu && avci;
	}

	private static int[] ist(UUID uuid) {
		return ISTATISTIK.computeIfAbsent(uuid, u -> new int[3]);
	}

	public static void hasar(class_1309 hedef, class_1282 kaynak, float hasar) {
		if (bitti || !(hedef instanceof class_3222) || hasar <= 0) return;
		if (kaynak.method_5529() instanceof class_3222 saldiranOyuncu
				&& saldiranOyuncu != hedef) {
			// Tek darbe en fazla 40 hasar olarak sayılır.
			ist(saldiranOyuncu.method_5667())[0] += Math.round(Math.min(hasar, 40f) * 10);
		}
	}

	public static void olum(class_1309 olen, class_1282 kaynak) {
		if (!Ayarlar.acik || bitti || RolSecimi.acik()) return;
		class_1297 saldiran = kaynak.method_5529();
		if (olen instanceof class_3222 olenOyuncu) {
			ist(olenOyuncu.method_5667())[2]++;
			if (saldiran instanceof class_3222 saldiranOyuncu
					&& saldiranOyuncu != olenOyuncu)
				ist(saldiranOyuncu.method_5667())[1]++;
			if (oynaniyor() && Manhunt.rol(olenOyuncu) == Rol.KOSUCU) {
				// Her ölüm yenidir: dirildikten sonraki ilk saniyede ölse de sayılır.
				SAYILDI.remove(olenOyuncu.method_5667());
				kosucuOldu(olenOyuncu, saldiran);
			}
		} else if (class_7923.field_41177.method_10221(olen.method_5864()).method_12832()
				.equals("ender_dragon") && oynaniyor()) {
			// Ejderhayı bir avcı öldürdüyse koşucular kazanmaz.
			if (saldiran instanceof class_3222 saldiranOyuncu
					&& Manhunt.rol(saldiranOyuncu) == Rol.AVCI) return;
			if (kalanKosucu() > 0) bitir(Rol.KOSUCU);
		}
	}

	private static int kalanKosucu() {
		int sayi = 0;
		for (class_3222 oyuncu : Manhunt.hepsi())
			if (Manhunt.rol(oyuncu) == Rol.KOSUCU && !ELENEN.contains(oyuncu.method_5667())) sayi++;
		return sayi;
	}

	private static void bitir(Rol rol) {
		bitti = true;
		int sure = (int) ((System.currentTimeMillis() - baslangic) / 1000L);
		bitisSure = sure;

		List<String> satirlar = new ArrayList<>();
		List<class_3222> oyuncular = new ArrayList<>();
		for (class_3222 oyuncu : Manhunt.hepsi())
			if (Manhunt.rol(oyuncu) != Rol.YOK) oyuncular.add(oyuncu);
		// Kazanan takım üstte, içinde en çok hasara göre.
		oyuncular.sort((a, b) -> {
			int r1 = Manhunt.rol(a) == rol ? 1 : 0, r2 = Manhunt.rol(b) == rol ? 1 : 0;
			if (r1 != r2) return r1 > r2 ? -1 : 1;
			return Integer.compare(ist(b.method_5667())[0], ist(a.method_5667())[0]);
		});
		// MVP: hasar + öldürme x100 puanı en yüksek olan.
		class_3222 enIyi = null;
		int enYuksek = -1;
		for (class_3222 o : oyuncular) {
			int[] ist = ist(o.method_5667());
			int puan = ist[0] + ist[1] * 100;
			if (puan > enYuksek) { enYuksek = puan; enIyi = o; }
			if (Manhunt.rol(o) == rol)
				Basarimlar.ver(o, rol == Rol.KOSUCU ? "kosucu_kazan" : "avci_kazan");
		}
		if (enIyi != null && enYuksek > 0) Basarimlar.ver(enIyi, "mvp");

		for (class_3222 o : oyuncular) {
			int[] ist = ist(o.method_5667());
			satirlar.add(String.join("\u0001",
					Manhunt.ad(o),
					Manhunt.rol(o).name(),
					String.valueOf(ModVeri.secilenler(o).size()),
					String.valueOf(ModVeri.istatistik(o, ModVeri.KADER)),
					String.valueOf(ist[0]),
					String.valueOf(ist[1]),
					String.valueOf(ist[2]),
					favori(o)));
		}
		ManhuntSonucPayload payload = new ManhuntSonucPayload(
				rol.name(), String.join("\u0002", satirlar), sure);
		for (class_3222 oyuncu : Manhunt.hepsi()) {
			Dil dil = Dil.of(oyuncu);
			boolean kazandi = Manhunt.rol(oyuncu) == rol;
			if (ServerPlayNetworking.canSend(oyuncu, ManhuntSonucPayload.ID))
				ServerPlayNetworking.send(oyuncu, payload);
			KararAraclari.sesCal(oyuncu, kazandi ? "ui.toast.challenge_complete" : "entity.wither.death",
					1f, kazandi ? 1f : 1.2f);
			oyuncu.method_7353(class_2561.method_43470(
					"━━━━━━━━━━━━━━━━━━━━").method_27692(Kayit.Bicim.GRI), false);
			oyuncu.method_7353(class_2561.method_43470(rol == Rol.KOSUCU
							? dil.c("KOŞUCULAR KAZANDI!") : dil.c("AVCILAR KAZANDI!"))
					.method_54663(rol.renk).method_27692(Kayit.Bicim.KALIN), false);
			oyuncu.method_7353(class_2561.method_43470(
							dil.f("Tur süresi: {0}", sureYazi(sure))).method_27692(Kayit.Bicim.GRI), false);
			for (class_3222 diger : oyuncular) {
				int[] ist = ist(diger.method_5667());
				Rol digerRol = Manhunt.rol(diger);
				oyuncu.method_7353(class_2561.method_43470(" " + Manhunt.ad(diger) + " ")
						.method_54663(digerRol.renk).method_10852(class_2561.method_43470(dil.f(
								"[{0}] {1} kart, {2} hasar, {3} öldürme, {4} ölüm",
								dil.c(digerRol.ad), ModVeri.secilenler(diger).size(),
								String.format("%.1f", ist[0] / 10f), ist[1], ist[2]))
								.method_27692(Kayit.Bicim.GRI)), false);
			}
			oyuncu.method_7353(class_2561.method_43470(
					"━━━━━━━━━━━━━━━━━━━━").method_27692(Kayit.Bicim.GRI), false);
			oyuncu.method_7353(class_2561.method_43470(dil.c(
							"Tur bitti: kart sayacı ve görevler durdu. Yeni tur için: Karar Saati > Karar Ayarları > İşlemler > Yeni tur başlat"))
					.method_27692(Kayit.Bicim.SARI), false);
		}
	}

	/** İsim[\u0001]rol[\u0001]can[\u0001]elendi[\u0001]kart[\u0001]öldürme[\u0001]eleme[\u0001]ölüm, oyuncular [\u0002] arası. */
	public static void tabloGonder() {
		if (!Ayarlar.acik) return;
		List<String> satirlar = new ArrayList<>();
		for (class_3222 oyuncu : Manhunt.hepsi()) {
			UUID uuid = oyuncu.method_5667();
			int[] ist = ist(uuid);
			satirlar.add(String.join("\u0001",
					Manhunt.ad(oyuncu),
					Manhunt.rol(oyuncu).name(),
					String.valueOf(kalanCan(oyuncu)),
					ELENEN.contains(uuid) ? "1" : "0",
					String.valueOf(ModVeri.secilenler(oyuncu).size()),
					String.valueOf(ist[1]),
					String.valueOf(ELEMELER.getOrDefault(uuid, 0)),
					String.valueOf(ist[2])));
		}
		// Kod: birler basamağı durum, onlar basamağı koşucu canı (1-9),
		// yüzler ve üstü avcı beklemesinin kalan saniyesi.
		int kalanSaniye = AvciBekleme.kalanSaniye();
		int durum = bitti ? 3 : RolSecimi.acik() ? 1
				: kalanSaniye > 0 ? 2 : Ayarlar.duraklat ? 4 : 0;
		int sure = bitti && bitisSure >= 0 ? bitisSure
				: RolSecimi.acik() ? 0 : (int) ((System.currentTimeMillis() - baslangic) / 1000L);
		int kod = durum + 10 * Math.min(9, Math.max(1, Ayarlar.kosucuCan))
				+ 100 * kalanSaniye;
		TurTablosuPayload payload = new TurTablosuPayload(
				String.join("\u0002", satirlar), sure, kod);
		for (class_3222 oyuncu : Manhunt.hepsi())
			if (ServerPlayNetworking.canSend(oyuncu, TurTablosuPayload.ID))
				ServerPlayNetworking.send(oyuncu, payload);
	}

	static String sureYazi(int toplam) {
		int saat = toplam / 3600;
		int dakika = toplam % 3600 / 60;
		int saniye = toplam % 60;
		return saat > 0 ? "%d:%02d:%02d".formatted(saat, dakika, saniye)
				: "%d:%02d".formatted(dakika, saniye);
	}

	private static String favori(class_3222 oyuncu) {
		String favori = "";
		int enCok = 0;
		for (Map.Entry<String, Integer> entry : ModVeri.sayim(oyuncu).entrySet()) {
			// Artık tanımlı olmayan kartlar favori sayılmaz.
			if (Kararlar.bul(entry.getKey()) == null) continue;
			if (entry.getValue() > enCok) {
				enCok = entry.getValue();
				favori = entry.getKey();
			}
		}
		return favori;
	}
}
