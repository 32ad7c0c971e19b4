/*
 * Lays out and paints a label made of an optional text string and an optional icon Drawable,
 * placed either side by side or stacked. The Builder collects the settings, and build() hands it
 * to the private constructor. The constructor copies those settings, sets up an anti-aliased Paint
 * with the typeface and size, fixes the icon's bounds at its intrinsic size and measures
 * contentWidth and contentHeight. drawLabel then uses those measurements to place both parts
 * inside a box anchored at the canvas origin.
 */
package unnamed;

import android.animation.TimeInterpolator;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

public class LabelDrawable {

    public final String text;

    public int textColor;
    public int textSize;
    public int paddingStart;
    public int paddingEnd;
    public int paddingTop;
    public int gravity;
    public int drawablePadding;
    public int backgroundColor;
    public Drawable drawable;
    public int iconMargin;
    public Paint textPaint;
    public boolean bold;
    public boolean iconOnRight;
    public int layoutMode;
    public TimeInterpolator interpolator;

    /**
     * These sizes are in pixels and are computed once in the constructor. Both stay 0 when there
     * is neither text nor icon, and they are not recomputed if the paint or drawable changes
     * later.
     */
    public float contentHeight;
    public float contentWidth;
    public int maxLines;
    public Typeface typeface;

    public void drawLabel(Canvas canvas) {
        // When only one part exists it is drawn alone at the origin. With neither part, nothing is
        // drawn.
        if (text == null || drawable == null) {
            if(drawable != null) {
                drawable.draw(canvas);
            } else if(text != null) {
                // Since ascent is negative, using -ascent as the baseline puts the top of the text
                // at y = 0; for an ascent of -20 the baseline sits at 20.
                canvas.drawText(text, 0,  -textPaint.ascent(), textPaint);
            }
            return;
        }

        // Any layoutMode other than LAYOUT_HORIZONTAL, including unknown values, takes the stacked
        // branch, which matches how the constructor measured it.
        if(layoutMode == Builder.LAYOUT_HORIZONTAL) {
            if (iconOnRight) {
                // This baseline centres the text's ascent-to-descent band vertically. With ascent
                // -20, descent 5 and contentHeight 40, (40 - 5 - 20) / 2 + 20 = 27.5, so the text
                // spans 7.5 to 32.5.
                canvas.drawText(text, 0, (contentHeight - textPaint.descent() + textPaint.ascent()) / 2 - textPaint.ascent(), textPaint);
                canvas.save();
                // The icon's bounds start at 0,0, so this translation alone right-aligns it
                // against contentWidth and centres it vertically.
                canvas.translate(contentWidth - drawable.getIntrinsicWidth(), (contentHeight - drawable.getIntrinsicHeight()) / 2);
                drawable.draw(canvas);
                canvas.restore();
            } else {
                // Restoring before drawText matters here, because without it the text would carry
                // the icon's vertical offset.
                canvas.save();
                canvas.translate(0, (contentHeight - drawable.getIntrinsicHeight()) / 2);
                drawable.draw(canvas);
                canvas.restore();
                // The text starts after the icon width plus drawablePadding, matching the width
                // summed in the constructor.
                canvas.drawText(text, drawable.getIntrinsicWidth() + drawablePadding,
                        (contentHeight - textPaint.descent() + textPaint.ascent()) / 2 - textPaint.ascent(), textPaint);
            }
        } else {
            float textWidth = textPaint.measureText(text);

            if (iconOnRight) {
                // In stacked mode iconOnRight puts the text on top, centred horizontally, and the
                // icon against the bottom edge.
                canvas.drawText(text, (contentWidth - textWidth) / 2, -textPaint.ascent(), textPaint);
                canvas.save();
                canvas.translate((contentWidth - drawable.getIntrinsicWidth()) / 2, contentHeight - drawable.getIntrinsicHeight() );
                drawable.draw(canvas);
                canvas.restore();
            } else {
                canvas.save();
                canvas.translate((contentWidth - drawable.getIntrinsicWidth()) / 2, 0);
                drawable.draw(canvas);
                canvas.restore();
                // A baseline at contentHeight - descent puts the bottom of the text on the bottom
                // edge, below the icon and its padding.
                canvas.drawText(text, (contentWidth - textWidth) / 2, contentHeight - textPaint.descent(), textPaint);
            }
        }
    }

    public int getTextColor() {
        return textColor;
    }

    public int getDrawablePadding() {
        return drawablePadding;
    }

    public Typeface getTypeface() {
        return typeface;
    }

    public int getTextSize() {
        return textSize;
    }

    public boolean isBold() {
        return bold;
    }

    public int getPaddingStart() {
        return paddingStart;
    }

    public String getText() {
        return text;
    }

    public int getPaddingEnd() {
        return paddingEnd;
    }

