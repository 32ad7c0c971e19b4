/*
 * Wraps an output stream so that each byte written passes through a Guava hasher before being
 * forwarded; hash() returns the digest of the bytes so far. Guava hashers allow hash() only once.
 */
package unnamed;

import com.google.common.hash.Hasher;

import com.google.common.hash.HashFunction;

import com.google.common.base.Preconditions;

import com.google.common.annotations.Beta;
import com.google.common.hash.HashCode;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * An OutputStream that maintains a hash of the data written to it.
 */
@Beta
public final class HashingOutputStream extends FilterOutputStream {
  private final Hasher hasher;

  public HashingOutputStream(HashFunction hashFunction, OutputStream stream) {
    super(Preconditions.checkNotNull(stream));
    this.hasher = Preconditions.checkNotNull(hashFunction.newHasher());
  }

  public HashCode hash() {
    return hasher.hash();
  }

  @Override
  public void close() throws IOException {
    out.close();
  }

  @Override
  public void write(int b) throws IOException {
    // The hasher is updated before the write, so bytes whose forward throws are still counted.
    hasher.putByte((byte) b);
    out.write(b);
  }

  @Override
  public void write(byte[] bytes, int off, int len) throws IOException {
    // Overridden so arrays go to the hasher and the wrapped stream in one call each rather than
    // byte by byte.
    hasher.putBytes(bytes, off, len);
    out.write(bytes, off, len);
  }
}
