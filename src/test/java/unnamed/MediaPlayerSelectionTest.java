/*
 * Checks four player parts built by hand without a player: the silence media source and its
 * period, SeekParameters resolution, the random track selection factory, and the track selection
 * dialog builder. Each test feeds fixed inputs and traces a known result. Examples are the seek
 * window [4000, 6000] around 5000 us, or two of three tracks excluded so that only index 2 can be
 * chosen.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.ContextThemeWrapper;

import androidx.appcompat.app.AlertDialog;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.FormatHolder;
import com.google.android.exoplayer2.RendererCapabilities;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.decoder.DecoderInputBuffer;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.SampleStream;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.ExoTrackSelection;
import com.google.android.exoplayer2.trackselection.FixedTrackSelection;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.util.MimeTypes;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** Job 6: silence source, seek parameters, track selection, renderers and the selection dialog. */
@RunWith(RobolectricTestRunner.class)
public class MediaPlayerSelectionTest {

  /**
   * AAC formats that differ only in average bitrate, so the tracks in a group can be told apart.
   */
  private static Format audio(int bitrate) {
    return new Format.Builder().setSampleMimeType(MimeTypes.AUDIO_AAC).setAverageBitrate(bitrate).build();
  }

  @Test
  public void silenceSourcePublishesItsDurationAndStreamsSilence() throws Exception {
    // One second of silence, given in microseconds.
    SilenceMediaSource source = new SilenceMediaSource(1_000_000);
    AtomicReference<Timeline> timeline = new AtomicReference<>();
    // The assertion reads the timeline right after this call, so the source must publish it while
    // preparing; null is the transfer listener.
    source.prepareSource((s, t) -> timeline.set(t), null);
    assertEquals(1_000_000, timeline.get().getWindow(0, new Timeline.Window()).getDurationUs());

    // A period built on its own with the same duration, to test reading samples directly.
    SilenceMediaSource.SilenceMediaPeriod period = new SilenceMediaSource.SilenceMediaPeriod(1_000_000);
    TrackGroup group = period.getTrackGroups().get(0);
    SampleStream[] streams = new SampleStream[1];
    // One fixed selection of track 0, with arrays of length 1 to match; selectTracks fills
    // streams[0] with the period's sample stream, starting at position 0.
    period.selectTracks(
        new ExoTrackSelection[] {new FixedTrackSelection(group, 0)}, new boolean[1], streams, new boolean[1], 0);
    FormatHolder formatHolder = new FormatHolder();
    DecoderInputBuffer buffer = new DecoderInputBuffer(DecoderInputBuffer.BUFFER_REPLACEMENT_MODE_NORMAL);
    // The first read has to give the format and only the next read gives sample data, so the two
    // reads stay in this order.
    assertEquals(C.RESULT_FORMAT_READ, streams[0].readData(formatHolder, buffer, 0));
    assertEquals(MimeTypes.AUDIO_RAW, formatHolder.format.sampleMimeType);
    assertEquals(C.RESULT_BUFFER_READ, streams[0].readData(formatHolder, buffer, 0));
    assertTrue(buffer.data.position() > 0);
    // The data written is silence, so its first byte is 0.
    assertEquals(0, buffer.data.get(0));
    // For one second, converting to a byte count and back gives back 1_000_000 us.
    assertEquals(1_000_000, SilenceMediaSource.bytesToDurationUs(SilenceMediaSource.durationUsToBytes(1_000_000)));
  }

  @Test
  public void seekParametersPickTheClosestSyncPointInTheWindow() {
    // EXACT ignores both sync points (3000 and 5500) and returns the requested 5000.
    assertEquals(5000, SeekParameters.EXACT.resolveSeekPositionUs(5000, 3000, 5500));
    // Tolerance 1000 us before and 1000 us after, so a seek to 5000 may land anywhere in [4000,
    // 6000].
    SeekParameters window = new SeekParameters(1000, 1000);
    // 3000 lies before the window and 5500 lies inside it, so 5500 wins.
    assertEquals(5500, window.resolveSeekPositionUs(5000, 3000, 5500));
    // Neither 1000 nor 9000 lies in [4000, 6000], so the result is the window's start, 5000 - 1000
    // = 4000.
    assertEquals(4000, window.resolveSeekPositionUs(5000, 1000, 9000));
    // 4000 is 1000 us away and 7000 is 2000 us away, so the closer one, 4000, is chosen.
    assertEquals(4000, SeekParameters.CLOSEST_SYNC.resolveSeekPositionUs(5000, 4000, 7000));
    // NEXT_SYNC takes the sync point at or after 5000, which is 7000.
    assertEquals(7000, SeekParameters.NEXT_SYNC.resolveSeekPositionUs(5000, 4000, 7000));
  }

