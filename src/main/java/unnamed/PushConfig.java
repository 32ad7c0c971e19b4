/*
 * Holds, unchangeably, what a push client is set up with. The fields are read only through static
 * getters that take the config, so a null config throws NullPointerException. The extras map is
 * kept as passed, with no copy made, so later changes by the caller show through.
 */
package unnamed;

import android.content.Context;

import java.util.Map;

/** The settings a push client is set up with: where pushed messages go and under which notify key. */
public class PushConfig {
    private final Context context;
    private final PushMessageHandler listener;
    private final String notifyKey;
    private final int messageType;
    private final Map<String, String> extras;

    public PushConfig(Context context, PushMessageHandler listener, String notifyKey, int messageType, Map<String, String> extras) {
        this.context = context;
        this.listener = listener;
        this.notifyKey = notifyKey;
        this.messageType = messageType;
        this.extras = extras;
    }

    public static Context getContext(PushConfig config) {
        return config.context;
    }

    public static PushMessageHandler getListener(PushConfig config) {
        return config.listener;
    }

    public static String getNotifyKey(PushConfig config) {
        return config.notifyKey;
    }

    public static int getMessageType(PushConfig config) {
        return config.messageType;
    }

    public static Map<String, String> getExtras(PushConfig config) {
        return config.extras;
    }
}
