/*
 * Tests a reftable-backed batch ref updater and a reftable compactor from this package. In the
 * batch case, tables are byte arrays kept in memory: each batch that succeeds writes a new table
 * onto the stack and clears the cached merged view, so later lookups see the newest value of each
 * ref. The compaction case writes two tables with update indexes 1 and 2 and checks that merging
 * them keeps newer values, drops deleted refs and spans both indexes.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

import org.eclipse.jgit.api.Git;
import org.eclipse.jgit.internal.storage.io.BlockSource;
import org.eclipse.jgit.internal.storage.reftable.MergedReftable;
import org.eclipse.jgit.internal.storage.reftable.ReftableDatabase;
import org.eclipse.jgit.internal.storage.reftable.ReftableReader;
import org.eclipse.jgit.internal.storage.reftable.ReftableWriter;
import org.eclipse.jgit.lib.ObjectId;
import org.eclipse.jgit.lib.ObjectIdRef;
import org.eclipse.jgit.lib.Ref;
import org.eclipse.jgit.revwalk.RevCommit;
import org.eclipse.jgit.revwalk.RevWalk;
import org.eclipse.jgit.transport.ReceiveCommand;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class GitReftableBatchTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** A stack of reftables kept in memory, newest last. */
    private static final class MemoryTables extends ReftableDatabase {
        /**
         * Tables are appended in write order, so the last array is the newest.
         */
        final List<byte[]> stack = new ArrayList<>();

        @Override
        protected MergedReftable openMergedReftable() {
            // A merged view is built from every stored table in stack order.
            List<ReftableReader> readers = new ArrayList<>();
            for (byte[] t : stack)
                readers.add(new ReftableReader(BlockSource.from(t)));
            return new MergedReftable(readers);
        }
    }

    @Test
    public void reftableBatchChecksCommandsAndWritesANewTable() throws Exception {
        try (Git git = Git.init().setDirectory(tmp.newFolder("repo")).call();
             RevWalk walk = new RevWalk(git.getRepository())) {
            RevCommit a = git.commit().setMessage("a").setAllowEmpty(true).call();
            RevCommit b = git.commit().setMessage("b").setAllowEmpty(true).call();
            MemoryTables tables = new MemoryTables();
            ReentrantLock lock = new ReentrantLock();

            class Batch extends ReftableRefUpdater {
                Batch() {
                    super(git.getRepository().getRefDatabase(), tables, lock, git.getRepository());
                }

                @Override
                public void applyUpdates(List<Ref> refs, List<ReceiveCommand> commands) throws IOException {
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    ReftableWriter w = new ReftableWriter(out);
                    // writeRefsAndLogs adds the batch's refs and log entries to the writer, and
                    // finish completes the table before its bytes are kept.
                    writeRefsAndLogs(w, refs, commands);
                    w.finish();
                    tables.stack.add(out.toByteArray());
                    // clearCache drops the merged view built before this table, so the next
                    // exactRef includes the new value.
                    tables.clearCache();
                }
            }
            // an atomic batch: the stale old value of one command aborts the other
            ReceiveCommand create = new ReceiveCommand(ObjectId.zeroId(), a, "refs/heads/main");
            // refs/heads/other does not exist, so the expected old value a cannot match, and no
            // table reaches the stack.
            ReceiveCommand stale = new ReceiveCommand(a, b, "refs/heads/other");
            Batch batch = new Batch();
            batch.addCommands(create, stale);
            batch.executeWithPushOptions(walk, NoOpProgressListener.INSTANCE, null);
            assertEquals(ReceiveCommand.Result.LOCK_FAILURE, stale.getResult());
            assertEquals(ReceiveCommand.Result.REJECTED_OTHER_REASON, create.getResult());
            assertEquals(0, tables.stack.size());

            ReceiveCommand again = new ReceiveCommand(ObjectId.zeroId(), a, "refs/heads/main");
            new Batch().addCommands(again).executeWithPushOptions(walk, NoOpProgressListener.INSTANCE, null);
            assertEquals(ReceiveCommand.Result.OK, again.getResult());
            assertEquals(a.getId(), tables.exactRef("refs/heads/main").getObjectId());

            // Moving main from a to b needs main to hold a, which the previous batch wrote into
            // the stack.
            ReceiveCommand rewind = new ReceiveCommand(a, b, "refs/heads/main");
            new Batch().addCommands(rewind).executeWithPushOptions(walk, NoOpProgressListener.INSTANCE, null);
            assertEquals(ReceiveCommand.Result.OK, rewind.getResult());
            assertEquals(b.getId(), tables.exactRef("refs/heads/main").getObjectId());
        }
    }

    /**
     * Writes one table whose minimum and maximum update index are both updateIndex. Reftable keeps
     * refs sorted by name, so callers pass them in name order, as both calls below do.
     */
    private static ReftableReader table(long updateIndex, Ref... refs) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ReftableWriter w = new ReftableWriter(out).setMinUpdateIndex(updateIndex)
                .setMaxUpdateIndex(updateIndex).begin();
        for (Ref r : refs)
            w.writeRef(r);
        w.finish();
        return new ReftableReader(BlockSource.from(out.toByteArray()));
    }

    @Test
    public void compactingTablesKeepsTheNewestValueOfEachRef() throws Exception {
        ObjectId a = ObjectId.fromString("1111111111111111111111111111111111111111");
        ObjectId b = ObjectId.fromString("2222222222222222222222222222222222222222");
        ReftableReader older = table(1,
                new ObjectIdRef.PeeledNonTag(Ref.Storage.PACKED, "refs/heads/gone", a),
                new ObjectIdRef.PeeledNonTag(Ref.Storage.PACKED, "refs/heads/main", a),
                new ObjectIdRef.PeeledNonTag(Ref.Storage.PACKED, "refs/heads/side", a));
        // A ref with a null id in the newer table marks refs/heads/gone as deleted and hides the
        // older value.
        ReftableReader newer = table(2,
                new ObjectIdRef.Unpeeled(Ref.Storage.NEW, "refs/heads/gone", null),
                new ObjectIdRef.PeeledNonTag(Ref.Storage.PACKED, "refs/heads/main", b));

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ReftableFileWriter compactor = new ReftableFileWriter(out);
        // Tables are passed oldest first, and for each name the newer table's entry wins, so main
        // ends at b.
        compactor.addRefs(Arrays.asList(older, newer));
        compactor.write();

        ReftableReader merged = new ReftableReader(BlockSource.from(out.toByteArray()));
        assertEquals(b, merged.exactRef("refs/heads/main").getObjectId());
        assertEquals(a, merged.exactRef("refs/heads/side").getObjectId());
        assertNull(merged.exactRef("refs/heads/gone"));
        assertEquals(1, merged.minUpdateIndex());
        assertEquals(2, merged.maxUpdateIndex());
        // Of the three names only main and side remain, so two refs are written; the deletion
        // leaves no record.
        assertEquals(2, compactor.getStats().refCount());
    }
}
