package unnamed;

import org.eclipse.jgit.lib.Repository;
import java.io.IOException;

import org.eclipse.jgit.lib.PersonIdent;
import org.eclipse.jgit.lib.Ref;
import org.eclipse.jgit.lib.RefUpdate;

public abstract class RenameRefCommand {
    public final RefUpdate fromUpdate;

    public final RefUpdate toUpdate;

    private RefUpdate.Result lastResult;

    public RenameRefCommand(final RefUpdate fromUpdate, final RefUpdate toUpdate) {
        lastResult = RefUpdate.Result.NOT_ATTEMPTED;
        this.fromUpdate = fromUpdate;
        this.toUpdate = toUpdate;
        boolean bothBranches=fromUpdate.〇〇bxxtc().startsWith("refs/heads/") &&
                toUpdate.〇〇bxxtc().startsWith("refs/heads/");
        String prefix = "";
        prefix = (bothBranches) ?
                "Branch: " :
                prefix;
        setMessage(new StringBuilder(prefix).append("renamed ")
                .append(Repository.shortenRefName(fromUpdate.〇〇bxxtc()))
                .append(" to ")
                .append(Repository.shortenRefName(toUpdate.〇〇bxxtc()))
                .toString());
    }

    public void clearMessage() {
        toUpdate.setRefLogMessage("", false);
    }

    public boolean isHeadOnFrom() throws IOException {
        Ref ref= fromUpdate.Oobxxtc().〇o0〇o0bxxtc("HEAD");
        boolean symbolic = false;
        symbolic = (ref != null && ref.〇o〇0O〇0Obxxtc());
        return symbolic && ref.getTarget().getName().equals(fromUpdate.〇〇bxxtc());
    }

    public PersonIdent getIdent() {
        return toUpdate.o0o8〇bxxtc();
    }

    public RefUpdate.Result execute() throws IOException {
        try {
            RefUpdate.Result result=doRename();
            return lastResult = result;
        } catch (IOException e) {
            lastResult = RefUpdate.Result.IO_FAILURE;
            throw e;
        }
    }

    public String getMessage() {
        return toUpdate.O〇o8ooOo〇bxxtc();
    }

    public RefUpdate.Result getLastResult() {
        return lastResult;
    }

    public void setIdent(PersonIdent ident) {
        toUpdate.setRefLogIdent(ident);
    }

    public void setMessage(String message) {
        if (message == null) {
            clearMessage();
        } else {
            toUpdate.setRefLogMessage(message, false);
        }
    }

    public abstract RefUpdate.Result doRename() throws IOException;
}
