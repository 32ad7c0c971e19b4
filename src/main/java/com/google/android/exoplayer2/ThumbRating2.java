package com.google.android.exoplayer2;

import android.os.Bundle;
import com.google.android.exoplayer2.util.Assertions;
import com.google.common.base.Objects;

import androidx.annotation.Nullable;

/** A rating expressed as "thumbs up" or "thumbs down". */
public final class ThumbRating2 extends Rating {
  private final boolean rated;
  private final boolean thumbsUp;

  /** Creates an unrated rating. */
  public ThumbRating2() {
    // Keeping thumbsUp false makes all unrated instances equal and hash alike.
    rated = false;
    thumbsUp = false;
  }

  /**
   * Creates a rating expressed as "thumbs up" or "thumbs down".
   *
   * @param thumbIsUp Whether the rating is "thumbs up".
   */
  public ThumbRating2(boolean thumbIsUp) {
    rated = true;
    thumbsUp = thumbIsUp;
  }

  /**
   * Returns whether the rating is "thumbs up" (as opposed to "thumbs down"). Returns {@code false}
   * for an unrated rating.
   */
  public boolean getThumbsUp() {
    return thumbsUp;
  }

  @Override
  public boolean equals(@Nullable Object obj) {
    if (!(obj instanceof ThumbRating2)) {
      return false;
    }
    ThumbRating2 other = (ThumbRating2) obj;
    // Both fields are compared, so an unrated rating never equals a rated thumbs-down, even though
    // getThumbsUp returns false for both.
    return thumbsUp == other.thumbsUp && rated == other.rated;
  }

  @Override
  public int hashCode() {
    return Objects.hashCode(rated, thumbsUp);
  }

  // Bundleable implementation.

  private static final int RATING_TYPE_HEART = 1;
  private static final int RATING_TYPE_PERCENTAGE = 2;
  private static final int RATING_TYPE_THUMBS = 3;

  private static final int FIELD_RATING_TYPE = 0;
  private static final int FIELD_IS_RATED = 1;
  private static final int FIELD_THUMBS_UP = 2;

  /** Object that can restore {@code ThumbRating2} from a {@link Bundle}. */
  public static final Bundleable.Creator<ThumbRating2> CREATOR = bundle -> fromBundle(bundle);

  private static String bundleKey(int id) {
    // Keys are the field ids written in base 36, so field 2 is stored under "2".
    return Integer.toString(id, Character.MAX_RADIX);
  }

  @Override
  public Bundle toBundle() {
    Bundle bundle = new Bundle();
    // This type tag is what fromBundle checks before it restores anything.
    bundle.putInt(bundleKey(FIELD_RATING_TYPE), RATING_TYPE_THUMBS);
    bundle.putBoolean(bundleKey(FIELD_IS_RATED), rated);
    bundle.putBoolean(bundleKey(FIELD_THUMBS_UP), thumbsUp);
    return bundle;
  }

  private static ThumbRating2 fromBundle(Bundle bundle) {
    // Accepts only bundles tagged with the thumbs type; a missing tag reads as -1 and fails this
    // check.
    Assertions.checkArgument(bundle.getInt(bundleKey(FIELD_RATING_TYPE), /* defaultValue= */ -1) == RATING_TYPE_THUMBS);
    boolean isRated = bundle.getBoolean(bundleKey(FIELD_IS_RATED), /* defaultValue= */ false);
    // The thumbs value is read only when rated, so an unrated bundle always restores with thumbsUp
    // false.
    return isRated
        ? new ThumbRating2(bundle.getBoolean(bundleKey(FIELD_THUMBS_UP), false))
        : new ThumbRating2();
  }

  @Override
  public boolean isRated() {
    return this.rated;
  }
}
