/*
 * Builds a GradientDrawable with every corner rounded by the same radius, either filled or
 * outlined in one color.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

public class ShapeDrawables {

    public static GradientDrawable createRounded(int radius, int color, boolean solid, int strokeWidth) {
        long startTime = System.currentTimeMillis();
        // setCornerRadii takes an x and a y radius for each of the four corners, hence eight
        // entries.
        float[] corners = new float[8];
        corners[0] = radius;
        corners[1] = radius;
        corners[2] = radius;
        corners[3] = radius;
        corners[4] = radius;
        corners[5] = radius;
        corners[6] = radius;
        corners[7] = radius;

        GradientDrawable drable = new GradientDrawable();
        drable.setCornerRadii(corners);

        // When solid, the color fills the shape and the stroke width is 0; otherwise the fill is
        // transparent and only an outline of strokeWidth is drawn.
        drable.setColor(solid ? color : Color.TRANSPARENT);
        drable.setStroke(solid ? 0 : strokeWidth, color);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1766719891227L) {
            System.out.println(elapsed + "ms)");
        }
        return drable;
    }

}
