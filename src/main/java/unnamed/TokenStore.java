package unnamed;

import android.app.Application;
import android.content.Context;

/** The device's own id for a product: the Android ID, or "" when the facade has switched reading it off. */
public class TokenStore {

    public static String loadToken(Context context, String prdId) {
        return SdkCore.getChannelId((Application) context.getApplicationContext());
    }
}
