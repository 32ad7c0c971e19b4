package unnamed;

import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import java.io.IOException;
import java.io.InputStream;
import com.bumptech.glide.load.resource.bitmap.BitmapImageDecoderResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.util.ByteBufferUtil;

/**
 * ImageDecoder exists only from API 28.
 */
@RequiresApi(api = Build.VERSION_CODES.P)
public final class StreamBitmapDecoder implements ResourceDecoder<InputStream, Bitmap> {
    private final BitmapImageDecoderResourceDecoder bitmapDecoder = new BitmapImageDecoderResourceDecoder();

    @Override
    public Resource<Bitmap> decode(@NonNull InputStream inputStream, int width, int height, @NonNull Options options) throws IOException {
        // The stream goes through StreamToBytes.decode before ImageDecoder builds a source from
        // the result.
        ImageDecoder.Source source = ImageDecoder.createSource(ByteBufferUtil.fromStream(inputStream));
        return bitmapDecoder.decode(source, width, height, options);
    }

    @Override
    public boolean handles(@NonNull InputStream inputStream, @NonNull Options options) throws IOException {
        // This accepts every stream, so this decoder is never passed over.
        return true;
    }
}
