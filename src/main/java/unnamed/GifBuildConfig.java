/*
 * Build constants for a release build of the library package below, version name 1.2.17, with
 * debug off.
 */
package unnamed;

public final class GifBuildConfig {
  public static final String LIBRARY_PACKAGE = "pl.droidsonroids.gif";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = -1;
  public static final String VERSION_NAME = "1.2.17";
  public static final boolean DEBUG = false;
}
