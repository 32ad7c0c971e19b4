/*
 * Updates, deletes or relinks one ref stored as a loose file in a RefDirectory, writing through a
 * LockFile. tryLock must succeed before doUpdate or doLink, because both write through the lock it
 * creates and neither checks for null. An update writes the new content into the lock, appends a
 * reflog entry when a message is set, commits the lock, and then tells the ref database what was
 * stored. unlock releases a lock that was never committed.
 */
package org.eclipse.jgit.internal.storage.file;

import java.io.IOException;

import org.eclipse.jgit.lib.Ref;
import org.eclipse.jgit.lib.RefUpdate;
import org.eclipse.jgit.lib.Constants;
import org.eclipse.jgit.lib.Repository;

public class DelegatingRefUpdate extends RefDirectoryUpdate {
    private final RefDirectory refDatabase;
    private LockFile lock;
    /**
     * Holds the deref flag from the last tryLock and is passed as the final argument of the reflog
     * call in doUpdate.
     */
    private boolean forceUpdate;

    public DelegatingRefUpdate(RefDirectory refDatabase, Ref ref) {
        super(refDatabase, ref);
        this.refDatabase = refDatabase;
    }

    @Override
    public Repository getRepository() {
        return refDatabase.getRepository();
    }

    @Override
    public boolean tryLock(boolean deref) throws IOException {
        forceUpdate = deref;
        Ref dst = getRef();
        // With deref, the lock is taken on the end of a symbolic chain, so the file written is the
        // target's, not the symbolic ref's own file.
        if (deref) {
            dst = dst.getLeaf();
        }
        lock = new LockFile(refDatabase.fileFor(dst.getName()));
        if (lock.lock()) {
            // The old id is read only once the lock is held, so it is the value this update
            // replaces; a ref that does not exist yet gives a null old id.
            Ref derefValue = refDatabase.findRef(dst.getName());
            setOldObjectId(derefValue != null ? derefValue.getObjectId() : null);
            return true;
        }
        return false;
    }

    @Override
    public void unlock() {
        // The null check lets unlock be called before tryLock or more than once without effect.
        if (lock != null) {
            lock.unlock();
            lock = null;
        }
    }

    @Override
    public RefDirectory getRefDatabase() {
        return refDatabase;
    }

    @Override
    public Result doUpdate(Result desiredResult) throws IOException {
        WriteConfig sc = refDatabase.getRepository().getConfig()
                .get(WriteConfig.KEY);
        lock.setFSync(sc.getFSyncRefFiles());
        // Stat information must be recorded for getCommitSnapshot to give the snapshot that is
        // handed to the ref database after commit.
        lock.setNeedStatInformation(true);
        lock.write(getNewObjectId());

        String msg = getRefLogMessage();
        if (msg != null) {
            // For example, message "commit: x" with FAST_FORWARD becomes "commit: x:
            // fast-forward", an empty message becomes just "fast-forward", and other results leave
            // the message unchanged.
            if (isRefLogIncludingResult()) {
                String strResult = describeResult(desiredResult);
                if (strResult != null) {
                    if (msg.length() > 0)
                        msg = new StringBuilder(msg).append(": ").append(strResult).toString();
                    else
                        msg = strResult;
                }
            }
            // The reflog is written before commit, while the lock is still held.
            refDatabase.log(
                    isForceRefLog(), this, msg, forceUpdate);
        }

        // A failed commit stores nothing and reports LOCK_FAILURE instead of the desired result.
        if (!lock.commit()) {
            return Result.LOCK_FAILURE;
        }

        refDatabase.stored(this, lock.getCommitSnapshot());
        return desiredResult;
    }

    @Override
    public Result doDelete(Result desiredResult) throws IOException {
        // A NEW ref never existed on disk, so there is nothing to delete and the desired result is
        // returned as is.
        if (getRef().getStorage() != Ref.Storage.NEW) {
            refDatabase.delete(this);
        }
        return desiredResult;
    }

    @Override
    public Result doLink(String target) throws IOException {
        WriteConfig sc = refDatabase.getRepository().getConfig()
                .get(WriteConfig.KEY);
        lock.setFSync(sc.getFSyncRefFiles());
        lock.setNeedStatInformation(true);
        // The file gets the symbolic form, e.g. "ref: refs/heads/main" plus a newline.
        lock.write(Constants.encode("ref: " + target + "\n"));

        String msg = getRefLogMessage();
        if (msg != null) {
            refDatabase.log(
                    isForceRefLog(), this, msg, false);
        }

        if (!lock.commit()) {
            return Result.LOCK_FAILURE;
        }

        refDatabase.storedSymbolicRef(this, lock.getCommitSnapshot(), target);
        // Linking reports NEW only when the ref did not exist before; relinking an existing ref
        // always reports FORCED.
        return getRef().getStorage() == Ref.Storage.NEW ? Result.NEW : Result.FORCED;
    }

    /**
     * Maps a result to the suffix added to the reflog message; null means no suffix is added.
     */
    private String describeResult(Result result) {
        switch (result) {
            case NEW:
                return "created";
            case FORCED:
                return "forced-update";
            case FAST_FORWARD:
                return "fast-forward";
            default:
                return null;
        }
    }
}
