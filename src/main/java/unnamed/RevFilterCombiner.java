package unnamed;

import org.eclipse.jgit.revwalk.RevWalk;
import org.eclipse.jgit.revwalk.filter.RevFilter;
import java.io.IOException;
import java.util.Collection;

import org.eclipse.jgit.errors.IncorrectObjectTypeException;
import org.eclipse.jgit.errors.MissingObjectException;
import org.eclipse.jgit.revwalk.RevCommit;

/**
 * {@linkplain RevFilter} that combines other commit filters.
 * RevFilterCombiner classes are immutable.
 */
public abstract class RevFilterCombiner extends RevFilter {
	/**
	 * See {@link RevFilterCombiner.BinaryOrFilter}
	 * @param a another commit filter
	 * @param b another commit filter
	 * @return a RevFilter combining the two given filters
	 */
	public static RevFilter or(final RevFilter a, final RevFilter b) {
		if (a == RevFilter.ALL || b == RevFilter.ALL)
			return RevFilter.ALL;
		return new BinaryOrFilter(a, b);
	}

	/**
	 *  See {@link RevFilterCombiner.ArrayOrFilter}
	 * @param list some commit filters
	 * @return a RevFilter combining the given filters
	 */
	public static RevFilter orAll(RevFilter[] list) {
		if(list.length == 2)
			return or(list[0],list[1]);
		if(list.length < 2)
			throw new IllegalArgumentException(StringConstants3.getInstance().atLeastTwoFilters);
		RevFilter[] filters = new RevFilter[list.length];
		System.arraycopy(list, 0, filters, 0, list.length);
		return new ArrayOrFilter(filters);
	}

	/**
	 * See {@link RevFilterCombiner.ArrayOrFilter}
	 * @param list some commit filters
	 * @return a RevFilter combining the given filters
	 */
	public static RevFilter orAllCollection(Collection<RevFilter> list) {
		if (list.size() < 2)
			throw new IllegalArgumentException(StringConstants3.getInstance().atLeastTwoFilters);

		final int num = list.size();
		RevFilter[] filters = new RevFilter[num];
		list.toArray(filters);
		if (num == 2)
			return or(filters[0], filters[1]);
		return new ArrayOrFilter(filters);
	}

	/**
	 * {@linkplain RevFilter} that combines two commit filters.
	 * Commit filter "or" logic. Part of RevFilterCombiners.
	 */
	public static class BinaryOrFilter extends RevFilterCombiner {
		/**
		 * Constructor.
		 * @param first some commit filter
		 * @param second some commit filter
		 */
		public BinaryOrFilter(final RevFilter first, final RevFilter second) {
			this.first = first;
			this.second = second;
			this.bodyRequired = (first.requiresCommitBody() || second.requiresCommitBody());
		}

		@Override
		public RevFilter clone() {
			return new BinaryOrFilter(first.clone(), second.clone());
		}

		@Override
		public String toString() {
			return "(" + first.toString() + " OR " + second.toString() + ")";
        }

		@Override
		public boolean include(final RevWalk walker, final RevCommit c) throws MissingObjectException, IncorrectObjectTypeException, IOException {
            return first.include(walker, c) || second.include(walker, c);
        }

		@Override
		public boolean requiresCommitBody() {
			return bodyRequired;
		}

        private final boolean bodyRequired;
        private final RevFilter first;
        private final RevFilter second;
    }

	/**
	 * {@linkplain RevFilter} that combines multiple commit filters. Commit filter "or" logic.
	 * Part of RevFilterCombiners.
	 */
	public static class ArrayOrFilter extends RevFilterCombiner {
		private final boolean bodyRequired;
		private final RevFilter[] filters;

		/**
		 * Constructor.
		 * @param filters array of some commit filters.
		 */
		public ArrayOrFilter(final RevFilter[] filters) {
			this.filters = filters;
			boolean rb = false;
			for (RevFilter filter : filters) {
				rb |= filter.requiresCommitBody();
			}
			bodyRequired = rb;
		}

		@Override
		public RevFilter clone() {
			final int n = filters.length;
			final RevFilter[] copy = new RevFilter[n];
			for (int i = 0; i < n; i++) {
				copy[i] = filters[i].clone();
			}
			return new ArrayOrFilter(copy);
		}

		@Override
		public String toString() {
			final StringBuilder r = new StringBuilder();
			r.append("(");
			for (int i = 0; i < filters.length; i++) {
				if (i > 0)
					r.append(" OR ");
				r.append(filters[i].toString());
			}
			r.append(")");
			return r.toString();
		}

		@Override
		public boolean include(final RevWalk walker, final RevCommit c) throws MissingObjectException, IncorrectObjectTypeException, IOException {
			for (RevFilter filter : filters) {
				if (filter.include(walker, c)) {
					return true;
				}
			}
			return false;
		}

		@Override
		public boolean requiresCommitBody() {
			return bodyRequired;
		}
	}

}
