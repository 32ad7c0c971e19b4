package unnamed;

import java.io.IOException;
import java.util.Collection;

import org.eclipse.jgit.errors.IncorrectObjectTypeException;
import org.eclipse.jgit.errors.MissingObjectException;
import org.eclipse.jgit.revwalk.RevCommit;

/**
 * {@linkplain CommitFilter} that combines other commit filters.
 * RevFilterCombiner classes are immutable.
 */
public abstract class RevFilterCombiner extends CommitFilter {
	/**
	 * See {@link RevFilterCombiner.BinaryOrFilter}
	 * @param a another commit filter
	 * @param b another commit filter
	 * @return a CommitFilter combining the two given filters
	 */
	public static CommitFilter or(final CommitFilter a, final CommitFilter b) {
		if (a == CommitFilter.ALL || b == CommitFilter.ALL)
			return CommitFilter.ALL;
		return new BinaryOrFilter(a, b);
	}

	/**
	 *  See {@link RevFilterCombiner.ArrayOrFilter}
	 * @param list some commit filters
	 * @return a CommitFilter combining the given filters
	 */
	public static CommitFilter orAll(CommitFilter[] list) {
		if(list.length == 2)
			return or(list[0],list[1]);
		if(list.length < 2)
			throw new IllegalArgumentException(MessageBundle.getInstance().atLeastTwoFilters);
		CommitFilter[] filters = new CommitFilter[list.length];
		System.arraycopy(list, 0, filters, 0, list.length);
		return new ArrayOrFilter(filters);
	}

	/**
	 * See {@link RevFilterCombiner.ArrayOrFilter}
	 * @param list some commit filters
	 * @return a CommitFilter combining the given filters
	 */
	public static CommitFilter orAllCollection(Collection<CommitFilter> list) {
		if (list.size() < 2)
			throw new IllegalArgumentException(MessageBundle.getInstance().atLeastTwoFilters);

		final int num = list.size();
		CommitFilter[] filters = new CommitFilter[num];
		list.toArray(filters);
		if (num == 2)
			return or(filters[0], filters[1]);
		return new ArrayOrFilter(filters);
	}

	/**
	 * {@linkplain CommitFilter} that combines two commit filters.
	 * Commit filter "or" logic. Part of RevFilterCombiners.
	 */
	public static class BinaryOrFilter extends RevFilterCombiner {
		/**
		 * Constructor.
		 * @param first some commit filter
		 * @param second some commit filter
		 */
		public BinaryOrFilter(final CommitFilter first, final CommitFilter second) {
			this.first = first;
			this.second = second;
			this.bodyRequired = (first.requiresBody() || second.requiresBody());
		}

		@Override
		public CommitFilter clone() {
			return new BinaryOrFilter(first.clone(), second.clone());
		}

		@Override
		public String toString() {
			return "(" + first.toString() + " OR " + second.toString() + ")";
        }

		@Override
		public boolean include(final ObjectReader2 walker, final RevCommit c) throws MissingObjectException, IncorrectObjectTypeException, IOException {
            return first.include(walker, c) || second.include(walker, c);
        }

		@Override
		public boolean requiresBody() {
			return bodyRequired;
		}

        private final boolean bodyRequired;
        private final CommitFilter first;
        private final CommitFilter second;
    }

	/**
	 * {@linkplain CommitFilter} that combines multiple commit filters. Commit filter "or" logic.
	 * Part of RevFilterCombiners.
	 */
	public static class ArrayOrFilter extends RevFilterCombiner {
		private final boolean bodyRequired;
		private final CommitFilter[] filters;

		/**
		 * Constructor.
		 * @param filters array of some commit filters.
		 */
		public ArrayOrFilter(final CommitFilter[] filters) {
			this.filters = filters;
			boolean rb = false;
			for (CommitFilter filter : filters) {
				rb |= filter.requiresBody();
			}
			bodyRequired = rb;
		}

		@Override
		public CommitFilter clone() {
			final int n = filters.length;
			final CommitFilter[] copy = new CommitFilter[n];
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
		public boolean include(final ObjectReader2 walker, final RevCommit c) throws MissingObjectException, IncorrectObjectTypeException, IOException {
			for (CommitFilter filter : filters) {
				if (filter.include(walker, c)) {
					return true;
				}
			}
			return false;
		}

		@Override
		public boolean requiresBody() {
			return bodyRequired;
		}
	}

}
