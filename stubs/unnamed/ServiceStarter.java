// Stand-in for the outside SDK's service starter that ThrottledStarter calls: the SDK can't be had, so no
// service is started.
package unnamed;

import android.content.Context;

public class ServiceStarter {
    public static void start(Context context) {
    }
}
