package unnamed;

import org.eclipse.jgit.treewalk.TreeWalk;

public class SkipWorkTreeFilter extends TreeFilter {

    private final int treeIndex;

    public SkipWorkTreeFilter(int index) {
        treeIndex = index;
    }

    @Override
    public TreeFilter clone() {
        return this;
    }

    @Override
    public boolean include(TreeWalk walker) {
        CacheTreeEntry tree = walker.getTree(treeIndex, CacheTreeEntry.class);
        if (tree == null) {
            return true;
        }

        final FileMode3 entmod = tree.getFileMode();
        return entmod == null || !entmod.isGitlink();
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
