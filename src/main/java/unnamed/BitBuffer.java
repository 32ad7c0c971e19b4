package unnamed;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.util.Assertions;
import com.google.common.base.Charsets;
import com.google.android.exoplayer2.util.ParsableByteArray;

import java.nio.charset.Charset;

/**
 * Wraps an array, allowing it to be read as a stream of bits.
 */
final public class BitBuffer  {



  private int byteOffset;
  private int bitOffset;
  private int limit;
  public byte[] data;

  public BitBuffer() {
    data = Util.EMPTY_BYTE_ARRAY;
  }

  /**
   * @param data The array to wrap.
   */
  public BitBuffer(byte[] data) {
    this(data, data.length);
  }

  /**
   * @param data The array to wrap.
   * @param limit The limit in bytes.
   */
  public BitBuffer(byte[] data, int limit) {
    this.data = data;
    this.limit = limit;
  }

  /**
   * Resets the parser to use the given {@code byte[]} as data and {@code limit}, and with a byte
   * offset of 0.
   *
   * @param data The data to wrap.
   * @param limit The limit in bytes.
   */
  public void resetWithLimit(byte[] data, int limit) {
    this.data = data;
    byteOffset = 0;
    bitOffset = 0;
    this.limit = limit;
  }

  /** Resets the parser to use the underlying data of the provided {@link ParsableByteArray}. */
  public void resetFrom(ParsableByteArray parsableByteArray) {
    resetWithLimit(parsableByteArray.getData(), parsableByteArray.limit());
    // The byte position is converted to bits, since setPosition takes bits.
    setPosition(parsableByteArray.getPosition() * 8);
  }

  /**
   * Sets the reading offset in bits.
   *
   * @param position The position to set in bits from the beginning of the data.
   */
  public void setPosition(int position) {
    byteOffset = position / 8;
    // Example: position 13 gives byteOffset 1 and bitOffset 5.
    bitOffset = position - (byteOffset * 8);
    assertValidOffset();
  }

  /**
   * Resets the parser to use the given array as data, with the offsets set to 0 and the limit set
   * to the array's length.
   */
  public void reset(byte[] data) {
    resetWithLimit(data, data.length);
  }

  /** Returns the number of bits yet to be read. */
  public int bitsLeft() {
    // limit is in bytes, so it is scaled to bits before the current bit offset is subtracted.
    return (limit - byteOffset) * 8 - bitOffset;
  }

  /** Reads a single bit. */
  public boolean readBit() {
    // Bits are read most significant first: bit offset 0 is mask 0x80.
    boolean returnValue = (data[byteOffset] & (0x80 >> bitOffset)) != 0;
    skipBit();
    return returnValue;
  }

  /**
   * Reads up to 32 bits.
   *
   * @param numBits The number of bits to read (between 0 and 32).
   * @return An integer whose bottom {@code numBits} bits hold the read data.
   */
  public int readBits(int numBits) {
    // This return is needed because a Java shift by 32 equals a shift by 0. The mask below would
    // keep every bit, and data[byteOffset] could be at the limit.
    if (numBits == 0) {
      return 0;
    }

    int returnValue = 0;

    bitOffset += numBits;
    // Example: bitOffset 3 and numBits 10 push bitOffset to 13. The loop takes byte 0 shifted left
    // 5, and the line below adds the top 5 bits of byte 1. Using > rather than >= lets a read that
    // ends exactly on a byte boundary take its last byte below with a shift of 0.
    while (bitOffset > 8) {
      bitOffset -= 8;
      returnValue |= (data[byteOffset++] & 0xFF) << bitOffset;
    }
    returnValue |= (data[byteOffset] & 0xFF) >> (8 - bitOffset);
    returnValue &= 0xFFFFFFFF >>> (32 - numBits);
    // A read that ends on a byte boundary moves to the next byte so bitOffset stays within 0 to 7.
    if (bitOffset == 8) {
      bitOffset = 0;
      byteOffset++;
    }

    assertValidOffset();
    return returnValue;
  }

  /**
   * Reads the given number of bytes.
   *
   * <p>This method assumes that the {@code bitBuffer} is byte-aligned.
   *
   * @param buffer The array into which the read data should be written.
   * @param offset The offset in the buffer at which data should be written.
   * @param length The number of bytes to read.
   */
  public void readBytes(byte[] buffer, int offset, int length) {
    Assertions.checkState(bitOffset == 0);
    System.arraycopy(data, byteOffset, buffer, offset, length);
    byteOffset += length;
    assertValidOffset();
  }

  /**
   * Writes the given number of bits
   *
   * @param value The value whose lower bits are written.
   * @param length The number of bits to write.
   */
  public void writeBits(int value, int length) {

    // limit the value at 'length' bit
    if(length < Integer.SIZE) {
      // This guard is needed because 1 << 32 is 1 in Java, which would make the mask 0.
      value &= ((1 << length) - 1);
    }
    int firstByteWriteLength = Math.min(Byte.SIZE - bitOffset, length);
    int firstByteRightPaddingSize = Byte.SIZE - bitOffset - firstByteWriteLength;
    // The mask keeps the bits before bitOffset and after the written field. Example: bitOffset 2
    // and length 3 give 0xC7, which is 11000111.
    byte writeMask = (byte) (((0xFF00 >> bitOffset) | ((1 << firstByteRightPaddingSize) - 1)) & 0xFF);
    data[byteOffset] = (byte) (data[byteOffset] & writeMask);

    int remainingSize = length - firstByteWriteLength;
    data[byteOffset] |=(value >>> remainingSize) << firstByteRightPaddingSize;

    int currentByteOffset = byteOffset+1;

    // Whole middle bytes are stored directly. A final chunk of 1 to 8 bits goes to the masked
    // merge below.
    while(remainingSize > Byte.SIZE) {
      remainingSize -= Byte.SIZE;
      data[currentByteOffset] = (byte) (value >>> remainingSize);
      ++currentByteOffset;
    }

    if (remainingSize > 0) {
      int remainingByteLeftPaddingSize = Byte.SIZE - remainingSize;
      writeMask = (byte) ((1 << remainingByteLeftPaddingSize) - 1);
      data[currentByteOffset] &= writeMask;

      writeMask = (byte) (((1 << remainingSize) - 1) & 0xFF);
      data[currentByteOffset] |= (value & writeMask) << remainingByteLeftPaddingSize;
    }


    // Writing moves the position past the written bits, just as reading does.
    skipBits(length);
    assertValidOffset();
  }

