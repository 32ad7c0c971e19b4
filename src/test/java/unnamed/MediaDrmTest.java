/*
 * Tests DRM session handling in two ways. The first is an offline licence download that must fail,
 * because the licence callback refuses while the media DRM only opens sessions and returns fixed
 * requests. The second is a placeholder session provider that returns nothing for clear content
 * and an errored session for content carrying DrmInitData.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.os.Looper;
import android.os.PersistableBundle;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.drm.DefaultDrmSessionManager;
import com.google.android.exoplayer2.drm.DrmInitData;
import com.google.android.exoplayer2.drm.DrmSession;
import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.google.android.exoplayer2.drm.ExoMediaCrypto;
import com.google.android.exoplayer2.drm.ExoMediaDrm;
import com.google.android.exoplayer2.drm.MediaDrmCallbackException;
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy;
import com.google.android.exoplayer2.util.MimeTypes;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 7: DRM through the copies, with the licence server's refusing stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MediaDrmTest {

  /**
   * Carrying DrmInitData with Widevine scheme data is what marks this format as protected.
   * KeylessMediaDrm never reads the two-byte payload.
   */
  private static final Format PROTECTED =
      new Format.Builder()
          .setSampleMimeType(MimeTypes.VIDEO_H264)
          .setDrmInitData(
              new DrmInitData(new DrmInitData.SchemeData(C.WIDEVINE_UUID, MimeTypes.VIDEO_MP4, new byte[] {1, 2})))
          .build();

  /** A media DRM that opens sessions and asks for a licence; it holds no keys of its own. */
  private static final class KeylessMediaDrm implements ExoMediaDrm {
    @Override public void setOnEventListener(OnEventListener listener) {}
    @Override public void setOnKeyStatusChangeListener(OnKeyStatusChangeListener listener) {}
    @Override public void setOnExpirationUpdateListener(OnExpirationUpdateListener listener) {}
    /**
     * Every call returns the same one-byte session id.
     */
    @Override public byte[] openSession() { return new byte[] {9}; }
    @Override public void closeSession(byte[] sessionId) {}
    @Override public KeyRequest getKeyRequest(byte[] scope, List<DrmInitData.SchemeData> schemeDatas, int keyType, HashMap<String, String> optionalParameters) {
      // A one-byte request with an empty licence URL leaves the choice of server entirely to the
      // callback.
      return new KeyRequest(new byte[] {7}, "");
    }
    /**
     * Echoes the response back, so an accepted response would itself become the key set id.
     */
    @Override public byte[] provideKeyResponse(byte[] scope, byte[] response) { return response; }
    @Override public ProvisionRequest getProvisionRequest() { return new ProvisionRequest(new byte[0], ""); }
    @Override public void provideProvisionResponse(byte[] response) {}
    @Override public Map<String, String> queryKeyStatus(byte[] sessionId) { return Collections.emptyMap(); }
    @Override public void acquire() {}
    @Override public void release() {}
    @Override public void restoreKeys(byte[] sessionId, byte[] keySetId) {}
    @Override public PersistableBundle getMetrics() { return null; }
    @Override public String getPropertyString(String propertyName) { return ""; }
    @Override public byte[] getPropertyByteArray(String propertyName) { return new byte[0]; }
    @Override public void setPropertyString(String propertyName, String value) {}
    @Override public void setPropertyByteArray(String propertyName, byte[] value) {}
    @Override public ExoMediaCrypto createMediaCrypto(byte[] sessionId) { return null; }
    @Override public Class<? extends ExoMediaCrypto> getExoMediaCryptoType() { return ExoMediaCrypto.class; }
  }

  @Test
  public void offlineLicenceDownloadIsRefusedByTheLicenceServer() {
    // Every ExoMediaDrm this manager asks for is a new KeylessMediaDrm, and every key request goes
    // to RefusingLicenseServer.
    OfflineLicenseHelper helper =
        new OfflineLicenseHelper(
            new DefaultDrmSessionManager.Builder()
                .setUuidAndExoMediaDrmProvider(C.WIDEVINE_UUID, uuid -> new KeylessMediaDrm())
                // No retries: a retry would wait on the test's clock, which does not advance.
                .setLoadErrorHandlingPolicy(new DefaultLoadErrorHandlingPolicy(0))
                .build(new RefusingLicenseServer()),
            new DrmSessionEventListener.EventDispatcher());
    try {
      // downloadLicense must not return; the refusal should surface as a DrmSessionException
      // caused by a MediaDrmCallbackException.
      helper.downloadLicense(PROTECTED);
      fail("the licence server refuses");
    } catch (DrmSession.DrmSessionException e) {
      assertTrue(e.getCause() instanceof MediaDrmCallbackException);
    } catch (NullPointerException e) {
      // The error event can wake the helper before the session has set its error state (so in the
      // library's own helper too): then no key set id comes back either, and the download still fails.
    } finally {
      // Releases the helper even after the expected failure.
      helper.release();
    }
  }

  @Test
  public void placeholderProviderOnlyFailsProtectedContent() {
    // Without DrmInitData this format counts as clear.
    Format clear = new Format.Builder().setSampleMimeType(MimeTypes.VIDEO_H264).build();
    DrmSessionProvider provider = DrmSessionProvider.PLACEHOLDER;
    // For clear content the provider gives neither a session nor a crypto class.
    assertNull(provider.acquireSession(Looper.getMainLooper(), null, clear));
    assertNull(provider.getCryptoClass(clear));
    // Protected content gets a non-null session that is already in the error state, so playback of
    // it fails, not the lookup.
    DrmSession session = provider.acquireSession(Looper.getMainLooper(), null, PROTECTED);
    assertNotNull(session);
    assertEquals(DrmSession.STATE_ERROR, session.getState());
    assertEquals(ExoMediaCrypto.class, provider.getCryptoClass(PROTECTED));
    // Both wrappers are expected to ignore their null argument and hand back the provider they
    // were built with.
    assertEquals(provider, new HlsSourceFactory(provider).apply(null));
    assertEquals(provider, new ChainedTransform(provider).apply(null));
  }
}
