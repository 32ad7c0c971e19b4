/*
 * Asks the backend for a CSJ server-to-server bid through the one shared instance. requestBid puts
 * the bid token, position id, code id, floor price and an optional bid limit into a JSON body. It
 * posts that body with a per-call timeout on a client derived from ErrorDispatcher's OkHttp
 * client. The JSON reply is merged into a protobuf Resp. Every outcome reaches the callback
 * exactly once, as onSuccess with the built Resp or onFail with an exception message, which may be
 * null.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.google.protobuf.ExtensionRegistry;
import com.googlecode.protobuf.format.JsonFormat;
import com.talratra.guang.adsource.csjsource.bidding.pb.CSJS2SBiddingBean;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * Asks the app's backend for a CSJ server-to-server bid on a loader's bid token; the reply is the bid
 * (status, price, ad markup and the win and loss notice addresses).
 */
public class BiddingManager {

    private static final BiddingManager INSTANCE = new BiddingManager();

    public static BiddingManager getInstance() {
        return INSTANCE;
    }

    public void requestBid(String token, String posId, String codeId, long timeoutMs, Double bidLimit,
                           long floorPrice, BidCallback callback) {
        try {
            JSONObject body = new JSONObject();
            body.put(StringCipher.encrypt(""), token);
            body.put(StringCipher.encrypt(""), posId);
            body.put(StringCipher.encrypt(""), codeId);
            body.put(StringCipher.encrypt(""), floorPrice);
            // The limit is sent only when given; a null bidLimit leaves the key out of the body
            // entirely.
            if (bidLimit != null) {
                body.put(StringCipher.encrypt(""), bidLimit);
            }
            Request request = new Request.Builder()
                    .url(StringCipher.encrypt(""))
                    .post(RequestBody.create(MediaType.parse("application/json"), body.toString()))
                    .build();
            // newBuilder derives a client that shares the base client's pool and dispatcher. A
            // zero callTimeout means no limit in OkHttp, and a non-positive timeoutMs is mapped to
            // 0 because OkHttp rejects negative values. For example, 500 caps the whole call at
            // 500 ms, while -1 sends no limit.
            Call call = ErrorDispatcher.getClient().newBuilder()
                    .callTimeout(timeoutMs > 0 ? timeoutMs : 0, TimeUnit.MILLISECONDS)
                    .build()
                    .newCall(request);
            // enqueue runs the call asynchronously, so both callbacks below run on OkHttp's
            // dispatcher thread, not the caller's.
            call.enqueue(new Callback() {
                @Override
                public void onFailure(@NonNull Call call, @NonNull IOException e) {
                    callback.onFail(e.getMessage());
                }

                @Override
                public void onResponse(@NonNull Call call, @NonNull Response response) {
                    try {
                        CSJS2SBiddingBean.Resp.Builder builder = CSJS2SBiddingBean.Resp.newBuilder();
                        // The body is read once as a string and merged into the builder. A missing
                        // body, an unreadable body, or JSON that does not fit Resp throws, and
                        // that exception ends in onFail.
                        new JsonFormat().merge(response.body().string(), ExtensionRegistry.getEmptyRegistry(), builder);
                        callback.onSuccess(builder.build());
                    } catch (Exception e) {
                        callback.onFail(e.getMessage());
                    }
                }
            });
        } catch (Exception e) {
            // A failure while building the body, the request or the client is reported
            // synchronously on the caller's thread, before any network call.
            callback.onFail(e.getMessage());
        }
    }
}
