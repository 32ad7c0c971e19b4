/*
 * Adapts any Appendable to the Writer API. Each write or append checks the closed flag and then
 * forwards the characters to the wrapped target. Flush and close pass through only when the target
 * is Flushable or Closeable.
 */
package unnamed;

import com.google.common.base.Preconditions;

import com.google.common.annotations.GwtIncompatible;

import java.io.Closeable;
import java.io.Flushable;
import java.io.IOException;
import java.io.Writer;

@GwtIncompatible
public class AppendableWriter extends Writer {
    private boolean closed;
    private final Appendable appendable;

    public AppendableWriter(Appendable target) {
        // Rejecting a null target here means later calls need no null check.
        this.appendable = Preconditions.checkNotNull(target);
    }

    private void ensureOpen() throws IOException {
        if (this.closed) {
            throw new IOException("Cannot write to a closed writer.");
        }
    }

    public void write(char[] cbuf, int off, int len) throws IOException {
        this.ensureOpen();
        this.appendable.append(new String(cbuf, off, len));
    }

    public void write(int c) throws IOException {
        this.ensureOpen();
        this.appendable.append((char) c);
    }

    public void write(String str) throws IOException {
        this.ensureOpen();
        this.appendable.append(str);
    }

    public void write(String str, int off, int len) throws IOException {
        this.ensureOpen();
        // Writer passes a length but Appendable takes an end index, so off=2, len=3 becomes
        // append(str, 2, 5).
        this.appendable.append(str, off, off + len);
    }

    public void flush() throws IOException {
        this.ensureOpen();
        if (this.appendable instanceof Flushable) {
            ((Flushable)this.appendable).flush();
        }

    }

    public void close() throws IOException {
        // The flag is set before the target is closed, so writes fail even if that close throws.
        // Close itself skips ensureOpen, so repeated calls reach the target again.
        this.closed = true;
        if (this.appendable instanceof Closeable) {
            ((Closeable)this.appendable).close();
        }

    }

    public Writer append(char c) throws IOException {
        this.ensureOpen();
        this.appendable.append(c);
        return this;
    }

    public Writer append(CharSequence charSeq) throws IOException {
        this.ensureOpen();
        this.appendable.append(charSeq);
        return this;
    }

    public Writer append(CharSequence charSeq, int start, int end) throws IOException {
        this.ensureOpen();
        this.appendable.append(charSeq, start, end);
        return this;
    }
}
