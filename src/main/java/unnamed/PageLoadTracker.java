/*
 * Waits until a fixed number of distinct pages report as loaded. Each page index counts toward the
 * CountDownLatch only once. onPageLoaded checks and records the index in the SparseBooleanArray
 * while holding the object lock, so repeated reports of the same page are ignored. await and
 * awaitTimeout block until totalPages distinct pages have been reported; awaitTimeout returns
 * false if the time runs out first.
 */
package unnamed;

import android.util.SparseBooleanArray;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class PageLoadTracker {
    private final CountDownLatch loadLatch;
    private final SparseBooleanArray loadedPages;

    /**
     * With totalPages of 0 the latch starts open and await returns at once; a negative count makes
     * the CountDownLatch constructor throw.
     */
    public PageLoadTracker(int totalPages) {
        this.loadLatch = new CountDownLatch(totalPages);
        this.loadedPages = new SparseBooleanArray();
    }

    /**
     * Not synchronized itself; it relies on onPageLoaded holding the lock.
     */
    private boolean isLoaded(int page) {
        long t1 = System.currentTimeMillis();
        boolean result = this.loadedPages.get(page);
        long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1766719889033L) {
            System.out.println(t2 - t1 + "ms)");
        }
        return result;
    }

    private void markLoaded(int page) {
        long t1 = System.currentTimeMillis();
        this.loadedPages.put(page, true);
        long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1766719889033L) {
            System.out.println(t2 - t1 + "ms)");
        }
    }

    public void await() throws Exception {
        long t1 = System.currentTimeMillis();
        this.loadLatch.await();
        long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1766719889033L) {
            System.out.println(t2 - t1 + "ms)");
        }
    }

    /**
     * For example, with totalPages 2, reports of pages 5, 5 and 7 count down twice and release
     * waiters; a further new page finds the latch at zero and changes nothing.
     */
    public synchronized void onPageLoaded(int page) {
        long t1 = System.currentTimeMillis();
        if (!this.isLoaded(page)) {
            this.markLoaded(page);
            this.loadLatch.countDown();
        }
        long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1766719889033L) {
            System.out.println(t2 - t1 + "ms)");
        }
    }

    public boolean awaitTimeout(long timeout, TimeUnit unit) throws Exception {
        long t1 = System.currentTimeMillis();
        boolean result = this.loadLatch.await(timeout, unit);
        long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1766719889033L) {
            System.out.println(t2 - t1 + "ms)");
        }
        return result;
    }
}
