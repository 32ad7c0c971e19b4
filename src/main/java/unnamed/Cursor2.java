/*
 * Declares a cursor over long values: reading the current value and index, stepping, seeking,
 * resetting, cloning and indexed lookup.
 */
package unnamed;

public interface Cursor2 {

    int getIndex();

    void advanceIfNeeded(long target);

    Cursor2 clone() throws CloneNotSupportedException;

    boolean next();

    long size();

    long getValue();

    void seek(long value);

    void reset();

    boolean isValid();

    long valueAt(int index);
}
