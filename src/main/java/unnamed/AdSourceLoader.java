/*
 * Wraps an ad provider and a position config item as an ad loader that always reports the ERROR
 * source type. The constructor reads the placement id and the platform once and keeps them in
 * fields. startLoad writes those fields into a log line and an event string, then tells the base
 * loader that loading has begun. getAdInfo returns the stored provider, which is a SlowCallLogger
 * when the constructor received null.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

/**
 * 广告源加载器。
 */
public class AdSourceLoader extends AdLoader {
    /**
     * Copied from the config item at construction, so item must be non-null or the constructor
     * throws a NullPointerException.
     */
    public String adPlatform;
    public AdProvider adInfo;
    public String sourceId;

    public AdSourceLoader(Context context, AdProvider adProvider, PositionConfigBean.PositionConfigItem item,
            AdListener listener, ViewParams params, String extra) {
        // The base class gets the provider exactly as passed, possibly null; the fallback below
        // only replaces this class's own copy.
        super(context, adProvider, item, listener, params, extra);
        // The placement id is read before the fallback, so a null provider leaves sourceId as an
        // empty string instead of taking the default provider's id.
        if (adProvider != null) {
            this.sourceId = adProvider.getPlacementId();
        } else {
            this.sourceId = "";
        }

        this.adPlatform = item.getAdPlatform();
        if (adProvider == null) {
            adProvider = new SlowCallLogger();
        }

        this.adInfo = adProvider;
    }

    /**
     * 返回广告提供者；构造时传入 null 则为默认实现 {@link SlowCallLogger}。
     */
    @Override
    public AdProvider getAdInfo() {
        long startTime = System.currentTimeMillis();
        AdProvider provider = this.adInfo;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1766719888867L) {
            System.out.println(elapsed + "");
        }
        return provider;
    }

    /**
     * 返回 {@link AdSourceType#ERROR}。
     */
    @Override
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        AdSourceType type = AdSourceType.ERROR;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1766719888867L) {
            System.out.println(elapsed + "");
        }
        return type;
    }

    @Override
    public void onResume(Activity activity) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1766719888867L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * 记录加载日志并通知开始加载。
     */
    @Override
    public void startLoad() {
        long startTime = System.currentTimeMillis();
        LogUtils.info(null, StringCipher.encrypt("") + this.logTag);
        // The event string puts the log tag, source id and platform in that fixed order, and it is
        // logged before notifyStarted signals the start.
        StringBuilder builder = new StringBuilder();
        builder.append(StringCipher.encrypt(""));
        builder.append(this.logTag);
        builder.append(StringCipher.encrypt(""));
        builder.append(this.sourceId);
        builder.append(StringCipher.encrypt(""));
        builder.append(this.adPlatform);
        builder.append(StringCipher.encrypt(""));
        this.logEvent(builder.toString());
        this.notifyStarted();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1766719888867L) {
            System.out.println(elapsed + "");
        }
    }
}
