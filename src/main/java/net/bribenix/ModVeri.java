/*
 * Keeps per-player mod data as persistent Fabric attachments that also carry over to the respawned
 * player: the chosen card ids (one entry per pick, duplicates allowed), a positional integer
 * statistics list, the role string and the set of seen cards. Every writer copies the current list
 * into a new ArrayList, changes the copy and attaches it again, so the List.of() initial value is
 * never changed in place. Readers treat a missing attachment as empty, zero or "YOK". Per-card
 * counts are rebuilt from the chosen list on each call rather than stored.
 */
package net.bribenix;

import com.mojang.serialization.Codec;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.fabricmc.fabric.api.attachment.v1.AttachmentRegistry;
import net.fabricmc.fabric.api.attachment.v1.AttachmentType;
import net.minecraft.class_3222;

/** Kalıcı, oyuncuya bağlı mod verileri: seçilen kartlar, istatistikler, rol. */
public final class ModVeri {
	private ModVeri() {}

	public static final AttachmentType<List<String>> SECILEN_KARARLAR = AttachmentRegistry.create(
			BribeNix.id("secilen_kararlar"),
			builder -> builder.persistent(Codec.STRING.listOf())
					.copyOnDeath()
					.initializer(List::of));

	/** İndeksli istatistik listesi (indeksler aşağıda). */
	public static final AttachmentType<List<Integer>> ISTATISTIK = AttachmentRegistry.create(
			BribeNix.id("istatistik"),
			builder -> builder.persistent(Codec.INT.listOf())
					.copyOnDeath()
					.initializer(List::of));

	/** Belirlenen rol: AVCI, KOSUCU veya YOK. */
	public static final AttachmentType<String> ROL = AttachmentRegistry.create(
			BribeNix.id("rol"),
			builder -> builder.persistent(Codec.STRING).copyOnDeath());

	/** Oyuncunun gördüğü kartlar. */
	public static final AttachmentType<List<String>> GORULEN = AttachmentRegistry.create(
			BribeNix.id("gorulen_kartlar"),
			builder -> builder.persistent(Codec.STRING.listOf())
					.copyOnDeath()
					.initializer(List::of));

	// İstatistik indeksleri.
	public static final int OLUM = 0;
	/**
	 * These constants are positions in the ISTATISTIK list; a position past the end of a stored
	 * list reads as zero.
	 */
	public static final int KADER = 1;
	public static final int SURE = 2;
	public static final int ZIRH_KADEME = 3;
	public static final int ZIRH_SURE = 4;
	public static final int IKINCI_SANS = 5;
	public static final int MIZRAK_KADEME = 6;
	public static final int MIZRAK_SURE = 7;
	public static final int CAPA_CEZA = 8;

	static void kaydet() {}

	public static List<String> secilenler(class_3222 oyuncu) {
		List<String> mevcut = oyuncu.getAttached(SECILEN_KARARLAR);
		return mevcut == null ? List.of() : mevcut;
	}

	/**
	 * LinkedHashMap keeps first-pick order, and ManhuntSonuc.favori only replaces on a strictly
	 * larger count, so picks [a, b, b, a] give {a=2, b=2} and a wins the tie.
	 */
	public static Map<String, Integer> sayim(class_3222 oyuncu) {
		Map<String, Integer> sayac = new LinkedHashMap<>();
		for (String kart : secilenler(oyuncu)) sayac.merge(kart, 1, Integer::sum);
		return sayac;
	}

	public static int adet(class_3222 oyuncu, String kart) {
		int sayi = 0;
		for (String eleman : secilenler(oyuncu)) if (eleman.equals(kart)) sayi++;
		return sayi;
	}

	public static void ekle(class_3222 oyuncu, String kart) {
		List<String> liste = new ArrayList<>(secilenler(oyuncu));
		liste.add(kart);
		oyuncu.setAttached(SECILEN_KARARLAR, liste);
	}

