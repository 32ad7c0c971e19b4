/*
 * Writes a git pack stream. Bytes sent through either write method are counted, fed to the message
 * digest from Constants.newMessageDigest, and, for array writes, checked against the TaskMonitor
 * for cancellation about every 128 KiB. writePackHeader must come first, because it emits the
 * 12-byte header and caches the reuseDeltas flag that writeObjectHeader consults.
 * writeObjectHeader chooses an offset-delta, reference-delta or whole-object header.
 * getBytesWritten supplies stream positions for delta offsets, and getDigest returns the digest of
 * everything written.
 */
package unnamed;

import org.eclipse.jgit.util.NB;
import java.io.IOException;
import java.io.OutputStream;
import java.security.MessageDigest;

import org.eclipse.jgit.internal.storage.pack.ObjectToPack;
import org.eclipse.jgit.internal.storage.pack.PackWriter;
import org.eclipse.jgit.lib.Constants;

public final class PackObjectOutputStream extends OutputStream {
	private final MessageDigest digest = Constants.newMessageDigest();
	private final byte[] headerBuffer = new byte[32];
	private final byte[] copyBuffer = new byte[65536];
	private final TaskMonitor progressMonitor;
	private final OutputStream out;
	private final PackWriter packWriter;
	
	private long nextProgressMark;
	private boolean reuseDeltas;
	private static final int CHUNK_SIZE = 131072;
	private long bytesWritten;
	
	public PackObjectOutputStream(TaskMonitor progressMonitor, OutputStream out, PackWriter packWriter) {
		this.progressMonitor = progressMonitor;
		this.out = out;
		this.packWriter = packWriter;
		
		nextProgressMark = CHUNK_SIZE;
	}
	
	/**
	 * The first byte holds the type in bits 4-6 and the low 4 size bits; the remaining size bits
	 * follow 7 per byte, and every byte but the last is flagged with 0x80. Example: size 300, type
	 * 1 gives first byte 0x1C and i=18, so it writes 0x9C then 0x12 and returns 2.
	 */
	private static final int encodeHeader(long inflatedLength, int typeCode,
	        final byte[] buf) {
		byte nextChar = (byte) (typeCode << 4 | inflatedLength & 0x0F);
		long i = inflatedLength >>> 4;
		int n = 0;
		for (; i != 0; n++) {
			buf[n] = (byte) (nextChar | 0x80);
			nextChar = (byte) (i & 0x7F);
			i >>>= 7;
		}
		buf[n++] = nextChar;
		return n;
	}
	
	/**
	 * Bytes are filled backwards from p+offsetLength, and each leading byte stores its value minus
	 * one. Example: 128 gives last byte 0x00, then offset 1 is decremented to 0, giving 0x80; it
	 * returns p+2.
	 */
	private static final int encodeOffset(long offset, final byte[] buf, int p) {
		p += offsetLength(offset);
		int o = p - 1;
		buf[o] = (byte) (offset & 0x7f);
		while ((offset >>>= 7) != 0)
			buf[--o] = (byte) (0x80 | (--offset & 0x7f));
		return p;
	}
	
	/**
	 * Uses the same subtract-one rule as encodeOffset, so the two must stay in step or bytes will
	 * be misplaced.
	 */
	private static final int offsetLength(long offset) {
		int n = 1;
		while ((offset >>>= 7) != 0) {
			n++;
			offset--;
		}
		return n;
	}
	
	public void updateProgress() {
		progressMonitor.update(1);
	}

	/**
	 * Layout is a 4-byte signature, then version and object count as big-endian ints; only the low
	 * 32 bits of objectCount are kept.
	 */
	public final void writePackHeader(int packFormatVersion, long objectCount) throws IOException {
		System.arraycopy(Constants.PACK_SIGNATURE, 0, headerBuffer, 0, 4);
		NB.encodeInt32(headerBuffer, 4, packFormatVersion);
		NB.encodeInt32(headerBuffer, 8, (int)objectCount);
		write(headerBuffer, 0, 12);
		// The stored flag is read by writeObjectHeader, so this call must precede any object
		// header.
		reuseDeltas = packWriter.〇〇O8〇0〇bxxtc();
	}
	
	public final void writeObjectHeader(ObjectToPack otp, long uncompressedSize) throws IOException {
		ObjectToPack baseInPack = otp.getDeltaBase();
		// An offset delta needs the base already written to this stream and reuseDeltas set; the
		// distance uses the current position, so this must run before the object's own bytes.
		if (baseInPack != null && baseInPack.isWritten() & reuseDeltas) {
			int headerLength = encodeHeader(uncompressedSize, Constants.OBJ_OFS_DELTA, headerBuffer);
			// Example: a header starting at byte 5000 with its base at 1200 encodes the distance
			// 3800 right after the header bytes.
			int offsetLength = encodeOffset(getBytesWritten() - baseInPack.getOffset(), headerBuffer, headerLength);
			write(headerBuffer, 0, offsetLength);
		} else if (otp.isDeltaRepresentation()) {
			int headerLength = encodeHeader(uncompressedSize, Constants.OBJ_REF_DELTA, headerBuffer);
			otp.getDeltaBaseId().copyRawTo(headerBuffer, headerLength);
			// A reference delta appends the base's 20-byte raw object id after the header.
			write(headerBuffer, 0, headerLength + 20);
		} else {
			int headerLength = encodeHeader(uncompressedSize, otp.getType(), headerBuffer);
			write(headerBuffer, 0, headerLength);
		}
	}
	
	@Override
	public void flush() throws IOException {
		out.flush();
	}
	
	public final void writeObject(ObjectToPack otp) throws IOException {
		packWriter.〇8〇〇Oobxxtc(this, otp);
	}
	
	@Override
	public final void write(int b) throws IOException {
		// A single-byte write is counted and digested but never checks for cancellation.
		bytesWritten++;
		out.write(b);
		digest.update((byte) b);
	}
	
	public final byte[] getCopyBuffer() {
		return copyBuffer;
	}
	
	public final byte[] getDigest() {
		// MessageDigest.digest() completes and resets the digest, so a later call covers only
		// bytes written after this one.
		return digest.digest();
	}
	
	public final long getBytesWritten() {
		return bytesWritten;
	}
	
	@Override
	public final void write(byte[] b, int off, int len) throws IOException {
		// Data is sent in chunks of at most 131072 bytes; for example, len 300000 goes out as
		// 131072, 131072 and 37856. On cancellation the exception is thrown after bytesWritten has
		// grown but before that chunk is written.
		for (int n = len; n > 0;) {
			final int toWrite = Math.min(n, CHUNK_SIZE);
			bytesWritten += toWrite;
			if (nextProgressMark <= bytesWritten) {
				if (progressMonitor.isCancelled()) {
					throw new IOException(
							StringConstants3.getInstance().packingCancelled);
				}
				// The next check is set one chunk past the current count, not past the old mark.
				nextProgressMark = bytesWritten + CHUNK_SIZE;
			}
			out.write(b, off, toWrite);
			digest.update(b, off, toWrite);
			off += toWrite;
			n -= toWrite;
		}
	}
}
