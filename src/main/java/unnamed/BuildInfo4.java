/*
 * Constants that identify this build: source package, version code and name, build type and debug
 * flag.
 */
package unnamed;

public final class BuildInfo4 {
    public static final String SOURCE_PACKAGE = "com.talratra.guang.adsource.kuaishousource";
    public static final int VERSION_CODE = 30931;
    public static final String VERSION_NAME = "3.9.3.1";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
}
