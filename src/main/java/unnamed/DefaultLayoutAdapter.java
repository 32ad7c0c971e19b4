package unnamed;

import android.content.Context;

/** The notification layout adapter used when the push SDK's own is absent: no custom layout or limits. */
public class DefaultLayoutAdapter implements AdSdkConfig {

    private Context context;

    @Override
    public void init(Context context) {
        this.context = context;
    }

    @Override
    public int getChannelId() {
        return 0;
    }

    @Override
    public int getPriority() {
        return context == null ? 0 : context.getApplicationInfo().icon;
    }

    @Override
    public int getMaxCacheCount() {
        return 0;
    }
}
