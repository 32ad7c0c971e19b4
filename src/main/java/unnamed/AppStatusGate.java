/*
 * Keeps one process-wide gate that decides whether callers may go on. It works from a persisted
 * unusable flag, the tip and queue switches, and the latest server ConfigItem. checkAppStatus
 * either answers each AppStatusListener at once with blocked true or false, or parks it in
 * pendingListeners until handleResponse runs. handleResponse stores the response, persists the
 * unusable flag, pushes the switches through configure and then drains the pending list. Listeners
 * blocked by the tip while queueing is on are also kept in revertListeners, and release later
 * either hands the attached Activity and callback to PrivacyManager or calls revertUsable on each
 * one.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.pack.activity.AppUnusableNoticeActivity;
import com.talratra.guang.pack.activity.LogoutTipActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 应用状态门控（单例）。
 *
 * 接收服务端返回的 {@link ConfigItem}，维护以下本地状态：
 *  1. {@link #appUnusable}    —— 服务端返回 enabled=true 时，应用被禁用（持久化）；
 *  2. {@link #tipEnabled}     —— 服务端返回 checked=true 时，弹出登出提示；
 *  3. {@link #queueEnabled}   —— 来自 selected，配合 tipEnabled，登出后排队等待恢复。
 *
 * 排队机制：尚未收到服务端响应时，调用方的 {@link AppStatusListener}
 * 会被加入 pendingListeners，响应落地后再统一回调。如果 queueEnabled=true，
 * 被登出提示拦下的回调会进入 revertListeners，
 * 由 {@link #attach} / {@link #release} 在状态恢复时重新驱动起来。
 */
public class AppStatusGate {
    /** 应用是否被服务端禁用。 */
    private boolean appUnusable = false;
    /** 最近一次服务端响应的快照。 */
    private ConfigItem lastResponse;

    /** release 时交给 PrivacyManager 的协议回调（仅在 queueEnabled=true 时设置）。 */
    private AgreementCallback callback;
    /** 是否开启登出提示功能（来自 ConfigItem.checked）。 */
    private boolean tipEnabled;
    /** 是否启用“恢复后回传”的排队语义（来自 ConfigItem.selected）。 */
    private boolean queueEnabled;
    /** 登出提示 / 不可用 Activity 是否已经展示过本次会话。 */
    private boolean noticeShown = false;

    /** 待通知的回调列表：服务端响应落地之前累积在这里。 */
    private List<AppStatusListener> pendingListeners;
    /** 阻止结束后用于恢复可用状态的回调列表。 */
    private List<AppStatusListener> revertListeners;
    /** 单例实例。 */
    private static AppStatusGate instance;
    /** 登出提示关联的启动 Activity；为空时直接回放 revertListeners。 */
    private Activity activity;

    /**
     * 从持久化层恢复 appUnusable / 登出提示开关，
     * 避免应用冷启动时丢失状态。
     */
    private AppStatusGate() {
        // 从持久化层恢复“应用不可用”标记
        this.appUnusable =  new PreferenceStore(SdkCore.getApplication(), StringCipher.encrypt("")).getBooleanOr(StringCipher.encrypt(""), false);
        // 同步恢复“登出提示”与排队开关
        PreferenceStore preferenceStore = new PreferenceStore(SdkCore.getApplication(), StringCipher.encrypt(""));
        // The same store instance is read twice, and each switch defaults to false when no value
        // is stored.
        this.tipEnabled = preferenceStore.getBooleanOr(StringCipher.encrypt(""), false);
        this.queueEnabled = preferenceStore.getBooleanOr(StringCipher.encrypt(""), false);

        // The synchronized wrappers lock each single add, addAll or clear call on these lists,
        // which checkAppStatus and handleResponse append to and notifyPending and release drain.
        this.pendingListeners = Collections.synchronizedList(new ArrayList<>());
        this.revertListeners = Collections.synchronizedList(new ArrayList<>());
    }

    /** 展示登出提示 Activity。 */
    private void showLogoutTip() {
        // Each method takes a start time and, at exit, prints the elapsed milliseconds only when
        // they exceed the fixed threshold. This never changes the method's result or state.
        long startTime =System.currentTimeMillis();
        LogUtils.info(logTag, StringCipher.encrypt(""));
        // Set before the Activity starts, so isNoticeShown reports true as soon as the tip is
        // requested. Only setNoticeShown can clear it again.
        this.noticeShown = true;
        LogoutTipActivity.start(SdkCore.getApplication());
        long methodCost = System.currentTimeMillis() - startTime;
        if(methodCost > 1766719889085L) {
            System.out.println(methodCost + "");
        }
    }

