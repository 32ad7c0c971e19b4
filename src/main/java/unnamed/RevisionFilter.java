/*
 * Abstract predicate that decides, for an ObjectWalk, whether an object ID is included;
 * INCLUDE_ALL is a shared filter that includes every object.
 */
package unnamed;

import org.eclipse.jgit.revwalk.ObjectWalk;

import org.eclipse.jgit.lib.AnyObjectId;
import java.io.IOException;

import org.eclipse.jgit.errors.IncorrectObjectTypeException;
import org.eclipse.jgit.errors.MissingObjectException;

public abstract class RevisionFilter {

	public static final RevisionFilter INCLUDE_ALL;

	static {
		// Built through the public constructor, passing null, which is ignored.
		INCLUDE_ALL = new AcceptAllFilter(null);
	}

	public abstract boolean include(ObjectWalk walker, AnyObjectId objectId)
			throws MissingObjectException, IncorrectObjectTypeException, IOException;

	public static final class AcceptAllFilter extends RevisionFilter {
		private AcceptAllFilter() {
			super();
		}

		/**
		 * The argument is never read; this only delegates to the private constructor.
		 */
		public AcceptAllFilter(AcceptAllFilter filter) {
			this();
		}

		@Override
		public boolean include(ObjectWalk walker, AnyObjectId objectId) {
			// Accepts every object without looking at the walker or the ID.
			return true;
		}

	}

}
