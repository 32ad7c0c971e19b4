package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * Binds a vendor's id service, asks it once through a callback and unbinds. Blocks its caller (a worker
 * thread) until the service answers; null when binding fails or nothing answers within the timeout.
 */
public class ServiceBinder<T> implements ServiceConnection {
    private static final long TIMEOUT_MS = 3000;

    /** Turns the service's binder into its interface and reads the identifier from it. */
    public interface BinderCallback<I, R> {
        I toInterface(IBinder binder);

        R getIdentifier(I service) throws RemoteException;
    }

    /** The same two steps, untyped. */
    public interface QueryCallback {
        Object asInterface(IBinder binder);

        Object query(Object service) throws RemoteException;
    }

    private final Context context;
    private final Intent intent;
    private final QueryCallback callback;
    private final LinkedBlockingQueue<IBinder> binders = new LinkedBlockingQueue<>(1);

    public ServiceBinder(Context context, Intent intent, QueryCallback callback) {
        this.context = context;
        this.intent = intent;
        this.callback = callback;
    }

    @SuppressWarnings("unchecked")
    public T fetch() {
        try {
            if (!context.bindService(intent, this, Context.BIND_AUTO_CREATE)) {
                context.unbindService(this);
                return null;
            }
            try {
                IBinder binder = binders.poll(TIMEOUT_MS, TimeUnit.MILLISECONDS);
                if (binder == null) {
                    return null;
                }
                return (T) callback.query(callback.asInterface(binder));
            } finally {
                context.unbindService(this);
            }
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        if (service != null) {
            binders.offer(service);
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
    }
}
