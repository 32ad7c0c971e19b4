package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/** The Honor OAID service's answer callback, passed to it as a binder. */
public interface OaidCallback extends IInterface {
    abstract class Stub extends Binder implements OaidCallback {
        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
