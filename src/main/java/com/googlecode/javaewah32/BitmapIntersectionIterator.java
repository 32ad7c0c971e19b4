/*
 * Builds the intersection (bitwise AND) of several run-length-encoded bitmap cursors, one step per
 * call to next. Each call first ANDs the first two cursors into a reused bitmap, then folds in
 * each remaining cursor through a temporary bitmap, stopping early once the result is empty. When
 * any cursor is exhausted the cursor list is cleared, which is what makes hasNext report false.
 * Each call returns an iterator over the freshly refilled shared bitmap.
 */
package com.googlecode.javaewah32;

import com.googlecode.javaewah.CloneableIterator;

import java.util.Iterator;
import java.util.LinkedList;

public class BitmapIntersectionIterator implements CloneableIterator<EWAHIterator32> {
    public final int stride;

    /**
     * The list is kept as given, not copied, so the cursors it holds are advanced by next.
     */
    public BitmapIntersectionIterator(LinkedList<IteratingRLW32> cursors, int stride) {
        bitmaps = cursors;
        this.stride = stride;
    }

    @Override
    public BitmapIntersectionIterator clone() throws CloneNotSupportedException {
        // The list clone is shallow, so the copy gets its own list and bitmap but shares the same
        // cursor objects with this iterator.
        final BitmapIntersectionIterator clone = (BitmapIntersectionIterator) super.clone();
        clone.bitmap = bitmap.clone();
        clone.bitmaps = (LinkedList<IteratingRLW32>) bitmaps.clone();
        return clone;
    }

    public LinkedList<IteratingRLW32> bitmaps;
    public EWAHCompressedBitmap32 bitmap = new EWAHCompressedBitmap32();

    @Override
    public boolean hasNext() {
        return !bitmaps.isEmpty();
    }

    @Override
    public EWAHIterator32 next() {
        bitmap.clear();
        // Needs at least two cursors in the list. The size bound grows with the number of cursors:
        // a stride of 4 with three cursors gives 12.
        IteratorAggregation32.andToContainer(bitmap, stride * bitmaps.size(), bitmaps.get(0), bitmaps.get(1));
        if (bitmaps.size() > 2) {
            Iterator<IteratingRLW32> iter = bitmaps.iterator();
            //We already did the first two...
            iter.next();
            iter.next();
            EWAHCompressedBitmap32 tmp = new EWAHCompressedBitmap32();
            // An empty partial result cannot become non-empty under further ANDs, so the remaining
            // cursors are skipped.
            while (iter.hasNext() && bitmap.sizeInBytes() > 0) {
                IteratorAggregation32.andToContainer(tmp, bitmap.getIteratingRLW(), iter.next());
                // Swapping makes bitmap hold the new result and leaves tmp as the old one, which
                // is then cleared for the next round.
                bitmap.swap(tmp);
                tmp.clear();
            }
        }
        // once any cursor is exhausted there is nothing left to intersect
        for (IteratingRLW32 bmp : bitmaps) {
            if (bmp.size() == 0) {
                bitmaps.clear();
                break;
            }
        }
        return bitmap.getEWAHIterator();
    }

}
