/*
 * Tests a ConcatenatedTimeline subclass over three one-window children that map one to one onto
 * windows and periods, with shuffle off. It also checks that ConsoleProgressWriter prints a task's
 * title once the task runs from start to end with no start delay.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.ShuffleOrder;
import com.google.android.exoplayer2.source.SinglePeriodTimeline;

import java.io.ByteArrayOutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The library copies of the area: ConcatenatedTimeline (ExoPlayer) and ConsoleProgressWriter (JGit). */
@RunWith(RobolectricTestRunner.class)
public class ServicesLibraryCopiesTest {

    /** Three one-window children: first/last and next/previous walk them in order. */
    @Test
    public void concatenatedTimelineWalksChildrenInOrder() {
        Timeline[] children = new Timeline[3];
        for (int i = 0; i < 3; i++) {
            // Each child has one window and one period, and child i has uid "c" + i.
            children[i] = new SinglePeriodTimeline(C.TIME_UNSET, true, false, false, null, "c" + i);
        }
        // isAtomic is false; the shuffle order covers three children with seed 1, and the walks
        // below pass false for shuffle mode.
        ConcatenatedTimeline timeline = new ConcatenatedTimeline(false, new ShuffleOrder.DefaultShuffleOrder(3, 1L)) {
            @Override public Timeline getTimelineByChildIndex(int childIndex) { return children[childIndex]; }
            // Strips the leading "c" from the uid to get the child index, so "c2" maps to 2.
            @Override public int getChildIndexByChildUid(Object childUid) { return Integer.parseInt(((String) childUid).substring(1)); }
            @Override public Object getUidOfChild(int childIndex) { return "c" + childIndex; }
            // Child i begins at window i and at period i, and the two reverse lookups below are
            // the identity.
            @Override public int getFirstWindowIndexByChildIndex(int childIndex) { return childIndex; }
            @Override public int getFirstPeriodIndexByChildIndex(int childIndex) { return childIndex; }
            @Override public int getChildIndexByPeriodIndex(int periodIndex) { return periodIndex; }
            @Override public int getChildIndexByWindowIndex(int windowIndex) { return windowIndex; }
            @Override public int getWindowCount() { return 3; }
            @Override public int getPeriodCount() { return 3; }
        };
        assertEquals(0, timeline.getFirstWindowIndex(false));
        assertEquals(2, timeline.getLastWindowIndex(false));
        // Repeat mode 0 is off: from window 0 the next window is 1, and the previous of window 2
        // is 1.
        assertEquals(1, timeline.getNextWindowIndex(0, 0, false));
        assertEquals(1, timeline.getPreviousWindowIndex(2, 0, false));
        // With repeat off there is nothing after the last window, so the result is INDEX_UNSET.
        assertEquals(C.INDEX_UNSET, timeline.getNextWindowIndex(2, 0, false));
    }

    @Test
    public void progressWriterPrintsTaskProgress() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Writer writer = new OutputStreamWriter(out);
        ConsoleProgressWriter monitor = new ConsoleProgressWriter(writer);
        // A zero start delay makes the monitor print at once rather than after waiting.
        monitor.setDelayStart(0, java.util.concurrent.TimeUnit.MILLISECONDS);
        // A two-unit task brought to completion by one update of 2 and then ended.
        monitor.beginTask("Counting", 2);
        monitor.update(2);
        monitor.endTask();
        // OutputStreamWriter buffers its output, so it has to be flushed before the bytes are
        // read.
        writer.flush();
        assertTrue(out.toString().contains("Counting"));
    }
}
