package unnamed;

import androidx.annotation.GuardedBy;
import androidx.annotation.Nullable;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyLog;

import java.io.UnsupportedEncodingException;

/**
 * A request for retrieving a T type response body at a given URL that also optionally sends in a
 * JSON body in the request.
 *
 * @param <T> JSON type of response expected
 */
public abstract class JsonRequest2<T> extends Request<T> {
  /** Default charset for JSON request. */
  public static final String PROTOCOL_CHARSET = "utf-8";

  /** Content type for request. */
  private static final String CONTENT_TYPE =
      String.format("application/json; charset=%s", PROTOCOL_CHARSET);

  /**
   * Guards listener, because cancel() and deliverResponse() may run on different threads.
   */
  private final Object lock = new Object();

  @GuardedBy("mLock")
  @Nullable
  private Response.Listener<T> listener;

  @Nullable private final String body;

  /**
   * Deprecated constructor that passes -1 as the request method.
   *
   * @deprecated Use the constructor that takes the request method.
   */
  @Deprecated
  public JsonRequest2(
      String url,
      String requestBody,
      Response.Listener<T> listener,
      Response.ErrorListener errorListener) {
    this(-1, url, requestBody, listener, errorListener);
  }

  @Override
  public String getBodyContentType() {
    return CONTENT_TYPE;
  }

  /**
   * Creates a new request with the given method.
   *
   * @param method the request method to use
   * @param url URL to fetch the JSON at
   * @param requestBody A {@link String} to post with the request. Null is allowed and indicates no
   *     body will be sent along with the request.
   * @param listener Listener to receive the JSON response
   * @param errorListener Error listener, may be null.
   */
  public JsonRequest2(
      int method,
      String url,
      @Nullable String requestBody,
      Response.Listener<T> listener,
      @Nullable Response.ErrorListener errorListener) {
    super(method, url, errorListener);
    this.listener = listener;
    this.body = requestBody;
  }

  @Override
  public void deliverResponse(T response) {
    Response.Listener<T> temp;
    // Copies the listener under the lock and calls it outside, so the callback never runs while
    // the lock is held. A cancel() after the copy still lets this one response through.
    synchronized (lock) {
      temp = listener;
    }
    if (temp != null) {
        temp.onResponse(response);
    }

  }

  @Override
  public byte[] getBody() {
    try {
      // A null body means nothing is sent. Otherwise the string is encoded as UTF-8 on every call.
      return body == null ? null : body.getBytes(PROTOCOL_CHARSET);
    } catch (UnsupportedEncodingException uee) {
      VolleyLog.e(
          "Unsupported Encoding while trying to get the bytes of %s using %s",
          body, PROTOCOL_CHARSET);
      // An encoding failure is logged and then treated as if there were no body.
      return null;
    }
  }

  @Override
  @Deprecated
  public byte[] getPostBody() {
    return getBody();
  }

  @Override
  public abstract Response<T> parseNetworkResponse(com.android.volley.NetworkResponse response);

  @Override
  public void cancel() {
    super.cancel();
    // Clears the listener after super.cancel(), so any later delivery finds null and skips the
    // callback.
    synchronized (lock) {
        listener = null;
    }
  }

  @Override
  @Deprecated
  public String getPostBodyContentType() {
    return getBodyContentType();
  }
}
