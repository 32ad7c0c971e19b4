/*
 * Models one ref change as an old and a new Ref, either standalone or backed by a JGit
 * ReceiveCommand. When a command backs the update, result, message and name are read from and
 * written to that command; otherwise the result is kept in a local field and messages are dropped.
 * Static helpers build a network-side Ref from an object id or symbolic target, and reject every
 * update still NOT_ATTEMPTED. They also test whether a DirCacheEntry stands for either side,
 * comparing symbolic targets through hashRefName.
 */
package unnamed;

import org.eclipse.jgit.dircache.DirCacheEntry;
import org.eclipse.jgit.revwalk.RevWalk;

import org.eclipse.jgit.lib.ObjectInserter;
import org.eclipse.jgit.lib.Constants;
import org.eclipse.jgit.lib.AnyObjectId;
import java.io.IOException;

import org.eclipse.jgit.annotations.Nullable;
import org.eclipse.jgit.errors.MissingObjectException;
import org.eclipse.jgit.lib.ObjectId;
import org.eclipse.jgit.lib.Ref;
import org.eclipse.jgit.revwalk.RevObject;
import org.eclipse.jgit.revwalk.RevTag;
import org.eclipse.jgit.transport.ReceiveCommand;

public class RefUpdate2 {
    private final Ref oldRef;

    private final Ref newRef;

    private final ReceiveCommand command;

    /**
     * Used only when command is null; the command-backed constructor leaves it null and getResult
     * reads the command instead.
     */
    private ReceiveCommand.Result result;

    public static void rejectUnattempted(final Iterable<RefUpdate2> refUpdates,
                                         @Nullable String rejectedOtherReason) {
        // A null or empty reason falls back to the shared default from StringConstants3.
        if (rejectedOtherReason == null || rejectedOtherReason.isEmpty()) {
            rejectedOtherReason = StringConstants3.getInstance().rejectedOtherReason;
        }

        for (final RefUpdate2 refUpdate : refUpdates) {
            if (refUpdate.getResult() == ReceiveCommand.Result.NOT_ATTEMPTED) {
                refUpdate.setResult(ReceiveCommand.Result.REJECTED_OTHER_REASON, rejectedOtherReason);
                // After the first rejection the reason resets to the default, so only the first
                // NOT_ATTEMPTED update gets the caller's text; with three pending updates and
                // reason x they get x, default, default, while updates in other states are
                // untouched.
                rejectedOtherReason = StringConstants3.getInstance().rejectedOtherReason;
            }
        }
    }

    /**
     * Picks the Ref form from what is known: a symbolic ref over an unpeeled target when
     * targetName is set, null when objectId equals ObjectId.zeroId(), a peeled ref for a tag, and
     * a ref marked as having no peeled value for any other object.
     */
    public static Ref createSideRef(
            final RevWalk reader,
            final ObjectId objectId,
            @Nullable final String targetName,
            final String refName,
            final boolean allRefsAdvertised) throws MissingObjectException, IOException {
        if (targetName != null) {
            return new SymbolicRef(
                    refName,
                    new BaseRef.UnpeeledRef(
                            Ref.Storage.NETWORK,
                            targetName,
                            objectId));
        }

        if (ObjectId.zeroId().equals(objectId)) {
            return null;
        }

        try {
            final RevObject object = reader.parseAny(objectId);

            if (object instanceof RevTag) {
                // reader.peel follows the tag to its non-tag target, and copy() gives an id
                // detached from the RevObject.
                return new BaseRef.PeeledRef(
                        Ref.Storage.NETWORK,
                        refName,
                        objectId,
                        reader.peel(object).copy());

            } else {
                return new BaseRef.NullPeeledRef(
                        Ref.Storage.NETWORK,
                        refName,
                        objectId);
            }
        } catch (MissingObjectException e) {
            // For an object missing locally, allRefsAdvertised decides between rethrowing and
            // returning an unpeeled ref.
            if (allRefsAdvertised) {
                throw e;
            }
            return new BaseRef.UnpeeledRef(
                    Ref.Storage.NETWORK,
                    refName,
                    objectId);
        }
    }

    /**
     * Hash a ref name.
     *
     * @param name name to convert.
     * @return hash of the name.
     */
    public static ObjectId hashRefName(final String name) {
        // Hashes the encoded name as an object of type code 3, which JGit defines as
        // Constants.OBJ_BLOB; equal names always give equal ids, which matchesRef relies on.
        ObjectInserter.Formatter singletonHolder = new ObjectInserter.Formatter();
        return singletonHolder.idFor(3, Constants.encode(name));
    }

