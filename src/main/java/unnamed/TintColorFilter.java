/*
 * A color filter that draws srcColor with SRC_ATOP, tinting only pixels already drawn and keeping
 * their alpha.
 */
package unnamed;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;

import androidx.annotation.ColorInt;

public class TintColorFilter extends PorterDuffColorFilter {

    public TintColorFilter(@ColorInt int srcColor) {
        super(srcColor, PorterDuff.Mode.SRC_ATOP);
    }
}
