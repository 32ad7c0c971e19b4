/*
 * Callbacks a push client makes into the app. They report the results of setting, deleting and
 * listing tags and aliases, each with a result code and a request id, and hand over commands
 * received.
 */
package unnamed;

import android.content.Context;

import java.util.List;

/** The app's receiver of what push commands come to. */
public interface PushCallback {
    void onSetTags(Context context, int code, List setTags, List deletedTags, String requestId);

    void onDelTags(Context context, int code, List setTags, List deletedTags, String requestId);

    void onSetAlias(Context context, int code, List setAliases, List deletedAliases, String requestId);

    void onDelAlias(Context context, int code, List setAliases, List deletedAliases, String requestId);

    void onListTags(Context context, int code, List tags, String requestId);

    void onCommand(Context context, BaseCommand2 command);
}
