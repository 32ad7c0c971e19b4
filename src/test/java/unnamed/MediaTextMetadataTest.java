/*
 * Feeds the metadata renderer a scripted ID3 sample stream and checks that decoded metadata is
 * held back until playback reaches the sample's time. It also checks two subtitle types that each
 * hold one cue at time 0, and how EventStream forms its id. The renderer test has to call in a
 * fixed order: enable, render before and at the sample time, mark the stream final, then render
 * past the end.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.FormatHolder;
import com.google.android.exoplayer2.RendererConfiguration;
import com.google.android.exoplayer2.decoder.DecoderInputBuffer;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.MetadataDecoder;
import com.google.android.exoplayer2.metadata.MetadataDecoderFactory;
import com.google.android.exoplayer2.metadata.id3.Id3Decoder;
import com.google.android.exoplayer2.metadata.id3.TextInformationFrame;
import com.google.android.exoplayer2.source.SampleStream;
import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.util.MimeTypes;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 4: subtitles and metadata through the copies. */
@RunWith(RobolectricTestRunner.class)
public class MediaTextMetadataTest {

  /**
   * Payload of the single ID3 sample; the renderer test expects it to decode into one text
   * information frame.
   */
  private static final byte[] ID3_TAG = {
    'I', 'D', '3', 4, 0, 0, 0, 0, 0, 15,
    'T', 'I', 'T', '2', 0, 0, 0, 5, 0, 0, 0, 'S', 'o', 'n', 'g'
  };

  /** One ID3 sample at 1 s, then the end of the stream. */
  private static final class Id3Stream implements SampleStream {
    /**
     * Counts readData calls, which picks the next step of the script.
     */
    private int reads;

    @Override
    public boolean isReady() {
      return true;
    }

    @Override
    public void maybeThrowError() {}

    @Override
    public int readData(FormatHolder formatHolder, DecoderInputBuffer buffer, int readFlags) {
      // Call 0 gives the format, call 1 gives the tag at 1 s, and every later call gives end of
      // stream.
      switch (reads++) {
        case 0:
          formatHolder.format = new Format.Builder().setSampleMimeType(MimeTypes.APPLICATION_ID3).build();
          return C.RESULT_FORMAT_READ;
        case 1:
          // Grows the buffer first so that putting the whole tag cannot overflow it.
          buffer.ensureSpaceForWrite(ID3_TAG.length);
          buffer.data.put(ID3_TAG);
          buffer.timeUs = 1_000_000;
          return C.RESULT_BUFFER_READ;
        default:
          // End of stream is repeated on every later read, so the renderer can reach its ended
          // state.
          buffer.setFlags(C.BUFFER_FLAG_END_OF_STREAM);
          return C.RESULT_BUFFER_READ;
      }
    }

    @Override
    public int skipData(long positionUs) {
      return 0;
    }
  }

  @Test
  public void metadataRendererDecodesId3AndHoldsItUntilItsTime() throws Exception {
    List<Metadata> output = new ArrayList<>();
    // Accepts only the ID3 MIME type and gives a fresh Id3Decoder for it.
    MetadataDecoderFactory factory =
        new MetadataDecoderFactory() {
          @Override
          public boolean supportsFormat(Format format) {
            return MimeTypes.APPLICATION_ID3.equals(format.sampleMimeType);
          }

          @Override
          public MetadataDecoder createDecoder(Format format) {
            return new Id3Decoder();
          }
        };
    // Each delivered Metadata is added to output; the assertions read that list right after render
    // without idling a looper.
    MetadataRenderer renderer = new MetadataRenderer(output::add, null, factory);
    Format id3 = new Format.Builder().setSampleMimeType(MimeTypes.APPLICATION_ID3).build();
    // The mask keeps only the format-support bits of the packed capabilities value.
    assertEquals(C.FORMAT_HANDLED, renderer.supportsFormat(id3) & 7);
    // Enables with the ID3 format and the scripted stream at position 0; the renderer then reads
    // its samples during render.
    renderer.enable(RendererConfiguration.DEFAULT, new Format[] {id3}, new Id3Stream(), 0, false, true, 0, 0);

    // At position 0 the sample due at 1 s may be read but not yet output.
    renderer.render(0, 0);
    assertTrue(output.isEmpty());
    // Once the position reaches the sample's 1_000_000 us timestamp, it is delivered.
    renderer.render(1_000_000, 0);
    assertEquals(1, output.size());
    TextInformationFrame title = (TextInformationFrame) output.get(0).get(0);
    assertEquals("Song", title.value);
    // Without marking the stream final, reaching end of stream would not make the renderer report
    // that it has ended.
    renderer.setCurrentStreamFinal();
    renderer.render(2_000_000, 0);
    assertTrue(renderer.isEnded());
  }

  @Test
  public void singleCueSubtitlesShowFromTimeZero() {
    Cue cue = new Cue.Builder().setText("hi").build();
    // Both subtitle types hold one cue at time 0, so they share the same four checks.
    for (com.google.android.exoplayer2.text.Subtitle subtitle :
        new com.google.android.exoplayer2.text.Subtitle[] {
          new CueSubtitle(cue), new SubtitleProvider(Collections.singletonList(cue))
        }) {
      assertEquals(Collections.singletonList(cue), subtitle.getCues(0));
      assertTrue(subtitle.getCues(-1).isEmpty());
      // The only event time is 0, so from -1 the next event is index 0, and from 0 there is none
      // left.
      assertEquals(0, subtitle.getNextEventTimeIndex(-1));
      assertEquals(C.INDEX_UNSET, subtitle.getNextEventTimeIndex(0));
    }
    assertTrue(CueSubtitle.EMPTY.getCues(5).isEmpty());
  }

  @Test
  public void eventStreamIdJoinsSchemeAndValue() {
    // Scheme, value, a timescale of 1000 and no events; the id joins scheme and value with a
    // slash.
    EventStream stream = new EventStream("urn:scte", "1", 1000, new long[0], new com.google.android.exoplayer2.metadata.emsg.EventMessage[0]);
    assertEquals("urn:scte/1", stream.getId());
  }
}
