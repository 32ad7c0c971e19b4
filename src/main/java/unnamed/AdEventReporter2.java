/*
 * Builds JSON payloads and passes each to EventReporter5.reportRaw under an event name from
 * StringCipher.encrypt. Every method times itself and prints the elapsed milliseconds only when
 * they exceed a fixed threshold.
 */
package unnamed;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AdEventReporter2 {

	/**
	 * A JSONException stops the remaining puts, but the partly filled object is still reported.
	 */
	public static void reportEvent(String viewName, String screen, long duration) {
		long start = System.currentTimeMillis();
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put(StringCipher.encrypt(""), viewName);
			jsonObject.put(StringCipher.encrypt(""), duration);
			jsonObject.put(StringCipher.encrypt(""), screen);
		} catch (JSONException exception) {
			exception.printStackTrace();
		}
		EventReporter5.reportRaw(StringCipher.encrypt(""), jsonObject);
		long cost = System.currentTimeMillis() - start;
		if (cost > 1766719889232L){
			System.out.println(cost + "");
		}
	}

	/**
	 * Reports the event with an empty JSON object as its payload.
	 */
	public static void reportEmpty() {
		long start = System.currentTimeMillis();
		JSONObject jsonObject = new JSONObject();
		EventReporter5.reportRaw(StringCipher.encrypt(""), jsonObject);
		long cost = System.currentTimeMillis() - start;
		if (cost > 1766719889233L){
			System.out.println(cost + "");
		}
	}

	/**
	 * Both maps are flattened into one object, each key prefixed by the same encrypted string, so
	 * a convertMap entry overwrites an exposureStatus entry with the same key. A JSONException
	 * skips only the rest of the map being copied.
	 */
	public static void reportAll(Map<String, Boolean> exposureStatus, Map<String, String> convertMap) {
		long start = System.currentTimeMillis();
		JSONObject jsonObject = new JSONObject();
		try {
			for (Map.Entry<String, Boolean> entry : exposureStatus.entrySet()) {
				String key = entry.getKey();
				boolean value = entry.getValue();
				jsonObject.put(StringCipher.encrypt("") + key, value);
			}
		} catch (JSONException exception) {
			exception.printStackTrace();
		}
		try {
			for (Map.Entry<String, String> entry : convertMap.entrySet()) {
				String key = entry.getKey();
				String value = entry.getValue();
				jsonObject.put(StringCipher.encrypt("") + key, value);
			}
		} catch (JSONException exception) {
			exception.printStackTrace();
		}
		EventReporter5.reportRaw(StringCipher.encrypt(""), jsonObject);
		long cost = System.currentTimeMillis() - start;
		if (cost > 1766719889233L){
			System.out.println(cost + "");
		}
	}
}
