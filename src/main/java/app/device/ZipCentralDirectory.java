/*
 * Finds a block stored just before a zip's central directory and splits it into ID-value records.
 * findEndOfCentralDirectory scans backward from the end of the file for the
 * end-of-central-directory record and follows its central-directory offset. It then checks the
 * 24-byte footer that ends at that offset and reads the whole block. parseRecords splits the block
 * into length-prefixed records keyed by a 4-byte ID. readEntries chains both and returns the
 * values as strings, skipping one ID. A failure before parsing finishes leaves the map empty; only
 * an empty path gives null.
 */
package app.device;

import android.text.TextUtils;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.Buffer;
import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.channels.FileChannel;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Reads the ID-value pairs stored in the APK signing block of a zip file.
 */
public final class ZipCentralDirectory {

    /**
     * Compared with the two longs at footer offsets 8 and 16. Both must match before the block is
     * read.
     */
    private static final long APK_SIG_BLOCK_MAGIC_LO = 2334950737559900225L;
    private static final long APK_SIG_BLOCK_MAGIC_HI = 3617552046287187010L;
    
    /**
     * Returns a raw map from Integer ID to String. The RandomAccessFile mode comes from a
     * Dispatcher.dispatch call.
     */
    public static HashMap readEntries(String filePath) {
        RandomAccessFile raf = null;
        if (TextUtils.isEmpty(filePath)) return null;
        HashMap entries = new HashMap();
        try {
            raf = new RandomAccessFile(filePath, (String) com.volcengine.mobsecBiz.matrix.Dispatcher.dispatch(16777217,
                    0, 0L, "", new byte[]{103}));
            Pair eocdPair = findEndOfCentralDirectory(raf.getChannel());
            ByteBuffer eocdBuffer = (ByteBuffer) eocdPair.getFirst();
            LinkedHashMap records = parseRecords(eocdBuffer);
            Set<Map.Entry<Integer, ByteBuffer>> entrySet = records.entrySet();
            for (Map.Entry<Integer, ByteBuffer> strEntry : entrySet) {
                // Null keys and the ID 0x7109871a are left out of the result.
                if (strEntry != null && strEntry.getKey() != null && strEntry.getKey().intValue() != 0x7109871a) {
                    try {
                        ByteBuffer buffer = strEntry.getValue();
                        byte[] array = buffer.array();
                        int offset = buffer.arrayOffset();
                        // Only the bytes from position to limit are copied, because each record
                        // buffer is a slice that shares the whole block's backing array.
                        int start = offset + buffer.position();
                        int end = offset + buffer.limit();
                        byte[] data = Arrays.copyOfRange(array, start, end);
                        // Decoded with the platform's default charset.
                        String val = new String(data);
                        entries.put(strEntry.getKey(), val);
                    } catch (Throwable ignored) {
                    }
                }
            }
        } catch (Throwable ignored) {
        } finally {
            try {
                if (raf != null) {
                    raf.close();
                }
            } catch (Throwable ignored) {}
        }
        return entries;
    }

