package unnamed;

import com.google.common.annotations.GwtCompatible;

/**
 * GWT emulated abstract base class.
 */
@GwtCompatible(emulated = true)
public abstract class GwtEmulatedAbstractBase {
}
