/*
 * Keeps one lazily built process-wide instance that holds a SharedPrefsStore, built over what
 * AppInfo.resolveContext returns for the application context, and a TrackerStub. getInstance
 * builds it on the first call that has a non-null context and returns null before then.
 */
package unnamed;

import android.content.Context;

/**
 * Lazily created singleton that holds the application's store and tracker.
 */
public class AppServices {

    private static volatile AppServices instance;
    private Context context;
    private SignatureVerifier store;

    private StateTracker helper;

    private AppServices(Context context) {
        if (store == null) {
            this.context = AppInfo.resolveContext(context.getApplicationContext());
            this.store = new SharedPrefsStore(this.context);
        }

        if (helper == null) {
            this.helper = new TrackerStub();
        }
    }

    public static AppServices getInstance(Context context) {
        if (instance == null) {
            synchronized (AppServices.class) {
                // A null context leaves instance unset, so a later call with a context can still
                // build it.
                if (instance == null && context != null) {
                    instance = new AppServices(context);
                }
            }
        }
        return instance;
    }

    public final SignatureVerifier getStore() {
        return store;
    }

}