    public int getLayoutMode() {
        return layoutMode;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public Drawable getDrawable() {
        return drawable;
    }

    public int getIconMargin() {
        return iconMargin;
    }

    public int getPaddingTop() {
        return paddingTop;
    }

    public int getGravity() {
        return gravity;
    }

    private LabelDrawable(Builder builder) {
        // An empty string is stored as null, so it counts as no text in both layout and drawing.
        this.text = builder.text != null && builder.text.length() > 0 ? builder.text : null;
        this.textColor = builder.textColor;
        this.textSize = builder.textSize;
        this.typeface = builder.typeface;
        this.paddingStart = builder.paddingStart;
        this.drawable = builder.drawable;
        this.iconMargin = builder.iconMargin;
        this.bold = builder.bold;
        this.drawablePadding = builder.drawablePadding;
        this.backgroundColor = builder.backgroundColor;
        this.paddingEnd = builder.paddingEnd;
        this.paddingTop = builder.paddingTop;
        this.gravity = builder.gravity;
        this.layoutMode = builder.layoutMode;
        this.iconOnRight = builder.iconOnRight;
        this.interpolator = builder.interpolator;
        this.maxLines = builder.maxLines;

        this.textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setTypeface(this.typeface);
        textPaint.setTextSize(textSize);
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();

        if (drawable != null && text != null) {
            // The bounds are pinned to the intrinsic size at the origin, so drawLabel positions
            // the icon purely by translating the canvas.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            if (this.layoutMode == Builder.LAYOUT_HORIZONTAL) {
                // Side by side, the width adds the icon, the padding and the measured text, and
                // the height is the taller of the text band and the icon. For example, a 24x24
                // icon, padding 8 and text 60 wide and 25 high give 92 x 25.
                this.contentWidth = drawable.getIntrinsicWidth() + drawablePadding + textPaint.measureText(text);
                this.contentHeight = Math.max(fontMetrics.descent - fontMetrics.ascent, drawable.getIntrinsicHeight());
            } else {
                // Stacked, the width is that of the wider part and the height sums the text, the
                // padding and the icon, so the same example gives 60 x 57.
                this.contentWidth = Math.max(drawable.getIntrinsicWidth(), textPaint.measureText(text));
                this.contentHeight = fontMetrics.descent - fontMetrics.ascent + drawablePadding + drawable.getIntrinsicHeight();
            }
        } else {
            if (drawable != null) {
                // A lone icon still needs its bounds set, or it would draw at whatever bounds it
                // already had.
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                this.contentWidth = drawable.getIntrinsicWidth();
                this.contentHeight = drawable.getIntrinsicHeight();
            } else if (text != null) {
                this.contentWidth = textPaint.measureText(text);
                this.contentHeight = fontMetrics.descent - fontMetrics.ascent;
            }
        }

    }

    //region builder
    public static class Builder {
        public String text;
        public int textColor;
        public int textSize;
        public int paddingStart = 0;
        public int paddingEnd = 0;
        public int iconMargin = 0;
        public Drawable drawable;
        public int backgroundColor;
        public Typeface typeface;
        public boolean bold = false;
        public int drawablePadding;
        public int paddingTop = 0;
        public int gravity;
        /**
         * Labels are stacked unless setLayoutMode(LAYOUT_HORIZONTAL) is called.
         */
        public int layoutMode = LAYOUT_VERTICAL;
        public boolean iconOnRight = false;
        public TimeInterpolator interpolator = Interpolators.defaultInterpolator;
        public int maxLines = 2;

        public static final int LAYOUT_VERTICAL = 1;
        public static final int LAYOUT_HORIZONTAL = 2;

        public Builder setText(String text) {
            this.text = text;
            return this;
        }

        public Builder setTextColor(int color) {
            this.textColor = color;
            return this;
        }


        public Builder setInterpolator(TimeInterpolator interpolator) {
            this.interpolator = interpolator;
            return this;
        }

        public Builder setTextSize(int dimension) {
            this.textSize = dimension;
            return this;
        }

        public Builder setDrawablePadding(int dimensionPixelSize) {
            this.drawablePadding = dimensionPixelSize;
            return this;
        }

        public Builder setPaddingStart(int dimension) {
            this.paddingStart = dimension;
            return this;
        }

        public Builder setPaddingEnd(int dimension) {
            this.paddingEnd = dimension;
            return this;
        }

        public Builder setPaddingTop(int dimension) {
            this.paddingTop = dimension;
            return this;
        }

        public Builder setBackgroundColor(int color) {
            this.backgroundColor = color;
            return this;
        }

        public Builder setIconMargin(int dimension) {
            this.iconMargin = dimension;
            return this;
        }

        public Builder setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public Builder setIconOnRight(boolean onRight) {
            this.iconOnRight = onRight;
            return this;
        }

        /**
         * mutate() gives this label its own drawable state, so later changes to it are not shared
         * with other drawables loaded from the same resource. Passing null clears the icon.
         */
        public Builder setDrawable(@Nullable Drawable drawable) {
            if(drawable == null) this.drawable = null;
            else this.drawable = drawable.mutate();
            return this;
        }

        public Builder setTypeface(Typeface typeface) {
            this.typeface = typeface;
            return this;
        }

        public Builder setBold(boolean b) {
            this.bold = b;
            return this;
        }

        public Builder setLayoutMode(int mode) {
            this.layoutMode = mode;
            return this;
        }

        public Builder setMaxLines(int maxLines) {
            this.maxLines = maxLines;
            return this;
        }

        /**
         * Each call makes a new LabelDrawable from the current settings. A set drawable is passed
         * as the same instance to every build, and each constructor call resets its bounds.
         */
        public LabelDrawable build() {
            return new LabelDrawable(this);
        }
    }
    //endregion
}
