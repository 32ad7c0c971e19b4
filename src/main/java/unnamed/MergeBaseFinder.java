/*
 * Declares a JGit merge-base lookup over a collection of commits and a stream of commits, with an
 * Optional result for when there is no base.
 */
package unnamed;

import java.io.IOException;
import java.util.Collection;
import java.util.Optional;
import java.util.stream.Stream;

import org.eclipse.jgit.errors.IncorrectObjectTypeException;
import org.eclipse.jgit.errors.MissingObjectException;
import org.eclipse.jgit.revwalk.RevCommit;

public interface MergeBaseFinder {
    Optional<RevCommit> findMergeBase(Collection<RevCommit> collection, Stream<RevCommit> stream) throws MissingObjectException, IncorrectObjectTypeException, IOException;

    /**
     * Deprecated adapter that turns the second collection into a stream and delegates to
     * findMergeBase.
     */
    @Deprecated
    default Optional<RevCommit> findMergeBaseOf(Collection<RevCommit> collection, Collection<RevCommit> collection2) throws MissingObjectException, IncorrectObjectTypeException, IOException {
        return findMergeBase(collection, collection2.stream());
    }
}
