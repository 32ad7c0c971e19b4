/*
 * Collects ref-change commands for one push and applies them to a ref database. It holds
 * batch-wide defaults (reflog message and append mode, forced reflog, force update, committer,
 * push certificate), and a command with its own custom reflog settings overrides them. Execution
 * rejects all pending commands when atomic mode is requested but the database cannot provide it,
 * then waits for proposed timestamps. It then makes two passes: the first rejects commands with
 * missing objects and performs deletes at once, and the second applies creates and updates,
 * checking each new name against existing names and their parent paths. createRefUpdate turns each
 * command into a configured RefUpdate for both passes.
 */
package unnamed;

import org.eclipse.jgit.lib.RefDatabase;
import org.eclipse.jgit.revwalk.RevWalk;
import org.eclipse.jgit.util.time.ProposedTimestamp;

import org.eclipse.jgit.internal.JGitText;
import java.io.IOException;
import java.text.MessageFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeoutException;
import java.util.stream.Collectors;

import org.eclipse.jgit.annotations.Nullable;
import org.eclipse.jgit.errors.MissingObjectException;
import org.eclipse.jgit.lib.ObjectId;
import org.eclipse.jgit.lib.PersonIdent;
import org.eclipse.jgit.lib.Ref;
import org.eclipse.jgit.lib.RefUpdate;
import org.eclipse.jgit.transport.PushCertificate;
import org.eclipse.jgit.transport.ReceiveCommand;

public class ReceiveCommandBatch {
    /**
     * Lazily filled cache from ReceiveCommand.Type ordinal to the case numbers the switches use:
     * CREATE 1, UPDATE 2, UPDATE_NONFASTFORWARD 3, DELETE 4. Two threads racing here build
     * identical arrays, so either assignment yields the same mapping.
     */
    private volatile static /* synthetic */ int[] commandTypeOrdinals;
    /**
     * Applied only to non-delete updates in createRefUpdate; deletes are always forced.
     */
    private boolean forceUpdate;
    private boolean refLogAppend;
    /**
     * Null means the batch has no reflog message, which makes isCommandForceUpdate true and
     * disables the reflog for commands without custom reflog settings.
     */
    private String refLogMessage;
    private boolean defaultForced;
    private boolean atomic;
    public static final Duration FUTURE_WAIT_TIMEOUT = Duration.ofSeconds(5L);
    private final RefDatabase repository;
    private final List<ReceiveCommand> commands;
    /**
     * Stays null until the first addFuture; awaitFutures treats null as nothing to wait for.
     */
    private List<ProposedTimestamp> futures;
    private List<String> pushOptions;
    private PushCertificate pushCertificate;
    private PersonIdent committer;

    public ReceiveCommandBatch(final RefDatabase repository) {
        this.repository = repository;
        this.commands = new ArrayList<ReceiveCommand>();
        // Atomic mode starts as whatever the database supports, so it is only turned off
        // explicitly.
        this.atomic = repository.performsAtomicTransactions();
    }

    /**
     * An entry left at 0, whether from a caught NoSuchFieldError or a constant not listed, matches
     * no case in any switch. Such a command is neither queued nor deleted, and createRefUpdate
     * treats it like a non-delete.
     */
    public static /* synthetic */ int[] commandTypeMap() {
        final int[] commandTypeOrdinals = ReceiveCommandBatch.commandTypeOrdinals;
        if (commandTypeOrdinals != null) {
            return commandTypeOrdinals;
        }
        final int[] commandTypeOrdinals2 = new int[ReceiveCommand.Type.values().length];
        try {
            commandTypeOrdinals2[ReceiveCommand.Type.CREATE.ordinal()] = 1;
        } catch (NoSuchFieldError noSuchFieldError) {
        }
        try {
            commandTypeOrdinals2[ReceiveCommand.Type.DELETE.ordinal()] = 4;
        } catch (NoSuchFieldError noSuchFieldError2) {
        }
        try {
            commandTypeOrdinals2[ReceiveCommand.Type.UPDATE.ordinal()] = 2;
        } catch (NoSuchFieldError noSuchFieldError3) {
        }
        try {
            commandTypeOrdinals2[ReceiveCommand.Type.UPDATE_NONFASTFORWARD.ordinal()] = 3;
        } catch (NoSuchFieldError noSuchFieldError4) {
        }
        return ReceiveCommandBatch.commandTypeOrdinals = commandTypeOrdinals2;
    }

