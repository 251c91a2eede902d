/*
 * The first read copies the bytes written so far, so later writes stay unread, unlike the game's
 * buffer.
 */
package net.minecraft;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;

/** Stand-in for the game's registry byte buffer: bytes written in order, then read back in order. */
public class class_9129 {
    private final ByteArrayOutputStream bayt = new ByteArrayOutputStream();
    private final DataOutputStream yaz = new DataOutputStream(bayt);
    private DataInputStream oku;

    public interface Yazici {
        void yaz(DataOutputStream c) throws IOException;
    }

    public interface Okuyucu<T> {
        T oku(DataInputStream c) throws IOException;
    }

    public void yaz(Yazici y) {
        try {
            y.yaz(yaz);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public <T> T oku(Okuyucu<T> o) {
        try {
            if (oku == null) oku = new DataInputStream(new ByteArrayInputStream(bayt.toByteArray()));
            return o.oku(oku);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