  @Test
  public void randomSelectionPicksOnlyTracksThatAreNotExcluded() {
    TrackGroup group = new TrackGroup(audio(100), audio(200), audio(300));
    // A fixed seed of 42 and one definition that covers all three tracks of the group.
    ExoTrackSelection[] selections =
        new RandomTrackSelection.Factory2(42)
            .createTrackSelections(
                new ExoTrackSelection.Definition[] {new ExoTrackSelection.Definition(group, 0, 1, 2)},
                DefaultBandwidthMeter.getSingletonInstance(RuntimeEnvironment.getApplication()),
                new MediaSource.MediaPeriodId(new Object()),
                Timeline.EMPTY);
    ExoTrackSelection selection = selections[0];
    // The selection is enabled before any exclusion or update call.
    selection.enable();
    // Each exclusion succeeds because another track is still usable; after these two exclusions
    // only index 2 is left.
    assertTrue(selection.blacklist(0, 60_000));
    assertTrue(selection.blacklist(1, 60_000));
    // Five random picks in a row must all land on index 2, which guards against one lucky draw.
    for (int i = 0; i < 5; i++) {
      selection.updateSelectedTrack(0, 0, C.TIME_UNSET, Collections.emptyList(), new com.google.android.exoplayer2.source.chunk.MediaChunkIterator[0]);
      assertEquals(2, selection.getSelectedIndex());
    }
  }

  @Test
  public void dialogReportsTheChosenStateOnOk() throws Exception {
    // The selector needs init with an invalidation listener and a bandwidth meter before
    // selectTracks can run.
    DefaultTrackSelector selector = new DefaultTrackSelector(RuntimeEnvironment.getApplication());
    selector.init(() -> {}, DefaultBandwidthMeter.getSingletonInstance(RuntimeEnvironment.getApplication()));
    // One audio renderer that handles every format and cannot adapt across MIME types, so both
    // tracks map to renderer 0.
    RendererCapabilities audioCapabilities =
        new RendererCapabilities() {
          @Override
          public String getName() {
            return "audio";
          }

          @Override
          public int getTrackType() {
            return C.TRACK_TYPE_AUDIO;
          }

          @Override
          public int supportsFormat(Format format) {
            return RendererCapabilities.create(C.FORMAT_HANDLED);
          }

          @Override
          public int supportsMixedMimeTypeAdaptation() {
            return ADAPTIVE_NOT_SUPPORTED;
          }
        };
    // This call computes the mapped track info that the dialog later reads through
    // getCurrentMappedTrackInfo.
    selector.selectTracks(
        new RendererCapabilities[] {audioCapabilities},
        new TrackGroupArray(new TrackGroup(audio(100), audio(200))),
        new MediaSource.MediaPeriodId(new Object()),
        Timeline.EMPTY);

    // Receives the disabled flag that the dialog reports when OK is pressed.
    AtomicReference<Boolean> disabled = new AtomicReference<>();
    // Renderer index 0 is the stub audio renderer, and setIsDisabled(true) opens the dialog with
    // that renderer marked disabled.
    Dialog dialog =
        new TrackSelectionDialogBuilder(
                new ContextThemeWrapper(
                    RuntimeEnvironment.getApplication(), androidx.appcompat.R.style.Theme_AppCompat_Light),
                "Audio",
                selector.getCurrentMappedTrackInfo(),
                0,
                (isDisabled, overrides) -> disabled.set(isDisabled))
            .setIsDisabled(true)
            .build();
    dialog.show();
    // Lets posted main-thread work run so the dialog's content view exists before it is looked up.
    Shadows.shadowOf(Looper.getMainLooper()).idle();
    assertNotNull(dialog.findViewById(com.google.android.exoplayer2.ui.R.id.exo_track_selection_view));
    ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    // The click's callback runs on the main looper, so the looper is idled again before the result
    // is read.
    Shadows.shadowOf(Looper.getMainLooper()).idle();
    assertEquals(Boolean.TRUE, disabled.get());
  }
}
