/*
 * Marks Lottie Content that can also hand back an android.graphics.Path through getPath.
 */
package unnamed;

import android.graphics.Path;
import com.airbnb.lottie.animation.content.Content;

public interface PathProvider extends Content {
    Path getPath();
}