    private static boolean isMissing(final RevWalk objectReader2, final ObjectId objectId) throws IOException {
        // A zero id, such as a create's old id or a delete's new id, refers to no object and so is
        // never missing.
        if (objectId.equals(ObjectId.zeroId())) {
            return false;
        }
        try {
            // Only MissingObjectException means missing; any other IOException propagates, and
            // executeWithPushOptions turns it into REJECTED_OTHER_REASON.
            objectReader2.parseAny(objectId);
            return false;
        } catch (MissingObjectException ex) {
            return true;
        }
    }

    /**
     * For example, "refs/heads/a" gives {"refs", "refs/heads"}; a name without '/' gives an empty
     * set.
     */
    public static Collection<String> parentPaths(final String s) {
        final HashSet<String> set = new HashSet<String>();
        collectParentPaths(s, set);
        return set;
    }

    /**
     * Union of parent paths over all given names: the names that cannot be created because some
     * existing ref lives below them.
     */
    private static Collection<String> addAllParentPaths(final Collection<String> collection) {
        final HashSet<String> set = new HashSet<String>();
        final Iterator<String> iterator = collection.iterator();
        while (iterator.hasNext()) {
            collectParentPaths(iterator.next(), set);
        }
        return set;
    }

    public static void collectParentPaths(final String s, final Collection<String> collection) {
        // 47 is '/'. Each slash after position 0 adds the prefix before it, so "refs/heads/a" adds
        // "refs" then "refs/heads". A name starting with '/' adds nothing, because the loop needs
        // an index above 0.
        for (int indexOf = s.indexOf(47); indexOf > 0; indexOf = s.indexOf(47, indexOf + 1)) {
            collection.add(s.substring(0, indexOf));
        }
    }

    public ReceiveCommandBatch setAtomic(final boolean atomic) {
        this.atomic = atomic;
        return this;
    }

    public List<ReceiveCommand> getCommands() {
        // Read-only view that still reflects later addCommand calls; each command's result stays
        // mutable.
        return Collections.unmodifiableList(this.commands);
    }

    public ReceiveCommandBatch addFuture(final ProposedTimestamp futureWaiter) {
        if (this.futures == null) {
            this.futures = new ArrayList<ProposedTimestamp>(4);
        }
        this.futures.add(futureWaiter);
        return this;
    }

    public boolean isCommandDefaultForced(final ReceiveCommand receiveCommand) {
        // A non-null per-command flag wins; null falls back to the batch default.
        final Boolean b = receiveCommand.isForceRefLog();
        if (b != null) {
            return b;
        }
        return this.isDefaultForced();
    }

    public PushCertificate getPushCertificate() {
        return this.pushCertificate;
    }

    public ReceiveCommandBatch setRefLogMessage(final String s, final boolean refLogAppend) {
        // Null with no append clears the message, so the reflog is disabled for commands without
        // custom settings. Null with append stores an empty message instead, which keeps the
        // reflog enabled.
        if (s == null && !refLogAppend) {
            this.clearRefLogMessage();
        } else if (s == null && refLogAppend) {
            this.refLogMessage = "";
            this.refLogAppend = true;
        } else {
            this.refLogMessage = s;
            this.refLogAppend = refLogAppend;
        }
        return this;
    }

    public List<ProposedTimestamp> getFutures() {
        // Never returns null, even when no future was added.
        if (this.futures != null) {
            return Collections.unmodifiableList(this.futures);
        }
        return Collections.emptyList();
    }

