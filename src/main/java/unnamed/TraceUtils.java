package unnamed;
import com.google.android.exoplayer2.util.Util;

import android.os.Trace;

import androidx.annotation.RequiresApi;

/** Wraps platform trace APIs and provides no-op implementations on platform versions prior to API 18. */
public final class TraceUtils {

    private TraceUtils() {
    }

    /** @see Trace#beginSection(String) */
    public static void beginSection(String sectionName) {
        if (Util.SDK_INT >= 18) {
            beginSectionInternal(sectionName);
        }
    }

    /** @see Trace#endSection() */
    public static void endSection() {
        if (Util.SDK_INT >= 18) {
            endSectionInternal();
        }
    }

    @RequiresApi(18)
    private static void beginSectionInternal(String sectionName) {
        Trace.beginSection(sectionName);
    }

    @RequiresApi(18)
    private static void endSectionInternal() {
        Trace.endSection();
    }

}
