package unnamed;

import com.googlecode.javaewah32.EWAHCompressedBitmap32;

public final class EwahIterator implements Cloneable {
    public final BitSetChunk state;

    private final int size;

    private int position;

    public EwahIterator(final IntBitSet bitmap) {
        this.state = new BitSetChunk(bitmap, 0);
        this.size = bitmap.size();
        this.position = 0;
    }

    public static EwahIterator fromBitmap(final EWAHCompressedBitmap32 bitmap) {
        return bitmap.getEWAHIterator();
    }

    public IntBitSet getBitmap() {
        return state.bitmap;
    }

    public boolean hasNext() {
        return position < size;
    }

    @Override
    public EwahIterator clone() throws CloneNotSupportedException {
        // The copy keeps the current position and size but gets its own cloned state, so calling
        // next on one does not move the other's position.
        return new EwahIterator(position, state.clone(), size);
    }

    public int getRemaining() {
        return position - state.wordIndex();
    }

    public BitSetChunk next() {
        // Point the chunk at the current position, then step past it
        state.offset = position;
        // The position skips the chunk's word count plus one; with position 10 and wordIndex() 3,
        // the next call starts at 14.
        position += state.wordIndex() + 1;
        return state;
    }

    private EwahIterator(final int position, final BitSetChunk state, final int size) {
        this.position = position;
        this.state = state;
        this.size = size;
    }

}
