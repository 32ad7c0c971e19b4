/*
 * Holds two string constants, each set from StringCipher.encrypt at class load.
 */
package unnamed;

public class Constants {

    public static final String VALUE_ONE = StringCipher.encrypt("");

    public static final String VALUE_TWO = StringCipher.encrypt("");

}
