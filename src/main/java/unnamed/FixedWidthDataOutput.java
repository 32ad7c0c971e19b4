/*
 * A DataOutput that supports only fixed-width integers. writeShort, writeInt and writeLong encode
 * the value into one reused 8-byte buffer with JGit's NB helpers, in network (big-endian) byte
 * order, and then write 2, 4 or 8 bytes of it to the wrapped stream. Every other DataOutput method
 * throws UnsupportedOperationException. Because the buffer is shared between calls, concurrent
 * writes on one instance can mix their bytes.
 */
package unnamed;
import org.eclipse.jgit.util.NB;

import java.io.DataOutput;
import java.io.IOException;
import java.io.OutputStream;

public class FixedWidthDataOutput implements DataOutput {
	/**
	 * The parameter named in is the destination stream; nothing reaches it until one of the
	 * integer methods is called.
	 */
	public FixedWidthDataOutput(OutputStream in) {
		this.out = in;
	}
	
	/**
	 * Eight bytes fit the widest write, a long; shorter writes use only the leading bytes.
	 */
	private final byte[] buffer = new byte[8];
	private final OutputStream out;
	
	@Override
	public void write(int b) throws IOException {
		throw new UnsupportedOperationException();
	}
	
	@Override
	public void write(byte[] b) throws IOException {
		throw new UnsupportedOperationException();
	}
	
	@Override
	public void write(byte[] b, int off, int len) throws IOException {
		throw new UnsupportedOperationException();
	}
	
	@Override
	public void writeBoolean(boolean v) throws IOException {
		throw new UnsupportedOperationException();
	}
	
	@Override
	public void writeByte(int v) throws IOException {
		throw new UnsupportedOperationException();
	}
	
	@Override
	public void writeBytes(String s) throws IOException {
		throw new UnsupportedOperationException();
	}
	
	@Override
	public void writeChar(int v) throws IOException {
		throw new UnsupportedOperationException();
	}
	
	@Override
	public void writeChars(String s) throws IOException {
		throw new UnsupportedOperationException();
	}
	
	@Override
	public void writeDouble(double v) throws IOException {
		throw new UnsupportedOperationException();
	}
	
	@Override
	public void writeFloat(float v) throws IOException {
		throw new UnsupportedOperationException();
	}
	
	@Override
	public void writeInt(int v) throws IOException {
		NB.encodeInt32(buffer, 0, v);
		out.write(buffer, 0, 4);
	}
	
	@Override
	public void writeLong(long v) throws IOException {
		NB.encodeInt64(buffer, 0, v);
		out.write(buffer, 0, 8);
	}
	
	@Override
	public void writeShort(int v) throws IOException {
		// Only the low 16 bits of v are encoded; for example, 0x12345 writes 0x23 then 0x45.
		NB.encodeInt16(buffer, 0, v);
		out.write(buffer, 0, 2);
	}
	
	@Override
	public void writeUTF(String s) throws IOException {
		throw new UnsupportedOperationException();
	}
}
