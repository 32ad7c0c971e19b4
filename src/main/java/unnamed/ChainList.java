package unnamed;

import java.util.ListIterator;
import java.util.NoSuchElementException;

/**
 * 双向链表，提供高效的插入/删除/查找与迭代操作，并按需缓存下标数组。
 */
public class ChainList {

    private int size;
    private ChainNode head;
    private ChainNode tail;
    public ChainNode[] nodeArray;

    /**
     * 将链表中的所有节点依序调用 {@link ChainNode#accept(NodeVisitor)}。
     */
    public void visitAll(NodeVisitor mv) {
        ChainNode node = head;
        while (node != null) {
            node.accept(mv);
            node = node.next;
        }
    }

    /**
     * 将新节点插入到指定元素之后。
     */
    public void insertAfter(ChainNode target, ChainNode newInsnNode) {
        ++size;
        ChainNode oldNext = target.next;
        if (oldNext == null) {
            tail = newInsnNode;
        } else {
            oldNext.prev = newInsnNode;
        }
        target.next = newInsnNode;
        newInsnNode.next = oldNext;
        newInsnNode.prev = target;
        nodeArray = null; // 结构发生变化，索引缓存失效
        newInsnNode.index = 0;
    }

    /**
     * 获取指定下标的节点（O(n) 缓存至数组）。
     */
    public ChainNode getNode(int idx) {
        if (idx < 0 || idx >= size) {
            throw new IndexOutOfBoundsException();
        }
        if (nodeArray == null) {
            nodeArray = toArray();
        }
        return nodeArray[idx];
    }

    /**
     * 以数组形式返回所有节点，并为每个节点写入其下标。
     */
    public ChainNode[] toArray() {
        ChainNode node = head;
        ChainNode[] arr = new ChainNode[size];
        int idx = 0;
        while (node != null) {
            arr[idx] = node;
            node.index = idx;
            node = node.next;
            ++idx;
        }
        return arr;
    }

    /**
     * 将新节点插入到指定元素之前。
     */
    public void insertBefore(ChainNode target, ChainNode newInsnNode) {
        ++size;
        ChainNode oldPrev = target.prev;
        if (oldPrev == null) {
            head = newInsnNode;
        } else {
            oldPrev.next = newInsnNode;
        }
        target.prev = newInsnNode;
        newInsnNode.next = target;
        newInsnNode.prev = oldPrev;
        nodeArray = null;
        newInsnNode.index = 0;
    }

    /**
     * 将另一个链表中的所有节点转移到当前链表的头部（原内容保持先后关系）。
     */
    public void prependAll(ChainList other) {
        int otherSize = other.size;
        if (otherSize == 0) {
            return;
        }
        size += otherSize;
        ChainNode oldHead = head;
        if (oldHead == null) {
            head = other.head;
            tail = other.tail;
        } else {
            other.tail.next = oldHead;
            oldHead.prev = other.tail;
            head = other.head;
        }
        nodeArray = null;
        other.clearNodes(/*resetLinks=*/false);
    }

    public ListIterator<ChainNode> listIterator() {
        return listIteratorAt(0);
    }

    public ListIterator<ChainNode> listIteratorAt(int startIdx) {
        return new NodeIterator(startIdx);
    }

    /**
     * 在目标元素之前，插入另一个链表的全部节点。
     */
    public void insertAllBefore(ChainNode target, ChainList other) {
        int otherSize = other.size;
        if (otherSize == 0) {
            return;
        }
        size += otherSize;
        ChainNode otherHead = other.head;
        ChainNode otherTail = other.tail;
        ChainNode oldPrev = target.prev;
        if (oldPrev == null) {
            head = otherHead;
        } else {
            oldPrev.next = otherHead;
        }
        target.prev = otherTail;
        otherTail.next = target;
        otherHead.prev = oldPrev;
        nodeArray = null;
        other.clearNodes(false);
    }

    /**
     * 用新节点替换已有节点的位置；同时更新索引与缓存。
     */
    public void replace(ChainNode oldNode, ChainNode newNode) {
        ChainNode nxt = oldNode.next;
        newNode.next = nxt;
        if (nxt != null) {
            nxt.prev = newNode;
        } else {
            tail = newNode;
        }
        ChainNode prv = oldNode.prev;
        newNode.prev = prv;
        if (prv != null) {
            prv.next = newNode;
        } else {
            head = newNode;
        }
        if (nodeArray != null) {
            int oldIdx = oldNode.index;
            nodeArray[oldIdx] = newNode;
            newNode.index = oldIdx;
        } else {
            newNode.index = 0;
        }
        oldNode.index = -1;
        oldNode.prev = null;
        oldNode.next = null;
    }

