package unnamed;

import android.content.Context;
import android.content.Intent;

/** A vendor's id service reached by binding: the package that serves it, how to bind it and how to read its id. */
public abstract class ServiceConnectorBase<T> {
    protected final String packageName;

    protected ServiceConnectorBase(String packageName) {
        this.packageName = packageName;
    }

    public abstract ServiceBinder.BinderCallback<T, String> createServiceConverter();

    public abstract Intent createBindIntent(Context context);
}
