package unnamed;

import com.google.common.annotations.GwtCompatible;
import com.google.errorprone.annotations.DoNotCall;

import java.util.Iterator;

/**
 * An iterator that does not support {@link #remove}.
 */
@GwtCompatible
public abstract class UnmodifiableIterator<E extends Object> implements Iterator<E> {

  /**
   * Guaranteed to throw an exception and leave the underlying data unmodified.
   *
   * @throws UnsupportedOperationException always
   * @deprecated Unsupported operation.
   */
  @DoNotCall("Always throws UnsupportedOperationException")
  @Deprecated
  @Override
  public final void remove() {
    // remove() is final, so no subclass can enable removal. The exception is thrown whatever the
    // iteration state.
    throw new UnsupportedOperationException();
  }
}
