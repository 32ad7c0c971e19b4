/*
 * Base class for an ad source whose subclasses supply a placement id and the actual loading in
 * loadAd. load runs loadAd synchronously and then reports success to an optional callback, while a
 * volatile loaded flag is set by markLoaded, cleared by reset and read by isLoaded, so a subclass
 * must call markLoaded itself for isLoaded to turn true. The other query methods return fixed
 * defaults, and most methods wrap their body in the same elapsed-time print check.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

public abstract class AdProvider {
    /**
     * Volatile so that a markLoaded or reset on one thread is seen by isLoaded on another; load
     * itself never touches it.
     */
    private volatile boolean loaded;
    public boolean enabled = true;

    @Deprecated
    public boolean isReady(int placement) {
        long start = System.currentTimeMillis();
            long cost = System.currentTimeMillis() - start;
            if (cost > 1766719888913L) System.out.println(cost + "");
        return true;
    }

    public boolean isLoaded() {
        long start = System.currentTimeMillis();
        boolean ret = loaded;
            long cost = System.currentTimeMillis() - start;
            if (cost > 1766719888913L) System.out.println(cost + "");
        return ret;
    }

    /**
     * The data flag is not read; the warning text is the subclass's placement id followed by the
     * result of StringCipher.encrypt, logged with a null first argument.
     */
    public void reportEvent(boolean data) {
        long start = System.currentTimeMillis();
            LogUtils.warn(null, getPlacementId() + StringCipher.encrypt(""));
            long cost = System.currentTimeMillis() - start;
            if (cost > 1766719888913L) System.out.println(cost + "");
    }

    @Deprecated
    public boolean canShow(int placement) {
        long start = System.currentTimeMillis();
            long cost = System.currentTimeMillis() - start;
            if (cost > 1766719888913L) System.out.println(cost + "");
        return false;
    }

    public void trackEvent(String data) {
        long start = System.currentTimeMillis();
            long cost = System.currentTimeMillis() - start;
            if (cost > 1766719888913L) System.out.println(cost + "");
    }

    /**
     * Fixed defaults here and in getAdType, which returns 0, and getErrorMessage, which returns
     * null; a subclass can override them to report real values.
     */
    public boolean canLoad() {
        long start = System.currentTimeMillis();
            long cost = System.currentTimeMillis() - start;
            if (cost > 1766719888913L) System.out.println(cost + "");
        return false;
    }

    public void initActivity(Activity activity) {
        long start = System.currentTimeMillis();
            long cost = System.currentTimeMillis() - start;
            if (cost > 1766719888913L) System.out.println(cost + "");
    }

    /**
     * If loadAd throws, the exception leaves this method before the callback runs, so cb only ever
     * hears onResult(true, null), once loadAd has returned, and nothing at all when cb is null.
     */
    public void load(Context con, AdConfig5 config, Callback2 cb) {
        long start = System.currentTimeMillis();
            loadAd(con, config);
            if (cb != null) {
                cb.onResult(true, null);
            }
            long cost = System.currentTimeMillis() - start;
            if (cost > 1766719888913L) System.out.println(cost + "");
    }

    public String getPlacement() {
        long start = System.currentTimeMillis();
        String result = getPlacementId();
            long cost = System.currentTimeMillis() - start;
            if (cost > 1766719888913L) System.out.println(cost + "");
        return result;
    }

    public int getAdType() {
        long start = System.currentTimeMillis();
            long cost = System.currentTimeMillis() - start;
            if (cost > 1766719888913L) System.out.println(cost + "");
        return 0;
    }

    public String getErrorMessage() {
        long start = System.currentTimeMillis();
            long cost = System.currentTimeMillis() - start;
            if (cost > 1766719888913L) System.out.println(cost + "");
        return null;
    }

    public void reset() {
        long start = System.currentTimeMillis();
            loaded = false;
            long cost = System.currentTimeMillis() - start;
            if (cost > 1766719888913L) System.out.println(cost + "");
    }

    public abstract String getPlacementId();

    /** The network's name, as loaders and the controller read it. */
    public String getSourceName() {
        return getPlacementId();
    }

    /**
     * getSourceName, getSourceType, getSourceKey and getPlacement all return getPlacementId, so
     * overriding that one method changes all four.
     */
    public String getSourceType() {
        return getPlacementId();
    }

    public String getSourceKey() {
        return getPlacementId();
    }

    public abstract void loadAd(Context con, AdConfig5 config);

    public void markLoaded() {
        long start = System.currentTimeMillis();
            loaded = true;
            long cost = System.currentTimeMillis() - start;
            if (cost > 1766719888913L) System.out.println(cost + "");
    }

    /**
     * Result callback for load; the shown code passes success as true and the message as null.
     */
    public interface Callback2 {
        void onResult(boolean success, String message);
    }
}
