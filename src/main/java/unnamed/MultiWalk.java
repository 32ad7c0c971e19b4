package unnamed;

import org.eclipse.jgit.lib.AnyObjectId;
import org.eclipse.jgit.internal.storage.reftable.LogCursor;
import java.io.IOException;
import java.util.List;
import java.util.PriorityQueue;

import org.eclipse.jgit.lib.Ref;

// 该类将多个 ByteRefStore 合并为一个统一的视图。
public class MultiWalk extends RefStore {
    private final ByteRefStore[] iterators;

    public MultiWalk(List<ByteRefStore> iterators) {
        this.iterators = iterators.toArray(new ByteRefStore[0]);
        int length = this.iterators.length;

        for (int i = 0; i < length; ++i) {
            this.iterators[i].setIncludeDeleted(true);
        }
    }

    @Override
    public LogCursor openRefIterator() throws IOException {
        MultiEntryWalk walk = new MultiEntryWalk();

        for (int i = 0; i < this.iterators.length; ++i) {
            walk.enqueue(new WalkEntry(this.iterators[i].openRefIterator(), i));
        }

        return walk;
    }

    @Override
    public long size() throws IOException {
        if (this.iterators.length == 0) {
            return 0L;
        } else {
            long max = this.iterators[0].size();

            for (int i = 1; i < this.iterators.length; ++i) {
                if (this.iterators[i].size() < max) {
                    max = this.iterators[i].size();
                }
            }

            return max;
        }
    }

    @Override
    public long getMaxUpdateIndex() throws IOException {
        if (this.iterators.length == 0) {
            return 0L;
        } else {
            long max = this.iterators[this.iterators.length - 1].getMaxUpdateIndex();

            for (int i = this.iterators.length - 2; i >= 0; --i) {
                if (max < this.iterators[i].getMaxUpdateIndex()) {
                    max = this.iterators[i].getMaxUpdateIndex();
                }
            }

            return max;
        }
    }

    @Override
    public boolean isEmpty() throws IOException {
        boolean empty = true;

        for (int i = 0; empty && i < this.iterators.length; ++i) {
            if (!empty || !this.iterators[i].isEmpty()) {
                empty = false;
            }
        }

        return empty;
    }

    @Override
    public RefReader openReader(String prefix) throws IOException {
        MultiTreeIterator walk = new MultiTreeIterator();

        for (int i = 0; i < this.iterators.length; ++i) {
            walk.enqueue(new TreeEntry(this.iterators[i].openReader(prefix), i));
        }

        return walk;
    }

    public int getQueueSize() {
        return Math.max(1, this.iterators.length);
    }

    @Override
    public RefReader openAll() throws IOException {
        MultiTreeIterator walk = new MultiTreeIterator();

        for (int i = 0; i < this.iterators.length; ++i) {
            walk.enqueue(new TreeEntry(this.iterators[i].openAll(), i));
        }

        return walk;
    }

    @Override
    public LogCursor openLogs(String refName, long minIdx) throws IOException {
        MultiEntryWalk walk = new MultiEntryWalk();

        for (int i = 0; i < this.iterators.length; ++i) {
            walk.enqueue(new WalkEntry(this.iterators[i].openLogs(refName, minIdx), i));
        }

        return walk;
    }

    @Override
    public RefReader openRef(String refName) throws IOException {
        MultiTreeIterator walk = new MultiTreeIterator();

        for (int i = 0; i < this.iterators.length; ++i) {
            walk.enqueue(new TreeEntry(this.iterators[i].openRef(refName), i));
        }

        return walk;
    }

    @Override
    public RefReader openObject(AnyObjectId id) throws IOException {
        MultiTreeIterator walk = new FilterTreeIterator(id);

        for (int i = 0; i < this.iterators.length; ++i) {
            walk.enqueue(new TreeEntry(this.iterators[i].openObject(id), i));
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
        public Ref readRef() {
            return this.current;
        }

        @Override
        public boolean hasMore() throws IOException {
            while(super.hasMore()) {
                String name = super.readRef().getName();
                RefReader walk = MultiWalk.this.openRef(name);

                try {
                    if (walk.hasMore() && this.filter.equals(walk.readRef().O8〇oO8〇88bxxtc())) {
                        this.current = walk.readRef();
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

    public class MultiTreeIterator extends RefReader {
        private Ref ref;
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
        public Ref readRef() {
            return this.ref;
        }

        @Override
        public void close() {
            if (this.pending != null) {
                this.pending.walk.close();
                this.pending = null;
            }

            while(!this.queue.isEmpty()) {
                this.queue.remove().walk.close();
            }

        }

        @Override
        public boolean hasMore() throws IOException {
            TreeEntry e;
            boolean show;
            do {
                e = this.takeNext();
                if (e == null) {
                    return false;
                }

                this.ref = e.walk.readRef();
                show = MultiWalk.this.includeDeleted || !e.walk.isUnborn();
                this.enqueue(e);
                this.skipDuplicates(this.ref.getName());
            } while(!show);

            return true;
        }

        public void enqueue(TreeEntry e) throws IOException {
            if (!e.walk.hasMore()) {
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
        public final RefReader walk;
        public final int index;

        public TreeEntry(RefReader walk, int index) {
            this.walk = walk;
            this.index = index;
        }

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
            return this.walk.readRef().〇Obxxtc();
        }

        public String getName3() {
            return this.walk.readRef().getName();
        }
    }

    public static class WalkEntry {
        public final LogCursor walk;
        public final int index;

        public WalkEntry(LogCursor walk, int index) {
            this.walk = walk;
            this.index = index;
        }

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
        private FileMode mode;

        public MultiEntryWalk() {
            this.queue = new PriorityQueue<>(MultiWalk.this.getQueueSize(), WalkEntry::compare);
        }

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
        public FileMode getMode() {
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

                this.name = entry.walk.getRefName();
                this.timestamp = entry.walk.getUpdateIndex();
                this.mode = entry.walk.getMode();
                show = MultiWalk.this.includeDeleted || this.mode != null;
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

        public void enqueue(WalkEntry e) throws IOException {
            if (e.walk.next()) {
                this.queue.add(e);
            } else {
                e.walk.close();
            }

        }
    }
}
