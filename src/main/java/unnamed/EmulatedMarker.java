/*
 * An empty abstract class whose only content is Guava's GWT-compatibility annotation with emulated
 * set to true.
 */
package unnamed;

import com.google.common.annotations.GwtCompatible;

@GwtCompatible(emulated = true)
public abstract class EmulatedMarker {}
