package unnamed;
import com.google.android.exoplayer2.extractor.ExtractorOutput;
import com.google.android.exoplayer2.util.ParsableByteArray;

import com.google.android.exoplayer2.ParserException;
import com.google.android.exoplayer2.extractor.ts.TsPayloadReader;

/**
 * Extracts individual samples from continuous byte stream.
 */
public interface StreamPayloadReader {

    /**
     * Creates the outputs of the reader.
     */
    void createTracks(ExtractorOutput extractorOutput, TsPayloadReader.TrackIdGenerator trackIdGenerator);

    /**
     * Notifies the reader that a seek has occurred.
     * Following a call to this method, the data passed to the next invocation of
     * {@link #consume(ParsableByteArray)} will not be a continuation of the data that was previously
     * passed. Hence the reader should reset any internal state.
     */
    void seek();

    /**
     * Starts consumption of a packet with the specified presentation timestamp.
     *
     * @param pesTimeUs The presentation time of the packet, in microseconds.
     * @param flags     Flags that apply to the packet.
     */
    void packetStarted(long pesTimeUs, int flags);

    /**
     * Called when finished processing the current packet.
     */
    void packetFinished();

    /**
     * Consumes data from a packet being read.
     *
     * @param data The data being consumed.
     * @throws ParserException If the data could not be decoded.
     */
    void consume(ParsableByteArray data) throws ParserException;
}
