/*
 * Fetches ad strategy data from the server in three forms (a protobuf strategy, a JSON strategy
 * and a protobuf strategy file), each sent asynchronously with its result handed to
 * caller-supplied success and error listeners. Every request path is built the same way: a
 * constant from readStrategyCache or readStrategyFile is combined with getKey and getBaseKey by
 * processWithOtherKey. The request methods return once the request is queued, before any response
 * arrives. Each method also times itself and prints the elapsed milliseconds, but only when that
 * value exceeds a fixed threshold.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyFileProto;
import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyProto;

import org.json.JSONObject;

public class AdStrategyRepository extends BaseApiClient {

    /**
     * The context is only handed to BaseApiClient; this class keeps no fields of its own.
     */
    public AdStrategyRepository(Context context) {
        super(context);
    }

    @Override
    public String getKey() {
        long startMillis = System.currentTimeMillis();
        // The branch depends on whether the data version registered for AppConfig3 is zero, and
        // each branch returns its own decrypted constant. The check runs on every call, so a later
        // change of data version changes the key that processWithOtherKey uses.
        if (ModuleRegistry.getInstance(AppConfig3.class).getDataVersion() == 0) {
            String s = StringCipher.decrypt("");
            long elapsed = System.currentTimeMillis() - startMillis;
            // Prints only when elapsed exceeds the constant; every method below repeats this
            // timing pattern.
            if (elapsed > 1766719888629L) {
                System.out.println(elapsed + "");
            }
            return s;
        }
        String s = StringCipher.decrypt("");
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1766719888629L) {
            System.out.println(elapsed + "");
        }
        return s;
    }

    @Override
    public String getBaseKey() {
        long startMillis = System.currentTimeMillis();
        String s = StringCipher.decrypt("");
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1766719888629L) {
            System.out.println(elapsed + "");
        }
        return s;
    }

    @Override
    public String processWithOtherKey(String key) {
        long startMillis = System.currentTimeMillis();
        // The argument order is getKey, getBaseKey, then the caller's key. Both keys are fetched
        // fresh on each call rather than cached.
        String s = DeviceInfoHelper2.buildToken(getKey(), getBaseKey(), key);
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1766719888629L) {
            System.out.println(elapsed + "");
        }
        return s;
    }

    /**
     * The flag only chooses which constant to decrypt. Within this class only requestStrategy
     * calls it, always with true.
     */
    private String readStrategyCache(boolean noCipher) {
        long startMillis = System.currentTimeMillis();
        if (noCipher) {
            String s = StringCipher.decrypt("");
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1766719888629L) {
                System.out.println(elapsed + "");
            }
            return s;
        }
        String s = StringCipher.decrypt("");
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1766719888629L) {
            System.out.println(elapsed + "");
        }
        return s;
    }
    /**
     * requestStrategyJson passes false and requestStrategyFile passes true, so the two requests
     * get different path inputs.
     */
    private String readStrategyFile(boolean needClean) {
        long startMillis = System.currentTimeMillis();
        if (needClean) {
            String s = StringCipher.decrypt("");
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1766719888629L) {
                System.out.println(elapsed + "");
            }
            return s;
        }
        String s = StringCipher.decrypt("");
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1766719888629L) {
            System.out.println(elapsed + "");
        }
        return s;
    }

    public void requestStrategy(NetworkResponse.SuccessListener<AdAutoStrategyProto.AdAutoStrategyResponse> l, NetworkResponse.ErrorListener error) {
        long startMillis = System.currentTimeMillis();
        // The path comes from the cache constant run through processWithOtherKey.
        String s = processWithOtherKey(readStrategyCache(true));
        AdAutoStrategyProto.AdAutoStrategyRequest.Builder builder = AdAutoStrategyProto.AdAutoStrategyRequest.newBuilder();
        // The response default instance sets the type the reply is parsed into. The message set by
        // setResponseMessage is a freshly built request with no fields set. executeAsync returns
        // at once, and l or error is invoked later.
        ProtobufRequest.newBuilder(SdkCore.getApplication(), AdAutoStrategyProto.AdAutoStrategyResponse.getDefaultInstance()).setResponseMessage(builder.build()).setPath(s).setPriority(1).setSuccessListener(l).setErrorListener(error).build().executeAsync();
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1766719888629L) {
            System.out.println(elapsed + "");
        }
    }

    public void requestStrategyJson(NetworkResponse.SuccessListener<JSONObject> l, NetworkResponse.ErrorListener error) {
        long startMillis = System.currentTimeMillis();
        String s = processWithOtherKey(readStrategyFile(false));
        // The params object is never filled, so an empty JSON object is sent as the raw body. This
        // request alone sets a retry policy, passing 30000, 3 and 1.0F to RetryPolicy2.
        JSONObject params = new JSONObject();
        ((JsonApiRequest.Builder) JsonResponseRequest.newBuilder(SdkCore.getApplication()).setPath(s).setJsonParams(params).setSuccessListener(l)).setRawJsonBody().setErrorListener(error).setPriority(1).setRetryPolicy(new RetryPolicy2(30000, 3, 1.0F)).build().executeAsync();
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1766719888629L) {
            System.out.println(elapsed + "");
        }
    }

    public void requestStrategyFile(NetworkResponse.SuccessListener<AdAutoStrategyFileProto.AdAutoStrategyFileResponse> l, NetworkResponse.ErrorListener error){
        long startMillis = System.currentTimeMillis();
        // It follows the same path as requestStrategy, but the path input comes from
        // readStrategyFile(true) and the reply is parsed as a strategy file response.
        String s = processWithOtherKey(readStrategyFile(true));
        AdAutoStrategyFileProto.AdAutoStrategyFileRequest.Builder builder = AdAutoStrategyFileProto.AdAutoStrategyFileRequest.newBuilder();
        ProtobufRequest.newBuilder(SdkCore.getApplication(), AdAutoStrategyFileProto.AdAutoStrategyFileResponse.getDefaultInstance()).setResponseMessage(builder.build()).setPath(s).setPriority(1).setSuccessListener(l).setErrorListener(error).build().executeAsync();
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1766719888629L) {
            System.out.println(elapsed + "");
        }
    }
}
