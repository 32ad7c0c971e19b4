package unnamed;

import android.graphics.PointF;

import java.util.List;

public class PathKeyframeAnimation extends BaseKeyframeAnimation<PointF, PointF> {
    public PathKeyframeAnimation(List<Keyframe<PointF>> keyframes) {
        super(keyframes);
    }

    @Override
    public AnimatableValue<PointF, PointF> createAnimation() {
        // Each call builds a new PointAnimation2 over the same keyframe list.
        return new PointAnimation2(keyframes);
    }
}
