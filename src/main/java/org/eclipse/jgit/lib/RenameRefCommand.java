/*
 * Renames one ref to another through a pair of ref updates, keeping the reflog message and
 * identity on the destination update and recording the outcome of the rename that subclasses
 * supply in doRename. The constructor sets a default message "renamed X to Y" from shortened
 * names, and adds the prefix "Branch: " only when both refs are under refs/heads/. execute calls
 * doRename and stores its result, so getLastResult reads NOT_ATTEMPTED until execute has run.
 */
package org.eclipse.jgit.lib;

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
        // Example: refs/heads/a to refs/heads/b gives "Branch: renamed a to b", while refs/heads/a
        // to refs/tags/b gives "renamed a to b" with no prefix.
        boolean bothBranches=fromUpdate.getName().startsWith("refs/heads/") &&
                toUpdate.getName().startsWith("refs/heads/");
        String prefix = "";
        prefix = (bothBranches) ?
                "Branch: " :
                prefix;
        setMessage(new StringBuilder(prefix).append("renamed ")
                .append(Repository.shortenRefName(fromUpdate.getName()))
                .append(" to ")
                .append(Repository.shortenRefName(toUpdate.getName()))
                .toString());
    }

    /**
     * Sets an empty message rather than null on the destination update, which is the same field
     * getMessage reads.
     */
    public void clearMessage() {
        toUpdate.setRefLogMessage("", false);
    }

    /**
     * True only when HEAD exists, is symbolic and points at the source ref; a missing or detached
     * HEAD gives false.
     */
    public boolean isHeadOnFrom() throws IOException {
        Ref ref= fromUpdate.getRefDatabase().exactRef("HEAD");
        boolean symbolic = false;
        symbolic = (ref != null && ref.isSymbolic());
        return symbolic && ref.getTarget().getName().equals(fromUpdate.getName());
    }

    public PersonIdent getIdent() {
        return toUpdate.getRefLogIdent();
    }

    /**
     * Stores the result before returning it. On IOException it stores IO_FAILURE and then
     * rethrows, so the caller still sees the exception; other exceptions leave the stored result
     * unchanged.
     */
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
        return toUpdate.getRefLogMessage();
    }

    public RefUpdate.Result getLastResult() {
        return lastResult;
    }

    public void setIdent(PersonIdent ident) {
        toUpdate.setRefLogIdent(ident);
    }

    /**
     * A null message goes to clearMessage, so the stored message becomes empty instead of null.
     */
    public void setMessage(String message) {
        if (message == null) {
            clearMessage();
        } else {
            toUpdate.setRefLogMessage(message, false);
        }
    }

    /**
     * Subclasses do the actual rename here; callers should go through execute so the result is
     * recorded.
     */
    public abstract RefUpdate.Result doRename() throws IOException;
}
