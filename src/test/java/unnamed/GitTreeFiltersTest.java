/*
 * Tests build small Git repositories in a temporary folder with JGit and check the project's tree
 * filters, tree builder, in-core two-way merger, one-time rule holder and two index filters
 * against what JGit itself produces. The helper write commits one file and returns the commit. The
 * helper paths walks a tree recursively and keeps the paths a given filter accepts, so each filter
 * assertion compares an ordered list of paths. Each test makes its own repository, so no state
 * passes between tests.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.jgit.api.Git;
import org.eclipse.jgit.lib.Constants;
import org.eclipse.jgit.lib.ObjectId;
import org.eclipse.jgit.lib.ObjectInserter;
import org.eclipse.jgit.lib.Repository;
import org.eclipse.jgit.lib.TreeFormatter;
import org.eclipse.jgit.revwalk.RevCommit;
import org.eclipse.jgit.treewalk.TreeWalk;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class GitTreeFiltersTest {
    /**
     * The rule gives each test a fresh folder that is deleted afterwards; newFolder fails if one
     * test asks for the same name twice, so each test uses its own name.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Writes the text as UTF-8 under the work tree, creating any parent folders, then stages and
     * commits it. Each call adds one commit on whatever branch is checked out, on top of that
     * branch's previous commit.
     */
    private static RevCommit write(Git git, String path, String text, String msg) throws Exception {
        File f = new File(git.getRepository().getWorkTree(), path);
        f.getParentFile().mkdirs();
        Files.write(f.toPath(), text.getBytes("UTF-8"));
        git.add().addFilepattern(path).call();
        return git.commit().setMessage(msg).call();
    }

    /**
     * The filter is applied by hand to each entry rather than set on the walk. With
     * setRecursive(true), only file entries reach matches, never the "src" subtree itself. Paths
     * come out in TreeWalk's sorted order, so "readme" comes before "src/a.txt".
     */
    private static List<String> paths(Repository repo, ObjectId tree, TreeFilter filter) throws Exception {
        List<String> out = new ArrayList<>();
        try (TreeWalk tw = new TreeWalk(repo)) {
            tw.addTree(tree);
            tw.setRecursive(true);
            while (tw.next())
                if (filter.matches(tw))
                    out.add(tw.getPathString());
        }
        return out;
    }

    @Test
    public void filtersSelectPathsAndTheBuilderWritesTrees() throws Exception {
        try (Git git = Git.init().setDirectory(tmp.newFolder("repo")).call()) {
            Repository repo = git.getRepository();
            write(git, "src/a.txt", "a", "a");
            write(git, "src/b.txt", "b", "b");
            RevCommit c = write(git, "readme", "r", "r");
            ObjectId tree = c.getTree();

            // The three commits stack up, so the last commit's tree holds all three files.
            assertEquals(List.of("readme", "src/a.txt", "src/b.txt"), paths(repo, tree, TreeFilter.ALL));
            assertEquals(List.of("src/a.txt", "src/b.txt"), paths(repo, tree, PathFilter.of("src/")));
            assertEquals(List.of("src/a.txt"),
                    paths(repo, tree, AndTreeFilter.combine(PathFilter.of("src"), PathFilter.of("src/a.txt"))));
            // The simplified filter is expected to accept every path except src/a.txt.
            assertEquals(List.of("readme", "src/b.txt"), paths(repo, tree, PathFilter.of("src/a.txt").simplify()));

            ObjectId blob;
            try (ObjectInserter ins = repo.newObjectInserter()) {
                blob = ins.insert(Constants.OBJ_BLOB, "x".getBytes("UTF-8"));
                TreeBuilder own = new TreeBuilder();
                own.appendNamed("x.txt", FileMode2.REGULAR_FILE, blob);
                TreeFormatter lib = new TreeFormatter();
                lib.append("x.txt", org.eclipse.jgit.lib.FileMode.REGULAR_FILE, blob);
                // For a tree with one regular-file entry x.txt, the project's builder must produce
                // the same object id as JGit's TreeFormatter, with both using the same inserter.
                assertEquals(lib.computeId(ins), own.computeIdInMemory(ins));
                ins.flush();
            }
        }
    }

    @Test
    public void inCoreTwoWayMergeCombinesDisjointChanges() throws Exception {
        try (Git git = Git.init().setDirectory(tmp.newFolder("repo2")).call()) {
            Repository repo = git.getRepository();
            RevCommit base = write(git, "base.txt", "base", "base");
            RevCommit ours = write(git, "ours.txt", "ours", "ours");
            // base holds only base.txt and ours adds ours.txt on the first branch. The new branch
            // "side" starts at base and adds theirs.txt, so the two sides touch different files.
            git.checkout().setCreateBranch(true).setName("side").setStartPoint(base).call();
            RevCommit theirs = write(git, "theirs.txt", "theirs", "theirs");

            CommitTreeIterator merger = new InCoreTwoWayStrategy().newMerger(repo, true);
            // true means no conflict. The merger must find base as the common ancestor, and its
            // result tree must hold the files of both sides.
            assertTrue(merger.merge(ours, theirs));
            assertEquals(base.getId(), merger.getBaseCommitId());
            assertEquals(List.of("base.txt", "ours.txt", "theirs.txt"),
                    paths(repo, merger.getResultTreeId(), TreeFilter.ALL));

            // This commit is made on "side", on top of theirs, and writes ours.txt with "other".
            // Merging it with ours, where ours.txt holds "ours", adds the same path with different
            // content on both sides, so merge must return false.
            RevCommit clash = write(git, "ours.txt", "other", "clash");
            CommitTreeIterator again = new InCoreTwoWayStrategy().newMerger(repo, true);
            assertFalse(again.merge(ours, clash));
        }
    }

    @Test
    public void patternStepsHandOnTheirRulesOnlyOnce() {
        // Rules may be set once. The first setRules call must make rulesFor return that same list,
        // and a second call must throw IllegalStateException with the rulesAlreadySet text.
        AcceptAllFilter any = new AcceptAllFilter(false);
        List<Rule2> next = List.of(new AcceptAllFilter(true));
        any.setRules(next);
        assertEquals(next, any.rulesFor('q'));
        try {
            any.setRules(next);
            // Reached only if the second setRules call did not throw.
            throw new AssertionError("rules replaced");
        } catch (IllegalStateException expected) {
            assertEquals(StringConstants3.getInstance().rulesAlreadySet, expected.getMessage());
        }
    }

    @Test
    public void indexFiltersKeepWorkTreeEntriesAndFindIndexDifferences() throws Exception {
        try (Git git = Git.init().setDirectory(tmp.newFolder("idx")).call()) {
            Repository repo = git.getRepository();
            ObjectId one, two;
            try (ObjectInserter ins = repo.newObjectInserter()) {
                one = ins.insert(Constants.OBJ_BLOB, "1".getBytes("UTF-8"));
                two = ins.insert(Constants.OBJ_BLOB, "2".getBytes("UTF-8"));
                ins.flush();
            }
            // Two in-memory indexes hold the same four names; the loop below decides per name
            // whether the object id or the assume-valid flag differs.
            org.eclipse.jgit.dircache.DirCache a = org.eclipse.jgit.dircache.DirCache.newInCore();
            org.eclipse.jgit.dircache.DirCache b = org.eclipse.jgit.dircache.DirCache.newInCore();
            org.eclipse.jgit.dircache.DirCacheBuilder ba = a.builder(), bb = b.builder();
            // "assumed" differs but is assume-valid on both sides; "flagged" is the same but assume-valid on one
            for (String name : new String[] {"assumed", "changed", "flagged", "kept"}) {
                org.eclipse.jgit.dircache.DirCacheEntry ea = new org.eclipse.jgit.dircache.DirCacheEntry(name);
                ea.setFileMode(org.eclipse.jgit.lib.FileMode.REGULAR_FILE);
                ea.setObjectId(one);
                ea.setAssumeValid(name.equals("assumed") || name.equals("flagged"));
                ba.add(ea);
                org.eclipse.jgit.dircache.DirCacheEntry eb = new org.eclipse.jgit.dircache.DirCacheEntry(name);
                eb.setFileMode(org.eclipse.jgit.lib.FileMode.REGULAR_FILE);
                eb.setObjectId(name.equals("changed") || name.equals("assumed") ? two : one);
                eb.setAssumeValid(name.equals("assumed"));
                bb.add(eb);
            }
            ba.finish();
            bb.finish();

            List<String> kept = new ArrayList<>();
            try (TreeWalk tw = new TreeWalk(repo)) {
                tw.addTree(new org.eclipse.jgit.dircache.DirCacheIterator(a));
                // The filter checks tree 0. No entry here has the skip-worktree flag, so all four
                // pass, including the two assume-valid ones.
                tw.setFilter(new SkipWorkTreeFilter(0));
                while (tw.next())
                    kept.add(tw.getPathString());
            }
            assertEquals(List.of("assumed", "changed", "flagged", "kept"), kept);

            List<String> differ = new ArrayList<>();
            try (TreeWalk tw = new TreeWalk(repo)) {
                tw.addTree(new org.eclipse.jgit.dircache.DirCacheIterator(a));
                tw.addTree(new org.eclipse.jgit.dircache.DirCacheIterator(b));
                tw.setFilter(InterIndexDiffFilter.INSTANCE);
                while (tw.next())
                    differ.add(tw.getPathString());
            }
            // "kept" is identical on both sides and "assumed" is excluded despite its different
            // id. "changed" differs by id and "flagged" only by the assume-valid flag, so just
            // those two are reported.
            assertEquals(List.of("changed", "flagged"), differ);
        }
    }
}
