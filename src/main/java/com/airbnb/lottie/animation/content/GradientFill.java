/*
 * Strokes a path with a linear or radial gradient whose start point, end point and colors are
 * keyframe animations created in the constructor, each reporting updates to this object and added
 * to the layer. On each draw getCacheKey rounds the three progresses into an int key, and the
 * gradient for that key is reused or built and cached. It is then set on the inherited paint
 * before drawing continues in BaseStrokeContent.draw. A GRADIENT_COLOR value callback can replace
 * the colors of gradients built afterwards.
 */
package com.airbnb.lottie.animation.content;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.Nullable;
import androidx.collection.LongSparseArray;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.LottieProperty;
import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.ValueCallbackKeyframeAnimation;
import com.airbnb.lottie.model.content.GradientColor;
import com.airbnb.lottie.model.content.GradientStroke;
import com.airbnb.lottie.model.layer.BaseLayer;
import com.airbnb.lottie.value.LottieValueCallback;
import com.airbnb.lottie.model.content.GradientType;

public class GradientFill extends BaseStrokeContent {
    private static final int SAMPLE_SCALE = 32;
    private final String name;
    private final GradientType gradientType;
    private final BaseKeyframeAnimation<PointF, PointF> startPoint;
    private final BaseKeyframeAnimation<PointF, PointF> endPoint;
    private final BaseKeyframeAnimation<GradientColor, GradientColor> colorAnimation;
    private final boolean hidden;
    /**
     * Built shaders keyed by getCacheKey; entries are only added, never removed.
     */
    private final LongSparseArray<LinearGradient> linearCache = new LongSparseArray<LinearGradient>();
    private final LongSparseArray<RadialGradient> radialCache = new LongSparseArray<RadialGradient>();
    private final RectF bounds = new RectF();
    /**
     * Number of buckets each animation progress is rounded into when forming the cache key.
     */
    private final int cacheSteps;
    @Nullable
    private ValueCallbackKeyframeAnimation colorCallback;

    public GradientFill(LottieDrawable drawable, BaseLayer layer, GradientStroke data) {
        super(drawable, layer, data.getCapType().toPaintCap(), data.getJoinType().toPaintJoin(), data.getMiterLimit(), data.getOpacity(), data.getWidth(), data.getLineDashPattern(), data.getDashOffset());
        this.name = data.getName();
        this.gradientType = data.getGradientType();
        this.hidden = data.isHidden();
        // Composition duration over 32, truncated, so 2000 gives 62. Below 32 it is 0, so every
        // key is 17 and the first gradient built is reused throughout.
        this.cacheSteps = (int)(drawable.getComposition().getDuration() / 32.0F);
        this.colorAnimation = data.getGradientColor().createAnimation();
        this.colorAnimation.addUpdateListener(this);
        layer.addAnimation(this.colorAnimation);
        this.startPoint = data.getStartPoint().createAnimation();
        this.startPoint.addUpdateListener(this);
        layer.addAnimation(this.startPoint);
        this.endPoint = data.getEndPoint().createAnimation();
        this.endPoint.addUpdateListener(this);
        layer.addAnimation(this.endPoint);
    }

    private LinearGradient getLinearGradient() {
        int gradientHash = this.getCacheKey();
        // A hit reuses the shader built earlier for the same rounded progresses, even if the
        // points or colors have since moved within that bucket.
        LinearGradient gradient = this.linearCache.get((long)gradientHash);
        if (gradient != null) {
            return gradient;
        } else {
            PointF startPoint = this.startPoint.getValue();
            PointF endPoint = this.endPoint.getValue();
            GradientColor gradientColor = this.colorAnimation.getValue();
            // Routed through applyDynamicColors so a GRADIENT_COLOR callback overrides the
            // keyframed colors.
            int[] colors = this.applyDynamicColors(gradientColor.getColors());
            float[] positions = gradientColor.getPositions();
            gradient = new LinearGradient(startPoint.x, startPoint.y, endPoint.x, endPoint.y, colors, positions, Shader.TileMode.CLAMP);
            this.linearCache.put((long)gradientHash, gradient);
            return gradient;
        }
    }

