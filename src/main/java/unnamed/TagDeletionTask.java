/*
 * Captures a tag-deletion request and, when run, hands it to the owner's callback.
 */
package unnamed;

import java.util.List;

public final class TagDeletionTask
    implements Runnable
{
    public final TagAliasAction owner;
    public final int kind;
    public final List tags;
    public final List tagIds;
    public final String source;

    public TagDeletionTask(TagAliasAction tagAliasAction,
                           int kind,
                           List tags,
                           List tagIds,
                           String source)
    {
        owner = tagAliasAction;
        this.kind = kind;
        this.tags = tags;
        this.tagIds = tagIds;
        this.source = source;
    }

    @Override
    public final void run()
    {
        // The lists are stored by reference at construction, so changes made to them before run
        // executes reach the callback.
        owner.callback.onDelTags(TagAliasAction.getContext(owner), kind, tags, tagIds, source);
    }
}
