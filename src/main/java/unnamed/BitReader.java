package unnamed;

import com.google.android.exoplayer2.util.Assertions;

/** Wraps a byte array, providing a set of methods for parsing its bits. */
public final class BitReader {

  private final byte[] data;
  private final int limit;
  private int bitOffset;
  private int bytePosition;

  /**
   * @param data The array to wrap.
   */
  public BitReader(byte[] data) {
    this.data = data;
    limit = data.length;
  }

  /** Resets the read position to the start of the data. */
  public void reset() {
    bytePosition = 0;
    bitOffset = 0;
  }

  /** Returns the current read position in bits. */
  public int getBytePosition() {
    // Despite the name, this is a bit count. For example, byte 3 at bit offset 5 gives 3 * 8 + 5 =
    // 29.
    return bytePosition * 8 + bitOffset;
  }

  /** Sets the read position, where {@code bitPosition} is measured from the start of the data. */
  public void setPosition(int bitPosition) {
    bytePosition = bitPosition / 8;
    // For example, 29 splits into byte 3 and offset 5, so bitOffset always stays in 0..7.
    bitOffset = bitPosition - (bytePosition * 8);
    checkInBounds();
  }

  /**
   * Returns distance to the end in bits
   */
  public int getBitsLeft() {
    return (limit - bytePosition) * 8 - bitOffset;
  }

  /** Reads the next bit as a boolean. */
  public boolean readBit() {
    // Bits come from the least-significant end of each byte first.
    boolean returnValue = (((data[bytePosition] & 0xFF) >> bitOffset) & 1) == 1;
    skipBits(1);
    return returnValue;
  }

  /** Reads the next {@code numBits} bits into the least-significant bits of an int. */
  public int readBits(int numBits) {
    int firstByte = bytePosition;

    int returnValue;
    // Read the current byte.
    int bitsLeft = Math.min(numBits, 8 - bitOffset);
    // For example, with bitOffset 3 and numBits 4, this takes (byte >> 3) & 0x0F.
    returnValue = ((((data[firstByte++] & 0xFF) >> bitOffset) & (0xFF >> (8 - bitsLeft))));

    // Read whole or partial bytes until we're done
    while (bitsLeft < numBits) {
      // Each following byte is placed above the bits already collected.
      returnValue |= (data[firstByte++] & 0xFF) << bitsLeft;
      bitsLeft += 8;
    }

    // Throw away values in any high-order bits we read that we aren't asked for
    returnValue &= 0xFFFFFFFF >>> (32 - numBits);

    skipBits(numBits);

    return returnValue;
  }

  /** Skips the next {@code numBits} bits. */
  public void skipBits(int numBits) {
    bytePosition += (numBits / 8);
    bitOffset += (numBits - (numBits / 8 * 8));
    if (bitOffset > 7) {
      bytePosition++;
      bitOffset -= 8;
    }

    checkInBounds();
  }

  private void checkInBounds() {
    // The position may equal limit only at bit offset 0, which means exactly at the end.
    Assertions.checkArgument(bytePosition >= 0 && (bytePosition < limit
        || (bytePosition == limit && bitOffset == 0)));
  }
}
