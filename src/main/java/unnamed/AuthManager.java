package unnamed;

import android.content.Context;

/** Keeps the sign-in switches the server last sent with the app status: the logout tip, the queue, and the server time. */
public class AuthManager {
    private static AuthManager instance;
    private final PreferenceStore store;

    private AuthManager(Context context) {
        store = new PreferenceStore(context, "auth_status");
    }

    public static synchronized AuthManager getInstance(Context context) {
        if (instance == null) {
            instance = new AuthManager(context);
        }
        return instance;
    }

    public void updateStatus(boolean tipEnabled, boolean queueEnabled, long timestamp) {
        store.putBoolean("tip_enabled", tipEnabled);
        store.putBoolean("queue_enabled", queueEnabled);
        store.putLong("timestamp", timestamp);
    }
}
