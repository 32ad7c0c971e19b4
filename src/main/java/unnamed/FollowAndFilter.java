/*
 * Tree filter that accepts an entry only when it matches the single followed path and also differs
 * across the walked trees, joining a PathFilter and ANY_DIFF with a logical AND. It also holds a
 * DiffConfig and a rename callback for other code to read, but neither affects filtering here.
 */
package unnamed;

import org.eclipse.jgit.revwalk.RenameCallback;
import org.eclipse.jgit.treewalk.filter.PathFilter;
import org.eclipse.jgit.treewalk.filter.TreeFilter;

import java.io.IOException;

import org.eclipse.jgit.diff.DiffConfig;
import org.eclipse.jgit.errors.IncorrectObjectTypeException;
import org.eclipse.jgit.errors.MissingObjectException;
import org.eclipse.jgit.treewalk.TreeWalk;

public class FollowAndFilter extends TreeFilter {

	private final PathFilter follow;

	final public DiffConfig diffConfig;

	private RenameCallback revWalk;

	public FollowAndFilter(final PathFilter f, final DiffConfig dc) {

		this.follow = f;
		this.diffConfig = dc;
	}

	public static FollowAndFilter create(String path, DiffConfig dc) {
		return new FollowAndFilter(PathFilter.create(path), dc);
	}

	@Override
	public boolean include(final TreeWalk walk) throws MissingObjectException, IncorrectObjectTypeException, IOException {
	
		// The path check runs first, so ANY_DIFF is consulted only for entries on the followed
		// path.
		return follow.include(walk) && TreeFilter.ANY_DIFF.include(walk);
	}

	@Override
	public boolean shouldBeRecursive() {
	
		return follow.shouldBeRecursive() || TreeFilter.ANY_DIFF.shouldBeRecursive();
	}

	@Override
	public TreeFilter clone() {

		// Only the path filter is cloned; diffConfig is shared by reference, and revWalk is not
		// copied, so a clone starts with a null callback.
		return new FollowAndFilter(follow.clone(), diffConfig);
	}

	@Override
	public String toString() {

		return "(FOLLOW(" + follow.toString() + ") AND " + TreeFilter.ANY_DIFF.toString() + ")";
	}

	/**
	 * 返回跟踪的路径
	 */
	public String getPath() {

		return follow.getPath();
	}

	public RenameCallback getRevWalk() {

		return revWalk;
	}

	public void setRevWalk(RenameCallback revWalk) {

		this.revWalk = revWalk;
	}
}
