package net.bribenix;

import java.util.HashSet;
import java.util.Set;
import java.util.StringJoiner;
import java.util.UUID;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.bribenix.ag.RolSecimPayload;
import net.bribenix.karar.KararAraclari;
import net.bribenix.karar.Kayit;
import net.bribenix.karar.Manhunt;
import net.bribenix.karar.Rol;
import net.minecraft.class_2561;
import net.minecraft.class_3222;

/** Tur başında oyuncuların avcı, koşucu veya rolsüz seçtiği rol seçimi. */
public final class RolSecimi {
	private RolSecimi() {}

	/** Seçim süresi (saniye). */
	private static final int SURE = 120;

	private static final Set<UUID> SECTI = new HashSet<>();
	private static boolean acik;
	private static int sayac;
	private static int bitis;

	public static boolean acik() {
		return acik;
	}

	public static void sifirla() {
		acik = false;
		SECTI.clear();
	}

	/** Seçimi başlatır; herkesin rolü sıfırlanır. */
	public static void baslat() {
		acik = true;
		SECTI.clear();
		bitis = sayac + SURE * 20;
		for (class_3222 oyuncu : Manhunt.hepsi()) {
			KararTakip.rolAyarla(oyuncu, Rol.YOK);
			// İstemci modsuzsa paketi alamaz: seçmiş (rolsüz) sayılır.
			if (!ServerPlayNetworking.canSend(oyuncu, RolSecimPayload.ID)) SECTI.add(oyuncu.method_5667());
		}
		herkeseGonder(true);
	}

	public static void sec(class_3222 oyuncu, String rolAdi) {
		if (!acik) return;
		Rol rol = Rol.bul(rolAdi);
		// Aynı seçim tekrarlanınca yeniden duyurma.
		boolean degisti = Manhunt.rol(oyuncu) != rol || !SECTI.contains(oyuncu.method_5667());
		KararTakip.rolAyarla(oyuncu, rol);
		SECTI.add(oyuncu.method_5667());
		if (degisti) {
			String ad = Manhunt.ad(oyuncu);
			KararTakip.duyur(dil -> class_2561.method_43470("[Manhunt] " + (rol == Rol.YOK
							? dil.f("{0} rolsüz oynayacak.", ad)
							: dil.f("{0} artık {1}!", ad, dil.c(rol.ad))))
					.method_54663(rol == Rol.YOK ? 0xAAAAAA : rol.renk));
			KararAraclari.sesCal(oyuncu, "ui.button.click", 0.6f, 1.2f);
		}
		if (herkesSecti()) bitir();
		else herkeseGonder(false);
	}

	private static boolean herkesSecti() {
		for (class_3222 oyuncu : Manhunt.hepsi())
			if (!SECTI.contains(oyuncu.method_5667())) return false;
		return true;
	}

	/** Her tick; seçim açıkken saniyede bir süreyi denetler ve herkese tazeler. */
	public static void tick() {
		sayac++;
		if (!acik || sayac % 20 != 0) return;
		if (sayac >= bitis) bitir();
		else herkeseGonder(false);
	}

	private static void bitir() {
		acik = false;
		ManhuntSonuc.turBasladi();
		herkeseGonder(false);
		// Avcı bekleme süresi tur başlayınca başlar.
		AvciBekleme.baslat(Ayarlar.avciBekleme);
		int avciSayi = Manhunt.roldekiler(Rol.AVCI).size();
		int kosucuSayi = Manhunt.roldekiler(Rol.KOSUCU).size();
		KararTakip.duyur(dil -> class_2561.method_43470("[Karar Saati] "
						+ dil.f("Tur başladı! {0} avcı, {1} koşucu. İyi şanslar!",
						avciSayi, kosucuSayi)).method_27692(Kayit.Bicim.ALTIN));
		for (class_3222 oyuncu : Manhunt.hepsi())
			KararAraclari.sesCal(oyuncu, "event.raid.horn", 1f, 1.2f);
	}

	/** Seçim sırasında oyun girişi: modlu istemci pencereyi alır, modsuzsa rolsüz sayılır. */
	public static void girdi(class_3222 oyuncu) {
		if (!acik) return;
		if (ServerPlayNetworking.canSend(oyuncu, RolSecimPayload.ID)) gonder(oyuncu, paket(true));
		else SECTI.add(oyuncu.method_5667());
	}

	private static RolSecimPayload paket(boolean zorla) {
		StringJoiner avcilar = new StringJoiner("\u0001");
		StringJoiner kosucular = new StringJoiner("\u0001");
		StringJoiner diger = new StringJoiner("\u0001");
		for (class_3222 oyuncu : Manhunt.hepsi()) {
			String etiket = Manhunt.ad(oyuncu) + (SECTI.contains(oyuncu.method_5667()) ? "" : "\u0002");
			switch (Manhunt.rol(oyuncu)) {
				case AVCI -> avcilar.add(etiket);
				case KOSUCU -> kosucular.add(etiket);
				default -> diger.add(etiket);
			}
		}
		int kalanSaniye = Math.max(0, (bitis - sayac + 19) / 20);
		return new RolSecimPayload(avcilar.toString(), kosucular.toString(), diger.toString(),
				acik, zorla, kalanSaniye, SURE,
				Ayarlar.avciBekleme * 100 + Ayarlar.kosucuCan);
	}

	private static void herkeseGonder(boolean zorla) {
		RolSecimPayload payload = paket(zorla);
		for (class_3222 oyuncu : Manhunt.hepsi()) gonder(oyuncu, payload);
	}

	private static void gonder(class_3222 oyuncu, RolSecimPayload payload) {
		if (ServerPlayNetworking.canSend(oyuncu, RolSecimPayload.ID))
			ServerPlayNetworking.send(oyuncu, payload);
	}
}
