/*
 * Yields, in increasing order, the positions described by a Cursor2. Each cursor step adds a run
 * of getValue()*64 positions, returned one by one unless the cursor is not valid, then getIndex()
 * 64-bit words read through valueAt, whose set bits are returned. Every word covers 64 positions
 * starting at wordBase. advance runs after construction and after each next, so hasMore is always
 * computed ahead.
 */
package unnamed;

import com.googlecode.javaewah.IntIterator;

public class BitSetIntIterator implements IntIterator {

    public final Cursor2 cursor;

    // state
    private int position;
    private int limit;
    private int wordPos;
    private int wordCount;
    private int wordBase;
    private long word;
    private boolean hasMore;

    public BitSetIntIterator(Cursor2 cursor) {
        this.cursor = cursor;
        position = 0;
        refreshState();
        hasMore = advance();
    }

    private boolean loadWord() {
        while (word == 0L && wordPos < wordCount) {
            this.word = this.cursor.valueAt(wordPos++);
            wordBase = position;
            position = wordBase + Long.SIZE;
        }
        return word != 0L;
    }

    private boolean inRange() {
        return position < limit;
    }

    private boolean advance() {
        while (!inRange() && !loadWord()) {
            if (cursor.next()) {
                refreshState();
            } else {
                return false;
            }
        }
        return true;
    }

    private void refreshState() {
        limit = position + (int) this.cursor.getValue() * Long.SIZE;
        if (!this.cursor.isValid()) {
            position = limit;
        }
        wordPos = 0;
        wordCount = this.cursor.getIndex();
    }

    @Override
    public boolean hasNext() {
        return hasMore;
    }

    @Override
    public final int next() {
        int result;
        if (inRange()) {
            result = position++;
        } else {
            // take the lowest set bit of the current word
            final long lowest = word & -word;
            // For example, word 12 (binary 1100) gives lowest 4 and bitCount(3) = 2, so the result
            // is wordBase + 2 and word becomes 8.
            result = wordBase + Long.bitCount(lowest - 1);
            word ^= lowest;
        }
        hasMore = advance();
        return result;
    }
}
