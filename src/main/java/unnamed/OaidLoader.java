/*
 * Fetches an identifier through the Main SDK and reports it once to an OaidCallback. requestOaid
 * arms a 3-second main-looper timeout and initialises Main. After a 200 ms background delay it
 * asks Main.getOpenAnmsID for the primary id, and also asks Main.getHMSOpenAnmsID for the
 * secondary id when DeviceInfo2.isManufacturerMatchB() holds. Each listener stores its value
 * through the static setters and calls dispatchResult, which runs notifyResult. notifyResult waits
 * until every expected id is no longer UNSET_ID, cancels the timeout, and reports success or
 * CODE_FAILURE; if the timeout runs first it reports CODE_TIMEOUT and drops the callback.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import cn.shuzilm.core.Listener;
import cn.shuzilm.core.Main;

public class OaidLoader {

    /**
     * CODE_FAILURE goes to onError when the chosen id counts as empty, and CODE_TIMEOUT when
     * onTimeout runs first.
     */
    public static final int CODE_FAILURE = -1;
    public static final int CODE_OK = 200;
    public static final int CODE_TIMEOUT = 500;

    /**
     * Delay before onTimeout runs on the main looper, unless notifyResult removes it first.
     */
    private static final long TIMEOUT_MS = 3000L;
    /**
     * Marker for an id not yet delivered; both ids are set from the same decode call so that
     * notifyResult can compare them against it.
     */
    private static final String UNSET_ID = StringDecoder.decode("");

    private OaidCallback callback;
    private String primaryId;
    private String secondaryId;
    /**
     * When true, notifyResult also waits for secondaryId and may fall back to it.
     */
    private boolean useHms;
    /**
     * Kept so notifyResult can remove the pending timeout; both become null after removal, so a
     * later notifyResult skips that step.
     */
    private Runnable timeoutRunnable;
    private Handler timeoutHandler;

    public interface OaidCallback {
        void onSuccess(@NonNull String oaid);
        void onError(int code);
    }

    public OaidLoader(OaidCallback callback) {
        this.useHms = false;
        this.primaryId = StringDecoder.decode("");
        this.secondaryId = StringDecoder.decode("");
        this.callback = callback;
    }

    /**
     * Called after each listener delivers. The early returns mean only the call that completes the
     * expected set reports. For example, with useHms true and the primary arriving first,
     * secondaryId still equals UNSET_ID and nothing happens until the HMS listener fires.
     */
    private void notifyResult() {
        long startTime = System.currentTimeMillis();
        long elapsed;
        if (UNSET_ID.equals(primaryId)) {
            if ((elapsed = System.currentTimeMillis() - startTime) > 1766719889028L) System.out.println(elapsed + "");
            return;
        }
        if (useHms && UNSET_ID.equals(secondaryId)) {
            if ((elapsed = System.currentTimeMillis() - startTime) > 1766719889028L) System.out.println(elapsed + "");
            return;
        }

        // Fall back to the HMS id when the primary one is empty
        String selected = primaryId;
        // If useHms is false, the primary id is reported even when empty, which ends in
        // onError(CODE_FAILURE).
        if (isEmptyId(selected) && useHms && !isEmptyId(secondaryId)) {
            selected = secondaryId;
        }

        // Removing the runnable stops onTimeout from firing after a result; if it already fired,
        // callback is null and the null checks below drop the report.
        if (timeoutHandler != null) {
            timeoutHandler.removeCallbacks(timeoutRunnable);
            timeoutRunnable = null;
            timeoutHandler = null;
        }

        if (isEmptyId(selected)) {
            LogUtils.error(null, StringDecoder.decode("") + selected);
            if (callback != null) callback.onError(CODE_FAILURE);
        } else {
            LogUtils.error(null, StringDecoder.decode("") + selected);
            if (callback != null) callback.onSuccess(selected);
        }

        if ((elapsed = System.currentTimeMillis() - startTime) > 1766719889028L) System.out.println(elapsed + "");
    }

    /**
     * True for null or "" via TextUtils.isEmpty, or when the id equals any of three decoded
     * values.
     */
    private boolean isEmptyId(String id) {
        long startTime = System.currentTimeMillis();
        long elapsed;
        boolean result = TextUtils.isEmpty(id)
                || StringDecoder.decode("").equals(id)
                || StringDecoder.decode("").equals(id)
                || StringDecoder.decode("").equals(id);
        if ((elapsed = System.currentTimeMillis() - startTime) > 1766719889028L) System.out.println(elapsed + "");
        return result;
    }

    /**
     * Clearing callback makes any later notifyResult drop its report; a second run returns at the
     * null check.
     */
    private void onTimeout() {
        long startTime = System.currentTimeMillis();
        long elapsed;
        if (callback == null) {
            if ((elapsed = System.currentTimeMillis() - startTime) > 1766719889028L) System.out.println(elapsed + "");
            return;
        }
        callback.onError(CODE_TIMEOUT);
        LogUtils.error(null, StringDecoder.decode(""));
        callback = null;
        if ((elapsed = System.currentTimeMillis() - startTime) > 1766719889028L) System.out.println(elapsed + "");
    }

    /**
     * The timeout is posted before Main.init, so the 3-second limit also covers SDK init, config
     * and the 200 ms delay.
     */
    public void requestOaid(Context context, String appKey) {
        long startTime = System.currentTimeMillis();
        timeoutHandler = new Handler(Looper.getMainLooper());
        timeoutHandler.postDelayed(timeoutRunnable = this::onTimeout, TIMEOUT_MS);

        Main.init(context, appKey);

        Main.setConfig(StringDecoder.decode(""), StringDecoder.decode(""));
        Main.setConfig(StringDecoder.decode(""), StringDecoder.decode(""));
        ThreadPoster.postBackgroundDelayed(new Runnable()  {
            @Override
            public void run()  {
                long runStart = System.currentTimeMillis();
                long runElapsed;
                // Resetting both ids to the unset marker makes notifyResult wait for this run's
                // listener results.
                setPrimaryId(OaidLoader.this, StringDecoder.decode(""));
                setSecondaryId(OaidLoader.this, StringDecoder.decode(""));

                // useHms is fixed before any listener is registered, so notifyResult knows whether
                // to wait for secondaryId.
                if (DeviceInfo2.isManufacturerMatchB()) {
                    setUseHms(OaidLoader.this, true);
                    Main.getHMSOpenAnmsID(context, new Listener()  {
                        @Override
                        public void handler(String oaid)  {
                            long handlerStart = System.currentTimeMillis();
                            long handlerElapsed;
                            // Stores the HMS result, then lets notifyResult decide whether both
                            // ids are present.
                            setSecondaryId(OaidLoader.this, oaid);
                            dispatchResult(OaidLoader.this);
                            if ((handlerElapsed = System.currentTimeMillis() - handlerStart) > 1766719889026L) System.out.println(handlerElapsed + "");
                        }
                    });
                } else {
                    setUseHms(OaidLoader.this, false);
                }

                Main.getOpenAnmsID(context, new Listener()  {
                    @Override
                    public void handler(String oaid)  {
                        long handlerStart = System.currentTimeMillis();
                        long handlerElapsed;
                        // Stores the primary result; if the HMS listener already delivered, or was
                        // never requested, this call reports.
                        setPrimaryId(OaidLoader.this, oaid);
                        dispatchResult(OaidLoader.this);
                        if ((handlerElapsed = System.currentTimeMillis() - handlerStart) > 1766719889027L) System.out.println(handlerElapsed + "");
                    }
                });

                if ((runElapsed = System.currentTimeMillis() - runStart) > 1766719889027L) System.out.println(runElapsed + "");
            }

        }, 200L);
        long elapsed;
        if ((elapsed = System.currentTimeMillis() - startTime) > 1766719889028L) System.out.println(elapsed + "");
    }

    /**
     * Static setters let the anonymous listeners write the fields; each returns the value it
     * assigned.
     */
    public static String setPrimaryId(OaidLoader oaidLoader, String id) {
        long startTime = System.currentTimeMillis();
        long elapsed;
        oaidLoader.primaryId = id;
        if ((elapsed = System.currentTimeMillis() - startTime) > 1766719889028L) System.out.println(elapsed + "");
        return id;
    }

    /**
     * Entry point used by the listeners to run the private notifyResult.
     */
    public static void dispatchResult(OaidLoader oaidLoader) {
        long startTime = System.currentTimeMillis();
        long elapsed;
        oaidLoader.notifyResult();
        if ((elapsed = System.currentTimeMillis() - startTime) > 1766719889028L) System.out.println(elapsed + "");
    }

    public static boolean setUseHms(OaidLoader oaidLoader, boolean flag) {
        long startTime = System.currentTimeMillis();
        long elapsed;
        oaidLoader.useHms = flag;
        if ((elapsed = System.currentTimeMillis() - startTime) > 1766719889028L) System.out.println(elapsed + "");
        return flag;
    }

    public static String setSecondaryId(OaidLoader oaidLoader, String id) {
        long startTime = System.currentTimeMillis();
        long elapsed;
        oaidLoader.secondaryId = id;
        if ((elapsed = System.currentTimeMillis() - startTime) > 1766719889028L) System.out.println(elapsed + "");
        return id;
    }
}
