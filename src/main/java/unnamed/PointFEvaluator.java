package unnamed;

import android.graphics.PointF;
import android.view.animation.Interpolator;

public class PointFEvaluator extends InterpolatedEvaluator<PointF> {
    public PointFEvaluator(final PointF start, final PointF end) {
        super(start, end);
    }

    public PointFEvaluator(final PointF start, final PointF end, final Interpolator interpolator) {
        super(start, end, interpolator);
    }

    /**
     * Reused on every call: interpolate returns this same instance, so a caller that keeps a
     * result must copy it.
     */
    private final PointF point = new PointF();

    @Override
    public PointF interpolate(PointF start, PointF end, float pos) {
        point.set(MathUtils.lerp(start.x, end.x, pos),
                  MathUtils.lerp(start.y, end.y, pos));
        return point;
    }
}
