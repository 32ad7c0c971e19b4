package unnamed;

import android.graphics.PointF;
import android.view.animation.Interpolator;
import com.airbnb.lottie.utils.MiscUtils;

public class PointFEvaluator extends InterpolatedEvaluator<PointF> {
    public PointFEvaluator(final PointF start, final PointF end) {
        super(start, end);
    }

    public PointFEvaluator(final PointF start, final PointF end, final Interpolator interpolator) {
        super(start, end, interpolator);
    }

    /**
     * Reused on every call: interpolateValue returns this same instance, so a caller that keeps a
     * result must copy it.
     */
    private final PointF point = new PointF();

    @Override
    public PointF interpolateValue(PointF start, PointF end, float pos) {
        point.set(MiscUtils.lerp(start.x, end.x, pos),
                  MiscUtils.lerp(start.y, end.y, pos));
        return point;
    }
}
