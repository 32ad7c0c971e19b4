/*
 * Builds JGit revision filters that match text from a commit's author identity. parseRevision
 * rejects an empty pattern. It uses FullNameIdentity when CommitFilter3 judges the pattern
 * literal, and PrefixNameIdentity otherwise. Both filters take their text from parseIdentity.
 */
package unnamed;

import org.eclipse.jgit.revwalk.filter.RevFilter;
import org.eclipse.jgit.util.RawParseUtils;
import org.eclipse.jgit.revwalk.RevCommit;

public class ObjectNameFactory {
    private ObjectNameFactory() {
    }

    /**
     * The filter chosen for literal patterns; it matches against the raw identity slice.
     */
    public static class FullNameIdentity extends CommitFilter3 {
        public FullNameIdentity(String str) {
            super(str);
        }

        @Override
        public ByteArraySlice extractText(RevCommit commit) {
            return ObjectNameFactory.parseIdentity(commit);
        }
    }

    /**
     * The filter chosen for non-literal patterns, passing the fixed arguments true, true and 2 to
     * CommitRegexFilter.
     */
    public static class PrefixNameIdentity extends CommitRegexFilter {
        public PrefixNameIdentity(String str) {
            super(str, true, true, 2);
        }

        @Override
        public RevFilter clone() {
            // The copy is rebuilt from the pattern alone, so it gets the same constructor
            // arguments.
            return new PrefixNameIdentity(getPattern());
        }

        @Override
        public CharSequence extractText(RevCommit revCommit) {
            return ObjectNameFactory.parseIdentity(revCommit);
        }
    }

    public static RevFilter parseRevision(String value) {
        // An empty pattern is rejected before any filter is built.
        if (value.length() == 0) {
            throw new IllegalArgumentException(StringConstants3.getInstance().emptyPatternNotAllowed);
        }
        if (CommitFilter3.isLiteralPattern(value)) {
            return new FullNameIdentity(value);
        }
        return new PrefixNameIdentity(value);
    }

    // The identity text runs from its start in the raw commit up to the closing '>' of the e-mail.
    public static ByteArraySlice parseIdentity(RevCommit revCommit) {
        byte[] raw = revCommit.getRawBuffer();
        int nameB = RawParseUtils.author(raw, 0);
        // A negative offset means the commit has no author header, so the shared empty slice is
        // returned.
        if (nameB < 0) {
            return ByteArraySlice.EMPTY;
        }
        // nextLF stops just past the first '>' or line feed. For "author A U Thor <a@b> 1 +0000"
        // the slice is "A U Thor <a@b>"; with no '>', it ends after the line feed.
        int emailE = RawParseUtils.nextLF(raw, nameB, '>');
        return new ByteArraySlice(raw, nameB, emailE);
    }
}
