/*
 * Joins ApplicationProvider and Callback5 and adds one shared constant, computed by StringCipher
 * once when the interface is initialized.
 */
package unnamed;

public interface ConfigSource3 extends ApplicationProvider, Callback5 {

    String DEFAULT_VALUE = StringCipher.encrypt("");
}
