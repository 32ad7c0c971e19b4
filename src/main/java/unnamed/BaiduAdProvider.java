package unnamed;

import android.content.Context;

/**
 * The Baidu network's source: its SDK needs no start of its own (each Baidu request carries the app sid),
 * so loading the source marks it ready.
 */
public class BaiduAdProvider extends AdProvider {
    @Override
    public String getPlacementId() {
        return StringCipher.encrypt("");
    }

    @Override
    public void loadAd(Context context, AdConfig5 config) {
        markLoaded();
    }
}
