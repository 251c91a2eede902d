package net.minecraft;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;
import net.fabricmc.fabric.api.attachment.v1.AttachmentType;

/** Stand-in for the game's entity: position, look, velocity, tags, attachments and its world. */
public abstract class class_1297 {
    private static final AtomicInteger SAYAC = new AtomicInteger();

    private final int kimlikNo = SAYAC.incrementAndGet();
    protected UUID uuid = UUID.randomUUID();
    protected final class_1299<?> tur;
    protected class_1937 dunya;
    protected double x, y, z;
    protected float yaw, pitch;
    protected double boy = 1.8;
    private class_243 hiz = class_243.field_1353;
    private boolean kaldirildi;
    private final Set<String> etiketler = new HashSet<>();
    final Map<AttachmentType<?>, Object> ekler = new HashMap<>();
    private int donma;
    protected int ates;
    public int field_6012;
    public boolean field_6037;
    public double field_6017;
    public boolean yerde = true, egilme, kosma, gorunmez, suda, seyirci;
    public class_1297 binek;

    protected class_1297(class_1299<?> tur, class_1937 dunya) {
        this.tur = tur;
        this.dunya = dunya;
    }

    public UUID method_5667() {
        return uuid;
    }

    public int method_5628() {
        return kimlikNo;
    }

    public class_2561 method_5477() {
        return class_2561.method_43471("entity.minecraft." + class_7923.field_41177.method_10221(tur).method_12832());
    }

    public class_1299<?> method_5864() {
        return tur;
    }

    public class_1937 method_73183() {
        return dunya;
    }

    public double method_23317() {
        return x;
    }

    public double method_23318() {
        return y;
    }

    public double method_23321() {
        return z;
    }

    public class_243 method_19538() {
        return new class_243(x, y, z);
    }

    public double method_23323(double oran) {
        return y + boy * oran;
    }

    public class_243 method_33571() {
        // Eye height is 0.9 of the height for every entity, which is 1.62 at the default 1.8. The
        // game sets it per entity type, 0.85 of the height unless a type overrides it.
        return new class_243(x, y + boy * 0.9, z);
    }

    public class_2338 method_24515() {
        return class_2338.method_49637(x, y, z);
    }

    public float method_36454() {
        return yaw;
    }

    public void dondur(float yaw, float pitch) {
        this.yaw = yaw;
        this.pitch = Math.max(-90, Math.min(90, pitch));
    }

    public class_243 method_5720() {
        double p = Math.toRadians(pitch), w = Math.toRadians(-yaw);
        double c = Math.cos(p);
        return new class_243(Math.sin(w) * c, -Math.sin(p), Math.cos(w) * c);
    }

    public void method_5814(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public void method_24203(double x, double y, double z) {
        method_5814(x, y, z);
    }

    public void method_33574(class_243 p) {
        method_5814(p.field_1352, p.field_1351, p.field_1350);
    }

    public void method_5859(double x, double y, double z) {
        method_5814(x, y, z);
    }

    public class_243 method_18798() {
        return hiz;
    }

    public void method_18799(class_243 hiz) {
        this.hiz = hiz;
    }

    public void method_38785() {
        field_6017 = 0;
    }

    public void method_31472() {
        kaldirildi = true;
    }

    public boolean method_31481() {
        return kaldirildi;
    }

    public boolean method_5805() {
        return !kaldirildi;
    }

    public Set<String> method_5752() {
        return etiketler;
    }

    public boolean method_5780(String etiket) {
        // There is no limit here. The game's entity refuses a new tag, returning false, once it
        // holds 1024.
        return etiketler.add(etiket);
    }

    public int method_32315() {
        return donma;
    }

    public void method_32317(int tik) {
        donma = tik;
    }

    public void method_5639(float saniye) {
        ates = Math.max(ates, (int) (saniye * 20));
    }

    public boolean method_5809() {
        return ates > 0;
    }

    public boolean method_24828() {
        return yerde;
    }

    public boolean method_5715() {
        return egilme;
    }

    public boolean method_5624() {
        return kosma;
    }

    public boolean method_5767() {
        return gorunmez;
    }

    public boolean method_5765() {
        return binek != null;
    }

    public boolean method_5799() {
        return suda;
    }

    public boolean method_5721() {
        return suda;
    }

    public boolean method_7325() {
        return seyirci;
    }

    public class_5819 method_59922() {
        return dunya.method_8409();
    }

    /** The point the look ray first meets a block within the distance, or its far end. */
    public class_239 method_5745(double uzaklik, float kare, boolean sivi) {
        class_243 goz = method_33571(), yon = method_5720();
        // This steps along the look ray 0.1 blocks at a time and ignores the tick delta and the
        // fluid flag. The game's raycast traces exact block shapes and can stop at fluids.
        for (double d = 0; d <= uzaklik; d += 0.1) {
            class_243 p = goz.method_1019(yon.method_1021(d));
            if (!dunya.method_22347(class_2338.method_49637(p.field_1352, p.field_1351, p.field_1350))) return new class_239(p);
        }
        return new class_239(goz.method_1019(yon.method_1021(uzaklik)));
    }

    public <A> A getAttached(AttachmentType<A> tur) {
        @SuppressWarnings("unchecked")
        A a = (A) ekler.get(tur);
        return a;
    }

    public <A> A setAttached(AttachmentType<A> tur, A deger) {
        @SuppressWarnings("unchecked")
        A eski = (A) (deger == null ? ekler.remove(tur) : ekler.put(tur, deger));
        return eski;
    }

    public <A> A removeAttached(AttachmentType<A> tur) {
        return setAttached(tur, null);
    }

    /** One game tick: age, fire and frost wear off. */
    public void tick() {
        // Only age and fire change here. The game's entity tick does much more, such as moving the
        // entity.
        field_6012++;
        if (ates > 0) ates--;
    }
}
