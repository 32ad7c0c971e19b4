package unnamed;

import java.io.IOException;
import java.text.MessageFormat;

import org.eclipse.jgit.errors.IncorrectObjectTypeException;
import org.eclipse.jgit.errors.MissingObjectException;
import org.eclipse.jgit.revwalk.DepthWalk;
import org.eclipse.jgit.revwalk.RevCommit;
import org.eclipse.jgit.revwalk.RevSort;

public class WalkCommitIterator extends AbstractCommitSource {
    private final ObjectReader2 walk;

    public WalkCommitIterator(ObjectReader2 revWalker) {
        super(revWalker.hasRevFilter());
        this.walk = revWalker;
    }

    @Override
    public RevCommit nextCommit()
            throws MissingObjectException, IncorrectObjectTypeException, IOException {
        ObjectReader2 rw = this.walk;
        CommitFilter filter = rw.getFilter();
        TreeFilter treeFilter = rw.getTreeFilter();
        CommitFeed walkFeed = this.walk.feed;
        // This filter is served by its own generator instead of the usual generator chain.
        boolean contrivedSpecialCaseForUSuckingAtCommitSources = filter == CommitFilter.ALL;
        if (contrivedSpecialCaseForUSuckingAtCommitSources) {
            if (treeFilter != TreeFilter.ALL) {
                throw new IllegalStateException(MessageFormat.format(StringConstants3.getInstance().treeFilterNotAllowed, treeFilter, filter));
            }
            if (this.walk.hasRevFilter()) {
                throw new IllegalStateException(StringConstants3.getInstance().onlyOneTreeFilter);
            }
            ReachableCommitGenerator generator = new ReachableCommitGenerator(rw);
            this.walk.currentGenerator = generator;
            this.walk.feed = CommitFeed.DEFAULT;
            generator.populate(walkFeed);
            return generator.nextCommit();
        }
        boolean isMultiStartMarkAware = walkFeed.hasAnyFlag(4);
        boolean wantBoundary = this.walk.hasSort(RevSort.BOUNDARY) || this.walk instanceof RevWalker;
        if (wantBoundary && !isMultiStartMarkAware) {
            // Without any commit carrying flag 4 there is no boundary to produce.
            wantBoundary = false;
        }

        CommitSource pending;
        int flags;

        if (walkFeed instanceof CommitSource) {
            pending = (CommitSource) walkFeed;
        } else {
            // Wrap the feed so the generators below can read from it.
            pending = new CommitSource(walkFeed);
        }

        if (treeFilter != TreeFilter.ALL) {
            int rewriteFlags;
            if (this.walk.isRenameEnabled()) {
                flags = 6;
                rewriteFlags = 8;
            } else {
                flags = 0;
                rewriteFlags = 0;
            }
            filter = AndRevFilter.and(new RenameFilter(rw, treeFilter, rewriteFlags), filter);
        } else {
            flags = 0;
        }

        this.walk.feed = walkFeed;

        AbstractCommitSource rGenerator2;
        if (walk instanceof DepthWalk) {
            rGenerator2 = new DepthCommitGenerator((DepthWalk) walk, pending);
        } else {
            rGenerator2 = new LimitedCommitGenerator(rw, pending, filter, flags);
            if (walk.hasSort(RevSort.BOUNDARY)) {
                ((LimitedCommitGenerator) rGenerator2).disposeBodies = false;
            }
        }
        if ((rGenerator2.getCommitType() & 4) != 0) {
            CommitFlagQueue queue = new CommitFlagQueue(rGenerator2);
            rGenerator2 = new FlagQueueSource(queue);
        }
        // Apply an optional topological sorter.
        //
        if (walk.hasSort(RevSort.TOPO) && walk.hasSort(RevSort.TOPO_KEEP_BRANCH_TOGETHER)) {
            throw new IllegalStateException(StringConstants3.getInstance().topoAndBranchTogether);
        } else if (walk.hasSort(RevSort.TOPO) && (rGenerator2.getCommitType() & 8) == 0) {
            rGenerator2 = new TopoSortSource(rGenerator2);
        } else if (walk.hasSort(RevSort.TOPO_KEEP_BRANCH_TOGETHER) && (rGenerator2.getCommitType() & 8) == 0) {
            rGenerator2 = new TopoKeepBranchSource(rGenerator2);
        }

        // Reverse the output order when requested.
        //
        if (walk.hasSort(RevSort.REVERSE)) {
            rGenerator2 = new ReverseCommitSource(rGenerator2);
        }

        if (wantBoundary) {
            rGenerator2 = new FlaggedRevWalk(this.walk, rGenerator2);
        } else if (isMultiStartMarkAware) {
            if (pending.getFeed() != null) {
                rGenerator2 = new FeedBoundSource(rGenerator2);
            }

            rGenerator2 = new FlagFilterSource(rGenerator2);
        }

        this.walk.currentGenerator = rGenerator2;
        return rGenerator2.nextCommit();
    }

    @Override
    public int getCommitType() {
        return 0;
    }
}
