/*
 * Accepts extractor output and throws it away: format and metadata calls do nothing, sample bytes
 * from a reader are read into a scratch buffer and dropped, and bytes from a parsed array are
 * skipped.
 */
package unnamed;
import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.android.exoplayer2.upstream.DataReader;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.extractor.TrackOutput;

import java.io.EOFException;
import java.io.IOException;

/**
 * A {@link TrackOutput} that discards all sample data.
 */
public final class SampleDiscardingTrackOutput implements TrackOutput {

	/** Scratch buffer that read sample data is discarded into. */
	private final byte[] buffer = new byte[4096];

	@Override
	public void format(Format format) {
		// Don't care.
	}

	@Override
	public int sampleData(DataReader input, int length, boolean allowEndOfInput, int sampleDataPart) throws IOException {
		// Reads at most 4096 bytes per call, so a request for 10000 returns up to 4096 and the
		// caller must call again for the rest.
		length = Math.min(buffer.length, length);
		int bytesAppended = input.read(buffer, 0, length);
		if (bytesAppended == -1) {
			if (allowEndOfInput) {
				return -1;
			}
			throw new EOFException();
		}
		return bytesAppended;
	}

	@Override
	public void sampleData(ParsableByteArray data, int length, int sampleDataPart) {
		data.skipBytes(length);
	}

	@Override
	public void sampleMetadata(long timeUs, int flags, int size, int offset, @Nullable TrackOutput.CryptoData cryptoData) {
		// Do nothing.
	}
}
