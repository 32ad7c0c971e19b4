package unnamed;

import org.eclipse.jgit.lib.Constants;

/** A literal text searched for in raw bytes, ASCII letters matched without regard to case. */
public class FoldedPattern {
    private final String text;

    private final byte[] needle;

    public FoldedPattern(String text) {
        this.text = text;
        byte[] b = Constants.encode(text);
        needle = new byte[b.length];
        for (int i = 0; i < b.length; i++)
            needle[i] = fold(b[i]);
    }

    public String getText() {
        return text;
    }

    /** Offset within the slice of the first match, or -1. */
    public int indexIn(ByteArraySlice s) {
        int last = s.end - needle.length;
        for (int p = s.offset; p <= last; p++) {
            int i = 0;
            while (i < needle.length && fold(s.bytes[p + i]) == needle[i])
                i++;
            if (i == needle.length)
                return p - s.offset;
        }
        return -1;
    }

    private static byte fold(byte c) {
        return c >= 'A' && c <= 'Z' ? (byte) (c + ('a' - 'A')) : c;
    }
}
