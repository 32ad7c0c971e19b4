/*
 * Reads from an upstream source and copies each chunk with a positive length into a sink. open
 * opens upstream first and opens the sink only when there is data to read. read writes each chunk
 * to the sink and lowers bytesRemaining by its size. close closes upstream and then, even if that
 * throws, closes the sink if it was opened. The URI, response headers and transfer listeners are
 * all handled by upstream.
 */
package unnamed;
import com.google.android.exoplayer2.upstream.TransferListener;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSink;

import android.net.Uri;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.upstream.DataSpec;

import java.io.IOException;
import java.util.List;
import java.util.Map;

/**
 * A {@link DataSource} that writes the data read through it to a {@link DataSink}.
 */
public final class TeeDataSource implements DataSource {

    private final DataSink dataSink;
    private final DataSource upstream;

    /**
     * Tells close whether the sink needs closing.
     */
    private boolean opened;
    /**
     * Stays -1 when the length is unknown; otherwise it counts down, and at 0 read returns -1.
     */
    private long bytesRemaining;

    public TeeDataSource(DataSource upstream, DataSink dataSink) {
        this.upstream = Assertions.checkNotNull(upstream);
        this.dataSink = Assertions.checkNotNull(dataSink);
    }

    @Override
    public long open(DataSpec dataSpec) throws IOException {
        long bytesToRead = upstream.open(dataSpec);
        bytesRemaining = bytesToRead;
        if (bytesRemaining == 0) {
            // Nothing to read, so the sink is not opened.
            return 0;
        }
        DataSpec effectiveDataSpec = dataSpec;
        // -1 marks an unknown length.
        if (dataSpec.length == -1 && bytesToRead != -1) {
            // If the spec has length -1 and upstream reports 500, the sink gets a spec of 500
            // bytes starting at offset 0.
            effectiveDataSpec = dataSpec.subrange(0, bytesToRead);
        }
        // This is set before the sink opens, so close still closes the sink if its open throws.
        opened = true;
        dataSink.open(effectiveDataSpec);
        return bytesRemaining;
    }

    @Nullable
    @Override
    public Uri getUri() {
        return upstream.getUri();
    }

    @Override
    public void close() throws IOException {
        try {
            upstream.close();
        } finally {
            if (opened) {
                opened = false;
                dataSink.close();
            }
        }
    }


    @Override
    public int read(byte[] buffer, int offset, int readLength) throws IOException {
        if (bytesRemaining == 0) {
            // End of input.
            return -1;
        }
        int bytesRead = upstream.read(buffer, offset, readLength);
        // Only a positive count reaches the sink; a result of 0 or -1 is passed back without
        // writing anything.
        if (bytesRead > 0) {
            dataSink.write(buffer, offset, bytesRead);
            if (bytesRemaining != -1) {
                // With 500 bytes left, a 200-byte read leaves 300.
                bytesRemaining -= bytesRead;
            }
        }
        return bytesRead;
    }

    @Override
    public Map<String, List<String>> getResponseHeaders() {
        return upstream.getResponseHeaders();
    }

    @Override
    public void addTransferListener(TransferListener transferListener) {
        Assertions.checkNotNull(transferListener);
        upstream.addTransferListener(transferListener);
    }
}
