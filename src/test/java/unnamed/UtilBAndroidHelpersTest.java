/*
 * Runs Android helpers under Robolectric: SubIntentLauncher chaining intents and falling back when
 * a start throws, starting an activity for a result, NotificationListenerAccess reading the secure
 * setting of enabled listeners, TextViewStyles adding a paint flag, and AppVersion parsing the
 * package version name. AppVersion keeps its parsed parts in static fields, so the @After method
 * resets them by reflection. Each version case sets the package manager's version name before the
 * first read, since a cached parse would otherwise hide the new name.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Paint;
import android.provider.Settings;
import android.widget.TextView;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.util.ReflectionHelpers;

/** Job: Android helpers: the sub-intent launcher with its fallbacks, and text styles. */
@RunWith(RobolectricTestRunner.class)
public class UtilBAndroidHelpersTest {

    /** AppVersion keeps what it parsed for the process; each case starts from a name not yet read. */
    @After
    public void forgetTheParsedVersion() {
        // The reset is tied to the exact static field names in AppVersion; setStaticField throws
        // if one of them is renamed.
        ReflectionHelpers.setStaticField(AppVersion.class, "cachedVersionName", null);
        ReflectionHelpers.setStaticField(AppVersion.class, "fullVersion", null);
        for (String part : new String[] {"majorVersion", "minorVersion", "patchVersion"}) {
            ReflectionHelpers.setStaticField(AppVersion.class, part, -1);
        }
    }

    @Test
    public void subIntentsChainAndTheNextOneStartsWhenOneFails() {
        Intent a = new Intent("a"), b = new Intent("b"), c = new Intent("c");
        SubIntentLauncher.attachSubIntent(a, b);
        // Two attaches on the same intent leave c, the one attached last, as the deepest intent.
        SubIntentLauncher.attachSubIntent(a, c);
        assertEquals("c", SubIntentLauncher.extractDeepestIntent(a).getAction());

        final List<String> started = new ArrayList<>();
        // The fake launcher throws for action a, as if no activity could handle it, and records
        // every other action it starts.
        SubIntentLauncher.IntentLauncher failsOnA = new SubIntentLauncher.IntentLauncher() {
            @Override public void startActivityForResult(Intent intent, int requestCode) { startActivity(intent); }
            @Override public void startActivity(Intent intent) {
                if ("a".equals(intent.getAction())) throw new IllegalStateException("no activity");
                started.add(intent.getAction());
            }
        };
        // Starting a throws, so startWithFallback moves on to an attached intent and reports true,
        // with b as the first action actually started.
        assertTrue(SubIntentLauncher.startWithFallback(failsOnA, a));
        assertEquals("b", started.get(0));
        // A fresh intent with action a carries no sub-intent, so after its start fails nothing is
        // left to try and the result is false.
        assertFalse(SubIntentLauncher.startWithFallback(failsOnA, new Intent("a")));
    }

    @Test
    public void activityStartsForResultNotificationAccessAndTextStyles() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Intent target = new Intent("x");
        assertTrue(SubIntentLauncher.startActivityForResultFromActivity(activity, target, 7));
        // Robolectric records the started intent; assertSame shows the very object given to the
        // launcher reaches the activity.
        assertSame(target, Shadows.shadowOf(activity).getNextStartedActivityForResult().intent);

        NotificationListenerAccess access = new NotificationListenerAccess();
        String listener = "android.permission.BIND_NOTIFICATION_LISTENER_SERVICE";
        // Access follows the enabled_notification_listeners secure setting: false while it is
        // unset, true once it names a package/class component of this app.
        assertFalse(access.hasPermission(activity, listener));
        Settings.Secure.putString(activity.getContentResolver(), "enabled_notification_listeners",
                activity.getPackageName() + "/x.Listener");
        assertTrue(access.hasPermission(activity, listener));
        // The settings screen offered depends on the permission: the listener permission opens
        // notification listener settings, any other one (here CAMERA) opens the app details page.
        assertEquals(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS, access.getPermissionIntent(activity, listener).getAction());
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                access.getPermissionIntent(activity, "android.permission.CAMERA").getAction());

        TextView text = new TextView(activity);
        // The underline is set first, so the checks below show that setStrikeThrough adds its flag
        // and keeps the flags already there.
        text.setPaintFlags(text.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        TextViewStyles.setStrikeThrough(text);
        assertTrue((text.getPaint().getFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        assertTrue((text.getPaint().getFlags() & Paint.UNDERLINE_TEXT_FLAG) != 0);
    }

    @Test
    public void fullVersionOfAOnePartNameIsThatPart() {
        Application app = RuntimeEnvironment.getApplication();
        // The shadow's mutable package info is what the package manager hands out, so AppVersion
        // reads this name.
        Shadows.shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "3";
        assertEquals("3", AppVersion.getFullVersion(app));
    }

    @Test
    public void versionPartsWithABuildSuffixGiveTheirNumber() {
        Application app = RuntimeEnvironment.getApplication();
        Shadows.shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "2.5-beta";
        // The text after the dash is dropped, so "2.5-beta" gives the full version "2.5" with only
        // the parts present.
        assertEquals("2.5", AppVersion.getFullVersion(app));
        // The parsed version is cached, so it must be reset before a second name can be read.
        forgetTheParsedVersion();
        Shadows.shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "2.5.1-debug";
        // "2.5.1-debug" loses its suffix and its third part, 1, becomes the patch number.
        assertEquals(1, AppVersion.getPatchVersion(app));
    }
}
