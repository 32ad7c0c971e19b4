/*
 * Walks history backward from a set of start commits in date order and collects the commits that
 * every start reaches. populate gives each start its own allocated flag, then calls nextResult
 * repeatedly. nextResult pops the newest commit, queues its parents, and pushes the start flags
 * that reached it into all its ancestors through drainPending, scanParents and markCommit, which
 * share the pending stack. A commit that carries every start flag becomes a result, and its
 * ancestors get an extra flag so that next later skips results that are ancestors of another
 * result.
 */
package org.eclipse.jgit.revwalk;

import java.io.IOException;
import java.text.MessageFormat;
import java.util.LinkedList;

import org.eclipse.jgit.errors.IncorrectObjectTypeException;
import org.eclipse.jgit.errors.MissingObjectException;
import org.eclipse.jgit.revwalk.RevCommit;
import unnamed.StringConstants3;

public class ReachableCommitGenerator extends Generator {
    /**
     * Immutable node of a singly linked stack: next is the entry below, and flag holds the bits
     * still to be pushed into the ancestors of commit.
     */
    public static class StackEntry {
        public final StackEntry next;
        public final RevCommit commit;
        public final int flag;

        public StackEntry(StackEntry stackEntry, RevCommit revCommit, int n) {
            this.next = stackEntry;
            this.commit = revCommit;
            this.flag = n;
        }
    }

    /**
     * Bits tested on RevCommit.flags: 1 decides whether headers still need parsing, 2 marks a
     * parent already added to source, 8 marks a commit reached by every start or below one, and 16
     * marks a commit popped before every start reached it; ENQUEUED is also a return code of
     * markCommit.
     */
    private static final int ENQUEUED = 2;
    private static final int NONE_FLAG = 0;
    private static final int PARSED = 1;
    private static final int QUEUED = 8;
    private static final int SEEN = 2;
    private static final int VISITED = 1;
    private static final int PREINTERESTING = 16;

    /**
     * Union of the per-start flags allocated in enqueueStart.
     */
    private int startFlags;
    /**
     * Set in populate: a commit matches interestValue under interestMask when it has all start
     * flags and PREINTERESTING but not QUEUED.
     */
    private int interestValue;
    private StackEntry pending;
    private int interestMask;
    private int uninterestingFlag = -1;
    private LinkedList<RevCommit> resultQueue = new LinkedList<RevCommit>();
    private final RevWalk reader;
    private final DateRevQueue source;

    public ReachableCommitGenerator(RevWalk reader) {
        super(reader.isFirstParent());
        this.reader = reader;
        this.source = new DateRevQueue(firstParent);
    }

    /**
     * Propagates n to every ancestor of commit depth-first, using an explicit stack instead of
     * recursion: scanParents follows one line of parents and pushes side branches onto pending,
     * and this loop pops them until the stack is empty.
     */
    private void drainPending(RevCommit commit, int n) {
        this.pending = null;
        while (true) {
            this.scanParents(commit, n);
            StackEntry stackEntry = this.pending;
            if (stackEntry == null) break;
            commit = stackEntry.commit;
            n = stackEntry.flag;
            this.pending = stackEntry.next;
        }
        return;
    }

    /**
     * Marks parents with n, follows the last parent inline and pushes each other parent when
     * markCommit returns 0; for parents [A, B], A is pushed and the loop continues with B. It
     * stops at a root or when markCommit returns 1 (the ancestors already have n) or ENQUEUED (the
     * parent was already pushed).
     */
    private void scanParents(RevCommit revCommit, int n) {
        RevCommit[] revCommitArray;
        while ((revCommitArray = revCommit.parents) != null && revCommitArray.length != 0) {
            int n2 = revCommitArray.length - 1;
            int n3 = 0;
            while (n3 < n2) {
                RevCommit revCommit2 = revCommitArray[n3];
                if (this.markCommit(revCommit2, n) == 0) {
                    this.pending = new StackEntry(this.pending, revCommit2, n);
                }
                ++n3;
            }
            revCommit = revCommitArray[n2];
            if (this.markCommit(revCommit, n) == 0) continue;
            return;
        }
    }

