/*
 * An immutable holder of two strings set once in the constructor; the getters return them as
 * given, null included.
 */
package unnamed;

/** Two strings: a name and its value. */
public final class TextPair {
    private final String first;
    private final String second;

    public TextPair(String first, String second) {
        this.first = first;
        this.second = second;
    }

    public String getFirst() {
        return first;
    }

    public String getSecond() {
        return second;
    }
}
