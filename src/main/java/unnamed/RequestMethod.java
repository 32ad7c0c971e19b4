/*
 * Holds the account server's two paths, each computed once at class load through
 * StringCipher.encrypt.
 */
package unnamed;

/** The account server's paths. */
public final class RequestMethod {
    public static final String LOGIN = StringCipher.encrypt("");
    public static final String POST = StringCipher.encrypt("");

    private RequestMethod() {
    }
}
