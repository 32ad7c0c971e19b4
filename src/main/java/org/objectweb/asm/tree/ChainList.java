/*
 * Keeps instruction nodes in a doubly linked chain whose links (previousInsn, nextInsn) and
 * position (index) live in the nodes themselves, while head, tail and size are held here. Each
 * structural change relinks neighbours, adjusts size and drops the nodeArray cache. toArray
 * rebuilds that cache and stamps each node's index, so positional reads (getNode, indexOf and the
 * iterator's index methods) pay one O(n) walk after a change and then read in O(1). The bulk
 * methods splice a whole other chain in and then empty the donor. NodeIterator walks the chain
 * with next and previous cursors and edits it through the outer methods.
 */
package org.objectweb.asm.tree;

import org.objectweb.asm.MethodVisitor;

import java.util.ListIterator;
import java.util.NoSuchElementException;

/**
 * 双向链表，提供高效的插入/删除/查找与迭代操作，并按需缓存下标数组。
 */
public class ChainList {

    /**
     * Count of linked nodes, kept in step by every insert, remove and splice; getNode uses it for
     * bounds and toArray uses it to size the array.
     */
    private int size;
    private AbstractInsnNode head;
    private AbstractInsnNode tail;
    /**
     * Position cache, set to null whenever the chain changes shape; while it is non-null, each
     * node's index equals its slot here.
     */
    public AbstractInsnNode[] nodeArray;

    /**
     * 将链表中的所有节点依序调用 {@link AbstractInsnNode#accept(MethodVisitor)}。
     */
    public void visitAll(MethodVisitor mv) {
        // Walks from head to tail, so the visitor sees the nodes in chain order.
        AbstractInsnNode node = head;
        while (node != null) {
            node.accept(mv);
            node = node.nextInsn;
        }
    }

    /**
     * 将新节点插入到指定元素之后。
     */
    public void insertAfter(AbstractInsnNode target, AbstractInsnNode newInsnNode) {
        // target must already be in this chain, and size is bumped without checking whether
        // newInsnNode is linked elsewhere.
        ++size;
        AbstractInsnNode oldNext = target.nextInsn;
        // If target was the tail, the new node becomes the tail; otherwise the old successor is
        // pointed back at it.
        if (oldNext == null) {
            tail = newInsnNode;
        } else {
            oldNext.previousInsn = newInsnNode;
        }
        target.nextInsn = newInsnNode;
        newInsnNode.nextInsn = oldNext;
        newInsnNode.previousInsn = target;
        nodeArray = null; // 结构发生变化，索引缓存失效
        // The index is a placeholder until the next toArray, which the cleared cache forces before
        // any positional read.
        newInsnNode.index = 0;
    }

    /**
     * 获取指定下标的节点（O(n) 缓存至数组）。
     */
    public AbstractInsnNode getNode(int idx) {
        // Bounds come from size, so an index is checked even when the cache is stale.
        if (idx < 0 || idx >= size) {
            throw new IndexOutOfBoundsException();
        }
        // Example: chain A,B,C with no cache; getNode(1) builds [A,B,C], sets indices 0,1,2 and
        // returns B, and later calls reuse the array until a change clears it.
        if (nodeArray == null) {
            nodeArray = toArray();
        }
        return nodeArray[idx];
    }

    /**
     * 以数组形式返回所有节点，并为每个节点写入其下标。
     */
    public AbstractInsnNode[] toArray() {
        // Each call allocates a new array and rewrites every node's index in chain order, which is
        // what keeps index and nodeArray consistent once the result is stored in nodeArray.
        AbstractInsnNode node = head;
        AbstractInsnNode[] arr = new AbstractInsnNode[size];
        int idx = 0;
        while (node != null) {
            arr[idx] = node;
            node.index = idx;
            node = node.nextInsn;
            ++idx;
        }
        return arr;
    }

