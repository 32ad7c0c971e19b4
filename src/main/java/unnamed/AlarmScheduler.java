/*
 * Schedules one-shot and repeating alarms through AlarmManager, each as a broadcast PendingIntent
 * for the scheduler's action that carries the caller's int id, and keeps the matching
 * ScheduledAlarm in pendingAlarms under that id. The constructor registers the inner AlarmReceiver
 * for the action, so alarms can be delivered from the first setAlarm call on. When a broadcast for
 * the action arrives, the receiver looks up the id, drops one-shot entries or re-arms repeating
 * ones, and then calls the stored callback. cancel and cancelAll remove entries and cancel their
 * PendingIntents, and isScheduled reports whether an id still has an entry.
 */
package unnamed;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.util.SparseArray;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

/**
 * <p>Uses {@link AlarmManager} to do scheduling.</p>
 */
public class AlarmScheduler {

    private static final String EXTRA_ID = StringCipher.encrypt("");
    public static final int INVALID_ID = -1;

    public interface AlarmCallback {
        public void onAlarm(int id);
    }

    private Context context = null;
    private AlarmManager alarmManager = null;

    private AlarmReceiver receiver = null;

    private String action;
    /**
     * Keyed by alarm id, with at most one entry per id, because a later put for the same id
     * replaces the earlier one. Entries for one-shot alarms are removed when they fire.
     */
    private SparseArray<ScheduledAlarm> pendingAlarms = new SparseArray<ScheduledAlarm>();

    public AlarmScheduler(Context context, String action) {
        this.context = context;
        alarmManager = (AlarmManager) context.getSystemService(StringCipher.encrypt(""));
        receiver = new AlarmReceiver();
        this.action = action;
        registerReceiver();
    }

