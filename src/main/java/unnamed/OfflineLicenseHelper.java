package unnamed;
import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.drm.HttpMediaDrmCallback;
import com.google.android.exoplayer2.drm.WidevineUtil;
import com.google.android.exoplayer2.source.MediaSource;

import android.os.ConditionVariable;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Pair;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.drm.DefaultDrmSessionManager;
import com.google.android.exoplayer2.drm.DrmInitData;
import com.google.android.exoplayer2.drm.DrmSession;
import com.google.android.exoplayer2.drm.ExoMediaDrm;
import com.google.android.exoplayer2.drm.KeysExpiredException;
import com.google.android.exoplayer2.upstream.HttpDataSource;

import java.util.Map;
import java.util.UUID;

/**
 * A helper for loading and removing offline licenses.
 */
@RequiresApi(18)
public final class OfflineLicenseHelper {
    /**
     * Carries empty DrmInitData so queries by key set id pass the drmInitData check in
     * openSession.
     */
    private static final Format EMPTY_FORMAT = new Format.Builder().setDrmInitData(new DrmInitData()).build();

    private final DefaultDrmSessionManager sessionManager;
    private final DrmSessionEventListener.EventDispatcher eventDispatcher;
    private final HandlerThread handlerThread;
    private final ConditionVariable loadCondition;

    /**
     * @param defaultLicenseUrl The default license URL.
     * @param httpDataSourceFactory A factory for {@link HttpMediaDrmCallback} to make {@link DrmSession}
     * requests.
     */
    public static OfflineLicenseHelper createForUrl(
            String defaultLicenseUrl,
            HttpDataSource.Factory httpDataSourceFactory,
            DrmSessionEventListener.EventDispatcher eventDispatcher) {
        // Passes false, so key requests that carry their own license URL keep using it.
        return createForUrl(defaultLicenseUrl, false, httpDataSourceFactory, eventDispatcher);
    }

    /**
     * @param defaultLicenseUrl The default license URL.
     * @param forceDefaultLicenseUrl Whether to use {@code defaultLicenseUrl} for key requests that
     * include their own license URL.
     * @param httpDataSourceFactory A factory for {@link HttpMediaDrmCallback} to make {@link DrmSession}
     * requests.
     */
    public static OfflineLicenseHelper createForUrl(
            String defaultLicenseUrl,
            boolean forceDefaultLicenseUrl,
            HttpDataSource.Factory httpDataSourceFactory,
            DrmSessionEventListener.EventDispatcher eventDispatcher) {
        // No extra key request parameters are sent.
        return createForUrlWithParams(
                defaultLicenseUrl, forceDefaultLicenseUrl, httpDataSourceFactory, null, eventDispatcher);
    }

    /**
     * @param defaultLicenseUrl The default license URL.
     * @param forceDefaultLicenseUrl Whether to use {@code defaultLicenseUrl} for key requests that
     * include their own license URL.
     * @param httpDataSourceFactory A factory for {@link HttpMediaDrmCallback} to make {@link DrmSession}
     * requests.
     * @param optionalKeyRequestParameters Optional key request parameters. May be null.
     */
    public static OfflineLicenseHelper createForUrlWithParams(
            String defaultLicenseUrl,
            boolean forceDefaultLicenseUrl,
            HttpDataSource.Factory httpDataSourceFactory,
            @Nullable Map<String, String> optionalKeyRequestParameters,
            DrmSessionEventListener.EventDispatcher eventDispatcher) {
        return new OfflineLicenseHelper(
                new DefaultDrmSessionManager.Builder()
                        .setKeyRequestParameters(optionalKeyRequestParameters)
                        .build(
                                new HttpMediaDrmCallback(
                                        defaultLicenseUrl, forceDefaultLicenseUrl, httpDataSourceFactory)),
                eventDispatcher);
    }

    @Deprecated
    public OfflineLicenseHelper(
            UUID uuid,
            ExoMediaDrm.Provider mediaDrmProvider,
            DrmCallback callback,
            @Nullable Map<String, String> optionalKeyRequestParameters,
            DrmSessionEventListener.EventDispatcher eventDispatcher) {
        this(
                new DefaultDrmSessionManager.Builder()
                        .setUuidAndExoMediaDrmProvider(uuid, mediaDrmProvider)
                        .setKeyRequestParameters(optionalKeyRequestParameters)
                        .build(callback),
                eventDispatcher);
    }

    /**
     * @param defaultDrmSessionManager The {@link DefaultDrmSessionManager} used to download and release
     * licenses.
     */
    public OfflineLicenseHelper(
            DefaultDrmSessionManager defaultDrmSessionManager,
            DrmSessionEventListener.EventDispatcher eventDispatcher) {
        this.sessionManager = defaultDrmSessionManager;
        this.eventDispatcher = eventDispatcher;
        handlerThread = new HandlerThread("ExoPlayer:OfflineLicenseHelper");
        // The thread must be started before its looper is used for the listener handler and for
        // session callbacks.
        handlerThread.start();
        loadCondition = new ConditionVariable();
        // Stop waiting as soon as any of the DRM events is received.
        DrmSessionEventListener listener = new DrmSessionEventListener() {
           @Override
           public void onDrmKeysLoaded(int windowIndex, @Nullable MediaSource.MediaPeriodId mediaPeriodId) {
                 loadCondition.open();
           }

           @Override
           public void onDrmSessionManagerError(int windowIndex, @Nullable MediaSource.MediaPeriodId mediaPeriodId, Exception e) {
              loadCondition.open();
           }

           @Override
           public void onDrmKeysRestored(int windowIndex, @Nullable MediaSource.MediaPeriodId mediaPeriodId) {
               loadCondition.open();
           }

           @Override
           public void onDrmKeysRemoved(int windowIndex, @Nullable MediaSource.MediaPeriodId mediaPeriodId) {
               loadCondition.open();
           }
        };
        eventDispatcher.addEventListener(new Handler(handlerThread.getLooper()), listener);
    }

