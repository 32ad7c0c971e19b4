package unnamed;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.text.Subtitle;

import com.google.android.exoplayer2.text.Cue;

import java.util.Collections;
import java.util.List;

/**
 * Wraps a list of {@link Cue}s as a {@link Subtitle} with a single event at time zero.
 */
public final class SubtitleProvider implements Subtitle {

    private final List<Cue> cues;

    /**
     * @param cues The cues to wrap.
     */
    public SubtitleProvider(List<Cue> cues) {
        this.cues = cues;
    }

    @Override
    public long getEventTime(int index) {
        Assertions.checkArgument(index == 0);
        return 0;
    }

    @Override
    public List<Cue> getCues(long timeUs) {
        return timeUs >= 0 ? cues : Collections.<Cue>emptyList();
    }

    @Override
    public int getNextEventTimeIndex(long timeUs) {
        return timeUs < 0 ? 0 : -1;
    }

    @Override
    public int getEventTimeCount() {
        return 1;
    }

}
