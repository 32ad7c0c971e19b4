package unnamed;

import android.content.Context;

/** A vendor's open-id source; providers chain to a delegate when their vendor service is absent. */
public interface OpenIdProvider {
    IdResult getOpenId(Context context);

    boolean isSupported(Context context);
}
