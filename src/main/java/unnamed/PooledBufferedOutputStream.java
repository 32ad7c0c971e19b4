/*
 * Buffers bytes for a wrapped OutputStream in an array borrowed from a Glide ArrayPool, and passes
 * them on when the array fills, on flush or on close. close flushes, closes the wrapped stream,
 * then returns the array to the pool, so no write may follow it.
 */
package unnamed;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import java.io.IOException;
import java.io.OutputStream;

public final class PooledBufferedOutputStream extends OutputStream {
  @NonNull
  private final OutputStream out;
  private ArrayPool pool;
  private byte[] buffer;
  private int count;

  public PooledBufferedOutputStream(@NonNull OutputStream out, @NonNull ArrayPool pool) {
    this(out, pool, 64 * 1024 /*64K*/ /* default buffer size */);
  }

  @VisibleForTesting
  public PooledBufferedOutputStream(@NonNull OutputStream out, ArrayPool pool, int size) {
    this.out = out;
    this.pool = pool;
    // Capacity is read from buffer.length everywhere, not from size.
    buffer = pool.get(size, byte[].class);
  }

  /** Flush the internal buffer */
  private void flushBuffer() throws IOException {
    if (count > 0) {
      out.write(buffer, 0, count);
      count = 0;
    }
  }

  private void flushIfFull() throws IOException {
    if (count == buffer.length) {
      flushBuffer();
    }
  }

  private void releaseBuffer() {
    if (buffer != null) {
      pool.put(buffer);
      buffer = null;
    }
  }

  @Override
  public void write(@NonNull byte[] b) throws IOException {
    write(b, 0, b.length);
  }

  @Override
  public void write(@NonNull byte[] b, int off, int len) throws IOException {
    int remaining = len;
    do {
      int offsetBytes = len - remaining;
      int offset = off + offsetBytes;
      // With an 8-byte array, count 5 and len 10, 3 bytes fill and flush the array and then the
      // other 7 are buffered; with count 0 the same write would go straight out.
      if (count == 0 && remaining >= buffer.length) {
        // Buffer is empty and the rest of the slice fills it anyway - write straight to the underlying stream
        out.write(b, offset, remaining);
        return;
      }
      int copyLength = Math.min(remaining, buffer.length - count);
      System.arraycopy(b, offset, buffer, count, copyLength);
      count += copyLength;
      remaining -= copyLength;

      flushIfFull();
    } while (remaining > 0);
  }

  @Override
  public void close() throws IOException {
    try {
      flush();
    } finally {
      // The wrapped stream is closed even when flushing throws.
      out.close();
    }
    releaseBuffer();
  }

  @Override
  public void flush() throws IOException {
    flushBuffer();
    out.flush();
  }

  @Override
  public void write(int b) throws IOException {
    // Only the low 8 bits are kept; flushIfFull keeps count below buffer.length between calls, so
    // this index stays in range.
    buffer[count++] = ((byte) b);
    flushIfFull();
  }
}
