package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.android.volley.Network;
import com.android.volley.NetworkResponse;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.NoCache;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * JsonRequestBuilder builds the body (device info, time, signing), sends it through volley
 * (a local Network here, nothing leaves) and hands the server's answer or error to the callback. The reply's
 * keys are hidden (blank), so a reply keyed "" carries the data; the server encodes its reply as the client does.
 */
@RunWith(RobolectricTestRunner.class)
public class ServicesNetRequestTest {

    private static List<Object> send(String reply, List<byte[]> bodies) throws Exception {
        Network network = request -> {
            bodies.add(request.getBody());
            bodies.add(request.getHeaders().get("").getBytes(StandardCharsets.UTF_8));
            byte[] data = com.talratra.guang.convert.Convert.encrypt(reply).getBytes(StandardCharsets.UTF_8);
            return new NetworkResponse(200, data, false, 0, Collections.emptyList());
        };
        RequestQueue queue = new RequestQueue(new NoCache(), network, 1);
        queue.start();
        List<Object> results = new ArrayList<>();
        JsonRequestBuilder request = new JsonRequestBuilder.Builder(RuntimeEnvironment.getApplication(), queue)
                .setPath("http://127.0.0.1/test")
                .setParams(new JSONObject().put("phone", "1"))
                .setListener(results::add)
                .setOptions(results::add)
                .setMethod(1)
                .build();
        request.executeAsync();
        for (int i = 0; i < 100 && results.isEmpty(); i++) {
            Thread.sleep(30);
            shadowOf(Looper.getMainLooper()).idle();
        }
        queue.stop();
        return results;
    }

    @Test
    public void answerAndServerErrorReachTheCallbacks() throws Exception {
        List<byte[]> bodies = new ArrayList<>();
        List<Object> ok = send("{\"\":{\"ok\":1}}", bodies);
        assertEquals(1, ok.size());
        assertEquals(1, ((JSONObject) ok.get(0)).getInt("ok"));
        String sent = com.talratra.guang.convert.Convert.decrypt(new String(bodies.get(0), StandardCharsets.UTF_8));
        assertEquals("1", new JSONObject(sent).getJSONObject("").getString("phone"));
        // The signed body (device info, time) rides in a header. Its keys are hidden (blank), so they all
        // collapse into the one key "" that the request then strips: the header carries "{}".
        assertEquals("{}", new String(bodies.get(1), StandardCharsets.UTF_8));

        List<Object> failed = send("{\"\":7}", bodies);
        assertEquals(1, failed.size());
        assertTrue(failed.get(0) instanceof VolleyError);
        assertEquals(7, ((com.talratra.guang.base.net.YGServerError) failed.get(0)).getErrorCode());
    }

    /** A request made with a body and no JSON object sends that body as its form parameter. */
    @Test
    public void bodyWithoutJsonObjectIsSentAsItsParameter() throws Exception {
        ServerJsonRequest request = new ServerJsonRequest(1, "http://127.0.0.1/test", null, "{\"phone\":\"1\"}",
                response -> { }, error -> { });
        byte[] body = request.getBody();
        assertTrue(body != null && URLDecoder.decode(new String(body, StandardCharsets.UTF_8), "UTF-8").contains("{\"phone\":\"1\"}"));
    }
}
