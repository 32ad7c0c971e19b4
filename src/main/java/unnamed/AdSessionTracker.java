/*
 * Sends a session-start event when an activity starts after the app has stayed paused longer than
 * a timeout. onActivityPaused stores each pause time in pauseTimer. onActivityStarted compares the
 * current time with that stored time. Only when the gap is past the timeout does it fill in the
 * session id, clear the first-open flag and send an event. The event data carries whether a start
 * was already reported and the activity's class name.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 监听应用前后台切换，当退到后台时首次进入时，需要上报事件信息
 */
public class AdSessionTracker implements Application.ActivityLifecycleCallbacks {

    private static final String TAG = StringCipher.encrypt("");

    private StringStore2 sessionHolder = new StringStore2();
    private FlagStore firstOpenFlag = new FlagStore();
    private SessionTimer2 pauseTimer = new SessionTimer2();
    /**
     * False until the first event is sent and true afterwards, so only the first event carries
     * false.
     */
    private boolean hasReportedStart = false;

    /**
     * A session id is created only while the holder is empty; later calls keep the time already
     * formatted into it.
     */
    private void ensureSessionId() {
        if (TextUtils.isEmpty(sessionHolder.getValue())) {
            sessionHolder.setValue(
                    DateUtils2.formatMillis(System.currentTimeMillis(), StringCipher.encrypt(""))
            );
        }
    }

    private boolean isSessionExpired() {
        // The current time is clamped to at least this fixed floor before the gap is measured.
        long safeCurrentTime = Math.max(System.currentTimeMillis(), 946656000000L);
        // Because of Math.abs, a stored pause time later than now also counts as a gap, as when
        // the clock has moved back.
        long diff = Math.abs(safeCurrentTime - pauseTimer.getLastPauseTime());
        boolean isExpired = diff > pauseTimer.getTimeout();
        LogUtils.debug(TAG,StringCipher.encrypt("") + isExpired);
        return isExpired;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        try {
            // Starts within the timeout of the last pause send nothing and change no state.
            if (!isSessionExpired()) {
                return;
            }
            ensureSessionId();
            if (firstOpenFlag.isEnabled()) {
                firstOpenFlag.setEnabled(false);
            }
            JSONObject data = new JSONObject();
            data.put(StringCipher.encrypt(""), hasReportedStart);
            try {
                // Any failure here is swallowed, so the event is still sent without the name.
                data.put(StringCipher.encrypt(""), activity.getClass().getName());
            } catch (Exception e) {
                // the activity name is optional
            }
            EventTracker.getInstance().trackEventWithData(StringCipher.encrypt(""), data);
            hasReportedStart = true;
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {
        pauseTimer.recordPauseTime(System.currentTimeMillis());
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }


    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }
}
