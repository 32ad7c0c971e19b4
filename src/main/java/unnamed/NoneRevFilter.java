package unnamed;

import org.eclipse.jgit.revwalk.RevCommit;

/**
 * Shared commit source that never yields a commit.
 */
public class NoneRevFilter extends AbstractCommitSource {
    /**
     * The essential empty rev source.
     */
    public static final NoneRevFilter INSTANCE = new NoneRevFilter();

    
    private NoneRevFilter() {
        super(false);
    }

    @Override
    public RevCommit nextCommit() {
        return null;
    }

    @Override
    public int getCommitType() {
        return 0;
    }
}
