package unnamed;

/** Matches a name segment against a glob pattern. */
public abstract class Matcher2 {
    final String pattern;

    protected Matcher2(String pattern, Character matchAny, boolean ignoreCase, boolean leading) {
        this.pattern = pattern;
    }

    /** Whether input's range [start, end) matches the pattern. */
    public abstract boolean matches(String input, int start, int end);
}
