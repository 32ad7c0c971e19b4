package unnamed;

import java.io.IOException;

import org.eclipse.jgit.lib.Ref;

/**
 * Sequential reader of {@link org.eclipse.jgit.lib.Ref}s.
 */
public abstract class RefReader implements AutoCloseable {
	/**
	 * Checks if there are more refs for this reader.
	 *
	 * @return {@code true} if there are more refs, {@code false} otherwise.
	 * @throws IOException
	 *             when the reader cannot fetch the next ref
	 */
	public abstract boolean hasMore() throws IOException;

	/**
	 * Returns the current ref of this reader.
	 *
	 * @return ref
	 */
	public abstract Ref readRef();

	/** Closes this reader. */
	@Override
	public abstract void close();

	/**
	 * Checks the current ref's storage and value.
	 *
	 * @return whether the current ref has storage {@link Ref.Storage#NEW} and a
	 *         null value
	 */
	public boolean isUnborn() {
		Ref ref = readRef();
		return ref.getStorage() == Ref.Storage.NEW && ref.getObjectId() == null;
	}
}
