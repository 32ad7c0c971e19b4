/*
 * Merges several reftable readers into one view: each query opens one cursor per reader and feeds
 * them into a priority queue ordered by name, then by newest update index, then by higher reader
 * index. The merged cursor returns the first record for each name (refs) or for each name and
 * update index (logs), and it advances the other cursors past the shadowed copies. Readers are
 * forced to report deletions so that a tombstone in one table can hide a ref in another; the
 * inherited includeDeletes flag then decides whether those records reach the caller.
 */
package unnamed;

import org.eclipse.jgit.lib.AnyObjectId;
import org.eclipse.jgit.internal.storage.reftable.LogCursor;
import org.eclipse.jgit.internal.storage.reftable.RefCursor;
import org.eclipse.jgit.internal.storage.reftable.Reftable;
import org.eclipse.jgit.internal.storage.reftable.ReftableReader;
import java.io.IOException;
import java.util.List;
import java.util.PriorityQueue;

import org.eclipse.jgit.lib.Ref;
import org.eclipse.jgit.lib.ReflogEntry;

// 该类将多个 ReftableReader 合并为一个统一的视图。
public class MultiWalk extends Reftable {
    private final ReftableReader[] iterators;

    public MultiWalk(List<ReftableReader> iterators) {
        this.iterators = iterators.toArray(new ReftableReader[0]);
        int length = this.iterators.length;

        // Deletions must stay visible in each reader, otherwise another table's copy of a deleted
        // ref would surface in the merge.
        for (int i = 0; i < length; ++i) {
            this.iterators[i].setIncludeDeletes(true);
        }
    }

    @Override
    public LogCursor allLogs() throws IOException {
        MultiEntryWalk walk = new MultiEntryWalk();

        // enqueue advances each cursor once before use, and cursors with no records are closed at
        // once.
        for (int i = 0; i < this.iterators.length; ++i) {
            walk.enqueue(new WalkEntry(this.iterators[i].allLogs(), i));
        }

        return walk;
    }

    @Override
    public long minUpdateIndex() throws IOException {
        // Smallest minUpdateIndex over all readers, or 0 when there are none.
        if (this.iterators.length == 0) {
            return 0L;
        } else {
            long max = this.iterators[0].minUpdateIndex();

            for (int i = 1; i < this.iterators.length; ++i) {
                if (this.iterators[i].minUpdateIndex() < max) {
                    max = this.iterators[i].minUpdateIndex();
                }
            }

            return max;
        }
    }

    @Override
    public long maxUpdateIndex() throws IOException {
        // Largest maxUpdateIndex over all readers, or 0 when there are none.
        if (this.iterators.length == 0) {
            return 0L;
        } else {
            long max = this.iterators[this.iterators.length - 1].maxUpdateIndex();

            for (int i = this.iterators.length - 2; i >= 0; --i) {
                if (max < this.iterators[i].maxUpdateIndex()) {
                    max = this.iterators[i].maxUpdateIndex();
                }
            }

            return max;
        }
    }

    @Override
    public boolean hasObjectMap() throws IOException {
        // True only when every reader has an object map, and also for zero readers; the loop stops
        // at the first reader without one.
        boolean empty = true;

        for (int i = 0; empty && i < this.iterators.length; ++i) {
            if (!empty || !this.iterators[i].hasObjectMap()) {
                empty = false;
            }
        }

        return empty;
    }

    @Override
    public RefCursor seekRefsWithPrefix(String prefix) throws IOException {
        MultiTreeIterator walk = new MultiTreeIterator();

        for (int i = 0; i < this.iterators.length; ++i) {
            walk.enqueue(new TreeEntry(this.iterators[i].seekRefsWithPrefix(prefix), i));
        }

        return walk;
    }

    public int getQueueSize() {
        // At least 1, because PriorityQueue rejects an initial capacity below 1 when there are no
        // readers.
        return Math.max(1, this.iterators.length);
    }

    @Override
    public RefCursor allRefs() throws IOException {
        MultiTreeIterator walk = new MultiTreeIterator();

        for (int i = 0; i < this.iterators.length; ++i) {
            walk.enqueue(new TreeEntry(this.iterators[i].allRefs(), i));
        }

        return walk;
    }