    /**
     * 将新节点插入到指定元素之前。
     */
    public void insertBefore(AbstractInsnNode target, AbstractInsnNode newInsnNode) {
        ++size;
        AbstractInsnNode oldPrev = target.previousInsn;
        // If target was the head, the new node becomes the head; tail never changes here because
        // target always follows the new node.
        if (oldPrev == null) {
            head = newInsnNode;
        } else {
            oldPrev.nextInsn = newInsnNode;
        }
        target.previousInsn = newInsnNode;
        newInsnNode.nextInsn = target;
        newInsnNode.previousInsn = oldPrev;
        nodeArray = null;
        newInsnNode.index = 0;
    }

    /**
     * 将另一个链表中的所有节点转移到当前链表的头部（原内容保持先后关系）。
     */
    public void prependAll(ChainList other) {
        // An empty donor leaves both chains unchanged.
        int otherSize = other.size;
        if (otherSize == 0) {
            return;
        }
        size += otherSize;
        AbstractInsnNode oldHead = head;
        // On an empty chain the donor's head and tail are adopted; otherwise the donor's tail is
        // joined to the old head and this chain's tail stays.
        if (oldHead == null) {
            head = other.head;
            tail = other.tail;
        } else {
            other.tail.nextInsn = oldHead;
            oldHead.previousInsn = other.tail;
            head = other.head;
        }
        nodeArray = null;
        // Passing false resets only the donor's fields and keeps the moved nodes' links, which now
        // belong to this chain.
        other.clearNodes(/*resetLinks=*/false);
    }

    public ListIterator<AbstractInsnNode> listIterator() {
        return listIteratorAt(0);
    }

    /**
     * startIdx may equal size to start after the last node; larger or negative values are rejected
     * by getNode.
     */
    public ListIterator<AbstractInsnNode> listIteratorAt(int startIdx) {
        return new NodeIterator(startIdx);
    }

    /**
     * 在目标元素之前，插入另一个链表的全部节点。
     */
    public void insertAllBefore(AbstractInsnNode target, ChainList other) {
        int otherSize = other.size;
        if (otherSize == 0) {
            return;
        }
        size += otherSize;
        AbstractInsnNode otherHead = other.head;
        AbstractInsnNode otherTail = other.tail;
        AbstractInsnNode oldPrev = target.previousInsn;
        // The donor's head and tail bracket the spliced run, so only four links change whatever
        // its length; a target at the head makes the donor's head the new head.
        if (oldPrev == null) {
            head = otherHead;
        } else {
            oldPrev.nextInsn = otherHead;
        }
        target.previousInsn = otherTail;
        otherTail.nextInsn = target;
        otherHead.previousInsn = oldPrev;
        nodeArray = null;
        other.clearNodes(false);
    }

    /**
     * 用新节点替换已有节点的位置；同时更新索引与缓存。
     */
    public void replace(AbstractInsnNode oldNode, AbstractInsnNode newNode) {
        // Size is unchanged, so a live cache can be patched in place instead of dropped.
        AbstractInsnNode nxt = oldNode.nextInsn;
        newNode.nextInsn = nxt;
        if (nxt != null) {
            nxt.previousInsn = newNode;
        } else {
            tail = newNode;
        }
        AbstractInsnNode prv = oldNode.previousInsn;
        newNode.previousInsn = prv;
        if (prv != null) {
            prv.nextInsn = newNode;
        } else {
            head = newNode;
        }
        // With a live cache the new node takes the old node's slot and index, e.g. replacing B in
        // [A,B,C] gives [A,X,C] with X.index 1.
        if (nodeArray != null) {
            int oldIdx = oldNode.index;
            nodeArray[oldIdx] = newNode;
            newNode.index = oldIdx;
        } else {
            newNode.index = 0;
        }
        // The old node is detached and marked with index -1, the same marker remove and clearNodes
        // use.
        oldNode.index = -1;
        oldNode.previousInsn = null;
        oldNode.nextInsn = null;
    }

    /**
     * 在目标元素之后，追加另一个链表中的全部节点。
     */
    public void insertAllAfter(AbstractInsnNode target, ChainList other) {
        int otherSize = other.size;
        if (otherSize == 0) {
            return;
        }
        size += otherSize;
        AbstractInsnNode otherHead = other.head;
        AbstractInsnNode otherTail = other.tail;
        // Mirror of insertAllBefore: a target at the tail makes the donor's tail the new tail.
        AbstractInsnNode oldNext = target.nextInsn;
        if (oldNext == null) {
            tail = otherTail;
        } else {
            oldNext.previousInsn = otherTail;
        }
        target.nextInsn = otherHead;
        otherTail.nextInsn = oldNext;
        otherHead.previousInsn = target;
        nodeArray = null;
        other.clearNodes(false);
    }

