/*
 * Wraps one ModuleStatReporter, created from the SDK application, behind a lazily built
 * process-wide instance that callers obtain through getInstance. postJson and putJson forward a
 * JSON body to the reporter and replace any null success or error listener with one that does
 * nothing, so the reporter always receives non-null listeners. sendRequest posts a payload to a
 * given URL with listeners that ignore both outcomes. Each method times its body and prints the
 * elapsed milliseconds only above a fixed threshold.
 */
package unnamed;

import com.android.volley.VolleyError;

import org.json.JSONObject;

public class NetworkClient {
    private ModuleStatReporter client;
    /**
     * volatile makes the instance written inside the lock visible to threads that read it on the
     * unlocked fast path of getInstance.
     */
    private static volatile NetworkClient instance;

    private NetworkClient(){
        client = new ModuleStatReporter(SdkCore.getApplication());
    }

    public static NetworkClient getInstance() {
        long startTime = System.currentTimeMillis();
        // Double-checked locking: the outer check skips the lock once the instance exists, and the
        // inner check stops two threads that both saw null from each building a client.
        if (instance == null) {
            synchronized(NetworkClient.class) {
                try {
                    if (instance == null) {
                        instance = new NetworkClient();
                    }
                } catch (Throwable error) {
                    long result = System.currentTimeMillis() - startTime;
                      if (result > 1766719889235L) {
                        System.out.println(result + "ms)");
                      }
                      throw error;
                }
            }
        }
        NetworkClient result = instance;
            long result2 = System.currentTimeMillis() - startTime;
              if (result2 > 1766719889235L) {
                System.out.println(result2 + "ms)");
              }
              return result;
    }

    public void postJson (JSONObject requestParam, NetworkResponse.SuccessListener<JSONObject> callBack, NetworkResponse.ErrorListener errorCallBack) {
	long startTime = System.currentTimeMillis();
        // A caller may pass null when it does not care about the result; the substitute lambda
        // only times itself and discards the message.
        if (callBack == null) {
            callBack = (message) -> {
		long startTime1 = System.currentTimeMillis();
                long result1 = System.currentTimeMillis() - startTime1;
                  if (result1 > 1766719889235L) {
                    System.out.println(result1 + "ms)");
                  }
                  return;
            };
        }
        if (errorCallBack == null) {
            errorCallBack = (error) -> {
		long startTime2 = System.currentTimeMillis();
                long result2 = System.currentTimeMillis() - startTime2;
                  if (result2 > 1766719889235L) {
                    System.out.println(result2 + "ms)");
                  }
                  return;
            };
        }
        client.postObject(requestParam, callBack, errorCallBack);
	long result = System.currentTimeMillis() - startTime;
	  if (result > 1766719889235L) {
	    System.out.println(result + "ms)");
	  }
	  return;
    }

    public void putJson (JSONObject requestParam, NetworkResponse.SuccessListener<JSONObject> callBack, NetworkResponse.ErrorListener errorCallBack) {
	long startTime = System.currentTimeMillis();
        if (callBack == null) {
            callBack = (message) -> {
		long startTime1 = System.currentTimeMillis();
                long result1 = System.currentTimeMillis() - startTime1;
                  if (result1 > 1766719889235L) {
                    System.out.println(result1 + "ms)");
                  }
                  return;
            };
        }
        if (errorCallBack == null) {
            errorCallBack = (error) -> {
		long startTime2 = System.currentTimeMillis();
                long result2 = System.currentTimeMillis() - startTime2;
                  if (result2 > 1766719889235L) {
                    System.out.println(result2 + "ms)");
                  }
                  return;
            };
        }
        // Unlike postJson, this goes through postObjectWithFlag on the reporter, with the same
        // null-listener defaulting.
        client.postObjectWithFlag(requestParam, callBack, errorCallBack);
	long result = System.currentTimeMillis() - startTime;
	  if (result > 1766719889235L) {
	    System.out.println(result + "ms)");
	  }
	  return;
    }

    public void sendRequest(final String url, final JSONObject jsonObject){
	long startTime = System.currentTimeMillis();
        // Both anonymous listeners declare their own startTime, which shadows the method's.
        // Neither reads the response or the error, so sendRequest gives the caller no way to learn
        // the outcome.
        client.postPayload(url, jsonObject, new NetworkResponse.SuccessListener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
		long startTime = System.currentTimeMillis();
                long result = System.currentTimeMillis() - startTime;
                  if (result > 1766719889234L) {
                    System.out.println(result + "ms)");
                  }
                  return;
            }
        }, new NetworkResponse.ErrorListener(){

            @Override
            public void onErrorResponse(VolleyError error) {
		long startTime = System.currentTimeMillis();
                long result = System.currentTimeMillis() - startTime;
                  if (result > 1766719889234L) {
                    System.out.println(result + "ms)");
                  }
                  return;
            }

        });
	long result1 = System.currentTimeMillis() - startTime;
	  if (result1 > 1766719889235L) {
	    System.out.println(result1 + "ms)");
	  }
	  return;
    }
}
