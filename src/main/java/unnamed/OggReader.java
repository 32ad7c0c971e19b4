/*
 * Reads one Ogg logical stream as a state machine held in state. Headers are parsed first through
 * the subclass hook readHeaders, then an OggSeeker is chosen, then audio packets go to the
 * TrackOutput with timestamps derived from granule positions. init must run before read, because
 * read asserts that both outputs are set. Each read does one step and returns 0 to be called
 * again, 1 after storing a byte position in the PositionHolder to jump to, or -1 at end of stream.
 */
package unnamed;
import com.google.android.exoplayer2.extractor.SeekMap;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.extractor.ExtractorOutput;
import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.android.exoplayer2.extractor.PositionHolder;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.extractor.TrackOutput;

import java.io.IOException;

import org.checkerframework.checker.nullness.qual.EnsuresNonNull;
import org.checkerframework.checker.nullness.qual.EnsuresNonNullIf;
import org.checkerframework.checker.nullness.qual.RequiresNonNull;

public abstract class OggReader {
    /**
     * The numeric values matter, because reset, seek and read compare and assign state using the
     * literals 0 to 3 rather than these names.
     */
    private static final int STATE_READ_HEADER = 0;
    private static final int STATE_SKIP_TO_PAYLOAD = 1;
    private static final int STATE_READ_PAYLOAD = 2;
    private static final int STATE_END_OF_STREAM = 3;
    private final PacketReader pageReader = new PacketReader();
    /**
     * Filled by readHeaders. A full reset replaces it with a fresh instance, so headers parsed
     * earlier are dropped.
     */
    private SetupData setupData = new SetupData();
    
    private ExtractorOutput extractorOutput;
    private TrackOutput trackOutput;
    private OggSeeker oggSeeker;
    private int sampleRate;
    private boolean formatWritten;
    private boolean seekMapWritten;
    /**
     * Byte offset just past the last header packet. State 1 skips exactly this many bytes to reach
     * the first audio packet.
     */
    private long pageStartPosition;
    /**
     * A nonzero value after the header search means the packet that ended it is still buffered and
     * not yet sent as audio.
     */
    private long pageSize;
    private long granulePosition;
    /**
     * -1 means no seek target is pending, which lets every packet with a non-negative sample count
     * through.
     */
    private long targetGranule;
    private int state;

    public abstract long getPageSamples(ParsableByteArray payload);

    /**
     * With true, the next read starts over at header parsing; with false, it skips the known
     * header bytes. Both clear the seek target and restart granule counting at zero.
     */
    public void reset(boolean resetSetupDataAndPageStartPosition) {
        if (resetSetupDataAndPageStartPosition) {
            this.setupData = new SetupData();
            this.pageStartPosition = 0L;
            this.state = 0;
        } else {
            this.state = 1;
        }

        this.targetGranule = -1L;
        this.granulePosition = 0L;
    }

    public void init(ExtractorOutput output, TrackOutput trackOutput) {
        this.extractorOutput = output;
        this.trackOutput = trackOutput;
        this.reset(true);
    }

    public void setGranulePosition(long granulePosition) {
        this.granulePosition = granulePosition;
    }

    public final void seek(long position, long timeUs) {
        this.pageReader.reset();
        // Seeking to byte 0 reparses headers only while no seek map has been written. Once one
        // has, the headers are known and are skipped instead.
        if (position == 0L) {
            this.reset(!this.seekMapWritten);
        } else if (this.state != 0) {
            this.targetGranule = this.timeUsToGranule(timeUs);
            Assertions.checkStateNotNull(this.oggSeeker).startSeek(this.targetGranule);
            this.state = 2;
        }

    }

    public final int read(ExtractorInput input, PositionHolder seekPosition) throws IOException {
        this.ensureOutputsInitialized();
        int currentState = this.state;
        if (currentState != 0) {
            if (currentState != 1) {
                if (currentState == 2) {
                    Assertions.checkStateNotNull(this.oggSeeker);
                    return this.readPayload(input, seekPosition);
                } else if (currentState == 3) {
                    return -1;
                } else {
                    throw new IllegalStateException();
                }
            } else {
                // After a seek to byte 0 the input is at its start, so skipping pageStartPosition
                // bytes lands on the first audio packet.
                input.skipFully((int) this.pageStartPosition);
                this.state = 2;
                return 0;
            }
        } else {
            return this.readSetupHeaders(input);
        }
    }

    @EnsuresNonNullIf(expression = "#3.format", result = false)
    public abstract boolean readHeaders(ParsableByteArray packet, long position, SetupData setupData) throws IOException;

    /**
     * Multiplies before dividing to keep precision; for example, 2,000,000 us at 48000 Hz gives
     * 96000 granules.
     */
    public long timeUsToGranule(long timeUs) {
        return timeUs * (long) this.sampleRate / 1000000L;
    }

    /**
     * Inverse of timeUsToGranule, so 96000 granules at 48000 Hz give 2,000,000 us. Both rely on
     * sampleRate, which is set only once headers are read.
     */
    public long granuleToTimeUs(long granule) {
        return granule * 1000000L / (long) this.sampleRate;
    }

    @EnsuresNonNull({"trackOutput", "extractorOutput"})
    private void ensureOutputsInitialized() {
        Assertions.checkNotNull(this.trackOutput);
        Assertions.checkStateNotNull(this.extractorOutput);
    }

