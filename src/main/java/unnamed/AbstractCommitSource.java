package unnamed;

import java.io.IOException;

import org.eclipse.jgit.errors.IncorrectObjectTypeException;
import org.eclipse.jgit.errors.MissingObjectException;
import org.eclipse.jgit.revwalk.RevCommit;

/**
 * Abstract class for producing sequence of commits out of some source commit
 * collection.
 */
public abstract class AbstractCommitSource {
	/**
	 * Distinct single bits (1, 2, 4, 8, 16), so flags can be OR-ed together and tested with &.
	 */
	public static final int FLAG_FIRST = 1 << 0;

	public static final int FLAG_SECOND = 1 << 1;

	public static final int FLAG_THIRD = 1 << 2;

	public static final int FLAG_FOURTH = 1 << 3;

	public static final int FLAG_FIFTH = 1 << 4;

	/**
	 * Fixed at construction; nothing shown here changes it.
	 */
	public final boolean enabled;

	public AbstractCommitSource(boolean enabled) {
		this.enabled = enabled;
	}

	/**
	 * Hands a queue to this source; does nothing by default.
	 *
	 * @param observer the queue
	 */
	public void setObserver(CommitQueue observer) {
	}

	/**
	 * @return the next commit
	 * @throws java.io.IOException if reading a commit failed
	 */
	public abstract RevCommit nextCommit() throws MissingObjectException, IncorrectObjectTypeException, IOException;

	public abstract int getCommitType();
}
