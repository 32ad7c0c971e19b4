/*
 * Build constants for a release build of the library package below, version 1.0 with code 1, debug
 * off.
 */
package unnamed;

public final class LibraryBuildConfig {
  public static final String LIBRARY_PACKAGE = "com.zui.opendeviceidlibrary";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
  public static final boolean DEBUG = false;
}