    @RequiresNonNull({"trackOutput"})
    private int readSetupHeaders(ExtractorInput input) throws IOException {
        // false means the input ended before the headers were complete; findSetupHeaders has
        // already moved to state 3.
        if (!this.findSetupHeaders(input)) {
            return -1;
        } else {
            this.sampleRate = this.setupData.format.sampleRate;
            // The format is sent once per reader, even if headers are parsed again after a full
            // reset.
            if (!this.formatWritten) {
                this.trackOutput.format(this.setupData.format);
                this.formatWritten = true;
            }

            // A seeker supplied by readHeaders wins. Otherwise, an unknown input length (-1) rules
            // out seeking, and a known length gets a DefaultOggSeeker built from the audio start
            // offset, the stream length and the current page's size and granule.
            if (this.setupData.oggSeeker != null) {
                this.oggSeeker = this.setupData.oggSeeker;
            } else if (input.getLength() == -1L) {
                this.oggSeeker = new UnseekableOggSeeker();
            } else {
                // The header still describes the page of the packet that ended the header search;
                // bit 0x04 of its header type is the Ogg end-of-stream flag.
                OggPageReader pageHeader = this.pageReader.getPageHeader();
                this.oggSeeker = new DefaultOggSeeker(
                        this,
                        this.pageStartPosition,
                        input.getLength(),
                        pageHeader.headerSize + pageHeader.payloadLength,
                        pageHeader.granulePosition,
                        (pageHeader.headerType & 4) != 0
                );
            }

            this.state = 2;
            this.pageReader.ensureBufferCapacity();
            return 0;
        }
    }

    @EnsuresNonNullIf(
            expression = {"setupData.format"},
            result = true
    )
    private boolean findSetupHeaders(ExtractorInput input) throws IOException {
        // Each packet that readHeaders accepts as a header advances pageStartPosition. The first
        // one it rejects ends the search with pageSize still set, so readPayload sends that packet
        // as audio.
        while (this.pageReader.readPacket(input)) {
            this.pageSize = input.getPosition() - this.pageStartPosition;
            if (this.readHeaders(this.pageReader.getPayloadBuffer(), this.pageStartPosition, this.setupData)) {
                this.pageStartPosition = input.getPosition();
            } else {
                return true;
            }
        }

        this.state = 3;
        return false;
    }

    @RequiresNonNull({"trackOutput", "oggSeeker", "extractorOutput"})
    private int readPayload(ExtractorInput input, PositionHolder seekPosition) throws IOException {
        // A non-negative result is a byte position, so the caller is asked to reposition and call
        // read again.
        long position = this.oggSeeker.read(input);
        if (position >= 0L) {
            seekPosition.position = position;
            return 1;
        } else {
            // Values below -1 carry the granule position reached by the seeker.
            if (position < -1L) {
                // For example, -7 gives granule 5 and -2 gives 0.
                this.setGranulePosition(-(position + 2L));
            }

            // The seek map is taken from the seeker once, and later seeks reuse it.
            if (!this.seekMapWritten) {
                SeekMap seekMap = Assertions.checkNotNull(this.oggSeeker.getSeekPoints());
                this.extractorOutput.seekMap(seekMap);
                this.seekMapWritten = true;
            }

            // When pageSize is positive, a packet is already buffered from the header search, so
            // no new packet is read this time.
            if (this.pageSize > 0L || this.pageReader.readPacket(input)) {
                this.pageSize = 0L;
                ParsableByteArray payloadBuffer = this.pageReader.getPayloadBuffer();
                long samples = this.getPageSamples(payloadBuffer);
                // With granulePosition 1000, 480 samples and target 1400, the sum 1480 reaches the
                // target, so the packet is written and the target cleared. With target 2000, it is
                // dropped and only the count advances to 1480.
                if (samples >= 0L && this.granulePosition + samples >= this.targetGranule) {
                    // The timestamp comes from the granule at the packet's start, before its own
                    // samples are added.
                    long timeUs = this.granuleToTimeUs(this.granulePosition);
                    this.trackOutput.sampleData(payloadBuffer, payloadBuffer.limit());
                    this.trackOutput.sampleMetadata(timeUs, 1, payloadBuffer.limit(), 0, null);
                    this.targetGranule = -1L;
                }

                this.granulePosition += samples;
                return 0;
            } else {
                // The input ended with no packet, so every later read returns -1.
                this.state = 3;
                return -1;
            }
        }
    }

    /**
     * Used when the input length is unknown. read always reports -1, so readPayload never jumps
     * and reads packets in order, and startSeek ignores the target.
     */
    public static final class UnseekableOggSeeker implements OggSeeker {
        private UnseekableOggSeeker() {
        }

        @Override
        public long read(ExtractorInput input) {
            return -1L;
        }

        @Override
        public SeekMap getSeekPoints() {
            return new SeekMap.Unseekable(-9223372036854775807L);
        }

        @Override
        public void startSeek(long targetGranule) {
        }
    }

    /**
     * Results of header parsing: format must be non-null once readHeaders returns false, while
     * oggSeeker may stay null so the reader picks one.
     */
    public static class SetupData {
        public Format format;
        public OggSeeker oggSeeker;
    }
}
