package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.os.Looper;

import com.android.volley.VolleyError;
import com.talratra.guang.statistics.cache.StatCacheManager;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Job 6: a stats post goes through NetworkClient and ModuleStatReporter; the hidden host ends it in the error callback.
 * Events queued while the sync service is ready are flushed to the disk cache once; the open-id report posts its
 * status on the event bus.
 */
@RunWith(RobolectricTestRunner.class)
public class ServicesStatsTest {

    @Test
    public void statsPostEndsInErrorCallback() throws Exception {
        SdkCore.startSdk(RuntimeEnvironment.getApplication(), null);
        List<VolleyError> errors = new ArrayList<>();
        List<JSONObject> answers = new ArrayList<>();
        NetworkClient.getInstance().postJson(new JSONObject().put("event", "launch"), answers::add, errors::add);
        for (int i = 0; i < 100 && errors.isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(1, errors.size());
        assertTrue(answers.isEmpty());
    }

    /** From the app's start the sync service is ready, so events wait in memory; a flush caches each once. */
    @Test
    public void queuedEventsAreFlushedOnce() throws Exception {
        StatEventReporter reporter = StatEventReporter.getInstance(RuntimeEnvironment.getApplication());
        int before = eventsCachedAfterAFlush(reporter);
        PreferenceStore cache = statCacheStore();
        reporter.recordEvent("launch", new JSONObject().put("scene", 1));
        reporter.recordEvent("show", new JSONObject().put("scene", 2));
        reporter.flushPendingEvents(false);
        reporter.flushPendingEvents(false);
        JSONArray events = new JSONArray(cache.getString("events"));
        assertEquals(before + 2, events.length());
        assertEquals("launch", events.getJSONObject(before).getString("event"));
        assertEquals("show", events.getJSONObject(before + 1).getString("event"));
    }

    /** A forced flush caches the queued events as an ordinary one does. */
    @Test
    public void forcedFlushCachesQueuedEvents() throws Exception {
        StatEventReporter reporter = StatEventReporter.getInstance(RuntimeEnvironment.getApplication());
        int before = eventsCachedAfterAFlush(reporter);
        PreferenceStore cache = statCacheStore();
        reporter.recordEvent("launch", new JSONObject().put("scene", 1));
        reporter.flushPendingEvents(true);
        JSONArray events = new JSONArray(cache.getString("events"));
        assertEquals(before + 1, events.length());
        assertEquals("launch", events.getJSONObject(before).getString("event"));
    }

    /** The report heartbeat's alarms, cancelled all at once, are no longer scheduled. */
    @Test
    public void alarmsCancelledAllAtOnceAreNoLongerScheduled() throws Exception {
        SdkCore.startSdk(RuntimeEnvironment.getApplication(), null);
        AlarmScheduler scheduler = SchedulerFactory.create(RuntimeEnvironment.getApplication()).forTag("heartbeat");
        // The alarm service's name is hidden (blank); the alarm manager is set as the real name would give it.
        Field alarmManager = AlarmScheduler.class.getDeclaredField("alarmManager");
        alarmManager.setAccessible(true);
        alarmManager.set(scheduler, RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE));
        scheduler.setAlarm(4, 60000, false, id -> { });
        assertTrue(scheduler.isScheduled(4));
        scheduler.cancelAll();
        assertFalse(scheduler.isScheduled(4));
    }

    /** The open-id report's receiver on the bus hears it sending, then failing (the upload's host is hidden). */
    @Test
    public void openIdReportPostsItsStatusOnTheBus() throws Exception {
        StatusRecorder recorder = new StatusRecorder();
        EventBus.getDefault().register(recorder);
        OpenIdReporter.getInstance(RuntimeEnvironment.getApplication()).submit("oid");
        for (int i = 0; i < 100 && recorder.statuses.size() < 2; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        EventBus.getDefault().unregister(recorder);
        assertEquals(Arrays.asList(1, 3), recorder.statuses);
    }

    /** The same pattern formatted in a second locale uses that locale, not the first call's. */
    @Test
    public void dateFormatFollowsEachCallsLocale() {
        Date midJune = new Date(14256000000L);
        assertEquals("June", DateUtils2.formatWithLocale(midJune, "MMMM", Locale.US));
        assertEquals("juin", DateUtils2.formatWithLocale(midJune, "MMMM", Locale.FRANCE));
    }

    /** The disk cache as the stat cache manager holds it: made in whichever test first used it, its context may be older. */
    /** Flushes what earlier cases left queued and counts the events cached so far. */
    private static int eventsCachedAfterAFlush(StatEventReporter reporter) throws Exception {
        reporter.flushPendingEvents(false);
        String saved = statCacheStore().getString("events");
        return new JSONArray(saved.isEmpty() ? "[]" : saved).length();
    }

    static PreferenceStore statCacheStore() throws Exception {
        Field store = StatCacheManager.class.getDeclaredField("store");
        store.setAccessible(true);
        return (PreferenceStore) store.get(StatCacheManager.getInstance(RuntimeEnvironment.getApplication()));
    }

    public static class StatusRecorder {
        final List<Integer> statuses = new CopyOnWriteArrayList<>();

        @Subscribe
        public void onStatus(StatusEvent event) {
            statuses.add(event.status);
        }
    }
}
