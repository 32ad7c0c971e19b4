/*
 * Groups compile-time constants: a build type, empty name and value strings, an invalid id of -1,
 * a debug flag and a package name.
 */
package unnamed;

public final class RelinkerConfig {
    public static final String BUILD_TYPE = "release";
    public static final String EMPTY_NAME = "";
    public static final String EMPTY_VALUE = "";
    public static final int INVALID_ID = -1;
    public static final boolean DEBUG_ENABLED = false;
    public static final String RELINKER_PACKAGE = "com.getkeepsafe.relinker";
}
