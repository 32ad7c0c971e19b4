/*
 * Launches CSJContainerActivity from a plain host activity. Robolectric only records the launch
 * intent, so the test builds the container from that intent itself. It then checks that the ready
 * callback gets a FrameLayout owned by the container, and that destroying the container reports
 * its key to the close callback. The second test opens two containers under one key and checks
 * that only the newer launch's close callback ever runs.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.FrameLayout;

import com.talratra.guang.adsource.csjsource.CSJContainerActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.robolectric.Shadows.shadowOf;

/**
 * Job 6, full-screen host: a loader launches the container, gets its ad container once the screen
 * is made, and hears of the close. The intent's extra names are hidden strings (all blank), so the
 * key the activity reads back is the blank one: the test registers under it.
 */
@RunWith(RobolectricTestRunner.class)
public class AdsViewsContainerActivityTest {

    @Test
    public void containerHandsOverItsViewAndReportsTheClose() {
        // setup runs the host through create, start and resume so that it can start activities.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        List<FrameLayout> ready = new ArrayList<>();
        List<String> closed = new ArrayList<>();
        String key = StringCipher.encrypt("");
        CSJContainerActivity.launchWithCloseCallback(host, key, ready::add, closed::add);

        // getNextStartedActivity takes the recorded launch intent, so each launch is read only
        // once.
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(CSJContainerActivity.class.getName(), started.getComponent().getClassName());
        // setup creates the container's screen, and this is the point where the ready callback
        // fires.
        ActivityController<CSJContainerActivity> controller =
                Robolectric.buildActivity(CSJContainerActivity.class, started).setup();
        assertEquals(1, ready.size());
        assertNotNull(ready.get(0));
        // The container's context is the activity that was just built, which shows the view came
        // from that screen.
        assertSame(controller.get(), ready.get(0).getContext());

        // The close callback runs when the container is destroyed, not when it is paused or
        // stopped.
        controller.pause().stop().destroy();
        assertEquals(1, closed.size());
        assertEquals(key, closed.get(0));
    }

    @Test
    public void closingAnOlderContainerOfTheSameKeyLeavesTheOpenOneToItsCaller() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> closed = new ArrayList<>();
        String key = StringCipher.encrypt("");
        CSJContainerActivity.launchWithCloseCallback(host, key, container -> { }, k -> closed.add("older"));
        ActivityController<CSJContainerActivity> older =
                Robolectric.buildActivity(CSJContainerActivity.class, shadowOf(host).getNextStartedActivity()).setup();
        CSJContainerActivity.launchWithCloseCallback(host, key, container -> { }, k -> closed.add("newer"));
        ActivityController<CSJContainerActivity> newer =
                Robolectric.buildActivity(CSJContainerActivity.class, shadowOf(host).getNextStartedActivity()).setup();

        // The second launch replaced the registration under the key, so destroying the older
        // container calls neither callback.
        older.pause().stop().destroy();
        assertEquals(List.of(), closed);
        // finishContainer only starts the finish of the open container. Its close callback waits
        // for the destroy that comes after.
        CSJContainerActivity.finishContainer(key);
        assertTrue(newer.get().isFinishing());
        newer.pause().stop().destroy();
        assertEquals(List.of("newer"), closed);
    }
}
