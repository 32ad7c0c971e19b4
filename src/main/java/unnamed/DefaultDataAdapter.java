package unnamed;

import android.content.Context;

/** The notification data adapter used when the push SDK's own is absent: the app's icon, plain ranking. */
public class DefaultDataAdapter implements AdSdk {

    private Context context;

    @Override
    public void init(Context context) {
        this.context = context;
    }

    @Override
    public int getPriority() {
        return context == null ? 0 : context.getApplicationInfo().icon;
    }

    @Override
    public int getSdkVersion() {
        return getPriority();
    }

    @Override
    public int getSlotRank(AdSlotInfo slot) {
        return 0;
    }
}
