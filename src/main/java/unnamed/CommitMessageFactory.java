/*
 * Builds a RevFilter that matches commit messages against a pattern. create rejects an empty
 * pattern, uses the plain matcher when CommitFilter3.isLiteralPattern accepts the pattern and the
 * regex matcher otherwise. Both matchers take their text from fromCommit.
 */
package unnamed;

import org.eclipse.jgit.revwalk.filter.RevFilter;
import org.eclipse.jgit.util.RawParseUtils;
import org.eclipse.jgit.revwalk.RevCommit;

public class CommitMessageFactory {

	private CommitMessageFactory() {
	}

	public static RevFilter create(String pattern) {
		if (pattern.length() == 0)
			throw new IllegalArgumentException(
					StringConstants3.getInstance().emptyPatternNotAllowed);
		if (CommitFilter3.isLiteralPattern(pattern))
			return new PlainCommitText(pattern);
		return new QuotedCommitText(pattern);
	}

	public static class QuotedCommitText extends CommitRegexFilter {

		public QuotedCommitText(String pattern) {
			super(pattern, true, true, 34);
		}

		@Override
		public RevFilter clone() {
			// Clone builds a new filter from the same pattern string rather than sharing this
			// instance.
			return new QuotedCommitText(getPattern());
		}

		@Override
		public CharSequence extractText(RevCommit commit) {
			return fromCommit(commit);
		}
	}

	public static class PlainCommitText extends CommitFilter3 {
		public PlainCommitText(String pattern) {
			super(pattern);
		}

		@Override
		public ByteArraySlice extractText(RevCommit commit) {
			return fromCommit(commit);
		}
	}

	public static ByteArraySlice fromCommit(RevCommit commit) {
		byte[] rawBuffer = commit.getRawBuffer();
		// RawParseUtils.commitMessage gives the offset where the message starts, or a negative
		// value when none is found. In that case the empty slice is returned; otherwise the slice
		// runs to the end of the raw buffer.
		int startPosition = RawParseUtils.commitMessage(rawBuffer, 0);
		if (startPosition < 0) {
			return ByteArraySlice.EMPTY;
		}
		return new ByteArraySlice(rawBuffer, startPosition, rawBuffer.length);
	}
}
