package net.bribenix.karar;

import java.util.ArrayList;
import java.util.List;

import net.bribenix.Dil;
import net.minecraft.class_1293;
import net.minecraft.class_1309;
import net.minecraft.class_2561;
import net.minecraft.class_3222;

/**
 * Tek bir kararın yeteneği. Şunların birini ya da birkaçını içerir:
 * <ul>
 *   <li>Oyuncunun kendisine verilen efektler: {@link #efekt(String,int)}.</li>
 *   <li>Nişan alınan canlıya verilen efektler: {@link #rakip}.</li>
 *   <li>Efekt-dışı özel bir eylem: {@link #ozel}.</li>
 * </ul>
 * Süre {@link #sureTick}, bekleme {@link #beklemeTick}, hedef menzili {@link #hedefMenzil}.
 * Belirli bir seviyeden itibaren ({@link #EVRIM}) ek bir evrim eylemi de tetiklenebilir.
 */
public final class Yetenek {

    /** Bir yetenek için azami seviye. */
    public static final int MAKS_SEVIYE = 5;

    /** Bu seviyeden (veya üstünden) itibaren yetenek evrilmiş sayılır ve evrim eylemi de tetiklenir. */
    public static final int EVRIM = 3;

    public final String ad, ikon;
    /** Etkinin süresi (saniye). */
    public final int sureSn;
    /** Bekleme süresini belirleyen nadirlik. */
    public Nadirlik nadirlik = Nadirlik.SIRADAN;
    /** Kendine uygulanan efektler. */
    private final List<Parca> kendine = new ArrayList<>();
    /** Nişan alınan hedefe uygulanan efektler. */
    private final List<Parca> rakibe = new ArrayList<>();
    /** Hedef oyuncuya gösterilen mesaj. */
    private String rakipMesaji = "";
    /** Hedefli yeteneğin menzili (blok). */
    public double hedefMenzil;
    /** Efekt-dışı (özel) yetenek: ne yaptığının açıklaması ve eylemi. */
    private String ozelAciklama;
    private Eylem ozelEylem;
    /**
     * Evrim eylemi: seviye {@link #EVRIM} veya üstündeyse ana etki uygulandıktan sonra ek olarak
     * tetiklenir. Boşsa evrim etkisi yoktur.
     */
    private Eylem evrimEylem;
    /** Evrilmiş seviyelerde kullanılan etki süresi (sn); 0 ise temel süre kullanılır. */
    private int evrimSureSn;

    private record Parca(String efektId, int seviye) {
    }

    /** Özel yetenek eylemi. true dönerse etki uygulanmış sayılır. */
    @FunctionalInterface
    public interface Eylem {
        boolean calistir(class_3222 oyuncu, int seviye);
    }

    public Yetenek(String ad, String ikon, int sureSn) {
        this.ad = ad;
        this.ikon = ikon;
        this.sureSn = sureSn;
    }

    /**
     * Nadirliğe göre taban bekleme süresi (sn). Seviyeye göre kısaltılmış değer
     * {@link #beklemeSn(int)} ile hesaplanır.
     */
    public int beklemeSn() {
        return nadirlik.beklemeSaniye;
    }

    /**
     * <b>Seviyeye göre</b> bekleme süresi (sn): seviye 1'in üstündeki her seviye taban beklemeyi
     * %20 kısaltır. Sonuç en az {@code enAzBekleme} olur.
     */
    public int beklemeSn(int seviye) {
        int s = Math.min(Math.max(seviye, 1), MAKS_SEVIYE);
        int sn = Math.round(nadirlik.beklemeSaniye * (1f - 0.2f * (s - 1)));
        return Math.max(nadirlik.enAzBekleme, sn);
    }

    /** Oyuncunun kendisine uygular. */
    public Yetenek efekt(String efektId, int seviye) {
        kendine.add(new Parca(efektId, seviye));
        return this;
    }

    /** Nişan alınan canlıya uygular. */
    public Yetenek rakip(String efektId, int seviye, String mesaj) {
        rakibe.add(new Parca(efektId, seviye));
        rakipMesaji = mesaj;
        if (hedefMenzil <= 0)
            hedefMenzil = 10D; // olumsuzluk hedefli olmalı
        return this;
    }

    /** Efekt-dışı, özel yetenek (saldırı/iyileşme/ulaşım vb.). */
    public Yetenek ozel(String aciklama, Eylem eylem) {
        this.ozelAciklama = aciklama;
        this.ozelEylem = eylem;
        return this;
    }

    /**
     * Evrim eylemini ve evrilmiş seviyelerdeki etki süresini belirler. {@code etkiSureSn>0} ise
     * evrilmiş seviyelerde süre olarak bu kullanılır.
     */
    public Yetenek evrim(int etkiSureSn, Eylem eylem) {
        this.evrimSureSn = etkiSureSn;
        this.evrimEylem = eylem;
        return this;
    }

