/*
 * Locates the APK Signing Block by finding the ZIP End of Central Directory record, taking the
 * central directory offset from it, and checking the 24-byte footer (a size plus the magic) just
 * before that offset. It then reads the whole block and checks its header size against the
 * footer's. findIdValues walks the block's length-prefixed entries into a map from ID to value
 * slice, all little-endian.
 */
package unnamed;

import com.meituan.android.walle.SignatureNotFoundException;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.channels.FileChannel;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Finds an APK's Signing Block (the block between the ZIP entries and the central directory) and splits it
 * into its ID-value pairs.
 */
public final class ApkSigningBlockUtil {
    private static final int EOCD_SIGNATURE = 0x06054b50;
    private static final int EOCD_MIN_SIZE = 22;
    private static final int EOCD_CD_OFFSET_FIELD = 16;
    private static final long BLOCK_MAGIC_LO = 0x20676953204b5041L;
    private static final long BLOCK_MAGIC_HI = 0x3234206b636f6c42L;
    private static final int BLOCK_FOOTER_SIZE = 24;

    private ApkSigningBlockUtil() {
    }

    public static final class Pair<A, B> {
        public final A first;
        public final B second;

        public Pair(A first, B second) {
            this.first = first;
            this.second = second;
        }

        public A getFirst() {
            return first;
        }
    }

    /** The whole signing block (little-endian, size fields included) and its offset in the file. */
    public static Pair<ByteBuffer, Long> findSigningBlock(FileChannel channel)
            throws IOException, SignatureNotFoundException {
        long cdOffset = findCentralDirectoryOffset(channel);
        if (cdOffset < BLOCK_FOOTER_SIZE) {
            throw new SignatureNotFoundException("APK too small for an APK Signing Block");
        }
        ByteBuffer footer = read(channel, cdOffset - BLOCK_FOOTER_SIZE, BLOCK_FOOTER_SIZE);
        if (footer.getLong(8) != BLOCK_MAGIC_LO || footer.getLong(16) != BLOCK_MAGIC_HI) {
            throw new SignatureNotFoundException("No APK Signing Block before the central directory");
        }
        long sizeInFooter = footer.getLong(0);
        // The size field excludes its own 8 bytes, so adding 8 must still fit an int, and a block
        // smaller than its footer is invalid.
        if (sizeInFooter < BLOCK_FOOTER_SIZE || sizeInFooter > Integer.MAX_VALUE - 8) {
            throw new SignatureNotFoundException("APK Signing Block size out of range: " + sizeInFooter);
        }
        int totalSize = (int) (sizeInFooter + 8);
        // Example: a central directory at 10000 and a footer size of 4088 give a totalSize of 4096
        // and a block starting at 5904.
        long blockOffset = cdOffset - totalSize;
        if (blockOffset < 0) {
            throw new SignatureNotFoundException("APK Signing Block offset out of range: " + blockOffset);
        }
        ByteBuffer block = read(channel, blockOffset, totalSize);
        if (block.getLong(0) != sizeInFooter) {
            throw new SignatureNotFoundException("APK Signing Block sizes in header and footer differ");
        }
        return new Pair<>(block, blockOffset);
    }

    /** The ID-value pairs of a signing block, each value a slice of the block. */
    public static Map<Integer, ByteBuffer> findIdValues(ByteBuffer signingBlock) throws SignatureNotFoundException {
        // The pairs lie between the leading 8-byte size and the 24-byte footer; a 4096-byte block
        // yields the 4064 bytes from 8 to 4072.
        ByteBuffer pairs = slice(signingBlock, 8, signingBlock.capacity() - BLOCK_FOOTER_SIZE);
        Map<Integer, ByteBuffer> idValues = new LinkedHashMap<>();
        int entryCount = 0;
        while (pairs.hasRemaining()) {
            entryCount++;
            if (pairs.remaining() < 8) {
                throw new SignatureNotFoundException("Insufficient data to read size of APK Signing Block entry #" + entryCount);
            }
            long length = pairs.getLong();
            // Each length counts the 4-byte ID plus the value, so it is at least 4 and may not run
            // past the remaining pairs.
            if (length < 4 || length > Integer.MAX_VALUE || length > pairs.remaining()) {
                throw new SignatureNotFoundException("APK Signing Block entry #" + entryCount + " size out of range: " + length);
            }
            int next = pairs.position() + (int) length;
            int id = pairs.getInt();
            // A repeated ID replaces the earlier value but keeps the first one's place in the
            // map's order.
            idValues.put(id, slice(pairs, pairs.position(), next));
            pairs.position(next);
        }
        return idValues;
    }

    private static long findCentralDirectoryOffset(FileChannel channel) throws IOException, SignatureNotFoundException {
        long fileSize = channel.size();
        if (fileSize < EOCD_MIN_SIZE) {
            throw new SignatureNotFoundException("APK too small for a ZIP End of Central Directory record");
        }
        // The record is 22 bytes plus a comment of up to 65535 bytes, so only that tail of the
        // file is read.
        int maxCommentSize = (int) Math.min(0xffff, fileSize - EOCD_MIN_SIZE);
        ByteBuffer tail = read(channel, fileSize - EOCD_MIN_SIZE - maxCommentSize, EOCD_MIN_SIZE + maxCommentSize);
        // Comment size 0 is tried first, the last possible record position. A match also needs its
        // comment-length field to equal the bytes after it, so a signature inside a comment is
        // skipped.
        for (int commentSize = 0; commentSize <= maxCommentSize; commentSize++) {
            int eocd = maxCommentSize - commentSize;
            if (tail.getInt(eocd) == EOCD_SIGNATURE && (tail.getShort(eocd + 20) & 0xffff) == commentSize) {
                // The offset is an unsigned 32-bit field, widened without sign.
                return tail.getInt(eocd + EOCD_CD_OFFSET_FIELD) & 0xffffffffL;
            }
        }
        throw new SignatureNotFoundException("No ZIP End of Central Directory record");
    }

    private static ByteBuffer read(FileChannel channel, long position, int size) throws IOException {
        ByteBuffer buffer = ByteBuffer.allocate(size).order(ByteOrder.LITTLE_ENDIAN);
        // A positional read may return fewer bytes than asked and leaves the channel's position
        // alone, hence the loop.
        while (buffer.hasRemaining()) {
            if (channel.read(buffer, position + buffer.position()) < 0) {
                throw new IOException("Unexpected end of file");
            }
        }
        buffer.flip();
        return buffer;
    }

    private static ByteBuffer slice(ByteBuffer source, int start, int end) {
        // duplicate leaves the source's position and limit untouched, and slice would come back
        // big-endian, so the order is set again.
        ByteBuffer copy = source.duplicate();
        copy.limit(end);
        copy.position(start);
        return copy.slice().order(ByteOrder.LITTLE_ENDIAN);
    }
}
