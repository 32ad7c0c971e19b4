/*
 * Builds a cache key that pairs the app version signature with selected bits of the current UI
 * mode. Equality, hashing and the disk digest all combine both parts, so two keys match only when
 * both parts match.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import java.nio.ByteBuffer;
import java.security.MessageDigest;
import com.bumptech.glide.util.Util;

public final class UiModeCacheKey implements CacheKey {
	private final CacheKey wrappedKey;

	private final int uiMode;

	private UiModeCacheKey(final int uiMode, final CacheKey wrappedKey) {
		this.uiMode = uiMode;
		this.wrappedKey = wrappedKey;
	}

	@NonNull
	public static CacheKey create(@NonNull final Context context) {
		final CacheKey key = AppVersionSignature.getVersionSignature(context);
		// Masking with 0x30 drops all other uiMode bits, so configurations that differ only
		// outside those bits give equal keys.
		final int uiMode = context.getResources().getConfiguration().uiMode & 0x30;
		return new UiModeCacheKey(uiMode, key);
	}

	@Override
	public boolean equals(Object o) {
		if (o instanceof UiModeCacheKey) {
			final UiModeCacheKey other = (UiModeCacheKey) o;
			return uiMode == other.uiMode
				&& wrappedKey.equals(other.wrappedKey);
		}
		return false;
	}

	@Override
	public int hashCode() {
		return Util.hashCode(
			wrappedKey,
			uiMode
		);
	}

	@Override
	public void updateDiskCacheKey(@NonNull final MessageDigest digest) {
		wrappedKey.updateDiskCacheKey(digest);
		// Writes uiMode as four big-endian bytes, the ByteBuffer default order, after the wrapped
		// key's data.
		digest.update(ByteBuffer.allocate(4).putInt(uiMode).array());
	}
}
