/*
 * Binds ResultCallback8 to FloatValue and adds no members.
 */
package unnamed;

public interface FloatAnimatable extends ResultCallback8<FloatValue> {
}
