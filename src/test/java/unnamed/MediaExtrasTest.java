/*
 * Tests assorted helpers. ELF program and section header fields are read through a file channel in
 * either byte order. A laid-out view is captured to a bitmap, and dp values are converted to
 * pixels. The file also checks carrier config defaults and value equality, big-endian fixed-width
 * writes, equality of sized item sets, and lookups in a one-segment index.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;

import com.google.android.exoplayer2.source.dash.manifest.RangedUri;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.channels.FileChannel;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.objectweb.asm.tree.InsnNode;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 8: ELF header entries, view capture, carrier config, fixed-width output, sized sets, a single-segment index. */
@RunWith(RobolectricTestRunner.class)
public class MediaExtrasTest {

  /**
   * Seeker subclass whose abstract methods all return null. The tests use only its fields: isEnded
   * chooses the byte order and bytesRead gives the entry start, and the section fields are used as
   * described at the section read.
   */
  private static final class Header extends SeekTypes.Seeker {
    @Override
    public SeekTypes.SeekPoint getSeekPoint(long timeUs, int offset) {
      return null;
    }

    @Override
    public SeekTypes.PositionHolder getPositionHolder(int index) {
      return null;
    }

    @Override
    public SeekTypes.SeekMap createSeekMap(long length) {
      return null;
    }
  }

  @Test
  public void elfProgramAndSectionEntriesAreReadInTheFileByteOrder() throws Exception {
    // A little-endian file: a 32-bit program header at 16, a 64-bit one at 64, section entries at 128.
    ByteBuffer image = ByteBuffer.allocate(256).order(ByteOrder.LITTLE_ENDIAN);
    // 32-bit program entry at 16. Its fields sit at relative offsets 0, 4, 8 and 20, and the
    // assertions map them to minPosition, minTimeUs, maxTimeUs and durationUs.
    image.putInt(16, 1).putInt(20, 0x1000).putInt(24, 0x2000).putInt(36, 0x300);
    // 64-bit program entry at 64, with an int at +0 and longs at +8, +16 and +40.
    image.putInt(64, 6).putLong(72, 0x4000L).putLong(80, 0x5000L).putLong(104, 0x600L);
    // The section value sits at 196, which is base 128, plus index 1 times entry size 40, plus
    // field offset 28; the test later sets sampleTimeUs to 128 and frameIndex to 40 to match.
    image.putInt(128 + 40 + 28, 77);
    File file = File.createTempFile("elf", ".so");
    Files.write(file.toPath(), image.array());
    try (RandomAccessFile raf = new RandomAccessFile(file, "r")) {
      FileChannel channel = raf.getChannel();
      RandomAccessSource source = new RandomAccessSource(channel);
      Header header = new Header();
      header.isEnded = false; // little endian
      header.bytesRead = 16;
      header.offsetIndex = 32;

      ElfSectionEntry program32 = new ElfSectionEntry(source, header, 0);
      assertEquals(1, program32.minPosition);
      assertEquals(0x1000, program32.minTimeUs);
      assertEquals(0x2000, program32.maxTimeUs);
      assertEquals(0x300, program32.durationUs);

      // Moves the entry start to the 64-bit entry.
      header.bytesRead = 64;
      Ac4SeekPoint program64 = new Ac4SeekPoint(source, header, 0);
      assertEquals(6, program64.minPosition);
      assertEquals(0x4000L, program64.minTimeUs);
      assertEquals(0x5000L, program64.maxTimeUs);
      assertEquals(0x600L, program64.durationUs);

      header.sampleTimeUs = 128;
      header.frameIndex = 40;
      // Reads section entry 1 with base 128 and size 40, so the field is read at 196.
      assertEquals(77, new Mp4SampleReader(source, header, 1).position);

      header.isEnded = true; // the same bytes read big endian
      // Offset 16 holds the bytes 01 00 00 00; read big endian they give 0x01000000. withStart
      // resets the start from 64 back to 16.
      assertEquals(0x01000000L, new ElfSectionEntry(source, withStart(header, 16), 0).minPosition);
    }
  }

