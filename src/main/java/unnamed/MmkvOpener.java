/*
 * Opens an MMKV instance for the given ID through ProcessKv.openKv and returns it unchanged.
 */
package unnamed;

import com.tencent.mmkv.MMKV;

public class MmkvOpener {
    public static MMKV openMmkv(String mmapID) {
        long startTime = System.currentTimeMillis();
        MMKV kv = ProcessKv.openKv(mmapID);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1766719889034L)
            System.out.println(costTime + "ms)");
        return kv;
    }
}
