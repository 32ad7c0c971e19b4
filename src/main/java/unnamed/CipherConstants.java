package unnamed;

/** Constants of the bundle cipher. */
public final class CipherConstants {
    /** The server's RSA public key (Base64 X.509) is not in the source; it stays blank. */
    public static final String KEY = "";

    private CipherConstants() {
    }
}
