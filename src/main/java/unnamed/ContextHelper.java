package unnamed;

import android.content.Context;
import android.os.Build;

public class ContextHelper {
    // On API 21-22 the application context is returned instead of the given one
    public static Context getSafeContext(Context context) {
        if (Build.VERSION.SDK_INT >= 21 && Build.VERSION.SDK_INT <= 22) {
            return context.getApplicationContext();
        } else {
            return context;
        }
    }
}
