/*
 * Runnable that, when the config has a listener, stores the config's notify key in the
 * CryptoKeyStore singleton under a fixed key, then hands the messages to PushMessageDispatcher
 * with the listener and the config's context, notify key, message type and extras.
 */
package unnamed;

import java.util.List;

public final class PushNotifyTask implements Runnable {
    public final PushConfig config;
    public final List messages;

    public PushNotifyTask(PushConfig config, List messages) {
        this.config = config;
        this.messages = messages;
    }

    @Override
    public final void run() {
        // Without a listener nothing is stored or dispatched; the key is written before dispatch
        // so it is in place when dispatch runs.
        if (PushConfig.getListener(this.config) != null) {
            CryptoKeyStore.getInstance().putString("com.vivo.push.notify_key", PushConfig.getNotifyKey(this.config));
            PushMessageDispatcher.dispatch(PushConfig.getContext(this.config), this.messages, PushConfig.getListener(this.config), PushConfig.getNotifyKey(this.config), PushConfig.getMessageType(this.config), PushConfig.getExtras(this.config));
        }
    }
}