  /**
   * Mutates the given header and returns that same object.
   */
  private static Header withStart(Header header, long start) {
    header.bytesRead = start;
    return header;
  }

  @Test
  public void viewIsCapturedToABitmapAndDpConvertToPixels() {
    View view = new View(RuntimeEnvironment.getApplication());
    view.setBackgroundColor(Color.RED);
    // The layout fixes a 6 by 4 size, and the captured bitmap must match it.
    view.layout(0, 0, 6, 4);
    Bitmap bitmap = ViewCaptureUtils.captureView(view);
    assertEquals(6, bitmap.getWidth());
    assertEquals(4, bitmap.getHeight());
    float density = android.content.res.Resources.getSystem().getDisplayMetrics().density;
    // Expects dpToPx to round dp times the system density; for example, a density of 1.5 gives 15.
    assertEquals(Math.round(10 * density), ViewCaptureUtils.dpToPx(10));
  }

  @Test
  public void viewNotYetLaidOutIsCapturedAsNoBitmap() {
    // A view that was never laid out has zero size, and capturing it is expected to give null.
    assertNull(ViewCaptureUtils.captureView(new View(RuntimeEnvironment.getApplication())));
  }

  @Test
  public void carrierConfigStartsDisabledWithUnicomsShortTimeout() {
    // Defaults: disabled, two nested configs with a 3,300,000 timeout and one with 40,000.
    CarrierConfig config = new CarrierConfig();
    assertFalse(config.getEnabled());
    assertEquals(3_300_000L, config.getChinaMobileConfig().getTimeout());
    assertEquals(40_000L, config.getChinaUnicomConfig().getTimeout());
    // Config2 compares by value, so a freshly built pair equals the default.
    assertEquals(new Config2(false, 3_300_000L), config.getChinaTelecomConfig());
    // Equal values must hash equally, here with a timeout beyond the int range.
    assertEquals(new Config2(true, 1L << 32).hashCode(), new Config2(true, 1L << 32).hashCode());
  }

  @Test
  public void fixedWidthOutputWritesBigEndianNumbersOnly() throws Exception {
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    FixedWidthDataOutput out = new FixedWidthDataOutput(bytes);
    out.writeInt(0x01020304);
    out.writeShort(0x0506);
    out.writeLong(0x0708090A0B0C0D0EL);
    // The bytes show big-endian order: the int gives 1 to 4, the short 5 and 6, and the long 7 to
    // 14.
    assertArrayEquals(
        new byte[] {1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14}, bytes.toByteArray());
    try {
      // Byte-sized writes are rejected with UnsupportedOperationException.
      out.writeByte(1);
      throw new AssertionError("writeByte is unsupported");
    } catch (UnsupportedOperationException expected) {
      // Only fixed-width numbers are written.
    }
  }

  @Test
  public void sizedSetsCompareBySizeAndItems() {
    // The node serves only as an item. Sets with the same size and node are equal, a different
    // size is unequal, and the same size without items is unequal.
    InsnNode node = new InsnNode(0);
    assertEquals(new SizedItemSet(2, node), new SizedItemSet(2, node));
    assertNotEquals(new SizedItemSet(1, node), new SizedItemSet(2, node));
    assertEquals(3, new SizedItemSet(3).getSize());
    assertNotEquals(new SizedItemSet(2, node), new SizedItemSet(2));
  }

  @Test
  public void singleSegmentIndexFindsItsOnlySegmentAtAnyTime() {
    // A single 100-byte segment starting at byte 0. A lookup at 5 s within a 10 s period must
    // return the first segment number.
    UriSegmentIndex index = new UriSegmentIndex(new RangedUri("segment.mp4", 0, 100));
    assertEquals(index.getFirstSegmentNum(10_000_000L), index.getSegmentNumAtTime(5_000_000L, 10_000_000L));
  }
}
