/*
 * Holds int constants only, and the private constructor blocks instantiation; several names share
 * one value, such as the three constants equal to 4.
 */
package unnamed;

public final class Flags {
    public static final int VALUE_FOUR = 4;
    public static final int VALUE_ZERO = 0;
    public static final int VALUE_THIRTY_EIGHT = 38;
    public static final int VALUE_THREE = 3;
    public static final int OTHER_VALUE_FOUR = 4;
    public static final int VALUE_SIX = 6;
    public static final int VALUE_SIXTEEN = 16;
    public static final int THIRD_VALUE_FOUR = 4;
    public static final int OTHER_VALUE_SIX = 6;

    private Flags() {
    }
}
