package unnamed;

import org.eclipse.jgit.revwalk.RevWalk;
import org.eclipse.jgit.revwalk.filter.RevFilter;
import java.io.IOException;
import java.util.Date;

import org.eclipse.jgit.errors.IncorrectObjectTypeException;
import org.eclipse.jgit.errors.MissingObjectException;
import org.eclipse.jgit.errors.StopWalkException;
import org.eclipse.jgit.revwalk.RevCommit;

public abstract class CommitDateFilter extends RevFilter {
	/** Commit time we compare against commits, in seconds. */
	public final int unixSeconds;

	/**
	 * Construct a new commit date filter.
	 * 
	 * @param millis
	 *            a Java milliseconds-since-epoch value to filter around.
	 */
	public CommitDateFilter(final long millis) {
		unixSeconds = (int) (millis / 1000);
	}

	/**
	 * Get filter which selects commits after or at date
	 * 
	 * @param ts
	 *            Date to compare commit to
	 * @return filter
	 */
	public static final RevFilter since(final Date ts) {
		return since(ts.getTime());
	}

	/**
	 * Get filter which selects commits in a certain range of time
	 * 
	 * @param since
	 *            starting date
	 * @param until
	 *            ending date
	 * @return range filter
	 */
	public static final RevFilter range(final Date since, final Date until) {
		return range(since.getTime(), until.getTime());
	}

	/**
	 * Get filter which selects commits before or at a certain date
	 * 
	 * @param ts
	 *            date to compare commit to
	 * @return filter
	 */
	public static final RevFilter before(final long ts) {
		return new BeforeFilter(ts);
	}

	/**
	 * Get filter which selects commits after or at date
	 * 
	 * @param ts
	 *            date to compare commit to
	 * @return filter
	 */
	public static final RevFilter since(final long ts) {
		return new SinceFilter(ts);
	}

	/**
	 * Get filter which selects commits before or at date
	 * 
	 * @param ts
	 *            date to compare commit to
	 * @return filter
	 */
	public static final RevFilter before(final Date ts) {
		return before(ts.getTime());
	}

	/**
	 * Get filter which selects commits in a certain range of time
	 * 
	 * @param since
	 *            start time
	 * @param until
	 *            end time
	 * @return range filter
	 */
	public static final RevFilter range(final long since, final long until) {
		return new RangeFilter(since, until);
	}

	/**
	 * Extension of CommitDateFilter for since
	 */
	public static class SinceFilter extends CommitDateFilter {
		public SinceFilter(final long ts) {
			super(ts);
		}

		@Override
		public String toString() {
			return super.toString() + "(" + new Date(
					((long) unixSeconds) * 1000) + ")"; //$NON-NLS-1$ //$NON-NLS-2$
		}

		@Override
		public boolean include(RevWalk walker, final RevCommit c)
				throws StopWalkException, MissingObjectException,
				IncorrectObjectTypeException, IOException {
			if (c.getCommitTime() < unixSeconds) {
				// Killer condition, no point walking if we get here.
				// Nothing past this point is going to match.
				throw StopWalkException.INSTANCE;
			}
			return true;
		}
	}

	/**
	 * Extension of CommitDateFilter for before
	 */
	public static class BeforeFilter extends CommitDateFilter {
		public BeforeFilter(final long ts) {
			super(ts);
		}

		@Override
		public String toString() {
			return super.toString() + "(" + new Date(
					((long) unixSeconds) * 1000) + ")"; //$NON-NLS-1$ //$NON-NLS-2$
		}

		@Override
		public boolean include(RevWalk walker, final RevCommit c)
				throws StopWalkException, MissingObjectException,
				IncorrectObjectTypeException, IOException {
			return c.getCommitTime() <= unixSeconds;
		}
	}

	/**
	 * Extension of CommitDateFilter for range
	 */
	public static class RangeFilter extends CommitDateFilter {
		private final int untilSeconds;

		public RangeFilter(final long since, final long until) {
			super(since);
			untilSeconds = (int) (until / 1000);
		}

		@Override
		public String toString() {
			return super.toString() + "(" + new Date(
					((long) unixSeconds) * 1000) + " - " + new Date(
							((long) untilSeconds) * 1000) + ")"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		}

		@Override
		public boolean include(RevWalk walker, final RevCommit c)
				throws StopWalkException, MissingObjectException,
				IncorrectObjectTypeException, IOException {
			return c.getCommitTime() <= untilSeconds
					&& c.getCommitTime() >= unixSeconds;
		}
	}

	@Override
	public RevFilter clone() {
		return this;
	}

	@Override
	public boolean requiresCommitBody() {
		return false;
	}
}
