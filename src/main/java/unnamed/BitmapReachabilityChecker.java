package unnamed;

import org.eclipse.jgit.lib.BitmapIndex;
import org.eclipse.jgit.lib.BitmapIndex.Bitmap;
import org.eclipse.jgit.lib.BitmapIndex.BitmapBuilder;
import org.eclipse.jgit.revwalk.RevFlag;

import org.eclipse.jgit.revwalk.RevWalk;
import org.eclipse.jgit.revwalk.filter.RevFilter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Optional;
import java.util.stream.Stream;

import org.eclipse.jgit.errors.IncorrectObjectTypeException;
import org.eclipse.jgit.errors.MissingObjectException;
import org.eclipse.jgit.revwalk.RevCommit;
import org.eclipse.jgit.revwalk.RevSort;

/**
 * Checks reachability leveraging the bitmap indexes.
 */
public class BitmapReachabilityChecker implements MergeBaseFinder {

    /**
     * Walk filter that gathers, in one bitmap builder, everything reachable from the commits
     * walked so far.
     */
    public static class BitmapFilter extends RevFilter {

        private final BitmapIndex bitmaps;

        private final BitmapBuilder marks;

        public BitmapFilter(BitmapIndex bitmaps) {
            this.bitmaps = bitmaps;
            this.marks = bitmaps.newBitmapBuilder();
        }

        /** {@inheritDoc} */
        @Override
        public final RevFilter clone() {
            // The filter carries the marks of one walk, so copies are refused.
            throw new UnsupportedOperationException();
        }

        /** {@inheritDoc} */
        @Override
        public final boolean requiresCommitBody() {
            // Only commit ids and parents are used, never the body.
            return false;
        }

        public boolean isReachable(RevCommit c) {
            return marks.contains(c);
        }

        /** {@inheritDoc} */
        @Override
        public final boolean include(RevWalk walker, RevCommit cmit) {
            // Once we've marked something, we don't need to mark it again.
            if (marks.contains(cmit)) {
                markParents(cmit);
                // Commits already covered by earlier marks are left out of the walk output.
                return false;
            }

            Bitmap b = bitmaps.getBitmap(cmit);
            if (b != null) {
                // Merge this commit's bitmap into the marks; its parents
                // are reachable as well.
                marks.or(b);
                markParents(cmit);
                return true;
            }

            // Without a bitmap, only this commit itself is marked.
            marks.addObject(cmit, 1);
            return true;
        }

        private static final void markParents(RevCommit cmit) {
            // Flag the immediate parents of a commit that is already marked.
            RevCommit[] pList = cmit.getParents();
            for (RevCommit p : pList)
                p.add(RevFlag.SEEN);
        }
    }

    private final RevWalk repository;

    /**
     * Create a new reachability checker.
     *
     * @param repository
     *            the walk used for the checks
     */
    public BitmapReachabilityChecker(RevWalk repository) throws IOException {
        this.repository = repository;
        if (repository.getObjectReader().getBitmapIndex() == null) {
            // This is an Error, not an IOException, so callers must check for bitmaps before
            // constructing.
            throw new AssertionError("Trying to use bitmapped reachability check on a repository without bitmaps");
        }
    }

    /**
     * {@inheritDoc}
     * <p>
     * Walks from each target and drops the candidates found reachable.
     * Returns the first candidate left, or empty once no candidate remains.
     * </p>
     */
    @Override
    public Optional<RevCommit> findMergeBase(Collection<RevCommit> candidates, Stream<RevCommit> targets)
            throws MissingObjectException, IncorrectObjectTypeException, IOException {

        // Copied so that removals leave the caller's collection untouched. The candidates' order
        // decides which survivor is returned.
        final List<RevCommit> mergeBases = new ArrayList<>(candidates);

        repository.reset();
        repository.sort(RevSort.TOPO);

        final BitmapIndex bitmaps = repository.getObjectReader().getBitmapIndex();
        BitmapFilter bf = new BitmapFilter(bitmaps);
        // bf is created once, so marks carry over from one target to the next, while reset only
        // restarts the walk.
        repository.setRevFilter(bf);

        Iterator<RevCommit> itr = targets.iterator();
        while (itr.hasNext()) {
            RevCommit c = itr.next();
            repository.markStart(c);

            for (;;) {
                RevCommit bm = repository.next();
                if (bm == null) {
                    // The walk from this target is exhausted; reset and go
                    // on with the next target.
                    repository.reset();
                    break;
                }

                // Remove every candidate that is now marked as reachable.
                mergeBases.removeIf(bf::isReachable);

                if (mergeBases.isEmpty()) {
                    // Every candidate is reachable from the targets.
                    return Optional.empty();
                }
            }
        }
        // Reached when some candidate is unreachable from every target, or when targets is empty.
        // With no candidates and no targets, get(0) throws IndexOutOfBoundsException.
        return Optional.of(mergeBases.get(0));
    }

}
