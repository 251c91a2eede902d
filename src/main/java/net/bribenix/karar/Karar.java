package net.bribenix.karar;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.bribenix.BribeNix;
import net.minecraft.class_1322;
import net.minecraft.class_1324;
import net.minecraft.class_2960;
import net.minecraft.class_3222;

/**
 * Tek bir kararın tanımı: adı, rengi, nadirliği, artı/eksi satırları, sabit ve
 * koşullu özellik parçaları, davranışları ve seçilince/doğunca çalışan kancaları.
 */
public final class Karar {

    public final String id;
    public final String baslik;
    public final int renk;
    public final Nadirlik nadirlik;

    /** Kararın rolü (koşucu/avcı); yoksa YOK. */
    public Rol rol = Rol.YOK;
    /** + (oyuncuya yarayan) bullet satırları. */
    public final List<String> artilar = new ArrayList<>();
    /** − (zarar) bullet satırları. */
    public final List<String> eksiler = new ArrayList<>();
    /** Kararın kendine ait yeteneği; yoksa null. */
    public Yetenek yetenek;
    public boolean patlayici;

    /**
     * Evrim görünümü: 3. seçimden itibaren başlık ve renk bunlarla değişir.
     * null ise kararın evrimi yoktur.
     */
    public String evrimBaslik;
    public int evrimRenk;
    /** Evrimin açıklama satırı. */
    public String evrimAciklama;

    /** Karara bağlı lanet efektleri (efekt kimliği, seviye). */
    public final List<Lanet> lanetler = new ArrayList<>();

    /** Sabit özellik parçaları: değerleri seçim sayısıyla ölçeklenir. */
    private final List<OzellikParca> ozellikler = new ArrayList<>();

    /** Her tick çağrılan davranışlar. */
    private final List<Davranis> davranislar = new ArrayList<>();
    /** Koşullu özellik parçaları: değerleri her denetimde yeniden hesaplanır. */
    private final List<KosulluParca> kosullular = new ArrayList<>();
    /** Karar seçilince çalışan kancalar. */
    private final List<Consumer<class_3222>> secilinceListesi = new ArrayList<>();
    /** Oyuncu doğunca çalışan kancalar. */
    private final List<Consumer<class_3222>> doguncaListesi = new ArrayList<>();

    /** Oyuncuya göre hesaplanan değiştirici değeri; 0 ise değiştirici kaldırılır. */
    @FunctionalInterface
    public interface Deger {
        double hesapla(class_3222 p);
    }

    @FunctionalInterface
    public interface Davranis {
        /**
         * @param karar seçim sayısı
         * @param tick tick sayacı
         */
        void tick(class_3222 p, int karar, int tick);
    }

    /** Karara bağlı efekt: kimlik ve seviye. */
    public record Lanet(String efektId, int seviye) {}

    private record OzellikParca(String ozellikId, class_2960 modId, double degerHerSecim,
                                class_1322.class_1323 islem, int maksAdet) {}

    private record KosulluParca(String ozellikId, class_2960 modId,
                                class_1322.class_1323 islem, Deger deger) {}

    Karar(String id, String baslik, int renk, Nadirlik nadirlik) {
        this.id = id;
        this.baslik = baslik;
        this.renk = renk;
        this.nadirlik = nadirlik;
    }

    Karar arti(String s) { artilar.add(s); return this; }
    Karar eksi(String s) { eksiler.add(s); return this; }

    /** Kararın yeteneği; yeteneğin nadirliği kararınkiyle eşlenir. */
    Karar yetenek(Yetenek y) {
        this.yetenek = y;
        y.nadirlik = this.nadirlik;
        return this;
    }

    /** Evrim görünümünü ayarlar. */
    Karar evrim(String baslik, int renk, String aciklama) {
        this.evrimBaslik = baslik;
        this.evrimRenk = renk;
        this.evrimAciklama = aciklama;
        return this;
    }

    public boolean evrimVar() {
        return evrimBaslik != null;
    }

    /**
     * Evrimi olan karar 3. seçimden itibaren evrimli sayılır.
     */
    public boolean evrimli(int karar) {
        return evrimBaslik != null && karar >= 3;
    }

    Karar lanet(String efektId, int seviye) {
        lanetler.add(new Lanet(efektId, seviye));
        return this;
    }

    Karar patlayici() {
        this.patlayici = true;
        return this;
    }

    public String baslik(int karar) {
        return evrimli(karar) ? evrimBaslik : baslik;
    }

