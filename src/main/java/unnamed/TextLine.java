package unnamed;

/**
 * A single line of text with a minimum and a maximum size.
 */
public class TextLine {

    /** Trailing carriage return that is ignored when matching. */
    private static String CR = "\r";
    private final String text;
    public final float maxSize;
    public final float minSize;

    public TextLine(String text, float minSize, float maxSize) {
        this.text = text;
        this.maxSize = maxSize;
        this.minSize = minSize;
    }

    /**
     * Checks whether the given text matches the text of this line,
     * ignoring case and a trailing carriage return.
     */
    public boolean matchesIgnoringLineEnd(String subRipText) {
        // A null argument never matches.
        if (text.equalsIgnoreCase(subRipText)) {
            return true;
        }

        // Only this line's own trailing carriage return is dropped: "Hi\r" matches "hi", but "Hi"
        // does not match "hi\r".
        if (text.endsWith(CR)) {
            String lineWithoutCr = text.substring(0, text.length() - 1);
            return lineWithoutCr.equalsIgnoreCase(subRipText);
        }

        return false;
    }
}
