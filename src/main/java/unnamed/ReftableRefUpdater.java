/*
 * Runs a batch of ReceiveCommands against a reftable database in stages: new objects must exist,
 * non-fast-forward updates are rejected unless the batch forces, then, with the lock held, each
 * ref's current value must match the command's old value and added names must not conflict.
 * Between stages the list is re-read as the commands still NOT_ATTEMPTED, so a rejected command
 * drops out, and in atomic mode a rejection aborts the rest. Survivors become Ref objects for the
 * subclass's applyUpdates, which can call writeRefsAndLogs.
 */
package unnamed;

import org.eclipse.jgit.internal.storage.reftable.ReftableDatabase;
import org.eclipse.jgit.lib.RefDatabase;
import org.eclipse.jgit.revwalk.RevWalk;

import org.eclipse.jgit.lib.Repository;
import org.eclipse.jgit.lib.AnyObjectId;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.locks.Lock;
import java.util.stream.Collectors;

import org.eclipse.jgit.annotations.Nullable;
import org.eclipse.jgit.errors.MissingObjectException;
import org.eclipse.jgit.internal.storage.reftable.ReftableWriter;
import org.eclipse.jgit.lib.ObjectId;
import org.eclipse.jgit.lib.PersonIdent;
import org.eclipse.jgit.lib.Ref;
import org.eclipse.jgit.lib.Ref.Storage;
import org.eclipse.jgit.revwalk.RevObject;
import org.eclipse.jgit.revwalk.RevTag;
import org.eclipse.jgit.transport.ReceiveCommand;
import org.eclipse.jgit.transport.ReceiveCommand.Result;
import org.eclipse.jgit.transport.ReceiveCommand.Type;

public abstract class ReftableRefUpdater extends ReceiveCommandBatch {
   /**
    * Gives current ref values, name-conflict checks and update indexes.
    */
   private final ReftableDatabase refDb;

   /**
    * Held from the old-value check through applyUpdates; released in a finally block.
    */
   private final Lock lock;

   /**
    * Builds the reflog PersonIdent only when getCommitter returns null.
    */
   private final Repository fallbackIdentity;

   public ReftableRefUpdater(RefDatabase db, ReftableDatabase refDb, Lock lock,
         Repository fallbackIdentity) {
      super(db);
      this.refDb = refDb;
      this.lock = lock;
      this.fallbackIdentity = fallbackIdentity;
   }

   /**
    * Label for reflog appending; a plain UPDATE is called forced-update when the batch forces, and
    * null (DELETE or other types) leaves the message unchanged.
    */
   private String commandLabel(ReceiveCommand command) {
      switch (command.getType()) {
         case CREATE:
            return "created";
         case UPDATE:
            return isForceUpdate() ? "forced-update" : "fast-forward";
         case UPDATE_NONFASTFORWARD:
            return "forced-update";
         case DELETE:
         default:
            return null;
      }
   }

   /**
    * Maps each still-pending command, in order, to the Ref it should leave: a zero new id without
    * symref gives a NEW entry with no id, a symref gives a SymbolicRef to a NEW target, and
    * otherwise an annotated tag keeps its peeled target while other objects become NullPeeledRef.
    */
   private static List<Ref> buildRefs(RevWalk rr, List<ReceiveCommand> commands) throws IOException {
      List<Ref> refs = new ArrayList<>(commands.size());
      for (ReceiveCommand command : commands) {
         if (command.getResult() != Result.NOT_ATTEMPTED) {
            continue;
         }
         String name = command.getRefName();
         ObjectId newId = command.getNewId();
         String symref = command.getNewSymref();
         if (AnyObjectId.isEqual(ObjectId.zeroId(), newId) && symref == null) {
            refs.add(new BaseRef.UnpeeledRef(Storage.NEW, name, null));
         } else if (symref != null) {
            refs.add(new SymbolicRef(name, new BaseRef.UnpeeledRef(Storage.NEW, symref, null)));
         } else {
            RevObject obj = rr.parseAny(newId);
            AnyObjectId peeled = obj instanceof RevTag ? rr.peel(obj) : null;
            if (peeled != null) {
               refs.add(new BaseRef.PeeledRef(Storage.PACKED, name, newId, peeled.copy()));
            } else {
               refs.add(new BaseRef.NullPeeledRef(Storage.PACKED, name, newId));
            }
         }
      }
      return refs;
   }

    /**
     * Cache for commandTypeMap; volatile so a built table is seen whole, and racing first calls
     * only build identical tables.
     */
    private static volatile int[] typeSwitchMap;
   
