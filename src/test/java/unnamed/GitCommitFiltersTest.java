/*
 * Runs commit filters over a fresh JGit repository of three empty commits with known authors and
 * times. Each filter is installed on one RevWalk shared by the tests, and messages() resets that
 * walk, starts it at HEAD and collects the short messages in walk order, newest first. The
 * expected lists therefore show which commits each filter keeps and where it stops. Further tests
 * add a path-following tree filter over file commits, a flag filter over a flag set on HEAD, and
 * the rejection of a negative count limit.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.jgit.api.Git;
import org.eclipse.jgit.lib.PersonIdent;
import org.eclipse.jgit.revwalk.RevCommit;
import org.eclipse.jgit.revwalk.RevWalk;
import org.eclipse.jgit.revwalk.filter.RevFilter;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class GitCommitFiltersTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private Git git;

    private RevWalk walk;

    @Before
    public void setUp() throws Exception {
        git = Git.init().setDirectory(tmp.newFolder("repo")).call();
        // Times are in seconds and are multiplied by 1000 in commit(), so the three commits sit
        // 1,000,000 seconds apart and walk in reverse order of creation.
        commit("first change", "Alice", 1_000_000L);
        commit("Fix the parser", "Bob", 2_000_000L);
        commit("third change", "Alice", 3_000_000L);
        walk = new RevWalk(git.getRepository());
    }

    @After
    public void tearDown() {
        walk.close();
        git.close();
    }

    private void commit(String msg, String who, long seconds) throws Exception {
        // Author and committer share one identity, so filters on either name see the same person.
        PersonIdent id = new PersonIdent(who, who.toLowerCase() + "@example.org", seconds * 1000, 0);
        git.commit().setMessage(msg).setAuthor(id).setCommitter(id).setAllowEmpty(true).call();
    }

    private List<String> messages(RevFilter filter) throws Exception {
        // The walk is reused across calls, so reset clears the previous traversal before a new
        // filter and start point are set.
        walk.reset();
        walk.setRevFilter(filter);
        walk.markStart(walk.parseCommit(git.getRepository().resolve("HEAD")));
        List<String> out = new ArrayList<>();
        for (RevCommit c : walk) {
            // Parses the commit body before its message is read.
            walk.parseBody(c);
            out.add(c.getShortMessage());
        }
        return out;
    }

    @Test
    public void filtersSelectCommitsOfAHistoryWalk() throws Exception {
        // a literal message pattern matches without regard to case
        assertEquals(List.of("Fix the parser"), messages(CommitMessageFactory.create("fix")));
        // a pattern with regex characters goes through the regex filter
        assertEquals(List.of("third change", "first change"), messages(CommitMessageFactory.create("(first|third)")));
        assertEquals(List.of("third change", "first change"), messages(ObjectNameFactory.parseRevision("alice")));
        // Keeps the first two commits the walk reaches and stops there.
        assertEquals(List.of("third change", "Fix the parser"), messages(CommitCountFilter.create(2)));
        // Of three commits, skipping the first two leaves only the oldest.
        assertEquals(List.of("first change"), messages(LimitFilter.create(2)));
        assertEquals(List.of("Fix the parser", "first change"),
                messages(CommitDateFilter.before(2_500_000_000L)));
        assertEquals(List.of("third change"),
                messages(AndRevFilter.and(ObjectNameFactory.parseRevision("Alice"), CommitCountFilter.create(1))));
        assertEquals(List.of("third change", "Fix the parser"),
                messages(RevFilterCombiner.or(CommitMessageFactory.create("third"), ObjectNameFactory.parseRevision("Bob"))));
    }

    @Test
    public void followFilterLimitsTheWalkToCommitsChangingThePath() throws Exception {
        java.nio.file.Path a = git.getRepository().getWorkTree().toPath().resolve("a.txt");
        java.nio.file.Files.write(a, "1".getBytes("UTF-8"));
        git.add().addFilepattern("a.txt").call();
        // These commits take the default identity, so the three earlier commits stay the oldest.
        git.commit().setMessage("add a").call();
        git.commit().setMessage("unrelated").setAllowEmpty(true).call();
        java.nio.file.Files.write(a, "2".getBytes("UTF-8"));
        git.add().addFilepattern("a.txt").call();
        git.commit().setMessage("change a").call();

        walk.reset();
        // The rename-aware path filter uses the repository's diff settings. messages() resets the
        // walk again, yet the expected list shows the tree filter still applied.
        walk.setTreeFilter(FollowAndFilter.create("a.txt",
                git.getRepository().getConfig().get(org.eclipse.jgit.diff.DiffConfig.KEY)));
        // "unrelated" changes no files, and the three commits from setup have no a.txt, so only
        // the two commits that write the file remain.
        assertEquals(List.of("change a", "add a"), messages(RevFilter.ALL));
    }

    @Test
    public void flagFiltersAndBadArgumentsAreHandled() throws Exception {
        // A flag belongs to the walk that created it, so it is made on the same walk that
        // messages() uses.
        org.eclipse.jgit.revwalk.RevFlag seen = walk.newFlag("seen");
        RevCommit head = walk.parseCommit(git.getRepository().resolve("HEAD"));
        head.add(seen);
        // Only HEAD carries the flag, so the filter keeps just "third change".
        assertEquals(List.of("third change"), messages(CommitFilter2.allOf(seen)));
        try {
            CommitCountFilter.create(-1);
            throw new AssertionError("negative limit accepted");
        } catch (IllegalArgumentException e) {
            // Only a non-empty message is required, not its wording.
            assertTrue(e.getMessage().length() > 0);
        }
    }
}