    /**
     * @param mode entry to compare, or null.
     * @param ref  ref to compare, or null.
     * @return true if mode and ref reference the same entity.
     */
    private static boolean matchesRef(@Nullable final DirCacheEntry mode, @Nullable final Ref ref) {
        // Two nulls match; a null on only one side does not.
        if (mode == null) {
            return ref == null;
        }
        if (ref == null) {
            return false;
        }
        if (ref.isSymbolic()) {
            // a symbolic ref matches mode 40960 with the hashed target name
            final String name = ref.getTarget().getName();
            return mode.getRawMode() == 40960
                    && mode.getObjectId().equals(hashRefName(name));
        }
        // A non-symbolic ref matches only raw mode 57344 with an equal object id; a null ref id
        // never equals the entry's id.
        return mode.getRawMode() == 57344
                && mode.getObjectId().equals(ref.getObjectId());
    }

    private static void appendRefName(
            final StringBuilder sb,
            final Ref ref,
            final String missing) {
        // A missing side prints the caller's placeholder, such as CREATE when there is no old ref.
        if (ref == null) {
            sb.append(missing);

        } else if (ref.isSymbolic()) {
            sb.append(ref.getTarget().getName());

        } else {
            final AnyObjectId objectId = ref.getObjectId();
            // A ref without an object id appends nothing, leaving only the separating spaces.
            if (objectId != null) {
                sb.append(objectId.name());
            }
        }
    }

    public RefUpdate2(
            @Nullable final Ref oldRef,
            @Nullable final Ref newRef) {
        this.oldRef = oldRef;
        this.newRef = newRef;
        this.command = null;
        result = ReceiveCommand.Result.NOT_ATTEMPTED;

        // At least one side must exist, the new side must be peeled unless symbolic, and both
        // sides must share one name.
        if (oldRef == null && newRef == null) {
            throw new IllegalArgumentException();
        }
        if (newRef != null
                && !newRef.isPeeled()
                && !newRef.isSymbolic()) {
            throw new IllegalArgumentException();
        }
        if (oldRef != null
                && newRef != null
                && (!oldRef.getName().equals(newRef.getName()))) {
            throw new IllegalArgumentException();
        }
    }

    public ReceiveCommand.Result getResult() {
        // A backing command is the source of truth, so results set on it directly are seen here
        // too.
        return command != null ? command.getResult() : result;
    }

    public RefUpdate2(final RevWalk reader, final ReceiveCommand command)
            throws MissingObjectException, IOException {
        // The old side passes false and tolerates a missing object; the new side passes true, so
        // an unknown new object fails construction with MissingObjectException.
        oldRef = createSideRef(
                reader,
                command.getOldId(),
                command.getOldSymref(),
                command.getRefName(),
                false);

        newRef = createSideRef(
                reader,
                command.getNewId(),
                command.getNewSymref(),
                command.getRefName(),
                true);

        this.command = command;
    }

    public void setResult(ReceiveCommand.Result result, @Nullable String message) {
        // With a command, result and message both go to it; without one, only the result is kept.
        if (command != null) {
            command.setResult(result, message);

        } else {
            this.result = result;
            //  message not supported
        }
    }

    @Nullable
    public Ref getNewRef() {
        return newRef;
    }

    @Override
    public String toString() {
        final StringBuilder result = new StringBuilder();

        // Output is old, new, name and result separated by spaces, plus the message if any; a
        // standalone create of main with result OK prints CREATE, the new id, the ref name and OK.
        appendRefName(result, oldRef, "CREATE");
        result.append(' ');
        appendRefName(result, newRef, "DELETE");
        result.append(' ');
        result.append(getName4());
        result.append(' ');
        result.append(getResult());

        final String message = getMessage();
        if (message != null) {
            result.append(' ');
            result.append(message);
        }

        return result.toString();
    }

    /**
     * Set the result status of the RefUpdate without a message.
     *
     * @param result new status of the RefUpdate.
     */
    public void setResultOnly(final ReceiveCommand.Result result) {
        setResult(result, null);
    }

    @Nullable
    public Ref getOldRef() {
        return oldRef;
    }

    public boolean matches(@Nullable DirCacheEntry mode) {
        // A raw mode of 0 is treated as no entry, which then matches only when oldRef or newRef is
        // null.
        if (mode != null && mode.getRawMode() == 0) {
            mode = null;
        }
        return matchesRef(mode, oldRef) || matchesRef(mode, newRef);
    }

    @Nullable
    public String getMessage() {
        // Standalone updates never carry a message, since setResult drops it for them.
        return command != null ? command.getMessage() : null;
    }

    public String getName4() {
        // Prefers the command's ref name, then the new ref's, then the old ref's; the standalone
        // constructor guarantees at least one ref exists.
        return command != null ? command.getRefName()
                : newRef != null ? newRef.getName() : oldRef.getName();
    }
}
