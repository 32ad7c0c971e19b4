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
    private static volatile ActivityHelper instance;
    private TouristEventListener strategy;
    private Refreshable callback;
    private Activity currentActivity;
    private final Refreshable exitAction;
    private boolean enabled;
    private boolean initialized;
    private boolean visible;
    private boolean restricted;

    private SessionManager() {
        this.exitAction = () -> {
            long currentTimeMillis = System.currentTimeMillis();
            LogUtils.info(StringDecoder.encrypt(""), StringDecoder.encrypt(""));
            AppUtils.exitApp();
            long currentTimeMillis2 = System.currentTimeMillis();
            if (currentTimeMillis2 - currentTimeMillis > 1766719897344L) {
                System.out.println((currentTimeMillis2 - currentTimeMillis) + "");
            }
        };

        this.enabled = true;
        this.initialized = true;
        this.visible = false;
        this.restricted = false;
    }

    public static ActivityHelper getInstance() {
        long currentTimeMillis = System.currentTimeMillis();
        if (instance == null) {
            synchronized (SessionManager.class) {
                try {
                    if (instance == null) {
                        SessionManager sessionManager = new SessionManager();
                        sessionManager.setConfig(sessionManager.exitAction);
                        instance = sessionManager;
                    }
                } catch (Throwable th) {
                    long currentTimeMillis2 = System.currentTimeMillis();
                    if (currentTimeMillis2 - currentTimeMillis > 1766719897344L) {
                        System.out.println((currentTimeMillis2 - currentTimeMillis) + "");
                    }
                    throw th;
                }
            }
        }
        ActivityHelper activityHelper = instance;
        long currentTimeMillis3 = System.currentTimeMillis();
        if (currentTimeMillis3 - currentTimeMillis > 1766719897344L) {
            System.out.println((currentTimeMillis3 - currentTimeMillis) + "");
        }
        return activityHelper;
    }

    private boolean isActiveNow() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean versionCode = getVersionCode() == 2;
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1766719897344L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + "");
        }
        return versionCode;
    }

    public static Activity setCurrentActivity(SessionManager sessionManager, Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        sessionManager.currentActivity = activity;
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1766719897344L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + "");
        }
        return activity;
    }

    public static TouristEventListener peekStrategy(SessionManager sessionManager) {
        long currentTimeMillis = System.currentTimeMillis();
        TouristEventListener touristEventListener = sessionManager.strategy;
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1766719897344L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + "");
        }
        return touristEventListener;
    }

    @Override
    public TouristEventListener provide() {
        long currentTimeMillis = System.currentTimeMillis();
        TouristEventListener touristEventListener = this.strategy;
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1766719897344L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + "");
        }
        return touristEventListener;
    }

    @Override
    public void setDebug(boolean z) {
        long currentTimeMillis = System.currentTimeMillis();
        this.restricted = z;
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1766719897344L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + "");
        }
    }

    @Override
    public void setEnabled(boolean z) {
        long currentTimeMillis = System.currentTimeMillis();
        this.visible = z;
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1766719897344L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + "");
        }
    }

    public boolean isRestricted() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean z = this.restricted;
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1766719897344L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + "");
        }
        return z;
    }

    @Override
    public void init(Application application) {
        long currentTimeMillis = System.currentTimeMillis();
        setTestMode(DebugConfig.isTestMode());
        ProcessLifecycleOwner.get().getLifecycle().addObserver(AntiHelper.getLifecycleObserver());
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle bundle) {
                long currentTimeMillis3 = System.currentTimeMillis();
                SessionManager.setCurrentActivity(SessionManager.this, activity);
                long currentTimeMillis4 = System.currentTimeMillis();
                if (currentTimeMillis4 - currentTimeMillis3 > 1766719897344L) {
                    System.out.println((currentTimeMillis4 - currentTimeMillis3) + "");
                }
            }

            @Override
            public void onActivityStarted(Activity activity) {
                long currentTimeMillis3 = System.currentTimeMillis();
                SessionManager.setCurrentActivity(SessionManager.this, activity);
                long currentTimeMillis4 = System.currentTimeMillis();
                if (currentTimeMillis4 - currentTimeMillis3 > 1766719897344L) {
                    System.out.println((currentTimeMillis4 - currentTimeMillis3) + "");
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {
                long currentTimeMillis3 = System.currentTimeMillis();
                SessionManager.setCurrentActivity(SessionManager.this, activity);
                long currentTimeMillis4 = System.currentTimeMillis();
                if (currentTimeMillis4 - currentTimeMillis3 > 1766719897344L) {
                    System.out.println((currentTimeMillis4 - currentTimeMillis3) + "");
                }
            }

            @Override
            public void onActivityPaused(Activity activity) {
                long currentTimeMillis3 = System.currentTimeMillis();
                long currentTimeMillis4 = System.currentTimeMillis();
                if (currentTimeMillis4 - currentTimeMillis3 > 1766719897344L) {
                    System.out.println((currentTimeMillis4 - currentTimeMillis3) + "");
                }
            }

            @Override
            public void onActivityStopped(Activity activity) {
                long currentTimeMillis3 = System.currentTimeMillis();
                long currentTimeMillis4 = System.currentTimeMillis();
                if (currentTimeMillis4 - currentTimeMillis3 > 1766719897344L) {
                    System.out.println((currentTimeMillis4 - currentTimeMillis3) + "");
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
                long currentTimeMillis3 = System.currentTimeMillis();
                long currentTimeMillis4 = System.currentTimeMillis();
                if (currentTimeMillis4 - currentTimeMillis3 > 1766719897344L) {
                    System.out.println((currentTimeMillis4 - currentTimeMillis3) + "");
                }
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                long currentTimeMillis3 = System.currentTimeMillis();
                long currentTimeMillis4 = System.currentTimeMillis();
                if (currentTimeMillis4 - currentTimeMillis3 > 1766719897344L) {
                    System.out.println((currentTimeMillis4 - currentTimeMillis3) + "");
                }
            }
        });
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1766719897344L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + "");
        }
    }

    @Override
    public boolean isReady() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean z = this.enabled;
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1766719897344L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + "");
        }
        return z;
    }

    @Override
    public String getAppId() {
        long currentTimeMillis = System.currentTimeMillis();
        if (isActiveNow()) {
            String token = AppPrefs.getInstance().getToken();
            long currentTimeMillis2 = System.currentTimeMillis();
            if (currentTimeMillis2 - currentTimeMillis > 1766719897344L) {
                System.out.println((currentTimeMillis2 - currentTimeMillis) + "");
            }
            return token;
        }
        long currentTimeMillis3 = System.currentTimeMillis();
        if (currentTimeMillis3 - currentTimeMillis > 1766719897344L) {
            System.out.println((currentTimeMillis3 - currentTimeMillis) + "");
        }
        return null;
    }

    @Override
    public void setConfig(Refreshable appConfig) {
        long currentTimeMillis = System.currentTimeMillis();
        this.callback = appConfig;
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1766719897344L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + "");
        }
    }

    @Override
    public Activity getCurrentActivity() {
        long currentTimeMillis = System.currentTimeMillis();
        Activity activity = this.currentActivity;
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1766719897344L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + "");
        }
        return activity;
    }

    @Override
    public boolean isDebugMode() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean z = this.visible;
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1766719897344L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + "");
        }
        return z;
    }

    @Override
    public boolean shouldTrack(final LoginListener loginListener) {
        long currentTimeMillis = System.currentTimeMillis();
        if (this.strategy == null) {
            this.strategy = new LoginFlowController();
        }
        if (this.strategy.isActive()) {
            LogUtils.warn(StringDecoder.encrypt(""), StringDecoder.encrypt(""));
            long currentTimeMillis2 = System.currentTimeMillis();
            if (currentTimeMillis2 - currentTimeMillis > 1766719897344L) {
                System.out.println((currentTimeMillis2 - currentTimeMillis) + "");
            }
            return false;
        } else if (!AppPrefs.getInstance().hasText()) {
            if (getInstance().isDebugMode()) {
                this.strategy.onAccountEvent(new AccountInfo() {
                    @Override
                    public void onError(String str) {
                        long currentTimeMillis3 = System.currentTimeMillis();
                        if (StringDecoder.encrypt("").equals(str)) {
                            SessionManager.peekStrategy(SessionManager.this).onRecordRemoved(loginListener);
                        }
                        long currentTimeMillis4 = System.currentTimeMillis();
                        if (currentTimeMillis4 - currentTimeMillis3 > 1766719897344L) {
                            System.out.println((currentTimeMillis4 - currentTimeMillis3) + "");
                        }
                    }

                    @Override
                    public void onSuccess() {
                        long currentTimeMillis3 = System.currentTimeMillis();
                        long currentTimeMillis4 = System.currentTimeMillis();
                        if (currentTimeMillis4 - currentTimeMillis3 > 1766719897344L) {
                            System.out.println((currentTimeMillis4 - currentTimeMillis3) + "");
                        }
                    }

                    @Override
                    public void onNotAgreed() {
                        long currentTimeMillis3 = System.currentTimeMillis();
                        long currentTimeMillis4 = System.currentTimeMillis();
                        if (currentTimeMillis4 - currentTimeMillis3 > 1766719897344L) {
                            System.out.println((currentTimeMillis4 - currentTimeMillis3) + "");
                        }
                    }

                    @Override
                    public void onMissingInfo() {
                        long currentTimeMillis3 = System.currentTimeMillis();
                        long currentTimeMillis4 = System.currentTimeMillis();
                        if (currentTimeMillis4 - currentTimeMillis3 > 1766719897344L) {
                            System.out.println((currentTimeMillis4 - currentTimeMillis3) + "");
                        }
                    }

                    @Override
                    public void onDismissRequest() {
                        long currentTimeMillis3 = System.currentTimeMillis();
                        long currentTimeMillis4 = System.currentTimeMillis();
                        if (currentTimeMillis4 - currentTimeMillis3 > 1766719897344L) {
                            System.out.println((currentTimeMillis4 - currentTimeMillis3) + "");
                        }
                    }
                }, DeviceInfo2.getDeviceIdentifier(Utils.getApp()), DeviceInfo2.getDeviceIdentifier(Utils.getApp()), loginListener);
            } else {
                this.strategy.onRecordRemoved(loginListener);
            }
            long currentTimeMillis5 = System.currentTimeMillis();
            if (currentTimeMillis5 - currentTimeMillis > 1766719897344L) {
                System.out.println((currentTimeMillis5 - currentTimeMillis) + "");
            }
            return false;
        } else {
            this.strategy.onRecordAdded(loginListener);
            long currentTimeMillis6 = System.currentTimeMillis();
            if (currentTimeMillis6 - currentTimeMillis <= 1766719897344L) {
                return true;
            }
            System.out.println((currentTimeMillis6 - currentTimeMillis) + "");
            return true;
        }
    }

    @Override
    public void setLogEnabled(boolean z) {
        long currentTimeMillis = System.currentTimeMillis();
        this.enabled = z;
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1766719897344L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + "");
        }
    }

    @Override
    public Refreshable getConfig() {
        long currentTimeMillis = System.currentTimeMillis();
        Refreshable appConfig = this.callback;
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1766719897344L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + "");
        }
        return appConfig;
    }

    @Override
    public void setTestMode(boolean z) {
        long currentTimeMillis = System.currentTimeMillis();
        SessionController.setEnabled(z);
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1766719897344L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + "");
        }
    }

    @Override
    public String getAppKey() {
        long currentTimeMillis = System.currentTimeMillis();
        if (isActiveNow()) {
            String name = AppPrefs.getInstance().getName();
            long currentTimeMillis2 = System.currentTimeMillis();
            if (currentTimeMillis2 - currentTimeMillis > 1766719897344L) {
                System.out.println((currentTimeMillis2 - currentTimeMillis) + "");
            }
            return name;
        }
        long currentTimeMillis3 = System.currentTimeMillis();
        if (currentTimeMillis3 - currentTimeMillis > 1766719897344L) {
            System.out.println((currentTimeMillis3 - currentTimeMillis) + "");
        }
        return null;
    }

    @Override
    public void registerListener(DataRecord2 listenerCallback) {
        long currentTimeMillis = System.currentTimeMillis();
        if (this.strategy == null) {
            this.strategy = new LoginFlowController();
        }
        this.strategy.onDataLoaded(listenerCallback);
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1766719897344L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + "");
        }
    }

    @Override
    public void setUploadEnabled(boolean z) {
        long currentTimeMillis = System.currentTimeMillis();
        this.initialized = z;
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1766719897344L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + "");
        }
    }

    @Override
    public String getChannel() {
        long currentTimeMillis = System.currentTimeMillis();
        if (isActiveNow()) {
            String tag = AppPrefs.getInstance().getTag();
            long currentTimeMillis2 = System.currentTimeMillis();
            if (currentTimeMillis2 - currentTimeMillis > 1766719897344L) {
                System.out.println((currentTimeMillis2 - currentTimeMillis) + "");
            }
            return tag;
        }
        long currentTimeMillis3 = System.currentTimeMillis();
        if (currentTimeMillis3 - currentTimeMillis > 1766719897344L) {
            System.out.println((currentTimeMillis3 - currentTimeMillis) + "");
        }
        return null;
    }

    @Override
    public int getVersionCode() {
        long currentTimeMillis = System.currentTimeMillis();
        if (AppPrefs.getInstance().hasText()) {
            long currentTimeMillis2 = System.currentTimeMillis();
            if (currentTimeMillis2 - currentTimeMillis > 1766719897344L) {
                System.out.println((currentTimeMillis2 - currentTimeMillis) + "");
            }
            return 2;
        } else if (AppPrefs.getInstance().isSet()) {
            long currentTimeMillis3 = System.currentTimeMillis();
            if (currentTimeMillis3 - currentTimeMillis > 1766719897344L) {
                System.out.println((currentTimeMillis3 - currentTimeMillis) + "");
            }
            return 1;
        } else {
            long currentTimeMillis4 = System.currentTimeMillis();
            if (currentTimeMillis4 - currentTimeMillis > 1766719897344L) {
                System.out.println((currentTimeMillis4 - currentTimeMillis) + "");
            }
            return 0;
        }
    }

    @Override
    public boolean isEnabled() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean z = this.initialized;
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1766719897344L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + "");
        }
        return z;
    }
}
