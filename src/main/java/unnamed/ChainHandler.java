/*
 * Declares one link of a handler chain, with accessors for the next link.
 */
package unnamed;

import android.content.Context;

public interface ChainHandler {
    boolean handle(Context context, String intentAction);

    ChainHandler getNext();

    void setNext(ChainHandler nextPlugin);
}
