package com.talratra.guang.pack.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A row of lights along the edge of an ad, blinking between two colour sets while it is shown. With
 * one set (setColors) the lights blink in its colours; with two (setMultiColors) they swap sets on
 * each step. The style is the spacing step between lights, in light sizes.
 */
public class AdMarqueeView extends View {
    private static final long STEP_MS = 300;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int[] colors = {0xFFFFFFFF};
    private int[] otherColors;
    private int style = 1;
    private int step;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            step++;
            invalidate();
            postDelayed(this, STEP_MS);
        }
    };

    public AdMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdMarqueeViewStyle(int marqueeStyle) {
        style = Math.max(1, marqueeStyle);
        invalidate();
    }

    public void setColors(int[] lightColors) {
        colors = lightColors;
        otherColors = null;
        invalidate();
    }

    public void setMultiColors(int[] lightColors, int[] alternateColors) {
        colors = lightColors;
        otherColors = alternateColors;
        invalidate();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        postDelayed(tick, STEP_MS);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(tick);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int[] set = otherColors != null && step % 2 == 1 ? otherColors : colors;
        if (set == null || set.length == 0) {
            return;
        }
        float radius = Math.max(2f, Math.min(getWidth(), getHeight()) / 40f);
        float gap = radius * 2 * (style + 1);
        int i = 0;
        for (float x = radius; x < getWidth(); x += gap, i++) {
            paint.setColor(set[(i + step) % set.length]);
            canvas.drawCircle(x, radius, radius, paint);
            canvas.drawCircle(x, getHeight() - radius, radius, paint);
        }
    }
}