    /** 展示应用不可用提示 Activity。 */
    private void showUnusableNotice() {
        long startTime =System.currentTimeMillis();
        LogUtils.info(logTag, StringCipher.encrypt(""));
        this.noticeShown = true;
        AppUnusableNoticeActivity.start(SdkCore.getApplication());
        long methodCost = System.currentTimeMillis() - startTime;
        if(methodCost > 1766719889085L) {
            System.out.println(methodCost + "");
        }
    }

    /**
     * 双写：内存变量 + PreferenceStore（连同最近响应的 path / description），
     * 保证进程重启后状态不丢。
     *
     * @param unusable 是否置为不可用状态
     */
    private void applyUnusable(boolean unusable) {
        long startTime =System.currentTimeMillis();
        // The in-memory flag is updated before the store writes, so checkAppStatus, attach and
        // isBlocked see the new value right away.
        this.appUnusable = unusable;
        PreferenceStore preferenceStore = new PreferenceStore(SdkCore.getApplication(), StringCipher.encrypt(""));
        preferenceStore.putBoolean(StringCipher.encrypt(""), unusable);
        // lastResponse must already be non-null because path and description are read from it.
        // handleResponse assigns it just before calling here, and a call while it is still null
        // would throw NullPointerException.
        preferenceStore.putString(StringCipher.encrypt(""), this.lastResponse.path);
        preferenceStore.putString(StringCipher.encrypt(""), this.lastResponse.description);
        long methodCost = System.currentTimeMillis() - startTime;
        if(methodCost > 1766719889085L) {
            System.out.println(methodCost + "");
        }
    }

    /**
     * 把 ConfigItem 里的登出提示开关、排队开关、时间戳
     * 交给 configure 统一下发。
     */
    private void applyResponse(ConfigItem configItem) {
        long startTime =System.currentTimeMillis();
        // A null timestamp is passed on as 0L. For example, checked=true, selected=false and no
        // timestamp becomes configure(true, false, 0).
        configure(configItem.checked, configItem.selected, configItem.timestamp != null ? configItem.timestamp.longValue() : 0L);
        long methodCost = System.currentTimeMillis() - startTime;
        if(methodCost > 1766719889085L) {
            System.out.println(methodCost + "");
        }
    }

    /**
     * 把已积压的回调批量通知，随后清空，
     * 避免重复触发。
     */
    private void notifyPending(boolean blocked) {
        long startTime =System.currentTimeMillis();
        // Every parked listener gets the same blocked value. Clearing afterwards means a later
        // response does not call them a second time.
        for (AppStatusListener pendingListener : this.pendingListeners) {
            pendingListener.appOperationStatus(blocked);
        }
        this.pendingListeners.clear();
        long methodCost = System.currentTimeMillis() - startTime;
        if(methodCost > 1766719889085L) {
            System.out.println(methodCost + "");
        }
    }

    /**
     * DCL 单例入口。
     *
     * @return AppStatusGate 单例
     */
    public static AppStatusGate getInstance() {
        long startTime =System.currentTimeMillis();
        // The first call builds the gate under the class lock, and that constructor reads the
        // persisted flags. Later calls skip the lock.
        if (instance == null) {
            synchronized (AppStatusGate.class) {
                if (instance == null) {
                    instance = new AppStatusGate();
                }
            }
        }
        AppStatusGate gate = instance;
        long methodCost = System.currentTimeMillis() - startTime;
        if(methodCost > 1766719889085L) {
            System.out.println(methodCost + "");
        }
        return gate;
    }

