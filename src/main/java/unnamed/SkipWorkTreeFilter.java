/*
 * JGit tree filter that drops entries whose index entry carries the skip-worktree flag, reading
 * the DirCacheIterator at one fixed tree position of the walk and keeping every other entry.
 */
package unnamed;

import org.eclipse.jgit.dircache.DirCacheEntry;
import org.eclipse.jgit.dircache.DirCacheIterator;
import org.eclipse.jgit.treewalk.filter.TreeFilter;

import org.eclipse.jgit.treewalk.TreeWalk;

public class SkipWorkTreeFilter extends TreeFilter {

    private final int treeIndex;

    public SkipWorkTreeFilter(int index) {
        treeIndex = index;
    }

    @Override
    public TreeFilter clone() {
        // One instance can be shared, because its only state is the final tree index.
        return this;
    }

    @Override
    public boolean include(TreeWalk walker) {
        DirCacheIterator tree = walker.getTree(treeIndex, DirCacheIterator.class);
        // With no index iterator at this position there is nothing to test, so the entry is kept.
        if (tree == null) {
            return true;
        }

        final DirCacheEntry entmod = tree.getDirCacheEntry();
        return entmod == null || !entmod.isSkipWorkTree();
    }

    @Override
    public boolean shouldBeRecursive() {
        return false;
    }

    @Override
    public String toString() {
        return "SkipWorkTree(" + treeIndex + ")";
    }
}