    public int size() {
        return size;
    }

    /**
     * On an empty chain the node becomes both head and tail; otherwise it is linked in front of
     * the old head.
     */
    public void addFirst(AbstractInsnNode node) {
        ++size;
        AbstractInsnNode oldHead = head;
        if (oldHead == null) {
            head = node;
            tail = node;
        } else {
            oldHead.previousInsn = node;
            node.nextInsn = oldHead;
        }
        head = node;
        nodeArray = null;
        node.index = 0;
    }

    public void remove(AbstractInsnNode node) {
        // Size is decremented without checking membership, so node must belong to this chain.
        --size;
        AbstractInsnNode nxt = node.nextInsn;
        AbstractInsnNode prv = node.previousInsn;
        // The four branches cover a lone node, the tail, the head and an interior node, and each
        // leaves head and tail on the real ends.
        if (nxt == null) {
            if (prv == null) {
                head = null;
                tail = null;
            } else {
                prv.nextInsn = null;
                tail = prv;
            }
        } else {
            if (prv == null) {
                head = nxt;
                nxt.previousInsn = null;
            } else {
                prv.nextInsn = nxt;
                nxt.previousInsn = prv;
            }
        }
        nodeArray = null;
        node.index = -1;
        node.previousInsn = null;
        node.nextInsn = null;
    }

    /**
     * 清空链表；若 resetLinks 为 true，则同时清理节点内的前后指针与索引。
     */
    public void clearNodes(boolean resetLinks) {
        if (resetLinks) {
            // The successor is read before the links are cut so the walk can continue.
            AbstractInsnNode cur = head;
            while (cur != null) {
                AbstractInsnNode nxt = cur.nextInsn;
                cur.index = -1;
                cur.previousInsn = null;
                cur.nextInsn = null;
                cur = nxt;
            }
        }
        size = 0;
        head = null;
        tail = null;
        nodeArray = null;
    }

    /**
     * 将另一个链表中的所有节点追加到当前链表尾部（保持先后顺序）。
     */
    public void appendAll(ChainList other) {
        int otherSize = other.size;
        if (otherSize == 0) {
            return;
        }
        size += otherSize;
        AbstractInsnNode oldTail = tail;
        // On an empty chain the donor's ends are adopted; otherwise the donor's head is joined
        // after the old tail.
        if (oldTail == null) {
            head = other.head;
            tail = other.tail;
        } else {
            oldTail.nextInsn = other.head;
            other.head.previousInsn = oldTail;
            tail = other.tail;
        }
        nodeArray = null;
        other.clearNodes(false);
    }

    public AbstractInsnNode getFirst() {
        return head;
    }

    public void addLast(AbstractInsnNode node) {
        // Appends at the tail, or makes the node both head and tail when the chain is empty.
        ++size;
        AbstractInsnNode oldTail = tail;
        if (oldTail == null) {
            head = node;
            tail = node;
        } else {
            oldTail.nextInsn = node;
            node.previousInsn = oldTail;
        }
        tail = node;
        nodeArray = null;
        node.index = 0;
    }

    public void clear() {
        // Drops head, tail and size but leaves the nodes' own links and indices untouched.
        clearNodes(false);
    }

    /**
     * 对链表中的每个 {@link LabelNode} 调用 resetLabel()。
     */
    public void refreshAll() {
        AbstractInsnNode cur = head;
        while (cur != null) {
            // Only LabelNode instances are touched; other nodes are skipped.
            if (cur instanceof LabelNode) {
                ((LabelNode) cur).resetLabel();
            }
            cur = cur.nextInsn;
        }
    }

    public boolean contains(AbstractInsnNode target) {
        AbstractInsnNode cur = head;
        // Compares by identity in O(n); a null target walks to the end and yields false.
        while (cur != null && cur != target) {
            cur = cur.nextInsn;
        }
        return cur != null;
    }