    /**
     * 某个业务回调入口的统一前置检查。
     *
     * 决策顺序：
     *  1. 若 appUnusable=true → 拉不可用 Activity，告诉调用方 blocked=true；
     *  2. 若 tipEnabled=true  → 弹登出提示；若 queueEnabled=true 把 listener 加入 revertListeners；
     *  3. 若首次安装          → 直接放行（不查网络状态）；
     *  4. 若有网络但无 lastResponse 且未同意协议 → 进 pendingListeners 等响应；
     *  5. 其它情况 → 直接放行。
     */
    public void checkAppStatus(AppStatusListener appStatusListener) {
        long startTime =System.currentTimeMillis();
        LogUtils.infoAtLevel(logTag, StringCipher.encrypt("") + this.appUnusable, 2);
        // The unusable check comes first. A disabled app therefore shows the unusable notice even
        // when the tip switch is also on, and its listener is never queued for revert.
        if (this.appUnusable) {
            showUnusableNotice();
            appStatusListener.appOperationStatus(true);
            long methodCost = System.currentTimeMillis() - startTime;
            if(methodCost > 1766719889085L) {
                System.out.println(methodCost + "");
            }
            return;
        }
        if (this.tipEnabled) {
            // The listener is kept for a later revertUsable only when queueing is on. Either way
            // it is told blocked=true now.
            if (this.queueEnabled) {
                this.revertListeners.add(appStatusListener);
            }
            showLogoutTip();
            appStatusListener.appOperationStatus(true);
            long methodCost = System.currentTimeMillis() - startTime;
            if(methodCost > 1766719889085L) {
                System.out.println(methodCost + "");
            }
            return;
        } else if (AttributionManager.getInstance().isNewInstall()) {
            LogUtils.info(logTag, StringCipher.encrypt(""));
            appStatusListener.appOperationStatus(false);
            long methodCost = System.currentTimeMillis() - startTime;
            if(methodCost > 1766719889085L) {
                System.out.println(methodCost + "");
            }
            return;
        } else if (NetworkUtils2.isNetworkAvailable(SdkCore.getApplication().getApplicationContext()) && this.lastResponse == null && !PrivacyManager.getInstance().getPrivacyAgreed()) {
            // No callback is made here. The listener is answered later by notifyPending inside
            // handleResponse, with false if that response fails.
            this.pendingListeners.add(appStatusListener);
            LogUtils.info(logTag, StringCipher.encrypt(""));
            long methodCost = System.currentTimeMillis() - startTime;
            if(methodCost > 1766719889085L) {
                System.out.println(methodCost + "");
            }
            return;
        } else {
            LogUtils.info(logTag, StringCipher.encrypt(""));
            appStatusListener.appOperationStatus(false);
            long methodCost = System.currentTimeMillis() - startTime;
            if(methodCost > 1766719889085L) {
                System.out.println(methodCost + "");
            }
            return;
        }
    }

    /**
     * 服务端响应解析入口。
     *
     *  - 空响应或 code 不为 200：以 false 回调 pendingListeners 并记录日志；
     *  - 200：更新 lastResponse + applyUnusable + applyResponse；
     *         若有待通知回调：enabled=true 弹不可用提示，否则 checked=true 弹登出提示，
     *         再以 (enabled || checked) 回调 pendingListeners。
     */
    public void handleResponse(ConfigItem configItem) {
        long startTime =System.currentTimeMillis();
        boolean blocked;
        // A null item or any status other than 200 releases parked listeners as unblocked. It
        // leaves lastResponse, the persisted flag and both switches unchanged.
        if (configItem == null || configItem.statusCode != 200) {
            notifyPending(false);
            LogUtils.info(logTag, StringCipher.encrypt("") + (configItem != null ? configItem.statusCode : -1));
            long methodCost = System.currentTimeMillis() - startTime;
            if(methodCost > 1766719889085L) {
                System.out.println(methodCost + "");
            }
            return;
        }
        // Assigned before applyUnusable because that method reads path and description from it.
        this.lastResponse = configItem;
        applyUnusable(configItem.enabled);
        // Runs before the pending check, so the queueEnabled read below already reflects this
        // response's selected value.
        applyResponse(configItem);
        // With nothing parked, the response only updates state and no notice Activity is started.
        if (this.pendingListeners != null && this.pendingListeners.size() > 0) {
            // enabled wins. With enabled=true and checked=true, only the unusable notice is shown
            // and no listener is copied into revertListeners.
            if (configItem.enabled) {
                showUnusableNotice();
            } else if (configItem.checked) {
                if (this.queueEnabled) {
                    // Parked listeners are copied before notifyPending clears the pending list, so
                    // release can later call revertUsable on them.
                    this.revertListeners.addAll(this.pendingListeners);
                }
                showLogoutTip();
            }
            // For example, enabled=false and checked=false gives blocked=false, and either one
            // being true gives blocked=true.
            if (!configItem.enabled && !configItem.checked) {
                blocked = false;
            } else {
                blocked = true;
            }
            notifyPending(blocked);
        }
        long methodCost = System.currentTimeMillis() - startTime;
        if(methodCost > 1766719889085L) {
            System.out.println(methodCost + "");
        }
    }

