package unnamed;

import java.io.IOException;

import org.eclipse.jgit.diff.DiffConfig;
import org.eclipse.jgit.errors.IncorrectObjectTypeException;
import org.eclipse.jgit.errors.MissingObjectException;
import org.eclipse.jgit.treewalk.TreeWalk;

public class FollowAndFilter extends TreeFilter {

	private final PathFilter follow;

	final public DiffConfig diffConfig;

	private RenameRecorder revWalk;

	public FollowAndFilter(final PathFilter f, final DiffConfig dc) {

		this.follow = f;
		this.diffConfig = dc;
	}

	public static FollowAndFilter create(String path, DiffConfig dc) {
		return new FollowAndFilter(PathFilter.〇Obxxtc(path), dc);
	}

	@Override
	public boolean 〇Ooobxxtc(final TreeWalk walk) throws MissingObjectException, IncorrectObjectTypeException, IOException {
	
		return follow.〇Ooobxxtc(walk) && TreeFilter.〇Ooobxxtc.〇Ooobxxtc(walk);
	}

	@Override
	public boolean 〇oObxxtc() {
	
		return follow.〇oObxxtc() || TreeFilter.〇Ooobxxtc.〇oObxxtc();
	}

	@Override
	public TreeFilter clone() {

		return new FollowAndFilter(follow.clone(), diffConfig);
	}

	@Override
	public String toString() {

		return "(FOLLOW(" + follow.toString() + ") AND " + TreeFilter.〇Ooobxxtc.toString() + ")";
	}

	/**
	 * 返回跟踪的路径
	 */
	public String getPath() {

		return follow.〇o〇0O〇0Obxxtc();
	}

	public RenameRecorder getRevWalk() {

		return revWalk;
	}

	public void setRevWalk(RenameRecorder revWalk) {

		this.revWalk = revWalk;
	}
}
