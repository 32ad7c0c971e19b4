/*
 * Captures a tag command's result so it can be run later as a task. When run, it hands the code,
 * both tag lists and the request id to the owner's callback, along with the owner's context.
 */
package unnamed;

import java.util.List;

/** Tells the receiver which tags a command set and which it deleted. */
public final class TagSetTask2 implements Runnable {
    private final TagAliasDispatcher2 owner;
    private final int code;
    private final List setTags;
    private final List deletedTags;
    private final String requestId;

    public TagSetTask2(TagAliasDispatcher2 owner, int code, List setTags, List deletedTags, String requestId) {
        this.owner = owner;
        this.code = code;
        this.setTags = setTags;
        this.deletedTags = deletedTags;
        this.requestId = requestId;
    }

    @Override
    public void run() {
        owner.callback.onSetTags(TagAliasDispatcher2.getContext(owner), code, setTags, deletedTags, requestId);
    }
}
