/*
 * Carries a round table's text rows, a duration and one packed integer; CODEC writes the three
 * fields in order and rebuilds the record, and the getters below unpack bilgi by decimal digits.
 */
package net.bribenix.ag;

import net.bribenix.BribeNix;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

/**
 * Tur tablosunun içeriğini taşıyan paket.
 *
 * @param satirlar  tablo satırları (düz metin)
 * @param sureSaniye süre (saniye)
 * @param bilgi      paketlenmiş bilgi: durum + kosucuCan×10 + bekleSaniye×100
 */
public record TurTablosuPayload(String satirlar, int sureSaniye, int bilgi)
		implements class_8710 {

	public static final class_8710.class_9154<TurTablosuPayload> ID =
			new class_8710.class_9154<>(BribeNix.paketId("tur_tablosu"));

	/**
	 * Fields are read back in this same order and fed to the constructor.
	 */
	public static final class_9139<class_9129, TurTablosuPayload> CODEC = class_9139.method_56436(
			class_9135.field_48554, TurTablosuPayload::satirlar,
			class_9135.field_48550, TurTablosuPayload::sureSaniye,
			class_9135.field_48550, TurTablosuPayload::bilgi,
			TurTablosuPayload::new);

	@Override
	public class_8710.class_9154<? extends class_8710> method_56479() {
		return ID;
	}

	/** Ekran tipi (bilgi'nin birler basamağı). */
	public int durum() {
		// For example, bilgi 352 gives durum 2, kosucuCan 5 and bekleSaniye 3; values above 9
		// spill into the next field.
		return bilgi % 10;
	}

	/** Koşucu can sayısı (bilgi'nin onlar basamağı). */
	public int kosucuCan() {
		return (bilgi / 10) % 10;
	}

	/** Bekleme süresi, saniye (bilgi'nin yüzler ve üstü basamakları). */
	public int bekleSaniye() {
		return bilgi / 100;
	}
}
