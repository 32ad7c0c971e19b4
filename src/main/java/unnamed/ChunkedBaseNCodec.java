/*
 * Abstract base that turns bytes into a text alphabet and back block by block, implementing the
 * Commons Codec binary encoder and decoder interfaces. Subclasses supply isInAlphabet and the two
 * chunk routines, which write into the shared growable buffer. encode and decode clear that state,
 * then call a chunk routine over the whole input and once more with a count of -1. They then copy
 * the written bytes out through readBytes. Because the buffer and counters are per-call fields,
 * each encode or decode replaces what the previous call left.
 */
package unnamed;

import org.apache.commons.codec.BinaryDecoder;
import org.apache.commons.codec.BinaryEncoder;
import org.apache.commons.codec.DecoderException;
import org.apache.commons.codec.EncoderException;
import org.apache.commons.codec.binary.StringUtils;

public abstract class ChunkedBaseNCodec implements BinaryEncoder, BinaryDecoder {
    public static final int MIME_LINE_LENGTH = 76;
    public static final byte PAD_BYTE = '=';
    private static final int SMALL_GROUP_SIZE = 2;
    public static final int ALPHABET_LENGTH = 64;
    private static final int DEFAULT_BUFFER_SIZE = 8192;
    public static final int MASK_8BITS = 0xff;
    /**
     * Bytes in [readPos, writePos) of buffer are output that readBytes has not yet copied out.
     */
    private int readPos;
    public int writePos;
    public int lineCounter;
    public int pendingBits;
    public boolean eof;
    /**
     * Null until growBuffer first runs, and null again once readBytes drains it; available and
     * hasData treat null as empty.
     */
    public byte[] buffer;
    public final byte padValue = PAD_BYTE;
    private final int unencodedBlockSize;
    private final int encodedBlockSize;
    public final int lineLength;
    private final int lineSeparatorSize;

    public ChunkedBaseNCodec(int unencodedBlockSize, int encodedBlockSize, int lineLength, int lineSeparatorSize) {
        this.unencodedBlockSize = unencodedBlockSize;
        this.encodedBlockSize = encodedBlockSize;
        // Rounds down to whole encoded blocks: 76 with 4-byte blocks stays 76, and 70 becomes 68.
        // A non-positive length or separator size stores 0, which getEncodedLength reads as no
        // line breaks.
        int chunkedLineLength = lineLength > 0 && lineSeparatorSize > 0 ? (lineLength / encodedBlockSize) * encodedBlockSize : 0;
        this.lineLength = chunkedLineLength;
        this.lineSeparatorSize = lineSeparatorSize;
    }

    /**
     * Runs at the start of every encode and decode, so nothing from an earlier call reaches the
     * new result.
     */
    private void resetState() {
        this.buffer = null;
        this.writePos = 0;
        this.readPos = 0;
        this.lineCounter = 0;
        this.pendingBits = 0;
        this.eof = false;
    }

    public abstract boolean isInAlphabet(byte b);

    public abstract void encodeChunk(byte[] in, int inPos, int inAvail);

    public abstract void decodeChunk(byte[] in, int inPos, int inAvail);

    /**
     * First use allocates getDefaultBufferSize bytes and zeroes both positions. Later calls double
     * the length and copy the contents, so the positions stay valid.
     */
    private void growBuffer() {
        if (this.buffer == null) {
            this.buffer = new byte[getDefaultBufferSize()];
            this.writePos = 0;
            this.readPos = 0;
        } else {
            byte[] b = new byte[this.buffer.length * 2];
            System.arraycopy(this.buffer, 0, b, 0, this.buffer.length);
            this.buffer = b;
        }
    }

    public int available() {
        return this.buffer != null ? this.writePos - this.readPos : 0;
    }

    public int getDefaultBufferSize() {
        return DEFAULT_BUFFER_SIZE;
    }

    public static boolean isWhiteSpace(byte byteToCheck) {
        switch (byteToCheck) {
            case ' ':
            case '\t':
            case '\n':
            case '\r':
                return true;
            default:
                return false;
        }
    }

    /**
     * Calls growBuffer once when no buffer exists or when fewer than minCapacity bytes follow
     * writePos.
     */
    public void ensureCapacity(int minCapacity) {
        if (this.buffer == null || this.buffer.length < this.writePos + minCapacity) {
            growBuffer();
        }
    }

    public boolean hasData() {
        return this.buffer != null;
    }

