package unnamed;

import java.io.IOException;

import org.eclipse.jgit.errors.IncorrectObjectTypeException;
import org.eclipse.jgit.errors.MissingObjectException;
import org.eclipse.jgit.treewalk.TreeWalk;

/**
 * Selects paths during a {@link TreeWalk}.
 */
public abstract class TreeFilter {
	/** Matches every entry the walk returns. */
	public static final TreeFilter ALL = new AllFilter();

	/** Matches only entries that differ between the walked trees. */
	public static final TreeFilter ANY_DIFF = new AnyDiffFilter();

	@Override
	public String toString() {
		String name = getClass().getName();
		int dot = name.lastIndexOf('.');
		if (0 <= dot)
			name = name.substring(dot + 1);
		return name.replace('$', '.');
	}

	/**
	 * Check whether this filter matches the walker's current entry.
	 *
	 * @param walker
	 *            The walker this filter is being applied to.
	 * @return {@code 0} if this filter matches, {@code 1} otherwise.
	 * @throws java.io.IOException
	 *             if filter throws
	 */
	public int matchValue(final TreeWalk walker)
			throws MissingObjectException, IncorrectObjectTypeException,
			IOException {
		return matches(walker) ? 0 : 1;
	}

	/**
	 * Check if this filter includes a path (and possibly its contents).
	 *
	 * @param walker
	 *            The walker this filter is being applied to.
	 * @return {@code true} if this filter includes the walker's current entry;
	 *         {@code false} if it does not.
	 * @throws java.io.IOException
	 *             if filter throws
	 */
	public abstract boolean matches(TreeWalk walker)
			throws MissingObjectException, IncorrectObjectTypeException,
			IOException;

	/**
	 * @return this filter wrapped by {@link FilterWrapper}.
	 */
	public TreeFilter simplify() {
		return FilterWrapper.wrap(this);
	}

	public abstract boolean isTrivial();

	@Override
	public abstract TreeFilter clone();

	/** Always matches every visited entry. */
	public static final class AllFilter extends TreeFilter {
		private AllFilter() {
			// Singleton.
		}

		@Override
		public boolean matches(TreeWalk walker) {
			return true;
		}

		@Override
		public boolean isTrivial() {
			return false;
		}

		@Override
		public TreeFilter clone() {
			return this;
		}

		@Override
		public String toString() {
			return "ALL";
		}
	}

	/** Matches entries that differ from the first tree of the walk. */
	public static final class AnyDiffFilter extends TreeFilter {
		private static final int baseIndex = 0;

		private AnyDiffFilter() {
			// Singleton.
		}

		@Override
		public boolean matches(final TreeWalk walker) {
			// Return true if any tree has a different mode or object id.
			//
			final int n = walker.getTreeCount();
			if (n == 1)
				return true;

			final int m = walker.getRawMode(baseIndex);
			for (int i = baseIndex + 1; i < n; i++)
				if (walker.getRawMode(i) != m || !walker.idEqual(i, 0))
					return true;
			return false;
		}

		@Override
		public boolean isTrivial() {
			return false;
		}

		@Override
		public TreeFilter clone() {
			return this;
		}

		@Override
		public String toString() {
			return "ANY_DIFF";
		}
	}
}
