package unnamed;

import java.util.regex.Pattern;

import org.eclipse.jgit.errors.InvalidPatternException;
import org.eclipse.jgit.ignore.internal.Strings;

public class PatternRule extends Matcher2 {

    public final Pattern pattern;

    public PatternRule(String source, Character pathSeparator, boolean dirOnly) throws InvalidPatternException {
        super(source, pathSeparator, dirOnly, false);
        pattern = Strings.convertGlob(patternText);
    }

    @Override
    public boolean matchRange(String segment, int start, int end) {
        return pattern.matcher(segment.substring(start, end)).matches();
    }
}
