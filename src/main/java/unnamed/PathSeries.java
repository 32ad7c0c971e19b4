package unnamed;

import java.util.List;

public class PathSeries extends BaseKeyframeAnimation<ScaleVector, ScaleVector> {

    @Override
    public AnimatableValue<ScaleVector, ScaleVector> createPath() {
        return new ScaleAnimation(keyframes);
    }

    /**
     * With no keyframes, the value is fixed at scale 1.0 on both axes.
     */
    public PathSeries() {
        this(new ScaleVector(1.0F, 1.0F));
    }

    public PathSeries(ScaleVector point) {
        super(point);
    }

    public PathSeries(List<Keyframe<ScaleVector>> keyframes) {
        super(keyframes);
    }
}
