/*
 * Static helpers that format an ARGB int as hex, scale its alpha, or blend two colors channel by
 * channel.
 */
package unnamed;

import androidx.core.math.MathUtils;

import android.graphics.Color;

import androidx.annotation.ColorInt;

/**
 * Color helper methods.
 */
public class ColorUtils {
    /**
     * %08X pads to eight uppercase hex digits and prints negative ints as unsigned, so 0xFF00FF00
     * becomes "#FF00FF00".
     */
    public static String toHexString(@ColorInt int color) {
        return String.format("#%08X", new Object[] {Integer.valueOf(color)});
    }

    public static int adjustAlpha(@ColorInt int color, float factor) {
        return modulateAlpha(color, factor, true);
    }

    public static int blendColors(@ColorInt int color1, @ColorInt int color2, float ratio) {
        ratio = MathUtils.clamp(ratio, 0.0F, 1.0F);
        int alpha = Color.alpha(color1);
        // Each channel moves from color1 toward color2 by ratio and is truncated toward zero, so
        // red 0 to 255 at ratio 0.5 gives 127.
        alpha = (int)((Color.alpha(color2) - alpha) * ratio) + alpha;
        int red = Color.red(color1);
        red = (int)((Color.red(color2) - red) * ratio) + red;
        int green = Color.green(color1);
        green = (int)((Color.green(color2) - green) * ratio) + green;
        int blue = Color.blue(color1);
        return Color.argb(alpha, red, green, (int)((Color.blue(color2) - blue) * ratio) + blue);
    }

    public static int modulateAlpha(@ColorInt int color, float factor, boolean ignoreCurrentAlpha) {
        int alpha;
        if (ignoreCurrentAlpha) {
            alpha = 255;
        } else {
            alpha = color >> 24 & 0xFF;
        }
        // With ignoreCurrentAlpha false, 0x80FF0000 at factor 0.5 keeps its RGB bits and gets
        // alpha 64, giving 0x40FF0000.
        return color & 0xFFFFFF | (int)(alpha * factor) << 24;
    }
}
