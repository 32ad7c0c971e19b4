/*
 * Supplies Lottie with integer animation values. getValue interpolates between the keyframe start
 * and end at the current progress, then adds the stored callback value returned by getOffset.
 */
package unnamed;

import com.airbnb.lottie.value.LottieValueCallback;

import com.airbnb.lottie.value.LottieFrameInfo;

import com.airbnb.lottie.utils.MiscUtils;

public class IntegerCalculator extends LottieValueCallback<Integer> {

    @Override
    public Integer getValue(LottieFrameInfo<Integer> animationFraction) {
        // Example: start 10, end 20 and progress 0.5 interpolate to 15, and an offset of 3 returns
        // 18.
        return MiscUtils.lerp(animationFraction.getStartValue().intValue(), animationFraction.getEndValue().intValue(), animationFraction.getInterpolatedKeyframeProgress()) + getOffset(animationFraction).intValue();
    }

    public Integer getOffset(LottieFrameInfo<Integer> animationFraction) {
        Integer num = value;
        if (num != null) {
            return num;
        }
        throw new IllegalArgumentException("You must provide a static value in the constructor , call setValue, or override getValue.");
    }
}
