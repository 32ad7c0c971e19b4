package unnamed;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

/**
 * Reads the channel that the V1 scheme puts into the ZIP comment: the comment ends with its length (a
 * little-endian short) and a magic word.
 */
public final class ZipEndRecordReader {
    public static final byte[] magic = "ltlovezh".getBytes(StandardCharsets.UTF_8);

    private ZipEndRecordReader() {
    }

    public static boolean isMagic(byte[] bytes) {
        if (bytes.length != magic.length) {
            return false;
        }
        for (int i = 0; i < magic.length; i++) {
            if (bytes[i] != magic[i]) {
                return false;
            }
        }
        return true;
    }

    public static short readCommentLength(RandomAccessFile file) throws IOException {
        byte[] bytes = new byte[2];
        file.readFully(bytes);
        return ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN).getShort();
    }
}
