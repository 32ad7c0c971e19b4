/*
 * Checks that common data passed to DeviceInfoHelper ends up in EventTracker's singleton store. It
 * also checks that one tracked event is queued in StatEventReporter's private pendingEvents list,
 * which is read through reflection.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Field;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 6: common event data goes to EventTracker's store; a tracked event, with the device facts, reaches the stats reporter. */
@RunWith(RobolectricTestRunner.class)
public class ServicesEventTrackerTest {

    @Test
    public void trackedEventReachesStatReporter() throws Exception {
        // reportJson stores the given fields in EventTracker's shared instance, where
        // getStoredData reads them.
        DeviceInfoHelper.reportJson(new JSONObject().put("channel_extra", "a1"));
        assertEquals("a1", EventTracker.getInstance().getStoredData().optString("channel_extra"));

        EventTracker.getInstance().trackEventWithData("launch", new JSONObject().put("scene", 2));
        // pendingEvents is private, so reflection reads the reporter singleton's queue; one queued
        // event is expected after one tracked event.
        Field field = StatEventReporter.class.getDeclaredField("pendingEvents");
        field.setAccessible(true);
        List<?> pending = (List<?>) field.get(StatEventReporter.getInstance(RuntimeEnvironment.getApplication()));
        assertEquals(1, pending.size());
    }
}
