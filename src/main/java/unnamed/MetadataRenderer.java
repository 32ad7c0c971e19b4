/*
 * Reads metadata samples from the source, decodes them with a decoder built from the stream's
 * first format, replaces entries that wrap supported metadata with their decoded contents, and
 * hands each batch to a MetadataListener once playback reaches its timestamp. render alternates
 * feedDecoder and outputPendingMetadata; at most one batch waits in pendingMetadata, and no sample
 * is read meanwhile. Delivery is direct or posted through a Handler on the given looper.
 * onStreamChanged must run before render so that a decoder is set.
 */
package unnamed;
import com.google.android.exoplayer2.FormatHolder;
import com.google.android.exoplayer2.metadata.MetadataInputBuffer;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.BaseRenderer;
import com.google.android.exoplayer2.metadata.MetadataDecoder;
import com.google.android.exoplayer2.metadata.MetadataDecoderFactory;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.RendererCapabilities;
import com.google.android.exoplayer2.metadata.Metadata;

import java.util.ArrayList;
import java.util.List;

/**
 * A renderer for metadata.
 */
public final class MetadataRenderer extends BaseRenderer implements Handler.Callback {

  private static final String TAG = "MetadataRenderer";
  private static final int MSG_METADATA = 0;

  private final MetadataDecoderFactory decoderFactory;
  private final MetadataListener metadataOutput;
  @Nullable
  private final Handler outputHandler;
  /**
   * Shared by feedDecoder and decodeMetadata; each clears it before writing.
   */
  private final MetadataInputBuffer inputBuffer;

  private boolean inputStreamEnded;
  /**
   * Becomes true only after input has ended and no batch remains pending; isEnded reports it.
   */
  private boolean outputStreamEnded;

  private long subsampleOffsetUs;
  @Nullable
  private Metadata pendingMetadata;
  private long pendingMetadataTimeUs;
  @Nullable
  private MetadataDecoder decoder;

  /**
   * @param output        The output.
   * @param outputLooper  The looper to call the output on, or null to call it directly.
   */
  public MetadataRenderer(MetadataListener output,
      @Nullable Looper outputLooper) {
    this(output, outputLooper, MetadataDecoderFactory.DEFAULT);
  }

  /**
   * @param output          The output.
   * @param outputLooper    The looper to call the output on, or null to call it directly.
   * @param decoderFactory  A factory from which to obtain {@link MetadataDecoder} instances.
   */
  public MetadataRenderer(MetadataListener output,
      @Nullable Looper outputLooper, MetadataDecoderFactory decoderFactory) {
    super(5);
    metadataOutput = Assertions.checkNotNull(output);
    // With a looper, this object is the Handler callback, so handleMessage runs on that looper's
    // thread.
    outputHandler = outputLooper == null ? null : Util.createHandler(outputLooper, this);
    this.decoderFactory = Assertions.checkNotNull(decoderFactory);
    inputBuffer = new MetadataInputBuffer();
    pendingMetadataTimeUs = C.TIME_UNSET;
  }

  @Override
  public void onPositionReset(long positionUs, boolean joining) {
    pendingMetadata = null;
    pendingMetadataTimeUs = C.TIME_UNSET;
    inputStreamEnded = false;
    outputStreamEnded = false;
  }

  @Override
  public void onStreamChanged(Format[] formats, long startPositionUs, long offsetUs) {
    decoder = decoderFactory.createDecoder(formats[0]);
  }

  @Override
  public void render(long positionUs, long elapsedRealtimeUs) {
    // Each pass reads at most one sample, and looping continues only while a batch was output.
    // Example: with samples at 100 and 200 µs and position 150, pass one outputs 100, pass two
    // reads 200 but keeps it pending, and the loop stops.
    boolean readMetadata = true;
    while (readMetadata) {
      feedDecoder();
      readMetadata = outputPendingMetadata(positionUs);
    }
  }

  @Override
  public int supportsFormat(Format format) {
    if (decoderFactory.supportsFormat(format)) {
      // Level 4 is used without exoMediaCryptoType and 2 with it; formats the factory rejects get
      // 0 below.
      return RendererCapabilities.create(format.exoMediaCryptoType == null ? 4 : 2);
    } else {
      return RendererCapabilities.create(0);
    }
  }

  @Override
  public String getName() {
    return TAG;
  }

