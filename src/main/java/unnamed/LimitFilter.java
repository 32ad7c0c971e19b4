/*
 * A commit filter whose decision depends only on how many times include has been called on the
 * same instance. The count lives in the instance and is never reset. clone returns a new instance
 * with the same limit and a count of zero, and create rejects negative limits.
 */
package unnamed;

import org.eclipse.jgit.revwalk.RevWalk;
import org.eclipse.jgit.revwalk.filter.RevFilter;
import java.io.IOException;

import org.eclipse.jgit.errors.IncorrectObjectTypeException;
import org.eclipse.jgit.errors.MissingObjectException;
import org.eclipse.jgit.errors.StopWalkException;
import org.eclipse.jgit.revwalk.RevCommit;

public class LimitFilter extends RevFilter {

    private final int limit;

    private int seenCount;

    private LimitFilter(int limit) {
        this.limit = limit;
    }

    public static RevFilter create(final int n) {
        if (n < 0)
            throw new IllegalArgumentException(StringConstants3.getInstance().countMustBeNonNegative);
        return new LimitFilter(n);
    }

    // Skips the first "limit" commits and includes every later one.
    @Override
    public boolean include(RevWalk walker, RevCommit cmit)
            throws StopWalkException, MissingObjectException,
            IncorrectObjectTypeException, IOException {
        // The comparison uses the count before it is incremented. Example: with limit 2 the
        // results are false, false, true, true; with limit 0 the first commit is already accepted.
        return limit <= seenCount++;
    }

    @Override
    public RevFilter clone() {
        return new LimitFilter(limit);
    }
}
