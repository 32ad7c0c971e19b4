/*
 * Supplies a fixed length of silent 44.1 kHz stereo audio to ExoPlayer without loading anything.
 * The source publishes a single seekable, non-dynamic period of durationUs and creates a
 * SilenceMediaPeriod for each request. The period makes a SilenceSampleStream for each selected
 * track and keeps them in a list so that seeks reach all of them. Each stream tracks its read
 * position in bytes. It sends the format first and then hands out chunks of up to 4096 zero bytes
 * until the duration is used up, converting between bytes and microseconds with the static
 * helpers.
 */
package unnamed;
import com.google.android.exoplayer2.SeekParameters;
import com.google.android.exoplayer2.trackselection.ExoTrackSelection;
import com.google.android.exoplayer2.upstream.TransferListener;
import com.google.android.exoplayer2.upstream.Allocator;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.source.SinglePeriodTimeline;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.source.BaseMediaSource;
import com.google.android.exoplayer2.FormatHolder;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.source.MediaPeriod;
import com.google.android.exoplayer2.source.MediaSource;

import android.net.Uri;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.decoder.DecoderInputBuffer;
import com.google.android.exoplayer2.source.SampleStream;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.source.TrackGroupArray;

import java.util.ArrayList;

/**
 * A {@link MediaSource} that produces audio data containing only silence of a given {@code
 * durationUs}.
 */
public final class SilenceMediaSource extends BaseMediaSource {

  public static final String TAG = "SilenceMediaSource";

  private static final int SAMPLE_RATE = 44100;
  private static final int CHANNEL_COUNT = 2;
  private static final int BYTES_PER_SAMPLE = 2;

  /**
   * Raw PCM with two channels at 44100 Hz; the value 2 is passed as the PCM encoding, matching the
   * 16-bit samples the streams produce.
   */
  private static final Format AUDIO_FORMAT =
      new Format.Builder()
          .setSampleMimeType("audio/raw")
          .setChannelCount(CHANNEL_COUNT)
          .setSampleRate(SAMPLE_RATE)
          .setPcmEncoding(BYTES_PER_SAMPLE)
          .build();
  private static final MediaItem MEDIA_ITEM =
      new MediaItem.Builder()
          .setMediaId(TAG)
          .setUri(Uri.EMPTY)
          .setMimeType(AUDIO_FORMAT.sampleMimeType)
          .build();
  // Silence for 1024 PCM frames.
  private static final byte[] SILENCE_BYTES =
      new byte[Util.getPcmFrameSize(BYTES_PER_SAMPLE, CHANNEL_COUNT) * 1024];

  private final long durationUs;
  private final MediaItem mediaItem;

  /** Creates a new {@link SilenceMediaSource} with the given duration. */
  public SilenceMediaSource(long durationUs) {
    this(durationUs, MEDIA_ITEM);
  }

  private SilenceMediaSource(long durationUs, MediaItem mediaItem) {
    // Zero is allowed here, unlike in Builder.build, which needs a positive duration.
    Assertions.checkArgument(durationUs >= 0);
    this.durationUs = durationUs;
    this.mediaItem = mediaItem;
  }

  @Override
  public MediaItem getMediaItem() {
    return mediaItem;
  }

  @Override
  public void prepareSourceInternal(@Nullable TransferListener mediaTransferListener) {
    // The timeline is ready at once because nothing is loaded; it is seekable, not dynamic, uses
    // no live configuration and has no manifest.
    refreshSourceInfo(
        new SinglePeriodTimeline(
            durationUs,
            true,
            false,
            false,
            null,
            mediaItem));
  }

  @Override
  public void maybeThrowSourceInfoRefreshError() {
    // Do nothing.
  }

  @Override
  public MediaPeriod createPeriod(
      MediaSource.MediaPeriodId id, Allocator allocator, long startPositionUs) {
    // The period id, allocator and start position are ignored; every period covers the whole
    // duration from zero.
    return new SilenceMediaPeriod(durationUs);
  }

  @Override
  public void releasePeriod(MediaPeriod mediaPeriod) {
    // Do nothing.
  }