    public AbstractInsnNode getLast() {
        return tail;
    }

    public int indexOf(AbstractInsnNode target) {
        // Rebuilds the cache if needed so the index read is current; for a node outside the chain
        // the result is whatever its index field holds.
        if (nodeArray == null) {
            nodeArray = toArray();
        }
        return target.index;
    }

    /**
     * 链表迭代器，基于双向 prev/next 连接实现。
     */
    public final class NodeIterator implements ListIterator {
        /**
         * previous and next bracket the cursor gap; lastReturned is the node the last next() or
         * previous() returned and is cleared by add and remove, so set and remove need a fresh
         * move first.
         */
        public AbstractInsnNode lastReturned;
        public AbstractInsnNode next;
        public AbstractInsnNode previous;

        public NodeIterator(int startIdx) {
            // A start equal to size puts the gap after the tail, so hasNext is false at once.
            if (startIdx == ChainList.this.size()) {
                this.next = null;
                this.previous = ChainList.this.getLast();
            } else {
                this.next = ChainList.this.getNode(startIdx);
                this.previous = this.next.previousInsn;
            }
        }

        @Override
        public void add(Object o) {
            // Inserts into the gap: before next if there is one, else after previous, else into an
            // empty chain; the new node becomes previous, so a following next() returns the node
            // it would have returned anyway.
            if (this.next != null) {
                ChainList.this.insertBefore(this.next, (AbstractInsnNode) o);
            } else if (this.previous != null) {
                ChainList.this.insertAfter(this.previous, (AbstractInsnNode) o);
            } else {
                ChainList.this.addLast((AbstractInsnNode) o);
            }
            this.previous = (AbstractInsnNode) o;
            this.lastReturned = null;
        }

        @Override
        public boolean hasNext() {
            return this.next != null;
        }

        @Override
        public boolean hasPrevious() {
            return this.previous != null;
        }

        @Override
        public Object next() {
            if (this.next == null) {
                throw new NoSuchElementException();
            }
            this.previous = this.next;
            this.next = this.next.nextInsn;
            this.lastReturned = this.previous;
            return this.lastReturned;
        }

        @Override
        public int nextIndex() {
            // At the end this returns size; otherwise it reads next's index, e.g. a gap between A
            // and B in A,B,C yields 1.
            if (this.next == null) {
                return ChainList.this.size();
            }
            if (ChainList.this.nodeArray == null) {
                ChainList.this.nodeArray = ChainList.this.toArray();
            }
            return this.next.index;
        }

        @Override
        public Object previous() {
            if (this.previous == null) {
                throw new NoSuchElementException();
            }
            this.next = this.previous;
            this.previous = this.previous.previousInsn;
            this.lastReturned = this.next;
            return this.lastReturned;
        }

        @Override
        public int previousIndex() {
            // A gap before the first node yields -1.
            if (this.previous == null) {
                return -1;
            }
            if (ChainList.this.nodeArray == null) {
                ChainList.this.nodeArray = ChainList.this.toArray();
            }
            return this.previous.index;
        }

        @Override
        public void remove() {
            if (this.lastReturned == null) {
                throw new IllegalStateException();
            }
            // After previous(), lastReturned equals next, so next skips past it; after next() it
            // equals previous, so previous steps back before the outer remove unlinks it.
            if (this.lastReturned == this.next) {
                this.next = this.next.nextInsn;
            } else {
                this.previous = this.previous.previousInsn;
            }
            ChainList.this.remove(this.lastReturned);
            this.lastReturned = null;
        }

        @Override
        public void set(Object o) {
            if (this.lastReturned == null) {
                throw new IllegalStateException();
            }
            ChainList.this.replace(this.lastReturned, (AbstractInsnNode) o);
            // The new node takes the cursor field the replaced node held, so the gap keeps its
            // place.
            if (this.lastReturned == this.previous) {
                this.previous = (AbstractInsnNode) o;
            } else {
                this.next = (AbstractInsnNode) o;
            }
        }
    }
}
