/*
 * Classifies Android URIs as MediaStore content URIs and splits them into video or photo by
 * whether any path segment equals "video", so every other MediaStore URI counts as a photo. Also
 * checks that a width and height are set and fit a fixed size limit.
 */
package unnamed;

import android.content.ContentResolver;
import android.net.Uri;
import android.provider.MediaStore;

public final class MediaUris {

  private MediaUris() {}

  public static boolean isPhotoUri(Uri uri) {
    return isMediaUri(uri) && !hasVideoPathSegment(uri);
  }

  public static boolean isVideoUri(Uri uri) {
    return isMediaUri(uri) && hasVideoPathSegment(uri);
  }

  public static boolean isMediaUri(Uri uri) {
    // A null URI returns false rather than throwing, so the photo and video checks also accept
    // null.
    return uri != null
        && ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())
        && MediaStore.AUTHORITY.equals(uri.getAuthority());
  }

  private static boolean hasVideoPathSegment(Uri uri) {
    return uri.getPathSegments().contains("video");
  }

  private static final int MAX_WIDTH = 512;
  private static final int MAX_HEIGHT = 384;

  /**
   * Returns whether both sizes are set (not {@link Integer#MIN_VALUE}) and fit within
   * {@link #MAX_WIDTH} x {@link #MAX_HEIGHT}.
   */
  public static boolean isValidDimensions(int width, int height) {
    if (width == Integer.MIN_VALUE || height == Integer.MIN_VALUE) {
      return false;
    }
    // Both limits are inclusive: 512 by 384 passes, 513 by 10 fails.
    return width <= MAX_WIDTH && height <= MAX_HEIGHT;
  }
}
