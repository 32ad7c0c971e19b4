package unnamed;

import org.eclipse.jgit.diff.RawText;

import java.io.IOException;
import java.io.OutputStream;

/**
 * An {@link OutputStream} implementation which converts CRLF line endings to
 * LF, unless the content is detected as binary.
 */
public class EolConvertingOutputStream extends OutputStream {

	/** Size of the buffer used for detecting binary content. */
	public static final int BUFFER_SIZE = 8000;

	/**
	 * The underlying output stream.
	 */
	private final OutputStream out;

	// Carriage return held back until it is known whether a \n follows
	private int pendingCr = -1;

	private byte[] buffer = new byte[BUFFER_SIZE];

	private byte[] singleByte = new byte[1];

	private int bufferCount = 0;

	private boolean isBinary;

	// Whether to auto-detect binary content or to always treat it as text
	private boolean autoCrlf;

	/**
	 * Constructs a EolConvertingOutputStream using auto-detect for binary files
	 *
	 * @param outputStream
	 *            Underlying output stream.
	 */
	public EolConvertingOutputStream(OutputStream outputStream) {
		this(outputStream, true);
	}

	/**
	 * Constructs a EolConvertingOutputStream
	 *
	 * @param outputStream
	 *            Underlying output stream.
	 * @param oAutoCrLf
	 *            Whether to auto-detect binary content or to always treat it as
	 *            text
	 */
	public EolConvertingOutputStream(OutputStream outputStream, boolean oAutoCrLf) {
		this.out = outputStream;
		this.autoCrlf = oAutoCrLf;
	}

	/** {@inheritDoc} */
	@Override
	public void write(int b) throws IOException {
		singleByte[0] = (byte) b;
		write(singleByte, 0, 1);
	}

	/** {@inheritDoc} */
	@Override
	public void write(byte[] b) throws IOException {
		int remaining = bufferBytes(b, 0, b.length);
		if (remaining > 0) {
			write(b, b.length - remaining, remaining);
		}
	}

	/**
	 * Buffers the start of the stream for binary detection. Afterwards binary
	 * content is written unchanged, while in text CRLF is converted to LF.
	 */
	@Override
	public void write(byte[] b, int offset, int length) throws IOException {

		int remaining = bufferBytes(b, offset, length);
		if (remaining <= 0) {
			return;
		}
		offset = offset + length - remaining;
		length = remaining;

		if (isBinary) {
			out.write(b, offset, length);
			return;
		}

		int l = offset;
		int r = l;
		int e = offset + length;
		for (; r < e; r++) {
			switch (b[r]) {
			case '\r':
				if (pendingCr == '\r') {
					out.write('\r');
				}
				if (l < r) {
					out.write(b, l, r - l);
				}
				l = r + 1;
				pendingCr = '\r';
				break;
			case '\n':
				if (pendingCr == '\r') {
					out.write('\n');
					pendingCr = -1;
					l = r + 1;
					break;
				}
				int n = r + 1;
				if (l < n) {
					out.write(b, l, n - l);
				}
				l = n;
				break;
			default:
				if (pendingCr == '\r') {
					out.write('\r');
					l = r;
				}
				pendingCr = -1;
				break;
			}
		}
		if (l < e) {
			out.write(b, l, e - l);
		}
	}

	/**
	 * Flushes the stream, writes a held-back carriage return and closes the
	 * underlying stream.
	 */
	@Override
	public void close() throws IOException {

		flush();

		// Since we hold back writing a \r in case it is followed by \n, we
		// need to write out a \r here that is held back and has not yet been
		// written
		if (pendingCr == '\r') {
			out.write(pendingCr);
			pendingCr = -1;
		}

		out.close();
	}

	@Override
	public void flush() throws IOException {
		if (bufferCount <= buffer.length) {
			flushBuffer();
		}
		out.flush();
	}

	private int bufferBytes(byte[] bytes, int offset, int length) throws IOException {
		if (bufferCount > buffer.length) {
			return length;
		}
		int len = Math.min(buffer.length - bufferCount, length);
		System.arraycopy(bytes, offset, buffer, bufferCount, len);
		bufferCount += len;
		int remaining = length - len;
		if (remaining > 0) {
			flushBuffer();
		}
		return remaining;
	}

	private void flushBuffer() throws IOException {

		if (autoCrlf) {

			// Check if content is binary
			isBinary = RawText.isBinary(buffer, bufferCount);

			// Otherwise check for content that must not be converted
			if (!isBinary) {
				isBinary = RawText.isCrLfText(buffer, bufferCount);
			}
			autoCrlf = false;
		}

		int count = bufferCount;
		// Marks the buffer as used up so that later writes bypass it
		bufferCount = buffer.length + 1;
		write(buffer, 0, count);
	}
}
