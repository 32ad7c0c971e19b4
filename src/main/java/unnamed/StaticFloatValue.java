package unnamed;

import androidx.annotation.NonNull;

/**
 * A calculator that adds a static value to the interpolated value. The calculation looks as
 * follows:
 *
 * {@code interpolate(start, end, fraction) + s}
 *
 * Where "s" is the current static value.
 */
public class StaticFloatValue extends BaseCalculator<Float> {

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

  @Override public Float calculate(AnimationFraction<Float> timeFraction) {
    // The static value is added after interpolating. For example, start 0, end 10, fraction 0.5
    // and static value 2 give 7.
    return MathUtils.interpolate(timeFraction.getStart(), timeFraction.getEnd(),
        timeFraction.getFraction()) + getStaticValue(timeFraction);
  }

  /**
   * Override this to return a static value from {@code calculate(AnimationFraction)}.
   */
  public Float getStaticValue(AnimationFraction<Float> timeFraction) {
    // A calculator built without a static value fails here on the first calculate, not when it is
    // constructed.
    if (staticValue != null) {
      return staticValue;
    } else {
      throw new IllegalArgumentException("You must provide a static value in the constructor , call setValue, or override getValue.");
    }
  }
}
