/*
 * Wraps a single ObjectId as a Sequence whose type() reports 1.
 */
package unnamed;

/**
 * A reference to a {@link org.eclipse.jgit.lib.ObjectId}.
 */
public class ObjectIdRef extends Sequence {
    private final org.eclipse.jgit.lib.ObjectId objectId;

    public ObjectIdRef(org.eclipse.jgit.lib.ObjectId objectId) {
        this.objectId = objectId;
    }

    public org.eclipse.jgit.lib.ObjectId getObjectId() {
        return objectId;
    }

    @Override
    public int type() {
        return 1;
    }
}
