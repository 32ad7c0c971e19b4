/*
 * Process-wide singleton that records the current activity, holds several boolean switches and
 * routes login calls to a lazily created LoginFlowController. getInstance builds it once under a
 * class lock and stores, as its Refreshable config, an action that logs and exits the app. init
 * must be called with the Application to register lifecycle callbacks that record the latest
 * created, started or resumed activity. The token, name and tag getters return AppPrefs values
 * only when getVersionCode gives 2, which happens whenever AppPrefs.hasText is true. shouldTrack
 * and registerListener share one strategy object, created by whichever runs first.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.ProcessLifecycleOwner;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.Utils;
import com.talratra.guang.pack.AntiHelper;

public class SessionManager implements ActivityHelper, ResultProvider {
    private static final String EMPTY = "";
    /**
     * Written once inside getInstance's synchronized block; volatile so the unsynchronized first
     * check never sees a half-built object.
     */
    private static volatile ActivityHelper instance;
    /**
     * Stays null until shouldTrack or registerListener creates it, so provide and peekStrategy can
     * return null before then.
     */
    private TouristEventListener strategy;
    /**
     * Set to exitAction by getInstance, replaceable through setConfig and returned by getConfig.
     */
    private Refreshable callback;
    /**
     * Overwritten on create, start and resume, and never cleared on pause, stop or destroy, so it
     * can still point at an activity that has finished.
     */
    private Activity currentActivity;
    /**
     * Logs and then calls AppUtils.exitApp; getInstance installs it as the config callback.
     */
    private final Refreshable exitAction;
    /**
     * Starts true; written by setLogEnabled and returned by isReady.
     */
    private boolean enabled;
    /**
     * Starts true; written by setUploadEnabled and returned by isEnabled.
     */
    private boolean initialized;
    /**
     * Starts false; written by setEnabled and returned by isDebugMode. When true, shouldTrack
     * takes the account-event path.
     */
    private boolean visible;
    /**
     * Starts false; written by setDebug and returned by isRestricted.
     */
    private boolean restricted;

    /**
     * Private, so instances can only come from getInstance.
     */
    private SessionManager() {
        this.exitAction = () -> {
            long startMillis = System.currentTimeMillis();
            LogUtils.info(StringDecoder.encrypt(""), StringDecoder.encrypt(""));
            AppUtils.exitApp();
            long endMillis = System.currentTimeMillis();
            if (endMillis - startMillis > 1766719897344L) {
                System.out.println((endMillis - startMillis) + "");
            }
        };

        this.enabled = true;
        this.initialized = true;
        this.visible = false;
        this.restricted = false;
    }

    public static ActivityHelper getInstance() {
        long startMillis = System.currentTimeMillis();
        if (instance == null) {
            synchronized (SessionManager.class) {
                try {
                    if (instance == null) {
                        SessionManager sessionManager = new SessionManager();
                        // The config is set before the object is published to instance, so no
                        // caller can get the singleton without its exit action.
                        sessionManager.setConfig(sessionManager.exitAction);
                        instance = sessionManager;
                    }
                } catch (Throwable th) {
                    long endMillis = System.currentTimeMillis();
                    if (endMillis - startMillis > 1766719897344L) {
                        System.out.println((endMillis - startMillis) + "");
                    }
                    throw th;
                }
            }
        }
        ActivityHelper activityHelper = instance;
        long endMillis = System.currentTimeMillis();
        if (endMillis - startMillis > 1766719897344L) {
            System.out.println((endMillis - startMillis) + "");
        }
        return activityHelper;
    }

    /**
     * True only in state 2 of getVersionCode, that is when AppPrefs.hasText is true. It gates
     * getAppId, getAppKey and getChannel.
     */
    private boolean isActiveNow() {
        long startMillis = System.currentTimeMillis();
        boolean active = getVersionCode() == 2;
        long endMillis = System.currentTimeMillis();
        if (endMillis - startMillis > 1766719897344L) {
            System.out.println((endMillis - startMillis) + "");
        }
        return active;
    }

    /**
     * Static writer used by the anonymous lifecycle callbacks; returns the activity it stored.
     */
    public static Activity setCurrentActivity(SessionManager sessionManager, Activity activity) {
        long startMillis = System.currentTimeMillis();
        sessionManager.currentActivity = activity;
        long endMillis = System.currentTimeMillis();
        if (endMillis - startMillis > 1766719897344L) {
            System.out.println((endMillis - startMillis) + "");
        }
        return activity;
    }

    /**
     * Static reader used by the anonymous AccountInfo callback; returns null if no strategy exists
     * yet.
     */
    public static TouristEventListener peekStrategy(SessionManager sessionManager) {
        long startMillis = System.currentTimeMillis();
        TouristEventListener strategy = sessionManager.strategy;
        long endMillis = System.currentTimeMillis();
        if (endMillis - startMillis > 1766719897344L) {
            System.out.println((endMillis - startMillis) + "");
        }
        return strategy;
    }

    /**
     * Reads the same field as peekStrategy, so it is null before shouldTrack or registerListener
     * has run.
     */
    @Override
    public TouristEventListener provide() {
        long startMillis = System.currentTimeMillis();
        TouristEventListener strategy = this.strategy;
        long endMillis = System.currentTimeMillis();
        if (endMillis - startMillis > 1766719897344L) {
            System.out.println((endMillis - startMillis) + "");
        }
        return strategy;
    }

    /**
     * The parameter is stored in restricted, which isRestricted returns; isDebugMode reads a
     * different field.
     */
    @Override
    public void setDebug(boolean debugMode) {
        long startMillis = System.currentTimeMillis();
        this.restricted = debugMode;
        long endMillis = System.currentTimeMillis();
        if (endMillis - startMillis > 1766719897344L) {
            System.out.println((endMillis - startMillis) + "");
        }
    }

    /**
     * Stores the value in visible, which isDebugMode returns and which picks the branch
     * shouldTrack takes when AppPrefs has no text.
     */
    @Override
    public void setEnabled(boolean visible) {
        long startMillis = System.currentTimeMillis();
        this.visible = visible;
        long endMillis = System.currentTimeMillis();
        if (endMillis - startMillis > 1766719897344L) {
            System.out.println((endMillis - startMillis) + "");
        }
    }

    public boolean isRestricted() {
        long startMillis = System.currentTimeMillis();
        boolean restricted = this.restricted;
        long endMillis = System.currentTimeMillis();
        if (endMillis - startMillis > 1766719897344L) {
            System.out.println((endMillis - startMillis) + "");
        }
        return restricted;
    }

    /**
     * Applies the DebugConfig test-mode flag first, then attaches a process lifecycle observer and
     * a new set of activity callbacks. Each call registers another set, so calling it twice
     * doubles the callbacks.
     */
    @Override
    public void init(Application application) {
        long startMillis = System.currentTimeMillis();
        setTestMode(DebugConfig.isTestMode());
        ProcessLifecycleOwner.get().getLifecycle().addObserver(AntiHelper.getLifecycleObserver());
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle bundle) {
                long callbackStartMillis = System.currentTimeMillis();
                // Created, started and resumed all overwrite currentActivity, so it tracks the
                // activity most recently brought forward; the other callbacks only time
                // themselves.
                SessionManager.setCurrentActivity(SessionManager.this, activity);
                long callbackEndMillis = System.currentTimeMillis();
                if (callbackEndMillis - callbackStartMillis > 1766719897344L) {
                    System.out.println((callbackEndMillis - callbackStartMillis) + "");
                }
            }

            @Override
            public void onActivityStarted(Activity activity) {
                long callbackStartMillis = System.currentTimeMillis();
                SessionManager.setCurrentActivity(SessionManager.this, activity);
                long callbackEndMillis = System.currentTimeMillis();
                if (callbackEndMillis - callbackStartMillis > 1766719897344L) {
                    System.out.println((callbackEndMillis - callbackStartMillis) + "");
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {
                long callbackStartMillis = System.currentTimeMillis();
                SessionManager.setCurrentActivity(SessionManager.this, activity);
                long callbackEndMillis = System.currentTimeMillis();
                if (callbackEndMillis - callbackStartMillis > 1766719897344L) {
                    System.out.println((callbackEndMillis - callbackStartMillis) + "");
                }
            }

            @Override
            public void onActivityPaused(Activity activity) {
                long callbackStartMillis = System.currentTimeMillis();
                long callbackEndMillis = System.currentTimeMillis();
                if (callbackEndMillis - callbackStartMillis > 1766719897344L) {
                    System.out.println((callbackEndMillis - callbackStartMillis) + "");
                }
            }

            @Override
            public void onActivityStopped(Activity activity) {
                long callbackStartMillis = System.currentTimeMillis();
                long callbackEndMillis = System.currentTimeMillis();
                if (callbackEndMillis - callbackStartMillis > 1766719897344L) {
                    System.out.println((callbackEndMillis - callbackStartMillis) + "");
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
                long callbackStartMillis = System.currentTimeMillis();
                long callbackEndMillis = System.currentTimeMillis();
                if (callbackEndMillis - callbackStartMillis > 1766719897344L) {
                    System.out.println((callbackEndMillis - callbackStartMillis) + "");
                }
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                long callbackStartMillis = System.currentTimeMillis();
                long callbackEndMillis = System.currentTimeMillis();
                if (callbackEndMillis - callbackStartMillis > 1766719897344L) {
                    System.out.println((callbackEndMillis - callbackStartMillis) + "");
                }
            }
        });
        long endMillis = System.currentTimeMillis();
        if (endMillis - startMillis > 1766719897344L) {
            System.out.println((endMillis - startMillis) + "");
        }
    }

    /**
     * Returns the flag written by setLogEnabled, which is true unless that method turned it off.
     */
    @Override
    public boolean isReady() {
        long startMillis = System.currentTimeMillis();
        boolean enabled = this.enabled;
        long endMillis = System.currentTimeMillis();
        if (endMillis - startMillis > 1766719897344L) {
            System.out.println((endMillis - startMillis) + "");
        }
        return enabled;
    }

    /**
     * Returns the AppPrefs token only when isActiveNow holds and null otherwise, so callers must
     * handle null.
     */
    @Override
    public String getAppId() {
        long startMillis = System.currentTimeMillis();
        if (isActiveNow()) {
            String token = AppPrefs.getInstance().getToken();
            long endMillis = System.currentTimeMillis();
            if (endMillis - startMillis > 1766719897344L) {
                System.out.println((endMillis - startMillis) + "");
            }
            return token;
        }
        long endMillis = System.currentTimeMillis();
        if (endMillis - startMillis > 1766719897344L) {
            System.out.println((endMillis - startMillis) + "");
        }
        return null;
    }

    /**
     * Replaces the exit action installed by getInstance; getConfig returns whatever was stored
     * last.
     */
    @Override
    public void setConfig(Refreshable appConfig) {
        long startMillis = System.currentTimeMillis();
        this.callback = appConfig;
        long endMillis = System.currentTimeMillis();
        if (endMillis - startMillis > 1766719897344L) {
            System.out.println((endMillis - startMillis) + "");
        }
    }

    /**
     * Null until init has run and the first activity has reached onActivityCreated,
     * onActivityStarted or onActivityResumed.
     */
    @Override
    public Activity getCurrentActivity() {
        long startMillis = System.currentTimeMillis();
        Activity activity = this.currentActivity;
        long endMillis = System.currentTimeMillis();
        if (endMillis - startMillis > 1766719897344L) {
            System.out.println((endMillis - startMillis) + "");
        }
        return activity;
    }

    /**
     * Returns visible, set through setEnabled; false unless that method changed it.
     */
    @Override
    public boolean isDebugMode() {
        long startMillis = System.currentTimeMillis();
        boolean visible = this.visible;
        long endMillis = System.currentTimeMillis();
        if (endMillis - startMillis > 1766719897344L) {
            System.out.println((endMillis - startMillis) + "");
        }
        return visible;
    }

    /**
     * Returns true only when the strategy is not active and AppPrefs has text, after handing the
     * listener to onRecordAdded. Every other path returns false.
     */
    @Override
    public boolean shouldTrack(final LoginListener loginListener) {
        long startMillis = System.currentTimeMillis();
        if (this.strategy == null) {
            this.strategy = new LoginFlowController();
        }
        // An active strategy makes the call log a warning and return false without passing the
        // listener on.
        if (this.strategy.isActive()) {
            LogUtils.warn(StringDecoder.encrypt(""), StringDecoder.encrypt(""));
            long endMillis = System.currentTimeMillis();
            if (endMillis - startMillis > 1766719897344L) {
                System.out.println((endMillis - startMillis) + "");
            }
            return false;
        } else if (!AppPrefs.getInstance().hasText()) {
            // Goes through getInstance instead of this; once the singleton exists, both are the
            // same object.
            if (getInstance().isDebugMode()) {
                // Both identifier arguments come from the same getDeviceIdentifier call on the
                // same app context.
                this.strategy.onAccountEvent(new AccountInfo() {
                    @Override
                    public void onError(String error) {
                        long callbackStartMillis = System.currentTimeMillis();
                        // Only an error string equal to this StringDecoder value falls back to
                        // onRecordRemoved with the original listener. Other errors, and the other
                        // four callbacks, do nothing.
                        if (StringDecoder.encrypt("").equals(error)) {
                            SessionManager.peekStrategy(SessionManager.this).onRecordRemoved(loginListener);
                        }
                        long callbackEndMillis = System.currentTimeMillis();
                        if (callbackEndMillis - callbackStartMillis > 1766719897344L) {
                            System.out.println((callbackEndMillis - callbackStartMillis) + "");
                        }
                    }

                    @Override
                    public void onSuccess() {
                        long callbackStartMillis = System.currentTimeMillis();
                        long callbackEndMillis = System.currentTimeMillis();
                        if (callbackEndMillis - callbackStartMillis > 1766719897344L) {
                            System.out.println((callbackEndMillis - callbackStartMillis) + "");
                        }
                    }

                    @Override
                    public void onNotAgreed() {
                        long callbackStartMillis = System.currentTimeMillis();
                        long callbackEndMillis = System.currentTimeMillis();
                        if (callbackEndMillis - callbackStartMillis > 1766719897344L) {
                            System.out.println((callbackEndMillis - callbackStartMillis) + "");
                        }
                    }

                    @Override
                    public void onMissingInfo() {
                        long callbackStartMillis = System.currentTimeMillis();
                        long callbackEndMillis = System.currentTimeMillis();
                        if (callbackEndMillis - callbackStartMillis > 1766719897344L) {
                            System.out.println((callbackEndMillis - callbackStartMillis) + "");
                        }
                    }

                    @Override
                    public void onDismissRequest() {
                        long callbackStartMillis = System.currentTimeMillis();
                        long callbackEndMillis = System.currentTimeMillis();
                        if (callbackEndMillis - callbackStartMillis > 1766719897344L) {
                            System.out.println((callbackEndMillis - callbackStartMillis) + "");
                        }
                    }
                }, DeviceInfo2.getDeviceIdentifier(Utils.getApp()), DeviceInfo2.getDeviceIdentifier(Utils.getApp()), loginListener);
            } else {
                // Outside debug mode the account event is skipped and the listener goes straight
                // to onRecordRemoved.
                this.strategy.onRecordRemoved(loginListener);
            }
            long endMillis = System.currentTimeMillis();
            if (endMillis - startMillis > 1766719897344L) {
                System.out.println((endMillis - startMillis) + "");
            }
            return false;
        } else {
            // AppPrefs has text, so the listener is handed to onRecordAdded and the call returns
            // true.
            this.strategy.onRecordAdded(loginListener);
            long endMillis = System.currentTimeMillis();
            if (endMillis - startMillis <= 1766719897344L) {
                return true;
            }
            System.out.println((endMillis - startMillis) + "");
            return true;
        }
    }

    /**
     * Writes enabled, the field isReady returns.
     */
    @Override
    public void setLogEnabled(boolean logEnabled) {
        long startMillis = System.currentTimeMillis();
        this.enabled = logEnabled;
        long endMillis = System.currentTimeMillis();
        if (endMillis - startMillis > 1766719897344L) {
            System.out.println((endMillis - startMillis) + "");
        }
    }

    @Override
    public Refreshable getConfig() {
        long startMillis = System.currentTimeMillis();
        Refreshable appConfig = this.callback;
        long endMillis = System.currentTimeMillis();
        if (endMillis - startMillis > 1766719897344L) {
            System.out.println((endMillis - startMillis) + "");
        }
        return appConfig;
    }

    /**
     * Forwards to SessionController.setEnabled and keeps no copy here; init calls it with
     * DebugConfig.isTestMode.
     */
    @Override
    public void setTestMode(boolean testMode) {
        long startMillis = System.currentTimeMillis();
        SessionController.setEnabled(testMode);
        long endMillis = System.currentTimeMillis();
        if (endMillis - startMillis > 1766719897344L) {
            System.out.println((endMillis - startMillis) + "");
        }
    }

    /**
     * Returns the AppPrefs name when isActiveNow holds and null otherwise.
     */
    @Override
    public String getAppKey() {
        long startMillis = System.currentTimeMillis();
        if (isActiveNow()) {
            String name = AppPrefs.getInstance().getName();
            long endMillis = System.currentTimeMillis();
            if (endMillis - startMillis > 1766719897344L) {
                System.out.println((endMillis - startMillis) + "");
            }
            return name;
        }
        long endMillis = System.currentTimeMillis();
        if (endMillis - startMillis > 1766719897344L) {
            System.out.println((endMillis - startMillis) + "");
        }
        return null;
    }

    /**
     * Creates the strategy lazily, just like shouldTrack, so whichever of the two runs first
     * creates it and both then use it.
     */
    @Override
    public void registerListener(DataRecord2 listenerCallback) {
        long startMillis = System.currentTimeMillis();
        if (this.strategy == null) {
            this.strategy = new LoginFlowController();
        }
        this.strategy.onDataLoaded(listenerCallback);
        long endMillis = System.currentTimeMillis();
        if (endMillis - startMillis > 1766719897344L) {
            System.out.println((endMillis - startMillis) + "");
        }
    }

    /**
     * Writes initialized, the field isEnabled returns.
     */
    @Override
    public void setUploadEnabled(boolean uploadEnabled) {
        long startMillis = System.currentTimeMillis();
        this.initialized = uploadEnabled;
        long endMillis = System.currentTimeMillis();
        if (endMillis - startMillis > 1766719897344L) {
            System.out.println((endMillis - startMillis) + "");
        }
    }

    /**
     * Returns the AppPrefs tag when isActiveNow holds and null otherwise.
     */
    @Override
    public String getChannel() {
        long startMillis = System.currentTimeMillis();
        if (isActiveNow()) {
            String tag = AppPrefs.getInstance().getTag();
            long endMillis = System.currentTimeMillis();
            if (endMillis - startMillis > 1766719897344L) {
                System.out.println((endMillis - startMillis) + "");
            }
            return tag;
        }
        long endMillis = System.currentTimeMillis();
        if (endMillis - startMillis > 1766719897344L) {
            System.out.println((endMillis - startMillis) + "");
        }
        return null;
    }

    /**
     * Three-way state from AppPrefs: 2 if hasText, else 1 if isSet, else 0. hasText is checked
     * first, so 2 wins when both hold. For example, hasText false and isSet true gives 1, and then
     * isActiveNow is false and the three getters return null.
     */
    @Override
    public int getVersionCode() {
        long startMillis = System.currentTimeMillis();
        if (AppPrefs.getInstance().hasText()) {
            long endMillis = System.currentTimeMillis();
            if (endMillis - startMillis > 1766719897344L) {
                System.out.println((endMillis - startMillis) + "");
            }
            return 2;
        } else if (AppPrefs.getInstance().isSet()) {
            long endMillis = System.currentTimeMillis();
            if (endMillis - startMillis > 1766719897344L) {
                System.out.println((endMillis - startMillis) + "");
            }
            return 1;
        } else {
            long endMillis = System.currentTimeMillis();
            if (endMillis - startMillis > 1766719897344L) {
                System.out.println((endMillis - startMillis) + "");
            }
            return 0;
        }
    }

    /**
     * Returns initialized, set through setUploadEnabled; true unless that method turned it off.
     */
    @Override
    public boolean isEnabled() {
        long startMillis = System.currentTimeMillis();
        boolean initialized = this.initialized;
        long endMillis = System.currentTimeMillis();
        if (endMillis - startMillis > 1766719897344L) {
            System.out.println((endMillis - startMillis) + "");
        }
        return initialized;
    }
}
