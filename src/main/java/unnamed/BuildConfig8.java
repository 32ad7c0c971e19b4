/*
 * Fixed build-time constants: a debug flag set to false, an application identifier and a build
 * type.
 */
package unnamed;

public final class BuildConfig8 {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.example.android.livemetrics";
  public static final String BUILD_TYPE = "release";

  public BuildConfig8() {
  }
}
