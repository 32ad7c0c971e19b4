/*
 * Declares what an app-level helper must provide: identity values such as key, id, channel and
 * version code, several on/off switches, a Refreshable config, the current Activity, per-listener
 * tracking decisions, listener registration and setup from an Application.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;

public interface ActivityHelper {

    String getAppKey();

    String getAppId();

    String getChannel();

    boolean isEnabled();

    int getVersionCode();

    boolean isDebugMode();

    boolean shouldTrack(LoginListener activity);

    Activity getCurrentActivity();

    void setEnabled(boolean enabled);

    void setDebug(boolean debugMode);

    void setConfig(Refreshable config);

    boolean isReady();

    Refreshable getConfig();

    void init(Application app);

    void registerListener(DataRecord2 listeners);

    void setTestMode(boolean testMode);

    void setLogEnabled(boolean logEnabled);

    void setUploadEnabled(boolean uploadEnabled);

}
