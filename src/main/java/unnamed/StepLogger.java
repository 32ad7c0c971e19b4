package unnamed;

import org.json.JSONObject;

/**
 * Reports where AdLoadHelper2's prepare request ended: the request sent, the server's reply, the step and its
 * message, the time spent before the request, on the reply and in all, and the trace of the steps passed. The
 * event's name is not known (a hidden string); its keys are named here.
 */
public class StepLogger {

    public static void log(JSONObject params, JSONObject data, int step, String message, long normalDur,
                           long receiveDur, long totalDur, String trace) {
        JSONObject event = new JSONObject();
        try {
            event.put("step", step);
            event.put("message", message);
            event.put("request", params);
            event.put("response", data);
            event.put("request_ms", normalDur);
            event.put("response_ms", receiveDur);
            event.put("total_ms", totalDur);
            event.put("trace", trace);
        } catch (Exception ignored) {
        }
        EventReporter5.reportRaw(StringCipher.decode(""), event);
    }
}