  @Override
  public void releaseSourceInternal() {
    // Do nothing.
  }

  public static long durationUsToBytes(long durationUs) {
    // The product is formed before dividing, so inputs above about 2.09e14 µs go past the long
    // range. Example: 1,000,000 µs gives 44100 frames and 176400 bytes.
    long frames = durationUs * SAMPLE_RATE / 1000000L;
    return Util.getPcmFrameSize(BYTES_PER_SAMPLE, CHANNEL_COUNT) * frames;
  }

  public static Format getAudioFormat() {
    return AUDIO_FORMAT;
  }

  public static long bytesToDurationUs(long bytes) {
    // Whole frames are kept before scaling, so a partial frame is dropped. Example: 4096 bytes is
    // 1024 frames, which gives 23219 µs after truncation.
    return bytes / Util.getPcmFrameSize(BYTES_PER_SAMPLE, CHANNEL_COUNT) * 1000000L / SAMPLE_RATE;
  }

  public static MediaItem getSilenceMediaItem() {
    return MEDIA_ITEM;
  }

  public static byte[] getSilenceBytes() {
    return SILENCE_BYTES;
  }

  /** A {@link MediaPeriod} that provides silence for the whole duration of the period. */
  public static final class SilenceMediaPeriod implements MediaPeriod {

    /**
     * Shared by all periods: one group holding the single silent audio format.
     */
    private static final TrackGroupArray TRACK_GROUP_ARRAY =
        new TrackGroupArray(new TrackGroup(getAudioFormat()));

    /**
     * Holds every stream that selectTracks created and has not released, so seekToUs can
     * reposition each of them.
     */
    private final ArrayList<SampleStream> streams;
    private final long durationUs;

    public SilenceMediaPeriod(long durationUs) {
      this.durationUs = durationUs;
      this.streams = new ArrayList<>();
    }

    private long clampPosition(long positionUs) {
      return Util.constrainValue(positionUs, 0, durationUs);
    }

    @Override
    public void prepare(Callback callback, long positionUs) {
      // Prepares right away, since there is nothing to load.
      callback.onPrepared(this);
    }

    @Override
    public void maybeThrowPrepareError() {
      // Do nothing.
    }

    @Override
    public TrackGroupArray getTrackGroups() {
      return TRACK_GROUP_ARRAY;
    }

    @Override
    public long selectTracks(ExoTrackSelection[] selections,
                             boolean[] mayRetainStreamFlags,
                             SampleStream[] streams,
                             boolean[] streamResetFlags,
                             long positionUs) {
      positionUs = clampPosition(positionUs);
      for (int i = 0; i < selections.length; i++) {
        // A stream is dropped when its track is no longer selected or the player does not allow it
        // to be kept. The slot is then empty, so the next check gives it a new stream at the
        // clamped position and sets the reset flag. The two arrays must be at least as long as
        // selections.
        if (streams[i] != null && (selections[i] == null || !mayRetainStreamFlags[i])) {
          this.streams.remove(streams[i]);
          streams[i] = null;
        }
        if (streams[i] == null && selections[i] != null) {
          SilenceSampleStream stream = new SilenceSampleStream(durationUs);
          stream.seekToUs(positionUs);
          this.streams.add(stream);
          streams[i] = stream;
          streamResetFlags[i] = true;
        }
      }
      return positionUs;
    }

    @Override
    public void discardBuffer(long positionUs, boolean toKeyframe) {
      // Do nothing.
    }

    @Override
    public long readDiscontinuity() {
      // Equals Long.MIN_VALUE + 1, ExoPlayer's unset time, meaning there is no discontinuity to
      // report.
      return -9223372036854775807L;
    }

    @Override
    public long getBufferedPositionUs() {
      // Long.MIN_VALUE is ExoPlayer's end-of-source value: everything counts as buffered.
      return Long.MIN_VALUE;
    }

    @Override
    public long seekToUs(long positionUs) {
      positionUs = clampPosition(positionUs);
      // The cast holds because only selectTracks adds to this list, and it adds only
      // SilenceSampleStream objects.
      for (int i = 0; i < streams.size(); i++) {
        ((SilenceSampleStream) streams.get(i)).seekToUs(positionUs);
      }
      return positionUs;
    }

