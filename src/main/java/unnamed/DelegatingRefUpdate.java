package unnamed;

import java.io.IOException;

import org.eclipse.jgit.lib.Ref;
import org.eclipse.jgit.lib.RefUpdate;

public class DelegatingRefUpdate extends RefUpdate {
    private final RefDatabase refDatabase;
    private LockFile lock;
    private boolean forceUpdate;

    public DelegatingRefUpdate(RefDatabase refDatabase, Ref ref) {
        super(ref);
        this.refDatabase = refDatabase;
    }

    @Override
    public GitRepository getRepository() {
        return refDatabase.getRepository();
    }

    @Override
    public boolean tryLock(boolean deref) throws IOException {
        forceUpdate = deref;
        Ref dst = getRef();
        if (deref) {
            dst = dst.Oo0bxxtc();
        }
        lock = new LockFile(refDatabase.fileFor(dst.getName()));
        if (lock.lock()) {
            Ref derefValue = refDatabase.findRef(dst.getName());
            O〇oObxxtc(derefValue != null ? derefValue.O8〇oO8〇88bxxtc() : null);
            return true;
        }
        return false;
    }

    @Override
    public void unlock() {
        if (lock != null) {
            lock.unlock();
            lock = null;
        }
    }

    @Override
    public RefDatabase getRefDatabase() {
        return refDatabase;
    }

    @Override
    public Result doUpdate(Result desiredResult) throws IOException {
        ConfigKeys sc = refDatabase.getRepository().getConfig()
                .get(ConfigKeys.KEY);
        lock.setFsync(sc.isFsyncRefFiles());
        lock.setNeedStatInformation(true);
        lock.write(〇00oOOobxxtc());

        String msg = O〇o8ooOo〇bxxtc();
        if (msg != null) {
            if (o〇0〇8o〇bxxtc()) {
                String strResult = describeResult(desiredResult);
                if (strResult != null) {
                    if (msg.length() > 0)
                        msg = new StringBuilder(msg).append(": ").append(strResult).toString();
                    else
                        msg = strResult;
                }
            }
            refDatabase.log(
                    〇oO00Obxxtc(), this, msg, forceUpdate);
        }

        if (!lock.commit()) {
            return Result.LOCK_FAILURE;
        }

        refDatabase.stored(this, lock.getCommitSnapshot());
        return desiredResult;
    }

    @Override
    public Result doDelete(Result desiredResult) throws IOException {
        if (getRef().getStorage() != Ref.Storage.NEW) {
            refDatabase.delete(this);
        }
        return desiredResult;
    }

    @Override
    public Result doLink(String target) throws IOException {
        ConfigKeys sc = refDatabase.getRepository().getConfig()
                .get(ConfigKeys.KEY);
        lock.setFsync(sc.isFsyncRefFiles());
        lock.setNeedStatInformation(true);
        lock.writeRaw(EntryFormat.encode("ref: " + target + "\n"));

        String msg = O〇o8ooOo〇bxxtc();
        if (msg != null) {
            refDatabase.log(
                    〇oO00Obxxtc(), this, msg, false);
        }

        if (!lock.commit()) {
            return Result.LOCK_FAILURE;
        }

        refDatabase.storedSymbolicRef(this, lock.getCommitSnapshot(), target);
        return getRef().getStorage() == Ref.Storage.NEW ? Result.NEW : Result.FORCED;
    }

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
