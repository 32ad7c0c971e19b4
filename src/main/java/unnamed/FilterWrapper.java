/*
 * Inverts a wrapped JGit tree filter: entries the inner filter matches are excluded and entries it
 * rejects are included. The answer that asks the walk to enter a subtree passes through, so the
 * walk still descends into trees.
 */
package unnamed;

import java.io.IOException;

import org.eclipse.jgit.errors.IncorrectObjectTypeException;
import org.eclipse.jgit.errors.MissingObjectException;
import org.eclipse.jgit.treewalk.TreeWalk;

/** Wraps a filter and includes the entries that it rejects. */
public class FilterWrapper extends TreeFilter {
    public static TreeFilter wrap(TreeFilter a) {
        return new FilterWrapper(a);
    }

    private final TreeFilter a;

    private FilterWrapper(TreeFilter a) {
        this.a = a;
    }

    @Override
    public int matchValue(TreeWalk walker)
            throws MissingObjectException, IncorrectObjectTypeException, IOException {
        // A 0 (match) becomes 1 and a 1 (no match) becomes 0. Any other value, such as -1 for a
        // subtree to enter, comes back as -1.
        final int r = a.matchValue(walker);
        if (r == 0)
            return 1;
        if (r == 1)
            return 0;
        return -1;
    }

    @Override
    public boolean matches(TreeWalk walker)
            throws MissingObjectException, IncorrectObjectTypeException, IOException {
        return matchValue(walker) == 0;
    }

    @Override
    public boolean isTrivial() {
        return a.isTrivial();
    }

    @Override
    public TreeFilter clone() {
        final TreeFilter n = a.clone();
        // When the inner filter clones to itself, this wrapper is shared as is.
        return n == a ? this : new FilterWrapper(n);
    }

    @Override
    public String toString() {
        return "NOT " + a.toString();
    }
}
