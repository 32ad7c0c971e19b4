/*
 * Holds a list of point keyframes as an animatable value and, on request, supplies a
 * PointKeyframeAnimation that animates PointF values over those keyframes.
 */
package com.airbnb.lottie.model.animatable;

import android.graphics.PointF;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.PointKeyframeAnimation;
import com.airbnb.lottie.value.Keyframe;
import java.util.List;

public class PathKeyframeAnimation extends BaseAnimatableValue<PointF, PointF> {
    public PathKeyframeAnimation(List<Keyframe<PointF>> keyframes) {
        super(keyframes);
    }

    /**
     * Returns the point keyframe animation type, with PointF as both the keyframe and the output
     * value type.
     */
    @Override
    public BaseKeyframeAnimation<PointF, PointF> createAnimation() {
        // Each call builds a new PointKeyframeAnimation over the same keyframe list.
        return new PointKeyframeAnimation(keyframes);
    }
}
