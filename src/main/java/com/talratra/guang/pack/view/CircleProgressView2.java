/*
 * Draws a stroked arc starting at the top whose sweep is the progress times 360 degrees;
 * updateProcess sets it and redraws. The animator is only held, started and cancelled here, so
 * whatever it drives must call updateProcess itself.
 */
package com.talratra.guang.pack.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring that fills clockwise from the top as its progress goes from 0 to 1; the animator given to it
 * runs while the view is attached.
 */
public class CircleProgressView2 extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    /**
     * Not clamped: 0.25 sweeps 90 degrees and 0.5 draws half the ring.
     */
    private float process;
    private ValueAnimator animator;

    public CircleProgressView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setProcessColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    public void setProcessWidth(int width) {
        paint.setStrokeWidth(width);
        invalidate();
    }

    public void updateProcess(float value) {
        process = value;
        invalidate();
    }

    public void setAnimator(ValueAnimator valueAnimator) {
        if (animator != null) {
            animator.cancel();
        }
        animator = valueAnimator;
        // Started at once only while attached; otherwise onAttachedToWindow starts it later.
        if (animator != null && isAttachedToWindow()) {
            animator.start();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The isStarted check keeps an animator that setAnimator already started from being
        // started twice; after a detach has cancelled it, the next attach starts it again.
        if (animator != null && !animator.isStarted()) {
            animator.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (animator != null) {
            animator.cancel();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The oval is inset by half the stroke width so the stroke stays inside the view: a stroke
        // of 10 in a 100-pixel view runs on a 5 to 95 oval.
        float half = paint.getStrokeWidth() / 2f;
        bounds.set(half, half, getWidth() - half, getHeight() - half);
        canvas.drawArc(bounds, -90, 360 * process, false, paint);
    }
}
