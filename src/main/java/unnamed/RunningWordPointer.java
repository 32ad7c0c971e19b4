/*
 * Reads the fields of a marker word in place with shifts and masks. Each instance method forwards
 * its stored buffer and position to its static counterpart, so callers can use either form.
 * position is public and mutable, so one pointer can be moved across markers, and clone yields a
 * second pointer over the same buffer.
 */
package unnamed;

/**
 * Reads and writes the marker word at a position of a buffer: bit 0 holds the
 * running bit, the next 32 bits the running length and the upper 31 bits the
 * number of literal words that follow it.
 */
public final class RunningWordPointer implements Cloneable {
    public RunningWordPointer(BitVector buf, int p) {
        this.buffer = buf;
        this.position = p;
    }

    public static void setRunningLength(BitVector buffer,
                                        int position, long number) {
        buffer.andWord(
                position,
                shiftedMaxRunningLength);

        buffer.setWord(
                position,
                ((number << 1) | notShiftedMaxRunningLength));
    }

    public static void setRunningBit(BitVector buffer,
                                     int position, boolean b) {
        if (b)
            buffer.andWord(position, 1l);
        else
            buffer.setWord(position, ~1l);
    }

    public static void setLiteralCount(BitVector buffer,
                                       int position, long number) {
        buffer.andWord(position, notRunningLengthPlusRunningBit);

        buffer.setWord(position, ((number << (1 + runningLengthBits)) | runningLengthPlusRunningBit));
    }

    public static boolean getRunningBit(BitVector buffer,
                                        int position) {
        // Example: a word built as (3 << 33) | (5 << 1) | 1 gives running bit true, running length
        // 5 and literal count 3 from the three getters.
        return (buffer.getWord(position) & 1) != 0;
    }

    public static int getLiteralCount(BitVector buffer,
                                      int position) {
        // The unsigned shift past the running bit and the 32 length bits leaves at most 31 bits,
        // so the int cast cannot turn negative.
        return (int) (buffer.getWord(position) >>> (1 + runningLengthBits));
    }

    public static long getRunningLength(BitVector buffer,
                                        int position) {
        // Shift binds tighter than &, so this drops the running bit and then keeps the low 32
        // bits.
        return buffer.getWord(position) >>> 1 & maxRunningLength;
    }

    public final BitVector buffer;

    public int position;

    @Override
    public RunningWordPointer clone()
            throws CloneNotSupportedException {
        return (RunningWordPointer) super.clone();
    }

    public void setRunningBit(boolean b) {
        setRunningBit(buffer, position, b);
    }

    public long getRunningLength() {
        return getRunningLength(buffer, position);
    }

    public long getSizeInWords() {
        // Total words the marker covers: running length 5 plus 3 literals gives 8.
        return getRunningLength() + getLiteralCount();
    }

    public void setRunningLength(long number) {
        setRunningLength(buffer, position, number);
    }

    @Override
    public String toString() {
        return "running bit = " + getRunningBit()
                + " running length = " + getRunningLength()
                + " number of lit. words " + getLiteralCount();
    }

    public void setLiteralCount(long number) {
        setLiteralCount(buffer, position, number);
    }

    public int getLiteralCount() {
        return getLiteralCount(buffer, position);
    }

    public boolean getRunningBit() {
        return getRunningBit(buffer, position);
    }

    private final static long runningLengthPlusRunningBit = 8589934591L;
    private final static long notRunningLengthPlusRunningBit = -8589934592L;
    private final static long shiftedMaxRunningLength = 8589934590L;
    private final static long notShiftedMaxRunningLength = -8589934591L;
    public final static int runningLengthBits = 32;
    /**
     * Largest count the upper 31 bits can hold, equal to Integer.MAX_VALUE.
     */
    public final static int maxLiteralWords = 2147483647;
    private final static int wordBits = 31;
    /**
     * Mask of runningLengthBits low bits, applied by getRunningLength after its shift.
     */
    public final static long maxRunningLength = 4294967295L;

}