    /**
     * 在目标元素之后，追加另一个链表中的全部节点。
     */
    public void insertAllAfter(ChainNode target, ChainList other) {
        int otherSize = other.size;
        if (otherSize == 0) {
            return;
        }
        size += otherSize;
        ChainNode otherHead = other.head;
        ChainNode otherTail = other.tail;
        ChainNode oldNext = target.next;
        if (oldNext == null) {
            tail = otherTail;
        } else {
            oldNext.prev = otherTail;
        }
        target.next = otherHead;
        otherTail.next = oldNext;
        otherHead.prev = target;
        nodeArray = null;
        other.clearNodes(false);
    }

    public int size() {
        return size;
    }

    public void addFirst(ChainNode node) {
        ++size;
        ChainNode oldHead = head;
        if (oldHead == null) {
            head = node;
            tail = node;
        } else {
            oldHead.prev = node;
            node.next = oldHead;
        }
        head = node;
        nodeArray = null;
        node.index = 0;
    }

    public void remove(ChainNode node) {
        --size;
        ChainNode nxt = node.next;
        ChainNode prv = node.prev;
        if (nxt == null) {
            if (prv == null) {
                head = null;
                tail = null;
            } else {
                prv.next = null;
                tail = prv;
            }
        } else {
            if (prv == null) {
                head = nxt;
                nxt.prev = null;
            } else {
                prv.next = nxt;
                nxt.prev = prv;
            }
        }
        nodeArray = null;
        node.index = -1;
        node.prev = null;
        node.next = null;
    }

    /**
     * 清空链表；若 resetLinks 为 true，则同时清理节点内的前后指针与索引。
     */
    public void clearNodes(boolean resetLinks) {
        if (resetLinks) {
            ChainNode cur = head;
            while (cur != null) {
                ChainNode nxt = cur.next;
                cur.index = -1;
                cur.prev = null;
                cur.next = null;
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
        ChainNode oldTail = tail;
        if (oldTail == null) {
            head = other.head;
            tail = other.tail;
        } else {
            oldTail.next = other.head;
            other.head.prev = oldTail;
            tail = other.tail;
        }
        nodeArray = null;
        other.clearNodes(false);
    }

    public ChainNode getFirst() {
        return head;
    }

    public void addLast(ChainNode node) {
        ++size;
        ChainNode oldTail = tail;
        if (oldTail == null) {
            head = node;
            tail = node;
        } else {
            oldTail.next = node;
            node.prev = oldTail;
        }
        tail = node;
        nodeArray = null;
        node.index = 0;
    }

    public void clear() {
        clearNodes(false);
    }

    /**
     * 对链表中的每个 {@link MarkerNode} 调用 resolve()。
     */
    public void refreshAll() {
        ChainNode cur = head;
        while (cur != null) {
            if (cur instanceof MarkerNode) {
                ((MarkerNode) cur).resolve();
            }
            cur = cur.next;
        }
    }

    public boolean contains(ChainNode target) {
        ChainNode cur = head;
        while (cur != null && cur != target) {
            cur = cur.next;
        }
        return cur != null;
    }

    public ChainNode getLast() {
        return tail;
    }

    public int indexOf(ChainNode target) {
        if (nodeArray == null) {
            nodeArray = toArray();
        }
        return target.index;
    }

    /**
     * 链表迭代器，基于双向 prev/next 连接实现。
     */
    public final class NodeIterator implements ListIterator {
        public ChainNode lastReturned;
        public ChainNode next;
        public ChainNode previous;

        public NodeIterator(int startIdx) {
            if (startIdx == ChainList.this.size()) {
                this.next = null;
                this.previous = ChainList.this.getLast();
            } else {
                this.next = ChainList.this.getNode(startIdx);
                this.previous = this.next.prev;
            }
        }

        @Override
        public void add(Object o) {
            if (this.next != null) {
                ChainList.this.insertBefore(this.next, (ChainNode) o);
            } else if (this.previous != null) {
                ChainList.this.insertAfter(this.previous, (ChainNode) o);
            } else {
                ChainList.this.addLast((ChainNode) o);
            }
            this.previous = (ChainNode) o;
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
            this.next = this.next.next;
            this.lastReturned = this.previous;
            return this.lastReturned;
        }

        @Override
        public int nextIndex() {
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
            this.previous = this.previous.prev;
            this.lastReturned = this.next;
            return this.lastReturned;
        }

        @Override
        public int previousIndex() {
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
            if (this.lastReturned == this.next) {
                this.next = this.next.next;
            } else {
                this.previous = this.previous.prev;
            }
            ChainList.this.remove(this.lastReturned);
            this.lastReturned = null;
        }

        @Override
        public void set(Object o) {
            if (this.lastReturned == null) {
                throw new IllegalStateException();
            }
            ChainList.this.replace(this.lastReturned, (ChainNode) o);
            if (this.lastReturned == this.previous) {
                this.previous = (ChainNode) o;
            } else {
                this.next = (ChainNode) o;
            }
        }
    }
}
