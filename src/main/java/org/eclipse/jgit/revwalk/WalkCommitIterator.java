/*
 * Builds, on the first call to next, the chain of generators a RevWalk uses for the rest of the
 * walk, installs it as the walk's pending generator and returns its first commit. A MERGE_BASE
 * filter goes to a ReachableCommitGenerator over an emptied queue. Otherwise the walk's queue
 * feeds a depth or limited generator, which is then wrapped for parent rewriting, topological
 * order, reversal and boundary or uninteresting handling, each chosen from the walk's RevSort
 * flags and the output bits of the stage below. Since next replaces walk.pending, later calls go
 * straight to the built chain.
 */
package org.eclipse.jgit.revwalk;

import java.io.IOException;
import java.text.MessageFormat;

import org.eclipse.jgit.errors.IncorrectObjectTypeException;
import org.eclipse.jgit.errors.MissingObjectException;
import org.eclipse.jgit.revwalk.DepthWalk;
import org.eclipse.jgit.revwalk.RevCommit;
import org.eclipse.jgit.revwalk.RevSort;
import org.eclipse.jgit.revwalk.filter.RevFilter;
import org.eclipse.jgit.treewalk.filter.TreeFilter;
import unnamed.AndRevFilter;
import unnamed.StringConstants3;

/**
 * Keeps no state but the walk it configures; its outputType of 0 sets none of the bits the
 * wrappers test.
 */
public class WalkCommitIterator extends Generator {
    private final RevWalk walk;

    public WalkCommitIterator(RevWalk revWalker) {
        super(revWalker.isFirstParent());
        this.walk = revWalker;
    }

    @Override
    public RevCommit next()
            throws MissingObjectException, IncorrectObjectTypeException, IOException {
        RevWalk rw = this.walk;
        // May be replaced below by an AND with a RenameFilter when a tree filter is set.
        RevFilter filter = rw.getRevFilter();
        TreeFilter treeFilter = rw.getTreeFilter();
        // Kept locally so the original queue can still be handed on after walk.queue is swapped.
        AbstractRevQueue walkFeed = this.walk.queue;
        // This filter is served by its own generator instead of the usual generator chain.
        boolean contrivedSpecialCaseForUSuckingAtCommitSources = filter == RevFilter.MERGE_BASE;
        if (contrivedSpecialCaseForUSuckingAtCommitSources) {
            // The merge-base path accepts neither a tree filter nor first-parent mode.
            if (treeFilter != TreeFilter.ALL) {
                throw new IllegalStateException(MessageFormat.format(StringConstants3.getInstance().treeFilterNotAllowed, treeFilter, filter));
            }
            if (this.walk.isFirstParent()) {
                throw new IllegalStateException(StringConstants3.getInstance().onlyOneTreeFilter);
            }
            ReachableCommitGenerator generator = new ReachableCommitGenerator(rw);
            // The generator and the empty queue are installed before populate, so the starting
            // commits reach the generator only through walkFeed.
            this.walk.pending = generator;
            this.walk.queue = AbstractRevQueue.EMPTY_QUEUE;
            generator.populate(walkFeed);
            return generator.next();
        }
        // Decides the last wrapping step: with no queued commit carrying flag 4, neither boundary
        // nor uninteresting handling is added.
        boolean isMultiStartMarkAware = walkFeed.anybodyHasFlag(4);
        boolean wantBoundary = this.walk.hasRevSort(RevSort.BOUNDARY) || this.walk instanceof ObjectWalk;
        if (wantBoundary && !isMultiStartMarkAware) {
            // Without any commit carrying flag 4 there is no boundary to produce.
            wantBoundary = false;
        }

        DateRevQueue pending;
        int flags;

        if (walkFeed instanceof DateRevQueue) {
            pending = (DateRevQueue) walkFeed;
        } else {
            // Wrap the feed so the generators below can read from it.
            pending = new DateRevQueue(walkFeed);
        }

        // With a tree filter and rewrite parents on, the generator gets flags 6 and the
        // RenameFilter 8; with rewrite parents off, both get 0.
        if (treeFilter != TreeFilter.ALL) {
            int rewriteFlags;
            if (this.walk.getRewriteParents()) {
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

        // The walk's queue is put back, so when it was already a DateRevQueue, walk.queue and
        // pending are the same object.
        this.walk.queue = walkFeed;

        Generator rGenerator2;
        // A DepthWalk ignores the combined filter and flags built above.
        if (walk instanceof DepthWalk) {
            rGenerator2 = new DepthGenerator((DepthWalk) walk, pending);
        } else {
            rGenerator2 = new LimitedCommitGenerator(rw, pending, filter, flags);
            if (walk.hasRevSort(RevSort.BOUNDARY)) {
                ((LimitedCommitGenerator) rGenerator2).disposeBodies = false;
            }
        }
        // Output bit 4 from the base generator adds a rewrite stage fed through a CommitFlagQueue.
        if ((rGenerator2.outputType() & 4) != 0) {
            CommitFlagQueue queue = new CommitFlagQueue(rGenerator2);
            rGenerator2 = new RewriteGenerator(queue);
        }
        // Apply an optional topological sorter.
        //
        if (walk.hasRevSort(RevSort.TOPO) && walk.hasRevSort(RevSort.TOPO_KEEP_BRANCH_TOGETHER)) {
            // The two topological modes exclude each other; either sorter is added only when the
            // stage below lacks output bit 8.
            throw new IllegalStateException(StringConstants3.getInstance().topoAndBranchTogether);
        } else if (walk.hasRevSort(RevSort.TOPO) && (rGenerator2.outputType() & 8) == 0) {
            rGenerator2 = new TopoSortGenerator(rGenerator2);
        } else if (walk.hasRevSort(RevSort.TOPO_KEEP_BRANCH_TOGETHER) && (rGenerator2.outputType() & 8) == 0) {
            rGenerator2 = new TopoNonIntermixSortGenerator(rGenerator2);
        }

        // Reverse the output order when requested.
        //
        if (walk.hasRevSort(RevSort.REVERSE)) {
            rGenerator2 = new LIFORevQueue(rGenerator2);
        }

        // Boundary output wins; otherwise flagged commits get FixUninterestingGenerator, preceded
        // by a DelayRevQueue only if pending still holds a commit now.
        if (wantBoundary) {
            rGenerator2 = new BoundaryGenerator(this.walk, rGenerator2);
        } else if (isMultiStartMarkAware) {
            if (pending.peek() != null) {
                rGenerator2 = new DelayRevQueue(rGenerator2);
            }

            rGenerator2 = new FixUninterestingGenerator(rGenerator2);
        }

        // From here on the walk pulls commits from this chain, not from this method.
        this.walk.pending = rGenerator2;
        return rGenerator2.next();
    }

    @Override
    public int outputType() {
        return 0;
    }
}
