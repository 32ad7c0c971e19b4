/*
 * Supplies an animated value to Lottie that moves between two fixed endpoints. On each frame,
 * getValue passes the overall animation progress through the interpolator and hands the resulting
 * fraction to the subclass's interpolateValue, which builds the value. Without an interpolator
 * argument, a LinearInterpolator is used, so the fraction equals the progress, for example 0.25
 * stays 0.25.
 */
package unnamed;

import com.airbnb.lottie.value.LottieValueCallback;

import com.airbnb.lottie.value.LottieFrameInfo;

import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

public abstract class InterpolatedEvaluator<T> extends LottieValueCallback<T> {

    private final T startValue;
    private final T endValue;
    private final Interpolator interpolator;

    public InterpolatedEvaluator(T startValue, T endValue) {
        this(startValue, endValue, new LinearInterpolator());
    }

    public InterpolatedEvaluator(T startValue, T endValue, Interpolator interpolator) {
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = interpolator;
    }

    public abstract T interpolateValue(T startValue, T endValue, float fraction);

    @Override
    public T getValue(LottieFrameInfo<T> animationFraction) {
        float fraction = interpolator.getInterpolation(animationFraction.getOverallProgress());
        return interpolateValue(startValue, endValue, fraction);
    }
}
