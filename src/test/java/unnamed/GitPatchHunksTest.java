/*
 * Checks this package's hunk header parser against JGit's patch parser, and also tests per-locale
 * message bundles, a map that groups values under equal keys, and a shared event bus. The hunk
 * case parses a small in-code patch with the library and hands the library's start offset to the
 * package's parser. The locale set by a case is cleared after it.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.util.Locale;

import org.eclipse.jgit.patch.FileHeader;
import org.eclipse.jgit.patch.Patch;
import org.junit.After;
import org.junit.Test;

public class GitPatchHunksTest {
    private static final String PATCH = "diff --git a/f.txt b/f.txt\n"
            + "index 1111111..2222222 100644\n"
            + "--- a/f.txt\n"
            + "+++ b/f.txt\n"
            + "@@ -1,3 +1,3 @@\n"
            + " one\n"
            + "-two\n"
            + "+TWO\n"
            + " three\n";

    /** Key whose equal copies are released when the map already holds one. */
    private static final class Key implements Releasable {
        final String name;
        /**
         * Counts calls to release, so a test can see how often the map released this copy.
         */
        int released;

        Key(String name) {
            this.name = name;
        }

        @Override
        public void release() {
            released++;
        }

        @Override
        public boolean equals(Object o) {
            // Equality and hash use only the name, so two Keys with the same name share one group
            // in the map.
            return o instanceof Key && ((Key) o).name.equals(name);
        }

        @Override
        public int hashCode() {
            return name.hashCode();
        }
    }

    @After
    public void tearDown() {
        // Clearing LocaleScope stops the German locale set below from carrying into other cases.
        LocaleScope.clear();
    }

    @Test
    public void hunkHeaderReadsRangesBodyAndEdits() throws Exception {
        Patch p = new Patch();
        p.parse(new ByteArrayInputStream(PATCH.getBytes("UTF-8")));
        FileHeader fh = p.getFiles().get(0);
        org.eclipse.jgit.patch.HunkHeader lib = fh.getHunks().get(0);

        // The header starts at the offset the library found, so both parsers read the same bytes
        // of the file header's buffer.
        HunkHeader own = new HunkHeader(fh, lib.getStartOffset());
        own.parseHeaderRange();
        assertEquals(1, own.getLineCounts().getOldStart());
        assertEquals(3, own.getLineCounts().getOldCount());
        assertEquals(1, own.getNewStartLine());
        assertEquals(3, own.getNewLineCount());
        ErrorReporter report = new ErrorReporter();
        // validateBody returns where the hunk ends. The body holds one, two, three on the old side
        // and one, TWO, three on the new side, which matches both counts of 3, so no message is
        // reported.
        own.endOffset = own.validateBody(report, fh.getBuffer().length);
        assertEquals(lib.getEndOffset(), own.endOffset);
        assertTrue(report.messages.isEmpty());
        assertEquals(lib.toEditList(), own.getEdits());

        // a header that promises more lines than the body holds is an error
        String shortPatch = PATCH.replace("@@ -1,3 +1,3 @@", "@@ -1,5 +1,3 @@");
        // With the old count raised to 5, only 3 old lines follow, so exactly one error is
        // expected. Because the report is reused, that count also shows the first validation added
        // nothing.
        Patch p2 = new Patch();
        p2.parse(new ByteArrayInputStream(shortPatch.getBytes("UTF-8")));
        FileHeader fh2 = p2.getFiles().get(0);
        HunkHeader bad = new HunkHeader(fh2, fh2.getHunks().get(0).getStartOffset());
        bad.parseHeaderRange();
        bad.validateBody(report, fh2.getBuffer().length);
        assertEquals(1, report.messages.size());
        assertTrue(report.messages.get(0).startsWith("error"));
    }

    @Test
    public void localeBundlesAndGroupedMap() {
        LocaleScope.setLocale(Locale.ENGLISH);
        MessageBundle en = MessageBundle.getInstance();
        // getInstance is expected to cache the bundle in LocaleScope under its class, and a
        // different locale is expected to give a different instance.
        assertSame(en, LocaleScope.get(MessageBundle.class));
        LocaleScope.setLocale(Locale.GERMAN);
        assertNotSame(en, MessageBundle.getInstance());

        GroupedLinkedMap<Key, String> map = new GroupedLinkedMap<>();
        map.put(new Key("a"), "a1");
        Key again = new Key("a");
        map.put(again, "a2");
        // Putting a key equal to one already held releases the new copy once. get then returns the
        // latest value for that key, a2, while removeLast gives b1 and then a1.
        assertEquals(1, again.released);
        map.put(new Key("b"), "b1");
        assertEquals("a2", map.get(new Key("a")));
        assertEquals("b1", map.removeLast());
        assertEquals("a1", map.removeLast());
        assertEquals(null, map.removeLast());
    }

    @Test
    public void eventBusDispatchesToRegisteredListeners() throws Exception {
        // Singleton returns one shared bus, so both listeners are removed at the end to leave it
        // empty.
        EventBus4 bus = Singleton.getInstance();
        // The list is synchronized because onEvent below may run the listeners on another thread.
        java.util.List<String> got = java.util.Collections.synchronizedList(new java.util.ArrayList<>());
        BaseFilter first = new BaseFilter() {
            @Override
            public boolean isReady(Event event) {
                got.add("first:" + event.getType());
                return true;
            }
        };
        BaseFilter second = new BaseFilter() {
            @Override
            public boolean isReady(Event event) {
                got.add("second");
                return false;
            }
        };
        assertTrue(bus.acceptEvent("done", first));
        assertTrue(bus.acceptEvent("done", second));
        Event e = new Event("done");
        e.callback = () -> got.add("callback");
        // Dispatch stops at the first listener that returns true and then runs the event's
        // callback, so second is never asked.
        assertTrue(bus.isReady(e));
        assertEquals(java.util.List.of("first:done", "callback"), got);

        java.util.concurrent.CountDownLatch later = new java.util.concurrent.CountDownLatch(1);
        Event async = new Event("done");
        async.callback = later::countDown;
        // onEvent does not wait for dispatch; the latch lets the test wait up to five seconds for
        // the callback on whichever thread runs it.
        bus.onEvent(async);
        assertTrue(later.await(5, java.util.concurrent.TimeUnit.SECONDS));

        assertTrue(bus.rejectEvent("done", first));
        assertTrue(bus.rejectEvent("done", second));
        // With both listeners removed, nothing accepts the event, so isReady is false.
        assertEquals(false, bus.isReady(new Event("done")));
    }
}
