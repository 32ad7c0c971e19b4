/*
 * Draws one or two wrapped drawables stacked on shared bounds and fades between them by a progress
 * value from 0 to 1. Each wrapped drawable is mutated and given this object as its callback, so
 * its invalidation and scheduling requests are passed on to this drawable's own callback. With two
 * drawables, setProgress splits alpha between them so the two values sum to 255. With only the
 * first drawable, a tint color stands in for the fade. The set and replace methods swap drawables
 * and give them the alpha that matches the current progress.
 */
package unnamed;

import androidx.core.math.MathUtils;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.drawable.DrawableCompat;

public class CrossfadeDrawable extends Drawable implements Drawable.Callback {
    public static final int UNSET_VALUE = -1;

    @NonNull
    private Drawable firstDrawable;
    @Nullable
    private Drawable secondDrawable;
    /**
     * Kept within 0 to 1 by setProgress; 0 shows only the first drawable and 1 only the second.
     */
    private float progress = 0f;
    /**
     * When false, setProgress and setFirstDrawable leave the first drawable's tint alone;
     * setTintColors and setFirstTint tint regardless.
     */
    private boolean tintEnabled = true;

    public CrossfadeDrawable(@NonNull Drawable firstDrawable, @Nullable Drawable secondDrawable) {
        this(firstDrawable, secondDrawable, true);
    }

    public CrossfadeDrawable(@NonNull Drawable firstDrawable, @Nullable Drawable secondDrawable, boolean enableTint) {
        // Mutating gives this wrapper its own alpha and tint state, so changes here do not reach
        // other drawables sharing the same constant state.
        this.firstDrawable = firstDrawable.mutate();
        this.firstDrawable.setCallback(this);
        if (secondDrawable != null) {
            this.secondDrawable = secondDrawable.mutate();
            this.secondDrawable.setCallback(this);
        }

        // Starts at progress 0: first fully opaque, second hidden and sized to the first's
        // intrinsic bounds.
        this.firstDrawable.setAlpha(255);
        int firstWidth = this.firstDrawable.getIntrinsicWidth();
        int firstHeight = this.firstDrawable.getIntrinsicHeight();
        this.firstDrawable.setBounds(0, 0, firstWidth, firstHeight);

        if (this.secondDrawable != null) {
            this.secondDrawable.setAlpha(0);
            this.secondDrawable.setBounds(0, 0, firstWidth, firstHeight);
        }

        this.tintEnabled = enableTint;
    }

