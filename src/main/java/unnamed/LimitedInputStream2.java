/*
 * Caps how many bytes can be read or skipped after mark, counting them down in remaining, and
 * lifts the cap on reset. Before any mark, remaining holds Integer.MIN_VALUE, meaning no cap, and
 * reads, skips and available pass straight through.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public class LimitedInputStream2 extends FilterInputStream
{
	private static final int NO_LIMIT = Integer.MIN_VALUE;
	private static final int END_OF_STREAM = -1;
	private int remaining = Integer.MIN_VALUE;
	
	public LimitedInputStream2(@NonNull InputStream in)
	{
		super(in);
	}
	
	private long clampToRemaining(long count)
	{
		// A cap of zero reports end of stream, so after mark(4) and four bytes read, the next read
		// returns -1.
		if (remaining == 0)
		{
			return END_OF_STREAM;
		}
		else
		{
			return remaining != Integer.MIN_VALUE && count > (long)remaining ? (long)remaining : count;
		}
	}
	
	private void consume(long count)
	{
		// Skips counting when the underlying read returned -1, so end of stream never raises the
		// cap.
		if (remaining != Integer.MIN_VALUE && count != END_OF_STREAM)
		{
			remaining = (int)((long)remaining - count);
		}
	}
	
	@Override
	public int available() throws IOException
	{
		return remaining == Integer.MIN_VALUE ? super.available() : Math.min(remaining, super.available());
	}
	
	@Override
	public synchronized void mark(int readlimit)
	{
		super.mark(readlimit);
		remaining = readlimit;
	}
	
	@Override
	public int read() throws IOException
	{
		if (clampToRemaining(1L) == END_OF_STREAM)
		{
			return END_OF_STREAM;
		}
		else
		{
			int read = super.read();
			consume(1L);
			return read;
		}
	}
	
	@Override
	public synchronized void reset() throws IOException
	{
		super.reset();
		remaining = Integer.MIN_VALUE;
	}
	
	@Override
	public long skip(long n) throws IOException
	{
		long skip = clampToRemaining(n);
		if (skip == END_OF_STREAM)
		{
			return 0;
		}
		else
		{
			skip = super.skip(skip);
			consume(skip);
			return skip;
		}
	}
	
	@Override
	public int read(@NonNull byte[] b, int off, int len) throws IOException
	{
		// With mark(4), a request for 10 bytes is cut to 4.
		int length = (int)clampToRemaining(len);
		if (length == END_OF_STREAM)
		{
			return END_OF_STREAM;
		}
		else
		{
			int read = super.read(b, off, length);
			consume(read);
			return read;
		}
	}
}
