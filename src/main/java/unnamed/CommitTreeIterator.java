/*
 * Merges exactly two trees and lets the caller fix the merge base. The base is an explicit tree
 * set through setTree when there is one; otherwise it is a commit, computed from the two source
 * commits and cached in commitId, which getBaseCommitId then reports.
 */
package unnamed;

import org.eclipse.jgit.lib.Repository;
import org.eclipse.jgit.merge.ThreeWayMerger;
import org.eclipse.jgit.treewalk.AbstractTreeIterator;
import org.eclipse.jgit.treewalk.EmptyTreeIterator;

import org.eclipse.jgit.lib.ObjectInserter;
import org.eclipse.jgit.lib.AnyObjectId;
import java.io.IOException;

import org.eclipse.jgit.errors.IncorrectObjectTypeException;
import org.eclipse.jgit.errors.MissingObjectException;
import org.eclipse.jgit.lib.ObjectId;
import org.eclipse.jgit.revwalk.RevCommit;
import org.eclipse.jgit.revwalk.RevTree;

public abstract class CommitTreeIterator extends ThreeWayMerger {
	private RevTree tree;

	private ObjectId commitId;

	public CommitTreeIterator(ObjectInserter iterator) {
		super(iterator);
	}

	/**
	 * The boolean is ignored; this only delegates to the one-argument constructor.
	 */
	public CommitTreeIterator(ObjectInserter iterator, boolean ignored) {
		this(iterator);
	}

	public CommitTreeIterator(Repository source) {
		super(source);
	}

	/**
	 * Passing null clears the explicit base, so mergeBase falls back to a commit.
	 */
	public void setTree(AnyObjectId tree2) throws MissingObjectException,
			IncorrectObjectTypeException, IOException {
		if (tree2 != null) {
			tree = walk.parseTree(tree2);
		} else {
			tree = null;
		}
	}

	/**
	 * An explicit tree wins. Otherwise a cached commitId is parsed again, or else the base of
	 * sourceCommits[0] and sourceCommits[1] is computed. With no base, commitId is cleared and an
	 * empty tree stands in.
	 */
	public AbstractTreeIterator mergeBase() throws IOException {
		if (tree != null)
			return openTree(tree);
		RevCommit commit;
		if (commitId != null)
			commit = walk.parseCommit(commitId);
		else
			commit = getBaseCommit(sourceCommits[0], sourceCommits[1]);
		if (commit == null) {
			commitId = null;
			return new EmptyTreeIterator();
		}
		commitId = commit.toObjectId();
		return openTree(commit.getTree());
	}

	@Override
	public boolean merge(AnyObjectId... trees) throws IOException {
		// Any count other than two returns false without merging.
		if (trees.length != 2) {
			return false;
		}
		return super.merge(trees);
	}

	@Override
	public ObjectId getBaseCommitId() {
		return this.commitId;
	}
}
