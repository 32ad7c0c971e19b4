/*
 * Runnable that applies the stored PushConfig to a PushClient and then saves the stored key
 * through PushClient.saveKey.
 */
package unnamed;

public final class SetupTask implements Runnable {
    public final PushClient client;
    public final PushConfig config;
    public final String key;

    public SetupTask(PushClient pushClient, PushConfig pushConfig, String str) {
        this.client = pushClient;
        this.config = pushConfig;
        this.key = str;
    }

    @Override
    public final void run() {
        // The configuration is applied first; if applyConfig throws, saveKey is never reached.
        this.client.applyConfig(this.config);
        PushClient.saveKey(this.client, this.key);
    }
}
