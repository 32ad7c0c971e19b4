/*
 * Abstract commit filter for a revision walk. The constructor wraps the given regex in a
 * FoldedPattern once, and include keeps a commit when indexIn finds that pattern (index 0 or more)
 * in the text the subclass's extractText pulls from it.
 */
package unnamed;

import org.eclipse.jgit.revwalk.RevWalk;
import org.eclipse.jgit.revwalk.filter.RevFilter;
import java.io.IOException;

import org.eclipse.jgit.errors.IncorrectObjectTypeException;
import org.eclipse.jgit.errors.MissingObjectException;
import org.eclipse.jgit.revwalk.RevCommit;

public abstract class CommitFilter3 extends RevFilter {
	private final FoldedPattern pattern;

	/**
	 * Create new filter wrapping a regex.
	 *
	 * @param re
	 *            the regex.
	 */
	public CommitFilter3(final String re) {
		this.pattern = new FoldedPattern(re);
	}

	public abstract ByteArraySlice extractText(RevCommit cmit);

	@Override
	public String toString() {
		return super.toString() + "(\"" + pattern.getText() + "\")";
	}

	@Override
	public RevFilter clone() {
		return this;
	}

	@Override
	public boolean requiresCommitBody() {
		// Asks the walk to keep commit bodies so extractText has the commit's contents to read.
		return true;
	}

	@Override
	public boolean include(RevWalk walker, RevCommit cmit)
			throws MissingObjectException, IncorrectObjectTypeException,
			IOException {
		return this.pattern.indexIn(this.extractText(cmit)) >= 0;
	}

	/**
	 * Returns false at the first listed metacharacter. For example "fix bug" counts as literal,
	 * but "fix.*" does not because of '.'. An empty string is literal.
	 */
	public static boolean isLiteralPattern(String pat) {
		for (int i = 0; i < pat.length(); i++) {
			final char c = pat.charAt(i);
			switch (c) {
			case '[':
			case '.':
			case '*':
			case '+':
			case '?':
			case '{':
			case '\\':
			case '(':
			case ')':
			case ']':
			case '}':
				return false;
			}
		}
		return true;
	}
}
