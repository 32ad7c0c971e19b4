/*
 * Writes a version-2 pack index: a version header and a fan-out table, then per-entry tables of
 * raw entry data, CRCs, 32-bit offsets and 64-bit offsets, then the trailer.
 */
package unnamed;

import org.eclipse.jgit.util.NB;
import java.io.IOException;
import java.io.OutputStream;

import org.eclipse.jgit.transport.PackedObjectInfo;

public class Version2IndexWriter extends ObjectIndexWriter {
	private final static int MAX_OFFSET = 0x7FFFFFFF;
	private final static int LARGE_OFFSET_FLAG = 0x80000000;

	public Version2IndexWriter(OutputStream out) {
		super(out);
	}

	private void writeSmallOffsets() throws IOException {
		int largeCnt = 0;
		for (final PackedObjectInfo oe : entries) {
			final long o = oe.getOffset();
			// Offsets too big for 31 bits store the flag plus a running index into the large
			// table, for example 100, 0x90000000, 0x100000000 become 100, 0x80000000 and
			// 0x80000001.
			if (o <= MAX_OFFSET)
				NB.encodeInt32(buffer, 0, (int) o);
			else
				NB.encodeInt32(buffer, 0, LARGE_OFFSET_FLAG | largeCnt++);
			digestStream.write(buffer, 0, 4);
		}
	}

	private void writeLargeOffsets() throws IOException {
		for (final PackedObjectInfo oe : entries) {
			final long o = oe.getOffset();
			// Entries are walked in the same order, so the nth flagged entry matches the nth
			// 8-byte record.
			if (MAX_OFFSET < o) {
				NB.encodeInt64(buffer, 0, o);
				digestStream.write(buffer, 0, 8);
			}
		}
	}

	private void writeRawEntries() throws IOException {
		for (final PackedObjectInfo oe : entries)
			oe.copyRawTo(digestStream);
	}

	private void writeCrcs() throws IOException {
		for (final PackedObjectInfo oe : entries) {
			NB.encodeInt32(buffer, 0, oe.getCRC());
			digestStream.write(buffer, 0, 4);
		}
	}

	@Override
	public void writeEntries() throws IOException {
		writeVersionHeader(2);
		writeFanoutTable();

		writeRawEntries();
		writeCrcs();
		writeSmallOffsets();
		writeLargeOffsets();
		writeTrailer();
	}
}
