package unnamed;

import android.net.Uri;

import com.google.android.exoplayer2.drm.ExoMediaDrm;
import com.google.android.exoplayer2.drm.MediaDrmCallbackException;
import com.google.android.exoplayer2.upstream.DataSpec;

import java.util.Collections;
import java.util.UUID;

/**
 * Stand-in for the DRM licence server, which this build cannot reach: every provisioning and key
 * request is refused.
 */
public final class RefusingLicenseServer implements DrmCallback {

	@Override
	public byte[] executeProvisionRequest(UUID uuid, ExoMediaDrm.ProvisionRequest request)
			throws MediaDrmCallbackException {
		throw refused(request.getDefaultUrl());
	}

	@Override
	public byte[] executeKeyRequest(UUID uuid, ExoMediaDrm.KeyRequest request)
			throws MediaDrmCallbackException {
		throw refused(request.getLicenseServerUrl());
	}

	/**
	 * Reports zero bytes loaded and no headers, since nothing is sent; a null URL parses as empty.
	 */
	private static MediaDrmCallbackException refused(String url) {
		Uri uri = Uri.parse(url == null ? "" : url);
		return new MediaDrmCallbackException(
				new DataSpec(uri), uri, Collections.emptyMap(), 0,
				new IllegalStateException("licence refused"));
	}
}
