/*
 * Callback contract receiving an updateable bitmap function, a bitmap storage container and any
 * number of compressed bitmaps.
 */
package unnamed;

import com.googlecode.javaewah.symmetric.UpdateableBitmapFunction;

import com.googlecode.javaewah.BitmapStorage;

import com.googlecode.javaewah.EWAHCompressedBitmap;

public interface BitmapConsumer {
    void accept(UpdateableBitmapFunction target, BitmapStorage container, EWAHCompressedBitmap... bitmaps);
}