    /** Bu seviyede yetenek "evrimleşmiş" mi? {@link #EVRIM} eşiğine ulaşıldı mı? */
    public static boolean evrimli(int seviye) {
        return seviye >= EVRIM;
    }

    /** Hedef menzilini belirler. */
    public Yetenek hedefli(double menzil) {
        this.hedefMenzil = menzil;
        return this;
    }

    /** Rakibe yansıyan bir efekti var mı. */
    public boolean rakibeEtkiliMi() {
        return !rakibe.isEmpty();
    }

    /**
     * Süre (tick). Evrilmiş seviyede evrim süresi tanımlıysa o, aksi halde {@link #sureSn} kullanılır.
     */
    public int sureTick(int seviye) {
        int sn = evrimli(seviye) && evrimSureSn > 0 ? evrimSureSn : sureSn;
        return sn * 20;
    }

    /** Seviyeye göre bekleme süresi (tick). */
    public int beklemeTick(int seviye) {
        return beklemeSn(seviye) * 20;
    }

    /** Etkiyi uygular. Hiçbir etki uygulanamadıysa (ör. hedef yoksa) false döner. */
    public boolean kullan(class_3222 oyuncu, int seviye) {
        boolean ok = false;
        int tick = Math.max(sureTick(seviye), 1);
        // bonus kendine
        for (Parca p : kendine) {
            oyuncu.method_6092(new class_1293(Kayit.efekt(p.efektId), tick, p.seviye, false, true, true));
            ok = true;
        }
        // olumsuzluk rakibe — nişan alınan canlıya
        if (!rakibe.isEmpty()) {
            List<class_1309> hedefler = new ArrayList<>();
            class_1309 h = HedefliYetenekler.nisan(oyuncu, hedefMenzil > 0 ? hedefMenzil : 10D);
            if (h != null)
                hedefler.add(h);
            for (class_1309 t : hedefler) {
                for (Parca p : rakibe) {
                    // zehir tutmazsa yerine solgunluk uygulanır
                    if (!t.method_6092(new class_1293(Kayit.efekt(p.efektId), tick, p.seviye, false, true, true))
                            && p.efektId.equals("poison"))
                        t.method_6092(new class_1293(Kayit.efekt("wither"), tick, p.seviye, false, true, true));
                }
                if (t instanceof class_3222 vo) {
                    vo.method_7353(class_2561.method_43470(
                            Manhunt.ad(oyuncu) + " " + Dil.of(vo).c(rakipMesaji)).method_27692(Kayit.Bicim.KIRMIZI), true);
                    KararAraclari.sesCal(vo, "entity.elder_guardian.curse", 0.6F, 1.4F);
                }
            }
            if (hedefler.isEmpty() && kendine.isEmpty()) {
                oyuncu.method_7353(class_2561.method_43470(
                        Dil.of(oyuncu).f("Hedef yok! Nişangâhı {0} blok içindeki bir canlıya çevir.",
                        (int) (hedefMenzil > 0 ? hedefMenzil : 10D))).method_27692(Kayit.Bicim.GRI), true);
            }
            ok |= !hedefler.isEmpty();
        }
        // efekt-dışı özel eylem (saldırı/iyileşme/ulaşım vb.)
        if (ozelEylem != null)
            ok |= ozelEylem.calistir(oyuncu, seviye);
        // Evrim: ana etki uygulandıysa ve evrim eylemi varsa ek olarak tetiklenir —
        // başarısız kullanımda evrilmiş etki verme.
        if (ok && evrimEylem != null && evrimli(seviye))
            evrimEylem.calistir(oyuncu, seviye);
        return ok;
    }

    /**
     * Gösterim için etki satırları, verilen dile çevrilmiş olarak.
     */
    public List<String> aciklama(Dil dl) {
        List<String> s = new ArrayList<>();
        String sure = sureSn > 0 ? dl.f("{0} sn: ", sureSn) : "";
        if (!kendine.isEmpty())
            s.add(sure + liste(kendine, dl));
        if (!rakibe.isEmpty())
            s.add(dl.f("Nişan aldığın canlıya ({0} blok) ", (int) hedefMenzil) + sure + liste(rakibe, dl));
        if (ozelAciklama != null)
            s.add(dl.c(ozelAciklama)); // özel yeteneğin mekaniği
        s.add(dl.f("Bekleme: {0} sn (tekrar seçilirse kısalır, en az {1} sn)", beklemeSn(), nadirlik.enAzBekleme));
        return s;
    }

    private static String liste(List<Parca> ps, Dil dl) {
        StringBuilder b = new StringBuilder();
        for (Parca p : ps) {
            if (!b.isEmpty())
                b.append(", ");
            b.append(EfektAdlari.ad(p.efektId, p.seviye, dl));
        }
        return b.toString();
    }
}
