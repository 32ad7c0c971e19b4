package unnamed;

import android.app.Activity;
import android.content.Context;

/** An ad source that registers itself by name and loads its SDK on request. */
public interface AdSourceProvider {
    void attachActivity(Activity activity);

    String getPlacementId();

    void requestAd(Context context, AdConfig5 config, AdProvider.Callback2 callback);
}
