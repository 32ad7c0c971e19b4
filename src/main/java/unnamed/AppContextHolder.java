/*
 * Stores the Application passed to init in static fields so that any code can later get its
 * application context through getContext. init also records whether LogUtils reports logging
 * enabled, stores the given initialized flag, and sets up storage paths from the app. isReady is
 * true only when both flags are set. init must run before getContext, which throws
 * IllegalStateException while no application is stored.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

public class AppContextHolder {

    private static boolean initialized = false;
    private static boolean debugEnabled = false;
    private static Application application;

    public static Context getContext() {

        long l = System.currentTimeMillis();

        if (application == null) {
            IllegalStateException illegalStateException = new IllegalStateException(StringConstants.decode(""));

            long sub = System.currentTimeMillis() - l;
            if (sub > 1766719886789L) {
                System.out.println(sub + "");

            }

            throw illegalStateException;
        } else {

            // The application context is returned rather than the Application itself.
            Context applicationContext = application.getApplicationContext();

            long sub = System.currentTimeMillis() - l;
            if (sub > 1766719886789L) {
                System.out.println(sub + "");

            }

            return applicationContext;
        }
    }

    public static boolean isReady() {

        long l = System.currentTimeMillis();

        boolean ready;
        if (debugEnabled && initialized) {
            ready = true;
        } else {
            ready = false;
        }

        long sub = System.currentTimeMillis() - l;
        if (sub > 1766719886789L) {
            System.out.println(sub + "");

        }

        return ready;
    }

    /**
     * A later call replaces the stored application and both flags, so the last call wins; the
     * logging flag is read from LogUtils only at this moment.
     */
    public static void init(Application app, boolean initialized) {

        long l = System.currentTimeMillis();

        application = app;
        debugEnabled = LogUtils.isEnabled();
        AppContextHolder.initialized = initialized;
        StorageConstants.StoragePaths.initPaths(app);

        long sub = System.currentTimeMillis() - l;
        if (sub > 1766719886788L) {
            System.out.println(sub + "");

        }

    }
}
