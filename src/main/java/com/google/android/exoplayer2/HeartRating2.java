package com.google.android.exoplayer2;

import com.google.android.exoplayer2.Rating;

import android.os.Bundle;
import com.google.android.exoplayer2.util.Assertions;
import com.google.common.base.Objects;

import androidx.annotation.Nullable;

/**
 * A rating expressed as either heart or no heart.
 */
public final class HeartRating2 extends Rating {

    /**
     * These numbers become Bundle keys in base 36 (for example 2 becomes "2"), so renumbering a
     * field changes its key and old bundles no longer read back.
     */
    private static final int FIELD_RATING_TYPE = 0;
    private static final int FIELD_RATED = 1;
    private static final int FIELD_HEART = 2;

    private final boolean isRated;
    private final boolean isHeart;

    /**
     * Creates an unrated rating.
     */
    public HeartRating2() {
        this.isRated = false;
        this.isHeart = false;
    }

    /**
     * Creates a heart rating.
     *
     * @param isHeart Whether the rating is "heart" in which case {@code true} is passed. {@code
     *     false} if the rating is "no heart".
     */
    public HeartRating2(boolean isHeart) {
        this.isRated = true;
        this.isHeart = isHeart;
    }

    /**
     * Returns whether the rating is "heart".
     */
    public boolean isHeart() {
        return isHeart;
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (!(o instanceof HeartRating2)) {
            return false;
        }
        HeartRating2 otherRating = (HeartRating2) o;
        return isHeart == otherRating.isHeart && isRated == otherRating.isRated;
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(isRated, isHeart);
    }

    // Bundleable implementation.

    private static String keyForField(int field) {
        return Integer.toString(field, Character.MAX_RADIX);
    }

    @Override
    public boolean isRated() {
        return isRated;
    }

    @Override
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        // Type tag 0 marks a heart rating. fromBundle rejects any other tag, and a missing tag
        // reads as -1, which fails the check.
        bundle.putInt(keyForField(FIELD_RATING_TYPE), 0);
        bundle.putBoolean(keyForField(FIELD_RATED), isRated);
        bundle.putBoolean(keyForField(FIELD_HEART), isHeart);
        return bundle;
    }

    public static final Bundleable.Creator<HeartRating2> CREATOR =
            bundle -> fromBundle(bundle);

    private static HeartRating2 fromBundle(Bundle bundle) {
        Assertions.checkArgument(bundle.getInt(keyForField(FIELD_RATING_TYPE), /* defaultValue= */ -1)
                == 0);
        boolean isRated = bundle.getBoolean(keyForField(FIELD_RATED), /* defaultValue= */ false);
        // An unrated bundle ignores the heart key, so it always restores with isHeart false,
        // matching the no-argument constructor and equals.
        return isRated
                ? new HeartRating2(
                bundle.getBoolean(keyForField(FIELD_HEART), /* defaultValue= */ false))
                : new HeartRating2();
    }
}
