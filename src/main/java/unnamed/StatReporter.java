/*
 * Sends statistics events to a server through the parent API client and stores events in a local
 * cache. uploadEvent wraps the given JSON under one key and sends it asynchronously with one
 * retry, reporting the outcome to the caller's listeners, while saveStat hands the type and data
 * to StatCacheManager. Each method prints its elapsed time only past a fixed threshold.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.statistics.cache.StatCacheManager;

import org.json.JSONException;
import org.json.JSONObject;

public class StatReporter extends BaseApiClient {

	private final String tag = StringCipher.encrypt("");

	public StatReporter(Context context) {
		super(context);
	}

	@Override
	public String getBaseKey() {
		long start = System.currentTimeMillis();
		String result = StringCipher.encrypt("");
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1766719888638L) {
			System.out.println(elapsed + "");
		}
		return result;
	}

	public void uploadEvent(JSONObject data, NetworkResponse.SuccessListener<JSONObject> success, NetworkResponse.ErrorListener error) {
		long start = System.currentTimeMillis();
		// The path produced by the parent's processWithKeyC is what the client's processWithKeyB
		// starts the request from.
		String path = processWithKeyC(StringCipher.encrypt(""));
		try {
			JSONObject payload = new JSONObject();
			payload.put(StringCipher.encrypt(""), data);
			// executeAsync returns without waiting, so the success or error listener fires later,
			// outside this method's timing.
			getClient().processWithKeyB(path)
					.setJsonParams(payload)
					.withSuccess(success)
					.withError(error)
					.withRetry(1)
					.build()
					.executeAsync();
		} catch (JSONException e) {
			// A JSONException from put is logged and printed; no request is sent and neither
			// listener is called.
			LogUtils.logException(tag, e);
			e.printStackTrace();
		}
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1766719888638L) {
			System.out.println(elapsed + "");
		}
	}

	public void saveStat(String type, JSONObject data) {
		long start = System.currentTimeMillis();
		// Uses the context field inherited from the parent to reach the cache manager; nothing is
		// sent over the network here.
		StatCacheManager.getInstance(context).save(type, data);
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1766719888638L) {
			System.out.println(elapsed + "");
		}
	}
}
