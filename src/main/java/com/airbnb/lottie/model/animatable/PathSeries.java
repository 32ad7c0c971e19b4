/*
 * Animatable scale value, built from one fixed ScaleXY or a list of ScaleXY keyframes, that turns
 * its keyframes into a ScaleKeyframeAnimation when asked.
 */
package com.airbnb.lottie.model.animatable;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.ScaleKeyframeAnimation;
import com.airbnb.lottie.value.Keyframe;
import com.airbnb.lottie.value.ScaleXY;
import java.util.List;

public class PathSeries extends BaseAnimatableValue<ScaleXY, ScaleXY> {

    @Override
    public BaseKeyframeAnimation<ScaleXY, ScaleXY> createAnimation() {
        // Each call builds a new animation from the inherited keyframes.
        return new ScaleKeyframeAnimation(keyframes);
    }

    /**
     * With no keyframes, the value is fixed at scale 1.0 on both axes.
     */
    public PathSeries() {
        this(new ScaleXY(1.0F, 1.0F));
    }

    /**
     * A single constant scale, given to the base class unchanged.
     */
    public PathSeries(ScaleXY point) {
        super(point);
    }

    /**
     * Keyframed scale, for values that change over time.
     */
    public PathSeries(List<Keyframe<ScaleXY>> keyframes) {
        super(keyframes);
    }
}
