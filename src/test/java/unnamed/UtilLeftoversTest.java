package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.talratra.guang.pack.activity.PermissionTipActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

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
    private final EventBus2.Subscriber subscriber = events::add;

    @After
    public void unregister() {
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
        assertEquals(3, events.size());
        assertEquals(3, ((IntMessage) events.get(1)).getCount());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("message", events.get(1), event, "task"), events);
    }

    @Test
    public void tipSchedulerOpensTheTipAfterHalfASecondAndClosesIt() {
        TipScheduler scheduler = new TipScheduler();
        scheduler.scheduleTip("why");
        assertNull(shadowOf(app).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(PermissionTipActivity.class.getName(), started.getComponent().getClassName());

        PermissionTipActivity tip = Robolectric.buildActivity(PermissionTipActivity.class, started).setup().get();
        scheduler.cancelTip();
        assertTrue(tip.isFinishing());
    }

    @Test
    public void chainedDispatcherDeclinesWhenNoLinkTakesTheData() {
        // Every link's marker key and value are hidden strings (blank), so no link takes any JSON.
        assertFalse(ChainedDispatcher.handle(app, "{\"module\":\"web\",\"data\":{}}"));
        assertFalse(ChainedDispatcher.handle(app, "not json"));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void sdkInfoFacadeReadsTheRegisteredConfigAndPermissions() {
        shadowOf(app).grantPermissions("android.permission.INTERNET");
        List<String> permissions = Arrays.asList("android.permission.INTERNET", "android.permission.CAMERA");
        assertTrue(SdkInfoFacade.isInitialized(app));
        assertEquals(app.getPackageName(), SdkInfoFacade.getPackageName(app));
        assertEquals(ModuleRegistry.getInstance(AppConfig3.class).getRegion(), SdkInfoFacade.getRegion(app));
        assertFalse(SdkInfoFacade.checkPermissions(app, permissions));
        assertEquals(Arrays.asList("android.permission.CAMERA"), SdkInfoFacade.getBlockedItems(app, permissions));
    }

    @Test
    public void sdkConfigTaskAsksForTheSdkConfig() throws Exception {
        assertEquals("{\"module\":\"sdkConfig\",\"action\":\"obtain\",\"sdkVersion\":\"5.0.0\"}",
                new SdkConfigTask().getConfigJson().toString());
    }

    @Test
    public void adInfoCollectorKeepsItsSessionAndCountsCollections() {
        android.provider.Settings.Secure.putString(app.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID, "abc");
        AdInfoCollector collector = new AdInfoCollector(new AdInfoCollector.ContextHolder(app));
        assertTrue(collector.enabled);
        CollectResult first = collector.collect(app, null);
        assertEquals("abc", first.rawId);
        assertEquals(1, first.count.intValue());
        CollectResult second = collector.collect(app, first);
        assertEquals(first.sessionId, second.sessionId);
        assertEquals(2, second.count.intValue());
    }
}
