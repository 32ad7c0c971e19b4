package unnamed;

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
    public AllFilter(FlagSet2 with) {
      super(with);
    }

    @Override
    public boolean matches(RevWalk walker, RevCommit cmit)
        throws MissingObjectException, IncorrectObjectTypeException, IOException {
      return cmit.hasAll(commits);
    }

    @Override
    public boolean isStop() {
      return false;
    }
  }

  public final FlagSet2 commits;

  public CommitFilter2(FlagSet2 wantedCommits) {
    commits = wantedCommits;
  }

  /**
   * Constructs a new commit filter matching only commits that have all specified flags
   *
   * @param flags a set of specified flags
   * @return commit filter matching commits that have all of the specified flags
   * @see RevCommit#hasAll(FlagSet2)
   */
  public static RevFilter allOfSet(FlagSet2 flags) {
    return new CommitFilter2.AllFilter(new FlagSet2(flags));
  }

  /**
   * Constructs a new commit filter matching only commits that have all specified flags
   *
   * @param flags the flags
   * @return commit filter matching commits that have all of the specified flags
   * @see RevCommit#hasAll(FlagSet2)
   */
  public static RevFilter allOf(Flag... flags) {
    FlagSet2 fs = new FlagSet2();
    fs.addAll(Arrays.asList(flags));
    return new CommitFilter2.AllFilter(fs);
  }

  /**
   * Constructs a new commit filter matching only commits that have a single specified flag
   *
   * @param a the flag
   * @return commit filter matching commits that have the specified flag
   */
  public static RevFilter allOfOne(Flag a) {
    FlagSet2 flagSet = new FlagSet2();
    flagSet.add(a);
    return new CommitFilter2.AllFilter(flagSet);
  }

  public static class AnyFilter extends CommitFilter2 {
    public AnyFilter(FlagSet2 with) {
      super(with);
    }

    @Override
    public boolean matches(RevWalk walker, RevCommit cmit)
        throws MissingObjectException, IncorrectObjectTypeException, IOException {
      return cmit.hasAny(commits);
    }

    @Override
    public boolean isStop() {
      return false;
    }
  }

  /**
   * Constructs a new commit filter matching only commits that have any of the specified flags
   *
   * @param flags a set of specified flags
   * @return commit filter matching commits that have any of the specified flags
   * @see RevCommit#hasAny(FlagSet2)
   */
  public static RevFilter anyOfSet(FlagSet2 flags) {
    return new CommitFilter2.AnyFilter(new FlagSet2(flags));
  }

  /**
   * Constructs a new commit filter matching only commits that have any of the specified flags
   *
   * @param flags the flags
   * @return commit filter matching commits that have any of the specified flags
   * @see RevCommit#hasAny(FlagSet2)
   */
  public static RevFilter anyOf(Flag... flags) {
    FlagSet2 fs = new FlagSet2();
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
