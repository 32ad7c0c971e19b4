/*
 * Filters JGit commits by running a regular expression over text that each subclass pulls out of a
 * commit, and requires the whole text to match. The constructor compiles the pattern once into a
 * single Matcher, and include resets that Matcher onto each commit's text. requiresCommitBody asks
 * the walk to keep commit bodies so that this text is available.
 */
package unnamed;

import org.eclipse.jgit.revwalk.RevWalk;
import org.eclipse.jgit.revwalk.filter.RevFilter;
import org.eclipse.jgit.lib.Constants;
import java.io.IOException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.jgit.errors.IncorrectObjectTypeException;
import org.eclipse.jgit.errors.MissingObjectException;
import org.eclipse.jgit.revwalk.RevCommit;

public abstract class CommitRegexFilter extends RevFilter {

    private final String pattern;

    /**
     * Compiled once against empty input, then reused through reset for every commit.
     */
    private final Matcher matcher;

    public CommitRegexFilter(String pattern, boolean findAnywhere,
                             boolean latin1, int flags) {
        // An empty pattern is rejected before anything is compiled.
        if (pattern.length() == 0) {
            throw new IllegalArgumentException(
                    StringConstants3.getInstance().emptyPattern);
        }
        // Stored before any wrapping, so getPattern and toString report the caller's text.
        this.pattern = pattern;
        // Wrapping turns a full match into a search: "fix" becomes ".*fix.*", while "^fix" only
        // gains a trailing ".*".
        if (findAnywhere) {
            if (!pattern.startsWith("^") && !pattern.startsWith(".*")) { //$NON-NLS-1$ //$NON-NLS-2$
                pattern = ".*" + pattern; //$NON-NLS-1$
            }
            if (!pattern.endsWith("$") && !pattern.endsWith(".*")) { //$NON-NLS-1$ //$NON-NLS-2$
                pattern += ".*"; //$NON-NLS-1$
            }
        }
        matcher = Pattern.compile(latin1 ? toLatin1(pattern) : pattern, flags)
                .matcher(""); //$NON-NLS-1$
    }

    /**
     * Encodes with Constants.encode and maps each byte to the char of the same value (0–255). For
     * example, "é" (bytes C3 A9) becomes the two chars U+00C3 U+00A9, so the pattern matches text
     * decoded the same byte-per-char way.
     */
    public static final String toLatin1(String s) {
        byte[] bytes = Constants.encode(s);
        StringBuilder t = new StringBuilder(bytes.length);
        for (byte b : bytes) {
            // Make sure that the byte isn't sign extended to a
            // negative int when converted to a char.
            t.append((char) (b & 0xff));
        }
        return t.toString();
    }

    public String getPattern() {
        return pattern;
    }

    @Override
    public String toString() {
        return super.toString() + "(\"" + pattern + "\")"; //$NON-NLS-1$ //$NON-NLS-2$
    }

    @Override
    public boolean include(RevWalk walker, RevCommit cmit)
            throws MissingObjectException,
            IncorrectObjectTypeException,
            IOException {
        return matcher.reset(extractText(cmit)).matches();
    }

    public abstract CharSequence extractText(RevCommit cmit);

    /** {@inheritDoc} */
    @Override
    public boolean requiresCommitBody() {
        return true;
    }
}
