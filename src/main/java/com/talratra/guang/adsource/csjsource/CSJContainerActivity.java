/*
 * Hosts a full-screen activity into which callers put ad views, using static registries keyed by a
 * container string. Each public launch method funnels into launchInternal, which registers a
 * ViewCallback and an optional CloseCallback under the key and starts the activity with the key
 * and window options as extras. In onCreate the activity stores a weak reference to itself under
 * that key and hands its ad_container FrameLayout to the registered ViewCallback. Unless launched
 * as closable, back presses are ignored until allowClose, allowCloseFor or a ten-second timer
 * enables closing. On destroy it fires the CloseCallback once, then removes the key's entries only
 * while the registry still maps that key to itself.
 */
package com.talratra.guang.adsource.csjsource;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import unnamed.LogUtils;
import unnamed.StringCipher;

/**
 * 透明 Activity，用于承载穿山甲广告 View。
 */
public class CSJContainerActivity extends Activity {

    /**
     * Receives the ad_container layout after setContentView; launchInternal also calls it with
     * null when starting the activity throws, so implementations must accept null.
     */
    public interface ViewCallback {
        void onViewReady(FrameLayout container);
    }

    /**
     * Called from onDestroy with the container key, at most once per activity instance.
     */
    public interface CloseCallback {
        void onClosed(String key);
    }

    /**
     * Shared by every instance and static helper; ConcurrentHashMap lets callers on other threads
     * register while the main thread reads and removes entries.
     */
    private static final Map<String, ViewCallback> sViewCallbacks = new ConcurrentHashMap<>();
    private static final Map<String, CloseCallback> sCloseCallbacks = new ConcurrentHashMap<>();
    /**
     * Weak references keep the registry from holding destroyed activities; collected ones are
     * enqueued on sReferenceQueue, which purgeClearedReferences drains.
     */
    private static final Map<String, WeakReference<CSJContainerActivity>> sActivities = new ConcurrentHashMap<>();
    private static final ReferenceQueue<CSJContainerActivity> sReferenceQueue = new ReferenceQueue<>();
    /**
     * After this delay a container launched as not closable becomes closable anyway.
     */
    private static final long AUTO_CLOSE_DELAY_MS = 10_000;

    private boolean mTransparent = false;
    private String mContainerKey;
    /**
     * Keeps the close callback from firing twice for the same instance.
     */
    private boolean mCloseCallbackInvoked = false;
    private boolean mCanClose = false;
    /**
     * Main-looper handler used only for the auto-close timer, so cancelCloseTimer can clear all of
     * its messages.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onResume reapplies these flags, since the system bars can return while the activity is
        // in the background.
        applyFullscreenFlags();

        // Both boolean options default to false when the extra is absent.
        mTransparent = getIntent().getBooleanExtra(StringCipher.encrypt(""), false);
        mCanClose = getIntent().getBooleanExtra(StringCipher.encrypt(""), false);

        if (mTransparent) {
            applyTransparentWindow();
        }

        // A closable container needs no timer.
        if (!mCanClose) {
            startCloseTimer();
        }

        setContentView(R.layout.activity_csjcontainer);
        mContainerKey = getIntent().getStringExtra(StringCipher.encrypt(""));
        // Launches without a key all fall back to this single default key and therefore share one
        // registry slot.
        if (mContainerKey == null) {
            mContainerKey = StringCipher.encrypt("");
        }

        // Registered before notifyViewReady, so a ViewCallback that calls allowCloseFor or
        // finishContainer with this key already finds this activity; a later launch with the same
        // key overwrites the entry.
        sActivities.put(mContainerKey, new WeakReference<>(this, sReferenceQueue));

        notifyViewReady();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        cancelCloseTimer();
        WeakReference<CSJContainerActivity> own = mContainerKey != null ? sActivities.get(mContainerKey) : null;
        // isOwn is false only when a newer activity has taken over this key, which stops this
        // instance from firing or removing that newer activity's callbacks.
        boolean isOwn = own == null || own.get() == this;

        // 先回调关闭，再清理
        if (mContainerKey != null && isOwn && !mCloseCallbackInvoked) {
            CloseCallback cb = sCloseCallbacks.get(mContainerKey);
            if (cb != null) {
                // The flag is set before the callback runs, so re-entry during onClosed cannot
                // fire it again.
                mCloseCallbackInvoked = true;
                cb.onClosed(mContainerKey);
            }
        }

        // 只remove自己，不要误删
        if (mContainerKey != null && isOwn) {
            sViewCallbacks.remove(mContainerKey);
            sCloseCallbacks.remove(mContainerKey);
            sActivities.remove(mContainerKey);
        }

        // Also removes entries for other keys whose activities have been collected.
        purgeClearedReferences();
    }

    @Override
    public void onResume() {
        super.onResume();
        applyFullscreenFlags();
    }

    @Override
    @SensorsDataInstrumented
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        PushAutoTrackHelper.onNewIntent(this,intent);
    }

    @Override
    public void onBackPressed() {
        // While mCanClose is false the press only produces a log call and the activity stays open.
        if (mCanClose) {
            super.onBackPressed();
        } else {
            // 尚不允许关闭
            LogUtils.info(StringCipher.encrypt(""), StringCipher.encrypt(""));
        }
    }

    private void notifyViewReady() {
        FrameLayout container = findViewById(R.id.ad_container);
        // Returning here leaves the ViewCallback registered until onDestroy removes it.
        if (container == null || mContainerKey == null) {
            return;
        }

        ViewCallback callback = sViewCallbacks.get(mContainerKey);
        if (callback != null) {
            callback.onViewReady(container);
        }
    }

    private void applyFullscreenFlags() {
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    private void applyTransparentWindow() {
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor(StringCipher.encrypt(""))));
        android.view.WindowManager.LayoutParams params = getWindow().getAttributes();
        // Window alpha affects the whole window, ad content included, not just the background.
        params.alpha = 0.8f;
        getWindow().setAttributes(params);
    }

    /**
     * No close callback is registered and closing starts disabled, so the timer governs when back
     * works.
     */
    public static void launch(Context context, String key, ViewCallback callback) {
        launchTransparent(context, key, callback, null, false);
    }

