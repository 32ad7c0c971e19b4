/*
 * Holds commits in first-in, first-out order in a chain of blocks linked from head to tail, and
 * also lets a commit be pushed back onto the front. add grows the chain at the tail with blocks
 * taken from the inherited free pool, while next drains the head block and hands each emptied
 * block back to that pool. The flag queries and clearFlags walk every queued commit, from each
 * block's headIndex up to but not including tailIndex, without removing any.
 */
package org.eclipse.jgit.revwalk;

import java.io.IOException;

import org.eclipse.jgit.errors.IncorrectObjectTypeException;
import org.eclipse.jgit.errors.MissingObjectException;
import org.eclipse.jgit.revwalk.RevCommit;

public class CommitFlagQueue extends BlockRevQueue {
    private Block head;

    private Block tail;

    public CommitFlagQueue() {
        super(false);
    }

    @Override
    public RevCommit next() {
        // Returns null on an empty queue. Once the head block is drained it is unlinked and
        // recycled, and tail is reset as well when it was the last block, so the next add starts a
        // fresh chain.
        final Block q = head;
        if (q == null)
            return null;

        final RevCommit r = q.pop();
        if (q.isEmpty()) {
            head = q.next;
            if (head == null)
                tail = null;
            free.freeBlock(q);
        }
        return r;
    }

    public void clearFlags(final int mask) {
        // Inverted once so each commit needs only one AND; for mask 0b0101, a commit with flags
        // 0b0111 is left with 0b0010.
        final int clr = ~mask;
        for (Block q = head; q != null; q = q.next) {
            for (int i = q.headIndex; i < q.tailIndex; i++) {
                final RevCommit c = q.commits[i];
                c.flags &= clr;
            }
        }
    }

    public void addFirst(RevCommit c) {
        final Block q = head;
        if (q == null) {
            Block b = free.newBlock();
            // The first block of an empty queue is set up with resetToMiddle; it becomes both head
            // and tail, so later add and addFirst calls both work on it.
            b.resetToMiddle();
            b.add(c);
            head = b;
            tail = b;
        } else if (q.canUnpop())
            q.unpop(c);
        else {
            // The head block has no room in front, so a new block is set up with resetToEnd, the
            // commit is unpopped into it, and the block is linked in front of the old head.
            Block b = free.newBlock();
            b.resetToEnd();
            b.unpop(c);
            b.next = head;
            head = b;
        }
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        for (Block q = head; q != null; q = q.next)
            for (int i = q.headIndex; i < q.tailIndex; i++)
                describe(sb, q.commits[i]);

        return sb.toString();
    }

    @Override
    public boolean everbodyHasFlag(int flags) {
        for (Block q = head; q != null; q = q.next) {
            for (int i = q.headIndex; i < q.tailIndex; i++) {
                RevCommit p = q.commits[i];
                // A commit passes if it carries any one of the given bits; an empty queue returns
                // true.
                if ((p.flags & flags) == 0)
                    return false;
            }
        }

        return true;
    }

    @Override
    public boolean anybodyHasFlag(int flags) {
        for (Block q = head; q != null; q = q.next) {
            for (int i = q.headIndex; i < q.tailIndex; i++) {
                RevCommit p = q.commits[i];
                if ((p.flags & flags) != 0)
                    return true;
            }
        }

        return false;
    }

    @Override
    public void add(RevCommit c) {
        Block q = tail;
        if (q == null) {
            q = free.newBlock();
            q.add(c);
            head = q;
            tail = q;
        } else {
            if (q.isFull()) {
                Block n = free.newBlock();
                tail.next = n;
                q = n;
                tail = q;
            }
            q.add(c);
        }
    }

    @Override
    public void clear() {
        head = null;
        tail = null;
        free.clear();
    }

    public CommitFlagQueue(boolean flag) {
        super(flag);
    }

    public CommitFlagQueue(Generator generator) throws MissingObjectException, IncorrectObjectTypeException, IOException {
        super(generator);
    }
}
