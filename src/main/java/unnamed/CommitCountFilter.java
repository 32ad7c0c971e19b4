package unnamed;

import org.eclipse.jgit.revwalk.filter.RevFilter;
import org.eclipse.jgit.revwalk.RevWalk;
import java.io.IOException;

import org.eclipse.jgit.errors.IncorrectObjectTypeException;
import org.eclipse.jgit.errors.MissingObjectException;
import org.eclipse.jgit.errors.StopWalkException;
import org.eclipse.jgit.revwalk.RevCommit;

/**
 * Limits the number of commits to return using a simple counter.
 */
public class CommitCountFilter extends RevFilter {
    /**
     * Commits seen so far. It is never reset, so one instance serves a single walk.
     */
    private int count;

    private int limit;

    private CommitCountFilter(int n) {
        count = 0;
        limit = n;
    }

    /**
     * Create a filter that limits number of returned commits to n.
     *
     * @param n
     *            the commit limit.
     * @return a filter that limits the number of returned commits.
     * @throws IllegalArgumentException
     *             if {@code n < 0}
     */
    public static RevFilter create(int n) {
        if (n < 0)
            throw new IllegalArgumentException(StringConstants3.getInstance().negativeLimit);
        return new CommitCountFilter(n);
    }

    @Override
    public RevFilter clone() {
        // Only the limit is copied, so the clone starts counting at 0.
        return new CommitCountFilter(limit);
    }

    @Override
    public boolean include(RevWalk walker, RevCommit c)
            throws StopWalkException, MissingObjectException,
            IncorrectObjectTypeException, IOException {
        // The count is incremented before the test. With limit 2, commits 1 and 2 pass and the
        // third stops the walk. With limit 0, the first commit stops it.
        if (++count > limit)
            throw StopWalkException.INSTANCE;
        return true;
    }

}
