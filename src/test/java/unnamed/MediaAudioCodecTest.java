/*
 * Tests audio and codec helpers: a channel-mapping and a trimming audio processor fed with 16-bit
 * stereo PCM, a sink that forwards to a DefaultAudioSink, a callback that queues MediaCodec
 * events, a YUV output buffer, a decoder query and a queue that hands input to a codec from its
 * own thread. The pcm and drain helpers turn sample values into native-order byte buffers and
 * back, so the assertions read as sample lists. The codec tests rely on Robolectric's shadow
 * MediaCodec and codec list.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.HandlerThread;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.audio.AudioCapabilities;
import com.google.android.exoplayer2.audio.AudioProcessor;
import com.google.android.exoplayer2.audio.DefaultAudioSink;
import com.google.android.exoplayer2.util.MimeTypes;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 5: audio processors, the forwarding sink and codec plumbing through the copies. */
@RunWith(RobolectricTestRunner.class)
public class MediaAudioCodecTest {

  /**
   * 16-bit stereo: each frame is 2 samples of 2 bytes, 4 bytes in all.
   */
  private static final AudioProcessor.AudioFormat STEREO_16 =
      new AudioProcessor.AudioFormat(44100, 2, C.ENCODING_PCM_16BIT);

  private static ByteBuffer pcm(int... samples) {
    // Direct, native-order buffer with 2 bytes per sample, the layout the processors read.
    ByteBuffer buffer = ByteBuffer.allocateDirect(samples.length * 2).order(ByteOrder.nativeOrder());
    for (int sample : samples) {
      buffer.putShort((short) sample);
    }
    // flip sets the limit to the bytes written and rewinds, so the processor sees every sample.
    buffer.flip();
    return buffer;
  }

  private static int[] drain(AudioProcessor processor) {
    // getOutput hands back what has been produced so far; reading it consumes the samples.
    ByteBuffer output = processor.getOutput();
    // Output bytes halve to samples; an empty output gives an empty array.
    int[] samples = new int[output.remaining() / 2];
    for (int i = 0; i < samples.length; i++) {
      samples[i] = output.getShort();
    }
    return samples;
  }

  @Test
  public void channelMapSwapsChannels() throws Exception {
    ChannelMapAudioProcessor processor = new ChannelMapAudioProcessor();
    // Output channel 0 takes input channel 1 and output 1 takes input 0, so each frame's two
    // samples swap.
    processor.setOutputChannels(new int[] {1, 0});
    processor.configure(STEREO_16);
    // Input is queued only after configure and then flush.
    processor.flush();
    assertTrue(processor.isActive());
    processor.queueInput(pcm(1, 2, 3, 4));
    // Frames (1, 2) and (3, 4) come out as (2, 1) and (4, 3).
    assertEquals("[2, 1, 4, 3]", java.util.Arrays.toString(drain(processor)));

    ChannelMapAudioProcessor identity = new ChannelMapAudioProcessor();
    identity.setOutputChannels(new int[] {0, 1});
    identity.configure(STEREO_16);
    // The identity map leaves the processor inactive right after configure, with no flush.
    assertFalse(identity.isActive());
  }

  @Test
  public void trimmingDropsStartFramesAndHoldsEndFramesUntilTheEnd() throws Exception {
    TrimmingAudioProcessor processor = new TrimmingAudioProcessor();
    // One frame of 4 bytes is dropped at the start and one held back at the end.
    processor.setTrimFrameCounts(1, 1);
    processor.configure(STEREO_16);
    processor.flush();
    // Four stereo frames whose samples repeat the frame number, so the output shows which frames
    // got through.
    processor.queueInput(pcm(1, 1, 2, 2, 3, 3, 4, 4));
    int[] beforeEnd = drain(processor);
    processor.queueEndOfStream();
    int[] atEnd = drain(processor);
    // Frame 1 is dropped, frames 2 and 3 come out at once, and frame 4 is held until
    // queueEndOfStream releases it.
    assertEquals("[2, 2, 3, 3][4, 4]", java.util.Arrays.toString(beforeEnd) + java.util.Arrays.toString(atEnd));
    assertEquals(1, processor.getOutputFrameCount()); // frames trimmed
  }

  @Test
  public void forwardingSinkAnswersAsItsSink() {
    DefaultAudioSink sink =
        new DefaultAudioSink(AudioCapabilities.DEFAULT_AUDIO_CAPABILITIES, new AudioProcessor[0]);
    ForwardingAudioSink forwarding = new ForwardingAudioSink(sink);
    Format pcm =
        new Format.Builder()
            .setSampleMimeType(MimeTypes.AUDIO_RAW)
            .setPcmEncoding(C.ENCODING_PCM_16BIT)
            .setChannelCount(2)
            .setSampleRate(44100)
            .build();
    assertTrue(forwarding.supportsFormat(pcm));
    // The forwarding sink answers with its sink's own support level for the same PCM format.
    assertEquals(sink.getFormatSupport(pcm), forwarding.getFormatSupport(pcm));
    forwarding.setSkipSilenceEnabled(true);
    // The flag lands on the wrapped sink.
    assertTrue(sink.getSkipSilenceEnabled());
    // Nothing has been written, so no data is pending.
    assertFalse(forwarding.hasPendingData());
  }

