/*
 * Holds one constant, computed once by StringDecoder at class initialization.
 */
package unnamed;

public class Strings3 {
	public static final String EMPTY = StringDecoder.encrypt("");
}