  @Override
  public void onDisabled() {
    pendingMetadata = null;
    pendingMetadataTimeUs = C.TIME_UNSET;
    decoder = null;
  }

  @Override
  public boolean isEnded() {
    return outputStreamEnded;
  }

  @Override
  public boolean isReady() {
    return true;
  }

  @Override
  public boolean handleMessage(Message msg) {
    if (msg.what != MSG_METADATA) {
      throw new IllegalStateException();
    }
    emitMetadata((Metadata) msg.obj);
    return true;
  }

  // Internal methods.

  private void feedDecoder() {
    // While a batch waits, nothing more is read, so at most one batch is held.
    if (inputStreamEnded || pendingMetadata != null) {
      return;
    }

    inputBuffer.clear();
    FormatHolder formatHolder = getFormatHolder();
    int result = readSource(formatHolder, inputBuffer, 0);
    if (result == C.RESULT_BUFFER_READ) {
      if (inputBuffer.isEndOfStream()) {
        inputStreamEnded = true;
      } else {
        MetadataInputBuffer decoderInputBuffer = inputBuffer;
        decoderInputBuffer.subsampleOffsetUs = subsampleOffsetUs;
        decoderInputBuffer.flip();
        Metadata metadata = Util.castNonNull(decoder).decode(inputBuffer);
        if (metadata != null) {
          List<Metadata.Entry> list = new ArrayList<>(metadata.length());
          decodeMetadata(metadata, list);
          // A batch left empty after unwrapping is dropped, so that sample produces no output.
          if (!list.isEmpty()) {
            pendingMetadata = new Metadata(list);
            pendingMetadataTimeUs = inputBuffer.timeUs;
          }
        }
      }
    } else if (result == C.RESULT_FORMAT_READ) {
      Format format = formatHolder.format;
      // A format read only updates subsampleOffsetUs; a missing format throws here.
      subsampleOffsetUs = Assertions.checkNotNull(format).subsampleOffsetUs;
    }
  }

  private boolean outputPendingMetadata(long positionUs) {
    boolean didOutput = false;
    // A batch is due when its time is at or before positionUs: a batch at 1000 is sent at position
    // 1000 but not at 999.
    if (pendingMetadata != null && pendingMetadataTimeUs <= positionUs) {
      dispatchMetadata(pendingMetadata);
      pendingMetadata = null;
      pendingMetadataTimeUs = C.TIME_UNSET;
      didOutput = true;
    }
    // End is reported only after the last pending batch has gone out.
    if (inputStreamEnded && pendingMetadata == null) {
      outputStreamEnded = true;
    }
    return didOutput;
  }

  // Entries wrapping metadata of a supported format are decoded recursively in place.
  private void decodeMetadata(Metadata metadata, List<Metadata.Entry> decodedEntries) {
    // Order is kept: [A, W wrapping B and C, D] becomes [A, B, C, D].
    for (int i = 0; i < metadata.length(); i++) {
      Format format = metadata.get(i).getWrappedMetadataFormat();
      if (format != null && decoderFactory.supportsFormat(format)) {
        MetadataDecoder metadataDecoder = decoderFactory.createDecoder(format);
        byte[] metadataInput =
            Assertions.checkNotNull(metadata.get(i).getWrappedMetadataBytes());
        // The wrapped bytes replace the shared buffer's data, and ensureSpaceForWrite grows the
        // buffer to fit them.
        inputBuffer.clear();
        inputBuffer.ensureSpaceForWrite(metadataInput.length);
        Util.castNonNull(inputBuffer.data).put(metadataInput);
        inputBuffer.flip();
        Metadata inPlaceMetadata = metadataDecoder.decode(inputBuffer);
        if (inPlaceMetadata != null) {
          decodeMetadata(inPlaceMetadata, decodedEntries);
        }
      } else {
        // Entries with no wrapped format, or with one the factory rejects, are kept as they are.
        decodedEntries.add(metadata.get(i));
      }
    }
  }

  private void dispatchMetadata(Metadata metadata) {
    // Posting defers delivery to the output looper; otherwise the listener runs before this
    // returns.
    if (outputHandler != null) {
      outputHandler.obtainMessage(MSG_METADATA, metadata).sendToTarget();
    } else {
      emitMetadata(metadata);
    }
  }

  private void emitMetadata(Metadata metadata) {
    metadataOutput.onMetadata(metadata);
  }

}
