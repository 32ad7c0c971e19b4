package unnamed;

import org.eclipse.jgit.revwalk.RevWalk;
import java.io.IOException;
import java.util.Collection;
import java.util.Iterator;
import java.util.Optional;
import java.util.stream.Stream;

import org.eclipse.jgit.errors.IncorrectObjectTypeException;
import org.eclipse.jgit.errors.MissingObjectException;
import org.eclipse.jgit.revwalk.RevCommit;
import org.eclipse.jgit.revwalk.RevSort;

/** Support finding the first fork point on the RevCommit history */
public class CommitSelector implements MergeBaseFinder {
  private final boolean topoSort;
  private final RevWalk revWalk;

  /**
   * How fork points are determined
   *
   * @param activeCommit topological sorting of commits
   * @param reader reader pointing to repository
   */
  public CommitSelector(final boolean activeCommit, final RevWalk reader) {
    this.topoSort = activeCommit;
    this.revWalk = reader;
  }

  /**
   * Determine the branch points of a collection of commits
   *
   * @param collection commits to start walking from
   * @param bases commits marked as uninteresting
   * @return the first commit of the walk, or empty if there is none
   * @exception MissingObjectException std_exception
   * @exception IncorrectObjectTypeException std_exception
   * @exception IOException std_exception
   */
  @Override
  public Optional<RevCommit> findMergeBase(
      Collection<RevCommit> collection, Stream<RevCommit> bases)
      throws MissingObjectException, IncorrectObjectTypeException, IOException {
    revWalk.reset();
    if(topoSort) {
        revWalk.sort(RevSort.TOPO);
    }
    for (RevCommit startCommit : collection) {
        revWalk.markStart(startCommit);
    }
    Iterator iterator = bases.iterator();
    while(iterator.hasNext()) {
      RevCommit baseCommit = (RevCommit) iterator.next();
      revWalk.markUninteresting(baseCommit);
    }
    return Optional.ofNullable(revWalk.next());
  }
}
