/*
 * Walks a compressed word buffer one marker word at a time, reusing a single RunningLengthWord32
 * view of the buffer. The constructor records the buffer's size in words. next points the shared
 * view at the current position and then skips the marker and its literal words, so callers must
 * read the returned view before calling next again. clone builds a new iterator at the same
 * position around state.clone().
 */
package com.googlecode.javaewah32;

public final class EwahIterator implements Cloneable {
    public final RunningLengthWord32 state;

    private final int size;

    private int position;

    public EwahIterator(final Buffer32 bitmap) {
        this.state = new RunningLengthWord32(bitmap, 0);
        this.size = bitmap.sizeInWords();
        this.position = 0;
    }

    public static EwahIterator fromBitmap(final EWAHCompressedBitmap32 bitmap) {
        return new EwahIterator(bitmap.buffer);
    }

    public Buffer32 getBitmap() {
        return state.buffer;
    }

    public boolean hasNext() {
        return position < size;
    }

    @Override
    public EwahIterator clone() throws CloneNotSupportedException {
        return new EwahIterator(position, state.clone(), size);
    }

    public int getRemaining() {
        return position - state.getNumberOfLiteralWords();
    }

    public RunningLengthWord32 next() {
        // Point the chunk at the current position, then step past it
        state.position = position;
        // The marker word plus its literal words are skipped together; a marker followed by 3
        // literal words moves position forward by 4.
        position += state.getNumberOfLiteralWords() + 1;
        return state;
    }

    private EwahIterator(final int position, final RunningLengthWord32 state, final int size) {
        this.position = position;
        this.state = state;
        this.size = size;
    }

}