    public static Pair<ByteBuffer, Long> findEndOfCentralDirectory(FileChannel fileChannel) throws IOException, ZipFormatException {
        long size = fileChannel.size();
        // 22 bytes is the smallest possible end-of-central-directory record, one with no comment.
        if (size < 22) {
            throw new IOException((String) com.volcengine.mobsecBiz.matrix.Dispatcher.dispatch(16777217, 0, 0L, "",
                    new byte[]{}));
        }
        long eocdPos = size - 22;
        // The record can start at most 65535 bytes before size-22, the maximum comment length. The
        // scan therefore runs from size-22 backward to size-22-65535, stopping at 0.
        long maxSearch = Math.min(eocdPos, 65535);
        for (int i = 0; i <= maxSearch; i++) {
            long position = eocdPos - i;
            ByteBuffer fourByteBuffer = ByteBuffer.allocate(4);
            fileChannel.position(position);
            fileChannel.read(fourByteBuffer);
            fourByteBuffer.order(ByteOrder.LITTLE_ENDIAN);
            int intVal = fourByteBuffer.getInt(0);
            // 0x06054b50 is the end-of-central-directory signature, read in little-endian order.
            if (intVal == 0x06054b50) {
                ByteBuffer twoByteBuffer = ByteBuffer.allocate(2);
                fileChannel.position(position + 20);
                fileChannel.read(twoByteBuffer);
                twoByteBuffer.order(ByteOrder.LITTLE_ENDIAN);
                short shortVal = twoByteBuffer.getShort(0);
                // A candidate is accepted only if its comment-length field at offset 20 equals the
                // distance scanned, so the comment ends exactly at the end of the file. For
                // example, a 10-byte comment puts the record at size-32, where it is found at i =
                // 10.
                if (shortVal == i) {
                    ByteBuffer fourByteBuffer2 = ByteBuffer.allocate(4);
                    fourByteBuffer2.order(ByteOrder.LITTLE_ENDIAN);
                    // size - commentLength - 6 equals record start + 16, which is where the
                    // central directory offset field sits.
                    fileChannel.position(fileChannel.size() - shortVal - 6);
                    fileChannel.read(fourByteBuffer2);
                    long intVal2 = (long) fourByteBuffer2.getInt(0);
                    // The offset must leave room for the 24-byte footer and the 8-byte leading
                    // size field, so it must be at least 32.
                    if (intVal2 < 32) {
                        throw new ZipFormatException((String) com.volcengine.mobsecBiz.matrix.Dispatcher.dispatch(
                                16777217, 0, 0L, "", new byte[]{42}));
                    }
                    // The footer is the 24 bytes that end at the central directory: an 8-byte
                    // block size followed by two 8-byte values.
                    fileChannel.position(intVal2 - 24);
                    ByteBuffer footer = ByteBuffer.allocate(24);
                    fileChannel.read(footer);
                    footer.order(ByteOrder.LITTLE_ENDIAN);
                    if (footer.getLong(8) == APK_SIG_BLOCK_MAGIC_LO) {
                        if (footer.getLong(16) == APK_SIG_BLOCK_MAGIC_HI) {
                            long blockSize = footer.getLong(0);
                            // blockSize counts everything after the leading size field. It must
                            // cover at least the footer and stay within the limit for a Java array
                            // size.
                            if (blockSize < footer.capacity() || blockSize > 2147483639) {
                                return null;
                            }
                            // For example, a blockSize of 4096 reads 4104 bytes, starting 4104
                            // bytes before the central directory.
                            int totalSize = (int) (8 + blockSize);
                            long blockOffset = intVal2 - totalSize;
                            if (blockOffset < 0) {
                                return null;
                            }
                            fileChannel.position(blockOffset);
                            ByteBuffer block = ByteBuffer.allocate(totalSize);
                            fileChannel.read(block);
                            block.order(ByteOrder.LITTLE_ENDIAN);
                            // The leading size field must equal the footer's copy of the size,
                            // otherwise the block is rejected.
                            if (block.getLong(0) == blockSize) {
                                return Pair.of(block, blockOffset);
                            }
                            return null;
                        }
                    }
                    return null;
                }
            }
        }
        // Reached when no candidate record in the scanned range has a matching comment length.
        throw new IOException((String) com.volcengine.mobsecBiz.matrix.Dispatcher.dispatch(16777217, 0, 0L, "",
                new byte[]{}));
    }

