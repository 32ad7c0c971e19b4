package unnamed;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.audio.BaseAudioProcessor;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.audio.AudioProcessor;

import java.nio.Buffer;
import java.nio.ByteBuffer;

/**
 * An {@link com.google.android.exoplayer2.audio.AudioProcessor} that applies a mapping from input
 * channels onto specified output channels. This can be used to reorder, duplicate or discard
 * channels.
 */
public final class ChannelMapAudioProcessor extends BaseAudioProcessor {

  /**
   * The channel map that is being used, or null if no channel map is active. Can be null, an
   * identity map or an active map.
   *
   * <p>Output channel {@code i} takes its samples from input channel {@code map[i]}.
   */
  @Nullable private int[] activeChannelMap;

  /**
   * The channel map that was set, used when the input format is next configured and applied on the
   * next flush. Can be null.
   */
  @Nullable private int[] outputChannelMap;

  @Override
  public AudioFormat onConfigure(AudioFormat inputAudioFormat)
      throws AudioProcessor.UnhandledAudioFormatException {
    int[] outputChannels = outputChannelMap;
    if (outputChannels == null) {
      return AudioFormat.NOT_SET;
    }

    // 2 is the 16-bit PCM encoding.
    if (inputAudioFormat.encoding != 2) {
      throw new AudioProcessor.UnhandledAudioFormatException(inputAudioFormat);
    }

    boolean active = inputAudioFormat.channelCount != outputChannels.length;
    for (int i = 0; i < outputChannels.length; i++) {
      int channelIndex = outputChannels[i];
      if (channelIndex >= inputAudioFormat.channelCount) {
        throw new AudioProcessor.UnhandledAudioFormatException(inputAudioFormat);
      }
      active |= (channelIndex != i);
    }

    return active
        ? new AudioFormat(inputAudioFormat.sampleRate, outputChannels.length, 2)
        : AudioFormat.NOT_SET;
  }

  @Override
  public void queueInput(ByteBuffer inputBuffer) {
    int[] channelMap = Assertions.checkNotNull(activeChannelMap);

    int position = inputBuffer.position();
    int limit = inputBuffer.limit();
    int frameCount = (limit - position) / inputAudioFormat.bytesPerFrame;
    int outputSize = frameCount * outputAudioFormat.bytesPerFrame;
    ByteBuffer buffer = replaceOutputBuffer(outputSize);

    while (position < limit) {
      for (int channelIndex : channelMap) {
        int inputOffset = position + 2 * channelIndex;
        buffer.putShort(inputBuffer.getShort(inputOffset));
      }
      position += inputAudioFormat.bytesPerFrame;
    }

    ((Buffer) inputBuffer).position(limit);
    ((Buffer) buffer).flip();
  }

  /** Sets a channel mapping that takes effect the next time the processor is flushed. */
  public void setOutputChannels(@Nullable int[] outputChannels) {
    outputChannelMap = outputChannels;
  }

  @Override
  public void onFlush() {
    activeChannelMap = outputChannelMap;
  }

  @Override
  public void onReset() {
    activeChannelMap = null;
    outputChannelMap = null;
  }
}
