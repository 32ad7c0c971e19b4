/*
 * Presents the byte range from offset up to end of an array as a CharSequence, turning each byte
 * into a char from 0 to 255 without any charset decoding. Sub-sequences share the same array, and
 * toString is the only method that copies the bytes.
 */
package unnamed;

public final class ByteArraySlice implements CharSequence {
    public static final ByteArraySlice EMPTY = new ByteArraySlice(null, 0, 0);
    public final byte[] bytes;
    public final int end;
    public final int offset;

    public ByteArraySlice(byte[] bytes, int offset, int end) {
        this.bytes = bytes;
        this.offset = offset;
        this.end = end;
    }

    @Override
    public char charAt(int index) {
        // Masking with 255 keeps byte 0xE9 (value -23) as char 233 instead of letting sign
        // extension produce 0xFFE9.
        return (char) (this.bytes[this.offset + index] & 255);
    }

    @Override
    public int length() {
        return this.end - this.offset;
    }

    @Override
    public CharSequence subSequence(int start, int end) {
        // start and end count from this slice's offset, so with offset 4, subSequence(1, 3) covers
        // array indices 5 and 6; no bounds are checked here.
        return new ByteArraySlice(this.bytes, this.offset + start, this.offset + end);
    }

    @Override
    public String toString() {
        int length = length();
        StringBuilder stringBuilder = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            stringBuilder.append(charAt(i));
        }
        return stringBuilder.toString();
    }
}
