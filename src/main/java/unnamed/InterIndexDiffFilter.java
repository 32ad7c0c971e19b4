package unnamed;

import org.eclipse.jgit.treewalk.TreeWalk;

public final class InterIndexDiffFilter extends TreeFilter {
    private static final int ZERO = 0;
    public static final TreeFilter INSTANCE = new InterIndexDiffFilter();

    @Override
    public boolean include(TreeWalk walk) {
        int treeCount = walk.getTreeCount();
        if (treeCount == 1) {
            return true;
        }
        int rawMode = walk.getRawMode(0);
        for (int i = 1; i < treeCount; i++) {
            CacheTreeEntry cacheTreeEntry = walk.getTree(0, CacheTreeEntry.class);
            CacheTreeEntry cacheTreeEntry2 = walk.getTree(i, CacheTreeEntry.class);
            if (!(cacheTreeEntry == null || cacheTreeEntry2 == null)) {
                FileMode3 fileMode3 = cacheTreeEntry.getFileMode();
                FileMode3 fileMode32 = cacheTreeEntry2.getFileMode();
                if (!(fileMode3 == null || fileMode32 == null)) {
                    if (fileMode3.isTree() != fileMode32.isTree()) {
                        return true;
                    }
                    if (fileMode3.isTree()) {
                        return false;
                    }
                }
            }
            int rawMode2 = walk.getRawMode(i);
            if (rawMode2 != rawMode || !walk.idEqual(i, 0)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean shouldBeRecursive() {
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
