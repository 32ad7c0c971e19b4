package unnamed;

public class IntegerCalculator extends BaseCalculator<Integer> {

    @Override
    public Integer calculate(AnimationFraction<Integer> animationFraction) {
        // Interpolates between the start and end values by progress, then adds the static value.
        // This throws if no static value was set.
        return MathUtils.lerp(animationFraction.getStartValue().intValue(), animationFraction.getEndValue().intValue(), animationFraction.getProgress()) + getStaticValue(animationFraction).intValue();
    }

    /**
     * Reads the inherited value. A null value throws IllegalArgumentException instead of returning
     * null.
     */
    public Integer getStaticValue(AnimationFraction<Integer> animationFraction) {
        Integer num = (Integer) value;
        if (num != null) {
            return num;
        }
        throw new IllegalArgumentException("You must provide a static value in the constructor , call setValue, or override getValue.");
    }
}
