/*
 * Turns a decoded GIF drawable resource back into a byte array. It copies the drawable's backing
 * buffer with Glide's ByteBufferUtil and wraps the array in a ByteArrayResource.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.resource.gif.GifDrawable;

import java.nio.ByteBuffer;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.util.ByteBufferUtil;

public class GifDrawableBytesTranscoder implements ResourceTranscoder<GifDrawable, byte[]> {
    @Nullable
    @Override
    public Resource<byte[]> transcode(@NonNull Resource<GifDrawable> toTranscode, @NonNull Options options) {
        GifDrawable gifData = toTranscode.get();
        // The buffer holds the GIF's encoded source data, so the output is the GIF's bytes and not
        // rendered frames.
        ByteBuffer byteBuffer = gifData.getBuffer();
        byte[] bytes = ByteBufferUtil.toBytes(byteBuffer);
        return new ByteArrayResource(bytes);
    }
}
