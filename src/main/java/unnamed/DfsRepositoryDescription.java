package unnamed;

/**
 * Description of a DFS repository.
 */
public class DfsRepositoryDescription {
	private final String path;

	/** Create an empty description. */
	public DfsRepositoryDescription() {
		this(null);
	}

	/**
	 * Create a description with a path.
	 *
	 * @param path the path to the repository
	 */
	public DfsRepositoryDescription(String path) {
		this.path = path;
	}

	/** @return path to repository; may be {@code null} */
	public String getPath() {
		return path;
	}

	@Override
	public boolean equals(Object other) {
		if (other instanceof DfsRepositoryDescription) {
			String own = getPath();
			String others = ((DfsRepositoryDescription) other).getPath();
			if (own != null)
				return own.equals(others);
			// without a path only the same instance is equal
			return this == other;
		}
		return false;
	}

	@Override
	public int hashCode() {
		return getPath() != null
				? getPath().hashCode()
				: System.identityHashCode(this);
	}

	@Override
	public String toString() {
		return "DfsRepositoryDescription[" + getPath() + "]";
	}
}
