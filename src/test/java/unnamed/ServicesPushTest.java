/*
 * Sends four push commands through the PushManager singleton, each with a callback that adds its
 * answer code to one shared list. The subscribe and setAlias callbacks read a code field directly,
 * while the unsubscribe and unsetAlias callbacks cast their value to ValueHolder and read
 * getValue().
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 5: push subscribe and alias commands reach the push client and its answer reaches the caller. */
@RunWith(RobolectricTestRunner.class)
public class ServicesPushTest {

    @Test
    public void commandsAnswerThatNoPushServiceExists() {
        Context context = RuntimeEnvironment.getApplication();
        List<Integer> codes = new ArrayList<>();
        PushManager push = PushManager.getInstance();
        push.subscribe(context, value -> codes.add(value.code));
        push.setAlias(context, "alias", "tag", "type", value -> codes.add(value.code));
        push.unsubscribe(context, value -> codes.add(((ValueHolder) value).getValue()));
        push.unsetAlias(context, value -> codes.add(((ValueHolder) value).getValue()));
        // Four entries show each command answered once before the assert, with no looper idled,
        // and every code must equal PushClient.NO_PUSH_SERVICE.
        assertEquals(4, codes.size());
        for (int code : codes) {
            assertEquals(PushClient.NO_PUSH_SERVICE, code);
        }
    }
}
