package unnamed;
import com.google.common.io.CharStreams;
import com.google.common.io.Closer;
import com.google.common.base.Preconditions;

import com.google.common.annotations.Beta;
import com.google.common.annotations.GwtIncompatible;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.io.BufferedWriter;
import java.io.IOException;
import java.io.Writer;
import java.util.Iterator;
import java.util.stream.Stream;

/**
 * A destination to which characters can be written. Unlike a {@link Writer}, a {@code TextSink}
 * is not an open, stateful stream that can be written to and closed. Instead, it is a
 * <i>supplier</i> of {@code Writer} instances.
 *
 * <p>{@code TextSink} provides two kinds of methods:
 *
 * <ul>
 *   <li><b>Methods that return a stream:</b> These methods should return a <i>new</i>, independent
 *       instance each time they are called. The caller is responsible for ensuring that the returned
 *       stream is closed.
 *   <li><b>Convenience methods:</b> These are implementations of common operations that are
 *       implemented by opening a stream using one of the methods in the first category,
 *       doing something and finally closing the stream that was opened.
 * </ul>
 */
@GwtIncompatible
public abstract class TextSink {

    /**
     * Opens a new {@link Writer} for writing to this sink. This method should return a new,
     * independent writer each time it is called.
     *
     * <p>The caller is responsible for ensuring that the writer is closed.
     *
     * @throws IOException if an I/O error occurs in the process of opening the writer
     */
    public abstract Writer openStream() throws IOException;

    /**
     * Opens a new buffered {@link Writer} for writing to this sink. The stream returned by
     * {@link #openStream()} is returned as is when it already is a {@link BufferedWriter}, and
     * wrapped in one otherwise.
     *
     * <p>The caller is responsible for ensuring that the writer is closed.
     *
     * @return a buffered writer for the sink
     * @throws IOException if the buffered writer cannot be created
     */
    public Writer openBufferedStream() throws IOException {
        Writer writer = openStream();
        return (writer instanceof BufferedWriter)
                ? (BufferedWriter) writer
                : new BufferedWriter(writer);
    }

    /**
     * Writes the given character sequences (in iteration order) to this sink, with each line followed
     * by the system's line separator. This method is a <i>convenience method</i> that opens a stream,
     * writes to it and closes the stream.
     *
     * @param lines the lines to write
     * @throws IOException if an I/O error occurs while writing to this sink
     */
    public void writeLines(Iterable<? extends CharSequence> lines) throws IOException {
        writeLines(lines, System.getProperty("line.separator"));
    }

    /**
     * Writes the given character sequences (in iteration order) to this sink, with each line followed
     * by the given line separator. This method is a <i>convenience method</i> that opens a stream,
     * writes to it and closes the stream.
     *
     * @param lines the lines to write
     * @param lineSeparator the line separator to use
     * @throws IOException if an I/O error occurs while writing to this sink
     */
    public void writeLines(Iterable<? extends CharSequence> lines, String lineSeparator)
            throws IOException {
        writeLines(lines.iterator(), lineSeparator);
    }

    /**
     * Writes the given character sequences (in iteration order) to this sink, using the given line
     * separator after each characters sequence. This method is a <i>convenience method</i> that opens
     * a stream, writes to it and closes the stream.
     */
    private void writeLines(Iterator<? extends CharSequence> lines, String lineSeparator)
            throws IOException {
        Preconditions.checkNotNull(lineSeparator);

        try (Writer writer = openBufferedStream()) {
            while (lines.hasNext()) {
                writer.append(lines.next()).append(lineSeparator);
            }
        }
    }

    /**
     * Writes the given character sequences (in iteration order) to this sink, with each line followed
     * by the given line separator. This method is a <i>convenience method</i> that opens a stream,
     * writes to it and closes the stream.
     *
     * @param lines the lines to write
     * @param lineSeparator the line separator to use
     * @throws IOException if an I/O error occurs while writing to this sink
     */

    @Beta
    public void writeLines(Stream<? extends CharSequence> lines, String lineSeparator)
            throws IOException {
        writeLines(lines.iterator(), lineSeparator);
    }

    /**
     * Writes the given character sequences (in iteration order) to this sink, with each line followed
     * by the system's line separator. This method is a <i>convenience method</i> that opens a stream,
     * writes to it and closes the stream.
     *
     * @param lines the lines to write
     * @throws IOException if an I/O error occurs while writing to this sink
     */

    @Beta
    public void writeLines(Stream<? extends CharSequence> lines) throws IOException {
        writeLines(lines, System.getProperty("line.separator"));
    }

    /**
     * Writes the given character sequence to this sink. This method is a <i>convenience method</i>
     * that opens a stream, writes the character sequence to it and closes the stream.
     *
     * @param charSequence the character sequence to write
     * @throws IOException if an I/O error occurs while writing to this sink
     */

    public void write(CharSequence charSequence) throws IOException {
        Preconditions.checkNotNull(charSequence);

        Closer closer = Closer.create();
        try {
            Writer out = closer.register(openStream());
            out.append(charSequence);
            out.flush();
        } catch (Throwable e) {
            throw closer.rethrow(e);
        } finally {
            closer.close();
        }
    }

    /**
     * Writes chars from a {@link Readable} to this sink. This method is a <i>convenience method</i>
     * that opens a stream, writes all characters from the readable to it and closes the stream.
     *
     * @param readable the readable providing the data to be written
     * @return the number of characters written
     * @throws IOException if an I/O error occurs while writing to this sink
     */

    @CanIgnoreReturnValue
    public long copyFrom(Readable readable) throws IOException {
        Preconditions.checkNotNull(readable);

        Closer closer = Closer.create();
        try {
            Writer writer = closer.register(openStream());
            long written = CharStreams.copy(readable, writer);
            writer.flush();
            return written;
        } catch (Throwable e) {
            throw closer.rethrow(e);
        } finally {
            closer.close();
        }
    }
}
