/*
 * Exposes a region of a DfsPackFile as an InputStream. Each read delegates to a DfsReader copy at
 * a running position, which advances by the count returned. The reader is pinned at the start
 * position on construction and closed with the stream.
 */
package org.eclipse.jgit.internal.storage.dfs;

import java.io.IOException;
import java.io.InputStream;

/**
 * Stream that reads through a DfsReader. It advances a single position
 * through the data on every read.
 */
public final class CacheInputStream extends InputStream {
    private final DfsPackFile source;
    public final DfsReader reader;
    private long p;

    public CacheInputStream(DfsPackFile source, long p, DfsReader reader)
            throws IOException {
        this.source = source;
        this.p = p;
        this.reader = reader;
        reader.pin(source, p);
    }

    @Override
    public void close() {
        reader.close();
    }

    @Override
    public int read(byte[] b, int o, int n) throws IOException {
        final int cnt = reader.copy(source, p, b, o, n);
        p += cnt;
        return cnt;
    }

    @Override
    public int read() throws IOException {
        final byte[] b = new byte[1];
        // Masks the byte into 0 to 255, and returns -1 whenever the copy yields anything but
        // exactly one byte.
        return read(b, 0, 1) == 1 ? b[0] & 0xff : -1;
    }
}
