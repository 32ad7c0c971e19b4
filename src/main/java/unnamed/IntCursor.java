/*
 * Declares a cursor over int values with forward stepping, previous access, seeking, reset,
 * cloning and insert/remove operations; implementations supply their behaviour.
 */
package unnamed;

public interface IntCursor {

    public int getPrevious();

    public boolean next();

    public boolean hasPrevious();

    public void reset();

    public int getPosition();

    public int size();

    public void seek(int position);

    /**
     * Narrows Object.clone to public and to this type; it may throw CloneNotSupportedException.
     */
    public IntCursor clone() throws CloneNotSupportedException;

    void insert(int removed);

    public int removeInNext(int index);

}
