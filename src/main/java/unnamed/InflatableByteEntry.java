package unnamed;

import org.eclipse.jgit.internal.storage.file.PackFile;
import org.eclipse.jgit.internal.storage.pack.PackOutputStream;
import java.io.IOException;
import java.util.zip.CRC32;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

/**
 * Segment backed by an in-memory byte array that can be copied or inflated.
 */
public final class InflatableByteEntry extends SourceSegment {
   private final byte[] source;

   /**
    * Create a segment backed by the given bytes.
    *
    * @param pack       archive the data belongs to.
    * @param loosePtr   offset the data starts at.
    * @param rawSource  the raw source, before inflation.
    */
   public InflatableByteEntry(PackFile pack, long loosePtr, byte[] rawSource) {
      super(pack, loosePtr, rawSource.length);
      this.source = rawSource;
   }

   @Override
   public void write(PackOutputStream out, long pos, int cnt) throws IOException {
      int offset = (int) (pos - this.offset);
      out.write(this.source, offset, cnt);
   }

   @Override
   public int readAt(int start, byte[] dest, int dstPos, int cnt) {
      int len = Math.min(this.source.length - start, cnt);
      System.arraycopy(this.source, start, dest, dstPos, len);
      return len;
   }

   @Override
   public int inflateAt(int start, Inflater inf) throws DataFormatException {
      int pos = this.source.length - start;
      inf.setInput(this.source, start, pos);
      return pos;
   }

   public void inflate(Inflater inf, byte[] dstbuf, long start, int cnt) throws DataFormatException {
      inf.setInput(this.source, (int) (start - this.offset), cnt);
      while (inf.inflate(dstbuf, 0, dstbuf.length) > 0) {
         // Keep inflating until the inflater produces no more output.
      }
   }

   public void updateCrc(CRC32 crc32, long pos, int cnt) {
      crc32.update(this.source, (int) (pos - this.offset), cnt);
   }
}
