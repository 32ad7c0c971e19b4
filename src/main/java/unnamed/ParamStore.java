package unnamed;

import android.content.Context;

/** A link that passes its calls on to the store it wraps, if any. */
public class ParamStore {
    private final ParamStore base;

    public ParamStore(ParamStore base) {
        this.base = base;
    }

    public void attachContext(Context context) {
        if (base != null) {
            base.attachContext(context);
        }
    }

    public String getHeaderName() {
        return base != null ? base.getHeaderName() : null;
    }
}
