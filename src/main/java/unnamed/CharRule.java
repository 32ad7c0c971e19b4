/*
 * Picks the next rule list from a single character: a character accepted by matchesChar yields the
 * list given once through setRules, and any other character yields Rules.DEFAULT_RULES.
 */
package unnamed;

import java.util.List;

public abstract class CharRule implements Rule2 {

    private final boolean directoryOnly;

    private List<Rule2> rules = null;

    public CharRule(boolean directoryOnly) {
        this.directoryOnly = directoryOnly;
    }

    public abstract boolean matchesChar(char c);

    @Override
    public List<Rule2> rulesFor(char c) {
        // Until setRules has run, a matching character returns null.
        if (matchesChar(c))
            return rules;
        else
            return Rules.DEFAULT_RULES;
    }


    public boolean isDirectoryOnly() {
        return directoryOnly;
    }

    public final void setRules(List<Rule2> list) {
        if (rules != null)
            throw new IllegalStateException(StringConstants3.getInstance().rulesAlreadySet);
        rules = list;
    }

}
