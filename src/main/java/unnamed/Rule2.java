package unnamed;

import java.util.List;

/** One step of a name pattern: the steps that may follow once it has consumed a character. */
public interface Rule2 {
    List<Rule2> rulesFor(char c);
}
