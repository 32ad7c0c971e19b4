/*
 * Pulls commits one at a time from a date-ordered queue and pushes each popped commit's unseen
 * parents back onto that same queue. It skips commits flagged uninteresting and commits the filter
 * rejects. The queue, the flag bits on each commit and the last returned commit persist between
 * calls, so each call to next resumes the walk where the previous one stopped. The walk ends early
 * once only uninteresting commits remain queued and they keep being older than the last produced
 * commit.
 */
package org.eclipse.jgit.revwalk;

import java.io.IOException;

import org.eclipse.jgit.errors.IncorrectObjectTypeException;
import org.eclipse.jgit.errors.MissingObjectException;
import org.eclipse.jgit.errors.StopWalkException;
import org.eclipse.jgit.lib.ObjectId;
import org.eclipse.jgit.revwalk.RevCommit;
import org.eclipse.jgit.revwalk.filter.RevFilter;

public class LimitedCommitGenerator extends Generator {

    /**
     * Number of older uninteresting commits allowed before the walk stops.
     */
    public static final int SLOP = 6;

    /**
     * Placeholder for lastReturned before any commit is produced. The static block sets its time
     * to the largest int, so until the first return every queued commit counts as older.
     */
    private static final RevCommit ZERO_ID_COMMIT = new RevCommit(ObjectId.zeroId());

    private static final int PARSED_FLAG = 1;

    private static final int SEEN_FLAG = 2;

    private static final int UNINTERESTING_FLAG = 4;

    static {
        ZERO_ID_COMMIT.commitTime = Integer.MAX_VALUE;
    }

    private final RevWalk walker;

    private final int flags;

    private final DateRevQueue pending;

    private final RevFilter filter;

    /**
     * When true, the bodies of popped commits that are not returned are released.
     */
    public boolean disposeBodies;

    private RevCommit lastReturned = ZERO_ID_COMMIT;

    /**
     * Counts down from SLOP on each uninteresting commit popped while the queue holds only
     * uninteresting commits older than lastReturned; it resets to SLOP in every other
     * uninteresting case.
     */
    private int slopCounter = SLOP;

    public LimitedCommitGenerator(RevWalk w, DateRevQueue p,
                                  RevFilter f, int extraFlags) {
        super(w.isFirstParent());
        walker = w;
        pending = p;
        filter = f;
        flags = extraFlags;
        disposeBodies = true;
    }

    @Override
    public RevCommit next() throws MissingObjectException,
            IncorrectObjectTypeException, IOException {
        try {
            for (; ; ) {
                RevCommit c = pending.next();
                if (c == null)
                    return null;

                final boolean produce;
                if ((c.flags & UNINTERESTING_FLAG) != 0) {
                    produce = false;
                } else {
                    if (filter.requiresCommitBody())
                        c.parseBody(walker);
                    produce = filter.include(walker, c);
                }

                RevCommit[] parents = c.parents;
                for (int i = 0; i < parents.length; i++) {
                    RevCommit p = parents[i];
                    // with first-parent only, other parents are followed for uninteresting commits only
                    if (!firstParent || i <= 0
                            || (c.flags & UNINTERESTING_FLAG) != 0) {
                        // SEEN_FLAG stops a commit reachable by several paths from being queued
                        // twice. Its headers are parsed before it is added, so the date queue has
                        // its commit time.
                        if ((p.flags & SEEN_FLAG) == 0) {
                            if ((p.flags & PARSED_FLAG) == 0)
                                p.parseHeaders(walker);
                            p.flags |= SEEN_FLAG;
                            pending.add(p);
                        }
                    }
                }

                walker.carryFlagsImpl(c);
                if ((c.flags & UNINTERESTING_FLAG) != 0) {
                    if (pending.everbodyHasFlag(UNINTERESTING_FLAG)) {
                        RevCommit n = pending.peek();
                        // Example: if six uninteresting commits come in a row, each followed by a
                        // queued commit older than lastReturned, the counter goes 5, 4, 3, 2, 1, 0
                        // and the sixth stops the walk. A null or newer next commit resets the
                        // counter.
                        if (n == null || n.commitTime >= lastReturned.commitTime)
                            slopCounter = SLOP;
                        else if (--slopCounter == 0)
                            throw StopWalkException.INSTANCE;
                    } else
                        slopCounter = SLOP;

                    if (disposeBodies)
                        c.disposeBody();
                    continue;
                }

                if (produce) {
                    lastReturned = c;
                    return c;
                }

                if (disposeBodies)
                    c.disposeBody();
            }
        } catch (StopWalkException stop) {
            // Clearing the queue means later calls also find nothing and return null.
            pending.clear();
            return null;
        }
    }

    @Override
    public int outputType() {
        // Adds the parsed bit to the caller-supplied flags to describe the commits this generator
        // outputs.
        return flags | PARSED_FLAG;
    }
}
