/*
 * Renames a ref by creating the target at the source's object id, and deletes the source only when
 * that creation succeeds.
 */
package unnamed;

import java.io.IOException;

import org.eclipse.jgit.lib.ObjectId;
import org.eclipse.jgit.lib.RefUpdate;
import org.eclipse.jgit.lib.RenameRefCommand;

public final class RefUpdateResultIndex extends RenameRefCommand {

    public RefUpdateResultIndex(RefUpdate ref, RefUpdate src) {
        super(ref, src);
    }

    @Override
    public RefUpdate.Result doRename() throws IOException {
        // A zero expected old id lets the update succeed only if the target does not exist yet;
        // any other result is returned with the source left in place.
        this.toUpdate.setExpectedOldObjectId(ObjectId.zeroId());
        this.toUpdate.setNewObjectId(this.fromUpdate.getRef().getObjectId());
        switch (this.toUpdate.update()) {
            case NEW:
                // the new ref was created, so the old one is removed
                this.fromUpdate.delete();
                return RefUpdate.Result.RENAMED;
            default:
                return this.toUpdate.getResult();
        }
    }
}
