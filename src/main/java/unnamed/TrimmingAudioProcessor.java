package unnamed;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.audio.BaseAudioProcessor;

import com.google.android.exoplayer2.audio.AudioProcessor;

import java.nio.Buffer;
import java.nio.ByteBuffer;

/** Audio processor that trims start and end frames. */
public final class TrimmingAudioProcessor extends BaseAudioProcessor {

  /** Only input formats carrying this value are accepted. */
  private static final int SUPPORTED_FORMAT_VALUE = 2;

  private int trimStartFrames;
  private int trimEndFrames;
  private boolean active;
  private int remainingTrimFrames;
  private byte[] buffer;
  private long outputFrameCount;
  private int bufferedBytes;

  /** Creates a new audio processor for trimming samples from the start/end of output. */
  public TrimmingAudioProcessor() {
    buffer = Util.EMPTY_BYTE_ARRAY;
  }

  /** Sets the number of frames to trim from the start and the end of the stream. */
  public void setTrimFrameCounts(int trimStartFrames, int trimEndFrames) {
    this.trimStartFrames = trimStartFrames;
    this.trimEndFrames = trimEndFrames;
  }

  /** Resets the frame count (see {@link #getOutputFrameCount()}). */
  public void resetOutputFrameCount() {
    outputFrameCount = 0;
  }

  /**
   * Returns the number of frames trimmed since {@link #resetOutputFrameCount()} was last called.
   */
  public long getOutputFrameCount() {
    return outputFrameCount;
  }

  @Override
  public void onReset() {
    buffer = Util.EMPTY_BYTE_ARRAY;
  }

  @Override
  public AudioProcessor.AudioFormat onConfigure(AudioProcessor.AudioFormat inputAudioFormat)
      throws AudioProcessor.UnhandledAudioFormatException {
    if (inputAudioFormat.encoding != SUPPORTED_FORMAT_VALUE) {
      throw new AudioProcessor.UnhandledAudioFormatException(inputAudioFormat);
    }
    active = true;
    return (trimStartFrames != 0 || trimEndFrames != 0)
        ? inputAudioFormat
        : AudioProcessor.AudioFormat.NOT_SET;
  }

  @Override
  public boolean isEnded() {
    return super.isEnded() && bufferedBytes == 0;
  }

  @Override
  public ByteBuffer getOutput() {
    if (super.isEnded() && bufferedBytes > 0) {
      ((Buffer) replaceOutputBuffer(bufferedBytes).put(buffer, 0, bufferedBytes)).flip();
      bufferedBytes = 0;
    }
    return super.getOutput();
  }

  @Override
  public void onFlush() {
    if (active) {
      active = false;

      buffer = new byte[trimEndFrames * inputAudioFormat.bytesPerFrame];
      remainingTrimFrames = trimStartFrames * inputAudioFormat.bytesPerFrame;
    }
    bufferedBytes = 0;
  }

  @Override
  public void onQueueEndOfStream() {
    if (active) {
      if (bufferedBytes > 0) {
        outputFrameCount += bufferedBytes / inputAudioFormat.bytesPerFrame;
      }
      bufferedBytes = 0;
    }
  }

  @Override
  public void queueInput(ByteBuffer inputBuffer) {
    int startPosition = inputBuffer.position();
    int endPosition = inputBuffer.limit();
    int offset = endPosition - startPosition;
    if (offset == 0) {
      return;
    }

    // Trim from the input buffer.
    int trimBytes = Math.min(offset, remainingTrimFrames);
    outputFrameCount += trimBytes / inputAudioFormat.bytesPerFrame;
    remainingTrimFrames -= trimBytes;
    ((Buffer) inputBuffer).position(startPosition + trimBytes);
    if (remainingTrimFrames > 0) {
      return;
    }

    int inputRemaining = offset - trimBytes;

    int bytesToWrite = bufferedBytes + inputRemaining - buffer.length;
    ByteBuffer output = replaceOutputBuffer(bytesToWrite);
    // Write buffered bytes first, then as much of the input as still fits.
    int bytesFromBuffer = Util.constrainValue(bytesToWrite, /* min= */ 0, bufferedBytes);
    output.put(buffer, 0, bytesFromBuffer);
    int bytesFromInput = Util.constrainValue(bytesToWrite - bytesFromBuffer, /* min= */ 0, inputRemaining);
    ((Buffer) inputBuffer).limit(inputBuffer.position() + bytesFromInput);
    output.put(inputBuffer);
    ((Buffer) inputBuffer).limit(endPosition);

    // Keep any extra input in the buffer to be prepended to the output next time.
    int remainingBytesToBuffer = inputRemaining - bytesFromInput;
    bufferedBytes -= bytesFromBuffer;
    System.arraycopy(buffer, bytesFromBuffer, buffer, 0, bufferedBytes);
    inputBuffer.get(buffer, bufferedBytes, remainingBytesToBuffer);
    bufferedBytes += remainingBytesToBuffer;

    ((Buffer) output).flip();
  }
}
