/*
 * Checks this package's ref types and ref update commands against a real JGit repository. Each
 * case initialises a repository in a temporary folder and makes empty commits. It then drives a
 * ref type, a tracking update, a batch of receive commands or a branch rename, and checks the
 * outcome through the repository's own ref lookups and reflog.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.eclipse.jgit.api.Git;
import org.eclipse.jgit.internal.storage.file.DelegatingRefUpdate;
import org.eclipse.jgit.internal.storage.file.RefDirectory;
import org.eclipse.jgit.internal.storage.file.RefLogFileReader;
import org.eclipse.jgit.lib.ObjectId;
import org.eclipse.jgit.lib.ObjectIdRef;
import org.eclipse.jgit.lib.Ref;
import org.eclipse.jgit.lib.RefUpdate;
import org.eclipse.jgit.lib.ReflogEntry;
import org.eclipse.jgit.lib.RenameRefCommand;
import org.eclipse.jgit.lib.Repository;
import org.eclipse.jgit.revwalk.RevCommit;
import org.eclipse.jgit.transport.ReceiveCommand;
import org.eclipse.jgit.transport.ReceivePack;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class GitRefsTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void refsResolveAndTrackedUpdatesReachTheRepository() throws Exception {
        try (Git git = Git.init().setDirectory(tmp.newFolder("repo")).call()) {
            Repository repo = git.getRepository();
            RevCommit c = git.commit().setMessage("c").setAllowEmpty(true).call();

            // Here the peeled id is the commit's tree, not the commit, so the asserts below can
            // show that the symbolic ref passes getObjectId and getPeeledObjectId through to its
            // leaf separately.
            Ref branch = new BaseRef.PeeledRef(Ref.Storage.PACKED, "refs/tags/v1", c.getId(), c.getTree().getId());
            Ref head = new SymbolicRef("HEAD", branch);
            assertTrue(head.isSymbolic());
            assertSame(branch, head.getLeaf());
            assertEquals(c.getId(), head.getObjectId());
            assertTrue(branch.isPeeled());
            assertEquals(c.getTree().getId(), head.getPeeledObjectId());
            // An unpeeled ref reports isPeeled as false even though it holds an id.
            assertFalse(new BaseRef.UnpeeledRef(Ref.Storage.LOOSE, "refs/x", c.getId()).isPeeled());

            // The first name is the local tracking ref and the second is the remote branch. Going
            // from the zero id to c makes the command a CREATE, and executing it writes only the
            // local name.
            TrackingRefUpdate u = new TrackingRefUpdate(false, "refs/remotes/origin/topic", "refs/heads/topic",
                    ObjectId.zeroId(), c.getId());
            ReceiveCommand cmd = u.getCommand();
            assertEquals(ReceiveCommand.Type.CREATE, cmd.getType());
            cmd.execute(new ReceivePack(repo));
            assertEquals(RefUpdate.Result.NEW, u.getResult());
            assertEquals(c.getId(), repo.exactRef("refs/remotes/origin/topic").getObjectId());
            assertNull(repo.exactRef("refs/heads/topic"));
        }
    }

    @Test
    public void batchAppliesCreateUpdateAndDeleteCommands() throws Exception {
        try (Git git = Git.init().setDirectory(tmp.newFolder("batch")).call();
             org.eclipse.jgit.revwalk.RevWalk walk = new org.eclipse.jgit.revwalk.RevWalk(git.getRepository())) {
            Repository repo = git.getRepository();
            RevCommit first = git.commit().setMessage("1").setAllowEmpty(true).call();
            RevCommit second = git.commit().setMessage("2").setAllowEmpty(true).call();
            git.branchCreate().setName("old").setStartPoint(first).call();
            git.branchCreate().setName("moving").setStartPoint(first).call();

            ReceiveCommand create = new ReceiveCommand(ObjectId.zeroId(), second, "refs/heads/fresh");
            ReceiveCommand update = new ReceiveCommand(first, second, "refs/heads/moving");
            ReceiveCommand delete = new ReceiveCommand(first, ObjectId.zeroId(), "refs/heads/old");
            ReceiveCommand missing = new ReceiveCommand(ObjectId.zeroId(),
                    ObjectId.fromString("1234567890123456789012345678901234567890"), "refs/heads/ghost");
            // The ghost id names no object in the repository, so that command alone is rejected as
            // a missing object while the other three are applied.
            ReceiveCommandBatch batch = new ReceiveCommandBatch(repo.getRefDatabase())
                    .addCommands(create, update, delete, missing);
            batch.setRefLogMessage("batch", false);
            batch.executeWithPushOptions(walk, NoOpProgressListener.INSTANCE, null);

            assertEquals(ReceiveCommand.Result.OK, create.getResult());
            assertEquals(ReceiveCommand.Result.OK, update.getResult());
            assertEquals(ReceiveCommand.Result.OK, delete.getResult());
            assertEquals(ReceiveCommand.Result.REJECTED_MISSING_OBJECT, missing.getResult());
            assertEquals(second.getId(), repo.exactRef("refs/heads/fresh").getObjectId());
            assertEquals(second.getId(), repo.exactRef("refs/heads/moving").getObjectId());
            assertEquals(null, repo.exactRef("refs/heads/old"));
        }
    }

    @Test
    public void branchRenameMovesTheRefAndLogsIt() throws Exception {
        try (Git git = Git.init().setDirectory(tmp.newFolder("rename")).call()) {
            Repository repo = git.getRepository();
            RevCommit c = git.commit().setMessage("c").setAllowEmpty(true).call();
            git.branchCreate().setName("old").call();
            RefUpdate from = repo.updateRef("refs/heads/old");
            from.setForceUpdate(true);
            // Storage.NEW with a null id describes a target ref that does not exist yet.
            RefUpdate to = new DelegatingRefUpdate((RefDirectory) repo.getRefDatabase(),
                    new ObjectIdRef.Unpeeled(Ref.Storage.NEW, "refs/heads/new", null));
            RenameRefCommand rename = new RefUpdateResultIndex(from, to);
            assertEquals(RefUpdate.Result.RENAMED, rename.execute());
            assertEquals(c.getId(), repo.exactRef("refs/heads/new").getObjectId());
            assertNull(repo.exactRef("refs/heads/old"));

            // The reflog of the new name records the move, with c as the new id and a message
            // naming both branches.
            ReflogEntry logged = new RefLogFileReader(repo, "refs/heads/new").getLastEntry();
            assertEquals(c.getId(), logged.getNewId());
            assertEquals("Branch: renamed old to new", logged.getComment());
        }
    }
}