    /**
     * Pops commits newest first and returns the first one that carries every start flag; returns
     * null when source is empty or when every queued commit carries bit 8, because nothing left
     * can become a new result.
     */
    private RevCommit nextResult() throws MissingObjectException, IncorrectObjectTypeException, IOException {
        RevCommit revCommit;
        while ((revCommit = this.source.next()) != null) {
            RevCommit[] revCommitArray;
            boolean bl;
            RevCommit[] revCommitArray2 = revCommitArray = revCommit.parents;
            int n = revCommitArray.length;
            int n2 = 0;
            while (n2 < n) {
                RevCommit revCommit2 = revCommitArray2[n2];
                // Bit 2 ensures that each parent is parsed and queued only once.
                if ((revCommit2.flags & 2) == 0) {
                    if ((revCommit2.flags & 1) == 0) {
                        revCommit2.parseHeaders(this.reader);
                    }
                    revCommit2.flags |= 2;
                    this.source.add(revCommit2);
                }
                ++n2;
            }
            // n3 holds the starts that reach this commit; with starts X and Y and only X's flag
            // present, bl is false and only X's bit moves down to the ancestors.
            int n3 = revCommit.flags & this.startFlags;
            bl = n3 == this.startFlags;
            if (bl) {
                // Ancestors of a common commit get uninterestingFlag and bit 8, so next drops them
                // and they cannot yield further results.
                n3 |= this.uninterestingFlag | 8;
            }
            this.drainPending(revCommit, n3);
            // An unreported commit gets PREINTERESTING so that markCommit can re-queue it if the
            // missing start flags arrive later.
            if ((revCommit.flags & 8) == 0) {
                revCommit.flags |= 16;
                if (!bl) continue;
                revCommit.flags |= 8;
                return revCommit;
            }
            if (!this.source.everbodyHasFlag(8)) continue;
            return null;
        }
        return null;
    }

    /**
     * A commit that already carries a start flag was fed twice and throws IllegalStateException;
     * by then the new flag is already in startFlags, so the finally block in populate frees it.
     */
    private void enqueueStart(RevCommit revCommit) {
        int n2 = this.reader.allocFlag();
        this.startFlags |= n2;
        if ((revCommit.flags & this.startFlags) != 0) {
            throw new IllegalStateException(MessageFormat.format(StringConstants3.getInstance().duplicateFlagMessage, revCommit.name()));
        }
        revCommit.flags |= n2;
        this.source.add(revCommit);
    }

    /**
     * Adds the flags to the commit; returns 1 if it already carried all of them,
     * 0 if not, or ENQUEUED when the commit was pushed to the source again.
     */
    private int markCommit(RevCommit commit, int flags) {
        // Computed before the OR, otherwise it would always be true.
        boolean seen = (commit.flags & flags) == flags;
        commit.flags |= flags;

        // Catches a commit that was popped before every start reached it and now has all of them:
        // it goes back into source so that nextResult can report it, and the pending entry sends
        // the start flags plus QUEUED to its ancestors.
        if ((commit.flags & interestMask) == interestValue) {
            commit.flags &= ~PREINTERESTING;
            source.add(commit);
            pending = new StackEntry(pending, commit, startFlags | QUEUED);
            return ENQUEUED;
        }

        return seen ? 1 : 0;
    }



    /**
     * Returns results in the order they were found and skips any that later received
     * uninterestingFlag as an ancestor of another result; returns null once the queue is empty.
     */
    @Override
    public RevCommit next() throws MissingObjectException, IncorrectObjectTypeException, IOException {
        RevCommit revCommit;
        do {
            if (this.resultQueue.isEmpty()) {
                return null;
            }
            revCommit = this.resultQueue.remove();
        } while ((revCommit.flags & this.uninterestingFlag) != 0);
        return revCommit;
    }

    @Override
    public int outputType() {
        return 0;
    }

    /**
     * The masks need the complete startFlags, so every start must be enqueued first; the finally
     * block returns all allocated flags to reader even when parsing throws.
     */
    public void populate(AbstractRevQueue commitFeed) throws IOException {
        try {
            RevCommit revCommit;
            while ((revCommit = commitFeed.next()) != null) {
                this.enqueueStart(revCommit);
            }
            this.interestValue = this.startFlags | 0x10;
            this.interestMask = this.interestValue | 8;
            this.uninterestingFlag = this.reader.allocFlag();
            while ((revCommit = this.nextResult()) != null) {
                this.resultQueue.add(revCommit);
            }
        }
        finally {
            this.reader.freeFlag(this.startFlags | this.uninterestingFlag);
        }
    }
}
