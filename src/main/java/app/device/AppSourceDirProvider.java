/*
 * Handler that looks up this app's own ApplicationInfo through the package manager of the shared
 * context and returns sourceDir, or publicSourceDir when sourceDir is null. Both arguments are
 * ignored.
 */
package app.device;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/** Resolves the application's APK source/public source directory. */
public final class AppSourceDirProvider extends CommandDispatcher.Handler {
    @Override
    public Object invoke(long timestamp, String unused, Object context) throws Throwable {
        Context ctx = ContextHolder.getInstance().getContext();
        PackageManager pm = ctx.getPackageManager();
        // Flags 0 request no extra data; a lookup failure propagates out of invoke as the declared
        // Throwable.
        ApplicationInfo info = pm.getApplicationInfo(ctx.getPackageName(), 0);
        String sourceDir = info.sourceDir;
        if (sourceDir == null) {
            sourceDir = info.publicSourceDir;
        }
        return sourceDir;
    }
}
