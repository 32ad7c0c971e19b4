package unnamed;

import com.googlecode.javaewah32.EWAHCompressedBitmap32;

import java.util.Iterator;
import java.util.LinkedList;

public class BitmapIntersectionIterator implements ResettableIterator<EwahIterator> {
    public final int stride;

    public BitmapIntersectionIterator(LinkedList<IntCursor> cursors, int stride) {
        bitmaps = cursors;
        this.stride = stride;
    }

    @Override
    public BitmapIntersectionIterator clone() throws CloneNotSupportedException {
        final BitmapIntersectionIterator clone = (BitmapIntersectionIterator) super.clone();
        clone.bitmap = bitmap.clone();
        clone.bitmaps = (LinkedList<IntCursor>) bitmaps.clone();
        return clone;
    }

    public LinkedList<IntCursor> bitmaps;
    public EWAHCompressedBitmap32 bitmap = new EWAHCompressedBitmap32();

    @Override
    public boolean hasNext() {
        return !bitmaps.isEmpty();
    }

    @Override
    public EwahIterator next() {
        bitmap.clear();
        BitmapOps.intersectInto(bitmap, stride * bitmaps.size(), bitmaps.get(0), bitmaps.get(1));
        if (bitmaps.size() > 2) {
            Iterator<IntCursor> iter = bitmaps.iterator();
            //We already did the first two...
            iter.next();
            iter.next();
            EWAHCompressedBitmap32 tmp = new EWAHCompressedBitmap32();
            while (iter.hasNext() && bitmap.sizeInBytes() > 0) {
                BitmapOps.intersectWith(tmp, bitmap.getIteratingRLW(), iter.next());
                bitmap.swap(tmp);
                tmp.clear();
            }
        }
        // once any cursor is exhausted there is nothing left to intersect
        for (IntCursor bmp : bitmaps) {
            if (bmp.size() == 0) {
                bitmaps.clear();
                break;
            }
        }
        return bitmap.getEWAHIterator();
    }

}
