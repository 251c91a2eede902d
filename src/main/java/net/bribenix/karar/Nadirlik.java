/*
 * Each constant bundles a display name, an RGB colour, a draw weight, a required karar count and
 * three durations. ustSinif is true only for EFSANEVI and MITIK. acik tests whether a karar count
 * reaches the constant's gerekenKarar threshold.
 */
package net.bribenix.karar;

/** Nadirlik sınıfları: görünüm, çekiliş ağırlığı, süreler ve karar gereksinimi. */
public enum Nadirlik {
    SIRADAN("SIRADAN", 0xB8C0CC, 55, 0, 40, 45, 20),
    NADIR("NADİR", 0x4FA3FF, 28, 0, 40, 60, 20),
    DESTANSI("DESTANSI", 0xB160FF, 11, 1, 60, 75, 30),
    EFSANEVI("EFSANEVİ", 0xFFB23F, 5, 3, 60, 90, 45),
    MITIK("MİTİK", 0xFF4FD8, 1, 6, 60, 120, 60);

    public final String ad;
    public final int renk;
    /** Çekiliş ağırlığı; tablonun toplamı 100. */
    public final int agirlik;
    /**
     * This is the threshold used by acik. For EFSANEVI (3), a karar of 2 gives false and a karar
     * of 3 gives true. SIRADAN and NADIR, at 0, are open for any non-negative karar.
     */
    public final int gerekenKarar;
    /** Lanet süresi (saniye). */
    public final int lanetSaniye;
    /** Bekleme süresi (saniye). */
    public final int beklemeSaniye;
    public final int enAzBekleme;

    Nadirlik(String ad, int renk, int agirlik, int gerekenKarar, int lanetSaniye, int beklemeSaniye, int enAzBekleme) {
        this.ad = ad;
        this.renk = renk;
        this.agirlik = agirlik;
        this.gerekenKarar = gerekenKarar;
        this.lanetSaniye = lanetSaniye;
        this.beklemeSaniye = beklemeSaniye;
        this.enAzBekleme = enAzBekleme;
    }

    public boolean ustSinif() {
        return this == EFSANEVI || this == MITIK;
    }

    public boolean acik(int karar) {
        return karar >= gerekenKarar;
    }
}