	/** Kartları çevrime göre yeniden yazar; değişiklik varsa true. */
	public static boolean tasi(class_3222 oyuncu, Map<String, String> cevrim) {
		// Only cards found in the map are rewritten; any hit marks a change, even a mapping of a
		// card to its own id, and nothing is written back when there is no hit.
		List<String> eski = secilenler(oyuncu);
		boolean degisti = false;
		List<String> yeniListe = new ArrayList<>(eski.size());
		for (String kart : eski) {
			String yeni = cevrim.get(kart);
			if (yeni != null) degisti = true;
			yeniListe.add(yeni != null ? yeni : kart);
		}
		if (degisti) oyuncu.setAttached(SECILEN_KARARLAR, yeniListe);
		return degisti;
	}

	public static boolean birSil(class_3222 oyuncu, String kart) {
		List<String> liste = new ArrayList<>(secilenler(oyuncu));
		// ekle appends, so the last occurrence is the most recently added copy of that card.
		int sonIndeks = liste.lastIndexOf(kart);
		if (sonIndeks < 0) return false;
		liste.remove(sonIndeks);
		oyuncu.setAttached(SECILEN_KARARLAR, liste);
		return true;
	}

	public static int istatistik(class_3222 oyuncu, int indeks) {
		List<Integer> mevcut = oyuncu.getAttached(ISTATISTIK);
		return mevcut == null || mevcut.size() <= indeks ? 0 : mevcut.get(indeks);
	}

	public static void artir(class_3222 oyuncu, int indeks, int miktar) {
		List<Integer> mevcut = oyuncu.getAttached(ISTATISTIK);
		// The copy is padded with zeros up to the index and to at least three entries, e.g.
		// artir(o, 5, 2) on an empty list stores [0, 0, 0, 0, 0, 2].
		List<Integer> liste = mevcut == null ? new ArrayList<>() : new ArrayList<>(mevcut);
		while (liste.size() <= Math.max(2, indeks)) liste.add(0);
		liste.set(indeks, liste.get(indeks) + miktar);
		oyuncu.setAttached(ISTATISTIK, liste);
	}

	/** Doğrudan değer ata (arttır üzerinden). */
	public static void ayarla(class_3222 oyuncu, int indeks, int deger) {
		// Sets the value through the difference: stored 3 and deger 7 gives artir by 4, so the
		// same padding applies.
		artir(oyuncu, indeks, deger - istatistik(oyuncu, indeks));
	}

	public static List<String> gorulenler(class_3222 oyuncu) {
		List<String> mevcut = oyuncu.getAttached(GORULEN);
		return mevcut == null ? List.of() : mevcut;
	}

	public static void gorulenEkle(class_3222 oyuncu, List<String> kartlar) {
		List<String> liste = new ArrayList<>(gorulenler(oyuncu));
		// The copy is checked as it grows, so duplicates inside kartlar are dropped too and
		// first-seen order is kept.
		for (String kart : kartlar) if (!liste.contains(kart)) liste.add(kart);
		oyuncu.setAttached(GORULEN, liste);
	}

	public static void gorulenSifirla(class_3222 oyuncu) {
		oyuncu.removeAttached(GORULEN);
	}

	public static String rol(class_3222 oyuncu) {
		String mevcut = oyuncu.getAttached(ROL);
		return mevcut == null ? "YOK" : mevcut;
	}

	public static void rolAyarla(class_3222 oyuncu, String rol) {
		// "YOK" is never stored; removing the attachment makes rol() fall back to "YOK".
		if (rol == null || rol.equals("YOK")) oyuncu.removeAttached(ROL);
		else oyuncu.setAttached(ROL, rol);
	}

	/**
	 * ROL is left attached, so a player's role survives this reset.
	 */
	public static void sifirla(class_3222 oyuncu) {
		oyuncu.removeAttached(SECILEN_KARARLAR);
		oyuncu.removeAttached(ISTATISTIK);
		oyuncu.removeAttached(GORULEN);
	}
}
