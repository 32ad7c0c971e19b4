/*
 * Wraps an ad object of type T and drives how it is shown in a container and how its lifecycle
 * events reach an AdListener. Showing runs in two phases: showView calls prepareView right away,
 * then after 200 ms registerViews binds the media view as the clickable view. The rendered flag
 * makes that binding happen once per instance. Click, close, shown and show-failed reports are
 * posted to the main thread before the listener is consulted, so listener callbacks run there.
 * Subclasses supply the creative text, channel, icon and readiness through the abstract getters.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talratra.guang.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseAdView<T> {

    public static final String DEFAULT_KEY = StringCipher.encrypt("");
    /**
     * Bound to the main looper, so the delayed registration posted by showView runs on the UI
     * thread.
     */
    public Handler handler;
    public T target;
    public NativeAdLayout adData;

    public AdListener listener;
    public List<String> tagList;


    /**
     * 是否执行过view向容器中填充之后的渲染行为
     */
    private boolean rendered;

    /**
     * The listener goes through setListener, so a subclass override of that setter also applies at
     * construction. The listener may be null.
     */
    public BaseAdView(T target, @Nullable AdListener listener) {
        this.target = target;
        this.setListener(listener);
        handler = new Handler(Looper.getMainLooper());
        rendered = false;
    }


    /**
     * 控制渲染
     */
    public void prepareView(@NonNull ViewGroup container, @NonNull View mediaView) {
        // 子类自行实现一些渲染功能
    }

    public abstract View createView();


    public abstract String getSlotId();

    public abstract String getAdUnit();

    public String getAdType() {
        return null;
    }

    public void setAdData(NativeAdLayout adData) {
        this.adData = adData;
    }

    public String getAdSource() {
        return null;
    }

    public abstract String getChannel();

    public abstract String getTitle();

    public abstract String getDescription();

    public abstract String getBody();

    public abstract List<String> getKeywords();

    public String getPlacementId() {
        return null;
    }

    public String getCreativeId() {
        return null;
    }

    @DrawableRes
    public abstract int getIconRes();

    @Nullable
    public AdListener getListener() {
        return listener;
    }

    public void setListener(AdListener listener) {
        this.listener = listener;
    }

    public ViewGroup findContainer(ViewGroup contentView) {
        return null;
    }

    /**
     * A JSONException from any put is swallowed, so the fields put before it stay and the object
     * is still returned.
     */
    public JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringCipher.encrypt(""), getDescription());
            jsonObject.put(StringCipher.encrypt(""), getTitle());
            jsonObject.put(StringCipher.encrypt(""), getChannel());
            jsonObject.put(StringCipher.encrypt(""), getKeywords());
            jsonObject.put(StringCipher.encrypt(""), getBody());
        } catch (JSONException e) {
            // ignore
        }
        return jsonObject;
    }

    public abstract boolean isReady();

    public abstract void release();

    /**
     * 只执行一次渲染，重复调用时仅打印警告
     */
    public void registerViews(@NonNull ViewGroup parent, @NonNull List<View> clickableViews) {
        // Every pending callback on the handler is cleared first. So if showView ran twice within
        // 200 ms, the first delayed run cancels the second before it fires.
        handler.removeCallbacksAndMessages(null);
        if (!rendered) {
            rendered = true;
            onRegisterViews(parent, clickableViews);
        } else {
            LogUtils.warn(null, StringCipher.encrypt(""));
        }
    }

    public void onRegisterViews(@NonNull ViewGroup container, @NonNull List<View> words) {
        // 子类实现一些渲染功能
    }

    /**
     * 先准备视图，延迟200毫秒后再注册视图
     */

    public void showView(@NonNull ViewGroup container, @NonNull View mediaView) {
        prepareView(container, mediaView);
        // If registerViews has already run by the time this fires, the delayed call only logs a
        // warning, because rendered is already set.
        handler.postDelayed(() -> showAfterDelay(mediaView, container), 200);
    }

    private void showAfterDelay(View mediaView, ViewGroup container) {

        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(mediaView);

        registerViews(container, clickableViews);


        LogUtils.warn(null, StringCipher.encrypt(""));

    }


    public void reportClick() {
        ThreadPoster.postToMain(this::notifyAdClicked, false);
    }

    public void closeAd() {
        ThreadPoster.postToMain(this::notifyAdClosed, false);
    }

    public void reportShown() {
        ThreadPoster.postToMain(this::notifyAdShowed, false);
    }

    public void reportShowFailed(AdShowError error) {
        ThreadPoster.postToMain(() -> notifyAdShowFailed(error), false);
    }

    private void notifyAdShowed() {
        if (listener != null) listener.onAdShowed();
    }

    private void notifyAdClicked() {
        if (listener != null) listener.onAdClicked();
    }

    private void notifyAdClosed() {
        if (listener != null) listener.onAdClosed();
    }

    /**
     * Listeners that implement AdShowListener receive the error, plain AdListeners get the
     * no-argument callback, and a null listener is skipped.
     */
    private void notifyAdShowFailed(AdShowError error) {
        if (listener != null) {
            if (listener instanceof AdShowListener) {
                ((AdShowListener) listener).onAdShowFailed(error);
            } else {
                listener.onAdShowFailed();
            }
        }
    }

    public int getRenderTag() {
        return R.id.tag_native_render;
    }

}
