package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.base.log.LogConfigE;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * AdLoaderPipeline's steps report their figures through AttributionManager.reportEvent to
 * ApiClient.submitItem. The server's address is hidden (blank), so the submit fails, and the failure path's
 * StatReporter2.reportResult (test mode, logs on) logs the source type and the figure: its labels are hidden too, so
 * the line is the two run together ("41": source type 4, figure 1). LogFilter logs a line only when its tag holds an
 * allowed kind's value; the tags are blank here, so for these runs one kind's value is blank too.
 */
@RunWith(RobolectricTestRunner.class)
public class AdsCorePipelineTest {

    private String userTagValue;

    @Before
    public void testModeAndLogs() throws Exception {
        SdkCore.startSdk(RuntimeEnvironment.getApplication(), AdConfig5.builder().testMode(true).build());
        LogUtils.setEnabled(true);
        userTagValue = LogConfigE.USER_TAG.getValue();
        setKindValue("");
    }

    @After
    public void logsOff() throws Exception {
        LogUtils.setEnabled(false);
        setKindValue(userTagValue);
    }

    private static void setKindValue(String value) throws Exception {
        Field field = LogConfigE.class.getDeclaredField("value");
        field.setAccessible(true);
        field.set(LogConfigE.USER_TAG, value);
    }

    @Test
    public void lineIsLoggedOnlyWhenTheFilterAllowsItsTag() {
        LogUtils.warn("ad_load", "allowed");
        // The filter refuses a null tag.
        LogUtils.warn(null, "refused");
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem log : ShadowLog.getLogs()) {
            messages.add(log.msg);
        }
        assertTrue(messages.contains("allowed"));
        assertFalse(messages.contains("refused"));
    }

    @Test
    public void loadedFeedAdIsCountedAndSubmitted() throws Exception {
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdPlatform("csj");
        item.setAdType(4);
        FeedAdLoader loader = new FeedAdLoader(RuntimeEnvironment.getApplication(), new FallbackLoader("csj"), item,
                (AdListener) Proxy.newProxyInstance(AdListener.class.getClassLoader(),
                        new Class<?>[]{AdListener.class}, (proxy, method, args) -> null), new ViewParams(), "pos-p");
        loader.load();

        AdLoaderPipeline.getInstance().load(loader);
        // NativeLoader (source type 4) counts the feed ad: its first one.
        assertTrue(waitForLog("41"));
    }

    @Test
    public void reportEventHasEverySourceReportItsFigure() throws Exception {
        // The SDK's start (AppBootstrap) scheduled the report; its timer runs ReportScheduler.reportEvent.
        Field timer = ReportScheduler.class.getDeclaredField("timer");
        timer.setAccessible(true);
        assertNotNull(timer.get(null));
        ReportScheduler.reportEvent();
        // Reward (1), interstitial (2) and banner (3) counts, none loaded: 0 each.
        assertTrue(waitForLog("10"));
        assertTrue(waitForLog("20"));
        assertTrue(waitForLog("30"));
    }

    private static boolean waitForLog(String message) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            List<ShadowLog.LogItem> logs = new ArrayList<>(ShadowLog.getLogs());
            for (ShadowLog.LogItem log : logs) {
                if (message.equals(log.msg)) {
                    return true;
                }
            }
            Thread.sleep(30);
        }
        return false;
    }
}
