/*
 * Holds shared ref-name prefixes, status words and commit-footer keys. Several values are built
 * from the base word, so KETCH_COMMIT evaluates to "ketch-commit".
 */
package unnamed;

import org.eclipse.jgit.revwalk.FooterKey;

public class KetchConstants {

    /**
     * The private constructor keeps this holder of static values from being instantiated.
     */
    private KetchConstants() {
    }

    public static final String REFS_TXN_PREFIX = "refs/txn/";

    public static final String STAGE_PREFIX = "stage/";

    public static final String COMMITTED = "committed";

    public static final String KETCH = "ketch";

    public static final String KETCH_COMMIT = KETCH + "-commit";

    /**
     * A JGit footer key, used to match "Term: ..." footer lines in commit messages.
     */
    public static final FooterKey TERM = new FooterKey("Term");

    public static final String KETCH_TYPE = KETCH + "-type";

    public static final String ACCEPTED = "accepted";

    public static final String  KETCH_SPEED = KETCH + "-speed";

}