    /**
     * Downloads an offline license.
     *
     * @param format The {@link Format} of the content for which the license is needed.
     * @return The key set id of the license.
     * @throws DrmSession.DrmSessionException Thrown when a DRM error occurs.
     */
    public synchronized byte[] downloadLicense(Format format) throws DrmSession.DrmSessionException {
        // A download needs DRM init data from the content itself; the empty format is only for
        // existing key set ids.
        Assertions.checkArgument(format.drmInitData != null);
        return loadLicenseBytes(DefaultDrmSessionManager.MODE_DOWNLOAD, null, format);
    }

    /**
     * Returns the remaining durations of an offline license.
     *
     * @param offlineLicenseKeySetId The keysetId of the license to be queried.
     * @return The remaining durations, or zeros if the keys have expired.
     * @throws DrmSession.DrmSessionException Thrown when a DRM error other than key expiry occurs.
     */
    public synchronized Pair<Long, Long> getLicenseDurationRemaining(byte[] offlineLicenseKeySetId)
            throws DrmSession.DrmSessionException {
        Assertions.checkNotNull(offlineLicenseKeySetId);
        sessionManager.prepare();
        DrmSession drmSession = openSession(DefaultDrmSessionManager.MODE_QUERY, offlineLicenseKeySetId, EMPTY_FORMAT);
        DrmSession.DrmSessionException error = drmSession.getError();
        // The error and durations are read before the session and manager are released, and the
        // error is thrown only afterwards, so both are released on failure too.
        Pair<Long, Long> licenseDurationRemainingSec = WidevineUtil.getLicenseDurationRemainingSec(drmSession);
        drmSession.release(eventDispatcher);
        sessionManager.release();
        if (error != null) {
            // Expired keys are reported as zero remaining time rather than as an error.
            if (error.getCause() instanceof KeysExpiredException) {
                return Pair.create(0L, 0L);
            }
            throw error;
        }
        return Assertions.checkNotNull(licenseDurationRemainingSec);
    }

    /** Requests a license in download mode for an existing keysetId and returns the resulting keysetId. */
    public synchronized byte[] queryOfflineLicense(byte[] offlineLicenseKeySetId)
            throws DrmSession.DrmSessionException {
        Assertions.checkNotNull(offlineLicenseKeySetId);
        // Download mode with an existing key set id; the result is the key set id the session
        // reports.
        return loadLicenseBytes(DefaultDrmSessionManager.MODE_DOWNLOAD, offlineLicenseKeySetId, EMPTY_FORMAT);
    }

    /**
     * Releases an offline license.
     *
     * @param offlineLicenseKeySetId The keysetId of the license to be released.
     * @throws DrmSession.DrmSessionException Thrown when a DRM error occurs.
     */
    public synchronized void releaseOfflineLicense(byte[] offlineLicenseKeySetId)
            throws DrmSession.DrmSessionException {
        Assertions.checkNotNull(offlineLicenseKeySetId);
        loadLicenseBytes(DefaultDrmSessionManager.MODE_RELEASE, offlineLicenseKeySetId, EMPTY_FORMAT);
    }

    /** Releases the helper. This method should be called when the helper is no longer required. */
    public void release() {
        // Quits the thread whose looper every later session would use.
        handlerThread.quit();
    }

    // Internal methods.

    private byte[] loadLicenseBytes(int mode, @Nullable byte[] offlineLicenseKeySetId, Format format)
            throws DrmSession.DrmSessionException {
        sessionManager.prepare();
        DrmSession session = openSession(mode, offlineLicenseKeySetId, format);
        DrmSession.DrmSessionException error = session.getError();
        byte[] keySetId = session.getOfflineLicenseKeySetId();
        // The key set id is read before release; the error is thrown only after the session and
        // manager are released.
        session.release(eventDispatcher);
        sessionManager.release();
        if (error != null) {
            throw error;
        }
        return Assertions.checkNotNull(keySetId);
    }

    private DrmSession openSession(int mode, @Nullable byte[] offlineLicenseKeySetId, Format format) {
        // Every format passed here must carry DRM init data, even if empty.
        Assertions.checkNotNull(format.drmInitData);
        sessionManager.setMode(mode, offlineLicenseKeySetId);
        // Closed before acquiring, so an event left over from an earlier call cannot end the wait
        // early. The public methods are synchronized, so only one session uses this condition and
        // mode at a time.
        loadCondition.close();
        DrmSession drmSession = sessionManager.acquireSession(handlerThread.getLooper(), eventDispatcher, format);
        // Block current thread until key loading is finished.
        loadCondition.block();
        return Assertions.checkNotNull(drmSession);
    }
}
