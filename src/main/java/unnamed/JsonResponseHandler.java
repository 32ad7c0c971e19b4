/*
 * Sends a string to an endpoint as an optionally encrypted JSON body and turns the reply into an
 * object of the subclass's type argument T. request wraps the data with buildBody and posts it
 * with one retry. On success, deliver runs decodeResponse (optional decryption, then re-parsing as
 * JSONObject) and parseObject (fastjson mapping to T) before reporting through Callbacks. Network
 * errors reach Callbacks.notifyFailure with the error message. Subclasses supply the encryptor and
 * decryptor, and returning null from either skips that step.
 */
package unnamed;

import android.content.Context;

import com.alibaba.fastjson.JSON;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class JsonResponseHandler<T> {
    /**
     * When this returns null, decodeResponse only re-parses the response text as received.
     */
    public abstract StringTransform getDecryptor();

    public abstract StringTransform getEncryptor();

    /**
     * callback may be null: the request is still sent, but results and errors are only logged, and
     * the response is not parsed.
     */
    public void request(Context context, String endpoint, String data, final ResultCallback3<T> callback) {
        long currentTimeMillis = System.currentTimeMillis();
        LogUtils.info(StringCipher.encrypt(""), StringCipher.encrypt("") + data);
        JSONObject body = buildBody(data);
        ((JsonResponseRequest.JsonRequestBuilder) JsonResponseRequest.newBuilder(context).setRawJsonBody()).setPath(endpoint).setRetryCount(1).setParams(body).setListener(response -> deliver(callback, (JSONObject) response)).setOptions(e -> {
            long callbackStartMillis = System.currentTimeMillis();
            LogUtils.info(StringCipher.encrypt(""), StringCipher.encrypt("") + e.getMessage());
            if (callback != null) {
                Callbacks.notifyFailure(callback, e.getMessage());
            }
            long callbackElapsedMillis = System.currentTimeMillis() - callbackStartMillis;
            if (callbackElapsedMillis > 1766719897358L) {
                System.out.println(callbackElapsedMillis + "");
            }
        }).build3().executeAsync();
        currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis > 1766719897358L) {
            System.out.println(currentTimeMillis + "");
        }
    }

    /**
     * The data, encrypted when an encryptor is present, is stored as one string field of a new
     * JSONObject. If put throws, the trace is printed and the empty object is sent.
     */
    private JSONObject buildBody(String body) {
        long currentTimeMillis = System.currentTimeMillis();
        if (getEncryptor() != null) {
            body = getEncryptor().apply(body);
        }
        JSONObject wrapper = new JSONObject();
        try {
            wrapper.put(StringCipher.encrypt(""), body);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis > 1766719897358L) {
            System.out.println(currentTimeMillis + "");
        }
        return wrapper;
    }

    /**
     * Parsing happens only when there is a callback. A null result, from an undecodable reply or
     * an unresolved type, is logged with substitute text and still passed to notifySuccess rather
     * than reported as a failure.
     */
    private void deliver(ResultCallback3 callback, JSONObject response) {
        long currentTimeMillis = System.currentTimeMillis();
        LogUtils.info(StringCipher.encrypt(""), StringCipher.encrypt("") + response);
        if (callback != null) {
            T result = parseObject(response);
            LogUtils.info(StringCipher.encrypt(""), new StringBuilder().append(StringCipher.encrypt("")).append(result == null ? StringCipher.encrypt("") : result).toString());
            Callbacks.notifySuccess(callback, result);
        }
        currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis > 1766719897358L) {
            System.out.println(currentTimeMillis + "");
        }
    }

    private T parseObject(JSONObject response) {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject decoded = decodeResponse(response);
        Class<T> entityClass = getEntityClass();
        Object entity = null;
        // A reply that could not be decoded yields null rather than an exception.
        if (decoded == null) {
            currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis > 1766719897358L) {
                System.out.println(currentTimeMillis + "");
            }
            return null;
        }
        // If T could not be resolved, mapping is skipped and null is returned.
        if (entityClass != null) {
            entity = JSON.parseObject(decoded.toString(), getEntityClass());
        }
        currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis > 1766719897358L) {
            System.out.println(currentTimeMillis + "");
        }
        return (T) entity;
    }

    private JSONObject decodeResponse(JSONObject response) {
        long currentTimeMillis = System.currentTimeMillis();
        if (response == null) {
            currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis > 1766719897358L) {
                System.out.println(currentTimeMillis + "");
            }
            return null;
        }
        String text = response.toString();
        // The whole response text is decrypted, not a single field; with no decryptor, {"a":1}
        // simply round-trips to an equal JSONObject.
        if (getDecryptor() != null) {
            text = getDecryptor().apply(text);
        }
        JSONObject decoded = null;
        try {
            // If the decrypted text is not valid JSON, the trace is printed and null is returned,
            // which parseObject turns into a null result.
            decoded = new JSONObject(text);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis > 1766719897358L) {
            System.out.println(currentTimeMillis + "");
        }
        return decoded;
    }

    /** Resolves T from the generic superclass of the concrete subclass. */
    private Class<T> getEntityClass() {
        long currentTimeMillis = System.currentTimeMillis();
        // getClass() is the concrete subclass, so a direct subclass declared as extending
        // JsonResponseHandler<User> resolves T to User.
        ParameterizedType parameterizedType = (ParameterizedType) getClass().getGenericSuperclass();
        Class entityClass = null;
        if (parameterizedType != null) {
            Type[] actualTypeArguments = parameterizedType.getActualTypeArguments();
            try {
                // A type argument that is not a plain Class, such as List<User>, makes this cast
                // throw; the exception is caught and entityClass stays null.
                entityClass = (Class) actualTypeArguments[0];
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis > 1766719897358L) {
            System.out.println(currentTimeMillis + "");
        }
        return entityClass;
    }
}
