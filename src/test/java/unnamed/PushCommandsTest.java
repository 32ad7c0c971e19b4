/*
 * Dispatches push commands through ReaderFactory or a reader built directly, then runs them
 * against a PushCallback that records one line per call. The lists are checked in order. run idles
 * the main looper after each handle, so the assertions see the callbacks they check. The file also
 * checks command fields saved to and restored from a Bundle, and PushNotifyTask handing messages
 * to the handler set in its PushConfig.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Push commands: a command dispatched through ReaderFactory reaches its handler, which works through the push client. */
@RunWith(RobolectricTestRunner.class)
public class PushCommandsTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Callback lines in the order they arrive; each test compares the whole list.
     */
    private final List<String> calls = new ArrayList<>();

    /**
     * Each method writes its name, result code, lists and request id, so one string is enough to
     * assert a whole call.
     */
    private final PushCallback receiver = new PushCallback() {
        @Override
        public void onSetTags(Context c, int code, List set, List deleted, String id) {
            calls.add("setTags " + code + " " + set + " " + deleted + " " + id);
        }

        @Override
        public void onDelTags(Context c, int code, List set, List deleted, String id) {
            calls.add("delTags " + code + " " + set + " " + deleted + " " + id);
        }

        @Override
        public void onSetAlias(Context c, int code, List set, List deleted, String id) {
            calls.add("setAlias " + code + " " + set + " " + deleted + " " + id);
        }

        @Override
        public void onDelAlias(Context c, int code, List set, List deleted, String id) {
            calls.add("delAlias " + code + " " + set + " " + deleted + " " + id);
        }

        @Override
        public void onListTags(Context c, int code, List tags, String id) {
            calls.add("listTags " + code + " " + tags + " " + id);
        }

        @Override
        public void onCommand(Context c, BaseCommand2 command) {
            // Records the command type and whether the Context passed is the test's own context.
            calls.add("command " + command.getCommandType() + " " + (c == context));
        }
    };

    /**
     * Idles the main looper after handle, so callbacks queued there have run before the next step.
     */
    private void run(CommandReader reader) {
        reader.handle(context, receiver);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void tagAndAliasCommandsSplitTheirEntriesAndReportThem() {
        // Entries split by prefix: "tag/a" becomes tag a, "ali/x" becomes alias x, and "other"
        // fits neither and shows up in no callback.
        List<String> set = Arrays.asList("tag/a", "ali/x", "other");
        List<String> deleted = Arrays.asList("tag/b");
        // Through createWriter, type 2 with code 7 gives the delete callbacks, tags before alias;
        // "tag/b" from the deleted list shows up as b, and alias has no deleted entries.
        run(ReaderFactory.createWriter(new AliasTagParams(2, "r1", 7, set, deleted)));
        // Through createReader, type 1 with code 8 gives the set callbacks; the null deleted list
        // is reported as an empty list.
        run(ReaderFactory.createReader(new AliasTagParams(1, "r2", 8, set, null)));
        assertEquals(Arrays.asList(
                "delTags 7 [a] [b] r1", "delAlias 7 [x] [] r1",
                "setTags 8 [a] [] r2", "setAlias 8 [x] [] r2"), calls);
    }

    @Test
    public void otherCommandsReachTheReceiverAndUnknownTypesHaveNoHandler() {
        // CrashCommand and DispatchSettings go to onCommand as types 11 and 2016, and TagClient
        // sends its result to onListTags.
        run(ReaderFactory.createReader(new CrashCommand("key", "value")));
        run(ReaderFactory.createWriter(new DispatchSettings()));
        run(new TagClient(new TagResult(0, 0, Arrays.asList("t"), "ok")));
        assertEquals(Arrays.asList("command 11 true", "command 2016 true", "listTags 0 [t] ok"), calls);
        // A TagResult of type 13 and a DefaultCommand have no handler, so the factory returns
        // null.
        assertNull(ReaderFactory.createReader(new TagResult(13, 0, null, null)));
        assertNull(ReaderFactory.createWriter(new DefaultCommand()));
    }

    @Test
    public void commandsKeepTheirValuesThroughABundle() {
        Bundle bundle = new Bundle();
        // save writes the command type 2004 under "command" along with the tags and the request
        // id.
        new TagCommand(true, "req", new ArrayList<>(Arrays.asList("t1", "t2"))).save(bundle);
        assertEquals(2004, bundle.getInt("command"));
        assertEquals(Arrays.asList("t1", "t2"), bundle.getStringArrayList("tags"));
        assertEquals("req", bundle.getString("req_id"));

        DispatchSettings settings = new DispatchSettings();
        // Restoring from an empty bundle leaves dispatch area and environment at 1.
        settings.restore(new Bundle());
        assertEquals(1, settings.getDispatchArea());
        assertEquals(1, settings.getDispatchEnvironment());

        Bundle notify = new Bundle();
        notify.putLong("message_id", 42L);
        notify.putString("notification_v1", "{\"messageId\":1}");
        OnNotifyArrivedCommand arrived = new OnNotifyArrivedCommand();
        arrived.restore(notify);
        // The message id comes from the message_id entry (42), not from the messageId of 1 inside
        // the JSON, which is kept as raw text.
        assertEquals(42L, arrived.getNotification().messageId);
        assertEquals("{\"messageId\":1}", arrived.getNotificationJson());
    }

    @Test
    public void pushedMessagesGoToTheConfiguredHandler() {
        List<PushResult> handled = new ArrayList<>();
        List<PushResult> messages = Arrays.asList(new PushResult(), new PushResult());
        // The first config's handler receives both messages; the second config has a null handler
        // and must add nothing, so handled equals messages exactly.
        new PushNotifyTask(new PushConfig(context, (c, message) -> handled.add(message), "key", 1, null), messages).run();
        new PushNotifyTask(new PushConfig(context, null, "other", 1, null), messages).run();
        assertEquals(messages, handled);
    }
}
