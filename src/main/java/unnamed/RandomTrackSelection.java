/*
 * An ExoPlayer track selection that picks a uniformly random track from its group. The factory
 * gives every selection it creates the same Random instance, so a seeded factory produces a
 * repeatable sequence across all of them. The constructor picks from all tracks, and each
 * updateSelectedTrack call picks again, this time only among tracks that are not currently
 * blacklisted.
 */
package unnamed;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.trackselection.ExoTrackSelection;
import com.google.android.exoplayer2.trackselection.TrackSelectionUtil;
import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.android.exoplayer2.trackselection.BaseTrackSelection;
import com.google.android.exoplayer2.source.chunk.MediaChunk;
import com.google.android.exoplayer2.source.chunk.MediaChunkIterator;
import com.google.android.exoplayer2.source.MediaSource;

import android.os.SystemClock;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.source.TrackGroup;

import java.util.List;
import java.util.Random;

/**
 * A {@link TrackSelection} which selects a random track.
 */
public final class RandomTrackSelection extends BaseTrackSelection {

  /** Factory for {@link RandomTrackSelection} instances. */
  public static final class Factory2 implements ExoTrackSelection.Factory {

    private final Random random;

    /** Creates a factory for {@link RandomTrackSelection} instances. */
    public Factory2() {
      random = new Random();
    }

    public Factory2(int randomSeed) {
      random = new Random(randomSeed);
    }

    /**
     * Only the group, tracks and type of the definition are used. The bandwidth meter, period id
     * and timeline passed to createTrackSelections are ignored.
     */
    private ExoTrackSelection createTrackSelection(ExoTrackSelection.Definition definition) {
      return new RandomTrackSelection(definition.group, definition.tracks,
          definition.type, random);
    }

    @Override
    public ExoTrackSelection[] createTrackSelections(
        ExoTrackSelection.Definition[] definitions,
        BandwidthMeter bandwidthMeter,
        MediaSource.MediaPeriodId mediaPeriodId,
        Timeline timeline) {
      return TrackSelectionUtil.createTrackSelectionsForDefinitions(
          definitions,
          definition ->
              createTrackSelection(definition));
    }
  }

  private final Random random;
  private int selectedIndex;

  public RandomTrackSelection(TrackGroup group, int[] tracks,
                               int type, Random random) {
    super(group, tracks, type);
    this.random = random;
    // This first pick ignores blacklisting; length is the track count set by the base constructor.
    selectedIndex = random.nextInt(length);
  }

  @Override
  public int getSelectedIndex() {
    return selectedIndex;
  }
  @Override
  public void updateSelectedTrack(
      long playbackPositionUs,
      long bufferedDurationUs,
      long availableDurationUs,
      List<? extends MediaChunk> queue,
      MediaChunkIterator[] mediaChunkIterators) {
    long nowMs = SystemClock.elapsedRealtime();
    int nonBlacklistedFormatCount = 0;
    // Counts the tracks not blacklisted at this moment, using one timestamp for every check.
    for (int i = 0; i < length; i++) {
      if (!isBlacklisted(i, nowMs)) {
        nonBlacklistedFormatCount++;
      }
    }
    // Random.nextInt needs a positive bound, so at least one track must be eligible. When no track
    // is blacklisted, this value is already the track index and the remapping below is skipped.
    selectedIndex = random.nextInt(nonBlacklistedFormatCount);
    // Maps the k-th eligible track to its real index. For example, with length 4, track 1
    // blacklisted and a random value of 2, the eligible tracks are 0, 2 and 3, so selectedIndex
    // becomes 3.
    if (nonBlacklistedFormatCount != length) {
      nonBlacklistedFormatCount = 0;
      for (int i = 0; i < length; i++) {
        if (!isBlacklisted(i, nowMs)) {
          // The post-increment compares the count of eligible tracks seen so far before counting
          // the current one.
          if (selectedIndex == nonBlacklistedFormatCount++) {
            selectedIndex = i;
            return;
          }
        }
      }
    }
  }

  @Override
  public int getSelectionReason() {
    return 3;
  }

  @Nullable
  @Override
  public Object getSelectionData() {
    // This selection carries no extra data.
    return null;
  }
}
