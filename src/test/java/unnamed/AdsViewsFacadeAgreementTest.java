/*
 * Drives DebugConfig.showAd three times with one callback that records what it is told: a refusal,
 * then an acceptance, then a call with the agreement already on record. Buttons are clicked on the
 * latest AlertDialog Robolectric tracked. The main looper is then idled so anything posted to it
 * runs before the list is checked.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Job 1, the facade's privacy-agreement check (TorreRixAdSdk.checkPrivacyAgreement → DebugConfig.showAd): the user is
 * asked while no agreement is on record, a refusal is told and keeps nothing, an agreement is told and kept, and then
 * the check goes on at once without asking.
 */
@RunWith(RobolectricTestRunner.class)
public class AdsViewsFacadeAgreementTest {

    @Test
    public void askedUntilAgreedThenGoesOnAtOnce() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> told = new ArrayList<>();
        AgreementCallback callback = new AgreementCallback() {
            @Override
            public void callbackAction(int type) {
                told.add("action " + type);
            }

            @Override
            public void doAfterAgreed() {
                told.add("agreed");
            }
        };

        DebugConfig.showAd(activity, callback);
        // The negative button is the refusal. It adds only callbackAction with CODE_1, and
        // doAfterAgreed is not called.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("action " + AgreementCallback.CODE_1), told);

        DebugConfig.showAd(activity, callback);
        AlertDialog asked = ShadowAlertDialog.getLatestAlertDialog();
        asked.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("agreed", told.get(1));

        // Clearing Robolectric's dialog record lets the null check below prove that the third call
        // opened no dialog, rather than finding the earlier one.
        ShadowAlertDialog.reset();
        DebugConfig.showAd(activity, callback);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        // The third "agreed" arrives with no click and no looper idling, so with the agreement
        // kept the check goes on inside the showAd call itself.
        assertEquals(List.of("action " + AgreementCallback.CODE_1, "agreed", "agreed"), told);
    }
}
