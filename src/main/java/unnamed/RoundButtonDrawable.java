/*
 * Builds a GradientDrawable for rounded buttons from QMUIRoundButton style attributes. It has a
 * fill, a border whose width is remembered, and either per-corner radii, one fixed radius, or a
 * radius recomputed from bounds. fromAttributes reads the attributes, applies fill and border, and
 * then picks the corner mode. onBoundsChange and onStateChange later keep the radius and border
 * color in step with size and view state.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.qmuiteam.qmui.R;

public class RoundButtonDrawable extends GradientDrawable {
    private ColorStateList fillColor;
    private ColorStateList borderColor;
    private int borderWidth = 0;
    private boolean radiusAdjustBounds = true;

    public RoundButtonDrawable() {
        super();
    }

    public static RoundButtonDrawable fromAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        // The TypedArray is recycled right after reading, so every value needed later is copied
        // into locals first.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.QMUIRoundButton, defStyleAttr, 0);
        ColorStateList fillColor = typedArray.getColorStateList(R.styleable.QMUIRoundButton_qmui_backgroundColor);
        ColorStateList borderColor = typedArray.getColorStateList(R.styleable.QMUIRoundButton_qmui_borderColor);
        int borderWidth = typedArray.getDimensionPixelSize(R.styleable.QMUIRoundButton_qmui_borderWidth, 0);
        // Defaults to false here even though the field starts true, so drawables built from
        // attributes track bounds only when the attribute asks for it.
        boolean radiusAdjustBounds = typedArray.getBoolean(R.styleable.QMUIRoundButton_qmui_isRadiusAdjustBounds, false);
        int radius = typedArray.getDimensionPixelSize(R.styleable.QMUIRoundButton_qmui_radius, 0);
        int topLeftRadius = typedArray.getDimensionPixelSize(R.styleable.QMUIRoundButton_qmui_radiusTopLeft, 0);
        int topRightRadius = typedArray.getDimensionPixelSize(R.styleable.QMUIRoundButton_qmui_radiusTopRight, 0);
        int bottomLeftRadius = typedArray.getDimensionPixelSize(R.styleable.QMUIRoundButton_qmui_radiusBottomLeft, 0);
        int bottomRightRadius = typedArray.getDimensionPixelSize(R.styleable.QMUIRoundButton_qmui_radiusBottomRight, 0);
        typedArray.recycle();

        RoundButtonDrawable drawable = new RoundButtonDrawable();
        drawable.setFillColor(fillColor);
        drawable.setBorder(borderWidth, borderColor);

        // Bounds-based radius only applies when no explicit radius is given
        boolean adjustBounds = false;
        // Any positive corner value wins over qmui_radius. GradientDrawable takes eight values as
        // x,y pairs in top-left, top-right, bottom-right, bottom-left order, so each corner's
        // radius fills both slots of its pair.
        if (topLeftRadius > 0 || topRightRadius > 0 || bottomLeftRadius > 0 || bottomRightRadius > 0) {
            float[] cornerRadii = new float[8];
            cornerRadii[0] = topLeftRadius;
            cornerRadii[1] = topLeftRadius;
            cornerRadii[2] = topRightRadius;
            cornerRadii[3] = topRightRadius;
            cornerRadii[4] = bottomRightRadius;
            cornerRadii[5] = bottomRightRadius;
            cornerRadii[6] = bottomLeftRadius;
            cornerRadii[7] = bottomLeftRadius;
            drawable.setCornerRadii(cornerRadii);
        } else {
            drawable.setCornerRadius(radius);
            // Bounds tracking is enabled only when no radius at all is set. For example, radius 8
            // keeps a fixed 8px corner even if isRadiusAdjustBounds is true.
            if (radius <= 0) {
                adjustBounds = radiusAdjustBounds;
            }
        }
        drawable.setRadiusAdjustBounds(adjustBounds);
        return drawable;
    }

    /**
     * The width and color list are kept so that onStateChange and setBorderColor can reapply the
     * stroke with the same width.
     */
    public void setBorder(int width, @Nullable ColorStateList colorStateList) {
        this.borderWidth = width;
        this.borderColor = colorStateList;
        super.setStroke(width, colorStateList);
    }

    public int getBorderWidth() {
        return borderWidth;
    }

    @Override
    public boolean isStateful() {
        return
                fillColor != null && fillColor.isStateful() ||
                borderColor != null && borderColor.isStateful() ||
                super.isStateful();
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        if (radiusAdjustBounds) {
            // Half the shorter side gives a pill shape, and integer division rounds down: bounds
            // of 200x81 give radius 40.
            setCornerRadius(Math.min(bounds.width(), bounds.height())/2);
        }
    }

    @Override
    public boolean onStateChange(int[] stateSet) {
        boolean stateChanged = super.onStateChange(stateSet);
        // A set color list resolves to its color for the new state, falling back to 0
        // (transparent) when no state matches. The method then reports a change even if the color
        // is the same.
        if (fillColor != null) {
            int fillColor = this.fillColor.getColorForState(stateSet, 0);
            setColor(fillColor);
            stateChanged = true;
        }
        if (borderColor != null) {
            int borderColor = this.borderColor.getColorForState(stateSet, 0);
            setStroke(borderWidth, borderColor);
            stateChanged = true;
        }
        return stateChanged;
    }

    public void setRadiusAdjustBounds(boolean radiusAdjustBounds) {
        this.radiusAdjustBounds = radiusAdjustBounds;
    }

    /**
     * Keeps the current border width, so only the color changes.
     */
    public void setBorderColor(@Nullable ColorStateList borderColor) {
        setBorder(borderWidth, borderColor);
    }

    public void setFillColor(@Nullable ColorStateList fillColor) {
       super.setColor(fillColor);
    }
}
