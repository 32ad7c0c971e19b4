/*
 * Compile-time constants for a release, non-debug build; javac copies their values into any code
 * that reads them.
 */
package unnamed;

public final class BuildConfig2 {
  public static final boolean isDebug = false;
  public static final String buildType = "release";
  public static final String statisticsPackage = "com.talratra.guang.statistics";
  public static final int versionCode = 31002;
  public static final String versionName = "3.10.0.2.3";
}