    @Override
    public long getAdjustedSeekPositionUs(long positionUs, SeekParameters seekParameters) {
      // Silence has no keyframes, so the seek position is only clamped to the period.
      return clampPosition(positionUs);
    }

    @Override
    public long getNextLoadPositionUs() {
      return Long.MIN_VALUE;
    }

    @Override
    public boolean continueLoading(long positionUs) {
      return false;
    }

    @Override
    public boolean isLoading() {
      return false;
    }

    @Override
    public void reevaluateBuffer(long positionUs) {
      // Do nothing.
    }
  }

  /**
   * A {@link SampleStream} that provides raw stereo 16 bit PCM audio filled with zeros for the
   * given duration.
   */
  public static final class SilenceSampleStream implements SampleStream {

    private final long durationBytes;

    /**
     * Byte offset of the next read, kept within zero and durationBytes by seekToUs.
     */
    private long position;
    /**
     * Cleared only at construction, so the format is sent once unless a read asks for it again.
     */
    private boolean sentFormat;

    public SilenceSampleStream(long durationUs) {
      durationBytes = durationUsToBytes(durationUs);
      seekToUs(0);
    }

    public void seekToUs(long positionUs) {
      position = Util.constrainValue(durationUsToBytes(positionUs), 0, durationBytes);
    }

    @Override
    public boolean isReady() {
      return true;
    }

    @Override
    public void maybeThrowError() {
      // Do nothing.
    }

    /** Returns -5 after writing the format and -4 after handling the buffer. */
    @Override
    public int readData(FormatHolder formatHolder, DecoderInputBuffer buffer, int readFlags) {
      // Flag bit 2 forces the format to be sent again, even after it was already sent.
      if (!sentFormat || (readFlags & 2) != 0) {
        formatHolder.format = getAudioFormat();
        sentFormat = true;
        return -5;
      }
      long remainingBytes = durationBytes - position;
      // The end of the data gives an end-of-stream buffer; this repeats on every later read until
      // a seek moves the position back.
      if (remainingBytes == 0) {
        buffer.addFlag(4);
        return -4;
      }
      buffer.timeUs = bytesToDurationUs(position);
      buffer.addFlag(1);
      // A chunk is at most 4096 bytes. Example: 1 s is 176400 bytes, so 43 full chunks are
      // followed by a last chunk of 272 bytes.
      int bytesToWrite = (int) Math.min(getSilenceBytes().length, remainingBytes);
      // Flag bit 4 leaves the buffer data unwritten but still sets its time and flag.
      if ((readFlags & 4) == 0) {
        buffer.ensureSpaceForWrite(bytesToWrite);
        buffer.data.put(getSilenceBytes(), /* offset= */ 0, bytesToWrite);
      }
      // Flag bit 1 leaves the position where it was, so the next read returns the same chunk
      // again.
      if ((readFlags & 1) == 0) {
        position += bytesToWrite;
      }
      return -4;
    }

    @Override
    public int skipData(long positionUs) {
      long oldPosition = position;
      seekToUs(positionUs);
      // Counts whole 4096-byte chunks passed. Example: a skip from 0 to 1 s moves 176400 bytes and
      // returns 43.
      return (int) ((position - oldPosition) / getSilenceBytes().length);
    }
  }

  /** Builder for {@link SilenceMediaSource}. */
  public static final class Builder {

    private long durationUs;
    @Nullable private Object tag;

    public SilenceMediaSource build() {
      // The duration must be set to a positive value before build; the default of zero fails this
      // check.
      Assertions.checkState(durationUs > 0);
      return new SilenceMediaSource(
          durationUs, getSilenceMediaItem().buildUpon().setTag(tag).build());
    }

    public Builder setTag(@Nullable Object tag) {
      this.tag = tag;
      return this;
    }

    public Builder setDurationUs(long durationUs) {
      this.durationUs = durationUs;
      return this;
    }
  }
}