  @Test
  public void asyncCallbackQueuesFormatThenBuffers() {
    HandlerThread thread = new HandlerThread("codec-callback");
    thread.start();
    MediaCodecAsyncCallback callback = new MediaCodecAsyncCallback(thread);
    // Before any callback there is no input buffer, so dequeue reports try-again-later.
    assertEquals(MediaCodec.INFO_TRY_AGAIN_LATER, callback.dequeueInputBuffer());
    // The codec argument is null here; only the index 3 matters.
    callback.onInputBufferAvailable(null, 3);
    assertEquals(3, callback.dequeueInputBuffer());

    MediaFormat format = MediaFormat.createAudioFormat(MimeTypes.AUDIO_AAC, 44100, 2);
    callback.onOutputFormatChanged(null, format);
    MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
    // set takes offset 0, size 100, presentation time 5000 us and flags 0.
    info.set(0, 100, 5000, 0);
    callback.onOutputBufferAvailable(null, 7, info);
    MediaCodec.BufferInfo out = new MediaCodec.BufferInfo();
    // The format change, queued before the buffer, is reported first as its own dequeue result,
    // and the format is then read back.
    assertEquals(MediaCodec.INFO_OUTPUT_FORMAT_CHANGED, callback.dequeueOutputBuffer(out));
    assertEquals(format, callback.getOutputFormat());
    // The next dequeue gives buffer 7 and copies its info into out.
    assertEquals(7, callback.dequeueOutputBuffer(out));
    assertEquals(100, out.size);
    assertEquals(5000, out.presentationTimeUs);
    callback.shutdown();
  }

  @Test
  public void yuvBufferSizesItsPlanes() {
    YuvVideoBuffer buffer = new YuvVideoBuffer(released -> {});
    // Width 4, height 5, Y stride 4, UV stride 2: Y is 4 x 5 = 20 bytes, and each chroma plane has
    // (5 + 1) / 2 = 3 rows of 2, so 6 bytes.
    assertTrue(buffer.configurePlanes(4, 5, 4, 2, YuvVideoBuffer.COLORSPACE_BT709));
    assertEquals(20, buffer.planes[0].limit());
    assertEquals(6, buffer.planes[1].limit());
    assertEquals(6, buffer.planes[2].limit());
    // Height and stride of Integer.MAX_VALUE make the plane sizes overflow an int, and configuring
    // must report false.
    assertFalse(buffer.configurePlanes(4, Integer.MAX_VALUE, Integer.MAX_VALUE, 2, 0));
  }

  @Test
  public void decoderQueryListsTheDevicesDecodersForAMimeType() throws Exception {
    // Registers one AAC decoder in the shadow codec list, so the query has exactly one match.
    org.robolectric.shadows.ShadowMediaCodecList.addCodec(
        org.robolectric.shadows.MediaCodecInfoBuilder.newBuilder()
            .setName("test.aac.decoder")
            .setIsEncoder(false)
            .setCapabilities(
                org.robolectric.shadows.MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder()
                    .setMediaFormat(MediaFormat.createAudioFormat(MimeTypes.AUDIO_AAC, 44100, 2))
                    .build())
            .build());
    java.util.List<com.google.android.exoplayer2.mediacodec.MediaCodecInfo> infos =
        DecoderInfoQuery.DEFAULT_QUERY.queryDecoderInfos(MimeTypes.AUDIO_AAC, false, false);
    assertEquals(1, infos.size());
    assertEquals("test.aac.decoder", infos.get(0).name);
    // A MIME type with no registered decoder gives an empty list.
    assertTrue(DecoderInfoQuery.DEFAULT_QUERY.queryDecoderInfos(MimeTypes.AUDIO_FLAC, false, false).isEmpty());
  }

  @Test
  public void asyncQueueHandsInputToTheCodecOnItsThread() throws Exception {
    // The shadow raw-audio decoder has 64-byte input and output buffers and copies input straight
    // to output.
    org.robolectric.shadows.ShadowMediaCodec.addDecoder(
        MimeTypes.AUDIO_RAW,
        new org.robolectric.shadows.ShadowMediaCodec.CodecConfig(
            64, 64, (in, out) -> out.put(in)));
    MediaCodec codec = MediaCodec.createDecoderByType(MimeTypes.AUDIO_RAW);
    codec.configure(MediaFormat.createAudioFormat(MimeTypes.AUDIO_RAW, 44100, 2), null, null, 0);
    codec.start();
    // The queue gets its own thread; start comes before any input is queued.
    AsyncCodecQueue queue = new AsyncCodecQueue(codec, new HandlerThread("queueing"), false);
    queue.start();
    int index = codec.dequeueInputBuffer(0);
    codec.getInputBuffer(index).put(new byte[] {1, 2, 3, 4});
    // Offset 0, 4 bytes, time 1234 us, no flags, queued through the queue rather than directly on
    // the codec.
    queue.queueInputBuffer(index, 0, 4, 1234, 0);
    // Waits until the queueing thread has handed the buffer to the codec, so the output can then
    // be dequeued.
    queue.waitUntilIdle();
    MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
    int outIndex = MediaCodec.INFO_TRY_AGAIN_LATER;
    // Polls up to 10 times without waiting, as the shadow codec may need more than one dequeue.
    for (int i = 0; i < 10 && outIndex < 0; i++) {
      outIndex = codec.dequeueOutputBuffer(info, 0);
    }
    assertTrue(outIndex >= 0);
    // The output keeps the input's time and its 4-byte size.
    assertEquals(1234, info.presentationTimeUs);
    assertEquals(4, info.size);
    // Shuts the queue's thread down before releasing the codec it feeds.
    queue.shutdown();
    codec.release();
  }
}
