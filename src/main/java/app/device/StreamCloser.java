package app.device;

import java.io.Closeable;

/** Closes a stream, ignoring a null one and any failure. */
public final class StreamCloser {
    public static void close(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (Exception ignored) {
        }
    }
}
