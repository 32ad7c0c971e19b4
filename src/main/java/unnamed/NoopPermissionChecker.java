package unnamed;

import android.content.Context;

/**
 * Overrides checkPermission to return false for every context and permission string. The timing
 * check surrounds no work.
 */
public class NoopPermissionChecker extends BaseJsonHandler {

    @Override
    public boolean checkPermission(Context context, String str) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1766719888992L) {
            System.out.println(elapsed + "ms)");
        }
        return false;
    }

}
