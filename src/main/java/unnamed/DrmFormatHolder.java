/*
 * A mutable holder that pairs a nullable Format with its nullable DrmSession; clear resets both
 * together.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.drm.DrmSession;

public final class DrmFormatHolder {
    @Nullable
    public Format format;
    @Nullable
    public DrmSession drmSession;

    public void clear() {
        this.format = null;
        this.drmSession = null;
    }
}
