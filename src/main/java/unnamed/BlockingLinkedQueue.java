package unnamed;

public final class BlockingLinkedQueue {
    private PostEvent head;

    private PostEvent tail;

    public synchronized void enqueue(PostEvent e) {
        if (e == null) {
            throw new NullPointerException("null cannot be enqueued");
        }
        // Invariant: head and tail are both null or both set. A non-null tail means head is set
        // too.
        if (tail != null) {
            tail.next = e;
            tail = e;
        } else if (head == null) {
            tail = head = e;
        } else {
            throw new IllegalStateException("Head present, but no tail");
        }
        // This wakes threads blocked in poll.
        notifyAll();
    }

    /**
     * Blocks until either the queue has an item
     * or the timeout value has passed
     * returns the first item in the queue.
     */
    public synchronized PostEvent poll(int maxMillis) throws InterruptedException {
        if (head == null) {
            // This waits only once. A spurious wakeup, or another consumer taking the item, can
            // make poll return null before maxMillis. With maxMillis 0 it waits until notified.
            wait(maxMillis);
        }
        return dequeue();
    }

    /**
     * Returns the head of the queue or null
     * if the queue is empty.
     */
    public synchronized PostEvent dequeue() {
        PostEvent result = head;
        if (head != null) {
            head = result.next;
            // Clearing tail keeps the empty-queue invariant. result.next is left as it was.
            if (head == null) {
                tail = null;
            }
        }
        return result;
    }
}
