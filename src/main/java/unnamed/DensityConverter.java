/*
 * Converts between dp and px using the system display density, which the static methods read on
 * each call and the density field captures once.
 */
package unnamed;

import android.content.res.Resources;

public class DensityConverter {
    public float density = Resources.getSystem().getDisplayMetrics().density;

    /**
     * Adds 0.5 before truncating to round: 3 dp at density 1.5 gives 4.5 + 0.5 = 5 px.
     */
    public static int dpToPx(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static float pxToDp(int px) {
        return (px / Resources.getSystem().getDisplayMetrics().density);
    }

    public int dpToPxScaled(float dp) {
        return (int) (dp * density + 0.5f);
    }

    public float pxToDpScaled(int px) {
        return (px / density);
    }
}
