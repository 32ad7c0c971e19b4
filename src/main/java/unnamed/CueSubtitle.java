/*
 * Represents a subtitle with one event at time 0: the single cue shows for every non-negative
 * time, and EMPTY has no cues.
 */
package unnamed;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.text.Subtitle;

import com.google.android.exoplayer2.text.Cue;

import java.util.Collections;
import java.util.List;

public final class CueSubtitle implements Subtitle {
    public static final CueSubtitle EMPTY = new CueSubtitle();
    private final List<Cue> cues;

    public CueSubtitle(Cue cue) {
        cues = Collections.singletonList(cue);
    }

    @Override
    public long getEventTime(int index) {
        // The event count is always 1, so 0 is the only valid index.
        Assertions.checkArgument(index == 0);
        return 0L;
    }

    @Override
    public List<Cue> getCues(long timeUs) {
        // For example, getCues(-5) returns the empty list, while getCues(0) returns the cue.
        return timeUs >= 0L ? cues : Collections.emptyList();
    }

    private CueSubtitle() {
        this.cues = Collections.emptyList();
    }

    @Override
    public int getNextEventTimeIndex(long timeUs) {
        // Before time 0 the next event is index 0; from time 0 on there are none, so -1.
        return timeUs < 0L ? 0 : -1;
    }

    @Override
    public int getEventTimeCount() {
        return 1;
    }
}