    public boolean hasNoRefLogMessage() {
        return this.refLogMessage == null;
    }

    public ReceiveCommandBatch setForceUpdate(final boolean forceUpdate) {
        this.forceUpdate = forceUpdate;
        return this;
    }

    public PersonIdent getCommitter() {
        return this.committer;
    }

    public void setPushCertificate(final PushCertificate pushCertificate) {
        this.pushCertificate = pushCertificate;
    }

    @Nullable
    public String getRefLogMessage() {
        return this.refLogMessage;
    }

    @Nullable
    public List<String> getPushOptions() {
        return this.pushOptions;
    }

    public boolean isAtomic() {
        return this.atomic;
    }

    public boolean isDefaultForced() {
        return this.defaultForced;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append(this.getClass().getSimpleName());
        sb.append('[');
        if (this.commands.isEmpty()) {
            return sb.append(']').toString();
        }
        sb.append('\n');
        for (final ReceiveCommand receiveCommand : this.commands) {
            sb.append("  ");
            sb.append(receiveCommand);
            sb.append("  (");
            sb.append(receiveCommand.getResult());
            if (receiveCommand.getMessage() != null) {
                sb.append(": ");
                sb.append(receiveCommand.getMessage());
            }
            sb.append(")\n");
        }
        return sb.append(']').toString();
    }