    @Override
    public LogCursor seekLog(String refName, long minIdx) throws IOException {
        MultiEntryWalk walk = new MultiEntryWalk();

        for (int i = 0; i < this.iterators.length; ++i) {
            walk.enqueue(new WalkEntry(this.iterators[i].seekLog(refName, minIdx), i));
        }

        return walk;
    }

    @Override
    public RefCursor seekRef(String refName) throws IOException {
        MultiTreeIterator walk = new MultiTreeIterator();

        for (int i = 0; i < this.iterators.length; ++i) {
            walk.enqueue(new TreeEntry(this.iterators[i].seekRef(refName), i));
        }

        return walk;
    }

    @Override
    public RefCursor byObjectId(AnyObjectId id) throws IOException {
        // A reader's byObjectId may report a ref whose newest value in another table points
        // elsewhere, so FilterTreeIterator rechecks each candidate.
        MultiTreeIterator walk = new FilterTreeIterator(id);

        for (int i = 0; i < this.iterators.length; ++i) {
            walk.enqueue(new TreeEntry(this.iterators[i].byObjectId(id), i));
        }

        return walk;
    }

    public class FilterTreeIterator extends MultiTreeIterator {
        public final AnyObjectId filter;
        public Ref current = null;

        public FilterTreeIterator(AnyObjectId filter) {
            super();
            this.filter = filter;
        }

        @Override
        public Ref getRef() {
            return this.current;
        }

        @Override
        public boolean next() throws IOException {
            // For each merged candidate, seeks that name across all readers and keeps the merged
            // Ref only if its object id equals filter; the seek cursor is closed on every path.
            while(super.next()) {
                String name = super.getRef().getName();
                RefCursor walk = MultiWalk.this.seekRef(name);

                try {
                    if (walk.next() && this.filter.equals(walk.getRef().getObjectId())) {
                        this.current = walk.getRef();
                        return true;
                    }
                } finally {
                    if (walk != null) {
                        walk.close();
                    }

                }
            }

            return false;
        }
    }

    public class MultiTreeIterator extends RefCursor {
        private Ref ref;
        /**
         * Holds an entry that sorts before everything in queue, so a cursor that keeps yielding
         * the next name avoids a heap round trip; takeNext checks it first.
         */
        private TreeEntry pending;
        private final PriorityQueue<TreeEntry> queue;

        public MultiTreeIterator() {
            this.queue = new PriorityQueue<>(MultiWalk.this.getQueueSize(), TreeEntry::compare);
        }

        private TreeEntry takeNext() {
            TreeEntry r = this.pending;
            if (r != null) {
                this.pending = null;
                return r;
            } else {
                return this.queue.poll();
            }
        }

        /**
         * Advances every other cursor whose current name equals name, dropping those
         * lower-priority copies, and stops at the first entry with another name because entries
         * arrive in order.
         */
        private void skipDuplicates(String name) throws IOException {
            while(true) {
                TreeEntry i = this.pending;
                if (i == null) {
                    i = this.queue.peek();
                }

                if (i == null || !name.equals(i.getName3())) {
                    return;
                }

                this.enqueue(this.takeNext());
            }
        }

        @Override
        public Ref getRef() {
            return this.ref;
        }

        @Override
        public void close() {
            // Exhausted cursors were already closed in enqueue; this closes the ones still open.
            if (this.pending != null) {
                this.pending.walk.close();
                this.pending = null;
            }

            while(!this.queue.isEmpty()) {
                this.queue.remove().walk.close();
            }

        }

        @Override
        public boolean next() throws IOException {
            TreeEntry e;
            boolean show;
            do {
                e = this.takeNext();
                if (e == null) {
                    return false;
                }

                // The Ref is read before enqueue advances this cursor.
                this.ref = e.walk.getRef();
                // Hidden records make the loop move on to the next name instead of ending the
                // walk.
                show = MultiWalk.this.includeDeletes || !e.walk.wasDeleted();
                this.enqueue(e);
                this.skipDuplicates(this.ref.getName());
            } while(!show);

            return true;
        }

