package unnamed;

import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import java.io.IOException;
import java.io.InputStream;

/**
 * ImageDecoder exists only from API 28.
 */
@RequiresApi(api = Build.VERSION_CODES.P)
public final class StreamBitmapDecoder implements ResourceDecoder<InputStream, Bitmap> {
    private final SourceDecoder bitmapDecoder = new SourceDecoder();

    @Override
    public ResourceHolder<Bitmap> decode(@NonNull InputStream inputStream, int width, int height, @NonNull DecodeOptions options) throws IOException {
        // The stream goes through StreamToBytes.decode before ImageDecoder builds a source from
        // the result.
        ImageDecoder.Source source = ImageDecoder.createSource(StreamToBytes.decode(inputStream));
        return bitmapDecoder.decode(source, width, height, options);
    }

    @Override
    public boolean handles(@NonNull InputStream inputStream, @NonNull DecodeOptions options) throws IOException {
        // This accepts every stream, so this decoder is never passed over.
        return true;
    }
}
