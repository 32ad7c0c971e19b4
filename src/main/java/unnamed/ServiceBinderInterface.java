/*
 * Declares service-style callbacks: start with intent, flags and id, bind returning an IBinder,
 * and destroy.
 */
package unnamed;

import android.content.Intent;
import android.os.IBinder;

public interface ServiceBinderInterface {

    void onStartCommand(Intent intent, int flags, int serviceId);

    IBinder onBind(Intent intent);

    void onDestroy();
}
