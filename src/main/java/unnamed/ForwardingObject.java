/*
 * Base for wrappers whose toString returns the text of the object from delegate().
 */
package unnamed;

import com.google.common.annotations.GwtCompatible;

@GwtCompatible
public abstract class ForwardingObject {
    public abstract Object delegate();

    @Override
    public String toString() {
        return this.delegate().toString();
    }
}