    /**
     * Expects the whole block, including the leading 8-byte size field and the footer, in
     * little-endian order.
     */
    public static LinkedHashMap parseRecords(ByteBuffer eocdBuffer) throws ZipFormatException {
        if (eocdBuffer.order() != ByteOrder.LITTLE_ENDIAN) {
            throw new IllegalArgumentException((String) com.volcengine.mobsecBiz.matrix.Dispatcher.dispatch(16777217,
                    0, 0L, "", new byte[]{33}));
        }
        // The records lie between the leading size field and the 24-byte footer, that is, from
        // byte 8 up to capacity-24.
        int capacity = (eocdBuffer.capacity() - 24);
        if (capacity < 8) {
            throw new IllegalArgumentException((String) com.volcengine.mobsecBiz.matrix.Dispatcher.dispatch(16777217,
                    0, 0L, "", new byte[]{113}));
        }
        long size = (long) eocdBuffer.capacity();
        if (((long) capacity) > size) {
            throw new IllegalArgumentException((String) com.volcengine.mobsecBiz.matrix.Dispatcher.dispatch(16777217,
                    0, 0L, "", new byte[]{39}));
        }
        int position = eocdBuffer.position();
        int limit = eocdBuffer.limit();
        ByteBuffer buffer;
        try {
            ((Buffer) eocdBuffer).position(0);
            ((Buffer) eocdBuffer).limit(capacity);
            ((Buffer) eocdBuffer).position(8);
            // The slice views the records without copying. The finally block restores the caller's
            // position and limit on eocdBuffer.
            buffer = eocdBuffer.slice();
            // slice() resets the byte order to big-endian, so it has to be set again.
            buffer.order(eocdBuffer.order());
        } finally {
            ((Buffer) eocdBuffer).position(0);
            ((Buffer) eocdBuffer).limit(limit);
            ((Buffer) eocdBuffer).position(position);
        }
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        while (buffer.hasRemaining()) {
            if (buffer.remaining() < 8) {
                throw new ZipFormatException((String) com.volcengine.mobsecBiz.matrix.Dispatcher.dispatch(16777217, 0,
                        0L, "", new byte[]{36}));
            }
            // Each record is an 8-byte length, then a 4-byte ID, then length-4 bytes of value. The
            // length is held in idValue and must be at least 4 to cover the ID.
            long longVal = buffer.getLong();
            if (longVal < 4 || longVal > 2147483647L) {
                throw new ZipFormatException((String) com.volcengine.mobsecBiz.matrix.Dispatcher.dispatch(16777217, 0,
                        0L, "", new byte[]{36}));
            }
            int idValue = (int) longVal;
            // The next record's position is computed before the ID is read. For example, a length
            // of 12 gives a 4-byte ID and an 8-byte value, and the next record starts 12 bytes
            // after the length field.
            int nextPosition = idValue + buffer.position();
            if (idValue > buffer.remaining()) {
                throw new ZipFormatException((String) com.volcengine.mobsecBiz.matrix.Dispatcher.dispatch(16777217, 0,
                        0L, "", new byte[]{113}));
            }
            int intValue = buffer.getInt();
            int valueLength = idValue - 4;
            if (valueLength < 0) {
                throw new IllegalArgumentException((String) com.volcengine.mobsecBiz.matrix.Dispatcher.dispatch(
                        16777217, 0, 0L, "", new byte[]{118}));
            }
            int limit2 = buffer.limit();
            int position2 = buffer.position();
            int newLimit = valueLength + position2;
            // Rejects values that run past the slice. The check newLimit < position2 catches int
            // overflow.
            if (newLimit < position2 || newLimit > limit2) {
                throw new BufferUnderflowException();
            }
            ((Buffer) buffer).limit(newLimit);
            ByteBuffer byteBuffer;
            try {
                // The value buffer shares the block's array, which is why readEntries copies it
                // using arrayOffset.
                ByteBuffer valueBuffer = buffer.slice();
                valueBuffer.order(buffer.order());
                ((Buffer) buffer).position(newLimit);
                byteBuffer = valueBuffer;
            } finally {
                ((Buffer) buffer).limit(limit2);
            }
            // A later record with the same ID replaces the earlier value but keeps the earlier
            // insertion order.
            linkedHashMap.put(Integer.valueOf(intValue), byteBuffer);
            ((Buffer) buffer).position(nextPosition);
        }
        return linkedHashMap;
    }

    /**
     * Holds a block and its file offset. The constructor accepts only a ByteBuffer and a Long, and
     * casts them to A and B.
     */
    public static final class Pair<A, B> {
        private final A first;
        private final B second;

        private Pair(ByteBuffer buffer, Long offset) {
            this.first = (A) buffer;
            this.second = (B) offset;
        }

        public static Pair of(ByteBuffer buffer, Long offset) {
            return new Pair(buffer, offset);
        }

        public final A getFirst() {
            return this.first;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) return true;
            if (other == null || Pair.class != other.getClass()) return false;
            Pair pair = (Pair) other;
            A a = this.first;
            if (a == null) {
                if (pair.first != null) return false;
            } else if (!a.equals(pair.first)) return false;
            B b = this.second;
            if (b == null) {
                if (pair.second != null) return false;
            } else if (!b.equals(pair.second)) return false;
            return true;
        }

        @Override
        public final int hashCode() {
            int i = 0;
            // The result equals (h1 + 31) * 31 + h2, with a null field counting as 0.
            int hashCode = ((this.first == null ? 0 : this.first.hashCode()) + 31) * 31;
            if (this.second != null) {
                i = this.second.hashCode();
            }
            return hashCode + i;
        }
    }

    /**
     * Thrown by the parsing methods when the block or its records have an invalid layout.
     */
    public static final class ZipFormatException extends Exception {
        public ZipFormatException(String message) {
            super(message);
        }
    }
}
