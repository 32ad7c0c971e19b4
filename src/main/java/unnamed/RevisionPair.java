/*
 * Holds two object ids fixed at construction; each argument is copied with copy(), and a null
 * argument throws NullPointerException.
 */
package unnamed;
import org.eclipse.jgit.lib.ObjectId;

public final class RevisionPair {
    private final ObjectId first;

    private final ObjectId second;

    public RevisionPair(final ObjectId first, final ObjectId second) {
        this.first = first.copy();
        this.second = second.copy();
    }

    public ObjectId getSecond() {
        return second;
    }

    public ObjectId getFirst() {
        return first;
    }
}