    public void executeWithPushOptions(final RevWalk objectReader2, final TaskMonitor taskMonitor, final List<String> pushOptions) throws IOException {
        // Atomic requested but unsupported: every not-attempted command is rejected and no ref is
        // touched.
        if (this.atomic && !this.repository.performsAtomicTransactions()) {
            for (final ReceiveCommand receiveCommand : this.commands) {
                if (receiveCommand.getResult() == ReceiveCommand.Result.NOT_ATTEMPTED) {
                    receiveCommand.setResult(ReceiveCommand.Result.REJECTED_OTHER_REASON, StringConstants3.getInstance().atomicUpdatesNotSupported);
                }
            }
            return;
        }
        // On timeout, awaitFutures has already marked pending commands, so nothing more is done.
        if (!this.awaitFutures(ReceiveCommandBatch.FUTURE_WAIT_TIMEOUT)) {
            return;
        }
        // A null list keeps whatever options were set before.
        if (pushOptions != null) {
            this.setPushOptions(pushOptions);
        }
        // The total is every command, but only deletes and second-pass commands tick, so skipped
        // or rejected commands leave progress short.
        taskMonitor.beginTask(JGitText.get().updatingReferences, this.commands.size());
        final ArrayList<ReceiveCommand> list = new ArrayList<ReceiveCommand>(this.commands.size());
        for (final ReceiveCommand receiveCommand2 : this.commands) {
            try {
                // Commands already carrying a result, for example set by the caller, are left
                // untouched.
                if (receiveCommand2.getResult() != ReceiveCommand.Result.NOT_ATTEMPTED) {
                    continue;
                }
                if (isMissing(objectReader2, receiveCommand2.getOldId()) || isMissing(objectReader2, receiveCommand2.getNewId())) {
                    receiveCommand2.setResult(ReceiveCommand.Result.REJECTED_MISSING_OBJECT);
                    continue;
                }
                // Reclassifies the command using the walk, so an UPDATE may become
                // UPDATE_NONFASTFORWARD before the switch.
                receiveCommand2.updateType(objectReader2);
                switch (commandTypeMap()[receiveCommand2.getType().ordinal()]) {
                    case 1:
                    case 2:
                    case 3: {
                        list.add(receiveCommand2);
                        continue;
                    }
                    // Deletes finish in this first pass, before any create, so the name snapshot
                    // below no longer contains them. Deleting "refs/heads/a" and creating
                    // "refs/heads/a/b" can therefore succeed in one batch.
                    case 4: {
                        final RefUpdate refUpdate = this.createRefUpdate(receiveCommand2);
                        taskMonitor.update(1);
                        receiveCommand2.setResult(refUpdate.delete(objectReader2));
                        continue;
                    }
                }
            } catch (IOException ex) {
                // A failure marks only this command; the loop continues with the rest.
                receiveCommand2.setResult(ReceiveCommand.Result.REJECTED_OTHER_REASON, MessageFormat.format(StringConstants3.getInstance().refUpdateFailed, ex.getMessage()));
            }
        }
        if (!list.isEmpty()) {
            // Snapshot of existing names after the deletes; it grows below as creates succeed.
            final HashSet<String> set = this.repository.getRefs().stream().map(Ref::getName).collect(Collectors.toCollection(HashSet::new));
            Collection<String> addAllParentPaths = addAllParentPaths(set);
            commands:
            for (final ReceiveCommand receiveCommand3 : list) {
                try {
                    if (receiveCommand3.getResult() != ReceiveCommand.Result.NOT_ATTEMPTED) {
                        continue;
                    }
                    receiveCommand3.updateType(objectReader2);
                    // Creates use this update; updates build a fresh one in their case.
                    final RefUpdate refUpdate2 = this.createRefUpdate(receiveCommand3);
                    switch (commandTypeMap()[receiveCommand3.getType().ordinal()]) {
                        case 1: {
                            // A new ref may neither sit below an existing ref nor be the parent path of one
                            final Iterator<String> iterator3 = parentPaths(receiveCommand3.getRefName()).iterator();
                            while (iterator3.hasNext()) {
                                // Example: creating "refs/heads/a/b" while "refs/heads/a" exists
                                // fails, since "refs/heads/a" is one of its parent paths.
                                if (set.contains(iterator3.next())) {
                                    receiveCommand3.setResult(RefUpdate.Result.LOCK_FAILURE);
                                    continue commands;
                                }
                            }
                            // Example: creating "refs/heads" while "refs/heads/main" exists fails,
                            // because "refs/heads" is a parent path of an existing ref.
                            if (addAllParentPaths.contains(receiveCommand3.getRefName())) {
                                receiveCommand3.setResult(RefUpdate.Result.LOCK_FAILURE);
                                continue;
                            }
                            // The database's own conflict check is turned off; the two checks
                            // above cover it, including against names created earlier in this
                            // batch.
                            refUpdate2.setCheckConflicting(false);
                            // Recording the new name and its parents makes later creates in the
                            // same batch conflict with it.
                            addAllParentPaths.addAll(parentPaths(receiveCommand3.getRefName()));
                            set.add(receiveCommand3.getRefName());
                            receiveCommand3.setResult(refUpdate2.update(objectReader2));
                            continue;
                        }
                        case 2:
                        case 3: {
                            receiveCommand3.setResult(this.createRefUpdate(receiveCommand3).update(objectReader2));
                            continue;
                        }
                    }
                } catch (IOException ex2) {
                    receiveCommand3.setResult(ReceiveCommand.Result.REJECTED_OTHER_REASON, MessageFormat.format(StringConstants3.getInstance().refUpdateFailed, ex2.getMessage()));
                } finally {
                    // Ticks once for every second-pass command, including ones skipped as already
                    // resolved.
                    taskMonitor.update(1);
                }
            }
        }
        taskMonitor.finish();
    }

    public ReceiveCommandBatch setCommitter(final PersonIdent committer) {
        this.committer = committer;
        return this;
    }

