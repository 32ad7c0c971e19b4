package unnamed;

import android.animation.TimeInterpolator;
import android.view.animation.AccelerateDecelerateInterpolator;

/** Shared interpolators. */
public final class Interpolators {
    /** The platform animators' default curve. */
    public static final TimeInterpolator defaultInterpolator = new AccelerateDecelerateInterpolator();

    private Interpolators() {
    }
}
