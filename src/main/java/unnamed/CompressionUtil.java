/*
 * Compresses and decompresses whole byte arrays in memory with GZIP; IOExceptions go to the
 * caller.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/** GZIP compression of byte arrays. */
public final class CompressionUtil {
    private CompressionUtil() {
    }

    public static byte[] compress(byte[] data) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Closing the stream at the end of this block writes the GZIP trailer, so the bytes are
        // read only after it.
        try (GZIPOutputStream gzip = new GZIPOutputStream(out)) {
            gzip.write(data);
        }
        return out.toByteArray();
    }

    public static byte[] decompress(byte[] data) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Input without a valid GZIP header throws IOException here.
        try (GZIPInputStream gzip = new GZIPInputStream(new ByteArrayInputStream(data))) {
            byte[] buffer = new byte[4096];
            int n;
            // The loop ends when read gives -1 at the end of data; each chunk of up to 4096 bytes
            // is appended in order.
            while ((n = gzip.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        }
        return out.toByteArray();
    }
}
