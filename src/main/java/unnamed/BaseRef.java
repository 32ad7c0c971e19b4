package unnamed;

import org.eclipse.jgit.annotations.NonNull;
import org.eclipse.jgit.annotations.Nullable;
import org.eclipse.jgit.lib.ObjectId;
import org.eclipse.jgit.lib.Ref;

public abstract class BaseRef implements Ref {
    private final ObjectId objectId;
    private final String name;
    private final Storage storage;

    private final long updateIndex;

    public BaseRef(@NonNull Storage storage, @NonNull String name, @Nullable ObjectId objectId, long updateIndex) {
        this.name = name;
        this.storage = storage;
        this.objectId = objectId;
        this.updateIndex = updateIndex;
    }

    @Override
    @Nullable
    public ObjectId getObjectId() {
        return this.objectId;
    }

    @Override
    @NonNull
    public String getName() {
        return this.name;
    }

    @Override
    @NonNull
    public String toString() {
        return "Ref[" + this.getName() + "=" + ObjectId.toString(this.getObjectId()) + "(" + this.updateIndex + ")]";
    }

    @Override
    @NonNull
    public Storage getStorage() {
        return this.storage;
    }

    @Override
    public boolean isSymbolic() {
        return false;
    }

    @Override
    public long getUpdateIndex() {
        if (this.updateIndex == -1L) {
            throw new UnsupportedOperationException();
        } else {
            return this.updateIndex;
        }
    }

    /**
     * @return {@code this}
     */
    @Override
    @NonNull
    public Ref getLeaf() {
        return this;
    }

    /**
     * @return {@code this}
     */
    @Override
    @NonNull
    public Ref getTarget() {
        return this;
    }

    public static class UnpeeledRef extends BaseRef {
        /**
         * @param storage  The storage
         * @param name     The ref name
         * @param objectId The object id, or {@code null} if the ref doesn't point to anything yet
         */
        public UnpeeledRef(@NonNull Storage storage, @NonNull String name, @Nullable ObjectId objectId) {
            super(storage, name, objectId, -1L);
        }

        public UnpeeledRef(@NonNull Storage storage, @NonNull String name, @Nullable ObjectId objectId, long updateIndex) {
            super(storage, name, objectId, updateIndex);
        }

        @Override
        public boolean isPeeled() {
            return false;
        }

        @Override
        @Nullable
        public ObjectId getPeeledObjectId() {
            return null;
        }
    }

    public static class PeeledRef extends BaseRef {

        private final ObjectId peeledObjectId;

        /**
         * @param storage         The storage
         * @param name            The ref name
         * @param objectId        The object id, or {@code null} if the ref doesn't point to anything yet
         * @param peeledObjectId Must not be {@code null}
         */
        public PeeledRef(@NonNull Storage storage, @NonNull String name, @Nullable ObjectId objectId, @NonNull ObjectId peeledObjectId) {
            super(storage, name, objectId, -1L);
            this.peeledObjectId = peeledObjectId;
        }

        @Override
        @NonNull
        public ObjectId getPeeledObjectId() {
            return this.peeledObjectId;
        }

        public PeeledRef(@NonNull Storage storage, @NonNull String name, @Nullable ObjectId objectId, @NonNull ObjectId peeledObjectId, long updateIndex) {
            super(storage, name, objectId, updateIndex);
            this.peeledObjectId = peeledObjectId;
        }

        @Override
        public boolean isPeeled() {
            return true;
        }
    }

    public static class NullPeeledRef extends BaseRef {
        /**
         * @param storage The storage
         * @param name    The ref name
         * @param objectId The object id, or {@code null} if it doesn't point to anything yet
         */
        public NullPeeledRef(@NonNull Storage storage, @NonNull String name, @Nullable ObjectId objectId) {
            super(storage, name, objectId, -1L);
        }

        public NullPeeledRef(@NonNull Storage storage, @NonNull String name, @Nullable ObjectId objectId, long updateIndex) {
            super(storage, name, objectId, updateIndex);
        }

        @Override
        public boolean isPeeled() {
            return true;
        }

        @Override
        @Nullable
        public ObjectId getPeeledObjectId() {
            return null;
        }
    }
}
