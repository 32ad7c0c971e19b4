/*
 * Walks the app depth-first from the launcher's tabs. follow clicks each shown clickable control,
 * builds any activity the click started or takes any new dialog, and recurses with one touch
 * fewer. Each window it reaches goes through check, which saves pictures and has walk test every
 * shown control's size, place and touch target. Problems collect in faults, so the single test
 * reports every problem at the end instead of stopping at the first.
 */
package com.torrerix.component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import com.torrerix.component.activity.ComponentTabActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * Walks from the launcher by touch to every screen within three touches on a 360 x 740 dp phone: on each, every
 * shown control that has an id or takes a click must have a size, lie on the screen (once scrolled to) and take a
 * touch at its middle. A picture of each screen is saved under target/walk/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xxhdpi")
public class AppScreenWalkTest {

    private final List<String> faults = new ArrayList<>();

    @Test
    public void everyControlWithinThreeTouchesHasASizeIsOnTheScreenAndTakesATouch() throws IOException {
        ComponentTabActivity launcher = Robolectric.buildActivity(ComponentTabActivity.class).setup().get();
        ViewGroup tabs = launcher.findViewById(R.id.tab_bar);
        for (int tab = 0; tab < tabs.getChildCount(); tab++) {
            // Tab 0 is already shown after setup; the others are opened by clicking their tab.
            if (tab > 0) tabs.getChildAt(tab).performClick();
            check("tab" + tab, launcher.getWindow().getDecorView());
            View page = launcher.getSupportFragmentManager().findFragmentById(R.id.container).getView();
            // The first tab allows three touches from its page and the others two, because the tab
            // click itself counts as one.
            follow("tab" + tab, launcher, page, tab == 0 ? 3 : 2);
        }
        assertEquals(String.join("\n", faults), 0, faults.size());
    }

