/*
 * Wraps another InputStream and forwards every read, skip, mark, reset and close call to it
 * unchanged. Only available() differs: it reports the count passed to the constructor, which is
 * final and never adjusted as bytes are read or skipped.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public class LimitedInputStream extends InputStream {

    private final InputStream delegate;

    private final int remaining;

    public LimitedInputStream(InputStream stream, int base) {
        delegate = stream;
        remaining = base;
    }

    @Override
    public int available() {
        // Returns the constructor value even after the delegate is exhausted or closed, and is
        // negative if a negative base was passed.
        return remaining;
    }

    @Override
    public void close() throws IOException {
        delegate.close();
    }

    @Override
    public void mark(int readLimit) {
        delegate.mark(readLimit);
    }

    @Override
    public boolean markSupported() {
        return delegate.markSupported();
    }

    @Override
    public int read() throws IOException {
        return delegate.read();
    }

    @Override
    public void reset() throws IOException {
        delegate.reset();
    }

    @Override
    public long skip(long n) throws IOException {
        return delegate.skip(n);
    }

    @Override
    public int read(byte[] buffer) throws IOException {
        return delegate.read(buffer);
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        return delegate.read(buffer, offset, length);
    }
}
