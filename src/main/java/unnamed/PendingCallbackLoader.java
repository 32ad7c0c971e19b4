/*
 * Wraps an ad source so that at most one request runs at a time and callers arriving during it
 * share its result. load either starts the request, guarded by a compare-and-set on loading inside
 * the pendingCallbacks lock, or queues the callback. When the source completes, finishLoad updates
 * the loaded state, clears the flag, answers the starting caller and then drains the queue. Most
 * other members forward to the source or only time themselves.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 复杂异步加载器。
 *
 * <p>它把底层源的异步回调适配为对上层统一的 {@link AdProvider.Callback2} 回调，同时支持
 * 最多一个在途加载、后续调用合并等待结果的语义。
 */
public class PendingCallbackLoader extends AdProvider{
    /** 底层广告源适配器。 */
    private final AdSourceProvider delegate;
    /** CAS 标记 是否已有加载请求在执行。 */
    private final AtomicBoolean loading;
    /** 等待中的回调，多个调用方共享同一个加载过程。 */
    private final List<AdProvider.Callback2> pendingCallbacks;

    public PendingCallbackLoader(AdSourceProvider delegate){
        this.delegate = delegate;
        this.loading = new AtomicBoolean();
        this.pendingCallbacks = new ArrayList<>();
    }

    /**
     * 异步回调完成后的统一收尾逻辑。
     *
     * <p>成功时将状态标记为已加载；失败时重置状态，并将结果分发给当前调用方
     * 及此前因并发加载而等待队列中的所有调用方。
     */
    private void finishLoad(AdProvider.Callback2 callback, boolean result, String msg) {
        long startTime = System.currentTimeMillis();
        if (result) {
            markLoaded();
        } else {
            reset();
        }
        // The flag is cleared before the queue is drained, so a load arriving now starts a new
        // request instead of joining this result.
        loading.set(false);
        if (callback != null) {
            // Callers get the result on success and on failure alike; the starting caller is
            // answered first, outside the lock.
            callback.onResult(result, msg);
        }

        try {
            // The lock is held while draining so load cannot add a callback between the loop and
            // clear.
            synchronized (pendingCallbacks) {
                if (pendingCallbacks.size() > 0) {
                    for (Callback2 cb : pendingCallbacks) {
                        cb.onResult(result, msg);
                    }
                    pendingCallbacks.clear();
                }
            }
        } catch (Throwable e) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1766719889010L) {
                System.out.println(duration + "");
            }
            // A queued callback that throws ends the loop early, and its exception is rethrown
            // unchanged after the timing check.
            throw e;
        }
        LogUtils.debug(StringCipher.encrypt(""), StringCipher.encrypt("") + this.getPlacementId() + StringCipher.encrypt(""));
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1766719889010L) {
            System.out.println(duration + "");
        }
    }

    @Deprecated
    @Override
    public void loadAd(Context activity, AdConfig5 adConfig){
        // Performs no loading; only load issues requests.
        long startTime = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1766719889010L) {
            System.out.println(duration + "");
        }
    }

    @Override
    public boolean canLoad(){
        long startTime = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1766719889010L) {
            System.out.println(duration + "");
        }
        return true;// 始终返回true，允许尝试加载广告
    }

    @Override
    public void initActivity(Activity activity){
        long startTime = System.currentTimeMillis();
        delegate.attachActivity(activity);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1766719889010L) {
            System.out.println(duration + "");
        }
    }

    @Override
    public String getPlacementId(){
        long startTime = System.currentTimeMillis();
        String placementId = delegate.getPlacementId();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1766719889010L) {
            System.out.println(duration + "");
        }
        return placementId;
    }

    @Override
    public void load(Context context, AdConfig5 adConfig, AdProvider.Callback2 callback){
        long startTime = System.currentTimeMillis();
        LogUtils.debug(StringCipher.encrypt(""), StringCipher.encrypt("") + this.getPlacementId());
        synchronized (pendingCallbacks) {
            // The check and the enqueue share the lock with the drain in finishLoad, so a callback
            // queued here is drained by the finish of the load that is running.
            if(!loading.compareAndSet(false, true)){ // 已有加载在执行，加入等待队列
                pendingCallbacks.add(callback);
                LogUtils.debug(StringCipher.encrypt(""), StringCipher.encrypt("") + this.getPlacementId() + StringCipher.encrypt(""));
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1766719889010L) {
                    System.out.println(duration + "");
                }
                return;
            }
        }
        // Only the caller that won the flag reaches here; the lambda holds its callback and
        // delivers it through finishLoad when the source reports back.
        delegate.requestAd(context, adConfig, (result, msg) -> finishLoad(callback, result, msg));
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1766719889010L) {
            System.out.println(duration + "");
        }
    }
}
