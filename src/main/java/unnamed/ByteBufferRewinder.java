/*
 * Lets Glide read a ByteBuffer again from its start: rewindAndGet sets the position back to zero
 * and returns the same buffer object, and Factory2 provides this rewinder for ByteBuffer data.
 */
package unnamed;

import com.bumptech.glide.load.data.DataRewinder;

import androidx.annotation.NonNull;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public class ByteBufferRewinder implements DataRewinder<ByteBuffer> {
    private final ByteBuffer buffer;

    public ByteBufferRewinder(ByteBuffer buffer) {
        this.buffer = buffer;
    }

    @NonNull
    @Override
    public ByteBuffer rewindAndGet() {
        // Rewind the buffer so that the next reader reads from the beginning of the data.
        ((Buffer) buffer).position(0);

        return buffer;
    }

    @Override
    public void cleanup() {
        // Do nothing.
    }

    public static class Factory2 implements DataRewinder.Factory<ByteBuffer> {

        @NonNull
        @Override
        public Class<ByteBuffer> getDataClass() {
            return ByteBuffer.class;
        }

        @NonNull
        @Override
        public DataRewinder<ByteBuffer> build(ByteBuffer data) {
            return new ByteBufferRewinder(data);
        }
    }
}
