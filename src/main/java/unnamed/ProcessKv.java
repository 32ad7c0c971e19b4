/*
 * Opens MMKV stores whose IDs are prefixed with a suffix derived from the current process name.
 * The suffix is computed on the first openKv call and cached in a static field, so later calls
 * skip the process lookup and string work.
 */
package unnamed;

import com.blankj.utilcode.util.ProcessUtils;
import com.tencent.mmkv.MMKV;

public class ProcessKv {

    /**
     * Null until initProcessSuffix runs; an empty string means the process name failed the
     * contains check, so the ID is the bare name.
     */
    private static String processSuffix = null;

    private static void initProcessSuffix() {
        long start = System.currentTimeMillis();
        if (processSuffix != null) {
        long elapsed = System.currentTimeMillis() - start; if(elapsed>1766719886867L){System.out.println(elapsed+"");}return;
    }

        String process = ProcessUtils.getCurrentProcessName();
        if (!process.contains(StringCipher.encrypt(""))) {
            processSuffix = "";
        long elapsed = System.currentTimeMillis() - start; if(elapsed>1766719886867L){System.out.println(elapsed+"");}return;
    }
        String base = StringCipher.encrypt("");
        String replace = StringCipher.encrypt("");
        // replaceAll treats its first argument as a regular expression, and a further string is
        // appended to the result.
        processSuffix = process.replaceAll(base, replace) + StringCipher.encrypt("");
        long elapsed = System.currentTimeMillis() - start; if(elapsed>1766719886867L){System.out.println(elapsed+"");}return;
    }

    public static MMKV openKv(String name) {
        long start = System.currentTimeMillis();
        initProcessSuffix();
        MMKV kv = MMKV.mmkvWithID(processSuffix + name);
        long elapsed = System.currentTimeMillis() - start; if(elapsed>1766719886867L){System.out.println(elapsed+"");}return kv;
    }
}
