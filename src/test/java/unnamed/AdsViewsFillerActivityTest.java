/*
 * Checks that DummyActivity and StubActivity are each declared in the manifest and each show one
 * view in their content area, then takes each through the rest of its lifecycle.
 */
package unnamed;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.ViewGroup;

import com.teldevia.bxxtc.code.filler.DummyActivity;
import com.teldevia.bxxtc.code.filler.StubActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Job 7: the filler activities are declared in the manifest and open on their own layouts. */
@RunWith(RobolectricTestRunner.class)
public class AdsViewsFillerActivityTest {

    private static void opensWithItsLayout(Class<? extends Activity> type) throws Exception {
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        // getActivityInfo throws NameNotFoundException for an activity the manifest does not
        // declare, so the test fails there before any activity is built.
        assertNotNull(pm.getActivityInfo(new ComponentName(RuntimeEnvironment.getApplication(), type), 0));
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type).setup();
        ViewGroup content = controller.get().findViewById(android.R.id.content);
        assertTrue(type.getSimpleName(), content.getChildCount() == 1);
        // A new intent and then pause, stop and destroy run the remaining lifecycle callbacks, so
        // a failure in any of them also fails the test.
        controller.newIntent(new Intent()).pause().stop().destroy();
    }

    @Test
    public void fillerActivitiesOpen() throws Exception {
        opensWithItsLayout(DummyActivity.class);
        opensWithItsLayout(StubActivity.class);
    }
}
