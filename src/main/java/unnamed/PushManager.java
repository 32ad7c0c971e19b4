/*
 * Forwards subscription and alias calls to the PushClient for the given Context, wrapping each
 * caller callback in an adapter that also holds this manager. subscribe and unsubscribe register
 * listeners, while setAlias and unsetAlias run a callback through execute.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

public class PushManager {

    public static PushManager getInstance() {
        return SingletonHolder.getInstance();
    }

    public void subscribe(Context context, final FloatAnimatable callback) {
        PushClient.getInstance(context).registerListener(new ForwardingStateCallback(this, callback));
    }

    /**
     * The alias is stored on the client before the SetAliasCallback, which also gets the context,
     * is executed.
     */
    public void setAlias(Context context, String alias, String tag, String type, final FloatAnimatable callback) {
        PushClient.getInstance(context).setAlias(alias);
        PushClient.getInstance(context).execute(new SetAliasCallback(this, callback, context));
    }

    public void unsubscribe(Context context, final ResultCallback callback) {
        PushClient.getInstance(context).registerListener(new StateChangeListener(this, callback));
    }

    public void unsetAlias(Context context, final ResultCallback callback) {
        PushClient.getInstance(context).execute(new UnsetAliasCallback(this, callback));
    }

    public void onMessageArrived(Context context, Bundle bundle) {

    }

    /**
     * The single instance is created when this holder class initialises, and every getInstance
     * call returns it.
     */
    public static final class SingletonHolder {
        private static PushManager INSTANCE = new PushManager();

        public static PushManager getInstance() {
            return INSTANCE;
        }
    }
}
