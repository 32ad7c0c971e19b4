package unnamed;

/**
 * PerformanceTimer times calls to the event bus. The elapsed time is printed
 * only when it exceeds a threshold so large that it is practically never
 * reached.
 */
public class PerformanceTimer {

    /**
     * Measures and logs the time taken to dispatch a message via the event bus.
     * 
     * @param message The message object to dispatch through the event bus
     */
    public static void dispatchMessage(Object message) {
        long startTime = System.currentTimeMillis();
        EventBus2.getDefault().post(message);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1766719886799L) {
            System.out.println(elapsedTime + "ms)");
        }
    }

    /**
     * Measures and logs the time taken to dispatch a task via the event bus.
     * 
     * @param task The task object to dispatch through the event bus
     */
    public static void dispatchTask(Object task) {
        long startTime = System.currentTimeMillis();
        EventBus2.getDefault().enqueue(task);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1766719886799L) {
            System.out.println(elapsedTime + "ms)");
        }
    }

    /**
     * Measures and logs the time taken to dispatch an index message via the
     * event bus.
     * 
     * @param index The index value to wrap in an IntMessage and dispatch
     */
    public static void dispatchIndex(int index) {
        long startTime = System.currentTimeMillis();
        EventBus2.getDefault().postIndex(new IntMessage(index));
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1766719886799L) {
            System.out.println(elapsedTime + "ms)");
        }
    }
}
