package com.torrerix.component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;

import com.torrerix.component.activity.ComponentTabActivity;
import com.torrerix.component.fragment.JsonPageFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import unnamed.MultiViewUtilApplication;

@RunWith(RobolectricTestRunner.class)
public class AppLauncherTest {

    @Test
    public void launcherShowsItsFirstPage() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MultiViewUtilApplication);
        ActivityController<ComponentTabActivity> controller =
                Robolectric.buildActivity(ComponentTabActivity.class).setup();
        ComponentTabActivity activity = controller.get();
        Fragment page = activity.getSupportFragmentManager().findFragmentById(
                activity.findViewById(R.id.container).getId());
        assertTrue(page instanceof JsonPageFragment);
        assertTrue(page.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED));
        assertEquals("pages/idioms.json", page.getArguments().getString(""));
        assertEquals(4, ((android.view.ViewGroup) activity.findViewById(R.id.tab_bar)).getChildCount());
    }
}
