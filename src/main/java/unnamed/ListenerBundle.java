/*
 * Marker type that adds no members to KeyPathElementContent.
 */
package unnamed;

import com.airbnb.lottie.animation.content.KeyPathElementContent;

public interface ListenerBundle extends KeyPathElementContent {
}
