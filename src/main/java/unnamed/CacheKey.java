/*
 * Declares a Glide Key for cache entries: implementers feed their identity into the disk-cache
 * digest and define value equality, with UTF-8 fixed as the charset.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import com.bumptech.glide.load.Key;

public interface CacheKey extends Key {
    String CHARSET_NAME = "UTF-8";
    Charset CHARSET = Charset.forName(CHARSET_NAME);

    public abstract void updateDiskCacheKey(@NonNull MessageDigest messageDigest);

    @Override
    public abstract boolean equals(Object other);

    @Override
    public abstract int hashCode();
}
