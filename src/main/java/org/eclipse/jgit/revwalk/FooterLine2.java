package org.eclipse.jgit.revwalk;

import org.eclipse.jgit.util.RawParseUtils;

import java.nio.charset.Charset;

/**
 * A {@code Key: value} line.
 */
public final class FooterLine2 {
    private final byte[] buffer;

    private final Charset charset;

    private final int keyStart;

    private final int keyEnd;

    private final int valueStart;

    private final int valueEnd;

    public FooterLine2(byte[] b, Charset encoding, int ks, int ke, int vs, int ve) {
        buffer = b;
        charset = encoding;
        keyStart = ks;
        keyEnd = ke;
        valueStart = vs;
        valueEnd = ve;
    }

    /**
     * Extract an email address from this footer line.
     *
     * @return the email address contained within angle brackets; if no angle
     *         brackets can be found, the whole value when it contains an
     *         '@', otherwise null.
     */
    public String getEmailAddress() {
        // If no '<' lies within the value, the whole value is returned when it holds an '@'.
        int lt = RawParseUtils.nextLF(buffer, valueStart, '<');
        if (valueEnd <= lt) {
            int at = RawParseUtils.nextLF(buffer, valueStart, '@');
            if (valueStart < at && at < valueEnd)
                return getValue();
            return null;
        }

        int gt = RawParseUtils.nextLF(buffer, lt, '>');
        // A '>' beyond the value's end means the brackets do not close within the value.
        if (valueEnd < gt)
            return null;
        return RawParseUtils.decode(charset, buffer, lt, gt - 1);
    }

    @Override
    public String toString() {
        return getKey() + ": " + getValue();
    }

    /** @return the value portion of the footer line. */
    public String getValue() {
        return RawParseUtils.decode(charset, buffer, valueStart, valueEnd);
    }

    /**
     * Get the key portion of the footer line.
     *
     * @return the key portion of the footer line.
     */
    public String getKey() {
        return RawParseUtils.decode(charset, buffer, keyStart, keyEnd);
    }

    /**
     * Check if the key matches the supplied marker.
     *
     * @param i
     *            the marker the field should be tested against.
     * @return true if the key matches the supplied marker, modulo case
     *         differences; false otherwise.
     */
    public boolean matches(final FooterKey i) {
        // The marker's bytes are expected in lower case. Only ASCII A-Z in the key is folded.
        final byte[] b = i.raw;
        final int len = b.length;
        // Keys of a different length cannot match. This also keeps the loop inside both arrays.
        if (keyEnd - keyStart != len)
            return false;
        int ptr = keyStart;
        int k = 0;
        while (k < len) {
            // Bytes are signed, so non-ASCII bytes are negative and are never folded.
            int bPtr = buffer[ptr++];
            if ('A' <= bPtr && bPtr <= 'Z')
                // b[] is already lower-case, so fold the key byte to lower case.
                bPtr = (byte) (bPtr + ('a' - 'A'));
            if (bPtr != b[k++])
                return false;
        }
        return true;
    }
}
