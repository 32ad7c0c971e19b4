package unnamed;

import androidx.annotation.NonNull;
import com.airbnb.lottie.utils.MiscUtils;
import com.airbnb.lottie.value.LottieFrameInfo;
import com.airbnb.lottie.value.LottieValueCallback;

/**
 * A calculator that adds a static value to the interpolated value. The calculation looks as
 * follows:
 *
 * {@code interpolate(start, end, fraction) + s}
 *
 * Where "s" is the current static value.
 */
public class StaticFloatValue extends LottieValueCallback<Float> {

  /**
   * Creates a calculator without a static value.
   */
  public StaticFloatValue() {
    super();
  }

  /**
   * The static value - use this to specify it in the constructor.
   *
   * @param staticValue The value you wish to apply.
   */
  public StaticFloatValue(@NonNull Float staticValue) {
    super(staticValue);
  }

  @Override public Float getValue(LottieFrameInfo<Float> timeFraction) {
    // The static value is added after interpolating. For example, start 0, end 10, fraction 0.5
    // and static value 2 give 7.
    return MiscUtils.lerp(timeFraction.getStartValue(), timeFraction.getEndValue(),
        timeFraction.getInterpolatedKeyframeProgress()) + getStaticValue(timeFraction);
  }

  /**
   * Override this to return a static value from {@code getValue(LottieFrameInfo)}.
   */
  public Float getStaticValue(LottieFrameInfo<Float> timeFraction) {
    // A calculator built without a static value fails here on the first calculate, not when it is
    // constructed.
    if (value != null) {
      return value;
    } else {
      throw new IllegalArgumentException("You must provide a static value in the constructor , call setValue, or override getValue.");
    }
  }
}
