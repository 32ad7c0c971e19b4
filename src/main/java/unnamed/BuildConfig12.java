/*
 * Holds fixed release build constants: debugging off, the application id, and the version code and
 * name.
 */
package unnamed;

public final class BuildConfig12 {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.talratra.guang.adsource.gdtsource";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 30932;
  public static final String VERSION_NAME = "3.9.3.2";
}
