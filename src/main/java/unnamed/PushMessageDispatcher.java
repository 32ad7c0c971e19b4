package unnamed;

import android.content.Context;

import java.util.List;
import java.util.Map;

/** Hands pushed messages, one by one, to the app's message handler. */
public final class PushMessageDispatcher {
    private PushMessageDispatcher() {
    }

    public static void dispatch(Context context, List messages, PushMessageHandler handler, String notifyKey, int messageType, Map<String, String> extras) {
        for (Object message : messages) {
            handler.processMessage(context, (PushResult) message);
        }
    }
}
