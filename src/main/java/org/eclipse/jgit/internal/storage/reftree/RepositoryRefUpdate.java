/*
 * A ref update bound to a RefTreeDatabase that can never write: it starts from a new ref with no
 * object id, and each storage hook RefUpdate relies on reports a lock failure, while its database
 * and repository queries are answered by the owner.
 */
package org.eclipse.jgit.internal.storage.reftree;

import org.eclipse.jgit.lib.Repository;
import java.io.IOException;

import org.eclipse.jgit.lib.Ref;
import org.eclipse.jgit.lib.RefUpdate;
import org.eclipse.jgit.lib.ObjectIdRef;
import org.eclipse.jgit.lib.RefDatabase;

// RefUpdate whose lock, update, delete and link operations all fail
public class RepositoryRefUpdate extends RefUpdate {

    private final RefTreeDatabase owner;

    public RepositoryRefUpdate(RefTreeDatabase owner, String name) {
        // The starting ref has NEW storage and a null object id, so the update begins as if the
        // name did not exist yet.
        super(new ObjectIdRef.Unpeeled(Ref.Storage.NEW, name, null));
        this.owner  = owner;
        // Checking against other ref names for conflicts is switched off for this update.
        setCheckConflicting(false);
    }

    @Override
    public RefDatabase getRefDatabase() {
        return owner;
    }

    @Override
    public boolean tryLock(boolean force) throws IOException {
        // The lock is never acquired, which is why unlock below has nothing to release.
        return false;
    }

    @Override
    public void unlock() {
    }

    @Override
    public Result doUpdate(Result status) {
        return Result.LOCK_FAILURE;
    }

    @Override
    public Result doDelete(Result status) {
        return Result.LOCK_FAILURE;
    }

    @Override
    public Repository getRepository() {
        return owner.getRepository();
    }

    @Override
    public Result doLink(String refName) {
        return Result.LOCK_FAILURE;
    }
}
