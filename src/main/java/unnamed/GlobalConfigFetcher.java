/*
 * Fetches the SDK's global config. fetchGlobalConfig queues requestGlobalConfig on TaskExecutor,
 * which builds a protobuf request; on success, ConfigConverter.toGlobalConfig turns the response
 * into an AdConfig2 for the callback, and request adapts this flow for a ResultCallback3. Both
 * request builders get their path from processWithOtherKey, which combines the device's primary
 * id, getBaseKey and a per-call key through DeviceInfoHelper2.buildToken. requestConfigJson sends
 * a comparable JSON body instead and is not routed through TaskExecutor.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.pb.GlobalConfigBeanPb;

import org.json.JSONException;
import org.json.JSONObject;

public class GlobalConfigFetcher extends BaseApiClient {

  private static final String decodedConstant = StringCipher.encrypt("");

  public GlobalConfigFetcher(Context context) {
    super(context);
  }

  /** The name AdConfigManager3 gives it: a fetcher for the context. */
  public static GlobalConfigFetcher forContext(Context context) {
    return new GlobalConfigFetcher(context);
  }

  /** Fetches the global config; the callback gets the AdConfig2, or the error's message. */
  public void request(final ResultCallback3 callback) {
    // Errors reach the callback only as their message string.
    fetchGlobalConfig(config -> callback.onSuccess(config), error -> callback.onFail(error.getMessage()));
  }

  private void requestGlobalConfig(final NetworkResponse.SuccessListener callback, NetworkResponse.ErrorListener errorListener) {
    long time =System.currentTimeMillis();
    String key = StringCipher.encrypt("");
    String path = processWithOtherKey(key);
    // The body carries the CounterStore count cast to int and the configured support group
    // packages; custom tags are added only when TimedAdFacade reports loaded.
    GlobalConfigBeanPb.Req.Builder builder = GlobalConfigBeanPb.Req.newBuilder()
        .setOperationCount((int) CounterStore.getInstance2().getCount())
        .setSupportGroupPackages(SdkCore.getConfig().getSupportGroupPackages());
    if (AdLoadController.TimedAdFacade.isLoaded()) {
      builder.putAllCustomTagMap(AdLoadController.TimedAdFacade.getExtras());
    }
    // The built Req is supplied through setResponseMessage. Successful responses are converted to
    // AdConfig2 before reaching the outer callback, while errors go straight to errorListener.
    ProtobufRequest request = (ProtobufRequest) ProtobufRequest.newBuilder(SdkCore.getApplication(), GlobalConfigBeanPb.Resp.getDefaultInstance())
        .setResponseMessage(builder.build())
        .setPath(path)
        .setPriority(1)
        .setSuccessListener(new NetworkResponse.SuccessListener<GlobalConfigBeanPb.Resp>() {
          @Override
          public void onResponse(GlobalConfigBeanPb.Resp response) {
            long time = System.currentTimeMillis();
            // With a null callback the request still runs and its converted result is discarded.
            if (callback != null) {
              callback.onResponse(ConfigConverter.toGlobalConfig(response));
            }
            time = System.currentTimeMillis() - time;
            if (time > 1766719888632L) {
              System.out.println(time+"");
            }
          }
        })
        .setErrorListener(errorListener)
        .setRetryPolicy(new RetryPolicy2(10000, 1, 1.0f))
        .build();
    request.execute();

    time = System.currentTimeMillis() - time;
    if (time > 1766719888632L) {
      System.out.println(time+"");
    }
  }

  @Override
  public String getBaseKey() {
    long time =System.currentTimeMillis();
    // The base key comes from StringCipher.encrypt, and processWithOtherKey uses it as one part of
    // every request path.
    String string= StringCipher.encrypt("");

    time = System.currentTimeMillis() - time;
    if (time > 1766719888632L) {
      System.out.println(time+"");
    }
    return string;
  }

  public void requestConfigJson(final NetworkResponse.SuccessListener<JSONObject> callback, NetworkResponse.ErrorListener errorListener) {
    long time =System.currentTimeMillis();
    String key = StringCipher.encrypt("");
    String path = processWithOtherKey(key);
    JSONObject jsonObject = null;
    // A JSONException is swallowed, so the request is still sent with whatever fields were put
    // before the failure.
    try {
      jsonObject = new JSONObject();
      jsonObject.put(StringCipher.encrypt(""), SdkCore.getConfig().getSupportGroupPackages());
      jsonObject.put(StringCipher.encrypt(""), CounterStore.getInstance2().getCount());
      // As in the protobuf request, TimedAdFacade adds its config only when it is loaded.
      if (AdLoadController.TimedAdFacade.isLoaded()) {
        AdLoadController.TimedAdFacade.applyConfig(jsonObject);
      }
    } catch (JSONException ignored) {
    }
    JsonApiRequest request = (JsonApiRequest) JsonResponseRequest.newBuilder(SdkCore.getApplication())
        .setPath(path)
        .setJsonParams(jsonObject)
        .setSuccessListener(callback)
        .setErrorListener(errorListener)
        .setPriority(1)
        .setRetryPolicy(new RetryPolicy2(10000, 1, 1.0f))
        .build();
    request.execute();
    time = System.currentTimeMillis() - time;
    if (time > 1766719888632L) {
      System.out.println(time+"");
    }
  }

  public void fetchGlobalConfig(final NetworkResponse.SuccessListener<AdConfig2> callback, final NetworkResponse.ErrorListener errorListener) {

    long time =System.currentTimeMillis();
    // Only the protobuf request work moves onto TaskExecutor; this method returns without waiting
    // for it.
    TaskExecutor.runAsync(new Runnable() {
      @Override
      public void run() {
        requestGlobalConfig(callback, errorListener);
      }
    });
    time = System.currentTimeMillis() - time;
    if (time > 1766719888632L) {
      System.out.println(time+"");
    }
  }

  @Override
  public String processWithOtherKey(String key) {
    long time =System.currentTimeMillis();
    // The token built from the primary id, the base key and the caller's key becomes the request
    // path.
    final String string= DeviceInfoHelper2.buildToken(DeviceInfoHelper2.getPrimaryId(), getBaseKey(), key);

    time = System.currentTimeMillis() - time;
    if (time > 1766719888632L) {
      System.out.println(time+"");
    }

    return string;
  }
}