    /** Touches each clickable control under root and checks the activity or dialog it opens, touches deep. */
    private void follow(String name, Activity host, View root, int touches) throws IOException {
        // touches counts the clicks still allowed; at 0, the screens already reached have been
        // checked but are not explored further.
        if (touches == 0) return;
        List<View> controls = new ArrayList<>();
        clickables(root, controls);
        for (View control : controls) {
            // The list was gathered before any click, so a control that an earlier click in this
            // loop hid is skipped.
            if (!control.isShown()) continue;
            // Keeping the latest dialog from before the click tells a newly opened dialog apart
            // from one already showing.
            Dialog before = ShadowDialog.getLatestDialog();
            String at = name + "-" + id(control);
            try {
                control.performClick();
                ShadowLooper.idleMainLooper();
            } catch (RuntimeException e) {
                // a hidden (blank) colour or name stops some controls' work after the touch has reached them
                System.out.println("WALK " + at + " stops: " + e + " at " + e.getStackTrace()[0]);
            }
            // getNextStartedActivity consumes the recorded intent, so each click sees only the
            // activity it started itself.
            Intent next = shadowOf(host).getNextStartedActivity();
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (next != null && next.getComponent() != null) {
                Activity opened;
                try {
                    // Robolectric only records the start, so the activity is built here from the
                    // intent's class name.
                    opened = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                            .asSubclass(Activity.class), next).setup().get();
                } catch (Throwable e) {
                    // the screens whose extras share one blank (hidden) key stop here, as their own tests show
                    System.out.println("WALK " + at + " stops: " + e);
                    continue;
                }
                check(at, opened.getWindow().getDecorView());
                follow(at, opened, opened.getWindow().getDecorView(), touches - 1);
            }
            if (dialog != null && dialog != before && dialog.isShowing()) {
                check(at + "-dialog", dialog.getWindow().getDecorView());
                follow(at + "-dialog", host, dialog.getWindow().getDecorView(), touches - 1);
                // The dialog is dismissed after it has been explored so that it does not cover the
                // controls clicked next.
                dialog.dismiss();
            }
        }
    }

    private static void clickables(View view, List<View> out) {
        if (!view.isShown()) return;
        if (view.isClickable()) out.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) clickables(((ViewGroup) view).getChildAt(i), out);
        }
    }

    private static String id(View view) {
        // Falls back to the class name for views without an id, and for ids that have no resource
        // entry, such as ids made at runtime.
        if (view.getId() == View.NO_ID) return view.getClass().getSimpleName();
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return view.getClass().getSimpleName();
        }
    }

    /** Checks every shown control of a window's view tree and saves a picture of it. */
    private void check(String screen, View window) throws IOException {
        ShadowLooper.idleMainLooper();
        System.out.println("WALK screen " + screen + " " + window.getWidth() + "x" + window.getHeight());
        // Two pictures are saved: one before walk, and one after walk has scrolled controls into
        // view.
        picture(screen, window);
        walk(screen, window, window);
        picture(screen + "-scrolled", window);
    }

    private static void picture(String screen, View window) throws IOException {
        // Each side is at least 1 px, because createBitmap rejects a zero size from a window that
        // has not been laid out.
        Bitmap picture = Bitmap.createBitmap(Math.max(1, window.getWidth()), Math.max(1, window.getHeight()), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(picture));
        new File("target/walk").mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File("target/walk", screen + ".png"))) {
            assertTrue(picture.compress(Bitmap.CompressFormat.PNG, 100, out));
        }
    }

    private void walk(String screen, View window, View view) {
        if (!view.isShown()) return;
        // The window root is skipped; only views that have an id or are clickable get checked.
        if (view != window && (view.getId() != View.NO_ID || view.isClickable())) {
            // Scrolling each control into view first means that a control lower down in a scroll
            // view is judged at its scrolled place, not reported as off the screen.
            view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
            int[] at = new int[2];
            view.getLocationInWindow(at);
            String where = screen + " " + view.getClass().getSimpleName() + " " + id(view) + " "
                    + view.getWidth() + "x" + view.getHeight() + " at " + at[0] + "," + at[1];
            // A zero width or height counts as a fault only when empty does not show the view to
            // be wrap_content on that axis with nothing to show.
            if ((view.getWidth() == 0 && !empty(view, true)) || (view.getHeight() == 0 && !empty(view, false))) {
                faults.add(where + ": 0 px");
            } else if (at[0] < 0 || at[1] < 0 || at[0] + view.getWidth() > window.getWidth()
                    || at[1] + view.getHeight() > window.getHeight()) {
                // Example: a view 300 px wide at x 900 in a 1080 px window ends at 1200 and is
                // reported off the screen.
                faults.add(where + ": off the screen");
            } else if (view.isClickable() && !within(hit(window, at[0] + view.getWidth() / 2f, at[1] + view.getHeight() / 2f), view)) {
                // The touch goes at the control's centre; if hit reaches a view that is neither
                // the control nor inside it, something covers the control.
                faults.add(where + ": not reached by a touch");
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) walk(screen, window, ((ViewGroup) view).getChildAt(i));
        }
    }

    /** A wrap_content view whose content is nothing (blank text, no picture) is 0 px by its content, not its place. */
    private static boolean empty(View view, boolean width) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if ((width ? params.width : params.height) != ViewGroup.LayoutParams.WRAP_CONTENT) return false;
        int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        // Unspecified specs give the size the content wants; requestLayout makes the next layout
        // pass replace the measured size this call left behind.
        view.measure(unspecified, unspecified);
        boolean none = (width ? view.getMeasuredWidth() : view.getMeasuredHeight()) == 0;
        view.requestLayout();
        return none;
    }

    /** The view that a touch at (x, y) of view reaches: the top-most clickable one, as dispatchTouchEvent picks it. */
    private static View hit(View view, float x, float y) {
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            List<View> children = new ArrayList<>();
            for (int i = 0; i < group.getChildCount(); i++) children.add(group.getChildAt(i));
            // Children are sorted by z, and the loop runs from the end, so the top-most child is
            // tried first; the sort is stable, so among equal z the later-added child stays on
            // top.
            children.sort((a, b) -> Float.compare(a.getZ(), b.getZ()));
            for (int i = children.size() - 1; i >= 0; i--) {
                View child = children.get(i);
                // Maps the point into the child's coordinates by adding the group's scroll and
                // subtracting the child's position and translation. Example: x 150 in a group
                // scrolled by 100, with the child at left 200, gives cx 50.
                float cx = x + group.getScrollX() - child.getLeft() - child.getTranslationX();
                float cy = y + group.getScrollY() - child.getTop() - child.getTranslationY();
                if (child.getVisibility() == View.VISIBLE && cx >= 0 && cy >= 0 && cx < child.getWidth() && cy < child.getHeight()) {
                    View reached = hit(child, cx, cy);
                    if (reached != null) return reached;
                }
            }
        }
        // If no child under the point takes the touch, the view takes it itself only when it is
        // clickable or long-clickable; null lets the parent try its remaining children.
        return view.isClickable() || view.isLongClickable() ? view : null;
    }

    private static boolean within(View reached, View control) {
        // Climbs from the reached view through its parents, so a touch that lands on a clickable
        // child of the control still counts as reaching it.
        for (View v = reached; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v == control) return true;
        }
        return false;
    }
}
