/*
 * Runs a repeating report: after a start delay and then once per period, reportEvent prepares the
 * ad loader pipeline, sends an event with an empty JSON object, and logs. init takes the delay and
 * period from the SDK config listener, or uses the defaults when there is no config. Each
 * scheduling call replaces the previous schedule. It uses a java.util.Timer on API 31 and higher
 * and an AlarmScheduler task with id 4 otherwise. The timer and scheduler are static, so one
 * schedule exists per process.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

public class ReportScheduler {

    private static final String tag = StringCipher.encrypt("");

    // 默认值
    private static final int DEFAULT_DELAY_MS = 5 * 60 * 1000;  // 5分钟
    private static final int DEFAULT_PERIOD_MS = 25 * 60 * 1000; // 25分钟

    private static Timer timer;
    private static AlarmScheduler scheduler;


    public static String getTimestamp() {

        Date currentTime = new Date();
        // A new formatter is built on each call, so the timer thread never shares a
        // SimpleDateFormat, which is not thread-safe.
        SimpleDateFormat formatter = new SimpleDateFormat(StringCipher.encrypt(""));
        return formatter.format(currentTime);
    }

    private static void prepare(Context context) {
    }

    /**
     *  SDK参数配置
     */
    public static void init() {

        if (SdkCore.getConfig().getSdkConfig() != null) {

            SdkCore.getConfig().getSdkConfig().initConfig(new SdkConfig3.ConfigListener() {
                @Override
                public void onConfigChanged(long delayMs, long periodMs) {

                    // 使用默认值
                    if(delayMs <= 0) {
                        delayMs = DEFAULT_DELAY_MS;
                    }

                    if(periodMs <= 0) {
                        periodMs = DEFAULT_PERIOD_MS;
                    }

                    setReportInterval(delayMs, periodMs);
                }
            });
        } else {
            scheduleReport(DEFAULT_DELAY_MS, DEFAULT_PERIOD_MS);
        }
    }

    /**
     * 设置事件上报间隔
     */
    public static void setReportInterval(long delayMs, long periodMs) {

        scheduleReport(delayMs, periodMs);
    }

    /**
     * 上报事件
     */
    public static void reportEvent() {

        final Application application = SdkCore.getApplication();

        // Without an application, the pipeline preparation and report are skipped, but the
        // timestamp is still logged.
        if(application != null) {

            AdLoaderPipeline.getInstance().prepare();

            EventReporter5.reportRaw(StringCipher.encrypt(""), new JSONObject());

            prepare(application);
        }

        log(getTimestamp() + StringCipher.encrypt(""));
    }

    private static void scheduleReport(final long delayMs, final long periodMs) {

        log(getTimestamp() + StringCipher.encrypt(""));

        final Application application = SdkCore.getApplication();

        // Timer is used only when both the app's target SDK and the device are at 31 or higher; if
        // either is lower, the alarm scheduler is used.
        if (application.getApplicationInfo().targetSdkVersion >= 31 && Build.VERSION.SDK_INT >= 31) {

            // The old Timer is cancelled first so two timers never report at once; a cancelled
            // Timer cannot be reused, so a new one is made.
            if (timer != null) {
                timer.cancel();
                timer = null;
            }

            timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {

                    // Runs on the Timer's background thread, not the main thread.
                    reportEvent();
                }
            }, delayMs, periodMs);
        } else {
            // An existing scheduler only has task 4 cancelled before rescheduling; the scheduler
            // itself is built once, on first use.
            if(scheduler != null) {
                scheduler.cancel(4);
            } else {
                scheduler = SchedulerFactory.create(SdkCore.getApplication()).forTag(StringCipher.encrypt(""));
            }

            scheduler.setRepeatingAlarm(4, delayMs, periodMs, true, new AlarmScheduler.AlarmCallback() {
                @Override
                public void onAlarm(int taskId) {
                    reportEvent();
                }
            });
        }
    }

    private static void log(String message) {

        // Test mode also writes to logcat; file logging depends separately on the config's log
        // flag and stays off when there is no config.
        if (SdkCore.isTestMode()) {
            Log.i(StringCipher.encrypt(""), message);
        }

        boolean enable = false;

        if(SdkCore.getConfig() != null) {
            enable = SdkCore.getConfig().isLogEnabled();
        }

        if (enable) {
            TaggedLogger fileLogger = LogUtils.createLogger(tag);
            fileLogger.log(message);
        }
    }
}
