/*
 * Builds an Android Path for an animated rounded rectangle from three keyframe animations:
 * position (the centre), size and corner radius. Each animation is registered on the layer and
 * reports changes through onValueChanged, which clears the cached path and asks the drawable to
 * redraw. getPath rebuilds lazily, only after such a change, and otherwise hands back the same
 * Path. Trim paths of the simultaneous kind, collected in setContents, are applied to every
 * rebuilt path, and value callbacks can replace any of the three animated inputs.
 */
package com.airbnb.lottie.animation.content;

import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.LottieProperty;
import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.FloatKeyframeAnimation;
import com.airbnb.lottie.model.KeyPath;
import com.airbnb.lottie.model.content.RectangleShape;
import com.airbnb.lottie.model.layer.BaseLayer;
import com.airbnb.lottie.utils.MiscUtils;
import com.airbnb.lottie.value.LottieValueCallback;
import com.airbnb.lottie.model.content.ShapeTrimPath;

import java.util.List;
import unnamed.ListenerBundle;
import unnamed.PathProvider;

public class RoundedRectContent implements BaseKeyframeAnimation.AnimationListener, ListenerBundle, PathProvider {
    /**
     * Reused across rebuilds: every getPath call returns this same instance, so a caller holding
     * it sees it reset and redrawn on the next rebuild.
     */
    private final Path path = new Path();
    /**
     * Scratch bounds reused for each corner arc, so no rectangle is allocated per rebuild.
     */
    private final RectF rect = new RectF();
    private final String name;
    private final boolean hidden;
    private final LottieDrawable drawable;
    private final BaseKeyframeAnimation<?, PointF> positionAnimation;
    private final BaseKeyframeAnimation<?, PointF> sizeAnimation;
    private final BaseKeyframeAnimation<?, Float> cornerRadiusAnimation;
    /**
     * Starts false, so the first getPath builds the path; markDirty sets it back to false.
     */
    private boolean pathValid;
    /**
     * Collects the simultaneous trim paths from setContents and applies them to each rebuilt path.
     */
    private CompoundTrimPathContent pathCache = new CompoundTrimPathContent();

    /**
     * Registers all three animations on the layer and listens to each, so any change in position,
     * size or radius reaches markDirty through onValueChanged.
     */
    public RoundedRectContent(LottieDrawable lottieDrawable, BaseLayer layer, RectangleShape rectangle) {
        this.name = rectangle.getName();
        this.hidden = rectangle.isHidden();
        this.drawable = lottieDrawable;
        this.positionAnimation = rectangle.getPosition().createAnimation();
        this.sizeAnimation = rectangle.getSize().createAnimation();
        this.cornerRadiusAnimation = rectangle.getCornerRadius().createAnimation();
        layer.addAnimation(this.positionAnimation);
        layer.addAnimation(this.sizeAnimation);
        layer.addAnimation(this.cornerRadiusAnimation);
        this.positionAnimation.addUpdateListener(this);
        this.sizeAnimation.addUpdateListener(this);
        this.cornerRadiusAnimation.addUpdateListener(this);
    }

    /**
     * Both steps are needed: clearing the flag forces getPath to rebuild, and invalidating the
     * drawable makes it draw again so the rebuild happens.
     */
    private void markDirty() {
        this.pathValid = false;
        this.drawable.invalidateSelf();
    }

