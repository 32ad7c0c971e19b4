/*
 * Shared integer result codes: one success value and one no-match value.
 */
package unnamed;

public class ErrorCodes {

    public static final int CODE_NO_MATCH = -999;

    public static final int CODE_SUCCESS = 1;
}
