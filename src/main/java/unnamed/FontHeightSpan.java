/*
 * A span that draws nothing and takes no width, but rewrites the line's font metrics so that the
 * line holds the font's spacing plus extraHeight, all of it above the baseline.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;

import androidx.annotation.NonNull;

public class FontHeightSpan extends ReplacementSpan {

   private int extraHeight;

   public FontHeightSpan(int extra) {
      this.extraHeight = extra;
   }

   @Override
   public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
      // fm is null when only the width is wanted, and it is left untouched while TextSpanConfig
      // reports adjustment as off. getFontMetricsInt(fm) fills fm and returns the line spacing, so
      // with a spacing of 20 and extraHeight 10, ascent and top become -30.
      if (fm != null && !TextSpanConfig.isHeightAdjustDisabled()) {
         // Reserve the extra height above the line and collapse the space below it
         fm.ascent = fm.top = -this.extraHeight - paint.getFontMetricsInt(fm);
         fm.bottom = fm.descent = 0;
      }
      // Zero width, so the replaced characters take no horizontal space.
      return 0;
   }

   /**
    * Paints nothing; the span acts on layout only through getSize.
    */
   @Override
   public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
   }
}
