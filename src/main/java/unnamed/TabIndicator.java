/*
 * Draws a tab's indicator bar as either a supplied Drawable or a filled rectangle, placed against
 * the top or bottom edge of the tab. Horizontal position comes from setBounds, which must run
 * before draw, since draw does nothing while bounds is null; vertical position is recomputed on
 * every draw from the tab's top and bottom and the fixed height. Color comes from a skin attribute
 * resolved in draw when tintAttr is nonzero, otherwise from setBounds or applySkin, and
 * setTintColor applies it to the Drawable or to a lazily created Paint.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.drawable.DrawableCompat;

import com.qmuiteam.qmui.skin.QMUISkinManager;
import com.qmuiteam.qmui.widget.tab.QMUITab;
import com.qmuiteam.qmui.skin.QMUISkinHelper;

/**
 * The indicator of Tab.
 */
public class TabIndicator {
    private boolean atTop = false;
    private boolean visible = true;
    private Rect bounds = null;
    private Paint paint = null;
    private int tintAttr = 0;
    /**
     * Set again by applySkin and cleared once draw resolves the tint attribute, so the skin color
     * is looked up once per skin change rather than on every draw.
     */
    private boolean needsTint = true;
    private int resolvedColor = 0;

    @Nullable
    private Drawable drawable;
    /**
     * Thickness used by draw; the Drawable constructors take it from the drawable's intrinsic
     * height.
     */
    private int height;

    public TabIndicator(int height, boolean atTop, boolean visible) {
        this(height, atTop, visible, 0);
    }

    public TabIndicator(int height, boolean atTop, boolean visible, int tintAttr) {
        this.height = height;
        this.atTop = atTop;
        this.visible = visible;
        this.tintAttr = tintAttr;
    }

    public TabIndicator(@NonNull Drawable drawable, boolean atTop, boolean visible) {
        this(drawable, atTop, visible, 0);
    }

    public TabIndicator(@NonNull Drawable drawable, boolean atTop, boolean visible, int tintAttr) {
        this.drawable = drawable;
        this.height = drawable.getIntrinsicHeight();
        this.atTop = atTop;
        this.visible = visible;
        this.tintAttr = tintAttr;
    }

    /**
     * draw indicator
     *
     * @param top    the top of the tab
     * @param bottom the bottom of the tab
     */
    public void draw(@NonNull View view, @NonNull Canvas canvas, int top, int bottom) {
        if (bounds != null) {
            if (tintAttr != 0 && needsTint) {
                needsTint = false;
                resolvedColor = QMUISkinHelper.getSkinColor(view, tintAttr);
                setTintColor(resolvedColor);
            }
            // Example: at the bottom, bottom 100 with height 6 gives a rect from 94 to 100; at the
            // top, top 10 gives 10 to 16.
            if (atTop) {
                bounds.top = top;
                bounds.bottom = top + height;
            } else {
                bounds.bottom = bottom;
                bounds.top = bottom - height;
            }
            if (drawable != null) {
                drawable.setBounds(bounds);
                drawable.draw(canvas);
            } else {
                // By now setTintColor has run, from setBounds when tintAttr is 0 or from the tint
                // step above otherwise, so paint is non-null here.
                canvas.drawRect(bounds, paint);
            }
        }
    }

    /**
     * Set bounds, and the color when no tint attribute is set.
     *
     * @param left left
     * @param width width
     * @param color color
     */
    @Deprecated
    public void setBounds(int left, int width, int color) {
        if (bounds == null) {
            // Top and bottom start at 0 and are set by draw; left 20 with width 40 gives a span
            // from 20 to 60.
            bounds = new Rect(left, 0, left + width, 0);
        } else {
            bounds.left = left;
            bounds.right = left + width;
        }
        // With a tint attribute the color argument is ignored, because draw resolves the skin
        // color instead.
        if(tintAttr == 0){
            setTintColor(color);
        }
    }

    public boolean isAtTop() {
        return atTop;
    }

    public void setBoundsWithFloat(int left, int width, int color, float density) {
        // The density argument is not used; this only forwards to the deprecated setBounds.
        setBounds(left, width, color);
    }

    public void applySkin(@NonNull QMUISkinManager skinManager, int skinIndex, @NonNull Resources.Theme theme, @Nullable QMUITab tab){
        needsTint = true;
        // Resetting needsTint makes the next draw re-resolve a tint attribute; without one, the
        // color comes from the tab, from its selected color attribute resolved against the theme
        // when set, else from its select color, and a null tab leaves the color unchanged.
        if(tab != null && tintAttr == 0){
            if(tab.getSelectedColorAttr() != 0){
                setTintColor(ThemeAttrHelper.resolveIntAttr(theme, tab.getSelectedColorAttr()));
            }else{
                setTintColor(tab.getSelectColor(null));
            }
        }
    }

    public boolean isVisible() {
        return visible;
    }

    public void setTintColor(int color){
        if(drawable != null){
            DrawableCompat.setTint(drawable, color);
        }else{
            // The Paint is created on first use with FILL style and then reused, so later calls
            // only change its color.
            if(paint == null){
                paint = new Paint();
                paint.setStyle(Paint.Style.FILL);
            }
            paint.setColor(color);
        }
    }
}
