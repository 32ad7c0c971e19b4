/*
 * Four named int constants holding the values zero through three.
 */
package unnamed;

public class Codes {
    public static final int ZERO = 0;
    public static final int ONE = 1;
    public static final int TWO = 2;
    public static final int THREE = 3;
}
