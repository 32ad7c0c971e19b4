// Stand-in for the ByteDance APM crash SDK's Java-side collector: the SDK can't be had, so it collects no custom parameters.
package unnamed;

import android.content.Context;

public class JavaCollector implements TrackerParams {
    public JavaCollector(Context context) {
    }

    @Override
    public Object m() {
        return null;
    }
}
