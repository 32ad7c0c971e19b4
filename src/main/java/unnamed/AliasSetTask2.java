/*
 * Holds one alias result and, when run, hands it with the owner's context to the callback on the
 * TagAliasDispatcher2 owner; the callback field is read at run time, so whichever callback the
 * owner holds then receives it.
 */
package unnamed;

import java.util.List;

/** Tells the receiver which aliases a command set and which it deleted. */
public final class AliasSetTask2 implements Runnable {
    private final TagAliasDispatcher2 owner;
    private final int code;
    private final List setAliases;
    private final List deletedAliases;
    private final String requestId;

    public AliasSetTask2(TagAliasDispatcher2 owner, int code, List setAliases, List deletedAliases, String requestId) {
        this.owner = owner;
        this.code = code;
        this.setAliases = setAliases;
        this.deletedAliases = deletedAliases;
        this.requestId = requestId;
    }

    @Override
    public void run() {
        owner.callback.onSetAlias(TagAliasDispatcher2.getContextOf(owner), code, setAliases, deletedAliases, requestId);
    }
}
