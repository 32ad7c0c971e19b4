package unnamed;

/**
 * These are compile-time constants, so code reading them gets the values inlined and must be
 * rebuilt when one changes.
 */
final public class SdkConstants {

    /**
     * Debug mode switch.
     */
    public static final boolean DEBUG = false;

    /**
     * SDK Version Code.
     */
    public static final int VERSION_CODE = 1;

    /**
     * SDK Version Name.
     */
    public static final String VERSION_NAME = "15.7.9";

    /**
     * SDK Version.
     */
    public static final String VERSION = "15.7.9";

    /**
     * Git commit.
     */
    public static final String GIT_COMMIT = "fb04ffb-clean";

    /**
     * Build type.
     */
    public static final String BUILD_TYPE = "release";

    /**
     * Package name of this SDK.
     */
    public static final String PACKAGE_NAME = "com.alipay.sdk";

    /**
     * Local key of UTDID in SDK.
     */
    public static final String UTDID_SEC_KEY = "utdidSec";

    /**
     * SDK library ID.
     */
    public static final String LIBRARY_ID = "h.a.3.7.9";

}
