/*
 * Interpolates between two Integer endpoints by passing the start, the end and the fraction to
 * MiscUtils.lerp. Both constructors hand the endpoints, and the optional Interpolator, up to
 * InterpolatedEvaluator.
 */
package unnamed;

import com.airbnb.lottie.utils.MiscUtils;

import android.view.animation.Interpolator;

public class IntegerTween extends InterpolatedEvaluator<Integer> {

    public IntegerTween(Integer startValue, Integer endValue) {
        super(startValue, endValue);
    }

    public IntegerTween(Integer startValue, Integer endValue, Interpolator interpolator) {
        super(startValue, endValue, interpolator);
    }

    @Override
    public Integer interpolateValue(Integer startValue, Integer endValue, float fraction) {
        return MiscUtils.lerp(startValue, endValue, fraction);
    }

}
