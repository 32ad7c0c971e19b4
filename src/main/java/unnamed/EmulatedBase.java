/*
 * An empty abstract base type carrying Guava's GWT-compatible annotation with emulation flagged.
 */
package unnamed;

import com.google.common.annotations.GwtCompatible;

@GwtCompatible(emulated = true)
public abstract class EmulatedBase
{
}
