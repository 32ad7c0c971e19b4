package unnamed;

import android.content.Context;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonRequest extends BaseApiClient {

    public JsonRequest(Context context) {
        super(context);
    }

    @Override
    public String getBaseKey() {
        long startTime = System.currentTimeMillis();

        String baseKey = StringCipher.encrypt("");

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1766719889079L) {
            System.out.println(duration + "");
        }

        return baseKey;
    }

    public void fetchRequest(NetworkResponse.SuccessListener<String> listener, NetworkResponse.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();

        String path = StringCipher.encrypt("");
        String gatewayUrl = processWithBaseKey(path);

        JsonApiRequest request = (JsonApiRequest) JsonResponseRequest.newBuilder(context).url(gatewayUrl).json(new JSONObject())
                .success(object -> {
                    long callStart = System.currentTimeMillis();
                    listener.onResponse(object.toString());
                    long callEnd = System.currentTimeMillis();
                    long callDuration = callEnd - callStart;
                    if (callDuration > 1766719889079L) {
                        System.out.println(callDuration + "");
                    }
                })
                .fail(errorListener).method(1).build();

        request.execute();

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1766719889079L) {
            System.out.println(duration + "");
        }
    }

    @Override
    public String processWithBaseKey(String encryptedUrl) {
        long startTime = System.currentTimeMillis();

        String buildToken = DeviceInfoHelper2.buildToken(DeviceInfoHelper2.getQuinaryId(), getBaseKey(), encryptedUrl);

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1766719889079L) {
            System.out.println(duration + "");
        }

        return buildToken;
    }

    public void postRequest(String value, List<String> items, NetworkResponse.SuccessListener<JSONObject> listener, NetworkResponse.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();

        String path = StringCipher.encrypt("");
        String gatewayUrl = processWithBaseKey(path);

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringCipher.encrypt(""), value);
            if (items != null && items.size() > 0) {
                jsonObject.put(StringCipher.encrypt(""), new JSONArray(items));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        JsonApiRequest request = (JsonApiRequest) JsonResponseRequest.newBuilder(context)
                .url(gatewayUrl)
                .json(jsonObject)
                .method(1)
                .success(listener)
                .fail(errorListener)
                .build();

        request.execute();

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1766719889079L) {
            System.out.println(duration + "");
        }
    }
}
