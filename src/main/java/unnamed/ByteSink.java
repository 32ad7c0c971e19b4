/*
 * A byte destination whose subclasses supply only openStream; buffered, text and whole-write
 * operations are built on top of it. Each write or copyFrom call opens a fresh stream, registers
 * it with a Guava Closer, flushes it and closes it in the finally block, so callers never hold the
 * stream. AsCharSink adapts the same sink to characters by wrapping each newly opened stream in an
 * OutputStreamWriter with a fixed charset.
 */
package unnamed;

import com.google.common.io.ByteStreams;

import com.google.common.base.Preconditions;

import com.google.common.io.Closer;

import com.google.common.annotations.GwtIncompatible;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.Charset;

@GwtIncompatible
public abstract class ByteSink {
    public TextSink asCharSink2(Charset charset) {
        return new AsCharSink(charset);
    }

    public abstract OutputStream openStream() throws IOException;

    /**
     * A stream that is already a BufferedOutputStream is returned as is, so it is not buffered
     * twice.
     */
    public OutputStream openBufferedStream() throws IOException {
        OutputStream outputStream = openStream();
        return outputStream instanceof BufferedOutputStream ? (BufferedOutputStream) outputStream : new BufferedOutputStream(outputStream);
    }

    public final class AsCharSink extends TextSink {
        private final Charset charset;

        private AsCharSink(Charset value) {
            // A null charset is rejected when the adapter is built, not later when a writer is
            // opened.
            charset = Preconditions.checkNotNull(value);
        }

        @Override
        public String toString() {
            String obj = ByteSink.this.toString();
            String valueOf = String.valueOf(charset);
            // The 13 extra chars cover the literal ".asCharSink(" (12) plus ")" (1), so the
            // builder never has to grow.
            StringBuilder sb = new StringBuilder(String.valueOf(obj).length() + 13 + valueOf.length());
            sb.append(obj);
            sb.append(".asCharSink(");
            sb.append(valueOf);
            sb.append(")");
            return sb.toString();
        }

        @Override
        public Writer openStream() throws IOException {
            return new OutputStreamWriter(ByteSink.this.openStream(), charset);
        }
    }

    public void write(byte[] bArr) throws IOException {
        Preconditions.checkNotNull(bArr);
        Closer create = Closer.create();
        try {
            OutputStream outputStream = create.register(openStream());
            outputStream.write(bArr);
            outputStream.flush();
        } catch (Throwable th) {
            // Closer.rethrow records this failure, so an exception thrown while closing in the
            // finally block is suppressed rather than replacing it.
            throw create.rethrow(th);
        } finally {
            create.close();
        }
    }

    @CanIgnoreReturnValue
    public long copyFrom(InputStream inputStream) throws IOException {
        Preconditions.checkNotNull(inputStream);
        Closer create = Closer.create();
        try {
            OutputStream outputStream = create.register(openStream());
            // The input is read to its end but is not registered with the Closer, so it is left
            // open for the caller; the byte count is returned.
            long copy = ByteStreams.copy(inputStream, outputStream);
            outputStream.flush();
            return copy;
        } catch (Throwable th) {
            throw create.rethrow(th);
        } finally {
            create.close();
        }
    }
}
