/*
 * A percentage rating from 0 to 100, where -1 marks unrated. In a Bundle it stores type tag 1
 * under key "0" and the percent under key "1", and fromBundle rejects any other tag.
 */
package com.google.android.exoplayer2;

import android.os.Bundle;
import com.google.android.exoplayer2.util.Assertions;
import com.google.common.base.Objects;

import androidx.annotation.FloatRange;
import androidx.annotation.Nullable;

public final class PercentageRating2 extends Rating {
    public static final Bundleable.Creator<PercentageRating2> CREATOR = bundle -> fromBundle(bundle);
    private static final int RATING_TYPE = 1;
    private static final int RATING_VERSION = 1;
    private final float percent;

    private static String keyForField(int field) {
        // Radix 36 turns the field ids 0 and 1 into the keys "0" and "1".
        return Integer.toString(field, 36);
    }

    public PercentageRating2() {
        // -1 is the unrated marker that isRated checks.
        this.percent = -1.0f;
    }

    public PercentageRating2(@FloatRange(from = 0.0, to = 100.0) float percent) {
        // Both bounds are inclusive. NaN fails both comparisons and is rejected.
        Assertions.checkArgument(percent >= 0.0f && percent <= 100.0f, "percent must be in the range of [0, 100]");
        this.percent = percent;
    }

    private static PercentageRating2 fromBundle(Bundle bundle) {
        Assertions.checkArgument(bundle.getInt(keyForField(0), -1) == 1);
        // A missing percent reads as -1 and restores as unrated. An unrated rating writes -1, so
        // it round-trips the same way.
        float f = bundle.getFloat(keyForField(1), -1.0f);
        return f == -1.0f ? new PercentageRating2() : new PercentageRating2(f);
    }

    @Override
    public boolean isRated() {
        return this.percent != -1.0f;
    }

    public float getPercent() {
        return this.percent;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (!(obj instanceof PercentageRating2)) {
            return false;
        }
        // Plain float comparison, so all unrated instances are equal.
        return this.percent == ((PercentageRating2) obj).percent;
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(this.percent);
    }

    @Override
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putInt(keyForField(0), 1);
        bundle.putFloat(keyForField(1), this.percent);
        return bundle;
    }
}
