/*
 * Extends ExoPlayer's track selection contract with a factory, a holder for track definitions, and
 * methods for choosing, excluding and reporting a selected track, several with empty default
 * callbacks.
 */
package unnamed;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.android.exoplayer2.source.chunk.Chunk;
import com.google.android.exoplayer2.source.chunk.MediaChunk;
import com.google.android.exoplayer2.source.chunk.MediaChunkIterator;
import com.google.android.exoplayer2.source.MediaSource;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.source.TrackGroup;

import java.util.List;

public interface TrackSelection extends com.google.android.exoplayer2.trackselection.TrackSelection {

    interface TrackSelectionFactory {
        TrackSelection[] createTrackSelections(
                TrackDefinition[] definitions,
                BandwidthMeter bandwidthMeter,
                MediaSource.MediaPeriodId mediaPeriodId,
                Timeline payload);
    }

    /**
     * Holds its group, the tracks array as passed without copying, and an int type.
     */
    final class TrackDefinition {
        public final TrackGroup group;
        public final int[] tracks;

        public final int type;

        /**
         * Varargs form that sets type to 0.
         */
        public TrackDefinition(TrackGroup group, int... tracks) {
            this(group, tracks, 0);
        }
        public TrackDefinition(TrackGroup group, int[] tracks, int type) {
            this.group = group;
            this.tracks = tracks;
            this.type = type;
        }
    }

    int getSelectedIndex();

    int getSelectionReason();

    int getSelectedIndexInTrackGroup();

    Format getSelectedFormat();

    @Nullable
    Object getSelectionData();

    void enable();

    /**
     * Callback with an empty default, so implementations override it only when they react;
     * onRebuffer and onPlayWhenReadyChanged follow the same pattern.
     */
    default void onDiscontinuity() {

    }

    default void onRebuffer() {

    }

    void updateSelectedTrack(long playbackPositionUs, long bufferedDurationUs, long availableDurationUs, List<? extends MediaChunk> queue,
        MediaChunkIterator[] mediaChunkIterators);
    /**
     * Takes an index and a duration in milliseconds, while isBlacklisted takes the current time in
     * milliseconds to check an index.
     */
    boolean blacklist(int index, long exclusionDurationMs);
    boolean isBlacklisted(int index, long nowMs);
    int evaluateQueueSize(long playbackPositionUs, List<? extends MediaChunk> queue);
    void setPlaybackSpeed(float speed);
    /**
     * Defaults to false, so unless overridden a loading chunk is never cancelled by the selection.
     */
    default boolean shouldCancelChunkLoad(long playbackPositionUs, Chunk loadingChunk, List<? extends MediaChunk> queue) {
        return false;
    }
    default void onPlayWhenReadyChanged(boolean playWhenReady) {

    }

    void disable();
}
