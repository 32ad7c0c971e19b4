/*
 * Decides, commit by commit, whether a revision walk keeps a commit, based on whether the paths
 * picked out by a tree filter differ between the commit's tree and its parents' trees. Each call
 * to include loads the parents' trees and then the commit's own tree into a single reused
 * TreeWalk. The decision rules differ for root commits, single-parent commits and merges. When the
 * filter is a FollowAndFilter and the followed path first appears in a commit, rename detection
 * can swap the filter so the walk follows the path's older name. Dropped commits get markFlag
 * OR'ed into their flags, and merge parents may be rewritten.
 */
package org.eclipse.jgit.revwalk;

import org.eclipse.jgit.revwalk.filter.RevFilter;
import org.eclipse.jgit.revwalk.RevWalk;
import java.io.IOException;
import java.util.List;

import org.eclipse.jgit.diff.DiffConfig;
import org.eclipse.jgit.diff.DiffEntry;
import org.eclipse.jgit.errors.CorruptObjectException;
import org.eclipse.jgit.errors.IncorrectObjectTypeException;
import org.eclipse.jgit.errors.MissingObjectException;
import org.eclipse.jgit.errors.StopWalkException;
import org.eclipse.jgit.lib.ObjectId;
import org.eclipse.jgit.revwalk.RevCommit;
import org.eclipse.jgit.treewalk.TreeWalk;
import org.eclipse.jgit.treewalk.filter.TreeFilter;
import org.eclipse.jgit.diff.RenameDetector;
import unnamed.FollowAndFilter;

public class RenameFilter extends RevFilter {
    /**
     * A parent whose flags lack this bit has its headers parsed before its tree is read.
     */
    private static final int SKIP_FLAG = 1;
    /**
     * A merge parent with this bit and an identical tree makes the merge be dropped instead of
     * collapsed onto that parent.
     */
    private static final int SEEN_FLAG = 4;
    private final TreeWalk treeWalk;
    /**
     * OR'ed into every dropped commit's flags; the two-argument constructor passes 0, so it marks
     * nothing.
     */
    private final int markFlag;

    
    public RenameFilter(RevWalk walker, TreeFilter pathFilter) {
        this(walker, pathFilter, 0);
    }

    /**
     * The TreeWalk shares the walker's object reader, and it recurses only when the filter asks
     * for it, so entries below matching directories are reached.
     */
    public RenameFilter(final RevWalk reader, final TreeFilter pathFilter, int mark) {
        treeWalk = new TreeWalk(reader.reader);
        treeWalk.setFilter(pathFilter);
        treeWalk.setRecursive(pathFilter.shouldBeRecursive());
        markFlag = mark;
    }

    /**
     * Called only with two trees (parent, commit), which DiffEntry.scan needs. It swaps in
     * ANY_DIFF so every change is scanned, not just the followed path, because a rename's old path
     * lies outside the current filter. The first rename or copy whose new path is the followed
     * path yields a filter on the old path, which also inherits the rename callback. Without a
     * match, the original filter is put back.
     */
    private void detectRenames(ObjectId[] trees, DiffConfig diffConfig) throws MissingObjectException, IncorrectObjectTypeException, CorruptObjectException, IOException {
        TreeFilter oldFilter = treeWalk.getFilter();
        FollowAndFilter followAndFilter = (FollowAndFilter) oldFilter;
        treeWalk.setFilter(TreeFilter.ANY_DIFF);
        treeWalk.reset(trees);
        List<DiffEntry> entries = DiffEntry.scan(treeWalk);
        RenameDetector detector = new RenameDetector(treeWalk.getObjectReader(), diffConfig);
        detector.addAll(entries);
        List<DiffEntry> renames = detector.compute();
        for (DiffEntry ent : renames) {
            if (isRenameOrCopy(ent) && ent.getNewPath().equals(followAndFilter.getPath())) {
                FollowAndFilter newFilter = FollowAndFilter.create(ent.getOldPath(), diffConfig);
                RenameCallback renameRecorder = followAndFilter.getRevWalk();
                if (renameRecorder != null) {
                    renameRecorder.renamed(ent);
                    newFilter.setRevWalk(renameRecorder);
                }
                followAndFilter = newFilter;
                break;
            }
        }
        treeWalk.setFilter(followAndFilter);
    }

