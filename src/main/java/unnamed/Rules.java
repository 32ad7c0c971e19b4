package unnamed;

import java.util.Collections;
import java.util.List;

/** Shared step lists of name patterns. */
public final class Rules {
    /** No step follows: the pattern failed at this character. */
    public static final List<Rule2> DEFAULT_RULES = Collections.emptyList();

    private Rules() {
    }
}
