/*
 * Holds a thumbnail's width, height, name, MIME type and path, all fixed by the constructor, plus
 * a bitmap that can be attached or replaced afterwards through setBitmap.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

public class ThumbnailInfo {


    private final int width;
    private final int height;
    private final String name;
    private final String mimeType;
    /**
     * The only non-final field; it stays null until setBitmap is called and may be set back to
     * null.
     */
    @Nullable
    private Bitmap bitmap;

    @Nullable
    public Bitmap getBitmap() {
        return this.bitmap;
    }

    public int getHeight() {
        return this.height;
    }

    public String getMimeType() {
        return this.mimeType;
    }

    public int getWidth() {
        return this.width;
    }

    public void setBitmap(@Nullable Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public String getName() {
        return this.name;
    }

    private final String path;

    public String getPath() {
        return this.path;
    }

    @RestrictTo({RestrictTo.Scope.LIBRARY})
    public ThumbnailInfo(int width, int height, String name, String mimeType,String path) {
        this.width = width;
        this.height = height;
        this.name = name;
        this.mimeType = mimeType;
        this.path= path;
    }
}
