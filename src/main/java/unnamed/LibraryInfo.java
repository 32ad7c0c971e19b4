/*
 * Build-time constants giving the library package name, its version name and code, and the release
 * build type.
 */
package unnamed;

public final class LibraryInfo {
    public static final String BUILD_TYPE = "release";
    public static final String VERSION_NAME = "1.1.3";
    public static final String FLAVOR = "";
    public static final int VERSION_CODE = 8;
    public static final String LIBRARY_PACKAGE_NAME = "com.aigestudio.wheelpicker";
    public static final boolean DEBUG = false;
}
