package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

/** Finds the Activity behind a Context, unwrapping ContextWrappers; compares permission names. */
public final class ContextActivityResolver {
    private ContextActivityResolver() {
    }

    /** The Activity that the context is or wraps, or null when there is none. */
    public static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** Whether two permission names are the same, ignoring case. */
    public static boolean isSamePermission(String permission, String other) {
        return permission.equalsIgnoreCase(other);
    }
}