    @Override
    public <T> void addValueCallback(T obj, @Nullable LottieValueCallback<T> calculator) {
        if (obj == LottieProperty.RECTANGLE_SIZE) {
            this.sizeAnimation.setValueCallback((LottieValueCallback<PointF>) calculator);
        } else if (obj == LottieProperty.POSITION) {
            this.positionAnimation.setValueCallback((LottieValueCallback<PointF>) calculator);
        } else if (obj == LottieProperty.CORNER_RADIUS) {
            this.cornerRadiusAnimation.setValueCallback((LottieValueCallback<Float>) calculator);
        }
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public Path getPath() {
        // Holds the corner radius, clamped below to at most half the shorter side.
        float f;
        if (this.pathValid) {
            return this.path;
        }
        this.path.reset();
        // A hidden rectangle yields an empty path, still marked valid so it is not rebuilt until a
        // change arrives.
        if (this.hidden) {
            this.pathValid = true;
            return this.path;
        }
        PointF pointF = this.sizeAnimation.getValue();
        float f2 = pointF.x / 2.0f;
        float f3 = pointF.y / 2.0f;
        if (this.cornerRadiusAnimation == null) {
            f = 0.0f;
        } else {
            // The cast requires the radius animation to be a FloatKeyframeAnimation; any other
            // type throws ClassCastException.
            f = ((FloatKeyframeAnimation) this.cornerRadiusAnimation).getValue();
        }
        // The corner radius never exceeds half of the shorter side.
        float min = Math.min(f2, f3);
        // Example: size 100 by 40 gives half sizes 50 and 20; a radius of 30 becomes 20, so the
        // short sides become full semicircles.
        if (f > min) {
            f = min;
        }
        PointF pointF2 = this.positionAnimation.getValue();
        // Starts on the right edge just below the top-right corner and runs clockwise on screen;
        // with centre (0,0), size 100 by 40 and radius 20 both the moveTo and the next lineTo land
        // on (50,0).
        this.path.moveTo(pointF2.x + f2, (pointF2.y - f3) + f);
        this.path.lineTo(pointF2.x + f2, (pointF2.y + f3) - f);
        // With a zero radius every arc is skipped and the straight edges meet at sharp corners.
        if (f > 0.0f) {
            // The arc box is a 2r square sharing the bottom-right corner; arcTo without
            // forceMoveTo joins it to the edge with a line, sweeping 0 to 90 degrees clockwise on
            // screen.
            this.rect.set((pointF2.x + f2) - (2.0f * f), (pointF2.y + f3) - (2.0f * f), pointF2.x + f2, pointF2.y + f3);
            this.path.arcTo(this.rect, 0.0f, 90.0f, false);
        }
        this.path.lineTo((pointF2.x - f2) + f, pointF2.y + f3);
        if (f > 0.0f) {
            this.rect.set(pointF2.x - f2, (pointF2.y + f3) - (2.0f * f), (pointF2.x - f2) + (2.0f * f), pointF2.y + f3);
            this.path.arcTo(this.rect, 90.0f, 90.0f, false);
        }
        this.path.lineTo(pointF2.x - f2, (pointF2.y - f3) + f);
        if (f > 0.0f) {
            this.rect.set(pointF2.x - f2, pointF2.y - f3, (pointF2.x - f2) + (2.0f * f), (pointF2.y - f3) + (2.0f * f));
            this.path.arcTo(this.rect, 180.0f, 90.0f, false);
        }
        this.path.lineTo((pointF2.x + f2) - f, pointF2.y - f3);
        if (f > 0.0f) {
            this.rect.set((pointF2.x + f2) - (2.0f * f), pointF2.y - f3, pointF2.x + f2, (pointF2.y - f3) + (2.0f * f));
            this.path.arcTo(this.rect, 270.0f, 90.0f, false);
        }
        // Closing before trimming lets the trim treat the outline as one closed contour.
        this.path.close();
        this.pathCache.apply(this.path);
        this.pathValid = true;
        return this.path;
    }

    @Override
    public void resolveKeyPath(KeyPath keyPath, int i, List<KeyPath> list, KeyPath keyPath2) {
        // Delegates key-path matching to MiscUtils, passing this content as the match target.
        MiscUtils.resolveKeyPath(keyPath, i, list, keyPath2, this);
    }

    @Override
    public void onValueChanged() {
        markDirty();
    }

    @Override
    public void setContents(List<Content> list, List<Content> list2) {
        for (int i = 0; i < list.size(); i++) {
            Content obj = list.get(i);
            if (obj instanceof TrimPathContent) {
                TrimPathContent shapeTrimPath = (TrimPathContent) obj;
                if (shapeTrimPath.getType() == ShapeTrimPath.Type.SIMULTANEOUSLY) {
                    this.pathCache.addTrimPath(shapeTrimPath);
                    shapeTrimPath.addListener(this);
                }
            }
        }
    }
}