    public static void launchWithTransparentOption(Context context, String key,
                                                   ViewCallback callback,
                                                   boolean transparent) {
        launchTransparent(context, key, callback, null, transparent);
    }

    public static void launchWithCloseCallback(Context context, String key,
                                               ViewCallback viewCallback,
                                               CloseCallback closeCallback) {
        launchInternal(context, key, viewCallback, closeCallback, false, false);
    }

    public static void launchTransparent(Context context, String key,
                                         ViewCallback viewCallback,
                                         CloseCallback closeCallback,
                                         boolean transparent) {
        launchInternal(context, key, viewCallback, closeCallback, transparent, false);
    }

    /**
     * The only variant that starts closable, so no auto-close timer is scheduled.
     */
    public static void launchWithCanClose(Context context, String key,
                                          ViewCallback viewCallback,
                                          CloseCallback closeCallback) {
        launchInternal(context, key, viewCallback, closeCallback, false, true);
    }

    public static void launchWithTransparentWindow(Context context, String key,
                                                   ViewCallback viewCallback) {
        launchInternal(context, key, viewCallback, null, true, false);
    }

    /**
     * @param canClose       是否允许关闭
     */
    public static void launchInternal(Context context, String key,
                                      ViewCallback viewCallback,
                                      CloseCallback closeCallback,
                                      boolean transparent,
                                      boolean canClose) {
        // 先注册回调
        if (key != null && viewCallback != null) {
            // Callbacks must be registered before startActivity because onCreate looks them up by
            // key; a null key skips registration, and the activity then uses its default key.
            sViewCallbacks.put(key, viewCallback);
        }
        if (key != null && closeCallback != null) {
            sCloseCallbacks.put(key, closeCallback);
        }

        Intent intent = new Intent(context, CSJContainerActivity.class);
        intent.putExtra(StringCipher.encrypt(""), key);
        intent.putExtra(StringCipher.encrypt(""), transparent);
        intent.putExtra(StringCipher.encrypt(""), canClose);

        // Starting an activity from a non-Activity context such as an Application requires
        // NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            LogUtils.error(StringCipher.encrypt(""), StringCipher.encrypt("") + e.getMessage());

            // 失败兜底：清理注册，触发callback（null）避免一直挂着  交给调用端 判断
            if (key != null) {
                // The activity never ran, so its onDestroy cleanup will not happen; the entries
                // are removed here instead.
                sViewCallbacks.remove(key);
                sCloseCallbacks.remove(key);
            }
            if (viewCallback != null) {
                viewCallback.onViewReady(null);
            }
        }
    }

    /**
     * Unlike setCanClose, this also cancels the pending auto-close timer.
     */
    public void allowClose() {
        mCanClose = true;
        cancelCloseTimer();
        LogUtils.info(StringCipher.encrypt(""), StringCipher.encrypt(""));
    }

    public boolean canClose() {
        return mCanClose;
    }

    private void startCloseTimer() {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // A finishing activity is skipped, since it will close anyway.
                if (!isFinishing()) {
                    setCanClose(CSJContainerActivity.this, true);
                    LogUtils.info(StringCipher.encrypt(""), StringCipher.encrypt(""));
                }
            }
        }, AUTO_CLOSE_DELAY_MS);
    }

    private void cancelCloseTimer() {
        // 删除所有延迟消息
        mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Used by the timer; it sets the flag without cancelling the timer and returns the value it
     * was given.
     */
    public static boolean setCanClose(CSJContainerActivity activity, boolean canClose) {
        activity.mCanClose = canClose;
        return canClose;
    }

    /**
     * Does nothing when the key is unknown, its activity has been collected, or it is already
     * finishing.
     */
    public static void allowCloseFor(String key) {
        WeakReference<CSJContainerActivity> ref = sActivities.get(key);
        if (ref != null) {
            CSJContainerActivity activity = ref.get();
            if (activity != null && !activity.isFinishing()) {
                activity.allowClose();
            }
        }
    }

    public static void finishContainer(String key) {
        WeakReference<CSJContainerActivity> ref = sActivities.get(key);
        if (ref != null) {
            CSJContainerActivity activity = ref.get();
            if (activity != null && !activity.isFinishing()) {
                // finish leads to onDestroy, which removes the entry; the else branch drops stale
                // entries directly.
                activity.finish();
            } else {
                sActivities.remove(key);
            }
        }
    }

    /**
     * 关闭所有容器
     */
    public static void finishAll() {
        // ConcurrentHashMap iteration does not throw if onDestroy removes entries at the same
        // time.
        for (Map.Entry<String, WeakReference<CSJContainerActivity>> entry : sActivities.entrySet()) {
            WeakReference<CSJContainerActivity> weakRef = entry.getValue();
            if (weakRef != null) {
                CSJContainerActivity activity = weakRef.get();
                if (activity != null && !activity.isFinishing()) {
                    activity.finish();
                }
            }
        }
        purgeClearedReferences();
    }

    /** Drops the callbacks registered for a container key. */
    public static void removeCallbacks(String key) {
        sViewCallbacks.remove(key);
        sCloseCallbacks.remove(key);
    }

    /**
     * Counts only view callbacks; close callbacks are not included.
     */
    public static int getCallbackCount() {
        return sViewCallbacks.size();
    }

    /**
     * Includes entries whose activity has already been collected; countActiveActivities excludes
     * them.
     */
    public static int getActivityCount() {
        return sActivities.size();
    }

    /**
     * Distinguishes three cases: no entry, an entry whose activity has been collected, and a live
     * activity together with its finishing state.
     */
    public static String getActivityStatus(String key) {
        WeakReference<CSJContainerActivity> ref = sActivities.get(key);
        if (ref == null) {
            return StringCipher.encrypt("") + key + StringCipher.encrypt("");
        }
        CSJContainerActivity activity = ref.get();
        if (activity == null) {
            return StringCipher.encrypt("") + key + StringCipher.encrypt("");
        }
        return StringCipher.encrypt("") + key + StringCipher.encrypt("") + activity.isFinishing();
    }

    public static int countActiveActivities() {
        int count = 0;
        for (WeakReference<CSJContainerActivity> ref : sActivities.values()) {
            if (ref.get() != null) count++;
        }
        return count;
    }

    private static void purgeClearedReferences() {
        // 队列回收
        WeakReference<? extends CSJContainerActivity> cleared;
        // Each polled reference is matched to its entry by identity, which takes a linear scan of
        // the map for every cleared reference.
        while ((cleared = (WeakReference<CSJContainerActivity>) sReferenceQueue.poll()) != null) {
            for (Map.Entry<String, WeakReference<CSJContainerActivity>> e : sActivities.entrySet()) {
                if (e.getValue() == cleared) {
                    sActivities.remove(e.getKey());
                    break;
                }
            }
        }
        // 兜底：扫一遍弱引用已为null的
        for (Map.Entry<String, WeakReference<CSJContainerActivity>> e : sActivities.entrySet()) {
            // Catches references already cleared but not yet enqueued; ConcurrentHashMap allows
            // removal during this iteration.
            if (e.getValue().get() == null) {
                sActivities.remove(e.getKey());
            }
        }
    }

}
