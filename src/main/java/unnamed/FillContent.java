/*
 * Draws one filled Lottie shape: its path is the union of the paths of the PathProvider contents
 * handed to setContents, rebuilt in the parent matrix and painted with the animated color and
 * opacity. The color and opacity keyframe animations, plus an optional color-filter animation
 * installed through addValueCallback, are registered on the owning layer and report each value
 * change back here, which invalidates the LottieDrawable so it redraws. getBounds and draw both
 * rebuild and reuse the same Path instance.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieDrawable;

import java.util.ArrayList;
import java.util.List;
import com.airbnb.lottie.L;
import com.airbnb.lottie.LottieProperty;
import com.airbnb.lottie.animation.LPaint;
import com.airbnb.lottie.animation.content.Content;
import com.airbnb.lottie.animation.content.DrawingContent;
import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.ColorKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.ValueCallbackKeyframeAnimation;
import com.airbnb.lottie.model.KeyPath;
import com.airbnb.lottie.model.layer.BaseLayer;
import com.airbnb.lottie.utils.MiscUtils;
import com.airbnb.lottie.value.LottieValueCallback;

public class FillContent implements DrawingContent, BaseKeyframeAnimation.AnimationListener, ListenerBundle {

    private final Path path = new Path();
    /**
     * Reused for every draw; its color and alpha are overwritten on each frame before drawing.
     */
    private final Paint paint = new LPaint(1);
    /**
     * Filled by setContents from the contents that follow this fill; only entries implementing
     * PathProvider are kept, in their original order.
     */
    private final List<PathProvider> contents = new ArrayList<>();
    private final BaseLayer layer;
    private final String name;
    private final boolean hidden;
    private final LottieDrawable drawable;

    private final BaseKeyframeAnimation<Integer, Integer> colorAnimation;
    private final BaseKeyframeAnimation<Integer, Integer> opacityAnimation;
    @Nullable
    private BaseKeyframeAnimation<ColorFilter, ColorFilter> colorFilterAnimation;

    public FillContent(LottieDrawable lottieDrawable, BaseLayer layer, ShapeFill fill) {
        this.layer = layer;
        name = fill.getName();
        hidden = fill.isHidden();
        drawable = lottieDrawable;

        // Without both a color and an opacity, both animations stay null, no listeners or layer
        // animations are registered and the path fill type is left at its default.
        if (fill.getColor() == null || fill.getOpacity() == null) {
            colorAnimation = null;
            opacityAnimation = null;
            return;
        }

        path.setFillType(fill.getFillType());
        colorAnimation = fill.getColor().createAnimation();
        colorAnimation.addUpdateListener(this);
        // Registering with the layer lets the layer advance the animation with its progress, and
        // the update listener calls onValueChanged on each change.
        layer.addAnimation(colorAnimation);
        opacityAnimation = fill.getOpacity().createAnimation();
        opacityAnimation.addUpdateListener(this);
        layer.addAnimation(opacityAnimation);
    }

    @Override
    public void getBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
        // Rebuilds the path from scratch so that paths from an earlier call or frame are not added
        // again.
        path.reset();
        for (int i = 0; i < contents.size(); i++) {
            path.addPath(contents.get(i).getPath(), parentMatrix);
        }
        path.computeBounds(outBounds, false);
        // Pad the bounds by one pixel on each side.
        outBounds.set(outBounds.left - 1,
                outBounds.top - 1,
                outBounds.right + 1,
                outBounds.bottom + 1);
    }

    @Override
    public <T> void addValueCallback(T property, @Nullable LottieValueCallback<T> callback) {
        // Properties are compared by identity with the LottieProperty constants, and any other key
        // is ignored; for color and opacity the callback replaces the keyframe values inside the
        // existing animation.
        if (property == LottieProperty.COLOR) {
            colorAnimation.setValueCallback((LottieValueCallback<Integer>) callback);
        } else if (property == LottieProperty.OPACITY) {
            opacityAnimation.setValueCallback((LottieValueCallback<Integer>) callback);
        } else if (property == LottieProperty.COLOR_FILTER) {
            // A null callback drops the filter animation; a non-null one is wrapped in a fresh
            // animation that is registered with the layer and listened to like the others.
            if (callback == null) {
                colorFilterAnimation = null;
            } else {
                colorFilterAnimation = new ValueCallbackKeyframeAnimation<>((LottieValueCallback<ColorFilter>) callback);
                colorFilterAnimation.addUpdateListener(this);
                layer.addAnimation(colorFilterAnimation);
            }
        }
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        // A hidden fill returns before beginSection, so the trace sections stay balanced.
        if (hidden) {
            return;
        }

        L.beginSection("FillContent#draw");

        paint.setColor(((ColorKeyframeAnimation) this.colorAnimation).getIntValue());
        // Alpha combines the parent alpha (0 to 255) with the opacity as a percentage (0 to 100):
        // parentAlpha 255 and opacity 50 give 1 * 50 / 100 * 255 = 127.5, which the cast truncates
        // to 127.
        int alpha =
                (int)
                        ((parentAlpha / 255f
                                * opacityAnimation.getValue().intValue()
                                / 100f)
                                * 255);
        // Clamping keeps the paint alpha within 0 to 255 even if the opacity value falls outside 0
        // to 100.
        paint.setAlpha(MiscUtils.clamp(alpha, 0, 255));

        if (colorFilterAnimation != null) {
            paint.setColorFilter(colorFilterAnimation.getValue());
        }

        // The contents' paths may change between frames, so the union is rebuilt in the current
        // parent matrix on every draw.
        path.reset();
        for (int i = 0; i < contents.size(); i++) {
            path.addPath(contents.get(i).getPath(), parentMatrix);
        }

        canvas.drawPath(path, paint);
        L.endSection("FillContent#draw");
    }

    @Override
    public void resolveKeyPath(
            KeyPath keyPath, int depth, List<KeyPath> accumulator, KeyPath currentPartialKeyPath) {
        // Lets Lottie's helper match this fill's name against the key path at the given depth and
        // add a resolved key path for this content to accumulator.
        MiscUtils.resolveKeyPath(keyPath, depth, accumulator, currentPartialKeyPath, this);
    }

    @Override
    public void onValueChanged() {
        drawable.invalidateSelf();
    }

    @Override
    public void setContents(List<Content> contentsBefore, List<Content> contentsAfter) {
        // Only contentsAfter is scanned, and each call appends to the existing list rather than
        // replacing it.
        for (int i = 0; i < contentsAfter.size(); i++) {
            Content content = contentsAfter.get(i);
            if (content instanceof PathProvider) {
                contents.add((PathProvider) content);
            }
        }
    }
}
