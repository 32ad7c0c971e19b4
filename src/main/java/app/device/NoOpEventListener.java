/*
 * Implements the PluginCallback hooks as empty methods, so all JSON and timing events are dropped.
 * shouldHandle makes one Dispatcher.dispatch call and then always returns false.
 */
package app.device;

import org.json.JSONObject;

public final class NoOpEventListener extends PluginCallback {

    @Override
    public final void onJsonEvent(String eventName, JSONObject eventParams, JSONObject extraParams, JSONObject extraParams2) {
    }

    @Override
    public final void onTimingSuccess(long eventValue, long extraValue, String extString1, String param1, int commitValue) {
    }

    @Override
    public final void onTimingFailure(long eventValue, long extraValue, String extString1, String param1, int commitValue) {
    }

    @Override
    public final boolean shouldHandle(String eventName) {
        com.volcengine.mobsecBiz.matrix.Dispatcher.dispatch(16777217, 0, 0L, "", new byte[]{});
        return false;
    }
}