        /**
         * Advances e's cursor and closes it when exhausted. Otherwise e is placed so that pending
         * is never greater than any queued entry: with no pending, the smaller of e and the heap
         * top becomes pending; else the smaller of e and pending stays pending and the other joins
         * the heap.
         */
        public void enqueue(TreeEntry e) throws IOException {
            if (!e.walk.next()) {
                e.walk.close();
            } else {
                if (this.pending == null) {
                    TreeEntry heapEntry = this.queue.peek();
                    if (heapEntry != null && TreeEntry.compare(e, heapEntry) >= 0) {
                        this.pending = this.queue.poll();
                        this.queue.add(e);
                    } else {
                        this.pending = e;
                    }
                } else {
                    int cmp = TreeEntry.compare(e, this.pending);
                    if (cmp > 0) {
                        this.queue.add(e);
                    } else {
                        this.queue.add(this.pending);
                        this.pending = e;
                    }
                }

            }
        }
    }

    public static class TreeEntry {
        public final RefCursor walk;
        public final int index;

        public TreeEntry(RefCursor walk, int index) {
            this.walk = walk;
            this.index = index;
        }

        /**
         * Example: refs/heads/main at update index 7 in reader 1 sorts before the same name at
         * index 5 in reader 0; at equal indices the higher reader index comes first.
         */
        public static int compare(TreeEntry a, TreeEntry b) {
            int cmp = a.getName3().compareTo(b.getName3());
            if (cmp == 0) {
                cmp = Long.signum(b.getTimestamp() - a.getTimestamp());
            }

            if (cmp == 0) {
                cmp = b.index - a.index;
            }

            return cmp;
        }

        public long getTimestamp() {
            return this.walk.getRef().getUpdateIndex();
        }

        public String getName3() {
            return this.walk.getRef().getName();
        }
    }

    public static class WalkEntry {
        public final LogCursor walk;
        public final int index;

        public WalkEntry(LogCursor walk, int index) {
            this.walk = walk;
            this.index = index;
        }

        /**
         * Same order as TreeEntry.compare, keyed by the log cursor's ref name and update index.
         */
        public static int compare(WalkEntry a, WalkEntry b) {
            int cmp = a.getName2().compareTo(b.getName2());
            if (cmp == 0) {
                cmp = Long.signum(b.getTimestamp() - a.getTimestamp());
            }

            if (cmp == 0) {
                cmp = b.index - a.index;
            }

            return cmp;
        }

        public String getName2() {
            return this.walk.getRefName();
        }

        public long getTimestamp() {
            return this.walk.getUpdateIndex();
        }
    }

    public class MultiEntryWalk extends LogCursor {
        private final PriorityQueue<WalkEntry> queue;
        private String name;
        private long timestamp;
        /**
         * A null entry is skipped by next unless includeDeletes is set.
         */
        private ReflogEntry mode;

        public MultiEntryWalk() {
            this.queue = new PriorityQueue<>(MultiWalk.this.getQueueSize(), WalkEntry::compare);
        }

        /**
         * Drops other cursors at exactly this name and update index, so each distinct update index
         * of a ref still appears once.
         */
        private void skipDuplicates(String name, long now) throws IOException {
            WalkEntry entry;
            while((entry = this.queue.peek()) != null && name.equals(entry.getName2()) && now == entry.getTimestamp()) {
                this.enqueue(this.queue.remove());
            }

        }

        @Override
        public String getRefName() {
            return this.name;
        }

        @Override
        public long getUpdateIndex() {
            return this.timestamp;
        }

        @Override
        public ReflogEntry getReflogEntry() {
            return this.mode;
        }

        @Override
        public boolean next() throws IOException {
            WalkEntry entry;
            boolean show;
            do {
                entry = this.queue.poll();
                if (entry == null) {
                    return false;
                }

                // The fields are copied because the cursor moves on when it is enqueued below;
                // skipDuplicates runs first, so the record just returned is never compared with
                // that cursor's own next record.
                this.name = entry.walk.getRefName();
                this.timestamp = entry.walk.getUpdateIndex();
                this.mode = entry.walk.getReflogEntry();
                show = MultiWalk.this.includeDeletes || this.mode != null;
                this.skipDuplicates(this.name, this.timestamp);
                this.enqueue(entry);
            } while(!show);

            return true;
        }

        @Override
        public void close() {
            while(!this.queue.isEmpty()) {
                this.queue.remove().walk.close();
            }

        }

        /**
         * There is no pending slot here: advanced cursors go straight into the heap and exhausted
         * ones are closed.
         */
        public void enqueue(WalkEntry e) throws IOException {
            if (e.walk.next()) {
                this.queue.add(e);
            } else {
                e.walk.close();
            }

        }
    }
}
