package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.android.volley.VolleyError;
import com.talratra.guang.base.net.BaseModel;
import com.talratra.guang.base.net.YGServerError;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Job 2: a request is built (device info, signing, body codec) and sent through OkHttp; its answer or error
 * reaches the caller on the main thread. The hidden header names are blank, which OkHttp refuses, so the
 * request ends in the error callback before anything leaves the app.
 */
@RunWith(RobolectricTestRunner.class)
public class ServicesNetworkTest {

    @Test
    public void requestEndsInErrorCallback() throws Exception {
        List<VolleyError> errors = new ArrayList<>();
        List<Object> answers = new ArrayList<>();
        JsonResponseRequest.JsonRequestBuilder builder = JsonResponseRequest.newBuilder(RuntimeEnvironment.getApplication());
        builder.setPath("http://127.0.0.1:9/none");
        builder.setParams(new JSONObject().put("phone", "1"));
        builder.setListener(answers::add);
        builder.setOptions(errors::add);
        builder.setMethod(1);
        builder.build3().executeAsync();
        for (int i = 0; i < 100 && errors.isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(1, errors.size());
        assertTrue(answers.isEmpty());
    }

    /** The SMS client's request: its host and path are hidden (blank), so OkHttp refuses the URL. */
    @Test
    public void smsClientRequestEndsInErrorCallback() throws Exception {
        SdkCore.startSdk(RuntimeEnvironment.getApplication(), null);
        List<VolleyError> errors = new ArrayList<>();
        List<Object> answers = new ArrayList<>();
        new VolleyApiClient(RuntimeEnvironment.getApplication()).postParam("13800000000", answers::add, errors::add);
        for (int i = 0; i < 100 && errors.isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(1, errors.size());
        assertTrue(answers.isEmpty());
    }

    /** A server error reaches the model callback once, as the model carrying the server's code. */
    @Test
    public void serverErrorReachesTheModelCallbackOnce() {
        JsonResponseRequest.JsonRequestBuilder builder = JsonResponseRequest.newBuilder(RuntimeEnvironment.getApplication());
        BaseApiClient client = new BaseApiClient(RuntimeEnvironment.getApplication()) {
            @Override
            public String getBaseKey() {
                return "key";
            }

            @Override
            public JsonResponseRequest.JsonRequestBuilder getClient() {
                return builder;
            }
        };
        List<Maybe<BaseModel>> answers = new ArrayList<>();
        JsonRequests.requestModel(client, null, BaseApiClient.METHOD_POST, "/none", BaseModel.class, null, answers::add);
        YGServerError error = new YGServerError();
        error.setErrorCode(7);
        builder.options.onErrorResponse(error);
        assertEquals(1, answers.size());
        assertTrue(answers.get(0).isPresent());
    }
}
