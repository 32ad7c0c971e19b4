/*
 * Compile-time build constants: a release build with debugging off, its application id, and its
 * version name and code.
 */
package unnamed;

public final class BuildConfig5 {
  public static final boolean DEBUG = false;
  public static final java.lang.String APPLICATION_ID = "com.example.adsdk.adsource.baidusource";
  public static final java.lang.String BUILD_TYPE = "release";
  public static final java.lang.String VERSION_NAME = "3.9.3.2";
  public static final int VERSION_CODE = 30932;
}
