package unnamed;

import java.io.IOException;

import org.eclipse.jgit.errors.IncorrectObjectTypeException;
import org.eclipse.jgit.errors.MissingObjectException;
import org.eclipse.jgit.revwalk.RevCommit;

public class CommitFlagQueue extends CommitQueue {
    private Block head;

    private Block tail;

    public CommitFlagQueue() {
        super(false);
    }

    @Override
    public RevCommit next() {
        final Block q = head;
        if (q == null)
            return null;

        final RevCommit r = q.pop();
        if (q.isEmpty()) {
            head = q.next;
            if (head == null)
                tail = null;
            blockPool.release(q);
        }
        return r;
    }

    public void clearFlags(final int mask) {
        final int clr = ~mask;
        for (Block q = head; q != null; q = q.next) {
            for (int i = q.begin; i < q.end; i++) {
                final RevCommit c = q.items[i];
                c.flags &= clr;
            }
        }
    }

    public void addFirst(RevCommit c) {
        final Block q = head;
        if (q == null) {
            Block b = blockPool.obtain();
            b.reset();
            b.pushBack(c);
            head = b;
            tail = b;
        } else if (q.hasFrontRoom())
            q.pushFront(c);
        else {
            Block b = blockPool.obtain();
            b.resetAtEnd();
            b.pushFront(c);
            b.next = head;
            head = b;
        }
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        for (Block q = head; q != null; q = q.next)
            for (int i = q.begin; i < q.end; i++)
                CommitFeed.append(sb, q.items[i]);

        return sb.toString();
    }

    @Override
    public boolean hasAll(int flags) {
        for (Block q = head; q != null; q = q.next) {
            for (int i = q.begin; i < q.end; i++) {
                RevCommit p = q.items[i];
                if ((p.flags & flags) == 0)
                    return false;
            }
        }

        return true;
    }

    @Override
    public boolean hasAny(int flags) {
        for (Block q = head; q != null; q = q.next) {
            for (int i = q.begin; i < q.end; i++) {
                RevCommit p = q.items[i];
                if ((p.flags & flags) != 0)
                    return true;
            }
        }

        return false;
    }

    @Override
    public void addLast(RevCommit c) {
        Block q = tail;
        if (q == null) {
            q = blockPool.obtain();
            q.pushBack(c);
            head = q;
            tail = q;
        } else {
            if (q.isFullBack()) {
                Block n = blockPool.obtain();
                tail.next = n;
                q = n;
                tail = q;
            }
            q.pushBack(c);
        }
    }

    @Override
    public void clear() {
        head = null;
        tail = null;
        blockPool.releaseAll();
    }

    public CommitFlagQueue(boolean flag) {
        super(flag);
    }

    public CommitFlagQueue(CommitGenerator generator) throws MissingObjectException, IncorrectObjectTypeException, IOException {
        super(generator);
    }
}
