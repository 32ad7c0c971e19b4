package unnamed;

import org.eclipse.jgit.internal.JGitText;

import java.nio.charset.StandardCharsets;
import java.text.MessageFormat;
import java.util.Arrays;

/**
 * This class provides encoder/decoder for the Base64 algorithm, that converts between byte[] and
 * Strings.
 */
public class Base64Codec {
    private static final byte EQUALS_MARK = -1;

    private static final byte WHITESPACE = -2;

    private static final byte INVALID = -3;

    private static final byte[] ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/"
            .getBytes(StandardCharsets.UTF_8);

    private static final byte PAD = (byte) '=';

    private static final byte[] DECODABET = new byte[128];

    static {
        Arrays.fill(DECODABET, INVALID);
        for (int i = 0; i < ALPHABET.length; i++) DECODABET[ALPHABET[i]] = (byte) i;
        DECODABET[PAD] = EQUALS_MARK;
        DECODABET['\t'] = WHITESPACE;
        DECODABET['\n'] = WHITESPACE;
        DECODABET['\r'] = WHITESPACE;
        DECODABET[' '] = WHITESPACE;
    }

    private Base64Codec() {
        super();
    }

    /**
     * Decode a Base64 encoded String.
     *
     * @param str input String to decode.
     * @return the decoded data, possibly empty.
     * @throws IllegalArgumentException the input String does not seem to be a Base64 input.
     */
    public static byte[] decodeString(final String str) {
        byte[] bytes = str.getBytes(StandardCharsets.UTF_8);
        return decodeBytes(bytes, 0, bytes.length);
    }

    /**
     * Encode a byte array of raw data in Base64.
     *
     * @param source input data to encode. This cannot be null.
     * @param off position to begin reading at, typically 0.
     * @param len number of bytes to copy, must be positive.
     * @return the input byte array, encoded in Base64.
     */
    public static String encodeBytes(byte[] source, int off, int len) {
        byte[] encoded = new byte[((len * 4) / 3) + ((len % 3 > 0) ? 4 : 0)];

        int i = 0;
        int o = 0;
        final int n3 = len - 2;
        while (i < n3) {
            Base64Codec.encode3to4(source, off + i, 3, encoded, o);
            i += 3;
            o += 4;
        }

        if (i < len) {
            Base64Codec.encode3to4(source, off + i, len - i, encoded, o);
            o += 4;
        }

        return new String(encoded, 0, o, StandardCharsets.UTF_8);
    }

    private static int decode4to3(byte[] src, int in, byte[] destination, int out) {
        if (src[in + 2] == PAD) {
            int outBuff = ((DECODABET[src[in]] & 0x0FF) << 18) | ((DECODABET[src[in + 1]] & 0x0FF) << 12);

            destination[out] = (byte) (outBuff >>> 16);
            return 1;

        } else if (src[in + 3] == PAD) {
            int outBuff = ((DECODABET[src[in]] & 0x0FF) << 18) //
                    | ((DECODABET[src[in + 1]] & 0x0FF) << 12) //
                    | ((DECODABET[src[in + 2]] & 0x0FF) << 6);

            destination[out] = (byte) (outBuff >>> 16);
            destination[out + 1] = (byte) (outBuff >>> 8);
            return 2;

        } else {
            int outBuff = ((DECODABET[src[in]] & 0x0FF) << 18) //
                    | ((DECODABET[src[in + 1]] & 0x0FF) << 12) //
                    | ((DECODABET[src[in + 2]] & 0x0FF) << 6) //
                    | ((DECODABET[src[in + 3]] & 0x0FF));

            destination[out] = (byte) (outBuff >> 16);
            destination[out + 1] = (byte) (outBuff >> 8);
            destination[out + 2] = (byte) (outBuff);
            return 3;
        }
    }

    /**
     * Decode a Base64 encoded array of bytes. Whitespace is skipped; decoding stops at padding.
     *
     * @param source input data to decode.
     * @param off position to begin reading at, typically 0.
     * @param len number of bytes to copy, must be positive.
     * @return the decoded data, possibly empty.
     * @throws IllegalArgumentException the input string does not seem to be a Base64 input.
     */
    public static byte[] decodeBytes(byte[] source, int off, int len) {
        byte[] outBuff = new byte[len * 3 / 4];
        byte[] b4 = new byte[4];

        int b4Posn = 0;
        int outBuffPosn = 0;
        for (int i = off; i < off + len; i++) {
            final byte sbiCrop = (byte) (source[i] & 0x7f);
            final byte sbiDecode = DECODABET[sbiCrop];

            if (sbiDecode >= WHITESPACE) {
                if (sbiDecode >= EQUALS_MARK) {
                    b4[b4Posn++] = sbiCrop;
                    if (b4Posn > 3) {
                        outBuffPosn += decode4to3(b4, 0, outBuff, outBuffPosn);
                        b4Posn = 0;

                        if (sbiCrop == PAD) break;
                    }
                }

            } else {
                throw new IllegalArgumentException(
                        MessageFormat.format(
                                JGitText.get().badBase64InputCharacterAt, Integer.valueOf(i), Integer.valueOf(source[i] & 0xff)));
            }
        }

        if (outBuff.length == outBuffPosn) {
            return outBuff;
        } else {
            byte[] enc = new byte[outBuffPosn];
            System.arraycopy(outBuff, 0, enc, 0, outBuffPosn);
            return enc;
        }
    }

    private static void encode3to4(byte[] b4, int position, int numSigBytes, byte[] destination, int out) {
        int inBuff = 0;
        switch (numSigBytes) {
            case 3:
                inBuff |= (b4[position + 2] << 24) >>> 24;
            case 2:
                inBuff |= (b4[position + 1] << 24) >>> 16;
            case 1:
                inBuff |= (b4[position] << 24) >>> 8;
        }

        switch (numSigBytes) {
            case 3:
                destination[out] = ALPHABET[(inBuff >>> 18)];
                destination[out + 1] = ALPHABET[(inBuff >>> 12) & 0x3f];
                destination[out + 2] = ALPHABET[(inBuff >>> 6) & 0x3f];
                destination[out + 3] = ALPHABET[(inBuff) & 0x3f];
                break;
            case 2:
                destination[out] = ALPHABET[(inBuff >>> 18)];
                destination[out + 1] = ALPHABET[(inBuff >>> 12) & 0x3f];
                destination[out + 2] = ALPHABET[(inBuff >>> 6) & 0x3f];
                destination[out + 3] = PAD;
                break;
            case 1:
                destination[out] = ALPHABET[(inBuff >>> 18)];
                destination[out + 1] = ALPHABET[(inBuff >>> 12) & 0x3f];
                destination[out + 2] = PAD;
                destination[out + 3] = PAD;
                break;
        }
    }

    /**
     * Encode a byte array of raw data in Base64.
     *
     * @param binaryData The bytes to encode.
     * @return the bytes, encoded in Base64.
     */
    public static String encodeToString(byte[] binaryData) {
        return encodeBytes(binaryData, 0, binaryData.length);
    }
}
