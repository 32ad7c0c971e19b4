/*
 * Fills the inherited SeekMap fields from one fixed-size table entry, using a 4-byte buffer whose
 * byte order follows seeker.isEnded.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class ElfSectionEntry extends SeekTypes.SeekMap {

  public ElfSectionEntry(
      RandomAccessSource src,
      SeekTypes.Seeker seeker,
      long sectionIndex)
      throws IOException {

    ByteBuffer tmp = ByteBuffer.allocate(4);

    tmp.order(seeker.isEnded ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);

    // The entry start is bytesRead plus index times stride; for example 64 + 2 × 40 = 144, and
    // fields are read at offsets 0, 4, 8 and 20 from there.
    long base = seeker.bytesRead + sectionIndex * seeker.offsetIndex;
    minPosition = src.readLongAt(tmp, base);
    minTimeUs = src.readLongAt(tmp, base + 4);
    maxTimeUs = src.readLongAt(tmp, base + 8);
    durationUs = src.readLongAt(tmp, base + 20);
  }

}
