package unnamed;

import org.eclipse.jgit.lib.ObjectInserter;
import org.eclipse.jgit.lib.AnyObjectId;
import java.io.IOException;

import org.eclipse.jgit.errors.IncorrectObjectTypeException;
import org.eclipse.jgit.errors.MissingObjectException;
import org.eclipse.jgit.lib.ObjectId;
import org.eclipse.jgit.revwalk.RevCommit;
import org.eclipse.jgit.revwalk.RevTree;

public abstract class CommitTreeIterator extends TreeIteratorBase {
	private RevTree tree;

	private ObjectId commitId;

	public CommitTreeIterator(ObjectInserter iterator) {
		super(iterator);
	}

	public CommitTreeIterator(ObjectInserter iterator, boolean ignored) {
		this(iterator);
	}

	public CommitTreeIterator(TreeSource source) {
		super(source);
	}

	public void setTree(AnyObjectId tree2) throws MissingObjectException,
			IncorrectObjectTypeException, IOException {
		if (tree2 != null) {
			tree = repository.parseTree(tree2);
		} else {
			tree = null;
		}
	}

	public TreeWalkCursor resolveParser() throws IOException {
		if (tree != null)
			return createWalker(tree);
		RevCommit commit;
		if (commitId != null)
			commit = repository.parseCommit(commitId);
		else
			commit = findCommon(commitPair[0], commitPair[1]);
		if (commit == null) {
			commitId = null;
			return new EmptyTreeIterator();
		}
		commitId = commit.toObjectId();
		return createWalker(commit.getTree());
	}

	@Override
	public boolean requireTwoTrees(AnyObjectId... trees) throws IOException {
		if (trees.length != 2) {
			return false;
		}
		return super.requireTwoTrees(trees);
	}

	@Override
	public ObjectId getCommitId() {
		return this.commitId;
	}
}