    /**
     * When isCommandForceUpdate is true, the reflog is disabled. Otherwise the committer, message,
     * append flag and forced-reflog flag come from the command or the batch defaults.
     */
    public RefUpdate createRefUpdate(final ReceiveCommand receiveCommand) throws IOException {
        final RefUpdate refUpdate = this.repository.newUpdate(receiveCommand.getRefName(), false);
        if (this.isCommandForceUpdate(receiveCommand)) {
            refUpdate.disableRefLog();
        } else {
            refUpdate.setRefLogIdent(this.committer);
            refUpdate.setRefLogMessage(this.getCommandRefLogMessage(receiveCommand), this.isCommandRefLogAppend(receiveCommand));
            refUpdate.setForceRefLog(this.isCommandDefaultForced(receiveCommand));
        }
        refUpdate.setPushCertificate(this.pushCertificate);
        switch (commandTypeMap()[receiveCommand.getType().ordinal()]) {
            case 4: {
                // A zero old id on a delete sets no expectation, so the ref is removed whatever
                // its value.
                if (!ObjectId.zeroId().equals(receiveCommand.getOldId())) {
                    refUpdate.setExpectedOldObjectId(receiveCommand.getOldId());
                }
                refUpdate.setForceUpdate(true);
                break;
            }
            default: {
                // For a create the old id is zero, which tells RefUpdate the ref must not exist
                // yet.
                refUpdate.setForceUpdate(this.isForceUpdate());
                refUpdate.setExpectedOldObjectId(receiveCommand.getOldId());
                refUpdate.setNewObjectId(receiveCommand.getNewId());
                break;
            }
        }
        return refUpdate;
    }

    public String getCommandRefLogMessage(final ReceiveCommand receiveCommand) {
        // The result may be null when neither the command nor the batch has a message.
        return receiveCommand.hasCustomRefLog() ? receiveCommand.getRefLogMessage() : this.getRefLogMessage();
    }

    public ReceiveCommandBatch setDefaultForced(final boolean defaultForced) {
        this.defaultForced = defaultForced;
        return this;
    }

    public ReceiveCommandBatch addCommand(final ReceiveCommand receiveCommand) {
        this.commands.add(receiveCommand);
        return this;
    }

    public void setPushOptions(final List<String> pushOptions) {
        this.pushOptions = pushOptions;
    }

    public boolean awaitFutures(final Duration duration) {
        // Returns true at once when no futures were added.
        if (this.futures == null) {
            return true;
        }
        try {
            ProposedTimestamp.blockUntil(this.futures, duration);
            return true;
        } catch (TimeoutException | InterruptedException ex) {
            final String futuresTimedOut = StringConstants3.getInstance().futuresTimedOut;
            for (final ReceiveCommand receiveCommand : this.commands) {
                if (receiveCommand.getResult() == ReceiveCommand.Result.NOT_ATTEMPTED) {
                    receiveCommand.setResult(ReceiveCommand.Result.REJECTED_OTHER_REASON, futuresTimedOut);
                }
            }
            return false;
        }
    }

    public ReceiveCommandBatch addAllCommands(final Collection<ReceiveCommand> collection) {
        // Commands run in insertion order within each pass.
        this.commands.addAll(collection);
        return this;
    }

    public boolean isCommandForceUpdate(final ReceiveCommand receiveCommand) {
        // A custom command uses its own disabled flag; otherwise a missing batch message means
        // true.
        return receiveCommand.hasCustomRefLog() ? receiveCommand.isRefLogDisabled() : this.hasNoRefLogMessage();
    }

    public boolean isRefLogAppend() {
        return this.refLogAppend;
    }

    public ReceiveCommandBatch addCommands(final ReceiveCommand... array) {
        return this.addAllCommands(Arrays.asList(array));
    }

    public boolean isCommandRefLogAppend(final ReceiveCommand receiveCommand) {
        // A custom command's including-result flag stands in for the batch append flag.
        return receiveCommand.hasCustomRefLog() ? receiveCommand.isRefLogIncludingResult() : this.isRefLogAppend();
    }

    public boolean isForceUpdate() {
        return this.forceUpdate;
    }

    public ReceiveCommandBatch clearRefLogMessage() {
        // Also resets append so a later null message is not taken as an empty one.
        this.refLogMessage = null;
        this.refLogAppend = false;
        return this;
    }

    public void execute(final RevWalk objectReader2, final TaskMonitor taskMonitor) throws IOException {
        // Passing null leaves any push options set earlier in place.
        this.executeWithPushOptions(objectReader2, taskMonitor, null);
    }
}
