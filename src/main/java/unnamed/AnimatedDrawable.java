package unnamed;

import android.graphics.drawable.Drawable;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** A drawable whose frames advance over time; listeners hear of each finished loop. */
public abstract class AnimatedDrawable extends Drawable {
    final List<ResultCallback5> listeners = new CopyOnWriteArrayList<>();
}
