/*
 * Fans UploadHook callbacks from a JGit UploadPack out to several hooks in list order. An
 * exception from one hook leaves the loop, so the hooks after it are not called.
 */
package unnamed;

import org.eclipse.jgit.storage.pack.PackStatistics;


import java.util.List;

import org.eclipse.jgit.transport.ServiceMayNotContinueException;
import org.eclipse.jgit.transport.UploadPack;

public class UploadHookChain implements UploadHook {
    private final UploadHook[] handlers;
    private final int count;

    private UploadHookChain(UploadHook[] nodes, int cnt) {
        this.handlers = nodes;
        this.count = cnt;
    }

    /**
     * Drops NULL entries and packs the rest at the front of a list-sized array; for example, [a,
     * NULL, b] gives count 2, and the loops stop at count. No hooks yields NULL, and a single hook
     * is returned unwrapped.
     */
    public static UploadHook combine(List<? extends UploadHook> list) {
        UploadHook[] newList = new UploadHook[list.size()];

        int cnt = 0;
        for (UploadHook hook : list) {
            if (hook != UploadHook.NULL) {
                newList[cnt++] = hook;
            }
        }

        if (cnt != 0) {
            return (cnt != 1) ? new UploadHookChain(newList, cnt) : newList[0];
        }
        return UploadHook.NULL;
    }

    @Override
    public void onPreUpload(UploadPack up) throws ServiceMayNotContinueException {
        for (int i = 0; i < this.count; ++i)
            this.handlers[i].onPreUpload(up);
    }

    @Override
    public void onPostUpload(PackStatistics stats) throws ServiceMayNotContinueException {
        for (int i = 0; i < this.count; ++i)
            this.handlers[i].onPostUpload(stats);
    }
}
