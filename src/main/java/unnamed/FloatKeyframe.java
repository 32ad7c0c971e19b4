package unnamed;

import com.airbnb.lottie.utils.MiscUtils;

import android.view.animation.Interpolator;

/**
 * Interpolates between two float values.
 */
public class FloatKeyframe extends InterpolatedEvaluator<Float> {

    public FloatKeyframe(Float startValue, Float endValue) {
        super(startValue, endValue);
    }

    public FloatKeyframe(Float startValue, Float endValue, Interpolator interpolator) {
        super(startValue, endValue, interpolator);
    }

    /**
     * Hands the blend of s and e at fraction p to MiscUtils.lerp.
     */
    @Override
    public Float interpolateValue(Float s, Float e, float p) {
        return MiscUtils.lerp(s, e, p);
    }

}
