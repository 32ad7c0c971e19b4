/*
 * Matches a segment range against a regular expression converted from the glob sub-pattern that
 * the NameMatcher superclass prepares from the source.
 */
package org.eclipse.jgit.ignore.internal;

import java.util.regex.Pattern;

import org.eclipse.jgit.errors.InvalidPatternException;

public class PatternRule extends NameMatcher {

    public final Pattern pattern;

    public PatternRule(String source, Character pathSeparator, boolean dirOnly) throws InvalidPatternException {
        super(source, pathSeparator, dirOnly, false);
        pattern = Strings.convertGlob(subPattern);
    }

    @Override
    public boolean matches(String segment, int start, int end) {
        // matches() requires the whole substring from start to end to fit the pattern, not just a
        // part of it.
        return pattern.matcher(segment.substring(start, end)).matches();
    }
}
