package app.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.branevan.game.utils.util.ApiEncryptUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The area's other public calls. */
@RunWith(RobolectricTestRunner.class)
public class AppPublicCallsTest {

    @Test
    public void asyncExecutorRunsTheTaskAndApiEncryptionStopsAtItsBlankAlgorithmName() throws Exception {
        assertEquals(Integer.valueOf(42), AsyncExecutor.INSTANCE.submit2(() -> 42).get());
        // the cipher's and key's algorithm names are hidden and blank
        assertThrows(RuntimeException.class, () -> ApiEncryptUtil.INSTANCE.encryptForK1("hello"));
    }
}
