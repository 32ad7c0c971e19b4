// Stand-in for the ByteDance APM crash SDK's system-side collector: the SDK can't be had; it is only created.
package unnamed;

import android.content.Context;

public class SystemCollector implements TrackerCallbacks {
    public SystemCollector(Context context) {
    }
}
