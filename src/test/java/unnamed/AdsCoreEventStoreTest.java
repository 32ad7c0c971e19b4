/*
 * Robolectric test of EventReporter's local store: the event's value is written encrypted into the
 * named SharedPreferences store under the event's key, and an event with a blank key is not
 * written.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

import android.content.Context;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Ad reporting's local store: EventReporter keeps an event's data encrypted under its key in the named store. */
@RunWith(RobolectricTestRunner.class)
public class AdsCoreEventStoreTest {

    @Test
    public void eventIsStoredEncryptedAndBlankKeyStoresNothing() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Stores the value for the "show" key in the "ad_events" store.
        EventReporter.reportEvent(context, "ad_events", "show", "position-7");
        // A blank key must leave the store unchanged.
        EventReporter.reportEvent(context, "ad_events", "", "ignored");

        SharedPreferences store = context.getSharedPreferences("ad_events", Context.MODE_PRIVATE);
        String stored = store.getString("show", null);
        // The stored value differs from the plain text, yet Crypto.decrypt with Crypto.getKey
        // gives it back.
        assertNotEquals("position-7", stored);
        assertEquals("position-7", Crypto.decrypt(Crypto.getKey(), stored));
        assertFalse(store.contains(""));
        // Only the "show" entry exists, so the blank-key event added nothing.
        assertEquals(1, store.getAll().size());
    }
}
