/*
 * Callback type that receives a PushResult along with its Context.
 */
package unnamed;

import android.content.Context;

public interface PushMessageHandler {
    void processMessage(Context context, PushResult result);
}
