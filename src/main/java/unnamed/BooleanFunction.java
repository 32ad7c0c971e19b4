/*
 * Single-method callback that turns a boolean argument into a result of type R.
 */
package unnamed;

public interface BooleanFunction<R> {
    R apply(final boolean b);
}
