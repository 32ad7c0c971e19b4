package unnamed;

import com.google.common.annotations.GwtCompatible;

/**
 * GWT emulated abstract marker class.
 */
@GwtCompatible(emulated = true)
public abstract class GwtEmulatedAbstractMarker {
}
