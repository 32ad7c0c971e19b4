/*
 * Checks JGit walk helpers against small repositories built in temporary folders. CommitList fills
 * lazily from a RevWalk set as its source, marks commits with flags and finds them by index across
 * its 256-slot blocks. Merge-base finders are checked with and without gc-written packs, then a
 * file history with a merge is walked by path, by merge base and into plot lanes. The last test
 * walks past several newer uninteresting commits to keep an older interesting one. Commits are
 * walked newest first, which every index and expected order below relies on.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.nio.file.Files;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Stream;

import org.eclipse.jgit.api.Git;
import org.eclipse.jgit.api.MergeResult;
import org.eclipse.jgit.lib.ObjectId;
import org.eclipse.jgit.lib.PersonIdent;
import org.eclipse.jgit.merge.RecursiveWalkerFactory;
import org.eclipse.jgit.revplot.LaneLayout;
import org.eclipse.jgit.revplot.PlotLane;
import org.eclipse.jgit.revplot.PlotWalk;
import org.eclipse.jgit.revwalk.RevCommit;
import org.eclipse.jgit.revwalk.RevFlag;
import org.eclipse.jgit.revwalk.RevWalk;
import org.eclipse.jgit.revwalk.WalkCommitIterator;
import org.eclipse.jgit.revwalk.filter.RevFilter;
import org.eclipse.jgit.treewalk.filter.PathFilter;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class GitCommitListTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void listFillsLazilyFromTheWalkAndMarksCommits() throws Exception {
        try (Git git = Git.init().setDirectory(tmp.newFolder("repo")).call();
             RevWalk walk = new RevWalk(git.getRepository())) {
            for (String m : new String[] {"one", "two", "fix three", "four"})
                git.commit().setMessage(m).setAllowEmpty(true).call();
            walk.markStart(walk.parseCommit(git.getRepository().resolve("HEAD")));
            CommitList<RevCommit> list = new CommitList<>();
            list.setSource(walk);
            // Filling to index 1 pulls two commits, and the walk still has more, so the source is
            // kept.
            list.fillTo(1);
            assertEquals(2, list.size());
            assertTrue(list.hasSource());
            // Asking past the end drains the walk, after which the list drops its source and holds
            // all four commits.
            list.fillTo(10);
            assertEquals(4, list.size());
            assertFalse(list.hasSource());
            assertEquals("four", list.get(0).getShortMessage());

            RevFlag fix = walk.newFlag("fix");
            // The list order is four, fix three, two, one, so only index 1 matches "fix".
            list.applyFilterAll(CommitMessageFactory.create("fix"), fix);
            assertTrue(list.get(1).has(fix));
            assertFalse(list.get(0).has(fix) || list.get(2).has(fix));
            RevFlag all = walk.newFlag("all");
            list.markAll(all);
            assertTrue(list.get(0).has(all) && list.get(3).has(all));

            // over 256 commits the list takes a second block: position 256 is its first slot
            for (int i = 4; i < 300; i++)
                git.commit().setMessage(i == 43 ? "fix 43" : "c" + i).setAllowEmpty(true).call();
            try (RevWalk w2 = new RevWalk(git.getRepository())) {
                w2.markStart(w2.parseCommit(git.getRepository().resolve("HEAD")));
                CommitList<RevCommit> big = new CommitList<>();
                big.setSource(w2);
                // Index 299 is the last commit, so the whole history is loaded.
                big.fillTo(299);
                assertEquals(300, big.size());
                RevFlag fix2 = w2.newFlag("fix");
                big.applyFilterAll(CommitMessageFactory.create("fix"), fix2);
                assertEquals(256, big.indexWithFlag(fix2, 0));
                // Searching backward from index 296, the nearest match is again 256, the only
                // flagged commit.
                assertEquals(256, big.lastIndexWithFlag(fix2, 296));
                RevFlag all2 = w2.newFlag("all");
                big.markAll(all2);
                // Marking everything must reach both sides of the block boundary.
                assertTrue(big.get(255).has(all2) && big.get(256).has(all2));
            }
        }
    }

    @Test
    public void mergeBaseFindersReportAnUnreachableCandidate() throws Exception {
        try (Git git = Git.init().setDirectory(tmp.newFolder("repo2")).call();
             RevWalk walk = new RevWalk(git.getRepository())) {
            RevCommit base = git.commit().setMessage("base").setAllowEmpty(true).call();
            RevCommit tip = git.commit().setMessage("tip").setAllowEmpty(true).call();
            git.checkout().setCreateBranch(true).setName("side").setStartPoint(base).call();
            RevCommit side = git.commit().setMessage("side").setAllowEmpty(true).call();
            // Commits are parsed from this walk so the finder compares objects of the walk it was
            // given.
            RevCommit b = walk.parseCommit(base), t = walk.parseCommit(tip), s = walk.parseCommit(side);

            CommitSelector walker = new CommitSelector(true, walk);
            // base is an ancestor of tip, so no candidate is left unreachable and the result is
            // empty.
            assertEquals(Optional.empty(), walker.findMergeBase(java.util.List.of(b), Stream.of(t)));
            // side branches off base and is not reachable from tip, so it is the candidate
            // reported.
            assertEquals(Optional.of(s), walker.findMergeBase(java.util.List.of(s), Stream.of(t)));

            // Packs the repository before the same checks run with the bitmap-based finder on a
            // fresh walk.
            git.gc().call();
            try (RevWalk w2 = new RevWalk(git.getRepository())) {
                BitmapReachabilityChecker bitmaps = new BitmapReachabilityChecker(w2);
                assertEquals(Optional.empty(),
                        bitmaps.findMergeBase(java.util.List.of(w2.parseCommit(base)), Stream.of(w2.parseCommit(tip))));
                assertEquals(Optional.of(w2.parseCommit(side)),
                        bitmaps.findMergeBase(java.util.List.of(w2.parseCommit(side)), Stream.of(w2.parseCommit(tip))));
            }
        }
    }

    private static RevCommit commitFile(Git git, String name, String text) throws Exception {
        // Writes, stages and commits the file, using the name and text as the message, so each
        // commit changes exactly one path.
        Files.writeString(git.getRepository().getWorkTree().toPath().resolve(name), text);
        git.add().addFilepattern(name).call();
        return git.commit().setMessage(name + " " + text).call();
    }

    @Test
    public void walkFollowsAPathFindsTheMergeBaseAndLaysOutLanes() throws Exception {
        try (Git git = Git.init().setDirectory(tmp.newFolder("repo3")).call()) {
            RevCommit base = commitFile(git, "a.txt", "1");
            RevCommit tip = commitFile(git, "b.txt", "2");
            git.checkout().setCreateBranch(true).setName("side").setStartPoint(base).call();
            RevCommit side = commitFile(git, "a.txt", "3");
            git.checkout().setName("master").call();
            // base holds a.txt=1; tip adds b.txt and side rewrites a.txt to 3, so the merge
            // combines the two without conflict.
            MergeResult merged = git.merge().setStrategy(new RecursiveWalkerFactory()).include(side).call();
            assertTrue(merged.getMergeStatus().isSuccessful());
            ObjectId head = merged.getNewHead();

            try (RevWalk walk = new RevWalk(git.getRepository())) {
                walk.markStart(walk.parseCommit(head));
                walk.setTreeFilter(PathFilter.create("a.txt"));
                List<ObjectId> touched = new java.util.ArrayList<>();
                // The first commit comes through WalkCommitIterator, and the rest straight from
                // the walk it wraps.
                for (RevCommit c = new WalkCommitIterator(walk).next(); c != null; c = walk.next())
                    touched.add(c.getId());
                // Only side and base change a.txt on the way to the merge; tip touches b.txt, and
                // the merge keeps side's a.txt.
                assertEquals(List.of(side.getId(), base.getId()), touched);
            }
            try (RevWalk walk = new RevWalk(git.getRepository())) {
                // With both tips as starts, the merge-base filter yields their common ancestor.
                walk.setRevFilter(RevFilter.MERGE_BASE);
                walk.markStart(walk.parseCommit(tip));
                walk.markStart(walk.parseCommit(side));
                assertEquals(base, new WalkCommitIterator(walk).next());
            }
            try (PlotWalk plot = new PlotWalk(git.getRepository())) {
                plot.markStart(plot.parseCommit(head));
                LaneLayout<PlotLane> lanes = new LaneLayout<>();
                lanes.setSource(plot);
                // Ten is more than the four commits, so the layout loads the whole history.
                lanes.fillTo(10);
                Map<ObjectId, Integer> positions = new HashMap<>();
                for (int i = 0; i < lanes.size(); i++)
                    positions.put(lanes.get(i).getId(), lanes.get(i).getLane().getPosition());
                // The merge, tip and base share lane 0, while side, the second parent, is placed
                // in lane 1.
                assertEquals(Map.of(head, 0, tip.getId(), 0, side.getId(), 1, base.getId(), 0), positions);
            }
        }
    }

    private static RevCommit commitAt(Git git, String message, long seconds) throws Exception {
        // Fixed UTC times give full control over commit-time order, which drives the walk order
        // below.
        PersonIdent who = new PersonIdent("t", "t@example.com", new java.util.Date(seconds * 1000),
                java.util.TimeZone.getTimeZone("UTC"));
        return git.commit().setMessage(message).setAllowEmpty(true).setAuthor(who).setCommitter(who).call();
    }

    @Test
    public void walkPastManyNewerUninterestingCommitsKeepsTheOlderInterestingOne() throws Exception {
        try (Git git = Git.init().setDirectory(tmp.newFolder("repo4")).call()) {
            RevCommit base = commitAt(git, "base", 1000);
            RevCommit old = commitAt(git, "old", 1010);
            RevCommit tip = commitAt(git, "tip", 1100);
            git.checkout().setCreateBranch(true).setName("side").setStartPoint(base).call();
            RevCommit side = base;
            for (int i = 1; i <= 7; i++)
                side = commitAt(git, "side" + i, 1010 + 10 * i); // between old and tip
            try (RevWalk walk = new RevWalk(git.getRepository())) {
                walk.markStart(walk.parseCommit(tip));
                // The uninteresting side tip also makes base uninteresting through their shared
                // history.
                walk.markUninteresting(walk.parseCommit(side));
                List<RevCommit> shown = new java.util.ArrayList<>();
                for (RevCommit c = new WalkCommitIterator(walk).next(); c != null; c = walk.next())
                    shown.add(c);
                // The walk must get past the seven newer uninteresting commits to find that old is
                // still interesting; base is excluded.
                assertEquals(List.of(tip, old), shown);
            }
        }
    }
}
