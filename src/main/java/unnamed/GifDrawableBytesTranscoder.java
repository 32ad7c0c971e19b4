package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.resource.gif.GifDrawable;

import java.nio.ByteBuffer;

public class GifDrawableBytesTranscoder implements ResourceTranscoder<GifDrawable, byte[]> {
    @Nullable
    @Override
    public ResourceHolder<byte[]> transcode(@NonNull ResourceHolder<GifDrawable> toTranscode, @NonNull DecodeOptions options) {
        GifDrawable gifData = toTranscode.get();
        ByteBuffer byteBuffer = gifData.getBuffer();
        byte[] bytes = StreamToBytes.toBytes(byteBuffer);
        return new ByteArrayResource(bytes);
    }
}
