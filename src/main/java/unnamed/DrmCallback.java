/*
 * ExoPlayer DRM callback contract that redeclares the provisioning and key request methods, each
 * taking the DRM scheme UUID and returning the response as raw bytes or throwing
 * MediaDrmCallbackException.
 */
package unnamed;
import com.google.android.exoplayer2.drm.MediaDrmCallback;

import com.google.android.exoplayer2.drm.ExoMediaDrm;
import com.google.android.exoplayer2.drm.MediaDrmCallbackException;

import java.util.UUID;

public interface DrmCallback extends MediaDrmCallback {

	byte[] executeProvisionRequest (UUID uuid, ExoMediaDrm.ProvisionRequest request)
			throws MediaDrmCallbackException;

	byte[] executeKeyRequest (UUID uuid, ExoMediaDrm.KeyRequest request)
			throws MediaDrmCallbackException;

}
