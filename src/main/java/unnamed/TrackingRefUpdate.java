/*
 * Records one ref update between a local and a remote name: old and new object ids, whether it is
 * forced, and its RefUpdate result. getCommand lazily builds a TrackedCommand, a ReceiveCommand
 * over the same ids and local name, and each setResult on that command also writes a RefUpdate
 * result back into this object. The result can therefore be set here directly or come from the
 * command.
 */
package unnamed;

import org.eclipse.jgit.lib.AnyObjectId;
import org.eclipse.jgit.lib.ObjectId;
import org.eclipse.jgit.lib.RefUpdate;
import org.eclipse.jgit.transport.ReceiveCommand;

public class TrackingRefUpdate {

    private final String localName;

    public final String remoteName;

    private ReceiveCommand command;


    private RefUpdate.Result result;


    public boolean forced;

    public ObjectId oldId;

    public ObjectId newId;

    public TrackingRefUpdate(boolean forced, String localName, String remoteName, AnyObjectId oldId, AnyObjectId newId) {
        this.localName = localName;
        this.remoteName = remoteName;
        this.forced = forced;
        // copy() turns the AnyObjectId arguments into ObjectId values that fit the fields.
        this.oldId = oldId.copy();
        this.newId = newId.copy();
    }

    public String getLocalName() {
        return localName;
    }

    public String getRemoteName() {
        return remoteName;
    }

    public RefUpdate.Result getResult() {
        return result;
    }

    public void setResult(RefUpdate.Result result) {
        this.result = result;
    }


    public ObjectId getOldId() {
        return oldId;
    }


    public ObjectId getNewId() {
        return newId;
    }

    public ReceiveCommand getCommand() {
        // Built on first use and reused afterwards; its constructor reads oldId, newId and
        // localName as they are at that moment.
        if (command == null) {
            command = new TrackedCommand();
        }
        return command;
    }


    public static void assignResult(TrackingRefUpdate trackingRefUpdate, RefUpdate.Result result) {
        trackingRefUpdate.result = result;
    }

    @Override
    public String toString() {
        StringBuilder r = new StringBuilder();
        r.append("TrackingRefUpdate[");
        r.append(localName);
        r.append(" -> ");
        r.append(remoteName);
        if (forced) {
            r.append(" (forced)");
        }
        r.append(" ");
        // Example: local a, remote b, forced, gives "TrackingRefUpdate[a -> b (forced)
        // abc1234..def5678]", each id cut to 7 hex digits; a null id prints as empty.
        r.append(oldId == null ? "" : oldId.abbreviate(7).name());
        r.append("..");
        r.append(newId != null ? newId.abbreviate(7).name() : "");
        r.append("]");
        return r.toString();
    }


    public final class TrackedCommand extends ReceiveCommand {

        public TrackedCommand() {
            super(oldId, newId, localName);
        }


        @Override
        public void setResult(Result status, String message) {
            // The outer result is written before the superclass call, so both views of the result
            // stay in step.
            assignResult(TrackingRefUpdate.this, mapResult(status));
            super.setResult(status, message);
        }

        @Override
        public void setResult(ReceiveCommand.Result status) {
            assignResult(TrackingRefUpdate.this, mapResult(status));
            super.setResult(status);
        }


        /**
         * Statuses not listed below, such as NOT_ATTEMPTED, fall through to LOCK_FAILURE.
         */
        private RefUpdate.Result mapResult(Result status) {
            switch (status) {
                case REJECTED_CURRENT_BRANCH:
                    return RefUpdate.Result.REJECTED_CURRENT_BRANCH;
                case REJECTED_MISSING_OBJECT:
                    return RefUpdate.Result.IO_FAILURE;
                case REJECTED_NOCREATE:
                case REJECTED_NODELETE:
                case REJECTED_NONFASTFORWARD:
                    return RefUpdate.Result.REJECTED;
                case OK:
                    // Equal ids mean nothing moved, so OK maps to NO_CHANGE whatever the type;
                    // otherwise CREATE gives NEW, UPDATE gives FAST_FORWARD and any other type
                    // gives FORCED.
                    if (AnyObjectId.isEqual(oldId, newId)) {
                        return RefUpdate.Result.NO_CHANGE;
                    }
                    switch (getType()) {
                        case CREATE:
                            return RefUpdate.Result.NEW;
                        case UPDATE:
                            return RefUpdate.Result.FAST_FORWARD;
                        default:
                            return RefUpdate.Result.FORCED;
                    }
            }
            return RefUpdate.Result.LOCK_FAILURE;
        }


        @Override
        public void setResult(RefUpdate.Result r) {
            // A RefUpdate result is already in the outer type, so it is stored without mapping.
            assignResult(TrackingRefUpdate.this, r);
            super.setResult(r);
        }

        public boolean isForced() {
            return forced;
        }
    }


}
