/*
 * Reads a 4-byte value into the inherited position at sampleTimeUs + pcmSampleIndex * frameIndex +
 * 28 (e.g. 100 + 2 * 16 + 28 = 160), using big-endian order only when seeker.isEnded.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class Mp4SampleReader extends SeekTypes.PositionHolder {
    public Mp4SampleReader(RandomAccessSource dataReader, SeekTypes.Seeker seeker, int pcmSampleIndex) throws IOException {
      ByteBuffer position = ByteBuffer.allocate(4);
      position.order(seeker.isEnded ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
      // 4-byte value at offset 28 of the indexed entry
      this.position = dataReader.readAt(position, seeker.sampleTimeUs + pcmSampleIndex * seeker.frameIndex + 28L);
    }
}
