/*
 * Shared ObjLongConsumer that casts obj to LongReceiver and passes val to its accept method.
 */
package unnamed;

import java.util.function.ObjLongConsumer;

public final class ObjLongSetter implements ObjLongConsumer {
  public static final ObjLongSetter INSTANCE = new ObjLongSetter();

  @Override
  public final void accept(final Object obj, final long val) {
    ((LongReceiver)obj).accept(val);
  }
}
