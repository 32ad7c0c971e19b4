package unnamed;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

/**
 * Singleton key that contributes nothing to the disk cache key.
 */
public final class EmptySignature implements CacheKey {
    private static final EmptySignature instance = new EmptySignature();

    private EmptySignature() {

    }

    @NonNull
    public static EmptySignature getInstance() {
        return instance;
    }

    /**
     * Writing no bytes leaves the digest unchanged, so combined keys match keys built without this
     * signature.
     */
    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Do nothing.
    }

    @Override
    public String toString() {
        return "EmptySignature";
    }
}
