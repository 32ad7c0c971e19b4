/*
 * Turns a JSON object into a request signature through RequestSigner2 and, in uploadJson, also
 * sends it, using one lazily created instance tied to the application context from SdkGlobals.
 * Both JSON methods stop early on null or empty input and swallow every Throwable, so callers
 * never see a failure; signJson then returns null.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.vf.s.uv.s;

import org.json.JSONObject;

/**
 * 直传。
 */
public class DirectUploadManager {

    @SuppressLint("StaticFieldLeak")
    private volatile static DirectUploadManager instance;
    private volatile Context context;

    private DirectUploadManager(@NonNull Context context) {
        this.context = context;
    }

    public static DirectUploadManager getInstance() {
        // Double-checked locking: the volatile field lets this unlocked check see a fully built
        // instance, and the repeat check under the lock keeps racing threads from creating two.
        if (instance == null) {
            synchronized (DirectUploadManager.class) {
                if (instance == null) {
                    instance = new DirectUploadManager(SdkGlobals.getAppContext());
                }
            }
        }
        return instance;
    }

    public void uploadJson(JSONObject uploadJsonObject) {
        try {
            if (null == uploadJsonObject || uploadJsonObject.length() <= 0) {
                return;
            }
            String uploadUrl = s.〇00oOOobxxtc(SdkGlobals.getSdkManager().getReportManager());
            final String signStr = RequestSigner2.sign(
                    RequestConfig.fromContext(context),
                    RequestConfig.uploadType(), uploadUrl, uploadJsonObject,
                    s.〇O8bxxtc());
            // Put in after signing, so the signature covers the object without this key, while the
            // sent body includes it.
            uploadJsonObject.put("upload_scene", "direct");
            // The signature is marked uploaded only when the boolean check on the send result is
            // true.
            if (s.〇Obxxtc(uploadUrl, uploadJsonObject.toString()).O8〇oO8〇88bxxtc()) {
                RequestSigner2.markUploaded(signStr);
            }
        } catch (Throwable t) {
            // do nothing
        }
    }

    @Nullable
    public String signJson(JSONObject uploadJsonObject) {
        try {
            if (null == uploadJsonObject || uploadJsonObject.length() <= 0) {
                return null;
            }
            String uploadUrl = s.〇00oOOobxxtc(SdkGlobals.getSdkManager().getReportManager());
            return RequestSigner2.sign(RequestConfig.fromContext(context),
                    RequestConfig.signType(), uploadUrl, uploadJsonObject,
                    s.OO〇8bxxtc());
        } catch (Throwable t) {
            // do nothing
        }
        return null;
    }
}
