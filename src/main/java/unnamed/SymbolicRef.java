package unnamed;

import org.eclipse.jgit.annotations.NonNull;
import org.eclipse.jgit.annotations.Nullable;
import org.eclipse.jgit.lib.ObjectId;
import org.eclipse.jgit.lib.Ref;

/**
 * Immutable symbolic reference that derives its value from another
 * existing Ref.
 *
 */
public class SymbolicRef implements Ref {
    private final String name;

    private final Ref target;

    private final long updateIndex;

    /**
     * Create a new ref pairing.
     *
     * @param refName
     *            name of this ref.
     * @param targetRef
     *            the ref we reference and derive our value from.
     */
    public SymbolicRef(@NonNull String refName, @NonNull Ref targetRef) {
        name = refName;
        target = targetRef;
        updateIndex = -1;
    }

    /**
     * Create a new ref pairing.
     *
     * @param refName
     *            name of this ref.
     * @param targetRef
     *            the ref we reference and derive our value from.
     * @param updateIdx
     *            number used to order modifications of a given ref.
     */
    public SymbolicRef(@NonNull String refName, @NonNull Ref targetRef,
                       long updateIdx) {
        name = refName;
        target = targetRef;
        updateIndex = updateIdx;
    }

    @Override
    public boolean isSymbolic() {
        return true;
    }

    @Override
    @Nullable
    public ObjectId getObjectId() {
        return getLeaf().getObjectId();
    }

    @Override
    @NonNull
    public Ref getLeaf() {
        Ref dst = getTarget();
        while (dst.isSymbolic())
            dst = dst.getTarget();
        return dst;
    }


    @Override
    @NonNull
    public String getName() {
        return name;
    }

    @Override
    @NonNull
    public Ref getTarget() {
        return target;
    }

    @Override
    public String toString() {
        StringBuilder b = new StringBuilder();
        Ref dst = this;
        b.append("SymbolicRef["); //$NON-NLS-1$
        while (dst.isSymbolic()) {
            b.append(dst.getName());
            b.append(" -> "); //$NON-NLS-1$
            dst = dst.getTarget();
        }
        b.append(dst.getName());
        b.append('=');
        b.append(ObjectId.toString(dst.getObjectId()));
        b.append("("); //$NON-NLS-1$
        b.append(updateIndex);
        b.append(")]"); //$NON-NLS-1$
        return b.toString();
    }


    @Override
    @NonNull
    public Storage getStorage() {
        return Storage.LOOSE;
    }

    @Override
    @Nullable
    public ObjectId getPeeledObjectId() {
        return getLeaf().getPeeledObjectId();
    }

    @Override
    public boolean isPeeled() {
        return getLeaf().isPeeled();
    }

    @Override
    public long getUpdateIndex() {
        if (updateIndex == -1)
            throw new UnsupportedOperationException();
        return updateIndex;
    }
}
