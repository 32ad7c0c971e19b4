/*
 * Holds three mutable PointF values: a start point, a control point and an end point. The setters
 * change the held points in place, and the getters return those same instances, so a caller's
 * edits to a returned point change this object.
 */
package unnamed;

import android.graphics.PointF;

import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class PointFTriple {
    private final PointF startPoint;
    private final PointF controlPoint;
    private final PointF endPoint;

    public PointFTriple() {
        startPoint = new PointF();
        controlPoint = new PointF();
        endPoint = new PointF();
    }

    public PointF getStartPoint() {
        return startPoint;
    }

    public void setEndPoint(float x, float y) {
        endPoint.set(x, y);
    }

    public PointF getEndPoint() {
        return endPoint;
    }

    public PointF getControlPoint() {
        return controlPoint;
    }

    public void setStartPoint(float x, float y) {
        startPoint.set(x, y);
    }

    public void setControlPoint(float x, float y) {
        controlPoint.set(x, y);
    }

    /**
     * Stores the given PointF references without copying, so later changes to those objects show
     * through here.
     */
    public PointFTriple(PointF start, PointF control, PointF end) {
        startPoint = start;
        controlPoint = control;
        endPoint = end;
    }
}