    private static boolean isRenameOrCopy(DiffEntry diffEntry) {
        return diffEntry.getChangeType() == DiffEntry.ChangeType.RENAME
                || diffEntry.getChangeType() == DiffEntry.ChangeType.COPY;
    }

    @Override
    public boolean include(final RevWalk walker, final RevCommit cmit) throws StopWalkException, MissingObjectException, IncorrectObjectTypeException, IOException {
        // Parents come first in the array and the commit's own tree is last, so index nParents
        // always means "this commit".
        int nParents = cmit.parents.length;
        TreeWalk filtered = treeWalk;
        ObjectId[] trees = new ObjectId[nParents + 1];
        for (int i = 0; i < nParents; ++i) {
            RevCommit p = cmit.parents[i];
            if ((p.flags & SKIP_FLAG) == 0) {
                p.parseHeaders(walker);
            }
            trees[i] = p.getTree();
        }
        trees[nParents] = cmit.getTree();
        filtered.reset(trees);
        // The loop counts the leading entries that are absent in the parent (mode 0) but present
        // in the commit, and stops at the first other entry. chk==0 means nothing matched, so the
        // commit is dropped. mod0==0 means the first entry is a real modification. Otherwise the
        // path was added here, possibly by a rename, so the followed path is switched before
        // keeping the commit.
        if (nParents == 1) {
            int chk = 0;
            int mod0 = 0;
            while (filtered.next()) {
                chk++;
                if (filtered.getRawMode(0) == 0 && filtered.getRawMode(1) != 0) {
                    mod0++;
                } else {
                    break;
                }
            }
            if (chk == 0) {
                cmit.flags |= markFlag;
                return false;
            }
            if (mod0 == 0) {
                return true;
            }
            if (filtered.getFilter() instanceof FollowAndFilter) {
                detectRenames(trees, ((FollowAndFilter) filtered.getFilter()).diffConfig);
            }
            return true;
        }
        // A root commit is kept if any path matches at all, since every matching entry is new.
        if (nParents == 0) {
            if (filtered.next()) {
                return true;
            }
            cmit.flags |= markFlag;
            return false;
        }
        // For each parent i, chk[i] counts the entries whose mode or id differs from the commit,
        // and mod0[i] counts those differences where the entry is missing in that parent.
        int[] chk = new int[nParents];
        int[] mod0 = new int[nParents];
        while (filtered.next()) {
            int myBits = filtered.getRawMode(nParents);
            for (int i = 0; i < nParents; i++) {
                int pBits = filtered.getRawMode(i);
                if (myBits != pBits || !filtered.idEqual(i, nParents)) {
                    chk[i]++;
                    if (pBits == 0 && myBits != 0) {
                        mod0[i]++;
                    }
                }
            }
        }
        boolean keepMe = false;
        boolean keepTree = false;
        for (int pIdx = 0; pIdx < nParents; ++pIdx) {
            // A parent identical at the filtered paths ends the walk through this merge. An unseen
            // one becomes the only parent and the merge is dropped. With two parents where the
            // commit matches parent 1, parents becomes {parent 1}.
            if (chk[pIdx] == 0) {
                RevCommit p = cmit.parents[pIdx];
                if ((p.flags & SEEN_FLAG) != 0) {
                    keepTree = true;
                    continue;
                }
                cmit.flags |= markFlag;
                cmit.parents = new RevCommit[]{p};
                return false;
            }
            // Every difference from this parent is an addition, so the path did not exist there,
            // and that parent's own history is cut off.
            if (chk[pIdx] == mod0[pIdx]) {
                final RevCommit p = cmit.parents[pIdx];
                p.parents = RevCommit.NO_PARENTS;
            }
            keepMe = true;
        }
        // Kept only if some parent differs and no seen parent was identical.
        if (keepMe && !keepTree) {
            return true;
        }
        cmit.flags |= markFlag;
        return false;
    }

    @Override
    public RevFilter clone() {
        throw new UnsupportedOperationException();
    }

    /**
     * Only tree ids and parents are read, never messages.
     */
    @Override
    public boolean requiresCommitBody() {
        return false;
    }
}
