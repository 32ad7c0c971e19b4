/*
 * Sends JSON requests through a caller-supplied client and delivers the result asynchronously as a
 * Maybe. Request parameters come from an optional builder applied to a fresh JSONObject. On
 * success, Gson maps the response JSON onto the model class, which is flagged successful. A server
 * error produces a fresh model instance carrying the error code and flagged unsuccessful; other
 * failures yield an empty Maybe. Each step times itself and prints the time only above a fixed
 * threshold.
 */
package unnamed;

import com.annimon.stream.function.Consumer;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.talratra.guang.base.net.BaseModel;
import com.talratra.guang.base.net.YGServerError;

import org.json.JSONObject;

public class JsonRequests {

    /**
     * A null builder yields an empty object; builder exceptions are printed and the partly filled
     * object is still returned.
     */
    private static JSONObject buildJson(@Nullable Consumer<JSONObject> jsonBuilder) {
        long startTime = System.currentTimeMillis();
        JSONObject json = new JSONObject();
        if (null != jsonBuilder) {
            try {
                jsonBuilder.accept(json);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        // Only elapsed times above this fixed threshold are printed.
        if (elapsed > 1766719886829L) {
            System.out.println(elapsed + "ms)");
        }
        return json;
    }

    public static <T extends BaseModel> void requestModel(
            final BaseApiClient client, Object method, int retry, String path,
            final Class<T> respClass,
            @Nullable final Consumer<JSONObject> jsonBuilder,
            @NonNull final Consumer<Maybe<T>> callback) {
        long startTime = System.currentTimeMillis();
        // The path passes through processWithBaseKey, then processWithKeyB; retry is passed as the
        // priority and the built request is cast to JsonApiRequest.
        JsonApiRequest jsonApiRequest = (JsonApiRequest) client.getClient().processWithKeyB(client.processWithBaseKey(path))
                .withParams(buildJson(jsonBuilder))
                .withSuccessListener(new NetworkResponse.SuccessListener() {
                    public void parseJson(JSONObject respJson) {
                        long parseStart = System.currentTimeMillis();
                        Maybe<T> result;
                        try {
                            // Any exception while mapping or flagging the model gives the callback
                            // an empty Maybe instead.
                            Gson gson = new GsonBuilder().create();
                            T target = gson.fromJson(respJson.toString(), respClass);
                            target.setSuccess(true);
                            result = Maybe.ofNullable(respClass.cast(target));
                        } catch (Exception e) {
                            e.printStackTrace();
                            result = Maybe.empty();
                        }
                        // Exceptions thrown by the callback are printed and not rethrown into the
                        // listener.
                        try {
                            callback.accept(result);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        long parseElapsed = System.currentTimeMillis() - parseStart;
                        if (parseElapsed > 1766719886829L) {
                            System.out.println(parseElapsed + "ms)");
                        }
                    }

                    @Override
                    public void onResponse(Object response) {
                        long responseStart = System.currentTimeMillis();
                        // The response object is assumed to be a JSONObject; any other type fails
                        // the cast.
                        parseJson((JSONObject) response);
                        long responseElapsed = System.currentTimeMillis() - responseStart;
                        if (responseElapsed > 1766719886829L) {
                            System.out.println(responseElapsed + "ms)");
                        }
                    }
                }).withErrorListener(new NetworkResponse.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        long errorStart = System.currentTimeMillis();
                        // Requires a no-argument constructor on respClass; if instantiation fails,
                        // the code falls through to the empty result.
                        if (error instanceof YGServerError) {
                            try {
                                YGServerError ygServerError = (YGServerError) error;
                                T target = respClass.newInstance();
                                target.setCode(ygServerError.getErrorCode());
                                target.setSuccess(false);
                                callback.accept(Maybe.ofNullable(respClass.cast(target)));
                                // Returning here keeps the callback from also receiving the empty
                                // result below.
                                return;
                            } catch (InstantiationException e) {
                                e.printStackTrace();
                            } catch (IllegalAccessException e) {
                                e.printStackTrace();
                            }
                        }
                        callback.accept(Maybe.empty());
                        long errorElapsed = System.currentTimeMillis() - errorStart;
                        if (errorElapsed > 1766719886828L) {
                            System.out.println(errorElapsed + "ms)");
                        }
                    }
                }).withPriority(retry).build();
        // Returns once the request is queued; the listeners run later, so the timing below
        // excludes the response.
        jsonApiRequest.executeAsync();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1766719886829L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public static <T> void requestRaw(
            Object apiRequest, String key,
            Class<T> respClass,
            Consumer<JSONObject> jsonBuilder,
            Consumer<Maybe<T>> callback) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1766719886829L) {
            System.out.println(elapsed + "ms)");
        }
    }
}