    // Lazily built lookup table from ReceiveCommand.Type ordinals to switch indices.
    public static int[] commandTypeMap() {
        int[] map = typeSwitchMap;
        if (map != null) {
        return map;
    }
        // Unset slots stay 0; DELETE's ordinal maps to 4, UPDATE's to 2, and a NoSuchFieldError
        // for an absent constant just leaves its slot 0.
        map = new int[Type.values().length];
        try {
        map[Type.CREATE.ordinal()] = (1);
    }
        catch (NoSuchFieldError e) {
        }
        try {
        map[Type.DELETE.ordinal()] = (4);
    }
        catch (NoSuchFieldError e) {
        }
        try {
        map[Type.UPDATE.ordinal()] = (2);
    }
        catch (NoSuchFieldError e) {
        }
        try {
        map[Type.UPDATE_NONFASTFORWARD.ordinal()] = (3);
    }
        catch (NoSuchFieldError e) {
        }
        typeSwitchMap = map;
        return map;
    }

    /**
     * A missing new object gives REJECTED_MISSING_OBJECT; atomic mode aborts the list and returns
     * false, otherwise checking goes on and true is returned. Other IOExceptions propagate to
     * executeWithPushOptions.
     */
    private boolean checkObjectsExist(RevWalk rr, List<ReceiveCommand> commands) throws IOException {
      for (ReceiveCommand command : commands) {
         try {
            if (!command.getNewId().equals(ObjectId.zeroId())) {
               rr.parseAny(command.getNewId());
            }
         } catch (MissingObjectException e) {
            command.setResult(ReceiveCommand.Result.REJECTED_MISSING_OBJECT);
            if (isAtomic()) {
               ReceiveCommand.abort(commands);
               return false;
            }
         }
      }
      return true;
   }

   /**
    * Writes one reflog entry per command, sorted by ref name rather than command order, all under
    * the same update index.
    */
   private void writeLogs(ReftableWriter w, long now, List<ReceiveCommand> commands) throws IOException {
      Map<String, ReceiveCommand> byName = new HashMap<>();
      List<String> sortedNames = new ArrayList<>(commands.size());
      for (ReceiveCommand c : commands) {
         byName.put(c.getRefName(), c);
         sortedNames.add(c.getRefName());
      }
      Collections.sort(sortedNames);

      PersonIdent ident = getCommitter();
      if (ident == null) {
         ident = new PersonIdent(fallbackIdentity);
      }

      for (String name : sortedNames) {
         ReceiveCommand c = byName.get(name);
         if (isCommandForceUpdate(c)) {
            continue;
         }
         String msg = getCommandRefLogMessage(c);
         // For example message "push" on a non-forcing UPDATE gives "push: fast-forward", and an
         // empty message gives just "fast-forward".
         if (isCommandRefLogAppend(c)) {
            String l = commandLabel(c);
            if (l != null) {
               if (!msg.isEmpty()) {
                  msg = new StringBuilder(msg).append(": ").append(l).toString();
               } else {
                  msg = l;
               }
            }
         }

         w.writeLog(name, now, ident, c.getOldId(), c.getNewId(),
               msg);
      }
   }

   /**
    * Takes no locks: each non-delete name is checked, through refDb.isNameConflicting, against
    * names of earlier commands and names deleted in this batch, and is recorded even when it
    * conflicts. In non-atomic mode only the conflicting command fails, and true means some command
    * is still pending; in atomic mode any conflict fails every pending command.
    */
   private boolean acquireLocks(List<ReceiveCommand> commands) throws IOException {
      TreeSet<String> added = new TreeSet<>();
      Set<String> deleted = commands.stream()
            .filter(c -> c.getType() == Type.DELETE)
            .map(c -> c.getRefName())
            .collect(Collectors.toSet());

      boolean ok = true;
      for (ReceiveCommand command : commands) {
         if (command.getType() == Type.DELETE) {
            continue;
         }

         String name = command.getRefName();
         if (refDb.isNameConflicting(name, added, deleted)) {
            if (isAtomic()) {
               command.setResult(ReceiveCommand.Result.REJECTED_OTHER_REASON,
                     StringConstants3.getInstance().refNameConflict);
            } else {
               command.setResult(
                     ReceiveCommand.Result.LOCK_FAILURE);
            }
            ok = false;
         }
         added.add(name);
      }
      if (isAtomic()) {
         if (!ok) {
            commands.stream()
                  .filter(c -> c.getResult() == Result.NOT_ATTEMPTED)
                  .forEach(c -> c.setResult(ReceiveCommand.Result.LOCK_FAILURE));
         }
         return ok;
      }
      for (ReceiveCommand command : commands) {
         if (command.getResult() == Result.NOT_ATTEMPTED) {
            return true;
         }
      }
      return false;
   }

