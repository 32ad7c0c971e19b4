/*
 * Splits a tag/alias command's set and delete items by their prefix and updates the push client
 * locally. It then runs at most one background tag task and one alias task for each command.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public final class TagAliasDispatcher2 extends AbstractRequestHandler {
    public TagAliasDispatcher2(BaseCommand2 command) {
        super(command);
    }

    public static Context getContext(TagAliasDispatcher2 dispatcher) {
        return dispatcher.context;
    }

    public static Context getContextOf(TagAliasDispatcher2 dispatcher) {
        return dispatcher.context;
    }

    @Override
    public final void dispatchTask(BaseCommand2 command) {
        // The cast is unchecked, so any other command type throws ClassCastException.
        AliasTagParams aliasTagParams = (AliasTagParams)command;
        List<String> list = aliasTagParams.getSetItems();
        List<String> deleteList = aliasTagParams.getDeleteItems();
        List<String> tagSets = new ArrayList<>();
        List<String> aliSet = new ArrayList<>();
        List<String> tagDel = new ArrayList<>();
        List<String> aliDel = new ArrayList<>();
        int sequence = aliasTagParams.getSequence();
        String operType = aliasTagParams.getKey();
        if (list != null && !list.isEmpty()) {
            for (String string : list) {
                if (string.startsWith("ali/")) {
                    // String.replace removes every occurrence of the prefix, not only the leading
                    // one, so "ali/xali/y" becomes "xy". Items with neither prefix are ignored.
                    aliSet.add(string.replace("ali/", ""));
                    continue;
                }
                if (string.startsWith("tag/")) {
                    tagSets.add(string.replace("tag/", ""));
                }
            }
        }
        if (deleteList != null && !deleteList.isEmpty()) {
            for (String string : deleteList) {
                if (string.startsWith("ali/")) {
                    aliDel.add(string.replace("ali/", ""));
                    continue;
                }
                if (string.startsWith("tag/")) {
                    tagDel.add(string.replace("tag/", ""));
                }
            }
        }
        if (tagSets.size() > 0 || tagDel.size() > 0) {
            if (tagSets.size() > 0) {
                PushClient.getInstance().addTags(tagSets);
            }
            // The pending record uses 10000 instead of the sequence whenever tags are being
            // deleted.
            PushClient.getInstance().recordPending(aliasTagParams.getKey(), tagDel.size() > 0 ? 10000 : sequence);
            TaskExecutor3.execute(new TagSetTask2(this, sequence, tagSets, tagDel, operType));
        }

        if (aliSet.size() > 0 || aliDel.size() > 0) {
            if (aliSet.size() > 0) {
                // Only the first alias is applied locally, although the whole list is passed to
                // the task.
                PushClient.getInstance().setAlias(aliSet.get(0));
            }
            // When a command holds both tags and aliases, both branches record a pending entry
            // under the same key.
            PushClient.getInstance().recordPending(aliasTagParams.getKey(), sequence);
            TaskExecutor3.execute(new AliasSetTask2(this, sequence, aliSet, aliDel, operType));
        }

    }
}
