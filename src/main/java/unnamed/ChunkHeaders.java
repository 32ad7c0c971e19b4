package unnamed;

/**
 * Holds named byte and int constants and two static helpers: a test that a byte range begins with
 * the four-byte signature, and a bitwise complement. The private constructor keeps the class from
 * being instantiated.
 */
public class ChunkHeaders {

    public static final int TWO = 2;

    public static final int MASK_24BIT = 0xFFFFFF;
    public static final int TWENTY_FOUR = 24;
    public static final int ZERO = 0;
    public static final byte ONE_BYTE = 1;
    public static final int ONE = 1;
    public static final byte TAG_I = (byte) 'i';

    public static final byte TAG_O = (byte) 'o';
    public static final byte TAG_R = (byte) 'R';
    public static final int SIXTY_EIGHT = 68;
    public static final int ZERO_ALT = 0;
    public static final byte TAG_G = (byte) 'g';
    public static final byte TAG_R_ALT = (byte) 'r';


    public static final int SEVEN = 7;
    public static final int ONE_ALT = 1;

    public static final int THREE = 3;
    public static final byte[] headerSignature = {(byte) 'R', (byte) 'E', (byte) 'F', (byte) 'T'};

    public static final int MASK_16BIT = 0xFFFF;
    private ChunkHeaders() {
    }

    /**
     * Only end - start is checked, so header must hold at least start + 4 bytes or the array
     * access throws ArrayIndexOutOfBoundsException.
     */
    public static boolean matchesSignature(byte[] header, int start, int end) {
        return end - start >= headerSignature.length && (header[start + 0] == headerSignature[0]) && (header[start + 1] == headerSignature[1]) && (header[start + 2] == headerSignature[2]) && (header[start + 3] == headerSignature[3]);
    }

    /**
     * In two's complement -1 - n equals ~n; for example 5 gives -6.
     */
    public static long bitwiseNot(long n) {
        return -1L - n;
    }
}