   private List<ReceiveCommand> pendingCommands() {
      return ReceiveCommand.filter(getCommands(), Result.NOT_ATTEMPTED);
   }

   /**
    * Runs with the lock held; a command whose expected old value differs from refDb's current ref
    * fails with LOCK_FAILURE.
    */
   private boolean verifyOldValues(List<ReceiveCommand> commands) throws IOException {
      for (ReceiveCommand command : commands) {
         if (!matchesRef(command, refDb.exactRef(command.getRefName()))) {
            command.setResult(Result.LOCK_FAILURE);
            if (isAtomic()) {
               ReceiveCommand.abort(commands);
               return false;
            }
         }
      }
      return true;
   }

   /**
    * updateType walks history and reclassifies an UPDATE whose new id does not descend from the
    * old one as UPDATE_NONFASTFORWARD; a forcing batch skips the walk entirely.
    */
   private boolean checkFastForward(RevWalk rr, List<ReceiveCommand> commands) throws IOException {
      if (isForceUpdate()) {
         return true;
      }
      for (ReceiveCommand command : commands) {
         command.updateType(rr);
         if (command.getType() == Type.UPDATE_NONFASTFORWARD) {
            command.setResult(ReceiveCommand.Result.REJECTED_NONFASTFORWARD);
            if (isAtomic()) {
               ReceiveCommand.abort(commands);
               return false;
            }
         }
      }
      return true;
   }

   /**
    * An absent ref matches only a zero expected old id with no old symref; a symbolic ref matches
    * by target name, and a ref with no object id counts as zero.
    */
   private static boolean matchesRef(ReceiveCommand command, @Nullable Ref ref) {
      if (ref == null) {
         return AnyObjectId.isEqual(ObjectId.zeroId(), command.getOldId())
               && command.getOldSymref() == null;
      }
      if (ref.isSymbolic()) {
         return ref.getTarget().getName().equals(command.getOldSymref());
      }
      ObjectId old = ref.getObjectId();
      if (old == null) {
         old = ObjectId.zeroId();
      }
      return command.getOldId().equals(old);
   }

   @Override
   public void executeWithPushOptions(RevWalk rr, TaskMonitor pm, List<String> pushOptions) {
      List<ReceiveCommand> commands = pendingCommands();
      if (commands.isEmpty()) {
         return;
      }
      if (pushOptions != null) {
         setPushOptions(pushOptions);
      }
      try {
         if (!checkObjectsExist(rr, commands)) {
            return;
         }
         commands = pendingCommands();
         if (!checkFastForward(rr, commands)) {
            return;
         }

         commands = pendingCommands();
         lock.lock();
         try {
            if (!verifyOldValues(commands)) {
               return;
            }

            commands = pendingCommands();
            if (!acquireLocks(commands)) {
               return;
            }

            // Any further errors should abort with LOCK_FAILURE.
            commands = pendingCommands();
            // On false this returns with the lock released and no results set here.
            if (!awaitFutures(ReceiveCommandBatch.FUTURE_WAIT_TIMEOUT)) {
               return;
            }

            applyUpdates(buildRefs(rr, commands), commands);

            // Everything completed normally.
            for (ReceiveCommand command : commands) {
               if (command.getResult() == Result.NOT_ATTEMPTED) {
                  command.setResult(ReceiveCommand.Result.OK);
               }
            }
         } finally {
            lock.unlock();
         }
      } catch (IOException e) {
         commands
               .get(0).setResult(ReceiveCommand.Result.LOCK_FAILURE, "io error");
         ReceiveCommand.abort(commands);
      }
   }

   /**
    * One fresh update index serves as both minimum and maximum, so refs and reflog entries form a
    * single update; reflogs are skipped when hasNoRefLogMessage is true.
    */
   public void writeRefsAndLogs(ReftableWriter w, List<Ref> refs,
         List<ReceiveCommand> commands) throws IOException {
      long now = refDb.nextUpdateIndex();
      w.setMinUpdateIndex(now).setMaxUpdateIndex(now).begin() //
            .sortAndWriteRefs(refs);

      if (!hasNoRefLogMessage()) {
         writeLogs(w, now, commands);
      }
   }

   /**
    * Called with the lock held; any command it leaves NOT_ATTEMPTED is then marked OK.
    */
   public abstract void applyUpdates(List<Ref> refs, List<ReceiveCommand> commands)
         throws IOException;
}