    /**
     * Used by AlarmReceiver to read the action of its outer scheduler.
     */
    public static String getAction(AlarmScheduler scheduler) {
        final long startTime = System.currentTimeMillis();
        String action = scheduler.action;
        final long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1766719889089L) {
            System.out.println(endTime - startTime + "" );
        }
        return action;
    }

    public static AlarmManager getAlarmManager(AlarmScheduler scheduler) {
        final long startTime = System.currentTimeMillis();
        AlarmManager manager = scheduler.alarmManager;
        final long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1766719889089L) {
            System.out.println(endTime - startTime + "" );
        }
        return manager;
    }

    /**
     * Returns the raw type, so callers such as AlarmReceiver must cast the values to
     * ScheduledAlarm.
     */
    public static SparseArray getPendingAlarms(AlarmScheduler scheduler) {
        final long startTime = System.currentTimeMillis();
        SparseArray<ScheduledAlarm> alarms = scheduler.pendingAlarms;
        final long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1766719889089L) {
            System.out.println(endTime - startTime + "" );
        }
        return alarms;
    }

    /**
     * 注册广播
     */
    private void registerReceiver() {
        final long startTime = System.currentTimeMillis();
        IntentFilter filter = new IntentFilter();
        filter.addAction(action);
        // RECEIVER_NOT_EXPORTED is passed only when the device runs Android 13 or later and the
        // application also targets it; in every other case the two-argument overload is used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
                SdkCore.getApplication().getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.TIRAMISU) {
            //需要android13 targetSdkVersion >=33RECEIVER_NOT_EXPORTED有影响
            context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(receiver, filter);
        }
        final long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1766719889089L) {
            System.out.println(endTime - startTime + "" );
        }
    }

    public void cancel(int id) {
        final long startTime = System.currentTimeMillis();
        ScheduledAlarm pending = pendingAlarms.get(id);
        // An unknown id is a no-op; the entry is removed only after its PendingIntent has been
        // cancelled.
        if (pending != null) {
            alarmManager.cancel(pending.pendingIntent);
            pendingAlarms.remove(id);
        }
        final long endTime = System.currentTimeMillis();
        long timeUsedMs = endTime - startTime;
        if(timeUsedMs > 1766719889089L) {
            System.out.println(endTime - startTime + "" );
        }

    }

    public void cancelAll() {
        final long startTime = System.currentTimeMillis();
        for (int i = 0; i < pendingAlarms.size(); i++) {
            ScheduledAlarm pending = pendingAlarms.valueAt(i);
            alarmManager.cancel(pending.pendingIntent);
        }
        // Cleared after the loop, because removing entries while indexing with valueAt would shift
        // the indexes and skip some.
        pendingAlarms.clear();
        final long endTime = System.currentTimeMillis();
        long timeUsedMs = endTime - startTime;
        if(timeUsedMs > 1766719889089L) {
            System.out.println(endTime - startTime + "" );
        }
    }

    /**
     * we only use the provided alarm time
     *
     * @see AlarmManager#set(int, long, PendingIntent)
     */
    public void setAlarm(int id, long timeOffsetMillis, boolean wakeup, AlarmCallback callback) {
        final long startTime = System.currentTimeMillis();
        // A null callback is rejected before any PendingIntent or alarm is created.
        if (callback == null) {
            final IllegalArgumentException exception =
                    new IllegalArgumentException(StringCipher.encrypt(""));
            final long endTime = System.currentTimeMillis();
            long timeUsedMs = endTime - startTime;
            if(timeUsedMs > 1766719889089L) {
                System.out.println(endTime - startTime + "" );
            }
            throw exception;
        }
        try {
            Intent intent = new Intent(action);
            // The id is both the PendingIntent request code and an extra. With
            // FLAG_UPDATE_CURRENT, reusing an id yields the same PendingIntent, so AlarmManager
            // replaces that id's earlier alarm instead of adding a second one.
            intent.putExtra(EXTRA_ID, id);
            PushAutoTrackHelper.hookIntentGetBroadcast(
                    context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            PendingIntent pendingIntent1 = PendingIntent.getBroadcast(
                    context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            PushAutoTrackHelper.hookPendingIntentGetBroadcast(
                    pendingIntent1, context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

            // Wall-clock time: an offset of 60000 fires about a minute after this call. RTC_WAKEUP
            // wakes the device, while RTC waits until it is awake.
            final long alarmTime = System.currentTimeMillis() + timeOffsetMillis;
            int type =wakeup ? AlarmManager.RTC_WAKEUP : AlarmManager.RTC;
            alarmManager.set(type, alarmTime, pendingIntent1);

            pendingAlarms.put(id, new ScheduledAlarm(pendingIntent1, callback, false, 0, 0));
        } catch (Exception e) {
            // Failures are printed and swallowed, so the caller gets no signal; if the exception
            // came before put, the id keeps whatever entry it had before.
            e.printStackTrace();
        }
        final long endTime = System.currentTimeMillis();
        long timeUsedMs = endTime - startTime;
        if(timeUsedMs > 1766719889089L) {
            System.out.println(endTime - startTime + "" );
        }
    }

    /**
     * @see AlarmManager#setWindow(int, long, long, PendingIntent)
     */
    public void setRepeatingAlarm(int id, long windowOffsetMilis, long windowSizeMilis, boolean wakeup, AlarmCallback callback) {
        final long startTime = System.currentTimeMillis();
        if (callback == null) {
            final IllegalArgumentException exception = new IllegalArgumentException(StringCipher.encrypt(""));
            final long endTime = System.currentTimeMillis();
            long timeUsedMs = endTime - startTime;
            if(timeUsedMs > 1766719889089L) {
                System.out.println(endTime - startTime + "" );
            }
            throw exception;
        }
        try {
            Intent intent = new Intent(action);
            intent.putExtra(EXTRA_ID, id);
            PushAutoTrackHelper.hookIntentGetBroadcast(
                    context, id, intent,PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            PendingIntent pendingIntent1 = PendingIntent.getBroadcast(
                    context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            PushAutoTrackHelper.hookPendingIntentGetBroadcast(
                    pendingIntent1, context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

            // Every scheduling call below passes RTC_WAKEUP whatever wakeup says; the computed
            // type is only kept in the stored entry. With windowOffsetMilis 5000 and
            // windowSizeMilis 60000, the first broadcast is due about five seconds from now.
            final long alarmTime = System.currentTimeMillis() + windowOffsetMilis;
            int type = wakeup ? AlarmManager.RTC_WAKEUP : AlarmManager.RTC;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    // androidS
                    if (alarmManager.canScheduleExactAlarms()){
                        // With exact-alarm permission a single exact alarm is set, and repetition
                        // comes only from AlarmReceiver re-arming it after each firing.
                        alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, alarmTime, pendingIntent1);
                    }else {
                        // Without that permission the system repeats the alarm every
                        // windowSizeMilis.
                        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, alarmTime, windowSizeMilis, pendingIntent1);
                    }
                } else {
                    alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, alarmTime, windowSizeMilis, pendingIntent1);
                }
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                // Here windowSizeMilis is the length of a delivery window after alarmTime, not a
                // period, so this sets one alarm, and AlarmReceiver does not re-arm it on these
                // versions.
                alarmManager.setWindow(AlarmManager.RTC_WAKEUP, alarmTime, windowSizeMilis, pendingIntent1);
            } else {
                alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, alarmTime, windowSizeMilis, pendingIntent1);
            }
            // Stored with repeating true and with windowSizeMilis as the interval the receiver
            // uses to re-arm.
            pendingAlarms.put(id, new ScheduledAlarm(pendingIntent1, callback, true, type, windowSizeMilis));
        } catch (Exception e) {
            e.printStackTrace();
        }
        final long endTime = System.currentTimeMillis();
        long timeUsedMs = endTime - startTime;
        if(timeUsedMs > 1766719889089L) {
            System.out.println(endTime - startTime + "" );
        }
    }

    public boolean isScheduled(int id) {
        final long startTime = System.currentTimeMillis();
        // True only while an entry exists: one-shot alarms lose theirs when delivered, and
        // repeating alarms only on cancel or cancelAll.
        boolean result = pendingAlarms.get(id) != null;
        final long endTime = System.currentTimeMillis();
        long timeUsedMs = endTime - startTime;
        if(timeUsedMs > 1766719889089L) {
            System.out.println(endTime - startTime + "" );
        }
        return result;
    }

    /**
     * Bookkeeping for one id: the PendingIntent to cancel, the callback to call, and for repeating
     * alarms the interval in milliseconds; one-shot alarms store 0 for type and interval.
     */
    public class ScheduledAlarm {
        public PendingIntent pendingIntent;
        public AlarmCallback callback;
        public boolean repeating;
        public int alarmType;
        public long interval;

        public ScheduledAlarm(PendingIntent pendingIntent, AlarmCallback callback, boolean repeating, int alarmType, long interval) {
            this.pendingIntent = pendingIntent;
            this.callback = callback;
            this.repeating = repeating;
            this.alarmType = alarmType;
            this.interval = interval;
        }
    }

    public class AlarmReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(final Context ctx, final Intent intent) {
            final long startTime = System.currentTimeMillis();
            PushAutoTrackHelper.onBroadcastReceiver(this, ctx, intent);
            final String action = intent.getAction();
            // Broadcasts for other actions are ignored. An id with no entry, including the
            // INVALID_ID default used when the extra is missing, is dropped without calling
            // anything.
            if (getAction(AlarmScheduler.this).equals(action)) {
                final int id = intent.getIntExtra(StringCipher.encrypt(""), INVALID_ID);
                final ScheduledAlarm scheduledAlarm = (ScheduledAlarm) getPendingAlarms(AlarmScheduler.this).get(id);
                if (scheduledAlarm != null) {

                    // The entry is removed or re-armed before the callback runs, so a callback
                    // that schedules the same id again keeps its new entry.
                    if (!scheduledAlarm.repeating) {
                        getPendingAlarms(AlarmScheduler.this).remove(id);

                    } else {
                        // 刷新等待间隔
                        try {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                // Type 0 is the value of AlarmManager.RTC_WAKEUP. Reusing the same
                                // PendingIntent replaces any alarm already set for it, so on
                                // Android 6 and later a schedule made with setRepeating becomes a
                                // chain of exact one-shot alarms spaced by interval. Failures are
                                // ignored and the entry stays.
                                getAlarmManager(AlarmScheduler.this).setExactAndAllowWhileIdle(0, System.currentTimeMillis() + scheduledAlarm.interval, scheduledAlarm.pendingIntent);
                            }
                        } catch (Throwable ignored) {}
                    }

                    scheduledAlarm.callback.onAlarm(id);
                }
            }
            final long endTime = System.currentTimeMillis();
            long timeUsedMs = endTime - startTime;
            if(timeUsedMs > 1766719889088L) {
                System.out.println(endTime - startTime + "" );
            }
        }
    }
}
