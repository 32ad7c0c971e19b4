/*
 * Clips the ImageView's drawing to a path rebuilt on every onDraw; circle mode wins over corner
 * radii, and with neither the image draws unclipped. Setters only store values and invalidate.
 */
package com.talratra.guang.pack.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.widget.ImageView;

/**
 * An ImageView whose picture is clipped to a circle (the largest one centred in the view) or to a
 * rectangle with rounded corners, one radius in pixels per corner.
 */
public class RoundImageView extends ImageView {
    private final Path clipPath = new Path();
    private final RectF bounds = new RectF();
    private boolean autoCircle;
    private float topLeft, bottomLeft, topRight, bottomRight;

    public RoundImageView(Context context) {
        super(context);
    }

    public void setAutoCircle(boolean autoCircle) {
        this.autoCircle = autoCircle;
        invalidate();
    }

    public void setCusCorner(int radius) {
        setCusCorner(radius, radius, radius, radius);
    }

    public void setCusCorner(int topLeft, int bottomLeft, int topRight, int bottomRight) {
        this.topLeft = topLeft;
        this.bottomLeft = bottomLeft;
        this.topRight = topRight;
        this.bottomRight = bottomRight;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        clipPath.reset();
        if (autoCircle) {
            // The radius is half the shorter side: a 200 by 100 view gets a circle of radius 50
            // centred at (100, 50), cropping both sides.
            clipPath.addCircle(width / 2f, height / 2f, Math.min(width, height) / 2f, Path.Direction.CW);
        } else if (topLeft > 0 || bottomLeft > 0 || topRight > 0 || bottomRight > 0) {
            bounds.set(0, 0, width, height);
            // addRoundRect takes x and y radius pairs clockwise from the top left, so the order
            // here is top-left, top-right, bottom-right, bottom-left, unlike the parameter order.
            clipPath.addRoundRect(bounds, new float[]{topLeft, topLeft, topRight, topRight,
                    bottomRight, bottomRight, bottomLeft, bottomLeft}, Path.Direction.CW);
        }
        // An empty path means neither mode applied, so drawing goes straight through without a
        // save and clip.
        if (clipPath.isEmpty()) {
            super.onDraw(canvas);
            return;
        }
        int save = canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
