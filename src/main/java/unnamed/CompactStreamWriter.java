/*
 * Writes a compact binary stream. The constructor emits two varints, then callers append range
 * commands through writeLongSized and literal blocks through writeBytesRange or its wrappers. A
 * nonzero limit caps bytesWritten, and the public methods return false instead of writing past it.
 */
package unnamed;

import org.eclipse.jgit.lib.Constants;

import java.io.IOException;
import java.io.OutputStream;

// 将数据以紧凑编码写入输出流：开头的两个长整型采用 varint 编码，
// 其后为区间指令（偏移与长度只写非零字节）以及最多 127 字节一块的字面数据，可选设置写入上限。

public class CompactStreamWriter {
	private static final int MAX_CHUNK_SIZE = 65536;

	private static final int MAX_RUN_LENGTH = 127;

	private static final int MAX_HEADER_SIZE = 8;

	private final OutputStream out;

	private final int limit;

	private int bytesWritten;

	/**
	 * Scratch space shared by writeVarint and encodeHeader; 32 bytes hold a 64-bit varint (at most
	 * 10 bytes) or several 8-byte headers.
	 */
	private final byte[] buffer = new byte[32];

	public CompactStreamWriter(OutputStream out, long version, long dnmask)
			throws IOException {
		this(out, version, dnmask, 0);
	}

	public CompactStreamWriter(OutputStream out, long version, long dnmask,
			int lim) throws IOException {
		this.out = out;
		this.limit = lim;
		this.writeVarint(version);
		this.writeVarint(dnmask);
	}

	public int getBytesWritten() {
		return this.bytesWritten;
	}

	public boolean writeString(String s) throws IOException {
		return this.writeBytes(Constants.encode(s));
	}

	public boolean writeBytes(byte[] data) throws IOException {
		return this.writeBytesRange(data, 0, data.length);
	}

	/**
	 * Seven bits per byte, low bits first, with the high bit marking continuation, so 300 becomes
	 * 0xAC 0x02; bytesWritten grows even when the limit suppresses the output.
	 */
	private void writeVarint(long value) throws IOException {
		int len = 0;

		while(value >= 128L) {
			this.buffer[len++] = (byte)((int)value & 127 | 128);
			value >>>= 7;
		}

		this.buffer[len++] = (byte)((int)value & 127);
		this.bytesWritten += len;
		if (this.limit == 0 || this.bytesWritten < this.limit) {
			this.out.write(this.buffer, 0, len);
		}

	}

	/**
	 * Reserves a flag byte at pos (bit 7 always set), then writes only the nonzero bytes of the
	 * low 32 bits of value and of n, setting one flag bit per byte written; n of 65536 writes no
	 * length bytes. Example: value 0x1200 and n 5 give 0x92 0x12 0x05. At most 8 bytes are
	 * written, hence the len + 8 check.
	 */
	private int encodeHeader(int pos, long value, int n) {
		int bits = pos++;
		byte b0 = (byte)((int)(value & 255L));
		int ptr;
		if (b0 == 0) {
			ptr = 128;
		} else {
			ptr = 128 | 1;
			this.buffer[pos++] = b0;
		}

		byte b1 = (byte)((int)(value >>> 8 & 255L));
		if (b1 != 0) {
			ptr |= 2;
			this.buffer[pos++] = b1;
		}

		byte b2 = (byte)((int)(value >>> 16 & 255L));
		if (b2 != 0) {
			ptr |= 4;
			this.buffer[pos++] = b2;
		}

		byte b3 = (byte)((int)(value >>> 24 & 255L));
		if (b3 != 0) {
			ptr |= 8;
			this.buffer[pos++] = b3;
		}

		if (n != 65536) {
			byte b4 = (byte)(n & 255);
			if (b4 != 0) {
				ptr |= 16;
				this.buffer[pos++] = b4;
			}

			byte b5 = (byte)(n >>> 8 & 255);
			if (b5 != 0) {
				ptr |= 32;
				this.buffer[pos++] = b5;
			}

			byte b6 = (byte)(n >>> 16 & 255);
			if (b6 != 0) {
				ptr |= 64;
				this.buffer[pos++] = b6;
			}
		}

		this.buffer[bits] = (byte)ptr;
		return pos;
	}

	public boolean writeLongSized(long value, int n) throws IOException {
		if (n == 0) {
			return true;
		} else {
			// 先在缓冲区中累积多个区间指令，缓冲区将满时再写出
			int len = 0;
			// n = 70000 becomes a 65536 command at value and a 4464 command at value + 65536;
			// commands flushed before a later false return stay written.
			while(65536 < n) {
				len = this.encodeHeader(len, value, 65536);
				value += 65536L;
				n -= 65536;
				if (this.buffer.length < len + 8) {
					if (this.limit != 0 && this.limit < this.bytesWritten + len) {
						return false;
					}

					this.out.write(this.buffer, 0, len);
					this.bytesWritten += len;
					len = 0;
				}
			}

			int slen = this.encodeHeader(len, value, n);
			if (this.limit != 0 && this.limit < this.bytesWritten + slen) {
				return false;
			} else {
				this.out.write(this.buffer, 0, slen);
				this.bytesWritten += slen;
				return true;
			}
		}
	}

	public boolean writeBytesRange(byte[] buf, int pos, int n)
			throws IOException {
		if (n <= 0) {
			return true;
		} else {
			// Each block of up to 127 bytes needs one count byte, so n = 300 needs 3 blocks and
			// 303 bytes, checked before anything is written.
			if (this.limit != 0) {
				int k = n / 127;
				if (n % 127 != 0) {
					++k;
				}

				if (this.limit < this.bytesWritten + k + n) {
					return false;
				}
			}

			do {
				int cnt = Math.min(127, n);
				this.out.write((byte)cnt);
				this.out.write(buf, pos, cnt);
				pos += cnt;
				n -= cnt;
				this.bytesWritten += 1 + cnt;
			} while(n > 0);

			return true;
		}
	}
}
