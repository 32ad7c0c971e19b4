package unnamed;

import java.io.IOException;

import org.eclipse.jgit.lib.ObjectId;
import org.eclipse.jgit.lib.RefUpdate;

public final class RefUpdateResultIndex extends RenameRefCommand {

    public RefUpdateResultIndex(RefUpdate ref, RefUpdate src) {
        super(ref, src);
    }

    @Override
    public RefUpdate.Result doRename() throws IOException {
        this.toUpdate.setNewObjectId(ObjectId.zeroId());
        this.toUpdate.setForceUpdate(this.source.getRef().isForceUpdate());
        switch (this.toUpdate.update()) {
            case NEW:
                // the new ref was created, so the old one is removed
                this.source.delete();
                return RefUpdate.Result.RENAMED;
            default:
                return this.toUpdate.getResult();
        }
    }
}
