/*
 * Robolectric tests that each drive one public call path of a helper class: event posting on a
 * shared bus, pull-to-refresh content wrapping, view hit testing, a delayed tip activity, JSON
 * dispatch, permission and config lookup, download model migration, a task pool, start throttling,
 * main-looper finish tasks, weak drawable callbacks and reflective JSON serialization. Several
 * tests drive the main looper by hand with shadowOf(Looper.getMainLooper()), so posted work runs
 * only when the test idles it. The bus subscriber is the one piece of state kept across a test's
 * steps, and it is unregistered after every test.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.PointF;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talratra.guang.pack.activity.PermissionTipActivity;

import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.database.FileDownloadDatabase;
import com.liulishuo.filedownloader.database.SqliteDatabaseImpl;
import com.liulishuo.filedownloader.model.FileDownloadModel;
import com.liulishuo.filedownloader.util.FileDownloadHelper;
import com.liulishuo.filedownloader.util.FileDownloadUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.ref.WeakReference;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The library-copy leftovers' public calls, each as its copy's job. */
@RunWith(RobolectricTestRunner.class)
public class UtilLeftoversTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final List<Object> events = new ArrayList<>();
    /**
     * Each event the subscriber receives is appended to events in arrival order; the subscriber is
     * a single method reference held in a field, so unregister() removes the same instance that
     * register() added.
     */
    private final EventBus2.Subscriber subscriber = events::add;

    @After
    public void unregister() {
        // Runs after every test, including those that never registered, so this subscriber stops
        // receiving from the default bus once the test ends.
        EventBus2.getDefault().unregister(subscriber);
    }

    @Test
    public void performanceTimerAndEventPosterPostOnTheEventBus() {
        EventBus2.getDefault().register(subscriber);
        PerformanceTimer.dispatchMessage("message");
        PerformanceTimer.dispatchTask("task");
        PerformanceTimer.dispatchIndex(3);
        BusEvent event = new BusEvent();
        EventPoster2.getInstance().post(event);
        // Before the main looper runs, three events have arrived: the message, an IntMessage
        // carrying the index 3, and the posted event; the task is not yet among them.
        assertEquals(3, events.size());
        assertEquals(3, ((IntMessage) events.get(1)).getCount());
        shadowOf(Looper.getMainLooper()).idle();
        // Idling the main looper delivers the task last, so dispatchTask goes through the main
        // thread while the other three were delivered before any idling.
        assertEquals(Arrays.asList("message", events.get(1), event, "task"), events);
    }

    @Test
    public void refreshContentFindsTheListWrapsTheHostWithItsHeaderAndMovesThem() {
        // host starts as the refresh layout's child and holds the list and a 30-pixel-high header.
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        SmartRefreshLayout refresh = new SmartRefreshLayout(page);
        FrameLayout host = new FrameLayout(page);
        RecyclerView list = new RecyclerView(page);
        TextView header = new TextView(page);
        host.addView(list);
        host.addView(header, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, 30));
        refresh.addView(host);
        page.setContentView(refresh);

        PullLoadMoreHandler content = new PullLoadMoreHandler(host);
        content.setUpComponent(refresh.new RefreshKernelImpl(), header, null);
        // After setUpComponent, the handler's own view has taken host's place under the refresh
        // layout, the header has moved out of host into that view, and the RecyclerView inside
        // host is picked as the scrollable view.
        assertSame(list, content.getScrollableView());
        assertSame(refresh, content.getView().getParent());
        assertSame(content.getView(), header.getParent());
        assertTrue(content.canRefresh());
        // Moving the spinner by 40 shifts both the header and host down by 40 pixels.
        content.moveSpinner(40, View.NO_ID, View.NO_ID);
        assertEquals(40f, header.getTranslationY(), 0f);
        assertEquals(40f, host.getTranslationY(), 0f);
    }

    @Test
    public void viewHitTesterStopsAtTheFixedChildOnTop() {
        FrameLayout host = new FrameLayout(app);
        host.addView(new View(app), new FrameLayout.LayoutParams(100, 100));
        View cover = new View(app);
        cover.setTag("fixed");
        host.addView(cover, new FrameLayout.LayoutParams(100, 100));
        // Measuring and laying out at exactly 100 by 100 gives both children bounds of 0 to 100,
        // so the point (50, 50) lies inside each; without layout they would have no size.
        host.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        host.layout(0, 0, 100, 100);
        // The child tagged fixed was added last, so it sits on top of the plain child, and the hit
        // test reports no scrolling at that point.
        assertFalse(ViewHitTester.canScrollAt(host, new PointF(50, 50), true));
    }

    @Test
    public void tipSchedulerOpensTheTipAfterHalfASecondAndClosesIt() {
        TipScheduler scheduler = new TipScheduler();
        scheduler.scheduleTip("why");
        // Nothing starts at once; the tip activity's intent appears only after 500 ms of
        // main-looper time.
        assertNull(shadowOf(app).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(PermissionTipActivity.class.getName(), started.getComponent().getClassName());

        // The tip is built from the intent that was started, and cancelTip finishes that running
        // activity.
        PermissionTipActivity tip = Robolectric.buildActivity(PermissionTipActivity.class, started).setup().get();
        scheduler.cancelTip();
        assertTrue(tip.isFinishing());
    }

    @Test
    public void chainedDispatcherDeclinesWhenNoLinkTakesTheData() {
        // Every link's marker key and value are hidden strings (blank), so no link takes any JSON.
        assertFalse(ChainedDispatcher.handle(app, "{\"module\":\"web\",\"data\":{}}"));
        // Text that is not JSON also gives false rather than an exception, and neither call starts
        // an activity.
        assertFalse(ChainedDispatcher.handle(app, "not json"));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void sdkInfoFacadeReadsTheRegisteredConfigAndPermissions() {
        shadowOf(app).grantPermissions("android.permission.INTERNET");
        List<String> permissions = Arrays.asList("android.permission.INTERNET", "android.permission.CAMERA");
        assertTrue(SdkInfoFacade.isInitialized(app));
        assertEquals(app.getPackageName(), SdkInfoFacade.getPackageName(app));
        // The facade's region must equal the one held by the AppConfig3 registered in
        // ModuleRegistry.
        assertEquals(ModuleRegistry.getInstance(AppConfig3.class).getRegion(), SdkInfoFacade.getRegion(app));
        // Only INTERNET is granted, so the check over both permissions fails and the blocked list
        // holds just CAMERA.
        assertFalse(SdkInfoFacade.checkPermissions(app, permissions));
        assertEquals(Arrays.asList("android.permission.CAMERA"), SdkInfoFacade.getBlockedItems(app, permissions));
    }

    @Test
    public void sdkConfigTaskAsksForTheSdkConfig() throws Exception {
        // The whole string is compared, so key order is fixed as well as values; Android's
        // JSONObject keeps keys in insertion order.
        assertEquals("{\"module\":\"sdkConfig\",\"action\":\"obtain\",\"sdkVersion\":\"5.0.0\"}",
                new SdkConfigTask().getConfigJson().toString());
    }

    @Test
    public void adInfoCollectorKeepsItsSessionAndCountsCollections() {
        // ANDROID_ID is set to abc in the shadow settings, and collect reports it as the raw id.
        android.provider.Settings.Secure.putString(app.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID, "abc");
        AdInfoCollector collector = new AdInfoCollector(new AdInfoCollector.ContextHolder(app));
        assertTrue(collector.enabled);
        // With no previous result, the count starts at 1.
        CollectResult first = collector.collect(app, null);
        assertEquals("abc", first.rawId);
        assertEquals(1, first.count.intValue());
        // Passing the first result back keeps its session id and raises the count to 2.
        CollectResult second = collector.collect(app, first);
        assertEquals(first.sessionId, second.sessionId);
        assertEquals(2, second.count.intValue());
    }

    /**
     * Builds a stored download model with a total of 100 bytes; false tells setPath that path
     * names the file itself, not a directory.
     */
    private static FileDownloadModel model(int id, String url, String path, byte status, long soFar) {
        FileDownloadModel model = new FileDownloadModel();
        model.setId(id);
        model.setUrl(url);
        model.setPath(path, false);
        model.setStatus(status);
        model.setSoFar(soFar);
        model.setTotal(100);
        return model;
    }

    @Test
    public void downloadManager2KeepsResumableModelsUnderTheirNewIdAndDropsTheRest() throws Exception {
        // Both context setters run before any database is opened, so the stored models and the
        // manager have an application context.
        FileDownloadHelper.holdContext(app);
        DownloadHelper.setAppContext(app);
        String kept = new File(app.getFilesDir(), "kept.bin").getPath();
        String dropped = new File(app.getFilesDir(), "dropped.bin").getPath();
        // Writes 40 bytes to the kept file's temp path, matching the 40 bytes the kept model
        // records as downloaded; the dropped model has no temp file and 0 bytes.
        try (FileOutputStream out = new FileOutputStream(FileDownloadUtils.getTempPath(kept))) {
            out.write(new byte[40]);
        }
        SqliteDatabaseImpl stored = new SqliteDatabaseImpl();
        stored.insert(model(1, "http://example.invalid/kept", kept, (byte) 3, 40));
        stored.insert(model(2, "http://example.invalid/dropped", dropped, (byte) 1, 0));

        DownloadManager2 manager = DownloadManager2.getInstance();
        // resetComponents rebuilds the manager's parts from a default config; the assertions rely
        // on this reading the rows just inserted.
        manager.resetComponents(new ComponentFactory.ComponentConfig());
        FileDownloadDatabase models = manager.getModelList();
        int newId = FileDownloadUtils.generateId("http://example.invalid/kept", kept, false);
        // The kept model is found only under the id FileDownloadUtils derives from its URL and
        // path, with status -2, while ids 1 and 2 are gone, so the dropped model was removed
        // rather than moved.
        assertEquals((byte) -2, models.find(newId).getStatus());
        assertNull(models.find(1));
        assertNull(models.find(2));
        // checkConflict maps the kept URL and path to that same new id.
        assertEquals(newId, manager.getSettings().checkConflict("http://example.invalid/kept", kept, false));
    }

    /** A download starter that counts down started, then waits for release. */
    private static DownloadTask.TaskStarter starter(CountDownLatch started, CountDownLatch release) {
        return new DownloadTask.TaskStarter() {
            @Override
            public boolean isAcceptable(FileDownloadListener listener) {
                return false;
            }

            @Override
            public void start() {
                started.countDown();
                // Blocks the calling thread until release reaches zero, so a release created at
                // zero lets start return at once; if interrupted, the interrupt flag is set again
                // for the thread's owner to see.
                try {
                    release.await();
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
        };
    }

    @Test
    public void taskDispatcherStartsTheTaskOnItsPool() throws Exception {
        CountDownLatch started = new CountDownLatch(1);
        // The test waits up to 5 seconds for start() to be called.
        TaskDispatcher.getInstance().executeTask(starter(started, new CountDownLatch(0)));
        assertTrue(started.await(5, TimeUnit.SECONDS));
    }

    @Test
    public void taskDispatcherDropsAStarterRemovedWhileItWaitsForAThread() throws Exception {
        TaskDispatcher.TaskPool pool = new TaskDispatcher.TaskPool();
        CountDownLatch busy = new CountDownLatch(3), release = new CountDownLatch(1), removedStarted = new CountDownLatch(1);
        for (int i = 0; i < 3; i++) {
            pool.execute(starter(busy, release));
        }
        // busy reaches zero only when all three starters are inside start() at once, so the pool
        // runs at least three together, and each stays there until release is counted down.
        assertTrue(busy.await(5, TimeUnit.SECONDS));
        DownloadTask.TaskStarter removed = starter(removedStarted, new CountDownLatch(0));
        pool.execute(removed);
        // The fourth starter is queued and removed before release frees a thread; the test relies
        // on no fourth thread being free for it.
        pool.removeTask(removed);
        release.countDown();
        // Waiting 500 ms without the removed starter's latch falling shows that it never started.
        assertFalse(removedStarted.await(500, TimeUnit.MILLISECONDS));
    }

    @Test
    public void throttledStarterStartsAtMostOnceInTenMinutes() {
        // right after boot the first start goes through
        assertTrue(ThrottledStarter.tryStart(app));
        // A second try straight away is refused.
        assertFalse(ThrottledStarter.tryStart(app));
        // 601 seconds is just over the 600 seconds of ten minutes, measured on the main looper's
        // clock, which idleFor moves forward.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(601));
        assertTrue(ThrottledStarter.tryStart(app));
        // The same refusal, then the same recovery after another 601 seconds, repeats.
        assertFalse(ThrottledStarter.tryStart(app));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(601));
        assertTrue(ThrottledStarter.tryStart(app));
    }

    @Test
    public void mainLooperMonitorRunsTheFinishTasksWhenAMessageFinishes() {
        List<String> ran = new ArrayList<>();
        // The task is queued with 1 and 0L as its last arguments, then handleMessage is called
        // directly with a message whose what is also 1; the finish task runs within that call,
        // with no looper idling.
        MainLooperMonitor.getInstance().enqueueTask(Integer.MAX_VALUE, () -> ran.add("finish"), 1, 0L);
        MainLooperMonitor.getInstance().handleMessage(Message.obtain(null, 1));
        assertEquals(Arrays.asList("finish"), ran);
    }

    @Test
    public void drawableCallbackListSchedulesOnTheLiveCallbackBehindACollectedOne() throws Exception {
        DrawableCallbackList list = new DrawableCallbackList();
        View collected = new View(app);
        WeakReference<View> watch = new WeakReference<>(collected);
        list.addCallback(collected);
        List<Runnable> scheduled = new ArrayList<>();
        // The live view records each scheduled runnable instead of posting it.
        View live = new View(app) {
            @Override
            public void scheduleDrawable(Drawable who, Runnable what, long when) {
                scheduled.add(what);
            }
        };
        list.addCallback(live);
        collected = null;
        // Once collected is cleared, only the weak reference remains in the test, so garbage
        // collection may reclaim the first view; the loop gives it up to 50 tries of 10 ms.
        for (int i = 0; i < 50 && watch.get() != null; i++) {
            System.gc();
            Thread.sleep(10);
        }
        Runnable frame = () -> { };
        list.scheduleDrawable(new ColorDrawable(), frame, 0L);
        // The frame is recorded exactly once, by the live view that sits behind the first view in
        // the list.
        assertEquals(Arrays.asList(frame), scheduled);
    }

    private static final class Plain {
    }

    private static final class Wanted {
    }

    /**
     * The converter answers only for Wanted, so a non-null result can come only from the second
     * field, reached after the Plain field and its superclass Object give nothing.
     */
    private static final class Holder {
        final Plain first = new Plain();
        final Wanted second = new Wanted();
    }

    @Test
    public void reflectiveJsonSerializerGoesOnToTheNextFieldAfterReachingObject() {
        JSONObject wanted = new JSONObject();
        JsonConverter<JSONObject> converter = new JsonConverter<JSONObject>() {
            @Override
            public JSONObject convert(Object source, Class<?> type) {
                return type == Wanted.class ? wanted : null;
            }

            @Override
            public boolean shouldSkip(Class<?> type) {
                return false;
            }
        };
        // assertSame checks that the very object the converter returned comes back.
        assertSame(wanted, new ReflectiveJsonSerializer(10).serializeObject(new Holder(), converter));
    }
}
