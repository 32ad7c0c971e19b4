package unnamed;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import org.json.JSONObject;

public class JsonActivityLauncher extends BaseJsonHandler {

    /**
     * Starts the configured activity when the JSON carries the expected marker value.
     * @param context context used to start the activity
     * @param json JSON payload to inspect
     * @return true if the marker matched, false otherwise or on a parse error
     */
    @Override
    public boolean openActivityFromJson(Context context, String json) {
        long current = System.currentTimeMillis();
        try {
            JSONObject obj = new JSONObject(json);
            String oc = obj.optString(StringCipher.encrypt(""));
            if (TextUtils.isEmpty(oc) || !oc.equals(StringCipher.encrypt(""))) {
                return false;
            }
            if (SdkCore.getConfig() != null && SdkCore.getConfig().getActivityClass() != null) {
                Intent intent = new Intent(context, SdkCore.getConfig().getActivityClass());
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
            return true;
        } catch (Exception e) {
            return false;
        } finally {
            long elapsed = System.currentTimeMillis() - current;
            if (elapsed > 1766719888993L) {
                System.out.println(elapsed + "");
            }
        }
    }
}