    private RadialGradient getRadialGradient() {
        int gradientHash = this.getCacheKey();
        RadialGradient gradient = this.radialCache.get((long)gradientHash);
        if (gradient != null) {
            return gradient;
        } else {
            PointF startPoint = this.startPoint.getValue();
            PointF endPoint = this.endPoint.getValue();
            GradientColor gradientColor = this.colorAnimation.getValue();
            int[] colors = this.applyDynamicColors(gradientColor.getColors());
            float[] positions = gradientColor.getPositions();
            float x0 = startPoint.x;
            float y0 = startPoint.y;
            float x1 = endPoint.x;
            float y1 = endPoint.y;
            // The start point is the center and its distance to the end point is the radius, so
            // start (0,0) and end (3,4) give 5.
            float r = (float)Math.hypot(x1 - x0, y1 - y0);
            gradient = new RadialGradient(x0, y0, r, colors, positions, Shader.TileMode.CLAMP);
            this.radialCache.put((long)gradientHash, gradient);
            return gradient;
        }
    }

    /**
     * Each progress times cacheSteps is rounded, and non-zero terms are multiplied into a seed of
     * 17 with a factor of 31. Zero terms are skipped so they cannot zero the key. With cacheSteps
     * 62, start and end at 0.5 and color at 0 give 31, 31 and 0, so the key is 17*31*31 = 16337,
     * then 16337*31*31 = 15699857.
     */
    private int getCacheKey() {
        int startPointProgress = Math.round(this.startPoint.getProgress() * (float)this.cacheSteps);
        int endPointProgress = Math.round(this.endPoint.getProgress() * (float)this.cacheSteps);
        int colorProgress = Math.round(this.colorAnimation.getProgress() * (float)this.cacheSteps);
        int hash = 17;
        if (startPointProgress != 0) {
            hash = 17 * 31 * startPointProgress;
        }

        if (endPointProgress != 0) {
            hash = hash * 31 * endPointProgress;
        }

        if (colorProgress != 0) {
            hash = hash * 31 * colorProgress;
        }

        return hash;
    }

    /**
     * Returns the input unchanged when there is no callback. Otherwise the callback's Integer
     * values are unboxed into the given array when the lengths match, which writes into the array
     * from gradientColor, or into a new array of the callback's length.
     */
    private int[] applyDynamicColors(int[] colors) {
        if (this.colorCallback != null) {
            Integer[] dynamicColors = (Integer[])this.colorCallback.getValue();
            if (colors.length == dynamicColors.length) {
                for(int i = 0; i < colors.length; ++i) {
                    colors[i] = dynamicColors[i];
                }
            } else {
                colors = new int[dynamicColors.length];

                for(int i = 0; i < dynamicColors.length; ++i) {
                    colors[i] = dynamicColors[i];
                }
            }
        }

        return colors;
    }

    @Override
    public <T> void addValueCallback(T property, @Nullable LottieValueCallback<T> callback) {
        super.addValueCallback(property, callback);
        // Only GRADIENT_COLOR is handled beyond the superclass. Any previous color callback
        // animation is removed from the layer first, so at most one stays attached; a null
        // callback just clears it.
        if (property == LottieProperty.GRADIENT_COLOR) {
            if (callback == null) {
                if (this.colorCallback != null) {
                    this.layer.removeAnimation(this.colorCallback);
                }

                this.colorCallback = null;
            } else {
                if (this.colorCallback != null) {
                    this.layer.removeAnimation(this.colorCallback);
                }

                this.colorCallback = new ValueCallbackKeyframeAnimation<>(callback);
                this.colorCallback.addUpdateListener(this);
                this.layer.addAnimation(this.colorCallback);
            }
        }

    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        // Hidden content draws nothing, including the base stroke.
        if (!this.hidden) {
            this.getBounds(this.bounds, parentMatrix, false);
            Shader localShader;
            if (this.gradientType == GradientType.LINEAR) {
                localShader = this.getLinearGradient();
            } else {
                localShader = this.getRadialGradient();
            }

            // The gradient is transformed by the same parent matrix that is passed to the base
            // draw.
            localShader.setLocalMatrix(parentMatrix);
            this.paint.setShader(localShader);
            super.draw(canvas, parentMatrix, parentAlpha);
        }
    }
}
