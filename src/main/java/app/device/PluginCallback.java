/*
 * Abstract receiver. Subclasses take JSON events and success or failure timing reports, which
 * share one parameter list, and shouldHandle decides per event name.
 */
package app.device;

import org.json.JSONObject;

/** Told the security SDK's events and request timings. */
public abstract class PluginCallback {
    public abstract void onJsonEvent(String eventName, JSONObject eventParams, JSONObject extraParams, JSONObject extraParams2);

    public abstract void onTimingSuccess(long eventValue, long extraValue, String extString1, String param1, int commitValue);

    public abstract void onTimingFailure(long eventValue, long extraValue, String extString1, String param1, int commitValue);

    public abstract boolean shouldHandle(String eventName);
}
