package unnamed;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.extractor.ExtractorUtil;
import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.util.ParsableByteArray;

import com.google.android.exoplayer2.ParserException;

import java.io.IOException;

/**
 * Reads Ogg page headers.
 */
public final class OggPageReader {

  public static final int HEADER_SIZE = 27;
  public static final int MAX_SEGMENT_COUNT = 255;
  public static final int MAX_PAGE_PAYLOAD = 255 * 255;

  // largest possible page: header, full segment table and full payload
  public static final int SIZE_LIMIT = MAX_PAGE_PAYLOAD + MAX_SEGMENT_COUNT + HEADER_SIZE;

  /**
   * "OggS"
   */
  private static final int CAPTURE_PATTERN = 0x4f676753;

  /**
   * 4 bytes.
   */
  private static final int SYNC_LENGTH = 4;

  public int version;
  public int headerType;

  public long granulePosition;
  public long pageSequenceNumber;

  public long streamSerialNumber;

  public long pageChecksum;

  public int pageSegmentCount;

  /**
   * 27 plus the size of the segment table.
   */
  public int headerSize;

  /**
   * Sum of the lacing values.
   */
  public int payloadLength;
  public final int[] laceValues = new int[MAX_SEGMENT_COUNT];
  private final ParsableByteArray scratch = new ParsableByteArray(MAX_SEGMENT_COUNT);

  /**
   * Resets the state.
   */
  public void reset() {
    version = 0;
    headerType = 0;
    granulePosition = 0;
    streamSerialNumber = 0;
    pageSequenceNumber = 0;
    pageChecksum = 0;
    pageSegmentCount = 0;
    headerSize = 0;
    payloadLength = 0;
  }

  /**
   * 获取数据
   *
   * @param input
   * @param quiet
   *         if true, returns false instead of throwing
   * @return boolean
   * @throws IOException
   */
  public boolean readPageHeader(ExtractorInput input, boolean quiet) throws IOException {
    // 1 先调用reset方法
    reset();
    // 2 判断此次长度是否够，不够则返回false。
    scratch.reset(HEADER_SIZE);
    byte[] data = scratch.getData();
    if (ExtractorUtil.peekFullyQuietly(input, data, 0, HEADER_SIZE, quiet)
        && scratch.readUnsignedInt() == CAPTURE_PATTERN) {
      version = scratch.readUnsignedByte();
      if (version != 0x00) {
        if (quiet) {
          return false;
        }
        // 当前的版本不支持的话，会抛出异常
        throw new ParserException("unsupported bit stream revision");
      }

      // 读取
      headerType = scratch.readUnsignedByte();
      granulePosition = scratch.readLittleEndianLong();
      streamSerialNumber = scratch.readLittleEndianUnsignedInt();
      pageSequenceNumber = scratch.readLittleEndianUnsignedInt();
      pageChecksum = scratch.readLittleEndianUnsignedInt();
      pageSegmentCount = scratch.readUnsignedByte();
      headerSize = HEADER_SIZE + pageSegmentCount;
      // read the lacing values which are at the end of the header
      scratch.reset(pageSegmentCount);
      data = scratch.getData();
      if (!ExtractorUtil.peekFullyQuietly(input, data, 0, pageSegmentCount, quiet)) {
        return false;
      }

      for (int i = 0; i < pageSegmentCount; i++) {
        laceValues[i] = scratch.readUnsignedByte();
        payloadLength += laceValues[i];
      }

      return true;
    }
    return false;
  }

  /**
   * Skips to the next page
   *
   * @param input
   *         input
   * @return true if the next page was found (not EOF before it was found)
   * @throws IOException
   *         If reading the next page header fails
   */
  public boolean skipToNextPage(ExtractorInput input) throws IOException {
    return skipToCapturePattern(input, -1);
  }

  /**
   * skipToCapturePattern
   *
   * @param input
   * @param limit
   * @return boolean
   * @throws IOException
   */
  public boolean skipToCapturePattern(ExtractorInput input, long limit) throws IOException {
    Assertions.checkArgument(input.getPosition() == input.getPeekPosition());

    scratch.reset(SYNC_LENGTH); // 4个字节
    while ((limit == -1 || (input.getPosition() + SYNC_LENGTH) < limit)
      // 可以理解成，实现查看
        && ExtractorUtil.peekFullyQuietly(input, scratch.getData(), 0, SYNC_LENGTH, true)) {
      scratch.setPosition(0);
      if (scratch.readUnsignedInt() == CAPTURE_PATTERN) {
        input.resetPeekPosition();
        return true;
      }
      input.skipFully(1);
    }
    while ((limit == -1 || input.getPosition() < limit)
        && input.skip(1) != -1) {}

    return false;
  }

}
