package unnamed;

import android.graphics.Path;

/**
 * Implementations expose an Android Path as well as being Content.
 */
public interface PathProvider extends Content {
    Path getPath();
}
