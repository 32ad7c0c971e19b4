/*
 * Creates a FilteredHandler given a null argument and returns it as a MessageHandler, timing the
 * call.
 */
package unnamed;

    public class TaskFactory2 {

    public MessageHandler createEmpty() {


        long startTime = System.currentTimeMillis();

        FilteredHandler handler = new FilteredHandler(null);

        long endTime = System.currentTimeMillis();
        long consumtime = endTime - startTime;
        if (consumtime > 1766719891457L) {
            System.out.println(consumtime + "ms)");
        }
        return handler;
    }

}
