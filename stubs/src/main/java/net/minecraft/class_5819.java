/*
 * yeni wraps one seeded java.util.Random that all five methods draw from.
 */
package net.minecraft;

/** Stand-in for the game's random. */
public interface class_5819 {
    int method_43048(int sinir);

    boolean method_43056();

    float method_43057();

    double method_43058();

    long method_43055();

    static class_5819 yeni(long tohum) {
        java.util.Random r = new java.util.Random(tohum);
        return new class_5819() {
            public int method_43048(int sinir) { return r.nextInt(sinir); }
            public boolean method_43056() { return r.nextBoolean(); }
            public float method_43057() { return r.nextFloat(); }
            public double method_43058() { return r.nextDouble(); }
            public long method_43055() { return r.nextLong(); }
        };
    }
}
