/*
 * Holds int constants 0 to 3 naming codec modes, with 0 meaning none.
 */
package unnamed;

public class CodecMode {
    public static final int MODE_NONE = 0;
    public static final int MODE_SECOND = 2;
    public static final int MODE_FIRST = 1;
    public static final int MODE_THIRD = 3;
}
