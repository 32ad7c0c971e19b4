/*
 * Builds a fixed handler chain once at class load, in the order WebLaunchHandler,
 * SecondaryJsonHandler, NoopPermissionChecker, JsonActivityLauncher, and routes each handle call
 * to its head, returning the chain's result.
 */
package unnamed;

import android.content.Context;

public class ChainedDispatcher {
    private static BaseJsonHandler chain;
    // 组装处理链
    static {
        chain = new WebLaunchHandler();
        BaseJsonHandler secondHandler = new SecondaryJsonHandler();
        chain.setNext(secondHandler);
        BaseJsonHandler thirdHandler = new NoopPermissionChecker();
        secondHandler.setNext(thirdHandler);
        thirdHandler.setNext(new JsonActivityLauncher());
    }

    /**
     * 交由处理链依次处理数据。
     */
    public static boolean handle(Context context, String data) {
        long startTime = System.currentTimeMillis();
        // Only the head is invoked; which handlers see the data depends on the links set in the
        // static block.
        boolean result = chain.handle(context, data);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (endTime - startTime > 1766719888989L) {
            System.out.println(duration + "ms)");
        }
        return result;
    }
}
