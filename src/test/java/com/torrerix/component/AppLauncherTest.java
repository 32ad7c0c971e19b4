/*
 * Starts the app under Robolectric with native graphics and checks the launcher: the application
 * class, the tab activity's first fragment, that fragment's argument and the tab bar. It then lays
 * the window out at a fixed 1080 x 1920 px and draws it into a PNG.
 */
package com.torrerix.component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;

import com.torrerix.component.activity.ComponentTabActivity;
import com.torrerix.component.fragment.JsonPageFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import unnamed.MultiViewUtilApplication;

/** The app's start; it also saves a picture of the first screen as target/launcher.png (README). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncherTest {

    @Test
    public void launcherShowsItsFirstPage() throws IOException {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MultiViewUtilApplication);
        ActivityController<ComponentTabActivity> controller =
                Robolectric.buildActivity(ComponentTabActivity.class).setup();
        ComponentTabActivity activity = controller.get();
        // The fragment is looked up by the container view's id, so the check covers whatever page
        // the activity placed there during setup.
        Fragment page = activity.getSupportFragmentManager().findFragmentById(
                activity.findViewById(R.id.container).getId());
        assertTrue(page instanceof JsonPageFragment);
        assertTrue(page.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED));
        assertEquals("pages/idioms.json", page.getArguments().getString(""));
        // Four children of the tab bar mean four tabs.
        assertEquals(4, ((android.view.ViewGroup) activity.findViewById(R.id.tab_bar)).getChildCount());

        View screen = activity.getWindow().getDecorView();
        // Exact measure specs and a matching layout give the decor view a fixed size, independent
        // of the emulated screen, before it is drawn into a bitmap of the same size.
        screen.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 1080, 1920);
        Bitmap picture = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        // The target directory must already exist, because FileOutputStream does not create it;
        // compress returns false if the PNG cannot be written.
        try (FileOutputStream out = new FileOutputStream(new File("target", "launcher.png"))) {
            assertTrue(picture.compress(Bitmap.CompressFormat.PNG, 100, out));
        }
    }
}
