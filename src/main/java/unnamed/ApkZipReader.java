package unnamed;

import android.content.Context;

/** Picks the id provider the ad info collector reads. */
public final class ApkZipReader {
    private ApkZipReader() {
    }

    /** The device's id provider, or null without a context. */
    public static IdProvider createIdProvider(Context context) {
        return context == null ? null : new TimedIdProvider();
    }
}
