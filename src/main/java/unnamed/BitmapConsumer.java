package unnamed;

import com.googlecode.javaewah.EWAHCompressedBitmap;

public interface BitmapConsumer {
    /**
     * bitmaps is varargs, so implementations must handle an empty array.
     */
    void accept(BitmapTarget target, BitmapContainer container, EWAHCompressedBitmap... bitmaps);
}
