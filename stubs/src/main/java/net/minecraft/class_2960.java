package net.minecraft;

/** Stand-in for the game's identifier: a namespace and a path. */
public final class class_2960 implements Comparable<class_2960> {
    private final String alan;
    private final String yol;

    /**
     * Unlike the game, no id is checked for invalid characters.
     */
    private class_2960(String alan, String yol) {
        this.alan = alan;
        this.yol = yol;
    }

    public static class_2960 method_60655(String namespace, String path) {
        return new class_2960(namespace, path);
    }

    /** Path in the minecraft namespace, or namespace:path. */
    public static class_2960 method_60656(String metin) {
        int i = metin.indexOf(':');
        return i < 0 ? new class_2960("minecraft", metin) : new class_2960(metin.substring(0, i), metin.substring(i + 1));
    }

    public String method_12836() {
        return alan;
    }

    public String method_12832() {
        return yol;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof class_2960 k && k.alan.equals(alan) && k.yol.equals(yol);
    }

    @Override
    public int hashCode() {
        return alan.hashCode() * 31 + yol.hashCode();
    }

    @Override
    public int compareTo(class_2960 o) {
        // Orders by namespace:path text; the game compares path first.
        return toString().compareTo(o.toString());
    }

    @Override
    public String toString() {
        return alan + ":" + yol;
    }
}
