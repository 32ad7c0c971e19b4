/*
 * Handles a tag/alias command by sorting its entries by prefix and starting background tasks to
 * apply them. Entries starting with "tag/" go to tag lists and entries starting with "ali/" go to
 * alias lists, with the prefix removed; the primary and extra entry lists are kept separate. For
 * each kind that has any entries, it stores the primary values in PushClient, records the request
 * id there, and submits a TagDeletionTask or DelAliasTask to TaskExecutor3.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public final class TagAliasAction extends AbstractRequestHandler {

    public TagAliasAction(BaseCommand2 baseCommand2) {
        super(baseCommand2);
    }

    public static Context getContext(TagAliasAction tagAction) {
        return tagAction.context;
    }

    public static Context getApplicationContext(TagAliasAction tagAction) {
        return tagAction.context;
    }

    @Override
    public final void applyTagsAndAliases(BaseCommand2 baseCommand2) {


        // The cast assumes the command is an AliasTagParams; any other subtype throws
        // ClassCastException.
        AliasTagParams aliasTagParams = (AliasTagParams) baseCommand2;

        List<String> entries = aliasTagParams.getEntries();
        List<String> extraEntries = aliasTagParams.getExtraEntries();


        List<String> list = new ArrayList();
        List<String> list2 = new ArrayList();

        List<String> list3 = new ArrayList();
        List<String> list4 = new ArrayList();


        int sequence = aliasTagParams.getSequence();
        String requestId = aliasTagParams.getRequestId();

        if (entries != null) {
            for (String next : entries) {
                if (next.startsWith("ali/")) {
                    // replace removes every occurrence and not only the prefix, so "ali/x/ali/y"
                    // becomes "xy". Entries with neither prefix are dropped.
                    list2.add(next.replace("ali/", ""));
                } else if (next.startsWith("tag/")) {
                    list.add(next.replace("tag/", ""));
                }
            }
        }

        if (extraEntries != null) {
            for (String next : extraEntries) {
                if (next.startsWith("ali/")) {
                    list4.add(next.replace("ali/", ""));
                } else if (next.startsWith("tag/")) {
                    list3.add(next.replace("tag/", ""));
                }
            }
        }


        if (list.size() > 0 || list3.size() > 0) {

            if (list.size() > 0) {
                PushClient.getInstance().setTags(list);
            }

            // If any extra tag exists, the request is recorded with 10000 in place of the
            // sequence; the task still receives the real sequence.
            PushClient.getInstance().putRequest(aliasTagParams.getRequestId(), list3.size() > 0 ? 10000 : sequence);
            TaskExecutor3.execute(new TagDeletionTask(this, sequence, list, list3, requestId));
        }

        // Aliases are handled separately from tags, so one command can start both tasks with the
        // same request id; this branch always records the sequence.
        if (list2.size() > 0 || list4.size() > 0) {

            if (list2.size() > 0) {
                PushClient.getInstance().setAliases(list2);
            }

            PushClient.getInstance().putRequest(aliasTagParams.getRequestId(), sequence);
            TaskExecutor3.execute(new DelAliasTask(this, sequence, list2, list4, requestId));
        }
    }
}
