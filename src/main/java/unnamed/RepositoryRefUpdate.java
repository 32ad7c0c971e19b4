package unnamed;

import org.eclipse.jgit.lib.Repository;
import java.io.IOException;

import org.eclipse.jgit.lib.Ref;
import org.eclipse.jgit.lib.RefUpdate;

// RefUpdate whose lock, update, delete and link operations all fail
public class RepositoryRefUpdate extends RefUpdate {

    private final RefStore owner;

    public RepositoryRefUpdate(RefStore owner, String name) {
        super(new StoredRef.UnpeeledRef(Ref.Storage.NEW, name, null));
        this.owner  = owner;
        〇o08obxxtc(false);
    }

    @Override
    public RepoContext Oobxxtc() {
        return owner;
    }

    @Override
    public boolean oOO0808bxxtc(boolean force) throws IOException {
        return false;
    }

    @Override
    public void o〇0〇OoObxxtc() {
    }

    @Override
    public Result 〇o0〇o0bxxtc(Result status) {
        return Result.LOCK_FAILURE;
    }

    @Override
    public Result Oo0bxxtc(Result status) {
        return Result.LOCK_FAILURE;
    }

    @Override
    public Repository O〇〇〇obxxtc() {
        return owner.getRepository();
    }

    @Override
    public Result 〇oObxxtc(String refName) {
        return Result.LOCK_FAILURE;
    }
}
