/*
 * Three codecs built on DataOutputStream; strings go through writeUTF's modified UTF-8.
 */
package net.minecraft;

/** Stand-in for the game's basic packet codecs. */
public final class class_9135 {
    private class_9135() {}

    public static final class_9139<class_9129, Boolean> field_48547 = class_9139.<class_9129, Boolean>method_56438(
            (b, v) -> b.yaz(c -> c.writeBoolean(v)), b -> b.oku(c -> c.readBoolean()));
    public static final class_9139<class_9129, Integer> field_48550 = class_9139.<class_9129, Integer>method_56438(
            (b, v) -> b.yaz(c -> c.writeInt(v)), b -> b.oku(c -> c.readInt()));
    public static final class_9139<class_9129, String> field_48554 = class_9139.<class_9129, String>method_56438(
            (b, v) -> b.yaz(c -> c.writeUTF(v)), b -> b.oku(c -> c.readUTF()));
}
