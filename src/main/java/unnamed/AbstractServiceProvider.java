/*
 * Looks up the SyncService instance from ServiceLocator on each call, timing the lookup and
 * printing the elapsed milliseconds only when it exceeds a fixed threshold.
 */
package unnamed;

public abstract class AbstractServiceProvider implements BaseListener {


    public SyncService getService() {
        final long l = System.currentTimeMillis();
        final SyncService instance = ServiceLocator.getInstance(SyncService.class);
        final long time = System.currentTimeMillis() - l;
        if (time > 1766719891463L) {
            System.out.println(time + "ms)");
        }
        return instance;
    }
}