    public int renk(int karar) {
        return evrimli(karar) ? evrimRenk : renk;
    }

    /**
     * Sabit özellik parçası: {@code deger} × seçim sayısı (en fazla
     * {@code maksAdet} seçime kadar) uygulanır.
     */
    Karar ozellik(String ozellikId, double deger, class_1322.class_1323 islem, int maksAdet) {
        class_2960 modId = BribeNix.id(id + "_" + ozellikId);
        ozellikler.add(new OzellikParca(ozellikId, modId, deger, islem, maksAdet));
        return this;
    }

    /** Koşullu özellik parçası — değer her denetimde yeniden hesaplanır. */
    Karar kosullu(String ozellikId, class_1322.class_1323 islem, Deger deger) {
        class_2960 modId = BribeNix.id(id + "_k" + kosullular.size() + "_" + ozellikId);
        kosullular.add(new KosulluParca(ozellikId, modId, islem, deger));
        return this;
    }

    Karar davranis(Davranis d) { davranislar.add(d); return this; }

    /** Karar seçilince oyuncuya uygulanacak kanca. */
    Karar secilince(Consumer<class_3222> a) { secilinceListesi.add(a); return this; }

    /** Oyuncu doğunca uygulanacak kanca. */
    Karar dogunca(Consumer<class_3222> a) { doguncaListesi.add(a); return this; }

    /** Rolü koşucu yapar. */
    Karar kosucu() { this.rol = Rol.KOSUCU; return this; }

    /** Rolü avcı yapar. */
    Karar avci() { this.rol = Rol.AVCI; return this; }

    /** Nadirliğe göre lanet süresi (saniye). */
    public int lanetSaniye() {
        return nadirlik.lanetSaniye;
    }

    public void secildi(class_3222 p) {
        for (var a : secilinceListesi) a.accept(p);
    }

    public void dogdu(class_3222 p) {
        for (var a : doguncaListesi) a.accept(p);
    }

    /** Bu kararın tüm değiştirici kimliklerini döndürür. */
    public List<class_2960> ozellikKimlikleri() {
        var liste = new ArrayList<class_2960>();
        for (OzellikParca p : ozellikler) liste.add(p.modId());
        for (KosulluParca p : kosullular) liste.add(p.modId());
        return liste;
    }

    /** Sabit parçaları seçim sayısına göre uygular; değer aynıysa dokunmaz. */
    public void uygula(class_3222 p, int karar) {
        for (OzellikParca parca : ozellikler) {
            class_1324 attr = p.method_5996(Kayit.ozellik(parca.ozellikId()));
            if (attr == null) continue;
            double deger = parca.degerHerSecim() * Math.min(karar, parca.maksAdet());
            class_1322 mevcut = attr.method_6199(parca.modId());
            if (mevcut != null && mevcut.comp_2449() == deger) continue;
            attr.method_61163(new class_1322(parca.modId(), deger, parca.islem()));
        }
    }

    public void tick(class_3222 p, int karar, int tick) {
        for (Davranis d : davranislar) d.tick(p, karar, tick);
        // Koşullu özellik parçaları ~4 tick'te bir: yalnız değer DEĞİŞİNCE dokunulur.
        if (!kosullular.isEmpty() && tick % 4 == 0) {
            for (KosulluParca parca : kosullular) {
                class_1324 attr = p.method_5996(Kayit.ozellik(parca.ozellikId()));
                if (attr == null) continue;
                double deger = parca.deger().hesapla(p);
                class_1322 mevcut = attr.method_6199(parca.modId());
                if (deger == 0.0) {
                    if (mevcut != null) attr.method_6200(parca.modId());
                    continue;
                }
                if (mevcut != null && mevcut.comp_2449() == deger) continue;
                attr.method_61163(new class_1322(parca.modId(), deger, parca.islem()));
            }
        }
    }

    /** Bu karara ait tüm değiştiricileri kaldırır. */
    public void temizle(class_3222 p) {
        for (OzellikParca parca : ozellikler) {
            class_1324 attr = p.method_5996(Kayit.ozellik(parca.ozellikId()));
            if (attr != null) attr.method_6200(parca.modId());
        }
        for (KosulluParca parca : kosullular) {
            class_1324 attr = p.method_5996(Kayit.ozellik(parca.ozellikId()));
            if (attr != null) attr.method_6200(parca.modId());
        }
    }
}
