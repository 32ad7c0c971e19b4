package unnamed;

import android.content.Context;

/** What the ad info collector gathers ids for: the app's context. */
public final class InfoCollector {
    public final Context context;

    public InfoCollector(Context context) {
        this.context = context;
    }
}
