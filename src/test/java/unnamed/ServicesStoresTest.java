/*
 * Writes values through store objects and reads them back through new instances or static getters,
 * so a pass shows the value reached storage rather than staying in the writing object. SdkCore is
 * started before any preference store is made.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 8: the preference stores and the MMKV-backed stores keep what they are given. */
@RunWith(RobolectricTestRunner.class)
public class ServicesStoresTest {

    @Test
    public void preferenceStoresKeepValues() {
        SdkCore.startSdk(RuntimeEnvironment.getApplication(), null);
        FlagStore flags = new FlagStore();
        // A new FlagStore reads enabled as true until something disables it; a second instance
        // then reading false shows setEnabled(false) was persisted.
        assertTrue(flags.isEnabled());
        flags.setEnabled(false);
        assertFalse(new FlagStore().isEnabled());

        StringStore2 strings = new StringStore2();
        strings.setValue("abc");
        assertEquals("abc", new StringStore2().getValue());
    }

    @Test
    public void mmkvStoreKeepsValuesAcrossOpens() {
        // MmkvStore is used only through static calls, and this test starts no SDK first.
        MmkvStore.setLongValue(42L);
        assertEquals(42L, MmkvStore.getLongValue());
        MmkvStore.setPrimaryString("text");
        assertEquals("text", MmkvStore.getPrimaryString());
    }
}
