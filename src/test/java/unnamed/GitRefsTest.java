package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.eclipse.jgit.api.Git;
import org.eclipse.jgit.lib.ObjectId;
import org.eclipse.jgit.lib.Ref;
import org.eclipse.jgit.lib.RefUpdate;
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

            Ref branch = new BaseRef.PeeledRef(Ref.Storage.PACKED, "refs/tags/v1", c.getId(), c.getTree().getId());
            Ref head = new SymbolicRef("HEAD", branch);
            assertTrue(head.isSymbolic());
            assertSame(branch, head.getLeaf());
            assertEquals(c.getId(), head.getObjectId());
            assertTrue(branch.isPeeled());
            assertEquals(c.getTree().getId(), head.getPeeledObjectId());
            assertFalse(new BaseRef.UnpeeledRef(Ref.Storage.LOOSE, "refs/x", c.getId()).isPeeled());

            TrackingRefUpdate u = new TrackingRefUpdate(false, "refs/remotes/origin/topic", "refs/heads/topic",
                    ObjectId.zeroId(), c.getId());
            ReceiveCommand cmd = u.getCommand();
            assertEquals(ReceiveCommand.Type.CREATE, cmd.getType());
            cmd.execute(new ReceivePack(repo));
            assertEquals(RefUpdate.Result.NEW, u.getResult());
            assertEquals(c.getId(), repo.exactRef("refs/heads/topic").getObjectId());
        }
    }
}
