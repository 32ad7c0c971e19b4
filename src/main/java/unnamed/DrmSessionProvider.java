/*
 * Declares how a player obtains DRM sessions for a Format, plus a placeholder implementation that
 * supports no DRM. Implementations must supply acquireSession and getCryptoClass. prepare, release
 * and preacquireSession default to doing nothing, and preacquireSession returns a reference whose
 * release is a no-op.
 */
package unnamed;
import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.google.android.exoplayer2.drm.ErrorStateDrmSession;
import com.google.android.exoplayer2.drm.ExoMediaCrypto;

import android.os.Looper;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.drm.DrmSession;
import com.google.android.exoplayer2.drm.UnsupportedDrmException;

public interface DrmSessionProvider {
    /**
     * Formats whose drmInitData is null get no session. All other formats get a session that is
     * already in error, carrying UnsupportedDrmException.
     */
    DrmSessionProvider PLACEHOLDER = new DrmSessionProvider() {
        @Override
        @Nullable
        public DrmSession acquireSession(Looper playbackLooper, @Nullable DrmSessionEventListener.EventDispatcher eventListener, Format format) {
            if (format.drmInitData == null) {
                return null;
            } else {
                Exception error = new UnsupportedDrmException(1);
                return new ErrorStateDrmSession(new DrmSession.DrmSessionException(error));
            }
        }

        @Override
        @Nullable
        public Class<ExoMediaCrypto> getCryptoClass(Format format) {
            // Mirrors acquireSession: formats without drmInitData need no crypto class, and all
            // others report the base ExoMediaCrypto type.
            return format.drmInitData != null ? ExoMediaCrypto.class : null;
        }
    };
    /**
     * The same object as PLACEHOLDER.
     */
    @Deprecated
    DrmSessionProvider DEFAULT_PROVIDER = PLACEHOLDER;

    @Deprecated
    static DrmSessionProvider getDefaultProvider() {
        return PLACEHOLDER;
    }

    default void prepare() {
    }

    default void release() {
    }

    /**
     * By default nothing is reserved ahead of playback, and callers may release the returned NO_OP
     * reference freely.
     */
    default DrmSessionReference preacquireSession(Looper playbackLooper, @Nullable DrmSessionEventListener.EventDispatcher eventListener, Format format) {
        return DrmSessionReference.NO_OP;
    }

    /**
     * May return null when the format needs no session, as PLACEHOLDER does when drmInitData is
     * null.
     */
    @Nullable
    DrmSession acquireSession(Looper playbackLooper, @Nullable DrmSessionEventListener.EventDispatcher eventListener, Format format);

    @Nullable
    Class<? extends ExoMediaCrypto> getCryptoClass(Format format);

    public interface DrmSessionReference {
        DrmSessionReference NO_OP = () -> {};

        void release();
    }
}