    /** 只读查询：本次会话提示是否已经展示过。 */
    public boolean isNoticeShown() {
        long startTime =System.currentTimeMillis();
        boolean shown = this.noticeShown;
        long methodCost = System.currentTimeMillis() - startTime;
        if(methodCost > 1766719889085L) {
            System.out.println(methodCost + "");
        }
        return shown;
    }

    /** 手动设置提示是否已展示。 */
    public void setNoticeShown(boolean shown) {
        long startTime =System.currentTimeMillis();
        this.noticeShown = shown;
        long methodCost = System.currentTimeMillis() - startTime;
        if(methodCost > 1766719889085L) {
            System.out.println(methodCost + "");
        }
    }

    /**
     * 应用状态恢复：
     *  - revert=true && 有 Activity：回到 PrivacyManager 正常协议流程；
     *  - revert=true && 无 Activity：直接回放 revertListeners 把可用状态传下去；
     *  - 无论如何都清空 revertListeners 并释放 Activity 与回调。
     */
    public void release(boolean revert) {
        long startTime =System.currentTimeMillis();
        if (revert) {
            // An Activity is present only after a successful attach, meaning queueing was on and
            // the app was not unusable. On this path the revert listeners are cleared without
            // revertUsable being called.
            if (this.activity != null) {
                PrivacyManager.getInstance().ensurePrivacyAgreed(this.activity, this.callback);
            } else {
                for (AppStatusListener revertListener : this.revertListeners) {
                    revertListener.revertUsable();
                }
            }
        }
        // Runs whether or not revert is true, so release(false) simply drops the queued listeners
        // and the attached Activity and callback.
        this.revertListeners.clear();
        this.activity = null;
        this.callback = null;
        long methodCost = System.currentTimeMillis() - startTime;
        if(methodCost > 1766719889085L) {
            System.out.println(methodCost + "");
        }
    }

    /** 外部判定应用是否处于“阻塞”态：不可用 或 登出提示生效。 */
    public boolean isBlocked() {
        long startTime =System.currentTimeMillis();
        boolean blocked;
        // Reflects only the in-memory flags. A listener still parked in pendingListeners does not
        // make this return true.
        if (this.appUnusable || this.tipEnabled) {
            blocked = true;
        } else {
            blocked = false;
        }
        long methodCost = System.currentTimeMillis() - startTime;
        if(methodCost > 1766719889085L) {
            System.out.println(methodCost + "");
        }
        return blocked;
    }

    /**
     * 把三个开关量一次性写入内部字段与 AuthManager。
     *
     * @param tipEnabled  登出提示开关（对应 ConfigItem.checked）
     * @param queueEnabled 排队开关（对应 ConfigItem.selected）
     * @param timestamp   服务端时间戳
     */
    public void configure(boolean tipEnabled, boolean queueEnabled, long timestamp) {
        long startTime =System.currentTimeMillis();
        // checkAppStatus, handleResponse and attach read these fields. Calling configure directly
        // changes their decisions without touching lastResponse or the persisted unusable flag.
        this.tipEnabled = tipEnabled;
        this.queueEnabled = queueEnabled;
        AuthManager.getInstance(SdkCore.getApplication()).updateStatus(tipEnabled, queueEnabled, timestamp);
        long methodCost = System.currentTimeMillis() - startTime;
        if(methodCost > 1766719889085L) {
            System.out.println(methodCost + "");
        }
    }

    /**
     * 在 queueEnabled=true 且应用未被禁用时记下外部提供的 Activity + AgreementCallback，
     * 供后续 release 在恢复时使用。
     */
    public void attach(Activity activity, AgreementCallback agreementCallback) {
        long startTime =System.currentTimeMillis();
        // An unusable app never records the Activity, so a later release(true) falls back to
        // calling revertUsable on the queued listeners.
        if (this.appUnusable) {
            long methodCost = System.currentTimeMillis() - startTime;
            if(methodCost > 1766719889085L) {
                System.out.println(methodCost + "");
            }
            return;
        } else if (!this.queueEnabled) {
            long methodCost = System.currentTimeMillis() - startTime;
            if(methodCost > 1766719889085L) {
                System.out.println(methodCost + "");
            }
            return;
        } else {
            // A second attach replaces the earlier Activity and callback, and release clears both.
            this.activity = activity;
            this.callback = agreementCallback;
            long methodCost = System.currentTimeMillis() - startTime;
            if(methodCost > 1766719889085L) {
                System.out.println(methodCost + "");
            }
        }
    }

    /**
     * The shared tag used by every log call in this class.
     */
    private static final String logTag = StringCipher.encrypt("");
}
