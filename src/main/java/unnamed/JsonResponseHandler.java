package unnamed;

import android.content.Context;

import com.alibaba.fastjson.JSON;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class JsonResponseHandler<T> {
    public abstract StringTransform getDecryptor();

    public abstract StringTransform getEncryptor();

    public void request(Context context, String endpoint, String data, final ResultCallback3<T> callback) {
        long currentTimeMillis = System.currentTimeMillis();
        LogUtils.info(StringCipher.encrypt(""), StringCipher.encrypt("") + data);
        JSONObject buildBody = buildBody(data);
        ((BaseRequest) ((JsonResponseRequest.JsonRequestBuilder) JsonResponseRequest.newBuilder(context).setRawJsonBody()).setPath(endpoint).setRetryCount(1).setParams(buildBody).setListener(object1 -> deliver(callback, (JSONObject) object1)).setOptions(e -> {
            long currentTimeMillis1 = System.currentTimeMillis();
            LogUtils.info(StringCipher.encrypt(""), StringCipher.encrypt("") + e.getMessage());
            if (callback != null) {
                Callbacks.notifyFailure(callback, e.getMessage());
            }
            long l1 = System.currentTimeMillis() - currentTimeMillis1;
            if (l1 > 1766719897358L) {
                System.out.println(l1 + "");
            }
        }).build3()).executeAsync();
        currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis > 1766719897358L) {
            System.out.println(currentTimeMillis + "");
        }
    }

    private JSONObject buildBody(String body) {
        long currentTimeMillis = System.currentTimeMillis();
        if (getEncryptor() != null) {
            body = getEncryptor().apply(body);
        }
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put(StringCipher.encrypt(""), body);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis > 1766719897358L) {
            System.out.println(currentTimeMillis + "");
        }
        return jSONObject;
    }

    private void deliver(ResultCallback3 resultCallback3, JSONObject jSONObject) {
        long currentTimeMillis = System.currentTimeMillis();
        LogUtils.info(StringCipher.encrypt(""), StringCipher.encrypt("") + jSONObject);
        if (resultCallback3 != null) {
            T parseObject = parseObject(jSONObject);
            LogUtils.info(StringCipher.encrypt(""), new StringBuilder().append(StringCipher.encrypt("")).append(parseObject == null ? StringCipher.encrypt("") : parseObject).toString());
            Callbacks.notifySuccess(resultCallback3, parseObject);
        }
        currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis > 1766719897358L) {
            System.out.println(currentTimeMillis + "");
        }
    }

    private T parseObject(JSONObject jSONObject) {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject decoded = decodeResponse(jSONObject);
        Class<T> entityClass = getEntityClass();
        Object obj = null;
        if (decoded == null) {
            currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis > 1766719897358L) {
                System.out.println(currentTimeMillis + "");
            }
            return null;
        }
        if (entityClass != null) {
            obj = JSON.parseObject(decoded.toString(), getEntityClass());
        }
        currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis > 1766719897358L) {
            System.out.println(currentTimeMillis + "");
        }
        return (T) obj;
    }

    private JSONObject decodeResponse(JSONObject object) {
        long currentTimeMillis = System.currentTimeMillis();
        if (object == null) {
            currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis > 1766719897358L) {
                System.out.println(currentTimeMillis + "");
            }
            return null;
        }
        String toString = object.toString();
        if (getDecryptor() != null) {
            toString = getDecryptor().apply(toString);
        }
        JSONObject jSONObject = null;
        try {
            jSONObject = new JSONObject(toString);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis > 1766719897358L) {
            System.out.println(currentTimeMillis + "");
        }
        return jSONObject;
    }

    /** Resolves T from the generic superclass of the concrete subclass. */
    private Class<T> getEntityClass() {
        long currentTimeMillis = System.currentTimeMillis();
        ParameterizedType parameterizedType = (ParameterizedType) getClass().getGenericSuperclass();
        Class cls = null;
        if (parameterizedType != null) {
            Type[] actualTypeArguments = parameterizedType.getActualTypeArguments();
            try {
                cls = (Class) actualTypeArguments[0];
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis > 1766719897358L) {
            System.out.println(currentTimeMillis + "");
        }
        return cls;
    }
}