  /**
   * Skips a single bit.
   */
  public void skipBit() {
    if (++bitOffset == 8) {
      bitOffset = 0;
      byteOffset++;
    }
    assertValidOffset();
  }

  /**
   * Skips the given number of bits.
   *
   * @param numBits The number of bits to skip.
   */
  public void skipBits(int numBits) {
    int numBytes = (numBits / 8);
    byteOffset += numBytes;
    bitOffset += (numBits - (numBytes * 8));
    if (bitOffset > 7) {
      byteOffset++;
      bitOffset -= 8;
    }
    assertValidOffset();
  }

  /**
   * Skips the given number of bytes.
   *
   * <p>This method assumes that the current bit offset is byte-aligned.
   *
   * @param length The number of bytes.
   */
  public void skipBytes(int length) {
    Assertions.checkState(bitOffset == 0);
    byteOffset += length;
    assertValidOffset();
  }

  /**
   * Moves to the start of the next byte if the bit offset is not already byte-aligned.
   */
  public void byteAlign() {
    if (bitOffset != 0) {
      bitOffset = 0;
      byteOffset++;
      assertValidOffset();
    }
  }

  /**
   * Gets the current position (byte aligned) in the array.
   */
  public int getBytePosition() {
    Assertions.checkState(bitOffset == 0);
    return byteOffset;
  }

  /**
   * Reads bytes to the beginning of a byte array reinterpreted as a bit sequence.
   *
   * @param buffer The array to write data to.
   * @param offset The offset in the {@code buffer} at which to start writing data.
   * @param length The number of bits to read.
   */
  public void readBitsToBytes(byte[] buffer, int offset, int length) {
    int offsetBytes = offset;
    int converted = 0;
    int toByteAlign = bitOffset % Byte.SIZE;
    // Each output byte is built from the tail of one source byte and the head of the next when the
    // position is not byte-aligned.
    for (; converted <= (length - Byte.SIZE); converted += Byte.SIZE, offsetBytes++) {
      buffer[offsetBytes] = (byte) (data[byteOffset++] << bitOffset);
      buffer[offsetBytes] |= (data[byteOffset] & 0xFF) >> (Byte.SIZE - bitOffset);
    }
    if (converted < length) {
      // Clear the top bits of the last byte before the remaining bits are merged in
      buffer[offsetBytes] &= 0xFF >> (length % Byte.SIZE);
      if (bitOffset + (length % Byte.SIZE) > Byte.SIZE) {
        buffer[offsetBytes] |= (data[byteOffset++] & 0xFF) << toByteAlign;
        bitOffset -= Byte.SIZE;
      }
      bitOffset += length % Byte.SIZE;
      buffer[offsetBytes] |=
          ((byte) (((data[byteOffset] & 0xFF) >> (Byte.SIZE - bitOffset)) << (Byte.SIZE - (length % Byte.SIZE))));
      if (bitOffset == Byte.SIZE) {
        bitOffset = 0;
        byteOffset++;
      }

      assertValidOffset();
    }
  }

  /**
   * Reads the next {@code numBytes} bytes as a UTF-8 string.
   *
   * <p>This method assumes that the current bit offset is byte-aligned.
   *
   * @param numBytes The number of bytes (characters).
   * @return The string.
   */
  public String readUtf8String(int numBytes) {
    return readString(numBytes, Charsets.UTF_8);
  }

  /**
   * Reads the next {@code numBytes} bytes as a string with the specified {@link Charset}.
   *
   * <p>This method assumes that the current bit offset is byte-aligned.
   *
   * @param numBytes The number of bytes to read.
   * @param charset The {@link Charset} to use when decoding the bytes into a string.
   * @return The string.
   */
  public String readString(int numBytes, Charset charset) {
    byte[] utf8Bytes = new byte[numBytes];
    readBytes(utf8Bytes, 0, numBytes);
    return new String(utf8Bytes, charset);
  }

  /**
   * Reads the next {@code numBits} bits as a {@code long}.
   *
   * @param numBits The number of bits to read.
   * @return The numeric value of the bits.
   */
  public long readLong(int numBits) {
    if (numBits <= Integer.SIZE) {
      return Util.toUnsignedLong(readBits(numBits));
    }
    // Java evaluates arguments left to right, so the leading numBits - 32 bits are read before the
    // last 32. Both calls advance the position.
    return Util.toLong(readBits(numBits - Integer.SIZE), readBits(Integer.SIZE));
  }

  private void assertValidOffset() {
    // The position may equal limit only at bit offset 0, meaning exactly at the end of the data.
    Assertions.checkState(
            byteOffset >= 0
                    && (byteOffset < limit || (byteOffset == limit && bitOffset == 0)));
  }

  public int getPosition() {
    return byteOffset * 8 + bitOffset;
  }
}
