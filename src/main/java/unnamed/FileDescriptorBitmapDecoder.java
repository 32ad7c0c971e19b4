/*
 * Adapts a Downsampler to decode Bitmaps from ParcelFileDescriptors, turning down descriptors
 * larger than 512 MiB on devices from two particular manufacturers. handles applies that size gate
 * before asking the delegate, and decode forwards straight to the delegate without repeating the
 * check.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.ParcelFileDescriptor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import java.io.IOException;
import com.bumptech.glide.load.resource.bitmap.Downsampler;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.Options;

/** Decodes {@link android.graphics.Bitmap Bitmaps} from {@link ParcelFileDescriptor}s. */
@RequiresApi(Build.VERSION_CODES.LOLLIPOP)
public final class FileDescriptorBitmapDecoder implements ResourceDecoder<ParcelFileDescriptor, Bitmap> {
    private final Downsampler delegate;
    /**
     * 512 * 1024 * 1024 is 536,870,912 bytes, which still fits in an int.
     */
    private static final int SIZE_LIMIT_BYTES = 512 * 1024 * 1024;

    public FileDescriptorBitmapDecoder(Downsampler delegate) {
        this.delegate = delegate;
    }

    private boolean isDescriptorSizeAllowed(@NonNull ParcelFileDescriptor source) {
        // Only HUAWEI and HONOR devices are size-limited.
        if (!"HUAWEI".equalsIgnoreCase(Build.MANUFACTURER) && !"HONOR".equalsIgnoreCase(Build.MANUFACTURER)) {
            return true;
        }
        // getStatSize gives the size in bytes; a size exactly at the limit is still allowed.
        return source.getStatSize() > SIZE_LIMIT_BYTES ? false : true;
    }

    @Override
    @Nullable
    public Resource<Bitmap> decode(
            @NonNull ParcelFileDescriptor source, int width, int height, @NonNull Options options)
            throws IOException {
        return delegate.decode(source, width, height, options);
    }

    @Override
    public boolean handles(@NonNull ParcelFileDescriptor source, @NonNull Options options) {
        return isDescriptorSizeAllowed(source) && delegate.handles(source);
    }
}
