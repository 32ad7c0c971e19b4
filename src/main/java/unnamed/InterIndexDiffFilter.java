/*
 * A JGit tree filter that keeps a path only when tree 0 differs from some other tree in the walk
 * by raw mode or object id. Where both sides are index (DirCache) entries, their assume-valid
 * flags are checked first. A mismatch includes the path, and a flag set on both excludes it
 * without comparing ids. With a single tree, every path is included.
 */
package unnamed;

import org.eclipse.jgit.dircache.DirCacheEntry;
import org.eclipse.jgit.dircache.DirCacheIterator;
import org.eclipse.jgit.treewalk.filter.TreeFilter;

import org.eclipse.jgit.treewalk.TreeWalk;

public final class InterIndexDiffFilter extends TreeFilter {
    private static final int ZERO = 0;
    /**
     * The filter holds no state, so one shared instance serves every walk and clone simply returns
     * it.
     */
    public static final TreeFilter INSTANCE = new InterIndexDiffFilter();

    @Override
    public boolean include(TreeWalk walk) {
        int treeCount = walk.getTreeCount();
        // A single tree has nothing to compare against, so every entry passes.
        if (treeCount == 1) {
            return true;
        }
        int rawMode = walk.getRawMode(0);
        for (int i = 1; i < treeCount; i++) {
            DirCacheIterator cacheTreeEntry = walk.getTree(0, DirCacheIterator.class);
            DirCacheIterator cacheTreeEntry2 = walk.getTree(i, DirCacheIterator.class);
            if (!(cacheTreeEntry == null || cacheTreeEntry2 == null)) {
                DirCacheEntry fileMode3 = cacheTreeEntry.getDirCacheEntry();
                DirCacheEntry fileMode32 = cacheTreeEntry2.getDirCacheEntry();
                if (!(fileMode3 == null || fileMode32 == null)) {
                    // If one side is assume-valid and the other is not, the path counts as
                    // changed.
                    if (fileMode3.isAssumeValid() != fileMode32.isAssumeValid()) {
                        return true;
                    }
                    // Both sides assume-valid: the path is reported unchanged at once, and the
                    // trees after index i are never compared for it.
                    if (fileMode3.isAssumeValid()) {
                        return false;
                    }
                }
            }
            int rawMode2 = walk.getRawMode(i);
            // Otherwise a different raw mode or object id against tree 0 includes the path; for
            // example, mode 100644 against 100755 counts even when the ids are equal.
            if (rawMode2 != rawMode || !walk.idEqual(i, 0)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean shouldBeRecursive() {
        // Returning false means this filter does not ask the walk to descend into subtrees on its
        // own.
        return false;
    }

    @Override
    public TreeFilter clone() {
        return this;
    }

    @Override
    public String toString() {
        return "INTERINDEX_DIFF";
    }
}
