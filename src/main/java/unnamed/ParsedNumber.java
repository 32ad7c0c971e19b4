/*
 * Parses a run of decimal or hex digits inside a substring and returns the value together with the
 * index just past the last digit read. It returns null when there are no digits or the value is
 * out of range.
 */
package unnamed;

public class ParsedNumber {
    private long value;
    private int endIndex;

    public ParsedNumber(long value, int endIndex) {
        this.value = value;
        this.endIndex = endIndex;
    }

    /**
     * A leading sign is accepted only when the negative flag is set. Negative input is built by
     * subtracting digits so Integer.MIN_VALUE fits: "-2147483648" parses, while "2147483648"
     * returns null.
     */
    public static ParsedNumber parseDecimal(String s, int start, int end, boolean negative) {
        if (start >= end) {
            return null;
        }

        int neg = 0;
        if (negative) {
            char ch = s.charAt(start);
            if (ch == '+') {
                start++;
            } else if (ch == '-') {
                neg = 1;
                start++;
            }
        }

        long value = 0L;
        int pos = start;
        while (pos < end) {
            int ch = s.charAt(pos);
            if (ch < '0' || ch > '9') {
                break;
            }
            if (neg != 0) {
                value = value * 10 - (ch - '0');
                if (value < Integer.MIN_VALUE) {
                    return null;
                }
            } else {
                value = value * 10 + (ch - '0');
                if (value > Integer.MAX_VALUE) {
                    return null;
                }
            }
            pos++;
        }

        // A lone sign such as "-" consumes no digits and returns null.
        if (pos == start) {
            return null;
        }

        return new ParsedNumber(value, pos);
    }

    public int getEndIndex() {
        return endIndex;
    }

    /**
     * Accepts up to eight hex digits' worth of value, 0xFFFFFFFF. Parsing stops at the first
     * character that is not a hex digit, so "1Fz" gives 31 with end index start+2.
     */
    public static ParsedNumber parseHex(String s, int start, int end) {
        if (start >= end) {
            return null;
        }

        long value = 0L;
        int pos = start;
        while (pos < end) {
            int ch = s.charAt(pos);
            if (ch >= '0' && ch <= '9') {
                value = value * 16 + (ch - '0');
            } else if (ch >= 'A' && ch <= 'F') {
                value = value * 16 + (ch - 'A' + 10);
            } else if (ch >= 'a' && ch <= 'f') {
                value = value * 16 + (ch - 'a' + 10);
            } else {
                break;
            }
            // values beyond 32 unsigned bits are rejected
            if (value > 0xFFFFFFFFL) {
                return null;
            }
            pos++;
        }

        if (pos == start) {
            return null;
        }

        return new ParsedNumber(value, pos);
    }

    /**
     * The cast wraps hex values above Integer.MAX_VALUE; for example, "FFFFFFFF" is returned as
     * -1.
     */
    public int getValue() {
        return (int) value;
    }
}
