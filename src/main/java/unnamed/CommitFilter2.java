package unnamed;

import org.eclipse.jgit.revwalk.RevFlag;
import org.eclipse.jgit.revwalk.RevFlagSet;

import org.eclipse.jgit.revwalk.filter.RevFilter;
import org.eclipse.jgit.revwalk.RevWalk;
import java.io.IOException;
import java.util.Arrays;

import org.eclipse.jgit.errors.IncorrectObjectTypeException;
import org.eclipse.jgit.errors.MissingObjectException;
import org.eclipse.jgit.revwalk.RevCommit;

/**
 * Discriminator for {@link RevCommit} instances during walking
 */
public abstract class CommitFilter2 extends RevFilter {

  public static class AllFilter extends CommitFilter2 {
    public AllFilter(RevFlagSet with) {
      super(with);
    }

    @Override
    public boolean include(RevWalk walker, RevCommit cmit)
        throws MissingObjectException, IncorrectObjectTypeException, IOException {
      return cmit.hasAll(commits);
    }

    @Override
    public boolean requiresCommitBody() {
      return false;
    }
  }

  public final RevFlagSet commits;

  public CommitFilter2(RevFlagSet wantedCommits) {
    commits = wantedCommits;
  }

  /**
   * Constructs a new commit filter matching only commits that have all specified flags
   *
   * @param flags a set of specified flags
   * @return commit filter matching commits that have all of the specified flags
   * @see RevCommit#hasAll(RevFlagSet)
   */
  public static RevFilter allOfSet(RevFlagSet flags) {
    return new CommitFilter2.AllFilter(new RevFlagSet(flags));
  }

  /**
   * Constructs a new commit filter matching only commits that have all specified flags
   *
   * @param flags the flags
   * @return commit filter matching commits that have all of the specified flags
   * @see RevCommit#hasAll(RevFlagSet)
   */
  public static RevFilter allOf(RevFlag... flags) {
    RevFlagSet fs = new RevFlagSet();
    fs.addAll(Arrays.asList(flags));
    return new CommitFilter2.AllFilter(fs);
  }

  /**
   * Constructs a new commit filter matching only commits that have a single specified flag
   *
   * @param a the flag
   * @return commit filter matching commits that have the specified flag
   */
  public static RevFilter allOfOne(RevFlag a) {
    RevFlagSet flagSet = new RevFlagSet();
    flagSet.add(a);
    return new CommitFilter2.AllFilter(flagSet);
  }

  public static class AnyFilter extends CommitFilter2 {
    public AnyFilter(RevFlagSet with) {
      super(with);
    }

    @Override
    public boolean include(RevWalk walker, RevCommit cmit)
        throws MissingObjectException, IncorrectObjectTypeException, IOException {
      return cmit.hasAny(commits);
    }

    @Override
    public boolean requiresCommitBody() {
      return false;
    }
  }

  /**
   * Constructs a new commit filter matching only commits that have any of the specified flags
   *
   * @param flags a set of specified flags
   * @return commit filter matching commits that have any of the specified flags
   * @see RevCommit#hasAny(RevFlagSet)
   */
  public static RevFilter anyOfSet(RevFlagSet flags) {
    return new CommitFilter2.AnyFilter(new RevFlagSet(flags));
  }

  /**
   * Constructs a new commit filter matching only commits that have any of the specified flags
   *
   * @param flags the flags
   * @return commit filter matching commits that have any of the specified flags
   * @see RevCommit#hasAny(RevFlagSet)
   */
  public static RevFilter anyOf(RevFlag... flags) {
    RevFlagSet fs = new RevFlagSet();
    fs.addAll(Arrays.asList(flags));
    return new CommitFilter2.AnyFilter(fs);
  }

  @Override
  public String toString() {
    return super.toString() + commits;
  }

  @Override
  public RevFilter clone() {
    return this;
  }
}
