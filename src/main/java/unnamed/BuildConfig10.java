/*
 * Holds fixed build constants: debugging is off and the build type is release.
 */
package unnamed;

public final class BuildConfig10 {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.branevan.audit";
    public static final String BUILD_TYPE = "release";
}
