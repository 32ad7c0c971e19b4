/*
 * Reads the app's version name once from the package manager and caches it, along with numbers
 * parsed from its dot-separated parts, in static fields shared by all callers in the process. The
 * number getters split the cached name and parse the leading digits of one part each, and
 * getFullVersion joins the major and minor numbers.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class AppVersion {
    /**
     * Each holds -1 until its part is parsed; a name with too few parts leaves it at -1, so the
     * split is redone on every call.
     */
    private static int majorVersion = -1;
    private static int minorVersion = -1;
    private static int patchVersion = -1;

    private static String cachedVersionName = null;
    private static String fullVersion;

    public static String getVersionName(Context context) {
        // A failed lookup or a null versionName leaves the cache null, so the next call asks the
        // package manager again, and callers get the empty string in the meantime.
        if(cachedVersionName == null) {
            PackageManager packageManager = context.getPackageManager();

            try {
                PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
                cachedVersionName = packageInfo.versionName;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return (cachedVersionName != null) ? cachedVersionName : "";
    }

    public static String getFullVersion(Context context) {
        if(fullVersion == null || fullVersion.equals("")) {
            // Example: name 2.5.1 gives major 2 and minor 5, so the result is 2.5; name 3 leaves
            // minor at -1 and gives just 3.
            fullVersion = getMajorVersion(context) + (getMinorVersion(context) == -1 ? "" : "." + getMinorVersion(context));
        }

        return fullVersion;
    }

    public static int getPatchVersion(Context context) {
        if(patchVersion == -1) {
            String version = getVersionName(context);
            String[] versionArray = version.split("\\.");

            if(versionArray.length >= 3) {
                // The regex drops everything from the first non-digit onward, so a part such as
                // 10rc2 becomes 10.
                patchVersion = Integer.parseInt(versionArray[2].replaceAll("\\D.*", ""));
            }
        }

        return patchVersion;
    }

    private static int getMajorVersion(Context context) {
        if(majorVersion == -1) {
            String version = getVersionName(context);
            String[] versionArray = version.split("\\.");

            if(versionArray.length != 0) {
                // An empty name splits to [""], so parseInt throws NumberFormatException. A part
                // like "2-beta" gives its leading number, 2.
                majorVersion = Integer.parseInt(versionArray[0].replaceAll("\\D.*", ""));
            }
        }

        return majorVersion;
    }

    private static int getMinorVersion(Context context) {
        if(minorVersion == -1) {
            String version = getVersionName(context);
            String[] versionArray = version.split("\\.");

            if(versionArray.length >= 2) {
                minorVersion = Integer.parseInt(versionArray[1].replaceAll("\\D.*", ""));
            }
        }

        return minorVersion;
    }

}
