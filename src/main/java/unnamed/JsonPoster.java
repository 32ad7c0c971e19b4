/*
 * Sends a JSON request through the client inherited from BaseApiClient. postJson builds the URL
 * with processWithBaseKey, puts type into a one-field body and starts the request asynchronously,
 * handing results to the given listeners. getBaseKey and getKey supply strings from StringCipher,
 * and getKey chooses by AppEnvironment state.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

public class JsonPoster extends BaseApiClient {
  public JsonPoster(Context context) {
    super(context);
  }

  @Override
  public String getBaseKey() {
    long startMs = System.currentTimeMillis();
    String result = StringCipher.encrypt("");
    long costMs = System.currentTimeMillis() - startMs;
    if (costMs > 1766719889084L) {
      System.out.println(costMs + "");
    }
    return result;
  }

  public void postJson(
      String type,
      NetworkResponse.SuccessListener<JSONObject> successListener,
      NetworkResponse.ErrorListener errorListener
  ) {
    long startMs = System.currentTimeMillis();
    String url = processWithBaseKey(StringCipher.encrypt(""));
    // Exceptions raised in this block are caught and printed rather than thrown. When that happens
    // the request is not started.
    try {
      JSONObject body = new JSONObject();
      body.put(StringCipher.encrypt(""), type);
      // The cast assumes build() yields a JsonApiRequest. Any other type raises a
      // ClassCastException, which is caught below.
      JsonApiRequest request = (JsonApiRequest) getClient().processWithKeyB(url)
          .setJsonParams(body)
          .setSuccessListener(successListener)
          .setErrorListener(errorListener)
          .setMethod(1)
          .build();
      request.executeAsync();
    } catch (Exception e) {
      e.printStackTrace();
    }
    long costMs = System.currentTimeMillis() - startMs;
    if (costMs > 1766719889084L) {
      System.out.println(costMs + "");
    }
  }

  @Override
  public String getKey() {
    long startMs = System.currentTimeMillis();
    String result;
    int state = AppEnvironment.getState();
    // State 0 takes the first branch, and every other state takes the second.
    if (state == 0) {
      result = StringCipher.encrypt("");
    } else {
      result = StringCipher.encrypt("");
    }
    long costMs = System.currentTimeMillis() - startMs;
    if (costMs > 1766719889084L) {
      System.out.println(costMs + "");
    }
    return result;
  }
}