    /**
     * With one drawable, the tint is the two colors blended at the current progress by
     * ColorUtils.blendColors; with two, each gets its own end color and the alpha fade does the
     * blending.
     */
    public void setTintColors(final int startColor, final int destColor) {
        if (secondDrawable == null) {
            DrawableCompat.setTint(firstDrawable, ColorUtils.blendColors(startColor, destColor, progress));
        } else {
            DrawableCompat.setTint(firstDrawable, startColor);
            DrawableCompat.setTint(secondDrawable, destColor);
        }
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    /**
     * Outer alpha is not applied; the wrapped drawables' alphas come only from progress.
     */
    @Override
    public void setAlpha(int i) {
        // ignore
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
    }

    public boolean hasSecondDrawable() {
        return secondDrawable != null;
    }

    /**
     * The new drawable's alpha is progress * 255, e.g. progress 0.4 gives (int) 102.0 = 102; the
     * old one is detached so it can no longer invalidate this drawable.
     */
    public void setSecondDrawable(@NonNull Drawable drawable) {
        int firstAlpha = (int) (progress * 255);
        if (secondDrawable != null) {
            secondDrawable.setCallback(null);
        }
        secondDrawable = drawable.mutate();
        secondDrawable.setCallback(this);
        secondDrawable.setAlpha(firstAlpha);
        invalidateSelf();
    }

    /**
     * The second drawable is painted after the first, so it lies on top during the fade.
     */
    @Override
    public void draw(@NonNull Canvas canvas) {
        firstDrawable.draw(canvas);
        if (secondDrawable != null) {
            secondDrawable.draw(canvas);
        }
    }

    @Override
    public int getIntrinsicHeight() {
        return firstDrawable.getIntrinsicHeight();
    }

    @Override
    public int getIntrinsicWidth() {
        return firstDrawable.getIntrinsicWidth();
    }

    /**
     * Passes a wrapped drawable's redraw request to this drawable's host so the change becomes
     * visible.
     */
    @Override
    public void invalidateDrawable(@NonNull Drawable who) {
        Callback callback = getCallback();
        if (callback != null) {
            callback.invalidateDrawable(who);
        }
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        firstDrawable.setBounds(bounds);
        if (secondDrawable != null) {
            secondDrawable.setBounds(bounds);
        }

    }

    @Override
    public void scheduleDrawable(@NonNull Drawable who, @NonNull Runnable what, long when) {
        Callback callback = getCallback();
        if (callback != null) {
            callback.scheduleDrawable(who, what, when);
        }
    }

    @Override
    public void unscheduleDrawable(@NonNull Drawable who, @NonNull Runnable what) {
        Callback callback = getCallback();
        if (callback != null) {
            callback.unscheduleDrawable(who, what);
        }
    }

    /**
     * Drops the second drawable, returning to single-drawable mode where the tint is blended at
     * the current progress.
     */
    public void setFirstDrawable(@NonNull Drawable drawable, int startColor, int destColor) {
        firstDrawable.setCallback(null);
        firstDrawable = drawable.mutate();
        firstDrawable.setCallback(this);
        if(secondDrawable != null) {
            secondDrawable.setCallback(null);
            secondDrawable = null;
        }
        if (tintEnabled) {
            DrawableCompat.setTint(firstDrawable, ColorUtils.blendColors(startColor, destColor, progress));
        }
        invalidateSelf();
    }

    /**
     * Example: progress 0.25 gives firstAlpha (int) (0.75 * 255) = 191 and second alpha 64; 1.5
     * clamps to 1, giving 0 and 255. The color is used only when there is no second drawable.
     */
    public void setProgress(float progress, int color) {
        this.progress = MathUtils.clamp(progress, 0, 1);
        if(secondDrawable == null) {
            if(tintEnabled) {
                DrawableCompat.setTint(firstDrawable, color);
            }
        } else {
            int firstAlpha = (int) ((1 - this.progress) * 255);
            firstDrawable.setAlpha(firstAlpha);
            secondDrawable.setAlpha(255 - firstAlpha);
        }
        invalidateSelf();
    }

    /**
     * Uses the same alpha formula as setProgress, so swapping both drawables keeps the fade at the
     * same point.
     */
    public void setDrawables(@NonNull Drawable firstDrawable, @NonNull Drawable secondDrawable) {
        int alpha = (int) ((1 - progress) * 255);
        this.firstDrawable.setCallback(null);
        this.firstDrawable = firstDrawable.mutate();
        this.firstDrawable.setCallback(this);
        this.firstDrawable.setAlpha(alpha);

        if (this.secondDrawable != null) {
            this.secondDrawable.setCallback(null);
        }
        this.secondDrawable = secondDrawable.mutate();
        this.secondDrawable.setCallback(this);
        this.secondDrawable.setAlpha(255 - alpha);

        invalidateSelf();
    }

    /**
     * Keeps the second drawable and its alpha; only the first is replaced at the alpha for the
     * current progress.
     */
    public void replaceFirstDrawable(@NonNull Drawable firstDrawable) {
        int alpha = (int) ((1 - progress) * 255);
        this.firstDrawable.setCallback(null);
        this.firstDrawable = firstDrawable.mutate();
        this.firstDrawable.setCallback(this);
        this.firstDrawable.setAlpha(alpha);
        invalidateSelf();
    }

    public void setFirstTint(int tintColor) {
        DrawableCompat.setTint(firstDrawable, tintColor);
        invalidateSelf();
    }

    /**
     * Does nothing when there is no second drawable.
     */
    public void setSecondTint(int tintColor) {
        if (this.secondDrawable != null) {
            DrawableCompat.setTint(this.secondDrawable, tintColor);
            invalidateSelf();
        }
    }
}
