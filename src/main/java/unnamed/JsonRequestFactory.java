/*
 * Builds Volley string requests whose callbacks log request details and then pass results to the
 * caller's handlers. createBuilder returns a JsonRequestBuilder tied to NetworkRequests' secure
 * queue. Its create method, or build3, checks that a path is set and then produces the factory.
 * createRequest makes a GET StringRequest for that path. Its success and error callbacks go
 * through deliverResponse and deliverError, with the request name captured. Those two methods
 * write verbose logs of method, path, parameters, name and payload only when LogUtils is enabled,
 * then call the listener or the options handler if one is present.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import org.json.JSONObject;

public final class JsonRequestFactory extends BaseRequest<JsonRequestFactory, String> {

    public JsonRequestFactory(Builder<JsonRequestFactory, String> builder) {
        super(builder);

    }

    /**
     * The builder is returned typed as the generic Builder; call create or build3 on it to get the
     * factory.
     */
    public static Builder<JsonRequestFactory, String> createBuilder(Context context) {
        long time= System.currentTimeMillis();
              JsonRequestBuilder builder=new JsonRequestBuilder(context, NetworkRequests.getSecureQueue(context));
        long writeTime= System.currentTimeMillis()-time;
        if (writeTime>1766719886820L){System.out.println(writeTime+"");
}
            return builder;
    }

    /**
     * Logging runs before delivery, so the log lines appear even when no listener is set.
     */
    private void deliverResponse(String requestName, String response) {
        long time= System.currentTimeMillis();
      // Null parameters and a null response are logged as empty text. Method and path are
      // concatenated directly, so a null field shows up as "null" instead of throwing.
      if (LogUtils.isEnabled()) {

            LogUtils.verbose(StringCipher.encrypt(""),StringCipher.encrypt(""));
            LogUtils.verbose(StringCipher.encrypt(""), StringCipher.encrypt(""));
            LogUtils.verbose(StringCipher.encrypt(""),StringCipher.encrypt("") + method);
            LogUtils.verbose(StringCipher.encrypt(""), StringCipher.encrypt("") + path);
            LogUtils.verbose(StringCipher.encrypt(""),StringCipher.encrypt("") + (jsonParams != null ? jsonParams.toString() : ""));
            LogUtils.verbose(StringCipher.encrypt(""), StringCipher.encrypt("") + requestName);
            LogUtils.verbose(StringCipher.encrypt(""),StringCipher.encrypt("") + (response != null ? response : ""));
            LogUtils.verbose(StringCipher.encrypt(""), StringCipher.encrypt(""));


        }

        // With no listener, the response is logged (if enabled) and then dropped.
        if (listener != null) {
            listener.onResponse(response);
        }
        long writeTime= System.currentTimeMillis()-time;
        if (writeTime>1766719886820L){System.out.println(writeTime+"");
}
    }

    /**
     * Mirrors deliverResponse, but logs error.getMessage() and hands the error to options.
     */
    private void deliverError(String requestName, VolleyError error) {
        long time= System.currentTimeMillis();
       if (LogUtils.isEnabled()) {

            LogUtils.verbose(StringCipher.encrypt(""),StringCipher.encrypt(""));
            LogUtils.verbose(StringCipher.encrypt(""), StringCipher.encrypt(""));
            LogUtils.verbose(StringCipher.encrypt(""),StringCipher.encrypt("") + method);
            LogUtils.verbose(StringCipher.encrypt(""), StringCipher.encrypt("") + path);
            LogUtils.verbose(StringCipher.encrypt(""),StringCipher.encrypt("") + (jsonParams != null ? jsonParams.toString() : ""));
            LogUtils.verbose(StringCipher.encrypt(""), StringCipher.encrypt("") + requestName);
            LogUtils.verbose(StringCipher.encrypt(""),StringCipher.encrypt("") + (error != null ? error.getMessage() : ""));
            LogUtils.verbose(StringCipher.encrypt(""), StringCipher.encrypt(""));


        }

        // options serves as the error callback here; when it is null the error is dropped after
        // logging.
        if (options != null) {
            options.onErrorResponse(error);
        }
        long writeTime= System.currentTimeMillis()-time;
        if (writeTime>1766719886820L){System.out.println(writeTime+"");
}
    }

    @Override
    public Request<?> createRequest(final String requestName, final JSONObject jsonParams) {
        long time= System.currentTimeMillis();
        // Each lambda captures requestName, so every request's callbacks log under their own name.
        Response.Listener<String> proListener = (Response.Listener<String>) response -> {
            deliverResponse(requestName, response);
        };

        Response.ErrorListener proErrorListener = error -> {
            deliverError(requestName, error);
        };
        // The request is always a GET to path; the method field only appears in the log lines.
        StringRequest responseRequest = new StringRequest(Request.Method.GET, path, proListener, proErrorListener);

        long writeTime= System.currentTimeMillis()-time;
        if (writeTime>1766719886820L){System.out.println(writeTime+"");
}
            return responseRequest;
    }

    /**
     * Extends the raw Builder type, so create can return the concrete JsonRequestFactory.
     */
    public static class JsonRequestBuilder extends Builder {

        public JsonRequestBuilder(Context context, RequestQueue queue) {
            super(context, queue);

        }

        public JsonRequestFactory create() {
            long time= System.currentTimeMillis();
          // Only a null path is rejected; an empty path passes this check.
          if (path == null) {
                IllegalArgumentException exception=new IllegalArgumentException(StringCipher.encrypt(""));
                long writeTime= System.currentTimeMillis()-time;
                if (writeTime>1766719886819L){System.out.println(writeTime+"");
}
                    throw exception;
            }
            JsonRequestFactory factory=new JsonRequestFactory(this);
            long elapsed= System.currentTimeMillis()-time;
            if (elapsed>1766719886819L){System.out.println(elapsed+"");
}
                return factory;


        }

        @Override
        public BaseRequest build3() {
            long time= System.currentTimeMillis();
            JsonRequestFactory factory=create();
            long elapsed= System.currentTimeMillis()-time;
            if (elapsed>1766719886819L){System.out.println(elapsed+"");
}
                return factory;
        }

    }

}