    public String encodeToString(byte[] pArray) {
        return StringUtils.newStringUtf8(encode(pArray));
    }

    /**
     * A byte passes if isInAlphabet accepts it, or, when allowWSPad is true, if it is 61 or a
     * space, tab, newline or carriage return; an empty array gives true.
     */
    public boolean isValidArray(byte[] arrayOctet, boolean allowWSPad) {
        for (int i = 0; i < arrayOctet.length; i++) {
            if (!isInAlphabet(arrayOctet[i])
                    && (!allowWSPad || (arrayOctet[i] != 61 && !isWhiteSpace(arrayOctet[i])))) {
                return false;
            }
        }
        return true;
    }

    public boolean isValid(String base64) {
        return isValidArray(StringUtils.getBytesUtf8(base64), true);
    }

    @Override
    public byte[] encode(byte[] pArray) {
        resetState();
        if (pArray == null || pArray.length == 0) {
            // Null or empty input comes back as the same reference, unencoded.
            return pArray;
        }
        encodeChunk(pArray, 0, pArray.length);
        // The second call, with -1 as the count, comes only after the whole input has been handed
        // over.
        encodeChunk(pArray, 0, -1);
        int bytesToRead = this.writePos - this.readPos;
        byte[] encoded = new byte[bytesToRead];
        readBytes(encoded, 0, bytesToRead);
        return encoded;
    }

    @Override
    public byte[] decode(byte[] pArray) {
        resetState();
        if (pArray == null || pArray.length == 0) {
            return pArray;
        }
        decodeChunk(pArray, 0, pArray.length);
        decodeChunk(pArray, 0, -1);
        // resetState and the first growBuffer both leave readPos at 0, so writePos counts every
        // decoded byte.
        int bytesToRead = this.writePos;
        byte[] decoded = new byte[bytesToRead];
        readBytes(decoded, 0, bytesToRead);
        return decoded;
    }

    public byte[] decodeString(String str) {
        return decode(StringUtils.getBytesUtf8(str));
    }

    /**
     * Copies min(available, pSize) bytes into pArray at pOffset and advances readPos; with 10
     * unread and pSize 4 it copies 4 and leaves 6. Draining everything drops the buffer. Without a
     * buffer it returns -1 once eof is set, otherwise 0.
     */
    public int readBytes(byte[] pArray, int pOffset, int pSize) {
        if (this.buffer != null) {
            int len = Math.min(available(), pSize);
            System.arraycopy(this.buffer, this.readPos, pArray, pOffset, len);
            this.readPos += len;
            if (this.readPos >= this.writePos) {
                this.buffer = null;
            }
            return len;
        }
        return this.eof ? -1 : 0;
    }

    @Override
    public Object decode(Object pObject) throws DecoderException {
        if (pObject instanceof byte[]) {
            return decode((byte[]) pObject);
        }
        if (pObject instanceof String) {
            return decodeString((String) pObject);
        }
        throw new DecoderException("Parameter supplied to Base-N decode is not a byte[] or a String");
    }

    @Override
    public Object encode(Object pObject) throws EncoderException {
        if (pObject instanceof byte[]) {
            return encode((byte[]) pObject);
        }
        throw new EncoderException("Parameter supplied to Base-N encode is not a byte[]");
    }

    /**
     * Rounds up to whole input blocks, then adds one separator per started line. With 3-byte input
     * blocks, 4-byte output blocks, line length 76 and separator size 2, 10 bytes give 4 blocks =
     * 16, plus (76+16-1)/76 = 1 separator, for 18.
     */
    public long getEncodedLength(byte[] pArray) {
        long len = (long) ((pArray.length + this.unencodedBlockSize - 1) / this.unencodedBlockSize) * this.encodedBlockSize;
        if (this.lineLength > 0) {
            len += ((this.lineLength + len) - 1) / this.lineLength * this.lineSeparatorSize;
        }
        return len;
    }

    public String encodeAsText(byte[] pArray) {
        return StringUtils.newStringUtf8(encode(pArray));
    }

    /**
     * Stops at the first pad or alphabet byte; null, or an array with no such byte, gives false.
     */
    public boolean containsEncodeChars(byte[] data) {
        if (data == null) {
            return false;
        }
        for (byte value : data) {
            if (PAD_BYTE == value || isInAlphabet(value)) {
                return true;
            }
        }
        return false;
    }
}
