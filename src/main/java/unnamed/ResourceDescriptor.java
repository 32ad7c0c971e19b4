/*
 * Abstract type whose subclasses supply a name for a locale string, a size, an index, a check for
 * each flag, and ready and active states.
 */
package unnamed;

import com.google.common.annotations.GwtCompatible;

@GwtCompatible
public abstract class ResourceDescriptor {

    public abstract String resolveName(String locale);

    public abstract int getSize();

    public abstract int getIndex();

    public abstract boolean isFlagSet(int flag);

    public abstract boolean isReady();

    public abstract boolean isActive();

}
